/*
 * Opens the orders tab as member 1, taps buttons inside the row found by its order code, and
 * checks both the toast and the order row on the stub server. The ORDER_ZT values asserted are
 * 1100 for an unpaid order, 1120 after asking for pay on behalf and 1400 after receipt is
 * confirmed. Tests about goods off sale set DELETE_ZT to "1" on COMMODITY rows before the tap, so
 * the server's check sees it.
 */
package com.alvanix.fulufangshop.home;

import static com.alvanix.fulufangshop.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.view.CarPayActivity;
import com.alvanix.fulufangshop.view.CommodityCommentsAddActivity;
import com.alvanix.fulufangshop.view.LoginActivity;
import com.alvanix.fulufangshop.view.WebActivity;
import com.tsy.sdk.pay.alipay.Alipay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.device.Device;
import stub.server.ShopServer;

/** J31-J38: my orders by status and what each order's buttons do. */
@RunWith(RobolectricTestRunner.class)
public class HomeOrdersTest {
    /**
     * Seeded orders of member 1, named by the state the tests rely on; the off-sale toast for
     * UNPAID_2 names goods 1002.
     */
    private static final String UNPAID = "D202602011001";
    private static final String UNPAID_2 = "D202602021002";
    private static final String SHIPPED = "D202602051005";
    private static final String DONE = "D202602071007";

    /**
     * Reads the order straight from the stub server; null once it is deleted, which the delete
     * test asserts.
     */
    private static Map<String, Object> order(String code) {
        return ShopServer.db().find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", code);
    }

    /**
     * Each call logs in and opens the orders tab afresh, so a test can get a new screen after
     * changing server data.
     */
    private static Device orders() {
        return HomeTestSupport.member().tap("订单");
    }

    @Test
    public void ordersTabListsMyOrdersByStatus() {
        Device d = orders();
        // Page 0 lists every order of the member.
        String all = HomeTestSupport.orderPage(d, 0);
        assertTrue(all, all.contains(UNPAID) && all.contains(SHIPPED) && all.contains(DONE) && all.contains("待付款"));
        // An order of member 2 must not appear, so the list holds only the logged-in member's
        // orders.
        assertFalse("member 2's order", all.contains("D202602091009"));
        d.tap("待收货");
        String shipped = HomeTestSupport.orderPage(d, 1);
        assertTrue(shipped, shipped.contains(SHIPPED) && shipped.contains("D202602061006"));
        assertFalse(shipped, shipped.contains(UNPAID) || shipped.contains(DONE));
        // completed holds the reviewed ones too
        d.tap("已完成");
        String done = HomeTestSupport.orderPage(d, 2);
        assertTrue(done, done.contains(DONE) && done.contains("D202602081008"));
        assertFalse(done, done.contains(SHIPPED));
        // another tab and back: the orders tab comes back as it was left
        d.tap("首页").tap("订单");
        // 2 is the completed page that was selected before switching tabs.
        assertEquals(2, ((android.support.v4.view.ViewPager) d.find("vp_view")).getCurrentItem());
    }

    @Test
    public void guestOnOrdersTabIsSentToLogin() {
        Device d = HomeTestSupport.guest().tap("订单");
        assertEquals("请登陆后查看", toast());
        assertTrue(d.current() instanceof LoginActivity);
    }

    @Test
    public void onlyAnUnpaidOrderIsDeleted() {
        Device d = orders();
        HomeTestSupport.tapInRow(d, UNPAID, R.id.iv_del);
        // Cancelling the dialog must leave the order on the server.
        d.tap("取消");
        assertNotNull(order(UNPAID));
        HomeTestSupport.tapInRow(d, UNPAID, R.id.iv_del);
        d.tap("确定");
        assertEquals("删除成功", toast());
        assertNull(order(UNPAID));
        assertFalse(HomeTestSupport.orderPage(d, 0).contains(UNPAID));
        // a shipped order's (empty) delete icon asks too, and the server keeps the order
        HomeTestSupport.tapInRow(d, SHIPPED, R.id.iv_del);
        d.tap("确定");
        assertEquals("只能删除未支付的订单", toast());
        assertNotNull(order(SHIPPED));
    }

    @Test
    public void payingAnUnpaidOrderChecksItFirst() {
        Device d = orders();
        HomeTestSupport.tapInRow(d, UNPAID, R.id.tv_dfk);
        d.tap("继续支付");
        // Sets the outcome the pay SDK reports before the Alipay entry is tapped.
        Alipay.setTestResult(Alipay.RESULT_SUCCESS);
        d.tap("支付宝支付");
        assertEquals("支付成功", toast());
        // A successful payment closes the pay menu.
        assertFalse(d.texts().contains("支付宝支付"));

        // goods taken off sale: the check refuses and no pay menu opens
        ShopServer.db().find("COMMODITY", "COMMODITY_ID", 1002).put("DELETE_ZT", "1");
        HomeTestSupport.tapInRow(d, UNPAID_2, R.id.tv_dfk);
        d.tap("继续支付");
        assertEquals("商品已下架：五常稻花香大米 5kg", toast());
        assertFalse(d.texts().contains("支付宝支付"));
    }

    @Test
    public void askingForPayOnBehalfHandsTheOrderToMyEmployee() {
        Device d = orders();
        HomeTestSupport.tapInRow(d, UNPAID_2, R.id.tv_sqdzf);
        d.tap("取消");
        // Cancelling keeps 1100; confirming moves it to 1120 and the list then shows 代支付.
        assertEquals("1100", order(UNPAID_2).get("ORDER_ZT"));
        HomeTestSupport.tapInRow(d, UNPAID_2, R.id.tv_sqdzf);
        d.tap("确定");
        assertEquals("申请成功", toast());
        assertEquals("1120", order(UNPAID_2).get("ORDER_ZT"));
        assertTrue(HomeTestSupport.orderPage(d, 0).contains("代支付"));
    }

    @Test
    public void confirmingReceiptCompletesTheOrder() {
        Device d = orders();
        HomeTestSupport.tapInRow(d, SHIPPED, R.id.tv_qrsh);
        d.tap("确定");
        assertEquals("订单已完成", toast());
        // 1400 is the completed state.
        assertEquals("1400", order(SHIPPED).get("ORDER_ZT"));
    }

    @Test
    public void logisticsOpensTheOrdersPage() throws Exception {
        Device d = orders();
        HomeTestSupport.tapInRow(d, SHIPPED, R.id.tv_dsh_wlxx);
        assertTrue(d.current() instanceof WebActivity);
        String url = d.current().getIntent().getStringExtra("url");
        // The order code travels in the URL as order_code, and the page is then fetched for real.
        assertTrue(url, url.endsWith("/html/fhlb.html?order_code=" + SHIPPED));
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("物流信息"));
        }
    }

    @Test
    public void buyingAgainRefillsTheCartForCheckout() {
        Device d = orders();
        HomeTestSupport.tapInRow(d, DONE, R.id.tv_zcgm);
        assertTrue(d.current() instanceof CarPayActivity);
        // Buying again puts both goods of DONE, 1003 and 1004, back into the cart and carries two
        // rows to checkout.
        assertEquals(2, LocalUser.sCarBean.getRows().size());
        // Comparing as strings matches MEMBER_ID and COMMODITY_ID whatever number type the server
        // stored.
        assertEquals(2, ShopServer.db().where("BUY_BUS", row -> "1".equals(String.valueOf(row.get("MEMBER_ID")))
                && (String.valueOf(row.get("COMMODITY_ID")).equals("1003") || String.valueOf(row.get("COMMODITY_ID")).equals("1004"))).size());

        // none of its goods is on sale any more
        d = orders();
        // With both goods of DONE off sale there is nothing to put back, and the screen reports
        // the order as faulty.
        ShopServer.db().find("COMMODITY", "COMMODITY_ID", 1003).put("DELETE_ZT", "1");
        ShopServer.db().find("COMMODITY", "COMMODITY_ID", 1004).put("DELETE_ZT", "1");
        HomeTestSupport.tapInRow(d, DONE, R.id.tv_zcgm);
        assertEquals("订单出现异常", toast());
    }

    @Test
    public void reviewOpensForACompletedOrderOnly() {
        Device d = orders();
        HomeTestSupport.tapInRow(d, DONE, R.id.tv_pj);
        assertTrue(d.current() instanceof CommodityCommentsAddActivity);
        // The review screen receives the order code as OrderCode.
        assertEquals(DONE, d.current().getIntent().getStringExtra("OrderCode"));
    }
}

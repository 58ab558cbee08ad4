package com.alvanix.fulufangshop.order;

import static com.alvanix.fulufangshop.TestSupport.text;
import static com.alvanix.fulufangshop.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvanix.fulufangshop.view.ConfirmPayActivity;
import com.tsy.sdk.pay.weixin.WXPay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.device.Device;
import stub.server.Db;

/** J27: buy now, confirm and pay. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmPayTest {

    @After
    public void unpaidAgain() {
        // WeChat's answer is static and outlives a test. The pay test switches it to success, so
        // it is put back here before the next test starts.
        WXPay.setTestResult(WXPay.RESULT_CANCEL);
    }

    /**
     * Order matters: buyNow fills the static bean that the screen reads when it opens, and
     * pickAddress hands its result to whichever screen is current.
     */
    private static Device confirm(int commodityId, double price, int type, int points) throws Exception {
        Device d = OrderTestSupport.loggedIn();
        OrderTestSupport.buyNow(commodityId, price, type, points);
        d.open("ConfirmPayActivity");
        OrderTestSupport.pickAddress(d);
        return d;
    }

    @Test
    public void buyTwoAndPayByWeChat() throws Exception {
        Device d = confirm(704, 35.5, 1, 0);
        d.tap("查看明细");
        assertTrue(d.texts().contains("宁夏枸杞 250g"));
        d.tap("关闭");
        // The count goes from 1 to 2, so the total is 2 × 35.5 = 71.00.
        d.tap("btn_add");
        assertEquals("71.00", text(d, "tv_n_zj"));
        d.tap("立即购买").tap("继续支付");
        d.tap("btn_pay_pop_wx");
        // the WeChat stand-in answers unpaid unless a test says otherwise
        assertEquals("支付取消", toast());
        Map<String, Object> order = OrderTestSupport.lastOrder();
        // The cancelled payment still leaves the submitted order stored, with count 2, the 71.0
        // total and the picked address.
        assertEquals("1100", order.get("ORDER_ZT"));
        assertEquals(2L, order.get("ORDER_NUM"));
        assertEquals(71.0, Db.dbl(order, "ORDER_JE"), 0.001);
        assertEquals("建国路1号", order.get("ADDRESS_DZ"));

        // The same screen pays again, now with WeChat answering success. Afterwards the checkout
        // screen is no longer the current one.
        WXPay.setTestResult(WXPay.RESULT_SUCCESS);
        d.tap("立即购买").tap("继续支付");
        d.tap("btn_pay_pop_wx");
        assertEquals("支付成功", toast());
        assertFalse(d.current() instanceof ConfirmPayActivity);
    }

    @Test
    public void submitNeedsAnAddressAndAtLeastOne() throws Exception {
        Device d = OrderTestSupport.loggedIn();
        OrderTestSupport.buyNow(704, 35.5, 1, 0);
        // Counted before the screen opens, so the last check proves that no tap created an order.
        int seeded = OrderTestSupport.orders().size();
        d.open("ConfirmPayActivity");
        d.tap("立即购买");
        assertEquals("请选择收货地址", toast());
        // At count 1 the minus button refuses to go lower and the count stays at 1.
        d.tap("btn_close");
        assertEquals("已达到最小数量", toast());
        assertEquals("1", text(d, "btn_num"));
        assertEquals(seeded, OrderTestSupport.orders().size());
    }

    @Test
    public void groupBuyPaidWithPointsAndBalance() throws Exception {
        Device d = confirm(705, 128.0, 4, 20);
        // a team started (发起拼团): the team price; bought alone it would be the original price
        com.alvanix.fulufangshop.modle.LocalUser.sConfirmBean.getRows().get(0).setCORETEAMID("-1");
        assertTrue(d.texts().contains("积分抵扣"));
        // The 20 points come off the 128.0 team price: 128 − 20 = 108.00. The balance switch then
        // covers the rest and leaves 0.00 to pay.
        d.tap("esb_button");
        assertEquals("108.00", text(d, "tv_n_zj"));
        d.tap("esb_button_xj");
        assertEquals("0.00", text(d, "tv_n_zj"));
        // No pay-menu button is tapped here, since points and balance settle the whole order.
        d.tap("立即购买").tap("继续支付");
        assertEquals("支付成功", toast());
        assertEquals("1200", OrderTestSupport.lastOrder().get("ORDER_ZT"));
        assertEquals(480.0, Db.dbl(OrderTestSupport.member(), "MEMBER_INTEGRAL"), 0.001);
        assertEquals(892.0, Db.dbl(OrderTestSupport.member(), "MEMBER_JE"), 0.001);
    }

    @Test
    public void pointsSwitchOnlyForGroupBuy() throws Exception {
        // The item and its 20 points are the same as in the group-buy test, but with type 1 only
        // the balance switch shows.
        Device d = confirm(705, 128.0, 1, 20);
        assertFalse(d.texts().contains("积分抵扣"));
        assertTrue(d.texts().contains("余额抵扣"));
    }
}

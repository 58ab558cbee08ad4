package com.alvanix.fulufangshop.order;

import static com.alvanix.fulufangshop.TestSupport.text;
import static com.alvanix.fulufangshop.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stub.device.Device;
import stub.server.Db;
import stub.server.ShopServer;

/** J30: exchanging points for an item of the points mall. */
@RunWith(RobolectricTestRunner.class)
public class OrderPointsExchangeTest {

    private static Device exchange() {
        // Extras written with the int: prefix go in as integers, the rest as strings.
        return OrderTestSupport.loggedIn().open("ConfirmPayShopJFDHActivity", "CommodityID=int:706",
                "CommodityName=积分兑换：保温杯", "CommodityImg=/upload/commodity/706.png", "COMMODITY_INTEGRAL=int:100");
    }

    @Test
    public void twoCupsForTwoHundredPoints() throws Exception {
        Device d = exchange();
        assertTrue(d.texts().contains("500"));
        d.tap("btn_add");
        // The count is now 2, so the price is 2 × 100 points.
        assertEquals("200", text(d, "tv_n_zj"));
        OrderTestSupport.pickAddress(d);
        d.tap("立即兑换").tap("继续兑换");
        assertEquals("兑换成功", toast());
        // The member keeps 500 − 200 = 300 points.
        assertEquals(300.0, Db.dbl(OrderTestSupport.member(), "MEMBER_INTEGRAL"), 0.001);
        // the app's member is reloaded: the next exchange is checked against 300
        assertEquals(300, com.alvanix.fulufangshop.base.ProjectApplication.getInstance().getPertsonal().getMEMBER_INTEGRAL());
        List<Map<String, Object>> orders = ShopServer.db().where("COMMODITY_INTEGRAL_ORDER", "COMMODITY_ID", 706);
        assertEquals(1, orders.size());
        assertEquals(2L, orders.get(0).get("ORDER_COUNT"));
        assertEquals("1200", orders.get(0).get("ORDER_ZT"));
    }

    @Test
    public void countStaysBelowThePointsAndServerRechecks() throws Exception {
        Device d = exchange();
        d.tap("立即兑换");
        assertEquals("请选择收货地址", toast());
        // Starting from 1, the first three taps reach 4. The fourth tap would make 5, which is
        // refused, so the count ends at 4.
        for (int i = 0; i < 4; i++) {
            d.tap("btn_add");
        }
        // 5 x 100 is not below the 500 points the member has
        assertEquals("您的兑换数量已超出您的积分余额", toast());
        assertEquals("4", text(d, "btn_num"));

        OrderTestSupport.pickAddress(d);
        // The server's member drops to 300 points while the screen still allows 4 × 100 = 400.
        // Only the server's check can refuse this exchange, and then no points go and no order row
        // is written.
        OrderTestSupport.member().put("MEMBER_INTEGRAL", 300L);
        d.tap("立即兑换").tap("继续兑换");
        assertEquals("积分不足", toast());
        assertEquals(300.0, Db.dbl(OrderTestSupport.member(), "MEMBER_INTEGRAL"), 0.001);
        assertTrue(ShopServer.db().where("COMMODITY_INTEGRAL_ORDER", "COMMODITY_ID", 706).isEmpty());
    }
}

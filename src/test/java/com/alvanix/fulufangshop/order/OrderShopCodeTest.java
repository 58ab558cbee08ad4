/*
 * Covers the shop-code checkout screen with one item at 128.0. A submit without an address is
 * refused. Then the pay menu's pay-on-behalf and Alipay buttons are tried, and the tests check the
 * stored order status, the member's arrears and the current screen.
 */
package com.alvanix.fulufangshop.order;

import static com.alvanix.fulufangshop.TestSupport.toast;
import static org.junit.Assert.assertEquals;

import com.alvanix.fulufangshop.view.ConfirmPayShopCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.device.Device;
import stub.server.Db;

/** J29: a shop-code order, paid on behalf. */
@RunWith(RobolectricTestRunner.class)
public class OrderShopCodeTest {

    @Test
    public void payOnBehalfPutsTheOrderOnTheMembersDebt() throws Exception {
        Device d = OrderTestSupport.loggedIn();
        OrderTestSupport.buyNow(705, 128.0, 1, 0);
        d.open("ConfirmPayShopCodeActivity");
        d.tap("立即购买");
        assertEquals("请选择收货地址", toast());
        OrderTestSupport.pickAddress(d);
        d.tap("立即购买").tap("继续支付");
        // Pay on behalf takes no money now. The order gets status 1120 and the member's arrears
        // read 128.0, the full item price.
        d.tap("btn_pay_pop_dzf");
        assertEquals("申请成功", toast());
        Map<String, Object> order = OrderTestSupport.lastOrder();
        assertEquals("1120", order.get("ORDER_ZT"));
        assertEquals(128.0, Db.dbl(OrderTestSupport.member(), "MEMBER_ARREARS_JE"), 0.001);
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() throws Exception {
        Device d = OrderTestSupport.loggedIn();
        OrderTestSupport.buyNow(705, 128.0, 1, 0);
        d.open("ConfirmPayShopCodeActivity");
        OrderTestSupport.pickAddress(d);
        d.tap("立即购买").tap("继续支付");
        d.tap("btn_pay_pop_zfb");
        assertEquals("支付取消", toast());
        assertEquals("1100", OrderTestSupport.lastOrder().get("ORDER_ZT"));
        // After the cancelled payment the checkout screen is still the current one.
        assertEquals(ConfirmPayShopCodeActivity.class, d.current().getClass());
    }
}

/*
 * Checks out member 1's seeded cart: checkout() ticks every row, goes on to the pay screen and
 * picks an address. One test pays from the balance, one shows an order is refused without an
 * address or with too little balance, and one leaves an online payment unpaid; each reads the
 * newest order, the member row and the BUY_BUS rows on the stub server.
 */
package com.alvanix.fulufangshop.order;

import static com.alvanix.fulufangshop.TestSupport.text;
import static com.alvanix.fulufangshop.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvanix.fulufangshop.view.CarActivity;
import com.alvanix.fulufangshop.view.CarPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.device.Device;
import stub.server.Db;
import stub.server.ShopServer;

/** J26: checking out the cart. */
@RunWith(RobolectricTestRunner.class)
public class OrderCarPayTest {

    private static Device checkout() throws Exception {
        Device d = OrderTestSupport.loggedIn().open("CarActivity");
        d.tap("全选").tap("结算");
        assertTrue(d.current() instanceof CarPayActivity);
        OrderTestSupport.pickAddress(d);
        return d;
    }

    @Test
    public void cartPaidFromTheBalance() throws Exception {
        Device d = checkout();
        assertTrue(d.texts().contains("共3件"));
        d.tap("查看明细");
        assertTrue(d.texts().contains("有机山茶油 500ml"));
        d.tap("关闭");
        assertEquals("206.80", text(d, "tv_n_zj"));
        d.tap("esb_button_xj");
        // Switching on the balance with esb_button_xj leaves 0.00 still to pay out of the 206.80
        // total.
        assertEquals("0.00", text(d, "tv_n_zj"));
        d.tap("提交订单").tap("继续支付");
        assertEquals("支付成功", toast());
        Map<String, Object> order = OrderTestSupport.lastOrder();
        assertEquals("1200", order.get("ORDER_ZT"));
        assertEquals(206.8, Db.dbl(order, "ORDER_JE"), 0.001);
        // 1000.0 - 206.8 = 793.2: the whole order came off the balance, and the order is stored as
        // paid with state 1200.
        assertEquals(793.2, Db.dbl(OrderTestSupport.member(), "MEMBER_JE"), 0.001);
        // Paying empties every BUY_BUS row of member 1.
        assertTrue(ShopServer.db().where("BUY_BUS", "MEMBER_ID", 1).isEmpty());
        // the cart screen comes back empty and closes
        assertTrue(d.screen(), !(d.current() instanceof CarPayActivity) && !(d.current() instanceof CarActivity));
    }

    @Test
    public void orderNeedsAnAddressAndEnoughBalance() throws Exception {
        Device d = OrderTestSupport.loggedIn().open("CarActivity");
        int seeded = OrderTestSupport.orders().size();
        d.tap("全选").tap("结算").tap("提交订单");
        assertEquals("请选择收货地址", toast());
        assertEquals(seeded, OrderTestSupport.orders().size());

        OrderTestSupport.pickAddress(d);
        d.tap("esb_button_xj");
        // the member spent money elsewhere after the screen read the balance
        OrderTestSupport.member().put("MEMBER_JE", 100.0);
        d.tap("提交订单").tap("继续支付");
        // The balance is checked at submit, so 100.0 against 206.8 is refused; no order is added
        // and all 3 cart rows stay.
        assertEquals("余额不足", toast());
        assertEquals(seeded, OrderTestSupport.orders().size());
        assertEquals(3, ShopServer.db().where("BUY_BUS", "MEMBER_ID", 1).size());
    }

    @Test
    public void onlinePaymentIsUnpaidUnlessTheWalletSaysSo() throws Exception {
        Device d = checkout();
        d.tap("提交订单").tap("继续支付");
        // Alipay reports a cancel here, so the order stays at 1100 with ORDER_PAY_JE 206.8 and the
        // balance untouched at 1000.0.
        d.tap("btn_pay_pop_zfb");
        assertEquals("支付取消", toast());
        Map<String, Object> order = OrderTestSupport.lastOrder();
        assertEquals("1100", order.get("ORDER_ZT"));
        assertEquals(206.8, Db.dbl(order, "ORDER_PAY_JE"), 0.001);
        assertEquals(1000.0, Db.dbl(OrderTestSupport.member(), "MEMBER_JE"), 0.001);
        assertTrue(d.current() instanceof CarPayActivity);
    }
}

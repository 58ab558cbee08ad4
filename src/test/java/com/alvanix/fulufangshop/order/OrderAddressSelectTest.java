/*
 * Adds a second, non-default address for member 1 straight into the ADDRESS table, starts a
 * buy-now checkout and swaps the address through the select screen. The pay popup is then
 * cancelled, yet the newest order already holds the chosen ADDRESS_ID, so the order is created
 * before payment.
 */
package com.alvanix.fulufangshop.order;

import static com.alvanix.fulufangshop.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvanix.fulufangshop.view.ConfirmPayActivity;
import com.alvanix.fulufangshop.view.PersonAddressSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.device.Device;
import stub.server.Db;
import stub.server.ShopServer;

/** J28: choosing the delivery address during checkout. */
@RunWith(RobolectricTestRunner.class)
public class OrderAddressSelectTest {

    @Test
    public void chosenAddressGoesBackToTheCheckoutAndIntoTheOrder() throws Exception {
        Device d = OrderTestSupport.loggedIn();
        OrderTestSupport.addAddress();
        // ADDRESS_TOP "0" keeps this address out of first place, behind the default one added just
        // before.
        ShopServer.db().table("ADDRESS").add(Db.row("ADDRESS_ID", 791L, "MEMBER_ID", 1L, "MEMBER_CODE", "13800000000",
                "ADDRESS_NAME", "王经理", "ADDRESS_DH", "13800000012", "ADDRESS_DQ", "上海市 浦东新区", "ADDRESS_DZ", "世纪大道100号",
                "ADDRESS_TOP", "0", "DELETE_ZT", "0"));
        OrderTestSupport.buyNow(704, 35.5, 1, 0);
        d.open("ConfirmPayActivity");
        // the default address comes first
        assertEquals("建国路1号", text(d, "tv_n_dz"));
        d.tap("frl_dz");
        assertTrue(d.current() instanceof PersonAddressSelectActivity);
        assertTrue(d.texts().contains("选择收货地址"));
        d.tap("ll_click#2");
        assertTrue(d.current() instanceof ConfirmPayActivity);
        assertEquals("世纪大道100号", text(d, "tv_n_dz"));
        assertEquals("王经理", text(d, "tv_n_xm"));
        d.tap("立即购买").tap("继续支付");
        d.tap("btn_pay_pop_cancel");
        // 791 is the address added above; the cancelled popup leaves the order stored with it.
        assertEquals(791L, OrderTestSupport.lastOrder().get("ADDRESS_ID"));
    }
}

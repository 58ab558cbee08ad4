/*
 * Logs in as the member 13800000000 through PersonWalletTest.login, or stays a guest, and checks
 * the member's distribution, promotion, activation-code, points-exchange and gift screens. Screens
 * are opened directly and read by view id, with "#n" picking the n-th row. Writes are checked in
 * the stub server's database through row, which finds one row by a column value. Receipt
 * confirmations go through a confirm dialog: confirming changes ORDER_ZT, cancelling leaves it.
 */
package com.alvanix.fulufangshop;

import static com.alvanix.fulufangshop.PersonWalletTest.login;
import static com.alvanix.fulufangshop.TestSupport.screen;
import static com.alvanix.fulufangshop.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.device.Device;
import stub.server.ShopServer;

/** Member: distribution centre, promotion records, activation codes, points-exchange and gift orders. */
@RunWith(RobolectricTestRunner.class)
public class PersonCentreTest {

    private static Map<String, Object> row(String table, String column, Object value) {
        // Returns the row of the table whose column equals value, as ShopServer.db().find gives
        // it.
        return ShopServer.db().find(table, column, value);
    }

    // J50
    @Test
    public void distributionCentreShowsTheDownline() {
        Device d = login().open("PersonFXZXActivityV1");
        // The expected total is counted from the members whose upline phone is this member's, so
        // the screen is checked against the data.
        int downline = ShopServer.db().where("MEMBER", "MEMBER_TEL_UP", "13800000000").size();
        assertTrue(downline >= 4);
        // The screen shows that count followed by "人".
        assertEquals(downline + "人", text(d, "tv_n_zrs"));
        assertEquals("小红", text(d, "tv_n_name"));
        assertTrue(d.texts().contains("13800000003"));
    }

    // J49 (no screen opens it): the members I promoted, newest first
    @Test
    public void promotionRecordsListPromotedMembers() {
        Device d = login().open("PersonTGJLActivity");
        assertEquals("13800000301", text(d, "tv_user"));
        assertEquals("推广注册", text(d, "tv_level"));
        assertEquals("13800000002", text(d, "tv_user#3"));
    }

    // J57: an unknown code, then a used one, are refused by the server; an unused one activates and is used up
    @Test
    public void activationCodeIsCheckedAgainstTheCodes() {
        Device d = login().open("PersonAddCodeActivity");
        // Three codes in turn on the same screen: unknown, already used, and unused.
        d.type("et_jhm", "ABC").tap("btn_save");
        assertEquals("激活码不存在", ShadowToast.getTextOfLatestToast());
        d.type("et_jhm", "QA5C3N6R").tap("btn_save");
        assertEquals("激活码已被使用", ShadowToast.getTextOfLatestToast());
        // Neither refusal leaves the screen.
        assertEquals("PersonAddCodeActivity", screen(d));
        d.type("et_jhm", "JD4P7W1Z").tap("btn_save");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The code is now marked used, and member 1 is activated.
        assertEquals("1", row("COMMODITY_CDK_LIST", "COMMODITY_CDK_CODE", "JD4P7W1Z").get("COMMODITY_CDK_IS"));
        assertEquals("1", row("MEMBER", "MEMBER_ID", 1).get("MEMBER_ACTIVATE_ZT"));
    }

    // J58
    @Test
    public void myActivationCodesShowTheirState() {
        Device d = login().open("PersonActivationCodeActivity");
        assertEquals("ZT9E2B7Y", text(d, "tv_n_jhm"));
        assertEquals("未使用", text(d, "tv_n_syzt"));
        assertEquals("已使用", text(d, "tv_n_syzt#4"));
    }

    // J59: the awaiting-receipt tab lists only those orders; confirming one completes it
    @Test
    public void pointsOrderReceiptIsConfirmed() {
        // The default tab lists this order first.
        Device d = login().open("PersonJFDHActivity");
        assertEquals("蜂蜜礼盒", text(d, "tv_title"));
        d.tap("待收货");
        assertEquals("保温杯", text(d, "tv_title"));
        assertFalse(d.texts().contains("蜂蜜礼盒"));
        // Confirms receipt of the first awaiting order through the dialog.
        d.tap("tv_qrsh").tap("确定");
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        // The order's state goes from "1300", the value the cancel test keeps, to "1400".
        assertEquals("1400", row("COMMODITY_INTEGRAL_ORDER", "COMMODITY_NAME", "保温杯").get("ORDER_ZT"));
        // The awaiting tab now starts with the next order.
        assertEquals("按摩靠枕", text(d, "tv_title"));
        // The completed order appears on the completed tab.
        d.tap("已完成");
        assertTrue(d.texts(), d.texts().contains("保温杯"));
    }

    // J59: cancelling the confirmation leaves the order awaiting receipt
    @Test
    public void cancelledConfirmationChangesNothing() {
        Device d = login().open("PersonJFDHActivity").tap("待收货");
        d.tap("tv_qrsh").tap("取消");
        assertEquals("1300", row("COMMODITY_INTEGRAL_ORDER", "COMMODITY_NAME", "保温杯").get("ORDER_ZT"));
        assertEquals("保温杯", text(d, "tv_title"));
    }

    // J60
    @Test
    public void giftReceiptIsConfirmed() {
        Device d = login().open("PersonZPActivity").tap("待收货");
        // The gift order row shows this name.
        assertEquals("小刚", text(d, "tv_n_xsyh"));
        d.tap("tv_qrsh").tap("确定");
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        // After confirming, the gift order's state reads "1300".
        assertEquals("1300", row("GIFT_ORDER", "ORDER_NAME", "直播间礼品·保温杯").get("ORDER_ZT"));
        // The next awaiting gift moves to the top.
        assertEquals("直播间礼品·茶叶", text(d, "tv_title"));
    }

    // J59, J60 (and the older distribution tabs): a guest is sent to the login screen instead of the list
    @Test
    public void guestIsSentToLogin() {
        // Each screen is opened on a fresh guest device; the screen name is the failure message.
        for (String screen : new String[]{"PersonJFDHActivity", "PersonZPActivity", "PersonFXZXActivity"}) {
            Device d = new Device().open(screen);
            assertEquals(screen, "LoginActivity", screen(d));
            // Each guest is sent to login with this toast.
            assertEquals("请登陆后查看", ShadowToast.getTextOfLatestToast());
        }
    }
}

/*
 * Drives the dealer's margin top-up and top-up-record screens on a stub device logged in as phone
 * 13900000002, then checks toasts, the newest CORE_BOND_LOG row and the company row in the stub
 * server's database. Every top-up goes through topUp, which fills the amount, confirms, and
 * answers the pay popup with one button. For the paid case the WeChat result is set first;
 * lastOrder reads the row the top-up just wrote.
 */
package com.alvanix.fulufangshop;

import static com.alvanix.fulufangshop.TestSupport.screen;
import static com.alvanix.fulufangshop.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.tsy.sdk.pay.weixin.WXPay;

import com.alvanix.fulufangshop.company.Staff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.device.Device;
import stub.server.Db;
import stub.server.ShopServer;

/** Dealer: margin top-up through the pay menu, and the top-up records. */
@RunWith(RobolectricTestRunner.class)
public class CompanyBondTest {

    /** Types the amount, confirms, and answers the pay menu with the given button. */
    private static Device topUp(Device d, String amount, int payButton) {
        // Each tap must happen in this order: the continue button only exists once btn_ok has
        // accepted the amount, and it is what opens the pay popup.
        d.type("et_price", amount).tap("btn_ok").tap("继续支付");
        // The pay menu is a PopupWindow rather than an activity, so it is fetched as the
        // application's most recent popup; the isShowing check keeps a stale or closed popup from
        // passing.
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // payButton is a view id inside the popup's own content view, such as R.id.btn_pay_pop_wx,
        // so it is looked up there and not on the device screen.
        menu.getContentView().findViewById(payButton).performClick();
        // Lets the pay callback and the server reply run before the caller checks the toast and
        // the database.
        d.settle();
        return d;
    }

    private static Map<String, Object> lastOrder() {
        java.util.List<Map<String, Object>> rows = ShopServer.db().table("CORE_BOND_LOG");
        // The newest order is the last element of the table list; on an empty table get(-1) throws
        // and the test fails.
        return rows.get(rows.size() - 1);
    }

    // J78
    @Test
    public void marginTopUpPaidByWeChat() {
        Device d = Staff.login("13900000002").open("CompanyBZJCZActivity");
        // Set before topUp, because the pay result is consumed during the button click inside
        // topUp.
        WXPay.setTestResult(WXPay.RESULT_SUCCESS);
        topUp(d, "50", R.id.btn_pay_pop_wx);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(50.0, Db.dbl(lastOrder(), "BOND_LOG_JE"), 0.001);
        // When no activity is current the comparison uses "" and screen(d) is not called, so the
        // check passes both when the top-up screen has closed and when nothing is left open.
        assertFalse("CompanyBZJCZActivity".equals(d.current() == null ? "" : screen(d)));
    }

    // J78: a cancelled payment leaves an unpaid order that is neither listed nor added to the margin
    @Test
    public void cancelledTopUpIsNotBooked() {
        Device d = Staff.login("13900000002").open("CompanyBZJCZActivity");
        topUp(d, "80", R.id.btn_pay_pop_zfb);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // The cancelled order is still written, with state "0".
        assertEquals("0", lastOrder().get("BOND_LOG_ZT"));
        // The margin stays at 500.0, the figure the records screen shows for this dealer.
        assertEquals(500.0, Db.dbl(CompanyMoneyTest.company("13900000002"), "COMPANY_BZ_JE"), 0.001);
        d.open("CompanyBZJCZJLActivity");
        assertFalse(d.texts().contains("80.0"));
    }

    // J78: below 0.1 (the harmless mistake), or no number, nothing is ordered
    @Test
    public void topUpBelowTheMinimumIsRefused() {
        Device d = Staff.login("13900000002").open("CompanyBZJCZActivity");
        // Both refused inputs below must leave this count unchanged.
        int before = ShopServer.db().table("CORE_BOND_LOG").size();
        d.type("et_price", "0.05").tap("btn_ok");
        assertEquals("输入金额超限", ShadowToast.getTextOfLatestToast());
        // A lone "." is no number and gets the same toast as an amount under the minimum.
        d.type("et_price", ".").tap("btn_ok");
        assertEquals("输入金额超限", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShopServer.db().table("CORE_BOND_LOG").size());
    }

    // J79
    @Test
    public void topUpRecordsShowTheMarginAndPaidTopUps() {
        Device d = Staff.login("13900000002").open("CompanyBZJCZJLActivity");
        assertEquals("500.0", text(d, "tv_price"));
        // A "#n" suffix picks the n-th view with that id; the bare id picks the first.
        assertEquals("100.0", text(d, "tv_price#2"));
        assertEquals("2026-12-05", text(d, "tv_time"));
        assertEquals("2026-10-05", text(d, "tv_time#3"));
    }
}

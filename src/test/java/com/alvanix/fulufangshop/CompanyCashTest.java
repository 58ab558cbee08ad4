/*
 * Logs in either the dealer (13900000002) or a finance user (13900000005) on the stub device,
 * opens the cash screens and checks titles, row counts and amounts. Row counts come from count,
 * which probes numbered view ids until one is missing. Confirming a cash entry is checked twice:
 * on screen, where it leaves the awaiting list and joins the collected one, and in CORE_MONEY_LOG,
 * where MONEY_LOG_TYPE of order X20261208407 changes from "1000" to "1100".
 */
package com.alvanix.fulufangshop;

import static com.alvanix.fulufangshop.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.alvanix.fulufangshop.company.Staff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.device.Device;
import stub.server.ShopServer;

/** Cash that employees collect: the dealer's lists and history, finance's home, confirmation, lists and history. */
@RunWith(RobolectricTestRunner.class)
public class CompanyCashTest {

    /**
     * Counts rows by looking up id#1, id#2, ... until d.find fails with an AssertionError. With
     * three rows, #1 to #3 are found, #4 throws, and 3 is returned; with none, 0. Any other
     * exception from find is not caught and fails the test.
     */
    private static int count(Device d, String id) {
        int n = 0;
        try {
            while (true) {
                d.find(id + "#" + (n + 1));
                n++;
            }
        } catch (AssertionError end) {
            return n;
        }
    }

    // J82, J83: awaiting and collected cash of the dealer's employees
    @Test
    public void dealerSeesCashAwaitingAndCollected() {
        Device d = Staff.login("13900000002").open("CompanyJXSXJDSKActivity", "GradeID=int:2");
        assertEquals("现金待收款", text(d, "tv_title_bar"));
        // Three cash entries await collection for this dealer before anything is confirmed.
        assertEquals(3, count(d, "tv_n_code"));
        // Second row's amount.
        assertEquals("300.0", text(d, "tv_n_dd_price#2"));
        d.open("CompanyJXSXJYSKActivity", "GradeID=int:2");
        assertEquals(5, count(d, "tv_n_code"));
        assertEquals("已收款", text(d, "tv_zt"));
    }

    // J84: per-day totals, a day's entries
    @Test
    public void dealerHistoryGroupsCashByDay() {
        Device d = Staff.login("13900000002").open("CompanyJXSXJSRLSActivity");
        assertEquals(4, count(d, "tv_n_time"));
        // The bare id reads the first day group; its total is shown next to it.
        assertEquals("2026-12-08", text(d, "tv_n_time"));
        assertEquals("388.0", text(d, "tv_n_price"));
        // Tapping the first day row opens that day's entries.
        d.tap("ll_click");
        assertEquals("现金收入历史详情", text(d, "tv_title_bar"));
        assertEquals(2, count(d, "tv_n_code"));
        assertEquals("待收款", text(d, "tv_zt"));
    }

    // J84: the picked day filters the history
    @Test
    public void dealerHistoryFiltersByThePickedDay() {
        Device d = Staff.login("13900000002").open("CompanyJXSXJSRLSActivity").tap("tv_time");
        ((android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).updateDate(2026, 11, 4);
        // The dialog's OK button applies the date and reloads the history for that day alone.
        d.tap("OK");
        assertEquals(1, count(d, "tv_n_time"));
        assertEquals("296.0", text(d, "tv_n_price"));
    }

    // J104
    @Test
    public void financeHomeShowsRecentIncome() {
        Device d = Staff.login("13900000005").open("CompanyCaiWuActivity");
        assertEquals("近期收入\n2026-12-06", text(d, "tv_jqsr"));
        assertEquals("45.5", text(d, "tv_jqsrje"));
        assertTrue(d.texts().contains("现金待收款") && d.texts().contains("现金收入历史"));
    }

    // J105, J106: confirming moves the cash to the collected list
    @Test
    public void financeConfirmsCashReceived() {
        Device d = Staff.login("13900000005").open("CompanyCaiWuActivity").tap("ll_xjdsk");
        // Three confirm buttons, one per awaiting entry.
        assertEquals(3, count(d, "tv_qrsk"));
        // Taps the first entry's confirm button, then the dialog's confirm button.
        d.tap("tv_qrsk").tap("确认");
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(d, "tv_qrsk"));
        // The confirmed order's money-log type is now "1100"; the cancelled case below keeps
        // "1000".
        assertEquals("1100", ShopServer.db().find("CORE_MONEY_LOG", "ORDER_CODE", "X20261208407").get("MONEY_LOG_TYPE"));
        d.open("CompanyCaiWuXJYSKActivity");
        // The collected list now holds the confirmed order too.
        assertEquals(6, count(d, "tv_n_code"));
        assertTrue(d.texts().contains("X20261208407"));
    }

    // J105: a confirmation after a push past the last page lists the rest once
    @Test
    public void confirmationAfterAPushListsTheRestOnce() {
        Device d = Staff.login("13900000005").open("CompanyCaiWuXJDSKActivity");
        // Pushes past the last page first, so the reload after confirming starts from that state.
        Staff.pushUp(d);
        d.tap("tv_qrsk").tap("确认");
        // Exactly two rows remain: the list is reloaded with the rest once, not appended to.
        assertEquals(2, count(d, "tv_qrsk"));
        assertFalse(d.texts().contains("X20261208407"));
    }

    // J105: cancelling the dialog confirms nothing
    @Test
    public void cancelledConfirmationChangesNothing() {
        Device d = Staff.login("13900000005").open("CompanyCaiWuXJDSKActivity");
        d.tap("tv_qrsk").tap("取消");
        assertEquals(3, count(d, "tv_qrsk"));
        assertEquals("1000", ShopServer.db().find("CORE_MONEY_LOG", "ORDER_CODE", "X20261208407").get("MONEY_LOG_TYPE"));
    }

    // J107
    @Test
    public void financeHistoryOpensADaysEntries() {
        Device d = Staff.login("13900000005").open("CompanyCaiWuActivity").tap("ll_xjsrls");
        assertEquals("财务-现金收入历史", text(d, "tv_title_bar"));
        assertEquals(4, count(d, "tv_n_time"));
        // Opens the third day row.
        d.tap("ll_click#3");
        assertEquals("财务-现金收入历史详情", text(d, "tv_title_bar"));
        assertEquals(2, count(d, "tv_n_code"));
        // The detail rows belong to the picked day.
        assertEquals("2026-12-04", text(d, "tv_n_code_time"));
        // Finance history shows no entry still awaiting collection.
        assertFalse(d.texts().contains("待收款"));
    }
}

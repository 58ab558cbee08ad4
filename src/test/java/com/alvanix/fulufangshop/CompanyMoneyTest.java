/*
 * Signs in company staff with Staff.login and drives the withdrawal, password, business-bill and
 * margin-withdrawal screens. Results are checked by reading the company's CORE_COMPANY row
 * straight from the backend with company(). Balances are doubles, so they are compared with a
 * 0.001 tolerance. For refused input, the tests require that both the count of records in the
 * withdrawal table and the balance stay as seeded, so nothing was sent.
 */
package com.alvanix.fulufangshop;

import static com.alvanix.fulufangshop.TestSupport.screen;
import static com.alvanix.fulufangshop.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvanix.fulufangshop.company.Staff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.device.Device;
import stub.server.Db;
import stub.server.ShopServer;

/** All company roles: withdrawals and their records, the password, the business bill; dealer: margin withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMoneyTest {

    /**
     * The company code here is the staff member's phone number, as used by Staff.login.
     */
    static Map<String, Object> company(String code) {
        return ShopServer.db().find("CORE_COMPANY", "COMPANY_CODE", code);
    }

    /**
     * Fills every bank field with a valid value, so that a test can blank one field afterwards to
     * trigger exactly one check.
     */
    private static Device fillBank(Device d, String amount) {
        return d.type("et_price", amount).type("et_khh", "工商银行").type("et_name", "李四").type("et_yhk", "6222020000000000");
    }

    // J70, J71
    @Test
    public void withdrawalHoldsTheBalanceAndIsListedAsUnderReview() {
        // The seeded balance of 13900000002 is 2000.0.
        Device d = Staff.login("13900000002").open("CompanyTXActivity");
        assertEquals("2000.0", text(d, "tv_price"));
        fillBank(d, "150").tap("btn_ok");
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // The amount is held at once on application: 2000 − 150 = 1850, although the record is
        // still under review.
        assertEquals(1850.0, Db.dbl(company("13900000002"), "COMPANY_MAN_JE"), 0.001);
        d.open("CompanyTXJLActivity");
        String records = d.texts();
        // The new 150.0 record is listed above the seeded 300.0 one, newest first.
        assertTrue(records, records.indexOf("150.0") < records.indexOf("300.0"));
        assertTrue(records, records.contains("审核中") && records.contains("银行卡号有误"));
    }

    // J70: more than the balance, an amount that is no number, or a field left empty, sends nothing
    @Test
    public void withdrawalChecksAmountAndBankFields() {
        Device d = Staff.login("13900000002").open("CompanyTXActivity");
        // The row count taken before is compared after the three refusals.
        int before = ShopServer.db().table("CORE_MONEY_OUT_C").size();
        // "." is not a number, so it is treated like an empty amount.
        fillBank(d, ".").tap("btn_ok");
        assertEquals("请输入申请提现金额", ShadowToast.getTextOfLatestToast());
        // One cent above the 2000.0 balance is enough to be refused.
        fillBank(d, "2000.01").tap("btn_ok");
        assertEquals("您申请的金额大于余额，请重新输入", ShadowToast.getTextOfLatestToast());
        fillBank(d, "10").type("et_khh", "").tap("btn_ok");
        assertEquals("请输入开户行", ShadowToast.getTextOfLatestToast());
        // All three refusals happen before sending, so the table and the balance are as seeded.
        assertEquals(before, ShopServer.db().table("CORE_MONEY_OUT_C").size());
        assertEquals(2000.0, Db.dbl(company("13900000002"), "COMPANY_MAN_JE"), 0.001);
    }

    // J72
    @Test
    public void passwordChangeNeedsTheOldPassword() {
        Device d = Staff.login("13900000001").open("CompanyEditPassActivity");
        // All the local checks pass, so the wrong old password is refused only after sending.
        d.type("et_pass", "000000").type("et_pass1", "654321").type("et_pass2", "654321").tap("btn_ok");
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", company("13900000001").get("COMPANY_PWD"));
        // Only the old password is retyped, and the new-password fields keep 654321.
        d.type("et_pass", "123456").tap("btn_ok");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", company("13900000001").get("COMPANY_PWD"));
    }

    // J72: checks made before sending
    @Test
    public void passwordChangeChecksLengthAndRepeat() {
        Device d = Staff.login("13900000001").open("CompanyEditPassActivity");
        d.type("et_pass", "123456").type("et_pass1", "abc").type("et_pass2", "abc").tap("btn_ok");
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
        // The two entries differ only in the last character.
        d.type("et_pass1", "abcdef").type("et_pass2", "abcdeg").tap("btn_ok");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", company("13900000001").get("COMPANY_PWD"));
    }

    // J73: income signed +, withdrawals keep their minus, newest first
    @Test
    public void businessBillListsTheLedger() {
        Device d = Staff.login("13900000005").open("CompanyZDActivity");
        assertEquals("营业账单", text(d, "tv_title_bar"));
        // Bare "tv_price" is the first match on screen, and "#2" and "#4" are the second and
        // fourth rows, newest first.
        assertEquals("+18.0", text(d, "tv_price"));
        assertEquals("-300.0", text(d, "tv_price#2"));
        assertEquals("+36.5", text(d, "tv_price#4"));
    }

    // J80, J81
    @Test
    public void marginWithdrawalComesOffTheMarginAndIsListed() {
        Device d = Staff.login("13900000002").open("CompanyBZJTXActivity");
        // The seeded margin of 13900000002 is 500.0, separate from its 2000.0 balance.
        assertEquals("500.0", text(d, "tv_price"));
        fillBank(d, "120").tap("btn_ok");
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // 500 − 120 = 380 comes off the margin only, and the main balance below stays at 2000.0.
        assertEquals(380.0, Db.dbl(company("13900000002"), "COMPANY_BZ_JE"), 0.001);
        assertEquals(2000.0, Db.dbl(company("13900000002"), "COMPANY_MAN_JE"), 0.001);
        // Reopens the margin screen so that its 提现记录 link can be tapped by its text.
        d.open("CompanyBZJTXActivity").tap("提现记录");
        assertEquals("CompanyBZJTXJLActivity", screen(d));
        // The newest record, 120.0, is the first row.
        assertEquals("120.0", text(d, "tv_price"));
        assertTrue(d.texts().contains("已到账"));
    }

    // J80: the harmless mistake (no card number) and an amount above the margin, not above the balance
    @Test
    public void marginWithdrawalChecksAgainstTheMargin() {
        Device d = Staff.login("13900000002").open("CompanyBZJTXActivity");
        int before = ShopServer.db().table("CORE_BOND_MONEY_OUT").size();
        fillBank(d, "50").type("et_yhk", "").tap("btn_ok");
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        // 600 is below the 2000.0 balance but above the 500.0 margin, so the check uses the
        // margin.
        fillBank(d, "600").tap("btn_ok");
        assertEquals("您申请的金额大于余额，请重新输入", ShadowToast.getTextOfLatestToast());
        fillBank(d, ".").tap("btn_ok");
        assertEquals("请输入申请提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShopServer.db().table("CORE_BOND_MONEY_OUT").size());
        assertEquals(500.0, Db.dbl(company("13900000002"), "COMPANY_BZ_JE"), 0.001);
    }
}

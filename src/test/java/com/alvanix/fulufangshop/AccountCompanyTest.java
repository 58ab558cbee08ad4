/*
 * Drives the company side of the app under Robolectric, using a Device stub that opens screens,
 * types into and taps views by id name and reports the current screen, backed by a ShopServer
 * database stub. Most tests reach the centre through centre(), which signs in from the member
 * login's company entrance with the seed password. Several tests change static LocalUser fields or
 * server rows directly before acting, so each one sets the state it depends on itself.
 */
package com.alvanix.fulufangshop;

import static com.alvanix.fulufangshop.TestSupport.screen;
import static com.alvanix.fulufangshop.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.alvanix.fulufangshop.modle.CompanyLoginBean;
import com.alvanix.fulufangshop.modle.LocalUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.device.Device;
import stub.server.ShopServer;

/** Company login (J67), its password reset (J68), the centre by role (J69) and its lists one level below (J74), live push (J103). */
@RunWith(RobolectricTestRunner.class)
public class AccountCompanyTest {

    /**
     * Returns the same Device, so a login can be chained with the next tap or check.
     */
    private static Device companyLogin(Device d, String account, String pass) {
        return d.type("et_tel", account).type("et_pass", pass).tap("btn_ok");
    }

    /** From the member login's company entrance, signed in with the seed password. */
    private static Device centre(String account) {
        // All seeded company accounts share this password, so the grade-dependent landing screen
        // depends only on the account.
        return companyLogin(new Device().open("LoginActivity").tap("iv_gsrk"), account, "123456");
    }

    /**
     * Reads the view on whichever screen is current. Only VISIBLE counts, so GONE and INVISIBLE
     * are both treated as hidden.
     */
    private static boolean shown(Device d, int id) {
        return d.current().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void companyLoginOpensTheCentreOrFinanceByGrade() {
        Device d = centre("13900000002");
        assertEquals("CompanyMainActivityV1", screen(d));
        assertEquals("13900000002", LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        assertEquals("个人中心-经销商", text(d, "tv_title_bar"));
        // A second seeded account lands on the finance screen instead of the centre, which shows
        // that the landing screen depends on the account's grade.
        assertEquals("CompanyCaiWuActivity", screen(centre("13900000005")));
    }

    @Test
    public void companyLoginRefusesAnEmptyAccountAShortOrWrongPasswordAndAnUnknownAccount() {
        // Checks each refusal in turn on one login screen. Each later attempt reuses the same
        // Device, and the screen must still be the login after all four.
        Device d = companyLogin(new Device().open("CompanyLoginActivity"), "", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        companyLogin(d, "13900000004", "123");
        assertEquals("密码少于6位", ShadowToast.getTextOfLatestToast());
        companyLogin(d, "13900000004", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        companyLogin(d, "13911112222", "123456");
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("CompanyLoginActivity", screen(d));
    }

    private static Device fillCompanyReset(String tel) {
        // Asks for a code with bt_time, then types the code the app stored in LocalUser.BQ_SJ_YZM,
        // so the form is valid until a caller overrides a field.
        Device d = new Device().open("LoginActivity").tap("iv_gsrk").tap("tv_reset_Pass");
        d.type("et_tel", tel).tap("bt_time");
        return d.type("et_yzm", LocalUser.BQ_SJ_YZM).type("et_pass", "654321");
    }

    @Test
    public void companyPasswordIsResetThenTheMemberLoginOpens() {
        Device d = fillCompanyReset("13900000004").tap("btn_ok");
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity", screen(d));
        // The reset lands on the member login, so the company entrance is tapped again before
        // signing in with the new password.
        companyLogin(d.tap("iv_gsrk"), "13900000004", "654321");
        assertEquals("CompanyMainActivityV1", screen(d));
    }

    @Test
    public void companyPasswordWithAPlusIsStoredAsTyped() {
        fillCompanyReset("13900000004").type("et_pass", "abc+1234").tap("btn_ok");
        // Reads the password straight from the stub database to show that a plus sign survives the
        // form submission unchanged.
        assertEquals("abc+1234", ShopServer.db().find("CORE_COMPANY", "COMPANY_CODE", "13900000004").get("COMPANY_PWD"));
    }

    @Test
    public void companyResetRefusesAWrongCodeAndAShortPhone() {
        // A fresh app has asked for no code: a blank code is no match.
        LocalUser.BQ_SJ_YZM = "";
        new Device().open("CompanyResetPassActivity").type("et_tel", "13900000004").type("et_pass", "654321").tap("btn_ok");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        Device d = fillCompanyReset("13900000004").type("et_yzm", "1111").tap("btn_ok");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Nine digits after the leading 1, ten in all, so the number is rejected before any code
        // is sent.
        d.type("et_tel", "1390000000").tap("bt_time");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("CompanyResetPassActivity", screen(d));
        // After all three refusals the seed password must still be in place.
        assertEquals("123456", ShopServer.db().find("CORE_COMPANY", "COMPANY_CODE", "13900000004").get("COMPANY_PWD"));
    }

    @Test
    public void employeeCentreShowsItsMenuAndFiguresAndOpensItsScreens() {
        Device d = centre("13900000004");
        assertEquals("个人中心-员工", text(d, "tv_title_bar"));
        // An employee sees all three employee menu rows and none of the partner or dealer rows.
        assertTrue(shown(d, R.id.ll_yg) && shown(d, R.id.ll_yg2) && shown(d, R.id.ll_yg3));
        assertFalse(shown(d, R.id.ll_hhr) || shown(d, R.id.ll_jxs4) || shown(d, R.id.ll_wdjxs));
        // Seed data gives this employee a balance of 2000.0, and the broadcast test below changes
        // it.
        assertEquals("2000.0", text(d, "tv_six"));
        d.tap("ll_yg_yh");
        assertEquals("CompanyYGEmployeesActivity", screen(d));
        d.back().tap("ll_qb");
        assertEquals("CompanyTXActivity", screen(d));
    }

    @Test
    public void partnerAndDealerSeeTheirMenusAndTheAccountsOneLevelBelow() {
        Device d = centre("13900000001");
        assertEquals("个人中心-合伙人", text(d, "tv_title_bar"));
        assertTrue(shown(d, R.id.ll_hhr) && shown(d, R.id.ll_wdjxs));
        assertFalse(shown(d, R.id.ll_jxs4) || shown(d, R.id.ll_yg));
        d.tap("ll_hhr_jxs");
        assertEquals("CompanyDealersActivity", screen(d));
        // Lists go one level down only: the dealer appears, but that dealer's own sub-dealer does
        // not.
        assertTrue(d.texts().contains("经销商李"));
        assertFalse(d.texts().contains("下级经销商赵"));
        d = centre("13900000002");
        assertTrue(shown(d, R.id.ll_jxs1) && shown(d, R.id.ll_jxs4) && shown(d, R.id.ll_wdjxs));
        assertFalse(shown(d, R.id.ll_hhr) || shown(d, R.id.ll_yg));
        d.tap("ll_jxs_xjyg");
        assertTrue(d.texts().contains("员工张"));
        assertFalse(d.texts().contains("下级经销商赵"));
        d.back().tap("ll_jxs_xjjxs");
        assertTrue(d.texts().contains("下级经销商赵"));
        assertFalse(d.texts().contains("员工张"));
    }

    /** Taps each entry (id, then the screen it opens) and comes back. */
    private static void opens(Device d, String... entryAndScreen) {
        // Entries come in pairs of view id and expected screen. The view id is also the assertion
        // message, so a failure names the entry. After each back the centre must be current again.
        for (int i = 0; i < entryAndScreen.length; i += 2) {
            d.tap(entryAndScreen[i]);
            assertEquals(entryAndScreen[i], entryAndScreen[i + 1], screen(d));
            d.back();
            assertEquals("CompanyMainActivityV1", screen(d));
        }
    }

    @Test
    public void everyEntryOfEachRoleOpensItsScreen() {
        opens(centre("13900000001"), "ll_hhr_jxs", "CompanyDealersActivity", "ll_qb", "CompanyTXActivity",
                "ll_yhgl", "CompanyEditPassActivity", "ll_zd", "CompanyZDActivity");
        opens(centre("13900000003"), "ll_jxs_xjjxs", "CompanyDealersActivity", "ll_jxs_xjyg", "CompanyDealersActivity",
                "ll_jxs_xjyh", "CompanyJXSEmployeesActivity", "ll_jxs_tjyg", "CompanyYGAddActivity",
                "ll_jxs_xjyhdd", "CompanyJXSXSYHDDActivity", "ll_jxs_xjdsk", "CompanyJXSXJDSKActivity",
                "ll_jxs_xjysk", "CompanyJXSXJYSKActivity", "ll_jxs_xjsrlj", "CompanyJXSXJSRLSActivity",
                "ll_jxs_bzjcc", "CompanyBZJCZActivity", "ll_jxs_bzjccjl", "CompanyBZJCZJLActivity",
                "ll_jxs_bzjtx", "CompanyBZJTXActivity", "ll_jxs_bzjtxjl", "CompanyBZJTXJLActivity",
                "ll_jxs_cjsj", "CompanyJXSEvevtAddActivity", "ll_jxs_sjlb", "CompanyJXSEventListActivity");
        opens(centre("13900000004"), "ll_yg_ddrz", "CompanyYGOrderLogActivity", "ll_yg_dzfdd", "CompanyYGDZFDDActivity",
                "ll_yg_drsx", "CompanyEmployeesXSRZDayActivity", "ll_yg_yy", "CompanyYGEventListActivity",
                "ll_yg_qd", "CompanyYGEventListActivity", "ll_yg_jg", "CompanyYGEventListActivity",
                "ll_yg_xjzfdd", "CompanyYGXJZFActivity");
    }

    @Test
    public void aMemberRegisteredWithTheEmployeesCodeCountsInItsFigures() {
        Device d = centre("13900000004");
        // Both counts are read before registering, so the test checks an increase of exactly one
        // rather than fixed numbers.
        int members = Integer.parseInt(text(d, "tv_hyzs"));
        int newOnes = Integer.parseInt(text(d, "tv_xzhy"));
        d = AccountMemberTest.fillRegistration("13855550000").tap("btn_ok");
        // Signs back in as the employee so the centre reloads its figures after the registration.
        companyLogin(d.tap("iv_gsrk"), "13900000004", "123456");
        assertEquals(String.valueOf(members + 1), text(d, "tv_hyzs"));
        assertEquals(String.valueOf(newOnes + 1), text(d, "tv_xzhy"));
    }

    @Test
    public void centreWithoutALoginSaysSoAndBackTwiceLogsOut() {
        // An empty bean stands for no signed-in company, which makes the centre show its error
        // toast.
        LocalUser.sCompanyLoginBean = new CompanyLoginBean();
        new Device().open("CompanyMainActivityV1");
        assertEquals("系统错误请重新登录", ShadowToast.getTextOfLatestToast());
        // The first back only warns and stays on the centre. The second goes to the member login
        // and resets COMPANY_ID to 0.
        Device d = centre("13900000004").back();
        assertEquals("再点一次退出公司登录", ShadowToast.getTextOfLatestToast());
        assertEquals("CompanyMainActivityV1", screen(d));
        d.back();
        assertEquals("LoginActivity", screen(d));
        assertEquals(0, LocalUser.sCompanyLoginBean.getCOMPANY_ID());
        // The toolbar's left icon logs out in a single tap, with the same result as the double
        // back.
        d = centre("13900000004").tap("iv_left");
        assertEquals("LoginActivity", screen(d));
        assertEquals(0, LocalUser.sCompanyLoginBean.getCOMPANY_ID());
    }

    @Test
    public void centreRefreshesOnTheCompanyBroadcast() {
        Device d = centre("13900000004");
        // The balance is changed in the stub database only. The screen can show it only after it
        // reloads in response to the broadcast.
        ShopServer.db().find("CORE_COMPANY", "COMPANY_CODE", "13900000004").put("COMPANY_MAN_JE", 1500.0);
        android.os.Bundle from = new android.os.Bundle();
        from.putString("From", "CompanyTXActivity");
        android.support.v4.content.LocalBroadcastManager.getInstance(d.current())
                .sendBroadcast(new android.content.Intent(LocalUser.LOCAL_COMPANY_MAIN).putExtra("Company", from));
        // Lets the queued broadcast and its reload finish before the text is read.
        d.settle();
        assertEquals("1500.0", text(d, "tv_six"));
    }

    @Test
    public void employeeLiveOpensThePusherWithItsAddress() {
        Device d = centre("13900000004").tap("ll_zhibo");
        assertEquals("CameraPushMainActivity", screen(d));
        assertEquals("rtmp://127.0.0.1/live/4", d.current().getIntent().getStringExtra("intent_url_push"));
        // The push screen also receives the company code, besides the push address checked above.
        assertEquals("13900000004", d.current().getIntent().getStringExtra("CompanyCode"));
        d.tap("关闭");
        assertEquals("CompanyMainActivityV1", screen(d));
    }

    @Test
    public void liveIconIsLeftOutWithoutAPushAddress() {
        Device d = new Device();
        // Blanking the push address before login makes the centre leave the live icon without an
        // image.
        ShopServer.db().find("CORE_COMPANY", "COMPANY_CODE", "13900000004").put("COMPANY_LIVE_ADDRESS", "");
        companyLogin(d.open("CompanyLoginActivity"), "13900000004", "123456");
        assertNull(((ImageView) d.current().findViewById(R.id.iv_zhibo)).getDrawable());
    }
}

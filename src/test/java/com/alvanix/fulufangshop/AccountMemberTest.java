/*
 * Drives the member login, registration and password-reset screens through a Device, typing into
 * fields by id name and tapping buttons. Each test then checks the latest toast, the activity on
 * top and, where it matters, the backend row. Every new Device puts the backend back to its seed,
 * so no test sees another's sign-ups or password changes. Registration and reset tap the code
 * button before the code field is filled, because the typed code is read from LocalUser.BQ_SJ_YZM
 * only after that reply has settled.
 */
package com.alvanix.fulufangshop;

import static com.alvanix.fulufangshop.TestSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.modle.LocalUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.device.Device;
import stub.server.ShopServer;

/** Member login (J02), registration (J03) and password reset (J04), from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountMemberTest {

    /**
     * Works on whatever screen d shows, so the tests can try again on the same login screen after
     * a refused login without reopening it.
     */
    private static Device login(Device d, String tel, String pass) {
        return d.type("et_tel", tel).type("et_pass", pass).tap("btn_ok");
    }

    @Test
    public void memberLogsInAndReachesTheTabs() {
        Device d = login(new Device().open("LoginActivity"), "13800000000", "123456");
        assertEquals("TabHostActivity", screen(d));
        // The seeded member with this phone and password is expected to have id 1 and the nickname
        // below.
        assertEquals(1, ProjectApplication.getInstance().getPertsonal().getMEMBER_ID());
        assertEquals("小明", LocalUser.HOME_USER_NC);
    }

    @Test
    public void loginChecksLengthsThenThePasswordAndThePhone() {
        // Each wrong value is tried on its own, in this order. A 10-digit phone trips the phone
        // check, a 5-character password trips the length check, 654321 is the wrong password, and
        // 13811112222 is not in the seed.
        Device d = login(new Device().open("LoginActivity"), "1380000000", "123456");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        login(d, "13800000000", "12345");
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
        login(d, "13800000000", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        login(d, "13811112222", "123456");
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity", screen(d));
        // After four refusals no member is signed in, so the id is still 0.
        assertEquals(0, ProjectApplication.getInstance().getPertsonal().getMEMBER_ID());
        // A single back press on the login screen only shows the warning, and the screen stays
        // open.
        d.back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity", screen(d));
    }

    /** The registration form filled in (invited by the employee 13900000004), the code asked for and typed as it came back. */
    static Device fillRegistration(String tel) {
        // Reaches registration through the login screen's link rather than opening RegActivity
        // directly.
        Device d = new Device().open("LoginActivity").tap("tv_reg");
        d.type("et_tel", tel).tap("bt_time");
        // BQ_SJ_YZM is read only here, after the bt_time tap has settled, so it holds the code
        // that came back for this phone.
        return d.type("et_yzm", LocalUser.BQ_SJ_YZM).type("et_pass", "abc123").type("et_xingming", "小新")
                .type("tv_sr", "1990-05-06").type("et_yqm", "13900000004");
    }

    @Test
    public void newMemberRegistersAndLogsIn() {
        Device d = fillRegistration("13855550000");
        // A six-digit code shows that the bt_time request really answered.
        assertTrue(LocalUser.BQ_SJ_YZM.matches("\\d{6}"));
        d.tap("btn_ok");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity", screen(d));
        login(d, "13855550000", "abc123");
        assertEquals("TabHostActivity", screen(d));
        assertEquals("小新", LocalUser.HOME_USER_NC);
        // The inviter is an employee: the new member is that employee's, and its dealer's and partner's.
        java.util.Map<String, Object> row = ShopServer.db().find("MEMBER", "MEMBER_TEL", "13855550000");
        // Y, J and H hold the inviting employee, that employee's dealer and the dealer's partner,
        // as the seed links them.
        assertEquals("13900000004", row.get("MEMBER_COMPANY_Y"));
        assertEquals("13900000002", row.get("MEMBER_COMPANY_J"));
        assertEquals("13900000001", row.get("MEMBER_COMPANY_H"));
    }

    @Test
    public void registrationRefusesMissingFieldsAWrongCodeAndAKnownPhone() {
        // A fresh app has asked for no code: a blank code is no match.
        LocalUser.BQ_SJ_YZM = "";
        // RegActivity is opened directly and bt_time is never tapped, so no code was asked for and
        // the empty code field is refused.
        Device d = new Device().open("RegActivity").type("et_tel", "13855550000").type("et_pass", "abc123")
                .type("et_xingming", "小新").type("tv_sr", "1990-05-06").tap("btn_ok");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShopServer.db().find("MEMBER", "MEMBER_TEL", "13855550000"));
        // Ten digits make the code button refuse before any request is sent.
        d.type("et_tel", "1385555000").tap("bt_time");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // A fresh Device reseeds the backend, and each later step restores one field before it
        // blanks the next.
        d = fillRegistration("13855550000").type("et_xingming", "").tap("btn_ok");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        d.type("et_xingming", "小新").type("tv_sr", "").tap("btn_ok");
        assertEquals("请输入生日信息", ShadowToast.getTextOfLatestToast());
        // A four-digit code can never equal the six-digit one that came back.
        d.type("tv_sr", "1990-05-06").type("et_yzm", "0000").tap("btn_ok");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("RegActivity", screen(d));
        // 13800000000 is the seeded member, so the phone is refused as already taken.
        d = fillRegistration("13800000000").tap("btn_ok");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertEquals("RegActivity", screen(d));
    }

    /**
     * Same order as fillRegistration: the code is requested first and then typed from
     * LocalUser.BQ_SJ_YZM.
     */
    private static Device fillReset(String tel, String pass) {
        Device d = new Device().open("LoginActivity").tap("tv_reset_Pass");
        d.type("et_tel", tel).tap("bt_time");
        return d.type("et_yzm", LocalUser.BQ_SJ_YZM).type("et_pass", pass);
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        Device d = fillReset("13800000000", "654321").tap("btn_ok");
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity", screen(d));
        // The old seed password 123456 must now fail.
        login(d, "13800000000", "123456");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        login(d, "13800000000", "654321");
        assertEquals("TabHostActivity", screen(d));
    }

    @Test
    public void resetRefusesAShortPasswordAWrongCodeAndAnUnknownPhone() {
        // A fresh app has asked for no code: a blank code is no match.
        LocalUser.BQ_SJ_YZM = "";
        // No code was requested on this screen, so the blank code is refused.
        new Device().open("ResetPassActivity").type("et_tel", "13800000000").type("et_pass", "654321").tap("btn_ok");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // "abc" has three characters, below the six the screen requires.
        Device d = fillReset("13800000000", "abc").tap("btn_ok");
        assertEquals("密码最少6位", ShadowToast.getTextOfLatestToast());
        d.type("et_pass", "654321").type("et_yzm", "0000").tap("btn_ok");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The phone is not in the seed, so the reset fails, the screen stays open and the member's
        // stored password below is untouched.
        d = fillReset("13811112222", "654321").tap("btn_ok");
        assertEquals("无法查询到您的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("ResetPassActivity", screen(d));
        assertEquals("123456", ShopServer.db().find("MEMBER", "MEMBER_TEL", "13800000000").get("MEMBER_PWD"));
    }
}

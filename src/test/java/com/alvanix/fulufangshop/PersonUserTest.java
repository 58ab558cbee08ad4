package com.alvanix.fulufangshop;

import static com.alvanix.fulufangshop.PersonWalletTest.login;
import static com.alvanix.fulufangshop.PersonWalletTest.member;
import static com.alvanix.fulufangshop.TestSupport.screen;
import static com.alvanix.fulufangshop.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.modle.LocalUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.device.Device;

/** Member profile screen: logging out, the password, and the checks of the avatar and nickname screens. */
@RunWith(RobolectricTestRunner.class)
public class PersonUserTest {

    // J05 from the profile screen: cancel keeps the session, confirm clears it and opens the login screen
    @Test
    public void logoutAsksFirstThenClearsTheSession() {
        Device d = login().open("PersonUserActivity");
        d.tap("btn_out").tap("取消");
        assertEquals("PersonUserActivity", screen(d));
        // Cancelling keeps member 1 logged in.
        assertEquals(1, ProjectApplication.getInstance().getPertsonal().getMEMBER_ID());
        d.tap("btn_out").tap("确定");
        assertEquals("LoginActivity", screen(d));
        // After logout the cached member has id 0, and the home nickname is the guest one.
        assertEquals(0, ProjectApplication.getInstance().getPertsonal().getMEMBER_ID());
        assertEquals("游客", LocalUser.HOME_USER_NC);
    }

    // J56
    @Test
    public void passwordIsChanged() {
        Device d = login().open("PersonUserActivity").tap("rel_pass_set");
        // et_pass is the old password, seeded as 123456.
        d.type("et_pass", "123456").type("et_pass1", "abc123").type("et_pass2", "abc123").tap("btn_ok");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("PersonUserActivity", screen(d));
        // The stub server keeps the password as typed, so it is compared as text.
        assertEquals("abc123", member().get("MEMBER_PWD"));
    }

    // J56: a short or repeated-wrong new password sends nothing; a wrong old one is refused by the server
    @Test
    public void passwordChecks() {
        Device d = login().open("PersonUserEditPass2Activity");
        // Five characters are under the six-character minimum, so nothing is sent.
        d.type("et_pass", "123456").type("et_pass1", "12345").type("et_pass2", "12345").tap("btn_ok");
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
        // The two new passwords differ, so nothing is sent.
        d.type("et_pass1", "abc123").type("et_pass2", "abc124").tap("btn_ok");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // et_pass1 still holds abc123, and et_pass2 now matches it. Only the old password is
        // wrong, so it is the server that refuses.
        d.type("et_pass", "654321").type("et_pass2", "abc123").tap("btn_ok");
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertEquals("PersonUserEditPass2Activity", screen(d));
        // Each refusal leaves the stored password unchanged.
        assertEquals("123456", member().get("MEMBER_PWD"));
    }

    // J54: the camera permission is asked for; refused, the camera is not opened
    @Test
    public void cameraWaitsForItsPermission() {
        // denyNext() refuses the next permission request, so the camera must not open.
        Device d = login().open("PersonUserActivity").tap("rel_tx_set").denyNext().tap("btn_camera");
        assertEquals("PersonUserActivity", screen(d));
        assertTrue(Arrays.asList(shadowOf(d.current()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
    }

    // J55: an empty nickname is not sent
    @Test
    public void emptyNicknameIsRefused() {
        Device d = login().open("PersonUserEditNickActivity");
        // The screen opens filled with the current nickname.
        assertEquals("小明", text(d, "et_nick"));
        d.type("et_nick", "").tap("tv_right");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertEquals("PersonUserEditNickActivity", screen(d));
    }
}

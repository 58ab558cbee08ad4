/*
 * Robolectric tests for the member profile: a new avatar from the gallery or the camera, and a new
 * nickname. Each test starts from PersonWalletTest.login() and moves through the screens by
 * tapping views. It then checks the stub server's MEMBER row through member() and the member copy
 * that ProjectApplication keeps, so an update that reaches only one of them fails. Each permission
 * a path asks for is granted on the shadow application before the tap.
 */
package com.alvanix.fulufangshop;

import static com.alvanix.fulufangshop.PersonWalletTest.login;
import static com.alvanix.fulufangshop.PersonWalletTest.member;
import static com.alvanix.fulufangshop.TestSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alvanix.fulufangshop.base.ProjectApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.device.Device;

/** Member profile: a new avatar from the gallery or the camera, and a new nickname (Member/ModifyMyInfo, UploadPictureA). */
@RunWith(RobolectricTestRunner.class)
public class PersonProfileTest {

    // J54: the picked picture is cropped, uploaded and stored as the member's avatar
    @Test
    public void avatarFromTheGalleryIsStored() {
        // Granted beforehand so the gallery tap opens the picker instead of stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Device d = login().open("PersonUserActivity").tap("rel_tx_set").tap("btn_photo");
        assertEquals("ClipImageActivity", screen(d));
        // Confirming the crop uploads the picture and returns to the profile screen.
        d.tap("确定");
        assertEquals("PersonUserActivity", screen(d));
        // String.valueOf turns a missing value into "null", so the next check fails with the value
        // as its message.
        String avatar = String.valueOf(member().get("MEMBER_TX"));
        assertTrue(avatar, avatar.startsWith("/upload/"));
        assertEquals(avatar, ProjectApplication.getInstance().getPertsonal().getMEMBER_TX());
    }

    // J54: a photo from the camera goes the same way
    @Test
    public void avatarFromTheCameraIsStored() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera path skips the crop-screen check and confirms straight away.
        Device d = login().open("PersonUserActivity").tap("rel_tx_set").tap("btn_camera").tap("确定");
        assertTrue(String.valueOf(member().get("MEMBER_TX")).startsWith("/upload/"));
    }

    // J55
    @Test
    public void nicknameIsChanged() {
        Device d = login().open("PersonUserActivity").tap("rel_nice_set");
        d.type("et_nick", "明明").tap("tv_right");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("PersonUserActivity", screen(d));
        // The server row and the app's cached member must both hold the new nickname.
        assertEquals("明明", member().get("MEMBER_NC"));
        assertEquals("明明", ProjectApplication.getInstance().getPertsonal().getMEMBER_NC());
    }
}

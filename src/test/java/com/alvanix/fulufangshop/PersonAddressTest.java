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

import stub.device.Device;
import stub.server.ShopServer;

/** Member delivery addresses: the list, adding, editing and deleting. */
@RunWith(RobolectricTestRunner.class)
public class PersonAddressTest {

    private static int addresses() {
        // Three addresses are seeded for 13800000000. The first row is the default one, 小明.
        return ShopServer.db().where("ADDRESS", "MEMBER_CODE", "13800000000").size();
    }

    // J51, J52: the new address is listed after the default one
    @Test
    public void addedAddressIsListed() {
        Device d = login().open("PersonAddressActivity");
        assertEquals("小明", text(d, "tv_name"));
        // A "#n" suffix picks the n-th row of that id, counted from 1.
        assertEquals("王经理", text(d, "tv_name#3"));
        d.tap("bt_submit").type("et_shr", "小李").type("et_lxdh", "13900001111").type("et_shdz", "文三路90号");
        // Province, then city. The field shows both joined by a space.
        d.tap("tv_n_dq").tap("浙江省").tap("杭州市");
        assertEquals("浙江省 杭州市", text(d, "tv_n_dq"));
        d.tap("bt_submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("PersonAddressActivity", screen(d));
        assertEquals("小明", text(d, "tv_name"));
        // The new address becomes the fourth row, after the three seeded ones.
        assertEquals("小李", text(d, "tv_name#4"));
        assertEquals("文三路90号", text(d, "tv_dz#4"));
    }

    // J52: a short phone, then a region never picked (the harmless mistake), send nothing
    @Test
    public void addChecksPhoneAndRegion() {
        Device d = login().open("PersonAddressAddActivity");
        d.type("et_shr", "小李").type("et_lxdh", "12345").type("et_shdz", "文三路90号").tap("bt_submit");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        d.type("et_lxdh", "13900001111").tap("bt_submit");
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server: the count is still the 3 seeded.
        assertEquals(3, addresses());
    }

    // J53: the row opens its edit screen filled in; the change is saved and listed
    @Test
    public void editedAddressIsSaved() {
        // The second row's edit button opens that address, already filled in.
        Device d = login().open("PersonAddressActivity").tap("iv_bj#2");
        assertEquals("小明爸爸", text(d, "et_shr"));
        assertEquals("河北省 石家庄市", text(d, "tv_n_dq"));
        d.type("et_shdz", "中山路68号").tap("bt_submit");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("中山路68号", text(d, "tv_dz#2"));
    }

    // J53: an emptied consignee is not saved
    @Test
    public void editChecksTheConsignee() {
        Device d = login().open("PersonAddressActivity").tap("tv_name#3");
        d.type("et_shr", "").tap("bt_submit");
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        // Read from the server's row 603, so this proves nothing was sent, not just what the
        // screen shows.
        assertEquals("王经理", ShopServer.db().find("ADDRESS", "ADDRESS_ID", 603).get("ADDRESS_NAME"));
    }

    // J53: delete asks first; cancel keeps the address, confirm removes it from the list
    @Test
    public void deleteNeedsConfirmation() {
        Device d = login().open("PersonAddressActivity").tap("tv_name#3");
        // Cancelling must delete nothing before confirming is tried.
        d.tap("tv_right").tap("取消");
        assertEquals(3, addresses());
        d.tap("tv_right").tap("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, addresses());
        assertEquals("PersonAddressActivity", screen(d));
        assertFalse(d.texts().contains("王经理"));
        // Only the deleted address leaves the list; the other seeded one stays.
        assertTrue(d.texts().contains("小明爸爸"));
    }
}

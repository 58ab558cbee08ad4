/*
 * Robolectric tests for an employee's customer screens. They cover the filtered and searchable
 * customer list, paging by push and pull, editing a customer's profile with pickers, typed fields
 * and photos, the call permission, and an older subordinate list that is opened with its endpoint.
 * Each test logs in through Staff.login(Staff.EMPLOYEE) and opens a screen by class name, with
 * optional "key=value" extras. It reads the listed names through Staff.texts and checks saved
 * values directly in the rows of ShopServer.db().
 */
package com.alvanix.fulufangshop.company;

import static com.alvanix.fulufangshop.TestSupport.screen;
import static com.alvanix.fulufangshop.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import stub.device.Device;
import stub.server.ShopServer;

/** J87 the employee's customers, J88 a customer's profile, J110 the older subordinate list. */
@RunWith(RobolectricTestRunner.class)
public class CompanyStaffCustomersTest {

    @Test
    public void employeeFiltersSearchesAndDrillsIntoCustomers() {
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyYGEmployeesActivity");
        // The first page shows five customers in seeded order.
        assertEquals(Arrays.asList("小明", "小红", "小刚", "小丽", "周阿姨"), Staff.texts(d, "tv_n_name"));

        // The "老顾客" tab narrows the list to its two customers.
        d.tap("老顾客");
        assertEquals(Arrays.asList("小明", "李大爷"), Staff.texts(d, "tv_n_name"));
        d.tap("全部");
        // The typed search term is applied when the enter action is sent, leaving one match.
        d.type("et_select", "周");
        d.enter("et_select");
        assertEquals(Arrays.asList("周阿姨"), Staff.texts(d, "tv_n_name"));

        // The search is cleared and submitted again, so the subordinate list below shows its four
        // names unfiltered.
        d.type("et_select", "");
        d.enter("et_select");
        d.tap("btn_xjth");
        assertEquals("用户-下级用户", text(d, "tv_title_bar"));
        assertEquals(Arrays.asList("小红", "小刚", "周阿姨", "李大爷"), Staff.texts(d, "tv_n_name"));
    }

    @Test
    public void pushingLoadsTheNextPageUntilTheListEndsAndPullingStartsAgain() {
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyYGEmployeesActivity");
        // The first push adds a page, growing the list from 5 to 8. The second push leaves it at
        // 8, showing that the list has ended.
        Staff.pushUp(d);
        assertEquals(8, Staff.texts(d, "tv_n_name").size());
        Staff.pushUp(d);
        assertEquals(8, Staff.texts(d, "tv_n_name").size());
        // The member is renamed directly in the server database, so only a real refetch can show
        // "小明明".
        ShopServer.db().find("MEMBER", "MEMBER_ID", 1L).put("MEMBER_NC", "小明明");
        // Pulling starts again from the first page, so the list is back to five rows with the new
        // name at the top.
        Staff.pullDown(d);
        assertEquals(Arrays.asList("小明明", "小红", "小刚", "小丽", "周阿姨"), Staff.texts(d, "tv_n_name"));
        // Paging works again after a pull, growing to 8 as before.
        Staff.pushUp(d);
        assertEquals(8, Staff.texts(d, "tv_n_name").size());
        d.type("et_select", "小");
        d.enter("et_select");
        assertEquals(Arrays.asList("小明明", "小红", "小刚", "小丽"), Staff.texts(d, "tv_n_name"));
    }

    @Test
    public void profileSavesPickedAndTypedValuesAndLeavesUnpickedOnesOut() {
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyYGEmployeesActivity");
        d.tap("顾客基本信息");
        assertEquals("CompanyEmployeesGKXXAddActivity", screen(d));
        assertEquals("老顾客", Staff.texts(d, "tv_n_sx").get(0));
        d.tap("tv_n_sx");
        // Staff.choose selects the picker option with the given text.
        Staff.choose(d, "VIP顾客");
        d.type("et_n_gzdw", "北京医院");
        d.type("et_n_age", "62");
        d.tap("保存");

        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> member = ShopServer.db().find("MEMBER", "MEMBER_CODE", "13800000000");
        assertEquals("VIP顾客", member.get("MEMBER_TYPE"));
        assertEquals("北京医院", member.get("MEMBER_WORK"));
        // The age is typed as text but stored as the number 62L.
        assertEquals(62L, member.get("MEMBER_AGE"));
        // This picker was never changed from its prompt, so the field stays absent in the row.
        assertNull("a picker left at 请选择 is not sent", member.get("MEMBER_DECISION"));
        assertEquals("CompanyYGEmployeesActivity", screen(d));
    }

    @Test
    public void profileShowsSavedPicturesAndRefusesAnAgeThatIsNoNumber() {
        // The usercode extra opens the profile of that customer, who already has two saved
        // pictures.
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyEmployeesGKXXAddActivity", "usercode=13800000302");
        assertEquals("一般", Staff.texts(d, "tv_n_jkzt").get(0));
        assertEquals(2, ((android.view.ViewGroup) d.find("ll_img")).getChildCount());
        // A non-numeric age is refused on the device, and the form stays open.
        d.type("et_n_age", "六十");
        d.tap("保存");
        assertEquals("年龄和月收入须为数字", ShadowToast.getTextOfLatestToast());
        assertEquals("CompanyEmployeesGKXXAddActivity", screen(d));
    }

    @Test
    public void pickedPhotosAreUploadedAndSavedWithTheProfile() {
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyEmployeesGKXXAddActivity", "usercode=13800000301");
        d.tap("添加");
        assertEquals("BGAPhotoPickerActivity", screen(d));
        // The person picks a photo of the gallery, taps done, then saves (the photo is compressed first).
        d.tap("IMG_0004.jpg").tap("完成").tap("保存");
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        String pictures = (String) ShopServer.db().find("MEMBER", "MEMBER_CODE", "13800000301").get("MEMBER_PICTURES");
        // The saved value is one server path under /upload/member/ ending in .png.
        assertTrue(pictures, pictures.matches("/upload/member/\\w+\\.png"));
    }

    @Test
    public void phoneIconAsksForTheCallPermissionFirst() {
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyYGEmployeesActivity");
        d.tap("iv_tel");
        // Only the first requested permission is checked.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(d.current()).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void deniedPhotoPermissionIsToldAndOpensNoPicker() {
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyEmployeesGKXXAddActivity", "usercode=13800000000");
        // denyNext refuses the permission request that the tap triggers.
        d.denyNext().tap("添加");
        assertEquals("您拒绝了「图片选择」所需要的相关权限!", ShadowToast.getTextOfLatestToast());
        assertEquals("CompanyEmployeesGKXXAddActivity", screen(d));
    }

    @Test
    public void olderSubordinateListShowsTheMembersOfItsEndpoint() {
        // Both the title and the endpoint URL are passed as extras. The endpoint is built from the
        // fulufangshop.root system property.
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyEmployeesActivity", "GradeName=员工用户",
                "GradeAPI=" + System.getProperty("fulufangshop.root") + "/Api/CoreCompany/GetMember_Y");
        assertEquals("员工用户", Staff.texts(d, "tv_title_bar").get(0));
        // All eight members are listed in this order.
        assertEquals(Arrays.asList("13800000000", "13800000002", "13800000003", "13800000004", "13800000301",
                "13800000302", "13800000303", "13800000304"), Staff.texts(d, "tv_n_tel"));
    }
}

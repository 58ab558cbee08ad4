/*
 * Robolectric tests for an employee's event screens: inviting members, signing them in, and
 * confirming or editing their results. The event helper opens the event list for a type name,
 * checks that the three seeded events are listed, and taps the lecture event. The screen it lands
 * on depends on the type. Each action is checked through its toast and the remaining buttons on
 * screen, and where shown, through the EVENT_DETAILS_ZT value of the matching CORE_EVENT_DETAILS
 * row.
 */
package com.alvanix.fulufangshop.company;

import static com.alvanix.fulufangshop.TestSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import stub.device.Device;
import stub.server.ShopServer;

/** J98 the dealer's events, J99 inviting, J100 signing in, J101 confirming results, J102 editing one. */
@RunWith(RobolectricTestRunner.class)
public class CompanyStaffEventsTest {

    /**
     * Returns the device on the screen that the lecture event opens for typeName. It fails early
     * if any of the three seeded events is missing from the list.
     */
    private static Device event(String typeName) {
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyYGEventListActivity", "typeName=" + typeName);
        assertTrue(Staff.texts(d, "tv_name").containsAll(Arrays.asList("保健茶体验日", "秋冬进补沙龙", "健康养生讲座")));
        return d.tap("健康养生讲座");
    }

    @Test
    public void invitingAMemberMarksItInvited() {
        Device d = event("邀约");
        assertEquals("CompanyYGEventYYActivity", screen(d));
        assertEquals(8, Staff.texts(d, "tv_n_name").size());
        // Two of the eight listed members can still be invited, so a successful tap leaves one.
        assertEquals(2, Collections.frequency(Staff.texts(d, "btn_ok"), "邀约"));
        d.tap("邀约");
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Collections.frequency(Staff.texts(d, "btn_ok"), "邀约"));
        // The detail row of member 303 now holds "1100".
        assertEquals("1100", ShopServer.db().find("CORE_EVENT_DETAILS", "MEMBER_ID", 303L).get("EVENT_DETAILS_ZT"));
    }

    @Test
    public void signingInAnInvitedMember() {
        Device d = event("签到");
        assertEquals(Arrays.asList("小明", "小红", "小刚", "小丽", "李大爷"), Staff.texts(d, "tv_n_name"));
        // Only the first two members still show an active sign-in button.
        assertEquals(Arrays.asList("签到", "签到", "已签到", "已签到", "已签到"), Staff.texts(d, "btn_ok"));
        d.tap("签到");
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已签到", Staff.texts(d, "btn_ok").get(0));

        // The second detail is changed directly in the server database, so the next tap, which the
        // screen still offers, is refused by the server.
        ShopServer.db().find("CORE_EVENT_DETAILS", "EVENT_DETAILS_ID", 302L).put("EVENT_DETAILS_ZT", "1200");
        d.tap("签到");
        assertEquals("signed in meanwhile elsewhere", "签到失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmingAResultAndSearchingByName() {
        Device d = event("结果");
        assertEquals(Arrays.asList("小刚", "小丽", "周阿姨", "李大爷"), Staff.texts(d, "tv_n_name"));
        // Four customers are listed but only three have a button, so confirming one leaves two.
        assertEquals(3, Staff.texts(d, "btn_ok").size());
        d.tap("确认");
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Staff.texts(d, "btn_ok").size());
        Map<String, Object> detail = ShopServer.db().find("CORE_EVENT_DETAILS", "EVENT_DETAILS_ID", 303L);
        assertEquals("1300", detail.get("EVENT_DETAILS_ZT"));
        assertEquals("有意向购买保健茶", detail.get("EVENT_DETAILS_RESULT"));

        d.type("et_select", "李");
        d.enter("et_select");
        assertEquals(Arrays.asList("李大爷"), Staff.texts(d, "tv_n_name"));
    }

    @Test
    public void editingAResultSendsTheTextAndTheListShowsIt() {
        Device d = event("结果");
        d.tap("修改");
        assertEquals("CompanyYGEventJGEditActivity", screen(d));
        // The text holds a space and an ampersand. The list showing it unchanged proves it was
        // sent and read back whole.
        d.type("et_content", "下次 & 再来");
        d.tap("确认");
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals("CompanyYGEventJGActivity", screen(d));
        assertEquals("下次 & 再来", Staff.texts(d, "tv_n_jg").get(0));
        assertEquals(2, Staff.texts(d, "btn_edit").size());
    }
}

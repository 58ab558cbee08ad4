/*
 * Exercises partner and dealer screens on the stub device: the dealer (13900000002) searches its
 * users, filters its users' orders, adds an employee, creates events and searches event members,
 * while a partner (13900000001) opens the older subordinate lists. Each test opens a screen
 * directly, types into fields by view id, taps buttons, and checks the toast, the visible texts
 * and, where a write is expected, the stub server's database rows. Refused forms are checked by
 * comparing a table's size before and after.
 */
package com.alvanix.fulufangshop;

import static com.alvanix.fulufangshop.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.alvanix.fulufangshop.company.Staff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.device.Device;
import stub.server.ShopServer;

/** Partner and dealer screens: subordinates, their users and orders, new employees, events; the legacy lists. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDealerTest {

    // J75: the dealer's users, searched by user name once a search type is chosen
    @Test
    public void dealerSearchesItsUsersAfterChoosingAType() {
        Device d = Staff.login("13900000002").open("CompanyJXSEmployeesActivity");
        // Passing d.texts() as the message prints the screen's text when the check fails.
        assertTrue(d.texts(), d.texts().contains("小明") && d.texts().contains("王大爷"));
        d.type("et_ss", "王");
        // The search runs on the edit field's enter action, not on a button.
        d.enter("et_ss");
        // With no search type chosen the search is refused with this toast.
        assertEquals("请先选择搜索类型在进行搜索", ShadowToast.getTextOfLatestToast());
        // Typing into tv_type sets the search type to users.
        d.type("tv_type", "用户");
        d.enter("et_ss");
        assertEquals("王大爷", text(d, "tv_n_name"));
        assertFalse(d.texts().contains("小明"));
        // Switching the type to employees and searching an employee name lists that employee's
        // users.
        d.type("tv_type", "员工").type("et_ss", "员工张");
        d.enter("et_ss");
        assertTrue(d.texts().contains("小明") && !d.texts().contains("王大爷"));
    }

    // J76: orders of the dealer's users between two days, by goods name
    @Test
    public void dealerFiltersItsUsersOrdersByDaysAndGoods() {
        Device d = Staff.login("13900000002").open("CompanyJXSXSYHDDActivity");
        // tv_start_end holds the end day of the range; btn_ok applies both days.
        d.type("tv_start_time", "2026-12-01").type("tv_start_end", "2026-12-05").tap("btn_ok");
        // The first order row of that range has this order number and this count.
        assertEquals("3", text(d, "tv_n_dd_num"));
        assertEquals("D20261202403", text(d, "tv_n_code"));
        // Only the end day and the goods name change; the start day stays 2026-12-01.
        d.type("tv_start_end", "2026-12-31").type("et_n_title", "红枣").tap("btn_ok");
        assertEquals("2", text(d, "tv_n_dd_num"));
        assertEquals("老周", text(d, "tv_n_name"));
    }

    // J77
    @Test
    public void dealerAddsAnEmployeeWhoCanLogIn() {
        Device d = Staff.login("13900000002").open("CompanyYGAddActivity");
        d.type("et_n_name", "员工吴").type("et_n_dh", "13900000499").type("tv_n_sex", "女").type("tv_n_sr", "1995-05-05").tap("btn_ok");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Reads the new employee's row by phone through CompanyMoneyTest.company.
        Map<String, Object> row = CompanyMoneyTest.company("13900000499");
        assertNotNull(row);
        // The new employee hangs under the dealer that added it, with grade 4.
        assertEquals("13900000002", row.get("COMPANY_MAN_UP"));
        // String.valueOf keeps the check the same whether the grade column holds a number or a
        // string.
        assertEquals("4", String.valueOf(row.get("GRADE_ID")));
    }

    // J77: the form is sent as it is; the server names what is missing or taken
    @Test
    public void addingAnEmployeeNeedsANameAndAFreePhone() {
        Device d = Staff.login("13900000002").open("CompanyYGAddActivity");
        // The empty form is sent as it is; the refusal text comes back from the server.
        d.tap("btn_ok");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // 13900000004 already belongs to an existing employee, whose row must stay unchanged.
        d.type("et_n_name", "员工吴").type("et_n_dh", "13900000004").tap("btn_ok");
        assertEquals("该手机号码已注册", ShadowToast.getTextOfLatestToast());
        assertEquals("员工张", CompanyMoneyTest.company("13900000004").get("COMPANY_MAN_NAME"));
    }

    // J85, J86
    @Test
    public void dealerCreatesAnEventThatIsListed() {
        Device d = Staff.login("13900000002").open("CompanyJXSEvevtAddActivity");
        d.type("et_n_name", "端午品鉴会").type("tv_n_time", "2027-06-10").type("et_n_nr", "粽子试吃").tap("btn_ok");
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        d.open("CompanyJXSEventListActivity");
        // The new event is listed first, ahead of the existing one.
        assertTrue(d.texts(), d.texts().startsWith("活动列表\n端午品鉴会\n2027-06-10\n会员答谢会"));
    }

    // J85: name and date are required
    @Test
    public void eventNeedsANameAndADate() {
        Device d = Staff.login("13900000002").open("CompanyJXSEvevtAddActivity");
        // Both refusals below must leave the event table at this size.
        int before = ShopServer.db().table("CORE_EVENT").size();
        d.tap("btn_ok");
        assertEquals("请输入事件名称", ShadowToast.getTextOfLatestToast());
        d.type("et_n_name", "端午品鉴会").tap("btn_ok");
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShopServer.db().table("CORE_EVENT").size());
    }

    // J86: the members of an event, searched by name
    @Test
    public void eventMembersAreSearchedByName() {
        // Tapping an event's name opens its member list.
        Device d = Staff.login("13900000002").open("CompanyJXSEventListActivity").tap("养生讲座");
        assertEquals("已邀约", text(d, "tv_n_sjzt"));
        assertEquals("已签到", text(d, "tv_n_sjzt#2"));
        assertTrue(d.texts().contains("老周"));
        d.type("et_select", "小丽");
        // The member search also runs on the field's enter action.
        d.enter("et_select");
        assertEquals("小丽", text(d, "tv_n_name"));
        assertEquals("员工张", text(d, "tv_n_ssyg"));
        assertFalse(d.texts().contains("老周"));
    }

    // J108, J109
    @Test
    public void legacyListsShowSubordinateCompaniesAndUsers() {
        // Logs in as the partner, one level above the dealer.
        Device d = Staff.login("13900000001").open("CompanyLevelActivity", "GradeID=int:2", "GradeName=下级经销商");
        assertEquals("下级经销商", text(d, "tv_title_bar"));
        // Skips the 6 characters of the title and its newline, then reads 34 characters: the
        // dealer's phone (11), a newline, its date (10), a newline and the next phone (11), ending
        // at index 40.
        assertEquals("13900000002\n1990-01-01\n13900000401", d.texts().substring(6, 40));
        d.open("CompanyLevelActivity", "GradeID=int:4", "GradeName=下级员工");
        assertTrue(d.texts().contains("13900000004") && d.texts().contains("13900000404"));
        d.open("CompanyLevelUserActivity", "GradeID=int:4", "GradeName=下级用户");
        assertTrue(d.texts().contains("13800000000") && d.texts().contains("13800000403"));
        // None of the three screens showed a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}

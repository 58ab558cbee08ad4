/*
 * Robolectric tests for an employee's sales log: opening a customer's entries from the customer's
 * row, adding an entry, and the list of today's matters. The add form needs a date from each of
 * two pickers before it submits. A submitted entry appears first in the customer's log, is stored
 * in SALES_LOG under the customer's code and Staff.EMPLOYEE, and joins the end of today's matters.
 */
package com.alvanix.fulufangshop.company;

import static com.alvanix.fulufangshop.TestSupport.screen;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stub.device.Device;
import stub.server.ShopServer;

/** J89 a customer's sales log, J90 adding an entry, J91 today's matters. */
@RunWith(RobolectricTestRunner.class)
public class CompanyStaffSalesLogTest {

    @Test
    public void salesLogOfACustomerOpensFromTheirRow() {
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyYGEmployeesActivity");
        d.tap("销售日志");
        assertEquals("CompanyEmployeesXSRZActivity", screen(d));
        // 小明's entries only, not the other customers'
        assertEquals(Arrays.asList("送货上门", "上门拜访，介绍保健茶"), Staff.texts(d, "tv_n_sx"));
        assertEquals("2026-11-18", Staff.texts(d, "tv_n_time").get(0));
        assertEquals("回访使用效果", Staff.texts(d, "tv_n_xc_nr").get(0));
    }

    @Test
    public void addingAnEntryNeedsBothDatesThenShowsInTheLogAndTodaysMatters() {
        // The extra opens the log of customer 13800000303.
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyEmployeesXSRZActivity", "MEMBER_CODE=13800000303");
        d.tap("添加");
        d.type("tv_n_sx", "介绍新品");
        d.tap("提交");
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        d.tap("rel_time");
        // button1 is the positive button of the date dialog, which accepts the date shown
        // unchanged.
        d.tap("button1");
        d.tap("提交");
        // With only the first date set, submitting still fails with the same toast.
        assertEquals("the next date is still missing", "CompanyEmployeesXSRZAddActivity", screen(d));
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        d.tap("rel_xc_time");
        d.tap("button1");
        d.type("et_n_xc_nr", "再次回访");
        d.tap("提交");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("CompanyEmployeesXSRZActivity", screen(d));
        // Both pickers were accepted unchanged, so the entry should carry today's date, formatted
        // here with the same pattern.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, Staff.texts(d, "tv_n_time").get(0));
        assertEquals("介绍新品", Staff.texts(d, "tv_n_sx").get(0));
        Map<String, Object> row = ShopServer.db().find("SALES_LOG", "SALES_LOG_CONTENT_A", "介绍新品");
        assertEquals("13800000303", row.get("MEMBER_CODE"));
        // The entry is stored under the employee's code as COMPANY_CODE.
        assertEquals(Staff.EMPLOYEE, row.get("COMPANY_CODE"));

        d.open("CompanyEmployeesXSRZDayActivity");
        List<String> matters = Staff.texts(d, "tv_n_xc_nr");
        // The new entry comes last among today's matters, after the three seeded ones.
        assertEquals(Arrays.asList("送试用装", "邀请参加健康讲座", "介绍会员活动", "再次回访"), matters);
    }
}

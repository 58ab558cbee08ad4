/*
 * Robolectric tests for an employee's order screens: filling in an order-log entry, browsing
 * unpaid customers and their orders, cancelling an order behind a confirmation dialog, and
 * collecting payment in cash or online. Each test logs in through Staff.login(Staff.EMPLOYEE) and
 * opens a screen by class name with optional extras. It checks toasts, the lists that Staff.texts
 * reads, and order rows in ShopServer.db(). Online payment is answered by setting WXPay's test
 * result before the WeChat button in the pay menu is clicked.
 */
package com.alvanix.fulufangshop.company;

import static com.alvanix.fulufangshop.TestSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.PopupWindow;

import com.alvanix.fulufangshop.R;
import com.tsy.sdk.pay.weixin.WXPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import stub.device.Device;
import stub.server.ShopServer;

/** J92/J93 the order log, J94/J95 unpaid customers and their orders, J96 collecting payment, J97 cash-paid orders. */
@RunWith(RobolectricTestRunner.class)
public class CompanyStaffOrdersTest {

    @Test
    public void orderLogEntryIsFilledInAndSubmitted() {
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyYGOrderLogActivity");
        // Five log entries are listed. "编辑" opens the first one, whose row is ORDER_CODE
        // DD20260306.
        assertEquals(5, Staff.texts(d, "tv_n_code").size());
        d.tap("编辑");
        d.type("et_n_fuwu", "送货上门");
        d.type("et_n_zhuanjie", "小红");
        d.type("et_n_tel", "13800000002");
        d.type("et_n_bz", "已回访");
        d.tap("提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> log = ShopServer.db().find("BUSINESS_COMMODITY_ORDER_LOG", "ORDER_CODE", "DD20260306");
        assertEquals("小红", log.get("ORDER_ZJ"));
        assertEquals("已回访", log.get("ORDER_BZ"));
        assertEquals("CompanyYGOrderLogActivity", screen(d));
    }

    @Test
    public void orderLogOfAnUnknownOrderIsRefusedAndTheFormStays() {
        // No order has the code DD0000, so the server refuses the entry, and the typed text must
        // survive the refusal.
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyYGOrderLogInfoActivity", "ORDER_CODE=DD0000");
        d.type("et_n_fuwu", "送货上门");
        d.tap("提交");
        assertEquals("订单记录不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("送货上门", Staff.texts(d, "et_n_fuwu").get(0));
    }

    @Test
    public void unpaidCustomersLeadToTheirOrdersAndAnOrderIsCancelledOnlyWhenConfirmed() {
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyYGDZFDDActivity");
        assertEquals("1070.5", Staff.texts(d, "tv_price").get(0));
        assertEquals(Arrays.asList("周阿姨", "李大爷", "赵先生", "孙女士"), Staff.texts(d, "tv_n_name"));
        d.tap("周阿姨");
        // The customer's two unpaid orders are listed, DD20260302 first.
        assertEquals(Arrays.asList("DD20260302", "DD20260301"), Staff.texts(d, "tv_n_code"));

        d.tap("取消订单");
        // Choosing "取消" in the dialog dismisses it without cancelling, so both orders stay.
        d.tap("取消");
        assertEquals(2, Staff.texts(d, "tv_n_code").size());
        d.tap("取消订单");
        d.tap("确认");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("DD20260301"), Staff.texts(d, "tv_n_code"));
        // A confirmed cancel deletes the order row from the server, not just from the list.
        assertNull(ShopServer.db().find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", "DD20260302"));

        d.back();
        // Going back shows the customer's remaining owed amount, which is the 198.0 of the order
        // still listed.
        assertEquals("198.0", Staff.texts(d, "tv_n_qkje").get(0));
    }

    @Test
    public void cancelAfterAPushListsTheRemainingOrdersOnce() {
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyYGYHDZFDDActivity", "MEMBER_ID=int:301");
        // A page is pushed first, so the reload after the cancel must replace the rows already
        // shown and not append to them. Exactly one order remains.
        Staff.pushUp(d);
        d.tap("取消订单");
        d.tap("确认");
        assertEquals(Arrays.asList("DD20260301"), Staff.texts(d, "tv_n_code"));
    }

    @Test
    public void cashCollectedPaysTheOrderAndShowsAmongCashOrders() {
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyYGXJZFActivity");
        // The cash-order count is taken before paying, so the later check only needs it to grow by
        // one.
        int cashOrders = Staff.texts(d, "tv_n_code").size();
        d.open("CompanyYGYHDZFDDActivity", "MEMBER_ID=int:301");
        d.tap("DD20260301");
        // The amount field's hint shows the full order amount.
        assertEquals("198.0", ((EditText) d.find("et_price")).getHint().toString());
        d.tap("现金支付");
        d.tap("继续支付");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("DD20260302"), Staff.texts(d, "tv_n_code"));
        // Paying in cash sets the order's status to "1200", and it leaves this customer's unpaid
        // list.
        assertEquals("1200", ShopServer.db().find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", "DD20260301").get("ORDER_ZT"));

        d.open("CompanyYGXJZFActivity");
        assertEquals(cashOrders + 1, Staff.texts(d, "tv_n_code").size());
        // The newly paid order is listed first among cash orders.
        assertEquals("DD20260301", Staff.texts(d, "tv_n_code").get(0));
        assertEquals("待收款", Staff.texts(d, "tv_n_dd_zt").get(0));
        assertEquals("198.0", Staff.texts(d, "tv_n_dd_price").get(0));
    }

    @Test
    public void onlineAmountMustStayWithinTheOrderAmount() {
        Device d = Staff.login(Staff.EMPLOYEE).open("CompanyYGYHDZFDDActivity", "MEMBER_ID=int:301");
        d.tap("DD20260301");
        // 500 is above the 198.0 order amount. 0.05 and "." below get the same refusal.
        d.type("et_price", "500");
        d.tap("在线支付");
        assertEquals("输入金额超限", ShadowToast.getTextOfLatestToast());
        d.type("et_price", "0.05");
        d.tap("在线支付");
        assertEquals("输入金额超限", ShadowToast.getTextOfLatestToast());
        d.type("et_price", ".");
        d.tap("在线支付");
        assertEquals("输入金额超限", ShadowToast.getTextOfLatestToast());

        d.type("et_price", "100");
        d.tap("在线支付");
        d.tap("继续支付");
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The result is set before the click so that the WeChat payment reports success. settle
        // then lets that result reach the screen.
        WXPay.setTestResult(WXPay.RESULT_SUCCESS);
        menu.getContentView().findViewById(R.id.btn_pay_pop_wx).performClick();
        d.settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}

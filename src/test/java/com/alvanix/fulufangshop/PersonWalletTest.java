package com.alvanix.fulufangshop;

import static com.alvanix.fulufangshop.TestSupport.screen;
import static com.alvanix.fulufangshop.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import stub.device.Device;
import stub.server.Db;
import stub.server.ShopServer;

/** Member wallet: balance, recharge with its records, withdrawal with its records, the bill. */
@RunWith(RobolectricTestRunner.class)
public class PersonWalletTest {

    /** A device with the seeded member 13800000000 logged in, as the login screen leaves it. */
    static Device login() {
        // Same session the login screen leaves. settle() lets the member info request finish.
        Device d = new Device();
        LocalUser.getPersonInfo(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        d.settle();
        return d;
    }

    static Map<String, Object> member() {
        // withdrawalChecksAmountAndBank changes the balance through this map, so it must be the
        // server's live row.
        return ShopServer.db().find("MEMBER", "MEMBER_CODE", "13800000000");
    }

    private static Map<String, Object> last(String table) {
        // The newest row is the last one. An empty table throws here.
        List<Map<String, Object>> rows = ShopServer.db().table(table);
        return rows.get(rows.size() - 1);
    }

    /** Types the amount, submits, and answers the pay menu with the given button. */
    private static void recharge(Device d, String amount, int payButton) {
        d.type("et_price", amount).tap("btn_ok");
        // Asserting the menu is showing makes an amount refused before the menu fail here.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(payButton).performClick();
        d.settle();
    }

    /** What Alipay's server does after a paid order: it posts the notice to the notify address the app signed. */
    private static void alipayNotifies(String orderCode) throws Exception {
        // Posts to the notify address on the stub server, as Alipay's server would after payment.
        HttpURLConnection http = (HttpURLConnection) new java.net.URL(URL.notify11_url).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("out_trade_no=" + orderCode + "&trade_status=TRADE_SUCCESS&total_amount=0.01&trade_no=2026A1")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // A 200 means the server took the notice.
        assertEquals(200, http.getResponseCode());
    }

    // J43, J44: the paid recharge is credited, and the wallet shows the new balance when it comes back
    @Test
    public void rechargePaidByAlipayRaisesTheWalletBalance() throws Exception {
        Device d = login().open("PersonQBActivity");
        // The seeded balance is 1000.
        assertEquals("1000.0", text(d, "tv_price"));
        d.tap("btn_cz");
        // Set before paying, so the Alipay call returns success without a real payment.
        Alipay.setTestResult(Alipay.RESULT_SUCCESS);
        recharge(d, "200", R.id.btn_pay_pop_zfb);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        alipayNotifies(String.valueOf(last("RECHARGE_ORDER").get("ORDER_CODE")));
        // Reopening reloads the balance: 1000 + 200 = 1200.0.
        d.open("PersonQBActivity");
        assertEquals("1200.0", text(d, "tv_price"));
    }

    // J44: a cancelled WeChat payment leaves the order unpaid and the balance as it was
    @Test
    public void cancelledRechargeIsNotCredited() {
        Device d = login().open("PersonCZActivity");
        recharge(d, "50", R.id.btn_pay_pop_wx);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // "1000" is the unpaid state the new order keeps.
        assertEquals("1000", last("RECHARGE_ORDER").get("ORDER_ZT"));
        assertEquals(1000.0, Db.dbl(member(), "MEMBER_JE"), 0.001);
    }

    // J44: an empty amount, one below 1 yuan (the harmless mistake) and one that is no number order nothing
    @Test
    public void rechargeAmountMustBeAtLeastOneYuan() {
        Device d = login().open("PersonCZActivity");
        d.tap("btn_ok");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        d.type("et_price", "0.5").tap("btn_ok");
        assertEquals("您输入的金额错误或小于1元，请重新输入", ShadowToast.getTextOfLatestToast());
        // "." is not empty but is no number, and gets the same refusal as 0.5.
        d.type("et_price", ".").tap("btn_ok");
        assertEquals("您输入的金额错误或小于1元，请重新输入", ShadowToast.getTextOfLatestToast());
        // No unpaid order exists, so none of the three amounts created one.
        assertTrue(ShopServer.db().where("RECHARGE_ORDER", "ORDER_ZT", "1000").isEmpty());
    }

    // J45
    @Test
    public void rechargeRecordsListThePaymentsNewestFirst() {
        Device d = login().open("PersonCZActivity").tap("btn_czjl");
        assertEquals("PersonCZJLActivity", screen(d));
        // Newest first: 300.0 is the first row and 200.0 the fourth.
        assertEquals("300.0", text(d, "tv_price"));
        assertEquals("2026-12-01", text(d, "tv_time"));
        assertEquals("200.0", text(d, "tv_price#4"));
    }

    // J46, J47, J48: the amount leaves the balance, the request is listed under review, the bill shows it
    @Test
    public void withdrawalIsListedAndBilled() {
        Device d = login().open("PersonTXActivity");
        assertEquals("小明", text(d, "et_name"));
        d.type("et_price", "120").type("et_khh", "建设银行").type("et_yhk", "6217000000000001").tap("btn_ok");
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // The amount leaves the balance as soon as the request is made: 1000 - 120 = 880.
        assertEquals(880.0, Db.dbl(member(), "MEMBER_JE"), 0.001);
        d.open("PersonTXActivity").tap("tv_right");
        assertEquals("PersonTXJLActivity", screen(d));
        assertEquals("120.0", text(d, "tv_price"));
        assertEquals("审核中", text(d, "tv_zt"));
        assertEquals("银行卡号与姓名不符", text(d, "tv_err"));
        d.open("PersonZDActivity");
        assertEquals("余额提现", text(d, "tv_ms"));
        // The bill shows the withdrawal as negative and a recharge as positive.
        assertEquals("-120.0", text(d, "tv_price"));
        assertEquals("+300.0", text(d, "tv_price#3"));
    }

    // J46: more than the shown balance, no number, or an empty bank, sends nothing; the server refuses more than the real balance
    @Test
    public void withdrawalChecksAmountAndBank() {
        Device d = login().open("PersonTXActivity");
        // 1000.5 is just over the 1000 shown, so the screen refuses it.
        d.type("et_price", "1000.5").type("et_khh", "建设银行").type("et_yhk", "6217000000000001").tap("btn_ok");
        assertEquals("您申请的金额大于余额，请重新输入", ShadowToast.getTextOfLatestToast());
        d.type("et_price", ".").tap("btn_ok");
        assertEquals("请输入申请提现金额", ShadowToast.getTextOfLatestToast());
        d.type("et_price", "10").type("et_khh", "").tap("btn_ok");
        assertEquals("请输入开户行", ShadowToast.getTextOfLatestToast());
        // Lowering the server balance to 5 while the screen still shows 1000 lets 10 pass the
        // screen's check. The server then refuses it.
        member().put("MEMBER_JE", 5.0);
        d.type("et_khh", "建设银行").tap("btn_ok");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("PersonTXActivity", screen(d));
        // Only the four seeded withdrawals remain: no attempt here added one.
        assertEquals(4, ShopServer.db().where("CORE_MONEY_OUT", "MEMBER_CODE", "13800000000").size());
    }
}

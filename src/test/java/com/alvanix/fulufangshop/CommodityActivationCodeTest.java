package com.alvanix.fulufangshop;

import static org.junit.Assert.assertEquals;

import com.tsy.sdk.pay.alipay.Alipay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import stub.device.Device;
import stub.server.ShopServer;

/** J23: an activation-code item's page: a code is bought (paid, then made by the server) and a code is activated. */
@RunWith(RobolectricTestRunner.class)
public class CommodityActivationCodeTest {

    private static Device page() throws Exception {
        Device d = CommodityDevice.device().open("ActivationCodeActivity");
        CommodityDevice.login(d);
        return d.tap("福禄坊会员激活码");
    }

    /** Buying: the order is paid by Alipay; Alipay's notice makes an unused code for the buyer. */
    @Test
    public void buyCodePaidByAlipay() throws Exception {
        Device d = page();
        d.tap("购买激活码");
        Alipay.setTestResult(Alipay.RESULT_SUCCESS);
        d.tap("支付宝支付");
        assertEquals("支付成功", CommodityDevice.toast());
        List<Map<String, Object>> orders = ShopServer.db().table("COMMODITY_CDK_ORDER");
        assertEquals(1, orders.size());
        assertEquals(99.0, (Double) orders.get(0).get("ORDER_JE"), 0.001);
        HttpURLConnection notice = (HttpURLConnection) new URL(com.alvanix.fulufangshop.http.URL.Api_Alipay_Notify8).openConnection();
        notice.setDoOutput(true);
        try (OutputStream out = notice.getOutputStream()) {
            out.write(("out_trade_no=" + orders.get(0).get("ORDER_CODE") + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, notice.getResponseCode());
        assertEquals("1200", orders.get(0).get("ORDER_ZT"));
        List<Map<String, Object>> codes = ShopServer.db().where("COMMODITY_CDK_LIST", "ORDER_CODE", orders.get(0).get("ORDER_CODE"));
        assertEquals(1, codes.size());
        assertEquals("0", codes.get(0).get("COMMODITY_CDK_IS"));
    }

    /** A cancelled payment leaves the order unpaid and makes no code. */
    @Test
    public void cancelledPaymentMakesNoCode() throws Exception {
        Device d = page();
        int before = ShopServer.db().table("COMMODITY_CDK_LIST").size();
        d.tap("购买激活码").tap("支付宝支付");
        assertEquals("支付取消", CommodityDevice.toast());
        assertEquals("1100", ShopServer.db().table("COMMODITY_CDK_ORDER").get(0).get("ORDER_ZT"));
        assertEquals(before, ShopServer.db().table("COMMODITY_CDK_LIST").size());
    }

    /** Activating: an empty code is refused on the phone, an unused code is used up, a used one is refused. */
    @Test
    public void activateCode() throws Exception {
        Device d = page();
        d.tap("激活").tap("确定");
        assertEquals("请输入正确的激活码", CommodityDevice.toast());
        d.type("et_code", "CDK801AAAA").tap("确定");
        assertEquals("激活成功", CommodityDevice.toast());
        Map<String, Object> code = ShopServer.db().find("COMMODITY_CDK_LIST", "COMMODITY_CDK_CODE", "CDK801AAAA");
        assertEquals("1", code.get("COMMODITY_CDK_IS"));
        d.tap("激活").type("et_code", "CDK802BBBB").tap("确定");
        assertEquals("激活码已使用", CommodityDevice.toast());
        d.tap("激活").type("et_code", "NOSUCHCODE").tap("确定");
        assertEquals("激活码不存在", CommodityDevice.toast());
    }
}

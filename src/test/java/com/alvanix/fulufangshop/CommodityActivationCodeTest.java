package com.alvanix.fulufangshop;

import static com.alvanix.fulufangshop.TestSupport.toast;
import static org.junit.Assert.assertEquals;

import com.tsy.sdk.pay.alipay.Alipay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stub.device.Device;
import stub.server.ShopServer;

/** J23: an activation-code item's page: a code is bought (an order, paid) and a code is activated. */
@RunWith(RobolectricTestRunner.class)
public class CommodityActivationCodeTest {

    private static Device page() throws Exception {
        // The item is opened only after logging in, so its page knows the member.
        Device d = CommodityDevice.device().open("ActivationCodeActivity");
        CommodityDevice.login(d);
        return d.tap("福禄坊会员激活码");
    }

    /** Buying: the code order is made and paid by Alipay. */
    @Test
    public void buyCodePaidByAlipay() throws Exception {
        Device d = page();
        d.tap("购买激活码");
        // The result is set before the pay tap; the cancelled-payment test sets none and expects a
        // cancel.
        Alipay.setTestResult(Alipay.RESULT_SUCCESS);
        d.tap("支付宝支付");
        assertEquals("支付成功", toast());
        List<Map<String, Object>> orders = ShopServer.db().table("COMMODITY_CDK_ORDER");
        assertEquals(1, orders.size());
        // One order, at the code's price of 99.0.
        assertEquals(99.0, (Double) orders.get(0).get("ORDER_JE"), 0.001);
    }

    /** A cancelled payment leaves the order unpaid and makes no code. */
    @Test
    public void cancelledPaymentMakesNoCode() throws Exception {
        Device d = page();
        int before = ShopServer.db().table("COMMODITY_CDK_LIST").size();
        d.tap("购买激活码").tap("支付宝支付");
        assertEquals("支付取消", toast());
        // The order stays at status "1100" and no code row is added.
        assertEquals("1100", ShopServer.db().table("COMMODITY_CDK_ORDER").get(0).get("ORDER_ZT"));
        assertEquals(before, ShopServer.db().table("COMMODITY_CDK_LIST").size());
    }

    /** Activating: an empty code is refused on the phone, an unused code is used up, a used one is refused. */
    @Test
    public void activateCode() throws Exception {
        Device d = page();
        // An empty code is refused on the phone before any request.
        d.tap("激活").tap("确定");
        assertEquals("请输入正确的激活码", toast());
        d.type("et_code", "CDK801AAAA").tap("确定");
        assertEquals("激活成功", toast());
        Map<String, Object> code = ShopServer.db().find("COMMODITY_CDK_LIST", "COMMODITY_CDK_CODE", "CDK801AAAA");
        assertEquals("1", code.get("COMMODITY_CDK_IS"));
        // CDK802BBBB is seeded as used already.
        d.tap("激活").type("et_code", "CDK802BBBB").tap("确定");
        assertEquals("激活码已使用", toast());
        d.tap("激活").type("et_code", "NOSUCHCODE").tap("确定");
        assertEquals("激活码不存在", toast());
    }
}

package com.alvanix.fulufangshop;

import static com.alvanix.fulufangshop.TestSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.ConfirmBean;
import com.alvanix.fulufangshop.modle.LocalUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.device.Device;

/** The commodity lists the home page opens (J10-J17): each list, and the rules its items rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommodityListsTest {

    /**
     * Fails unless the checkout holds exactly one row, so a buy-now that adds nothing or adds
     * extra items is caught here, not later.
     */
    private static ConfirmBean.RowsBean confirmed() {
        assertEquals(1, LocalUser.sConfirmBean.getRows().size());
        return LocalUser.sConfirmBean.getRows().get(0);
    }

    /** J10: the running slot's goods are bought now, one unit as a flash-sale order (type 2). */
    @Test
    public void flashSaleOfRunningSlotBuysNow() throws Exception {
        // The login comes before any tap, because a guest's tap is sent to the login screen
        // instead (next test).
        Device d = CommodityDevice.device().open("CommodityMSActivity");
        CommodityDevice.login(d);
        // Ended slots are listed too. The tap on 12:00 picks the running slot, whose goods are
        // then shown.
        assertTrue(d.texts().contains("已结束"));
        d.tap("12:00");
        assertTrue(d.texts().contains("福禄坊即食燕窝"));
        d.tap("立即抢购");
        assertEquals("ConfirmPayActivity", screen(d));
        // One unit of goods 812 as a type 2 order is what the flash-sale buy-now puts in the
        // checkout.
        assertEquals(812, confirmed().getCOMMODITY_ID());
        assertEquals(2, confirmed().getCOMMODITY_TYPE());
        assertEquals(1, confirmed().getORDER_NUM());
    }

    /** A guest's tap goes to the login; a slot not started sells nothing: its button takes no tap (no checkout). */
    @Test
    public void flashSaleLoginGateAndSlotNotStarted() throws Exception {
        Device d = CommodityDevice.device().open("CommodityMSActivity");
        d.tap("福禄坊人参片");
        assertEquals("LoginActivity", screen(d));
        // A fresh device is opened, because the first one is now on the login screen.
        d = CommodityDevice.device().open("CommodityMSActivity");
        CommodityDevice.login(d);
        // The not-started button must leave the screen unchanged: no checkout opens.
        d.tap("20:00").tap("尚未开始");
        assertEquals("CommodityMSActivity", screen(d));
    }

    /** J11: group buys with their team size and state; an item opens its group-buy page. */
    @Test
    public void groupBuysListAndOpen() throws Exception {
        Device d = CommodityDevice.device().open("CommodityTeamActivity");
        String texts = d.texts();
        // One list holds the team size, a joinable group, and ended and not-started groups
        // together.
        assertTrue(texts.contains("3人团") && texts.contains("立即拼团") && texts.contains("已结束") && texts.contains("未开始"));
        d.tap("福禄坊山药粉");
        assertEquals("WebCommodityInfoTeamActivity", screen(d));
        // Only the end of the address is checked, so the test does not depend on the stub server's
        // host and port.
        assertTrue(CommodityDevice.web(d).getLastLoadedUrl().endsWith("/html/commodity831.html"));
    }

    /** J12: promotion goods are bought now as a promotion order (type 3); a guest is sent to the login. */
    @Test
    public void promotionBuyNowAndLoginGate() throws Exception {
        Device d = CommodityDevice.device().open("CommodityCXActivity");
        d.tap("iv_car");
        assertEquals("LoginActivity", screen(d));
        d = CommodityDevice.device().open("CommodityCXActivity");
        CommodityDevice.login(d);
        // The second item's cart icon is used, so the bought goods (822) differ from the first
        // item's.
        d.tap("iv_car#2");
        assertEquals("ConfirmPayActivity", screen(d));
        assertEquals(822, confirmed().getCOMMODITY_ID());
        assertEquals(3, confirmed().getCOMMODITY_TYPE());
    }

    /** J13: the Meikang list under the title it is given. */
    @Test
    public void meikangListUnderItsTitle() throws Exception {
        // The list's address and its title both come from the extras, so the screen shows whatever
        // title it is given.
        Device d = CommodityDevice.device().open("HomeCommodityActivity", "Url=" + URL.Api_BusinessCommodity_CommodityList_M, "Title=美康商品");
        String texts = d.texts();
        assertTrue(texts.contains("美康商品") && texts.contains("福禄坊枸杞原浆"));
        // An ordinary goods item being absent shows that only this address's goods are listed.
        assertFalse(texts.contains("福禄坊和田红枣"));
    }

    /** J14: notices newest first; one opens its page in the web screen. */
    @Test
    public void noticeOpensItsPage() throws Exception {
        Device d = CommodityDevice.device().open("GongGaoActivity");
        String texts = d.texts();
        // The order on screen is compared by position in the text dump: the newer notice must come
        // first.
        assertTrue(texts.indexOf("福禄坊冬季养生讲座报名开始") < texts.indexOf("敬老院公益义诊活动"));
        d.tap("敬老院公益义诊活动");
        assertEquals("WebActivity", screen(d));
        assertTrue(CommodityDevice.web(d).getLastLoadedUrl().endsWith("/html/notice802.html"));
    }

    /** J15: shop-code goods; one opens its page carrying its shop code. */
    @Test
    public void shopCodeGoodsOpen() throws Exception {
        Device d = CommodityDevice.device().open("ShopCodeActivity");
        assertTrue(d.texts().contains("福禄坊紫砂茶具"));
        d.tap("福禄坊年货礼盒");
        assertEquals("WebShopCodeActivity", screen(d));
        // The shop code travels as an intent extra of the opened screen.
        assertEquals("FLF841", d.current().getIntent().getExtras().getString("ServerCode"));
    }

    /** J16: points-mall goods priced in points. */
    @Test
    public void pointsMallGoods() throws Exception {
        Device d = CommodityDevice.device().open("ShopJFDHActivity");
        assertTrue(d.texts().contains("300积分"));
        d.tap("福禄坊帆布袋");
        assertEquals("WebShopJFDHActivity", screen(d));
        // The points price is passed as an int extra; 100 is the tapped item's price, not the 300
        // listed above.
        assertEquals(100, d.current().getIntent().getExtras().getInt("COMMODITY_INTEGRAL"));
    }

    /** J17: activation-code goods; one opens its page. */
    @Test
    public void activationCodeGoods() throws Exception {
        Device d = CommodityDevice.device().open("ActivationCodeActivity");
        assertTrue(d.texts().contains("福禄坊体验激活码"));
        d.tap("福禄坊会员激活码");
        assertEquals("WebActivationCodeActivity", screen(d));
        // The price is shown on the activation-code page itself.
        assertTrue(d.texts().contains("￥99.0"));
    }
}

package com.alvanix.fulufangshop;

import static com.alvanix.fulufangshop.TestSupport.screen;
import static com.alvanix.fulufangshop.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.alvanix.fulufangshop.modle.ConfirmBean;
import com.alvanix.fulufangshop.modle.LocalUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.device.Device;
import stub.server.Db;
import stub.server.ShopServer;

/** The goods' detail pages (J18-J22, J24): the page from the row's URL, the bar under it, and the page's calls into the app. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailTest {

    /**
     * Exactly one line must be in the checkout bean; it is returned.
     */
    private static ConfirmBean.RowsBean confirmed() {
        assertEquals(1, LocalUser.sConfirmBean.getRows().size());
        return LocalUser.sConfirmBean.getRows().get(0);
    }

    /** J18: a goods page with its price; the page learns who is logged in; buy now checks out one unit, and the cart takes it. A guest is sent to the login. */
    @Test
    public void detailBuyNowAndCart() throws Exception {
        // A guest tapping buy now lands on the login; a fresh device, logged in, then repeats the
        // search.
        Device d = CommodityDevice.device().open("CommoditySearchActivity");
        d.type("edit", "枸杞").tap("搜索").tap("福禄坊枸杞原浆").tap("立即购买");
        assertEquals("LoginActivity", screen(d));
        d = CommodityDevice.device().open("CommoditySearchActivity");
        CommodityDevice.login(d);
        d.type("edit", "枸杞").tap("搜索").tap("福禄坊枸杞原浆");
        assertTrue(d.texts().contains("88.0"));
        // getUserData answers with JSON naming the member's id and a true result.
        String user = (String) CommodityDevice.js(d, "ClientUser", "getUserData");
        assertTrue(user, user.contains("\"userId\":\"1\"") && user.contains("\"result\":\"true\""));
        d.tap("加入购物车");
        assertEquals("已加入购物车", toast());
        d.tap("立即购买");
        assertEquals("ConfirmPayActivity", screen(d));
        assertEquals(801, confirmed().getCOMMODITY_ID());
        // Plain buy now is type 1; the flash sale below is 2 and the group buy 4.
        assertEquals(1, confirmed().getCOMMODITY_TYPE());
    }

    /** J19: a flash-sale page buys now at the sale price as a flash-sale order. */
    @Test
    public void flashSaleDetailBuysNow() throws Exception {
        Device d = CommodityDevice.device().open("CommodityMSActivity");
        CommodityDevice.login(d);
        d.tap("12:00").tap("福禄坊阿胶糕");
        assertEquals("WebCommodityInfoMSActivity", screen(d));
        d.tap("立即购买");
        assertEquals("ConfirmPayActivity", screen(d));
        assertEquals(813, confirmed().getCOMMODITY_ID());
        assertEquals(59.0, confirmed().getCOMMODITY_MONEY_PT1(), 0.001);
        assertEquals(2, confirmed().getCOMMODITY_TYPE());
    }

    /** J20: a running group buy starts a team (-1) from its bar, or joins the team the page names. */
    @Test
    public void groupBuyStartsOrJoinsTeam() throws Exception {
        Device d = CommodityDevice.device().open("CommodityTeamActivity");
        CommodityDevice.login(d);
        d.tap("福禄坊山药粉").tap("发起拼团");
        assertEquals("ConfirmPayActivity", screen(d));
        // Team id -1 starts a new team; joining from the page passes the team the page names,
        // "801".
        assertEquals("-1", confirmed().getCORETEAMID());
        assertEquals(49.0, confirmed().getCOMMODITY_MONEY_PT1(), 0.001);
        d = CommodityDevice.device().open("CommodityTeamActivity");
        CommodityDevice.login(d);
        // link follows a link inside the web page rather than a native button.
        d.tap("福禄坊山药粉").link("参团（还差2人）");
        assertEquals("ConfirmPayActivity", screen(d));
        assertEquals("801", confirmed().getCORETEAMID());
        assertEquals(4, confirmed().getCOMMODITY_TYPE());
    }

    /** J20: the group-buy item bought alone is ordered at its original price, with no team. */
    @Test
    public void groupBuyItemBoughtAloneAtItsOriginalPrice() throws Exception {
        Device d = CommodityDevice.device().open("CommodityTeamActivity");
        CommodityDevice.login(d);
        d.tap("福禄坊山药粉").tap("单独购买").tap("立即购买").tap("继续支付");
        java.util.Map<String, Object> order = ShopServer.db().find("BUSINESS_COMMODITY_ORDER", "COMMODITY_ID", 831);
        assertEquals(69.0, Db.dbl(order, "ORDER_JE"), 0.001);
        // Bought alone: the original 69.0 instead of the group's 49.0, and an empty team id.
        assertEquals("", order.get("CORE_TEAM_ID"));
    }

    /** An ended group buy (opened after a running one was closed): its buttons do nothing, and joining from the page is refused. */
    @Test
    public void endedGroupBuyRefusesToJoin() throws Exception {
        Device d = CommodityDevice.device().open("CommodityTeamActivity");
        CommodityDevice.login(d);
        // The running group item is opened and closed first, then the ended one is opened.
        d.tap("福禄坊山药粉").tap("iv_back").tap("福禄坊葛根粉").tap("单独购买");
        assertEquals("WebCommodityInfoTeamActivity", screen(d));
        // Calls GoToTeam.open as the page would; it is refused with a toast and the screen stays.
        CommodityDevice.js(d, "GoToTeam", "open", "801");
        assertEquals("活动已结束，不能参加", toast());
        assertEquals("WebCommodityInfoTeamActivity", screen(d));
    }

    /** J21: a wrong shop code is refused; the item's code leads to the shop-code checkout. */
    @Test
    public void shopCodeCheckedBeforeCheckout() throws Exception {
        Device d = CommodityDevice.device().open("ShopCodeActivity");
        CommodityDevice.login(d);
        // A wrong code keeps the shop-code page.
        d.tap("福禄坊年货礼盒").tap("立即购买").type("et_code", "000000").tap("确定");
        assertEquals("请输入正确的购物码", toast());
        assertEquals("WebShopCodeActivity", screen(d));
        d.type("et_code", "FLF841").tap("确定");
        assertEquals("ConfirmPayShopCodeActivity", screen(d));
        assertEquals(841, confirmed().getCOMMODITY_ID());
    }

    /** J22: a points item goes on to the points checkout with its points; a guest is sent to the login. */
    @Test
    public void pointsItemGoesToPointsCheckout() throws Exception {
        Device d = CommodityDevice.device().open("ShopJFDHActivity");
        d.tap("福禄坊保温杯").tap("立即兑换");
        assertEquals("LoginActivity", screen(d));
        d = CommodityDevice.device().open("ShopJFDHActivity");
        CommodityDevice.login(d);
        d.tap("福禄坊保温杯");
        // The price is shown in points, with no yuan sign.
        assertTrue(d.texts().contains("300积分"));
        assertFalse("points are not yuan", d.texts().contains("￥"));
        d.tap("立即兑换");
        assertEquals("ConfirmPayShopJFDHActivity", screen(d));
        // Points and item id reach the checkout as intent extras.
        assertEquals(300, d.current().getIntent().getExtras().getInt("COMMODITY_INTEGRAL"));
        assertEquals(861, d.current().getIntent().getExtras().getInt("CommodityID"));
    }

    /** J24: the page opens the goods' reviews (two members wrote), newest first; a photo needs the storage permission to be previewed. */
    @Test
    public void reviewsFromThePageAndPhotoPreview() throws Exception {
        Device d = CommodityDevice.device();
        // Two reviews of item 801 by members 2 and 3, the second dated later; the first has two
        // photos.
        ShopServer.db().insert("ORDER_COMMENT", "COMMENT_ID", Db.row("ORDER_CODE", "D801", "COMMENT_NR", "枸杞原浆味道很正",
                "COMMENT_IMG", "/upload/comment801a.png,/upload/comment801b.png", "MEMBER_ID", 2, "COMMODITY_ID", 801,
                "COMMENT_DATE", "2026-11-02 10:00:00", "DELETE_ZT", "0"));
        ShopServer.db().insert("ORDER_COMMENT", "COMMENT_ID", Db.row("ORDER_CODE", "D802", "COMMENT_NR", "第二次买了",
                "COMMENT_IMG", "", "MEMBER_ID", 3, "COMMODITY_ID", 801, "COMMENT_DATE", "2026-11-20 18:30:00", "DELETE_ZT", "0"));
        d.open("CommoditySearchActivity");
        d.type("edit", "枸杞").tap("搜索").tap("福禄坊枸杞原浆");
        d.link("查看评价");
        assertEquals("CommodityCommentsActivity", screen(d));
        String texts = d.texts();
        // The later-dated review's author must appear first.
        assertTrue(texts.indexOf("小刚") >= 0 && texts.indexOf("小刚") < texts.indexOf("小红"));
        ((ViewGroup) d.find("npl_item_moment_photos")).getChildAt(1).performClick();
        // The denied answer is fed in directly with request code 1 and gives the refusal toast.
        d.current().onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您拒绝了「图片预览」所需要的相关权限!", toast());
        // With the permission granted, the same tap opens the preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ViewGroup) d.find("npl_item_moment_photos")).getChildAt(1).performClick();
        // settle lets the preview screen start before it is checked.
        d.settle();
        assertEquals("BGAPhotoPreviewActivity", screen(d));
    }
}

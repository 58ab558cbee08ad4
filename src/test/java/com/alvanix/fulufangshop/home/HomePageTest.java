/*
 * Launches the app at the home page as a guest, as member 1, or on a bare Device after editing
 * seeded COMMODITY or ZB_DIRECT rows so the launch loads the changed data. Checks read the section
 * lists' row texts, the banner pager's page count, the visibility of an emptied section and the
 * screens and extras that taps open.
 */
package com.alvanix.fulufangshop.home;

import static com.alvanix.fulufangshop.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.TabHostActivity;
import com.alvanix.fulufangshop.view.CarActivity;
import com.alvanix.fulufangshop.view.LoginActivity;
import com.alvanix.fulufangshop.view.WebCommodityInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.device.Device;
import stub.server.Db;
import stub.server.ShopServer;

/** J06: the home page's sections, its "more" links and the cart icon's login check. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void sectionsShowGoodsAndAnItemOpensItsDetail() {
        Device d = HomeTestSupport.guest();
        // three banners, one page each
        ViewPager banner = (ViewPager) ((ViewGroup) d.find("banner")).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        View ranking = d.find("rv_xsph");
        // best sellers first: rice (300 sold) before ginseng (120)
        String rows = HomeTestSupport.texts(ranking);
        assertTrue(rows, rows.indexOf("五常稻花香大米 5kg") < rows.indexOf("长白山人参礼盒"));
        // Takes the name of the first goods with a seckill slot (COMMODITY_TIME_ID above 0) from
        // the server, so the check follows the seed rather than a fixed name.
        Object seckill = ShopServer.db().where("COMMODITY", row -> Db.dbl(row, "COMMODITY_TIME_ID") > 0).get(0).get("COMMODITY_NAME");
        assertTrue(HomeTestSupport.texts(d.find("rv_xsqg")).contains(String.valueOf(seckill)));
        d.tap("长白山人参礼盒");
        assertTrue(d.current() instanceof WebCommodityInfoActivity);
        assertEquals(1001, d.current().getIntent().getIntExtra("CommodityID", 0));
        // The detail screen gets both the id and a page URL built from it.
        assertTrue(d.current().getIntent().getStringExtra("url").endsWith("/html/commodity1001.html"));
    }

    @Test
    public void sectionWithoutGoodsIsHiddenAndMoreOpensCategories() {
        // A Device not launched yet, so the server edits land before the home page loads.
        Device d = new Device();
        // every seckill goods leaves its slot
        for (java.util.Map<String, Object> row : ShopServer.db().where("COMMODITY", row -> Db.dbl(row, "COMMODITY_TIME_ID") > 0)) {
            row.put("COMMODITY_TIME_ID", 0L);
        }
        d.launch();
        // With no seckill goods the whole section is GONE, not shown empty.
        assertEquals(View.GONE, d.current().findViewById(R.id.ll_list_xsqg).getVisibility());
        // The more link stays inside TabHostActivity and switches to the category chips.
        d.tap("tv_zxsp_gd");
        assertTrue(d.texts().contains("美容护肤"));
        assertTrue(d.current() instanceof TabHostActivity);
    }

    @Test
    public void closedLiveStreamIsNotEntered() {
        Device d = new Device();
        // the seeded live rooms are all closed
        for (java.util.Map<String, Object> room : ShopServer.db().table("ZB_DIRECT")) {
            room.put("DIRECT_OPEN", 0L);
        }
        d.launch();
        android.view.ViewGroup live = (android.view.ViewGroup) d.find("rv_spzb");
        // Taps the first room's clickable area; settle lets the room check answer before the toast
        // is read.
        live.getChildAt(0).findViewById(R.id.ll_click).performClick();
        d.settle();
        assertEquals("当前直播未开启，不能进入", toast());
        assertTrue(d.current() instanceof TabHostActivity);
    }

    @Test
    public void cartIconAsksAGuestToLogIn() {
        Device d = HomeTestSupport.guest();
        d.tap("iv_car");
        assertTrue(d.current() instanceof LoginActivity);
        // The home tab label is no longer on screen, so the login screen has replaced the home
        // page.
        assertFalse(d.texts().contains("首页"));

        d = HomeTestSupport.member();
        d.tap("iv_car");
        assertTrue(d.current() instanceof CarActivity);
    }
}

package com.alvanix.fulufangshop;

import static com.alvanix.fulufangshop.TestSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alvanix.fulufangshop.view.CommoditySearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.device.Device;
import stub.server.ShopServer;

/**
 * J08 search: by keyword, paging past the end, and the cart icon's login gate.
 */
@RunWith(RobolectricTestRunner.class)
public class CommoditySearchTest {

    /** J08: a keyword lists the goods whose names hold it; a result opens its detail page. */
    @Test
    public void searchByNameOpensDetail() throws Exception {
        Device d = CommodityDevice.device().open("CommoditySearchActivity");
        d.type("edit", "蜂蜜").tap("搜索");
        assertTrue(d.texts().contains("福禄坊槐花蜂蜜"));
        assertFalse(d.texts().contains("福禄坊和田红枣"));
        d.tap("福禄坊槐花蜂蜜");
        assertEquals("WebCommodityInfoActivity", screen(d));
        // The detail page is loaded from the local stub server, so the full address includes its
        // port.
        assertEquals("http://127.0.0.1:" + ShopServer.port() + "/html/commodity802.html", CommodityDevice.web(d).getLastLoadedUrl());
        String page = CommodityDevice.page(d);
        // The page carries the comments hook for the same id, 802.
        assertTrue(page.contains("福禄坊槐花蜂蜜") && page.contains("ClientCommodityComments.open('802')"));
    }

    /**
     * An empty keyword lists every goods item; pushing past the last page leaves the list and the page number as they were;
     * a new keyword then lists its own goods only.
     */
    @Test
    public void emptySearchListsAllAndPagingStopsAtTheEnd() throws Exception {
        Device d = CommodityDevice.device().open("CommoditySearchActivity");
        d.tap("搜索");
        // Counts ordinary goods: rows with no kind, or with kind "normal".
        int all = ShopServer.db().where("COMMODITY", row -> !row.containsKey("COMMODITY_KIND")
                || "normal".equals(row.get("COMMODITY_KIND"))).size();
        // Keeps the fixture small enough that all goods sit on page 1, which the empty page 2
        // below relies on.
        assertTrue(all >= 6 && all <= 20);
        // Each item shows "人付款" once, so n items split the text into n+1 pieces; for example, 6
        // items give 7.
        assertEquals(all, d.texts().split("人付款").length - 1);
        CommodityDevice.pushUp(d);
        CommoditySearchActivity screen = (CommoditySearchActivity) d.current();
        // the push asked for page 2 (the footer says so), which was empty: back to page 1
        assertEquals("正在加载...", ((TextView) screen.findViewById(R.id.footer_text_view)).getText().toString());
        assertEquals(1, screen.PAGE);
        assertEquals(all, d.texts().split("人付款").length - 1);
        // A new keyword replaces the list instead of adding to it.
        d.type("edit", "蜂蜜").tap("搜索");
        assertTrue(d.texts().contains("福禄坊槐花蜂蜜"));
        assertFalse(d.texts().contains("福禄坊和田红枣"));
    }

    /** The cart icon of a result is behind the login gate. */
    @Test
    public void cartWhileLoggedOutOpensLogin() throws Exception {
        Device d = CommodityDevice.device().open("CommoditySearchActivity");
        d.type("edit", "红枣").tap("搜索").tap("iv_car");
        assertEquals("LoginActivity", screen(d));
    }
}

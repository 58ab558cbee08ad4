/*
 * Opens the category tab as a guest or as member 1 through HomeTestSupport and reads the list's
 * row texts to check that a category chip narrows the goods and that a tapped row opens the goods
 * detail with its id. The cart test checks the stub server's BUY_BUS table through cartRows, so it
 * asserts what the backend stored: a member's tap adds one unit, and a guest's tap reaches the
 * login screen and stores nothing.
 */
package com.alvanix.fulufangshop.home;

import static com.alvanix.fulufangshop.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.company.Staff;
import com.alvanix.fulufangshop.view.LoginActivity;
import com.alvanix.fulufangshop.view.WebCommodityInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stub.device.Device;
import stub.server.Db;
import stub.server.ShopServer;

/** J07 and J09: goods by category on the category tab, and adding one to the cart from there. */
@RunWith(RobolectricTestRunner.class)
public class HomeCategoryTest {

    /**
     * Returns the BUY_BUS rows of member 1, the member HomeTestSupport.member logs in, for one
     * goods id; an empty list means nothing reached the cart.
     */
    private static List<Map<String, Object>> cartRows(Object commodityId) {
        return ShopServer.db().where("BUY_BUS", row -> Db.eq(row.get("MEMBER_ID"), 1) && Db.eq(row.get("COMMODITY_ID"), commodityId));
    }

    @Test
    public void categoryChipFiltersTheGoods() {
        Device d = HomeTestSupport.guest().tap("分类");
        String all = HomeTestSupport.texts(d.find("rv_list"));
        assertTrue(all, all.contains("长白山人参礼盒") && all.contains("玫瑰精华面膜"));
        // Pushes past the footer to load more before the chip is tapped, so the filter is checked
        // after the list has paged.
        Staff.pushUp(d);
        d.tap("美容护肤");
        String beauty = HomeTestSupport.texts(d.find("rv_list"));
        assertTrue(beauty, beauty.contains("玫瑰精华面膜") && beauty.contains("玻尿酸补水霜"));
        assertFalse(beauty, beauty.contains("长白山人参礼盒"));
        d.tap("玫瑰精华面膜");
        assertTrue(d.current() instanceof WebCommodityInfoActivity);
        // 1003 is the id the detail screen receives as CommodityID, the same goods the cart test
        // adds.
        assertEquals(1003, d.current().getIntent().getIntExtra("CommodityID", 0));
    }

    @Test
    public void cartIconAddsOneForAMemberAndAsksAGuestToLogIn() {
        Device d = HomeTestSupport.member().tap("分类").tap("美容护肤");
        HomeTestSupport.tapInRow(d, "玫瑰精华面膜", R.id.iv_car);
        assertEquals("已加入购物车", toast());
        assertEquals(1, cartRows(1003).size());
        // Db.dbl reads the stored number as a double, hence the cast to long.
        assertEquals(1L, (long) Db.dbl(cartRows(1003).get(0), "ORDER_NUM"));

        d = HomeTestSupport.guest().tap("分类");
        // A different goods, 1004, so this check cannot pick up the member's row for 1003.
        HomeTestSupport.tapInRow(d, "玻尿酸补水霜", R.id.iv_car);
        assertTrue(d.current() instanceof LoginActivity);
        assertTrue(cartRows(1004).isEmpty());
    }
}

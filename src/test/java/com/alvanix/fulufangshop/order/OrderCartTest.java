/*
 * Works member 1's seeded cart through CarActivity, checking each change against the BUY_BUS rows
 * on the stub server and the checked total, and that checkout needs at least one checked row.
 * count reads one row's ORDER_NUM as a long.
 */
package com.alvanix.fulufangshop.order;

import static com.alvanix.fulufangshop.TestSupport.text;
import static com.alvanix.fulufangshop.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.view.CarActivity;
import com.alvanix.fulufangshop.view.CarPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.device.Device;
import stub.server.Db;
import stub.server.ShopServer;

/** J25: the cart. */
@RunWith(RobolectricTestRunner.class)
public class OrderCartTest {

    private static long count(int buyId) {
        return (long) Db.dbl(ShopServer.db().find("BUY_BUS", "BUY_ID", buyId), "ORDER_NUM");
    }

    @Test
    public void cartRowsChangeAndCheckedRowsGoToCheckout() {
        Device d = OrderTestSupport.loggedIn().open("CarActivity");
        assertTrue(d.texts().contains("福禄坊五谷杂粮礼盒"));
        assertTrue(d.texts().contains("长白山人参蜂蜜"));
        d.tap("item_chlid_add");
        // One tap on the add button leaves cart row 701 at 3 on the server.
        assertEquals(3, count(701));
        d.tap("全选");
        assertEquals("236.70", text(d, "tv_all_price"));
        // at 1 the minus button asks before the row goes
        d.tap("item_chlid_close#3").tap("确定");
        assertEquals(null, ShopServer.db().find("BUY_BUS", "BUY_ID", 703));
        // 236.70 - 177.70 = 59.00, the value of row 703 that was removed.
        assertEquals("177.70", text(d, "tv_all_price"));
        d.tap("结算");
        assertTrue(d.current() instanceof CarPayActivity);
        // The two rows left both reach checkout through LocalUser.sCarBean.
        assertEquals(2, LocalUser.sCarBean.getRows().size());
    }

    @Test
    public void nextNeedsACheckedRowAndAnEmptyCartOffersNothing() {
        Device d = OrderTestSupport.loggedIn().open("CarActivity");
        d.tap("结算");
        assertEquals("请选择要结算的商品", toast());
        assertTrue(d.current() instanceof CarActivity);

        d.back();
        // With BUY_BUS cleared the reopened cart is empty, so 全选 checks nothing and the same
        // refusal follows.
        ShopServer.db().table("BUY_BUS").clear();
        d.open("CarActivity");
        d.tap("全选").tap("结算");
        assertEquals("请选择要结算的商品", toast());
        assertTrue(d.current() instanceof CarActivity);
    }
}

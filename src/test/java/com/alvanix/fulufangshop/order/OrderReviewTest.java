/*
 * Opens the review screen for a seeded order code and checks that an empty review is refused. It
 * then submits text and checks the stored comment row, its commodity and the order's new status
 * code.
 */
package com.alvanix.fulufangshop.order;

import static com.alvanix.fulufangshop.TestSupport.toast;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stub.device.Device;
import stub.server.ShopServer;

/** J38 (review screen): reviewing a finished order. */
@RunWith(RobolectricTestRunner.class)
public class OrderReviewTest {

    @Test
    public void finishedOrderGetsItsReview() {
        Device d = OrderTestSupport.loggedIn().open("CommodityCommentsAddActivity", "OrderCode=D202601200701");
        d.tap("提交评价");
        // Nothing has been typed yet, so the submit is refused.
        assertEquals("请输入评价内容", toast());
        d.type("et_nr", "枸杞颗粒饱满，很新鲜").tap("提交评价");
        assertEquals("评价成功", toast());
        // Exactly one comment row is stored, and it is tied to commodity 704.
        List<Map<String, Object>> comments = ShopServer.db().table("ORDER_COMMENT");
        assertEquals(1, comments.size());
        assertEquals(704L, comments.get(0).get("COMMODITY_ID"));
        assertEquals("枸杞颗粒饱满，很新鲜", comments.get(0).get("COMMENT_NR"));
        assertEquals("1500", ShopServer.db().find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", "D202601200701").get("ORDER_ZT"));
    }
}

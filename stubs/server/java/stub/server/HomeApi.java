// Part of the backend stand-in: endpoints of one area (Main tabs: home, category, orders). Its seed rows are in seed/HomeApi.json.
// Tables: INFO_LB (home banners), GRADE (goods categories), COMMODITY (goods; COMMODITY_KIND "normal"/"ms"..., COMMODITY_LINE "M" = the Meikang line,
// COMMODITY_TIME_ID = a seckill slot of CORE_TIME), BUSINESS_COMMODITY_ORDER (+ its goods lines BUSINESS_COMMODITY_ORDER_LIST),
// BUY_BUS (cart rows). Pages /html/lianxi.html (contact us) and /html/fhlb.html (an order's logistics) are in data/html.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {
    private HomeApi() { }

    static void register(ShopServer server) {
        Db db = server.db;

        // Home carousel: the banners in their LB_ORDER.
        server.on("/Api/InfoLb/AppGetList", req -> {
            List<Map<String, Object>> rows = db.where("INFO_LB", row -> !Db.eq(row.get("DELETE_ZT"), "1"));
            rows.sort(Comparator.comparingDouble(row -> Db.dbl(row, "LB_ORDER")));
            return Db.row("success", true, "rows", rows);
        });
        // Latest goods: the ordinary goods, newest first.
        server.on("/Api/BusinessCommodityHot/CommodityList", req -> {
            List<Map<String, Object>> rows = db.where("COMMODITY", HomeApi::ordinary);
            rows.sort(Comparator.comparingDouble((Map<String, Object> row) -> Db.dbl(row, "COMMODITY_ID")).reversed());
            return Db.page(rows, req);
        });
        // Sales ranking: the ordinary goods, best sellers first.
        server.on("/Api/BusinessCommoditySale/CommodityList", req -> {
            List<Map<String, Object>> rows = db.where("COMMODITY", HomeApi::ordinary);
            rows.sort(Comparator.comparingDouble((Map<String, Object> row) -> Db.dbl(row, "COMMODITY_SELL_NUM")).reversed());
            return Db.page(rows, req);
        });
        // The Meikang (beauty) line of goods.
        server.on("/Api/BusinessCommodity/CommodityList_M", req ->
                Db.page(db.where("COMMODITY", row -> ordinary(row) && Db.eq(row.get("COMMODITY_LINE"), "M")), req));
        // Home seckill block: goods of a seckill slot, with the slot's name.
        server.on("/Api/BusinessCommodityMs/CommoditySyList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> goods : db.where("COMMODITY", row -> !Db.eq(row.get("DELETE_ZT"), "1")
                    && Db.dbl(row, "COMMODITY_TIME_ID") > 0 && kind(row, "ms"))) {
                Map<String, Object> row = new LinkedHashMap<>(goods);
                Map<String, Object> slot = db.find("CORE_TIME", "CORE_TIME_ID", goods.get("COMMODITY_TIME_ID"));
                if (slot != null) {
                    row.put("CORE_TIME_NAME", slot.get("CORE_TIME_NAME"));
                }
                rows.add(row);
            }
            return Db.page(rows, req);
        });
        // Goods categories in their GRADE_ORDER.
        server.on("/Api/Grade/AppGetList", req -> {
            List<Map<String, Object>> rows = db.where("GRADE", row -> !Db.eq(row.get("DELETE_ZT"), "1"));
            rows.sort(Comparator.comparingDouble(row -> Db.dbl(row, "GRADE_ORDER")));
            return Db.row("success", true, "rows", rows);
        });

        // A member's orders, newest first; order_zt "" = all, "1400" (completed) also holds the reviewed ones (1500).
        server.on("/Api/BusinessCommodityOrder/AppList", req -> {
            String zt = req.str("order_zt");
            List<Map<String, Object>> rows = db.where("BUSINESS_COMMODITY_ORDER", row -> Db.eq(row.get("MEMBER_ID"), req.str("member_id"))
                    && !Db.eq(row.get("DELETE_ZT"), "1")
                    && (!req.has("order_zt") || Db.eq(row.get("ORDER_ZT"), zt) || "1400".equals(zt) && Db.eq(row.get("ORDER_ZT"), "1500")));
            return Db.page(Db.sortDesc(rows, "ORDER_DATE"), req);
        });
        // Deletes an unpaid order with its goods lines (nothing was taken from the member before paying).
        server.on("/Api/BusinessCommodityOrder/Delete", req -> {
            Map<String, Object> order = db.find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", req.str("order_code"));
            if (order == null) {
                return Db.fail("订单不存在");
            }
            if (!Db.eq(order.get("ORDER_ZT"), "1100")) {
                return Db.fail("只能删除未支付的订单");
            }
            db.delete("BUSINESS_COMMODITY_ORDER_LIST", "ORDER_CODE", order.get("ORDER_CODE"));
            db.delete("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", order.get("ORDER_CODE"));
            return Db.ok();
        });
        // Confirms receipt: a shipped order (1300) is completed (1400).
        server.on("/Api/BusinessCommodityOrder/Over", req -> {
            Map<String, Object> order = db.find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", req.str("order_code"));
            if (order == null) {
                return Db.fail("订单不存在");
            }
            if (!Db.eq(order.get("ORDER_ZT"), "1300")) {
                return Db.fail("订单不是待收货状态");
            }
            order.put("ORDER_ZT", "1400");
            order.put("ORDER_ZT_NAME", "已完成");
            return Db.ok();
        });
        // May this order still be paid: it exists, is unpaid and all its goods are still on sale.
        server.on("/Api/BusinessCommodityOrder/CheckOrder", req -> {
            Map<String, Object> order = db.find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", req.str("order_code"));
            if (order == null || !Db.eq(order.get("ORDER_ZT"), "1100")) {
                return Db.fail("订单不存在或已支付");
            }
            for (Map<String, Object> line : db.where("BUSINESS_COMMODITY_ORDER_LIST", "ORDER_CODE", order.get("ORDER_CODE"))) {
                Map<String, Object> goods = db.find("COMMODITY", "COMMODITY_ID", line.get("COMMODITY_ID"));
                if (goods == null || Db.eq(goods.get("DELETE_ZT"), "1")) {
                    return Db.fail("商品已下架：" + line.get("COMMODITY_NAME"));
                }
            }
            return Db.ok();
        });
        // Buy again: the order's goods go back into the member's cart in the order's counts; answers those cart rows.
        server.on("/Api/BusinessBuyBus/GetBuyList", req -> {
            Map<String, Object> order = db.find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", req.str("order_code"));
            if (order == null) {
                Map<String, Object> fail = Db.fail("订单不存在");
                fail.put("rows", new ArrayList<>());
                return fail;
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> line : db.where("BUSINESS_COMMODITY_ORDER_LIST", "ORDER_CODE", order.get("ORDER_CODE"))) {
                Map<String, Object> goods = db.find("COMMODITY", "COMMODITY_ID", line.get("COMMODITY_ID"));
                if (goods == null || Db.eq(goods.get("DELETE_ZT"), "1")) {
                    continue;
                }
                Map<String, Object> buy = null;
                for (Map<String, Object> cart : db.where("BUY_BUS", "MEMBER_ID", order.get("MEMBER_ID"))) {
                    if (Db.eq(cart.get("COMMODITY_ID"), line.get("COMMODITY_ID"))) {
                        buy = cart;
                    }
                }
                if (buy == null) {
                    buy = db.insert("BUY_BUS", "BUY_ID", Db.row("MEMBER_ID", order.get("MEMBER_ID"),
                            "COMMODITY_ID", line.get("COMMODITY_ID"), "DELETE_ZT", "0"));
                }
                buy.put("ORDER_NUM", (long) Db.dbl(line, "ORDER_NUM"));
                Map<String, Object> row = new LinkedHashMap<>(goods);
                row.putAll(buy);
                row.put("check", true);
                rows.add(row);
            }
            Map<String, Object> answer = Db.page(rows, req);
            answer.put("errorMsg", "");
            return answer;
        });
    }

    /** Goods of that COMMODITY_KIND (rows without a kind count as any kind). */
    private static boolean kind(Map<String, Object> row, String kind) {
        return row.get("COMMODITY_KIND") == null || Db.eq(row.get("COMMODITY_KIND"), kind);
    }

    /** Goods sold at their own price: normal kind, not deleted, not in a seckill slot, not behind a shop code. */
    private static boolean ordinary(Map<String, Object> row) {
        return kind(row, "normal") && !Db.eq(row.get("DELETE_ZT"), "1") && Db.dbl(row, "COMMODITY_TIME_ID") <= 0
                && (row.get("COMMODITY_SHOP_CODE") == null || String.valueOf(row.get("COMMODITY_SHOP_CODE")).isEmpty());
    }
}

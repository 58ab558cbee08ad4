// Part of the backend stand-in: endpoints of one area (Cart, checkout and payment). Its seed rows are in seed/OrderApi.json.
// Tables: BUY_BUS (cart rows), BUSINESS_COMMODITY_ORDER (orders; ORDER_CODE is the key the app uses), BUSINESS_COMMODITY_ORDER_LIST
// (an order's goods lines), COMMODITY_INTEGRAL_ORDER (points-mall orders), ORDER_COMMENT (reviews); goods come from COMMODITY,
// members from MEMBER, delivery addresses from ADDRESS.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderApi {
    private OrderApi() { }

    static final Map<String, String> ORDER_ZT_NAME = Map.of("1100", "待付款", "1120", "代支付", "1200", "待发货",
            "1300", "待收货", "1400", "已完成", "1500", "已评价");

    static void register(ShopServer server) {
        Db db = server.db;

        // The member's cart, each row joined with its goods.
        server.on("/Api/BusinessBuyBus/AppList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> buy : db.where("BUY_BUS", "MEMBER_ID", req.str("member_id"))) {
                Map<String, Object> goods = db.find("COMMODITY", "COMMODITY_ID", buy.get("COMMODITY_ID"));
                if (goods != null) {
                    Map<String, Object> row = new LinkedHashMap<>(goods);
                    row.putAll(buy);
                    rows.add(row);
                }
            }
            Map<String, Object> answer = Db.page(rows, req);
            answer.put("errorMsg", "");
            return answer;
        });
        // Adds goods to the cart, or changes the count of the row already there by ORDER_NUM (the cart sends +1 / -1).
        server.on("/Api/BusinessBuyBus/Add", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", req.str("MEMBER_ID"));
            if (member == null || !req.has("MEMBER_ID")) {
                return Db.fail("请先登录");
            }
            if (db.find("COMMODITY", "COMMODITY_ID", req.str("COMMODITY_ID")) == null) {
                return Db.fail("商品不存在");
            }
            long delta = req.num("ORDER_NUM");
            Map<String, Object> buy = null;
            for (Map<String, Object> row : db.where("BUY_BUS", "MEMBER_ID", member.get("MEMBER_ID"))) {
                if (Db.eq(row.get("COMMODITY_ID"), req.str("COMMODITY_ID"))) {
                    buy = row;
                }
            }
            long count = (buy == null ? 0 : (long) Db.dbl(buy, "ORDER_NUM")) + delta;
            if (delta == 0 || count < 1) {
                return Db.fail("数量不能小于1");
            }
            if (count > 99) {
                return Db.fail("数量不能超过99");
            }
            if (buy == null) {
                db.insert("BUY_BUS", "BUY_ID", Db.row("MEMBER_ID", member.get("MEMBER_ID"),
                        "COMMODITY_ID", Long.parseLong(req.str("COMMODITY_ID")), "ORDER_NUM", count, "DELETE_ZT", "0"));
            } else {
                buy.put("ORDER_NUM", count);
            }
            return Db.ok();
        });
        server.on("/Api/BusinessBuyBus/Delete", req ->
                db.delete("BUY_BUS", "BUY_ID", req.str("buy_id")) ? Db.ok() : Db.fail("购物车中没有这件商品"));

        // An order from the cart (BUY_IDS = cart rows) or from one item (COMMODITY_ID x ORDER_NUM); unpaid (1100).
        // The goods' prices make the total (a group-buy item bought alone: its original price); points (1 point = 1 yuan)
        // and balance are checked here and taken when it is paid.
        server.on("/Api/BusinessCommodityOrder/Add", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", req.str("MEMBER_ID"));
            if (member == null || !req.has("MEMBER_ID")) {
                return Db.fail("请先登录");
            }
            Map<String, Object> address = db.find("ADDRESS", "ADDRESS_ID", req.str("ADDRESS_ID"));
            if (address == null || !(Db.eq(address.get("MEMBER_ID"), member.get("MEMBER_ID"))
                    || Db.eq(address.get("MEMBER_CODE"), member.get("MEMBER_CODE")))) {
                return Db.fail("请选择收货地址");
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            List<String> buyIds = new ArrayList<>();
            if (req.has("BUY_IDS")) {
                for (String id : req.str("BUY_IDS").split(",")) {
                    Map<String, Object> buy = db.find("BUY_BUS", "BUY_ID", id.trim());
                    if (buy == null || !Db.eq(buy.get("MEMBER_ID"), member.get("MEMBER_ID"))) {
                        return Db.fail("购物车中没有这件商品");
                    }
                    lines.add(line(db, buy.get("COMMODITY_ID"), (long) Db.dbl(buy, "ORDER_NUM")));
                    buyIds.add(id.trim());
                }
            } else {
                lines.add(line(db, req.str("COMMODITY_ID"), req.num("ORDER_NUM")));
                // A group-buy item (type 4) bought alone, without a team, costs its original price.
                if (Db.eq(req.str("ORDER_TYPE"), "4") && !req.has("CORE_TEAM_ID")) {
                    lines.get(0).put("COMMODITY_MONEY_PT", lines.get(0).get("COMMODITY_MONEY_YJ"));
                }
            }
            if (lines.isEmpty()) {
                return Db.fail("请选择要结算的商品");
            }
            double gross = 0;
            long num = 0;
            for (Map<String, Object> line : lines) {
                if (line.get("COMMODITY_NAME") == null) {
                    return Db.fail("商品不存在");
                }
                if ((long) line.get("ORDER_NUM") < 1) {
                    return Db.fail("购买数量不能小于1");
                }
                gross += Db.dbl(line, "COMMODITY_MONEY_PT") * (long) line.get("ORDER_NUM");
                num += (long) line.get("ORDER_NUM");
            }
            gross = Db.round(gross);
            long integral = req.num("ORDER_INTEGRAL");
            double balance = Db.round(req.dbl("ORDER_BALANCE"));
            double je = Db.round(req.dbl("ORDER_JE"));
            // The buy-now screen sends the goods' total, the shop-code screen the total less the points.
            if (Math.abs(je - gross) > 0.005 && Math.abs(je - (gross - integral)) > 0.005) {
                return Db.fail("订单金额有误");
            }
            if (integral < 0 || integral > Db.dbl(member, "MEMBER_INTEGRAL")) {
                return Db.fail("积分不足");
            }
            if (balance < 0 || balance > Db.dbl(member, "MEMBER_JE") + 0.005) {
                return Db.fail("余额不足");
            }
            if (integral + balance > gross + 0.005) {
                return Db.fail("抵扣金额超出订单金额");
            }
            String code = "D" + Db.now().replaceAll("\\D", "") + String.format("%04d", db.table("BUSINESS_COMMODITY_ORDER").size() + 1);
            StringBuilder imgs = new StringBuilder();
            for (Map<String, Object> line : lines) {
                line.put("ORDER_CODE", code);
                db.insert("BUSINESS_COMMODITY_ORDER_LIST", "ORDER_LIST_ID", line);
                imgs.append(imgs.length() == 0 ? "" : ",").append(line.get("COMMODITY_IMG"));
            }
            Map<String, Object> order = Db.row("ORDER_CODE", code, "MEMBER_ID", member.get("MEMBER_ID"),
                    "MEMBER_NAME", member.get("MEMBER_NAME"), "ORDER_NAME", req.has("ORDER_NAME") ? req.str("ORDER_NAME") : lines.get(0).get("COMMODITY_NAME"),
                    "ORDER_JE", gross, "ORDER_INTEGRAL", integral, "ORDER_BALANCE", balance, "ORDER_PAY_JE", Db.round(gross - integral - balance),
                    "ORDER_COUNT", lines.size(), "ORDER_NUM", num, "COMMODITY_ID", lines.get(0).get("COMMODITY_ID"),
                    "COMMODITY_IMG", lines.get(0).get("COMMODITY_IMG"), "BUY_IDS", String.join(",", buyIds), "BUY_IMGS", imgs.toString(),
                    "ORDER_TYPE", req.has("ORDER_TYPE") ? req.str("ORDER_TYPE") : "1", "CORE_TEAM_ID", req.has("CORE_TEAM_ID") ? req.str("CORE_TEAM_ID") : "",
                    "ADDRESS_ID", address.get("ADDRESS_ID"), "ADDRESS_NAME", address.get("ADDRESS_NAME"), "ADDRESS_DH", address.get("ADDRESS_DH"),
                    "ADDRESS_DQ", address.get("ADDRESS_DQ"), "ADDRESS_DZ", address.get("ADDRESS_DZ"),
                    "ORDER_DATE", Db.now(), "ORDER_DATE_SHORT", Db.today(), "DELETE_ZT", "0");
            status(order, "1100");
            db.insert("BUSINESS_COMMODITY_ORDER", "ORDER_ID", order);
            for (String id : buyIds) {
                db.delete("BUY_BUS", "BUY_ID", id);
            }
            Map<String, Object> answer = Db.ok();
            answer.put("order_code", code);
            return answer;
        });
        // An order that points and balance pay in full: both are taken from the member and the order is paid (1200).
        server.on("/Api/BusinessCommodityOrder/ZeroPay", req -> {
            Map<String, Object> order = db.find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", req.str("order_code"));
            if (order == null || !Db.eq(order.get("ORDER_ZT"), "1100")) {
                return Db.fail("订单不存在或已支付");
            }
            if (Db.dbl(order, "ORDER_PAY_JE") > 0.005) {
                return Db.fail("订单还需支付" + Db.dbl(order, "ORDER_PAY_JE") + "元");
            }
            return pay(db, order);
        });
        // Asks the member's employee to pay (pay on behalf): 1120, and the member owes the amount left to pay.
        server.on("/Api/BusinessCommodityOrder/ReplacePay", req -> {
            Map<String, Object> order = db.find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", req.str("order_code"));
            if (order == null || !Db.eq(order.get("ORDER_ZT"), "1100")) {
                return Db.fail("订单不存在或已支付");
            }
            Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", order.get("MEMBER_ID"));
            member.put("MEMBER_ARREARS_JE", Db.round(Db.dbl(member, "MEMBER_ARREARS_JE") + Db.dbl(order, "ORDER_PAY_JE")));
            status(order, "1120");
            return Db.ok();
        });
        // WeChat app-pay parameters for an unpaid order (the pay stand-in on the phone decides the outcome).
        server.on("/Api/CoreMoneyIn/PayOrder", req -> {
            Map<String, Object> order = db.find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", req.str("order_code"));
            if (order == null || !Db.eq(order.get("ORDER_ZT"), "1100")) {
                return new LinkedHashMap<>();
            }
            return Db.wxPrepay(order.get("ORDER_CODE"));
        });
        // Alipay's notice that an order was paid.
        server.on("/Alipay/Notify2", req -> {
            Map<String, Object> order = db.find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", req.str("out_trade_no"));
            if (order != null && Db.eq(order.get("ORDER_ZT"), "1100") && Db.alipayPaid(req)) {
                pay(db, order);
            }
            return "success";
        });

        // Points-mall exchange: the goods' points times the count are taken from the member; the order waits for shipping (1200).
        server.on("/Api/CommodityIntegralOrder/Add", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", req.str("MEMBER_ID"));
            if (member == null || !req.has("MEMBER_ID")) {
                return Db.fail("请先登录");
            }
            Map<String, Object> goods = db.find("COMMODITY", "COMMODITY_ID", req.str("COMMODITY_ID"));
            if (goods == null || Db.dbl(goods, "COMMODITY_INTEGRAL") <= 0) {
                return Db.fail("商品不存在");
            }
            Map<String, Object> address = db.find("ADDRESS", "ADDRESS_ID", req.str("ADDRESS_ID"));
            if (address == null) {
                return Db.fail("请选择收货地址");
            }
            long count = req.num("ORDER_COUNT");
            if (count < 1) {
                return Db.fail("兑换数量不能小于1");
            }
            long points = (long) Db.dbl(goods, "COMMODITY_INTEGRAL") * count;
            if (points > Db.dbl(member, "MEMBER_INTEGRAL")) {
                return Db.fail("积分不足");
            }
            member.put("MEMBER_INTEGRAL", (long) Db.dbl(member, "MEMBER_INTEGRAL") - points);
            Map<String, Object> order = Db.row("ORDER_CODE", "J" + Db.now().replaceAll("\\D", "")
                            + String.format("%04d", db.table("COMMODITY_INTEGRAL_ORDER").size() + 1),
                    "MEMBER_ID", member.get("MEMBER_ID"), "COMMODITY_ID", goods.get("COMMODITY_ID"),
                    "COMMODITY_NAME", goods.get("COMMODITY_NAME"), "COMMODITY_IMG", goods.get("COMMODITY_IMG"),
                    "ORDER_COUNT", count, "ORDER_JE", points, "ADDRESS_ID", address.get("ADDRESS_ID"),
                    "ORDER_DATE", Db.now(), "ORDER_DATE_SHORT", Db.today(), "ORDER_ZT", "1200", "ORDER_ZT_NAME", "待发货");
            db.insert("COMMODITY_INTEGRAL_ORDER", "ORDER_ID", order);
            return Db.ok();
        });

        // A review of a finished order (1400): stored for each of its goods; the order becomes reviewed (1500).
        server.on("/Api/OrderComment/Add", req -> {
            Map<String, Object> order = db.find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", req.str("ORDER_CODE"));
            Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", req.str("MEMBER_ID"));
            if (order == null || member == null || !Db.eq(order.get("MEMBER_ID"), member.get("MEMBER_ID"))) {
                return Db.fail("订单不存在");
            }
            if (!Db.eq(order.get("ORDER_ZT"), "1400")) {
                return Db.fail("订单完成后才能评价");
            }
            if (req.str("COMMENT_NR").trim().isEmpty()) {
                return Db.fail("请输入评价内容");
            }
            for (Map<String, Object> line : db.where("BUSINESS_COMMODITY_ORDER_LIST", "ORDER_CODE", order.get("ORDER_CODE"))) {
                db.insert("ORDER_COMMENT", "COMMENT_ID", Db.row("ORDER_CODE", order.get("ORDER_CODE"),
                        "COMMODITY_ID", line.get("COMMODITY_ID"), "MEMBER_ID", member.get("MEMBER_ID"),
                        "MEMBER_CODE", member.get("MEMBER_CODE"), "MEMBER_NC", member.get("MEMBER_NC"), "MEMBER_TX", member.get("MEMBER_TX"),
                        "COMMENT_NR", req.str("COMMENT_NR"), "COMMENT_IMG", req.str("COMMENT_IMG"),
                        "COMMENT_DATE", Db.now(), "COMMENT_DATE_SHORT", Db.today(), "DELETE_ZT", "0"));
            }
            status(order, "1500");
            return Db.ok();
        });
    }

    /** One goods line of an order: the goods' name, image and price now, and the count. */
    private static Map<String, Object> line(Db db, Object commodityId, long count) {
        Map<String, Object> goods = db.find("COMMODITY", "COMMODITY_ID", commodityId);
        Map<String, Object> line = Db.row("COMMODITY_ID", goods == null ? commodityId : goods.get("COMMODITY_ID"), "ORDER_NUM", count);
        if (goods != null) {
            line.put("COMMODITY_NAME", goods.get("COMMODITY_NAME"));
            line.put("COMMODITY_IMG", goods.get("COMMODITY_IMG"));
            line.put("COMMODITY_MONEY_PT", Db.dbl(goods, "COMMODITY_MONEY_PT1"));
            line.put("COMMODITY_MONEY_YJ", Db.dbl(goods, "COMMODITY_MONEY_YJ"));
        }
        return line;
    }

    /** Takes the order's points and balance from its member and marks it paid; fails when the member no longer has them. */
    private static Map<String, Object> pay(Db db, Map<String, Object> order) {
        Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", order.get("MEMBER_ID"));
        long integral = (long) Db.dbl(order, "ORDER_INTEGRAL");
        double balance = Db.dbl(order, "ORDER_BALANCE");
        if (integral > Db.dbl(member, "MEMBER_INTEGRAL")) {
            return Db.fail("积分不足");
        }
        if (balance > Db.dbl(member, "MEMBER_JE") + 0.005) {
            return Db.fail("余额不足");
        }
        member.put("MEMBER_INTEGRAL", (long) Db.dbl(member, "MEMBER_INTEGRAL") - integral);
        member.put("MEMBER_JE", Db.round(Db.dbl(member, "MEMBER_JE") - balance));
        for (Map<String, Object> line : db.where("BUSINESS_COMMODITY_ORDER_LIST", "ORDER_CODE", order.get("ORDER_CODE"))) {
            Map<String, Object> goods = db.find("COMMODITY", "COMMODITY_ID", line.get("COMMODITY_ID"));
            if (goods != null) {
                goods.put("COMMODITY_SELL_NUM", (long) Db.dbl(goods, "COMMODITY_SELL_NUM") + (long) Db.dbl(line, "ORDER_NUM"));
                goods.put("COMMODITY_OVER_NUM", (long) Db.dbl(goods, "COMMODITY_OVER_NUM") + 1);
            }
        }
        status(order, "1200");
        return Db.ok();
    }

    private static void status(Map<String, Object> order, String zt) {
        order.put("ORDER_ZT", zt);
        order.put("ORDER_ZT_NAME", ORDER_ZT_NAME.get(zt));
    }
}

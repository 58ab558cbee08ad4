// Part of the backend stand-in: endpoints of one area (Commodities). Its seed rows are in seed/CommodityApi.json.
// Tables: COMMODITY (all goods; COMMODITY_KIND tells the list: normal, ms = flash sale of the CORE_TIME slot
// COMMODITY_TIME_ID, days = promotion, team = group buy (teams in CORE_TEAM), shop = shop-code goods, cdk = activation-code
// goods, integral = points mall; COMMODITY_LINE "M" marks the Meikang line), CORE_TIME (flash-sale slots), CORE_TEAM,
// INFO_HD (notices), ORDER_COMMENT (reviews; written by the order area), COMMODITY_CDK_ORDER / COMMODITY_CDK_LIST
// (activation codes bought, and the codes; a member's codes are listed by the person area).
// Each goods row names its detail page {root}/html/commodity<ID>.html, which page() makes from the row (and its teams).
package stub.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CommodityApi {
    private static final Pattern PAGE = Pattern.compile("/html/commodity(\\d+)\\.html");

    private CommodityApi() { }

    static void register(ShopServer server) {
        Db db = server.db;
        // Ordinary goods (of no other list) by category (grade_id 0 = all) and name (commodity_name, part of it; empty = all).
        server.on("/Api/BusinessCommodity/CommodityList", req -> Db.page(db.where("COMMODITY", row ->
                (row.get("COMMODITY_KIND") == null ? !Db.eq(row.get("DELETE_ZT"), "1") : kind(row, "normal"))
                        && (req.num("grade_id") == 0 || Db.eq(row.get("GRADE_ID"), req.num("grade_id")))
                        && String.valueOf(row.get("COMMODITY_NAME")).contains(req.str("commodity_name").trim())), req));
        server.on("/Api/BusinessCommodityDays/CommodityList", req -> Db.page(kind(db, "days"), req));
        server.on("/Api/BusinessCommodity/CommodityShopList", req -> Db.page(kind(db, "shop"), req));
        server.on("/Api/BusinessCommodityCdk/CommodityList", req -> Db.page(kind(db, "cdk"), req));
        server.on("/Api/BusinessCommodityIntegral/CommodityList", req -> Db.page(kind(db, "integral"), req));
        // Flash-sale slots in their order, each with its state now: 1000 not started, 1100 on, 1200 ended.
        server.on("/Api/CoreTime/TimeList", req -> {
            List<Map<String, Object>> slots = db.where("CORE_TIME", "DELETE_ZT", "0");
            slots.sort((a, b) -> Double.compare(Db.dbl(a, "CORE_TIME_ORDER"), Db.dbl(b, "CORE_TIME_ORDER")));
            for (Map<String, Object> slot : slots) {
                String zt = state(slot.get("CORE_TIME_DATE_S"), slot.get("CORE_TIME_DATE_E"), "1000", "1100", "1200");
                slot.put("CORE_TIME_ZT", zt);
                slot.put("CORE_TIME_ZT_NAME", zt.equals("1000") ? "即将开始" : zt.equals("1100") ? "抢购中" : "已结束");
            }
            return Db.row("success", true, "rows", slots);
        });
        // The flash-sale goods of one slot.
        server.on("/Api/BusinessCommodityMs/CommodityList", req -> {
            Map<String, Object> slot = db.find("CORE_TIME", "CORE_TIME_ID", req.str("core_time_id"));
            List<Map<String, Object>> goods = db.where("COMMODITY", row -> Db.eq(row.get("COMMODITY_KIND"), "ms")
                    && Db.eq(row.get("COMMODITY_TIME_ID"), req.str("core_time_id")));
            for (Map<String, Object> row : goods) {
                row.put("CORE_TIME_NAME", slot == null ? "" : slot.get("CORE_TIME_NAME"));
            }
            return Db.page(goods, req);
        });
        // Group-buy goods, each with its state now: 1100 not started, 1200 running, 1300 ended.
        server.on("/Api/BusinessCommodityJudege/CommodityList", req -> {
            List<Map<String, Object>> goods = kind(db, "team");
            for (Map<String, Object> row : goods) {
                String zt = state(row.get("COMMODITY_DATE_S"), row.get("COMMODITY_DATE_E"), "1100", "1200", "1300");
                row.put("COMMODITY_ZT", zt);
                row.put("COMMODITY_ZT_NAME", zt.equals("1100") ? "未开始" : zt.equals("1200") ? "立即拼团" : "已结束");
                row.put("COMMODITY_DATE_S_SHORT", String.valueOf(row.get("COMMODITY_DATE_S")).substring(0, 10));
                row.put("COMMODITY_DATE_E_SHORT", String.valueOf(row.get("COMMODITY_DATE_E")).substring(0, 10));
            }
            return Db.page(goods, req);
        });
        // Notices, newest first.
        server.on("/Api/InfoHd/AppList", req -> {
            List<Map<String, Object>> notices = Db.sortDesc(db.where("INFO_HD", "DELETE_ZT", "0"), "NEWS_FB_DATE");
            for (Map<String, Object> row : notices) {
                row.put("NEWS_FB_DATE_SHORT", String.valueOf(row.get("NEWS_FB_DATE")).substring(0, 10));
            }
            return Db.page(notices, req);
        });
        // Reviews of one commodity, newest first, with the reviewer's nickname and picture.
        server.on("/Api/OrderComment/AppList", req -> {
            List<Map<String, Object>> rows = new java.util.ArrayList<>();
            for (Map<String, Object> comment : Db.sortDesc(db.where("ORDER_COMMENT", "COMMODITY_ID", req.str("commodity_id")), "COMMENT_DATE")) {
                Map<String, Object> row = new LinkedHashMap<>(comment);
                Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", comment.get("MEMBER_ID"));
                row.put("MEMBER_CODE", member == null ? "" : member.get("MEMBER_CODE"));
                row.put("MEMBER_NC", member == null ? "" : member.get("MEMBER_NC"));
                row.put("MEMBER_TX", member == null ? "" : member.get("MEMBER_TX"));
                row.put("COMMENT_DATE_SHORT", String.valueOf(comment.get("COMMENT_DATE")).substring(0, 10));
                row.putIfAbsent("COMMENT_IMG", "");
                rows.add(row);
            }
            return Db.page(rows, req);
        });

        // Buying activation codes: an unpaid order (1100) of ORDER_NUM codes of one cdk commodity at its price.
        server.on("/Api/CommodityCdkOrder/Add", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", req.str("MEMBER_ID"));
            Map<String, Object> goods = db.find("COMMODITY", "COMMODITY_ID", req.str("COMMODITY_ID"));
            if (member == null) {
                return Db.fail("请先登录");
            }
            if (goods == null || !Db.eq(goods.get("COMMODITY_KIND"), "cdk")) {
                return Db.fail("商品不存在");
            }
            long num = Math.max(1, req.num("ORDER_NUM"));
            String code = "K" + Db.now().replaceAll("\\D", "") + String.format("%04d", db.table("COMMODITY_CDK_ORDER").size() + 1);
            db.insert("COMMODITY_CDK_ORDER", "ORDER_ID", Db.row("ORDER_CODE", code, "MEMBER_ID", member.get("MEMBER_ID"),
                    "COMMODITY_ID", goods.get("COMMODITY_ID"), "ORDER_NUM", num,
                    "ORDER_JE", Db.round(Db.dbl(goods, "COMMODITY_MONEY_YJ") * num),
                    "ORDER_ZT", "1100", "ORDER_DATE", Db.now(), "DELETE_ZT", "0"));
            Map<String, Object> answer = Db.ok();
            answer.put("order_code", code);
            return answer;
        });
        // WeChat app-pay parameters for an unpaid code order (the pay stand-in on the phone decides the outcome).
        server.on("/Api/BusinessAuctionOrder/PayCdkOrder", req -> {
            Map<String, Object> order = db.find("COMMODITY_CDK_ORDER", "ORDER_CODE", req.str("order_code"));
            if (order == null || !Db.eq(order.get("ORDER_ZT"), "1100")) {
                return new LinkedHashMap<>();
            }
            return Db.wxPrepay(order.get("ORDER_CODE"));
        });
        // Alipay's notice that a code order was paid: the order is paid (1200) and its codes are made, unused, for the buyer.
        server.on("/Alipay/Notify8", req -> {
            Map<String, Object> order = db.find("COMMODITY_CDK_ORDER", "ORDER_CODE", req.str("out_trade_no"));
            if (order != null && Db.eq(order.get("ORDER_ZT"), "1100") && Db.alipayPaid(req)) {
                order.put("ORDER_ZT", "1200");
                Map<String, Object> goods = db.find("COMMODITY", "COMMODITY_ID", order.get("COMMODITY_ID"));
                Random random = new Random();
                for (long i = 0; i < Db.dbl(order, "ORDER_NUM"); i++) {
                    db.insert("COMMODITY_CDK_LIST", "COMMODITY_CDK_ID", Db.row("COMMODITY_CDK_CODE", "CDK" + (100000 + random.nextInt(900000)),
                            "COMMODITY_ID", order.get("COMMODITY_ID"), "COMMODITY_NAME", goods.get("COMMODITY_NAME"),
                            "COMMODITY_IMG", goods.get("COMMODITY_IMG"), "MEMBER_ID", order.get("MEMBER_ID"), "MEMBER_ID_Y", 0,
                            "COMMODITY_CDK_IS", "0", "COMMODITY_CDK_IS_NAME", "未使用", "COMMODITY_CDK_DATE_G", Db.now(),
                            "COMMODITY_CDK_DATE_G_SHORT", Db.today(), "COMMODITY_CDK_DATE_S", "", "COMMODITY_CDK_DATE_S_SHORT", "",
                            "COMMODITY_CDK_BUY", "1", "COMMODITY_CDK_BUY_NAME", "已购买", "ORDER_CODE", order.get("ORDER_CODE"), "DELETE_ZT", "0"));
                }
            }
            return "success";
        });
        // Activating a code: it must exist, be unused and be a code of this commodity; it is used by the member from now.
        server.on("/Api/CommodityCdkList/Activate", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", req.str("member_id"));
            Map<String, Object> cdk = db.find("COMMODITY_CDK_LIST", "COMMODITY_CDK_CODE", req.str("cdk_code").trim());
            if (member == null) {
                return Db.fail("请先登录");
            }
            if (cdk == null || req.has("commodity_id") && !Db.eq(cdk.get("COMMODITY_ID"), req.str("commodity_id"))) {
                return Db.fail("激活码不存在");
            }
            if (!Db.eq(cdk.get("COMMODITY_CDK_IS"), "0")) {
                return Db.fail("激活码已使用");
            }
            cdk.put("COMMODITY_CDK_IS", "1");
            cdk.put("COMMODITY_CDK_IS_NAME", "已使用");
            cdk.put("MEMBER_ID_Y", member.get("MEMBER_ID"));
            cdk.put("COMMODITY_CDK_DATE_S", Db.now());
            cdk.put("COMMODITY_CDK_DATE_S_SHORT", Db.today());
            member.put("MEMBER_ACTIVATE_ZT", "1");
            return Db.ok();
        });
    }

    /**
     * The detail page /html/commodity{id}.html of a goods row (null for another path or an unknown id): picture, name,
     * description, price and original price (points for a points item), the link to its reviews and, for a group buy,
     * one link per team of it still gathering (CORE_TEAM_ZT 1100) with the people it lacks. The app's JS bridges answer the links.
     */
    static String page(Db db, String path) {
        Matcher m = PAGE.matcher(path);
        Map<String, Object> goods = m.matches() ? db.find("COMMODITY", "COMMODITY_ID", m.group(1)) : null;
        if (goods == null) {
            return null;
        }
        String id = String.valueOf(goods.get("COMMODITY_ID"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(esc(goods.get("COMMODITY_NAME"))).append("</title></head><body>\n<img src=\"")
                .append(esc(goods.get("COMMODITY_IMG"))).append("\" width=\"100%\">\n<h3>")
                .append(esc(goods.get("COMMODITY_NAME"))).append("</h3>\n<p>")
                .append(esc(goods.get("COMMODITY_JJ"))).append("，产地").append(esc(goods.get("COMMODITY_CD"))).append("</p>\n<p>")
                .append(Db.eq(goods.get("COMMODITY_KIND"), "integral") ? esc((long) Db.dbl(goods, "COMMODITY_INTEGRAL")) + "积分"
                        : "￥" + esc(Db.dbl(goods, "COMMODITY_MONEY_PT1")) + " <s>￥" + esc(Db.dbl(goods, "COMMODITY_MONEY_YJ")) + "</s>")
                .append("</p>\n").append(link("ClientCommodityComments.open", "查看评价", id));
        if (Db.eq(goods.get("COMMODITY_KIND"), "team")) {
            for (Map<String, Object> team : db.where("CORE_TEAM", row -> Db.eq(row.get("COMMODITY_ID"), id)
                    && Db.eq(row.get("CORE_TEAM_ZT"), "1100"))) {
                long lacking = (long) (Db.dbl(goods, "COMMODITY_MAN_NUM") - Db.dbl(team, "CORE_TEAM_NUM"));
                html.append(link("GoToTeam.open", "参团（还差" + lacking + "人）", team.get("CORE_TEAM_ID")));
            }
        }
        return html.append("</body></html>\n").toString();
    }

    /** A link the page's JavaScript bridge answers: <a href="javascript:NAME.method('arg', ...)">text</a>. */
    static String link(String call, String text, Object... args) {
        StringBuilder html = new StringBuilder("<a href=\"javascript:").append(call).append('(');
        for (int i = 0; i < args.length; i++) {
            html.append(i > 0 ? "," : "").append('\'').append(esc(args[i])).append('\'');
        }
        return html.append(")\">").append(esc(text)).append("</a>\n").toString();
    }

    static String esc(Object value) {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** The goods of one list, in id order. */
    private static List<Map<String, Object>> kind(Db db, String kind) {
        return db.where("COMMODITY", row -> kind(row, kind));
    }

    private static boolean kind(Map<String, Object> row, String kind) {
        return Db.eq(row.get("COMMODITY_KIND"), kind) && !Db.eq(row.get("DELETE_ZT"), "1");
    }

    /** The state of a time span now: before, within or after it (dates as yyyy-MM-dd HH:mm:ss compare as text). */
    private static String state(Object start, Object end, String before, String within, String after) {
        String now = Db.now();
        return now.compareTo(String.valueOf(start)) < 0 ? before : now.compareTo(String.valueOf(end)) > 0 ? after : within;
    }
}

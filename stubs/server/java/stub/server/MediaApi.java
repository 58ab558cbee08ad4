// Part of the backend stand-in: endpoints of one area (News, audio, video and live). Its seed rows are in seed/MediaApi.json.
// Tables: NEWS_PACK (news categories), INFO_YD (company profile), INFO_GG (news, PACK_ID = category), LISTEN_TYPE/LISTEN_LIST
// (audio), TV_TYPE/TV_LIST (video), ZB_DIRECT (live rooms, DIRECT_OPEN 1 open / 0 closed), CORE_COLLECT (favourites),
// CORE_SUPPORT (likes), DIRECT_COMMENT (comments on a live room). page() makes a live room's page from its row.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MediaApi {
    private MediaApi() { }

    static void register(ShopServer server) {
        Db db = server.db;

        // News: the company profile card, the categories (tabs), the news of one category (all when pack_id is missing).
        server.on("/Api/InfoYd/GSJJ", req -> list(db.table("INFO_YD")));
        server.on("/Api/NewsPack/AppList", req -> list(sorted(db.table("NEWS_PACK"), "PACK_ORDER")));
        server.on("/Api/InfoGg/AppList", req -> {
            List<Map<String, Object>> rows = req.has("pack_id") ? db.where("INFO_GG", "PACK_ID", req.str("pack_id"))
                    : new ArrayList<>(db.table("INFO_GG"));
            return Db.page(Db.sortDesc(rows, "NEWS_FB_DATE"), req);
        });

        // Audio and video on demand: the types (tabs) and the items, of one type when type_id is given.
        server.on("/Api/ListenType/AppGetListenType", req -> list(sorted(db.table("LISTEN_TYPE"), "TYPE_ORDER")));
        server.on("/Api/ListenList/AppGetListenList", req -> Db.page(sorted(ofType(db, "LISTEN_LIST", req), "LISTEN_LIST_ORDER"), req));
        server.on("/Api/TvType/AppGetTvType", req -> list(sorted(db.table("TV_TYPE"), "TYPE_ORDER")));
        server.on("/Api/TvList/AppGetTvList", req -> Db.page(sorted(ofType(db, "TV_LIST", req), "TV_LIST_ORDER"), req));

        // Live rooms of one type ("" = all); each with its counts of favourites, likes and comments.
        server.on("/Api/ZbDirect/AppGetDirect", req -> {
            List<Map<String, Object>> rooms = req.has("direct_type") ? db.where("ZB_DIRECT", "DIRECT_TYPE", req.str("direct_type"))
                    : new ArrayList<>(db.table("ZB_DIRECT"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> room : sorted(rooms, "DIRECT_ORDER")) {
                Map<String, Object> row = new LinkedHashMap<>(room);
                Object id = room.get("DIRECT_ID");
                row.put("DIRECT_OPEN_NAME", Db.dbl(room, "DIRECT_OPEN") != 0 ? "直播中" : "未开播");
                row.put("COLLECT_COUNT", db.where("CORE_COLLECT", "DIRECT_ID", id).size());
                row.put("SUPPORT_COUNT", db.where("CORE_SUPPORT", "DIRECT_ID", id).size());
                row.put("COMMENT_COUNT", db.where("DIRECT_COMMENT", "DIRECT_ID", id).size());
                rows.add(row);
            }
            return Db.page(rows, req);
        });

        // Favourite and like of a member on a live room: Info tells the state (nowType), Add toggles it and tells the new state.
        server.on("/Api/CoreCollect/Info", req -> state(db, "CORE_COLLECT", req.str("member_id"), req.str("direct_id")));
        server.on("/Api/CoreCollect/Add", req -> toggle(db, "CORE_COLLECT", "COLLECT", req.str("MEMBER_ID"), req.str("DIRECT_ID")));
        server.on("/Api/CoreSupport/Info", req -> state(db, "CORE_SUPPORT", req.str("member_id"), req.str("direct_id")));
        server.on("/Api/CoreSupport/Add", req -> toggle(db, "CORE_SUPPORT", "SUPPORT", req.str("MEMBER_ID"), req.str("DIRECT_ID")));

        // A member's comment on an open live room; the failure text is read from error_message.
        server.on("/Api/DirectComment/Add", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", req.str("MEMBER_ID"));
            Map<String, Object> room = db.find("ZB_DIRECT", "DIRECT_ID", req.str("DIRECT_ID"));
            String text = req.str("COMMENT_NR").trim();
            String error = member == null ? "请登录后在操作" : room == null ? "直播不存在"
                    : Db.dbl(room, "DIRECT_OPEN") == 0 ? "当前直播未开启，不能评论" : text.isEmpty() ? "请输入评论内容" : null;
            if (error != null) {
                Map<String, Object> fail = Db.fail(error);
                fail.put("error_message", error);
                return fail;
            }
            db.insert("DIRECT_COMMENT", "COMMENT_ID", Db.row("DIRECT_ID", room.get("DIRECT_ID"), "MEMBER_ID", member.get("MEMBER_ID"),
                    "MEMBER_NC", member.get("MEMBER_NC"), "COMMENT_NR", text, "COMMENT_DATE", Db.now(), "DELETE_ZT", "0"));
            return Db.ok();
        });
    }

    /**
     * The page of a live room, /html/media-live.html?id= (null for another path or an unknown room): its name, its stream
     * and, for a room that sells an item, the link that opens the item's page (GoToLiveShop, a JS bridge of the app).
     */
    static String page(Db db, String path, Req req) {
        Map<String, Object> room = "/html/media-live.html".equals(path) ? db.find("ZB_DIRECT", "DIRECT_ID", req.str("id")) : null;
        if (room == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(CommodityApi.esc(room.get("DIRECT_NAME"))).append("</title></head>\n<body>\n<h3>")
                .append(CommodityApi.esc(room.get("DIRECT_NAME"))).append("</h3>\n<video controls autoplay style=\"width:100%\" src=\"")
                .append(CommodityApi.esc(room.get("DIRECT_ADDRESS"))).append("\"></video>\n");
        Map<String, Object> goods = db.find("COMMODITY", "COMMODITY_ID", room.get("COMMODITY_ID"));
        if (goods != null) {
            html.append(CommodityApi.link("GoToLiveShop.open", "去购买：" + goods.get("COMMODITY_NAME"), goods.get("COMMODITY_URL"),
                    goods.get("COMMODITY_ID"), goods.get("COMMODITY_NAME"), goods.get("COMMODITY_IMG"),
                    Db.dbl(goods, "COMMODITY_MONEY_PT1"), room.get("COMMODITY_TYPE")));
        }
        return html.append("<p>评论区</p>\n</body></html>\n").toString();
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        return Db.row("success", true, "total", rows.size(), "rows", rows);
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> rows, String column) {
        List<Map<String, Object>> copy = new ArrayList<>(rows);
        copy.sort(Comparator.comparing(r -> Db.dbl(r, column)));
        return copy;
    }

    private static List<Map<String, Object>> ofType(Db db, String table, Req req) {
        return req.has("type_id") ? db.where(table, "TYPE_ID", req.str("type_id")) : new ArrayList<>(db.table(table));
    }

    private static Map<String, Object> state(Db db, String table, String memberId, String directId) {
        boolean on = !db.where(table, r -> Db.eq(r.get("MEMBER_ID"), memberId) && Db.eq(r.get("DIRECT_ID"), directId)).isEmpty();
        Map<String, Object> answer = Db.ok();
        answer.put("nowType", on);
        return answer;
    }

    private static Map<String, Object> toggle(Db db, String table, String prefix, String memberId, String directId) {
        Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", memberId);
        Map<String, Object> room = db.find("ZB_DIRECT", "DIRECT_ID", directId);
        if (member == null) {
            return Db.fail("请登录后在操作");
        }
        if (room == null) {
            return Db.fail("直播不存在");
        }
        boolean on = (Boolean) state(db, table, memberId, directId).get("nowType");
        if (on) {
            db.table(table).removeIf(r -> Db.eq(r.get("MEMBER_ID"), memberId) && Db.eq(r.get("DIRECT_ID"), directId));
        } else {
            db.insert(table, prefix + "_ID", Db.row("MEMBER_ID", member.get("MEMBER_ID"), "DIRECT_ID", room.get("DIRECT_ID"),
                    prefix + "_DATE", Db.now()));
        }
        Map<String, Object> answer = Db.ok();
        answer.put("nowType", !on);
        return answer;
    }
}

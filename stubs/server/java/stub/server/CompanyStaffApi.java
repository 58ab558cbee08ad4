// Part of the backend stand-in: endpoints of one area (Company side, employee screens). Its seed rows are in seed/CompanyStaffApi.json.
// An employee (CORE_COMPANY grade 4) looks after the members whose MEMBER_COMPANY_Y is its code: their profiles, sales log,
// order log, orders awaiting proxy payment (ORDER_ZT 1120) and the cash it collects (CORE_MONEY_LOG, awaiting finance: 1000), and the events of its
// dealer (CORE_EVENT / CORE_EVENT_DETAILS: 1100 invited, 1200 signed in, 1300 result confirmed).
package stub.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class CompanyStaffApi {
    private CompanyStaffApi() { }

    /** Member columns that Member/ModifyMyInfo may change; the numbers are kept as numbers. */
    private static final String[] MEMBER_TEXT = {"MEMBER_TX", "MEMBER_NC", "MEMBER_XB", "MEMBER_WORK", "MEMBER_TYPE",
            "MEMBER_DECISION", "MEMBER_HEALTHY", "MEMBER_HISTORY", "MEMBER_PORDUCT", "MEMBER_MEDDLE", "MEMBER_PICTURES"};

    static void register(ShopServer server) {
        Db db = server.db;

        // ---- customers
        server.on("/Api/CoreCompany/GetMember_Y", req -> Db.page(members(db,
                row -> Db.eq(row.get("MEMBER_COMPANY_Y"), req.str("company_code")), req), req));
        server.on("/Api/CoreCompany/GetMember_Y_Down", req -> Db.page(members(db,
                row -> Db.eq(row.get("MEMBER_TEL_UP"), req.str("member_code")), req), req));
        server.on("/Api/Member/ModifyMyInfo", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_CODE", req.str("MEMBER_CODE"));
            if (member == null) {
                return Db.fail("用户不存在");
            }
            Map<String, Object> changes = new LinkedHashMap<>();
            for (String column : MEMBER_TEXT) {
                if (req.params.containsKey(column)) {
                    changes.put(column, req.str(column));
                }
            }
            try {
                if (req.has("MEMBER_AGE")) {
                    changes.put("MEMBER_AGE", Long.parseLong(req.str("MEMBER_AGE").trim()));
                }
                if (req.has("MEMBER_MONEY_MONTH")) {
                    changes.put("MEMBER_MONEY_MONTH", Double.parseDouble(req.str("MEMBER_MONEY_MONTH").trim()));
                }
            } catch (NumberFormatException e) {
                return Db.fail("年龄和月收入须为数字");
            }
            member.putAll(changes);
            return Db.ok();
        });
        // One base64 picture, or several as "[AAA, BBB]"; answers their paths, comma-joined.
        server.on("/Api/Member/UploadPictureA", req -> {
            String text = req.str("base64Str").trim();
            if (text.startsWith("[") && text.endsWith("]")) {
                text = text.substring(1, text.length() - 1);
            }
            List<String> paths = new ArrayList<>();
            for (String picture : text.split(",\\s*")) {
                if (picture.isBlank()) {
                    continue;
                }
                try {
                    Base64.getMimeDecoder().decode(picture.trim());
                } catch (IllegalArgumentException e) {
                    return Db.fail("图片格式错误");
                }
                paths.add("/upload/member/" + UUID.randomUUID().toString().replace("-", "") + ".png");
            }
            if (paths.isEmpty()) {
                return Db.fail("没有图片");
            }
            Map<String, Object> answer = Db.ok();
            answer.put("picture", String.join(",", paths));
            return answer;
        });

        // ---- sales log
        server.on("/Api/SalesLog/AppList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> log : db.table("SALES_LOG")) {
                if (Db.eq(log.get("MEMBER_CODE"), req.str("member_code"))
                        || Db.eq(log.get("COMPANY_CODE"), req.str("member_code"))) {
                    rows.add(salesLog(log));
                }
            }
            return Db.page(Db.sortDesc(rows, "SALES_LOG_DATE_A"), req);
        });
        server.on("/Api/SalesLog/ToDayAppList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> log : db.where("SALES_LOG", "COMPANY_CODE", req.str("company_code"))) {
                Map<String, Object> out = salesLog(log);
                if (Db.today().equals(out.get("SALES_LOG_DATE_N_SHORT"))) {
                    rows.add(out);
                }
            }
            return Db.page(rows, req);
        });
        server.on("/Api/SalesLog/Add", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_CODE", req.str("MEMBER_CODE"));
            if (member == null) {
                return Db.fail("用户不存在");
            }
            String dateA = day(req.str("SALES_LOG_DATE_A"));
            String dateN = day(req.str("SALES_LOG_DATE_N"));
            if (dateA == null || dateN == null) {
                return Db.fail("日期格式不正确");
            }
            db.insert("SALES_LOG", "SALES_LOG_ID", Db.row("MEMBER_CODE", member.get("MEMBER_CODE"),
                    "COMPANY_CODE", member.get("MEMBER_COMPANY_Y"),
                    "SALES_LOG_DATE_A", dateA + " 00:00:00", "SALES_LOG_CONTENT_A", req.str("SALES_LOG_CONTENT_A"),
                    "SALES_LOG_COMMENT", req.str("SALES_LOG_COMMENT"),
                    "SALES_LOG_DATE_N", dateN + " 00:00:00", "SALES_LOG_CONTENT_N", req.str("SALES_LOG_CONTENT_N"),
                    "DELETE_ZT", "0"));
            return Db.ok();
        });

        // ---- order log
        server.on("/Api/BusinessCommodityOrderLog/AppList", req -> Db.page(
                db.where("BUSINESS_COMMODITY_ORDER_LOG", "COMPANY_CODE", req.str("company_code")), req));
        server.on("/Api/BusinessCommodityOrderLog/Modify", req -> {
            Map<String, Object> log = db.find("BUSINESS_COMMODITY_ORDER_LOG", "ORDER_CODE", req.str("ORDER_CODE"));
            if (log == null) {
                return Db.fail("订单记录不存在");
            }
            for (String column : new String[]{"ORDER_FW", "ORDER_ZJ", "ORDER_DH", "ORDER_BZ"}) {
                log.put(column, req.str(column));
            }
            return Db.ok();
        });

        // ---- orders awaiting the employee's payment, cash collected
        server.on("/Api/CoreCompany/GetMemberArrears_Y", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            double sum = 0;
            for (Map<String, Object> member : db.where("MEMBER", "MEMBER_COMPANY_Y", req.str("company_code"))) {
                double arrears = arrears(db, member);
                if (arrears > 0) {
                    sum += arrears;
                    rows.add(Db.row("MEMBER_ID", member.get("MEMBER_ID"), "MEMBER_CODE", member.get("MEMBER_CODE"),
                            "MEMBER_NC", member.get("MEMBER_NC"), "MEMBER_TEL", member.get("MEMBER_TEL"),
                            "MEMBER_ARREARS_JE", arrears));
                }
            }
            Map<String, Object> answer = Db.page(rows, req);
            answer.put("member_arrears_je", Db.round(sum));
            return answer;
        });
        server.on("/Api/BusinessCommodityOrder/AppArrearsList", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", req.str("member_id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : db.where("BUSINESS_COMMODITY_ORDER", row ->
                    Db.eq(row.get("MEMBER_ID"), req.str("member_id")) && Db.eq(row.get("ORDER_ZT"), "1120"))) {
                Map<String, Object> out = new LinkedHashMap<>(order);
                out.put("MEMBER_NC", member == null ? "" : member.get("MEMBER_NC"));
                out.putIfAbsent("ADDRESS_DH", member == null ? "" : member.get("MEMBER_TEL"));
                rows.add(out);
            }
            return Db.page(Db.sortDesc(rows, "ORDER_DATE"), req);
        });
        server.on("/Api/BusinessCommodityOrder/CancleOrder", req -> {
            Map<String, Object> order = db.find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", req.str("order_code"));
            if (order == null || !(Db.eq(order.get("ORDER_ZT"), "1100") || Db.eq(order.get("ORDER_ZT"), "1120"))) {
                return Db.fail("订单不存在或已支付");
            }
            db.delete("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", order.get("ORDER_CODE"));
            arrears(db, db.find("MEMBER", "MEMBER_ID", order.get("MEMBER_ID")));
            return Db.ok();
        });
        // Cash collected by the employee: the order is paid, the cash waits in CORE_MONEY_LOG for finance.
        server.on("/Api/CoreCompany/AppArrears_Confirm", req -> {
            Map<String, Object> order = arrearsOrder(db, req.str("order_code"));
            Map<String, Object> member = order == null ? null : db.find("MEMBER", "MEMBER_ID", order.get("MEMBER_ID"));
            if (member == null || !Db.eq(member.get("MEMBER_COMPANY_Y"), req.str("company_code"))) {
                return Db.fail("订单不存在或不是您的客户");
            }
            Map<String, Object> employee = db.find("CORE_COMPANY", "COMPANY_CODE", req.str("company_code"));
            paid(db, order);
            db.insert("CORE_MONEY_LOG", "MONEY_LOG_ID", Db.row("ORDER_CODE", order.get("ORDER_CODE"),
                    "COMPANY_CODE", req.str("company_code"), "COMPANY_CODE_J", employee.get("COMPANY_MAN_UP"),
                    "COMPANY_MAN_NAME", employee.get("COMPANY_MAN_NAME"),
                    "MONEY_LOG_DATE", Db.now(), "MONEY_LOG_DATE_SHORT", Db.today(), "MONEY_LOG_DATE_ALL", Db.today(),
                    "MONEY_LOG_TYPE", "1000", "MONEY_LOG_TYPE_NAME", "待收款",
                    "ORDER_DATE", order.get("ORDER_DATE"), "ORDER_DATE_SHORT", order.get("ORDER_DATE_SHORT"),
                    "ORDER_JE", order.get("ORDER_JE"), "MEMBER_NC", member.get("MEMBER_NC"),
                    "MEMBER_TEL", member.get("MEMBER_TEL"), "DELETE_ZT", "0"));
            return Db.ok();
        });
        server.on("/Api/CoreMoneyLog/MoneyLogList", req -> Db.page(Db.sortDesc(
                db.where("CORE_MONEY_LOG", "COMPANY_CODE", req.str("company_code")), "MONEY_LOG_DATE"), req));
        // WeChat prepay for a member's order awaiting the employee's payment; {} when it can't be paid.
        server.on("/Api/BusinessAuctionOrder/PayArrearsOrder", req -> {
            if (arrearsOrder(db, req.str("order_code")) == null || req.num("total_fee") <= 0) {
                return new LinkedHashMap<>();
            }
            return Db.wxPrepay(req.str("order_code"));
        });
        // Alipay's notice of a payment (an arrears order paid by the employee, or a company's bond top-up).
        server.on("/Alipay/Notify4", req -> {
            if (!Db.alipayPaid(req)) {
                return "fail";
            }
            Map<String, Object> order = arrearsOrder(db, req.str("out_trade_no"));
            if (order != null) {
                paid(db, order);
                return "success";
            }
            return CompanyApi.payBond(db, req.str("out_trade_no")) ? "success" : "fail";
        });

        // ---- events of the employee's dealer
        server.on("/Api/CoreEvent/AppList_Y", req -> {
            Map<String, Object> employee = db.find("CORE_COMPANY", "COMPANY_CODE", req.str("company_code"));
            Object dealer = employee == null ? null : employee.get("COMPANY_MAN_UP");
            return Db.page(Db.sortDesc(db.where("CORE_EVENT", row -> dealer != null
                    && Db.eq(row.get("COMPANY_CODE"), dealer) && !Db.eq(row.get("DELETE_ZT"), "1")), "EVENT_DATE"), req);
        });
        server.on("/Api/CoreEvent/AppMemberList_Invite", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> member : db.where("MEMBER", "MEMBER_COMPANY_Y", req.str("company_code"))) {
                if (!named(member, req.str("member_nc"))) {
                    continue;
                }
                Map<String, Object> detail = detail(db, req.str("event_id"), member.get("MEMBER_ID"));
                Map<String, Object> out = detail == null ? Db.row("EVENT_ID", req.num("event_id"), "MEMBER_ID",
                        member.get("MEMBER_ID"), "EVENT_DETAILS_ZT", "1000", "EVENT_DETAILS_ZT_NAME", "未邀约")
                        : new LinkedHashMap<>(detail);
                rows.add(withMember(db, out, member));
            }
            return Db.page(rows, req);
        });
        server.on("/Api/CoreEventDetails/Add", req -> {
            Map<String, Object> event = db.find("CORE_EVENT", "EVENT_ID", req.str("EVENT_ID"));
            Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", req.str("MEMBER_ID"));
            if (event == null || member == null) {
                return Db.fail("活动或会员不存在");
            }
            if (detail(db, req.str("EVENT_ID"), req.str("MEMBER_ID")) != null) {
                return Db.fail("该会员已邀约");
            }
            db.insert("CORE_EVENT_DETAILS", "EVENT_DETAILS_ID", Db.row("EVENT_ID", event.get("EVENT_ID"),
                    "MEMBER_ID", member.get("MEMBER_ID"), "MEMBER_COMPANY_Y", member.get("MEMBER_COMPANY_Y"),
                    "EVENT_DETAILS_ZT", "1100", "EVENT_DETAILS_ZT_NAME", "已邀约", "EVENT_DETAILS_RESULT", "",
                    "EVENT_DETAILS_DATE", Db.now(), "EVENT_DETAILS_DATE_SHORT", Db.today(), "DELETE_ZT", "0"));
            return Db.ok();
        });
        server.on("/Api/CoreEventDetails/AppList_Sign", req -> Db.page(details(db, req, "1100", "1200"), req));
        server.on("/Api/CoreEventDetails/Sign", req -> {
            Map<String, Object> detail = db.find("CORE_EVENT_DETAILS", "EVENT_DETAILS_ID", req.str("event_details_id"));
            if (detail == null || !Db.eq(detail.get("EVENT_DETAILS_ZT"), "1100")) {
                return Db.fail("未邀约或已签到");
            }
            detail.put("EVENT_DETAILS_ZT", "1200");
            detail.put("EVENT_DETAILS_ZT_NAME", "已签到");
            return Db.ok();
        });
        server.on("/Api/CoreEventDetails/AppList_Result", req -> Db.page(details(db, req, "1200", "1300"), req));
        // The result of a signed-in member is written and confirmed.
        server.on("/Api/CoreEventDetails/Result", req -> {
            Map<String, Object> detail = db.find("CORE_EVENT_DETAILS", "EVENT_DETAILS_ID", req.str("event_details_id"));
            if (detail == null || !Db.eq(detail.get("EVENT_DETAILS_ZT"), "1200")) {
                return Db.fail("未签到或已确认");
            }
            detail.put("EVENT_DETAILS_RESULT", req.has("event_details_result") ? req.str("event_details_result") : "");
            detail.put("EVENT_DETAILS_ZT", "1300");
            detail.put("EVENT_DETAILS_ZT_NAME", "已确认");
            return Db.ok();
        });

        // ---- the employee's live channel (LocalUser.openLive / closeLive)
        server.on("/Api/ZbDirect/openLive", req -> live(db, req.str("company_code"), 1));
        server.on("/Api/ZbDirect/closeLive", req -> live(db, req.str("company_code"), 0));
    }

    /** Members passing the test, filtered by member_type and search_name (nick, name or phone), with their figures. */
    private static List<Map<String, Object>> members(Db db, java.util.function.Predicate<Map<String, Object>> test, Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String year = Db.today().substring(0, 4);
        String month = Db.today().substring(0, 7);
        for (Map<String, Object> member : db.where("MEMBER", test)) {
            if (req.has("member_type") && !Db.eq(member.get("MEMBER_TYPE"), req.str("member_type"))
                    || !named(member, req.str("search_name"))) {
                continue;
            }
            Map<String, Object> out = new LinkedHashMap<>(member);
            out.remove("MEMBER_PWD");
            double totalYear = 0;
            double totalMonth = 0;
            for (Map<String, Object> order : db.where("BUSINESS_COMMODITY_ORDER", "MEMBER_ID", member.get("MEMBER_ID"))) {
                String date = String.valueOf(order.get("ORDER_DATE"));
                if (Db.dbl(order, "ORDER_ZT") >= 1200 && date.startsWith(year)) {
                    totalYear += Db.dbl(order, "ORDER_JE");
                    totalMonth += date.startsWith(month) ? Db.dbl(order, "ORDER_JE") : 0;
                }
            }
            List<Map<String, Object>> down = db.where("MEMBER", "MEMBER_TEL_UP", member.get("MEMBER_CODE"));
            double downJe = 0;
            for (Map<String, Object> d : down) {
                downJe += Db.dbl(d, "MEMBER_JE");
            }
            out.put("MEMBER_TOTAL_YEAR", totalYear);
            out.put("MEMBER_TOTAL_NOW", totalMonth);
            out.put("MEMBER_DOWN_MAN", down.size());
            out.put("MEMBER_DOWN_MAN_JE", downJe);
            rows.add(out);
        }
        return rows;
    }

    /** True when the text is empty (or the literal null) or found in the member's nick, name or phone. */
    private static boolean named(Map<String, Object> member, String text) {
        if (text.isEmpty() || "null".equals(text)) {
            return true;
        }
        for (String column : new String[]{"MEMBER_NC", "MEMBER_NAME", "MEMBER_TEL"}) {
            if (String.valueOf(member.get(column)).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** A sales-log row as answered: the short dates; "today" in a seed row stands for the current date. */
    private static Map<String, Object> salesLog(Map<String, Object> log) {
        Map<String, Object> out = new LinkedHashMap<>(log);
        for (String column : new String[]{"SALES_LOG_DATE_A", "SALES_LOG_DATE_N"}) {
            String value = String.valueOf(log.get(column));
            if (value.startsWith("today")) {
                value = Db.today() + value.substring(5);
                out.put(column, value);
            }
            out.put(column + "_SHORT", value.length() >= 10 ? value.substring(0, 10) : value);
        }
        return out;
    }

    /** A picked date (y-M-d, months and days with or without a leading zero) as yyyy-MM-dd, or null. */
    private static String day(String text) {
        try {
            return java.time.LocalDate.parse(text.trim(), java.time.format.DateTimeFormatter.ofPattern("y-M-d")).toString();
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** The member's orders awaiting proxy payment, summed; kept in the member's MEMBER_ARREARS_JE. */
    private static double arrears(Db db, Map<String, Object> member) {
        if (member == null) {
            return 0;
        }
        double sum = 0;
        for (Map<String, Object> order : db.where("BUSINESS_COMMODITY_ORDER", row ->
                Db.eq(row.get("MEMBER_ID"), member.get("MEMBER_ID")) && Db.eq(row.get("ORDER_ZT"), "1120"))) {
            sum += Db.dbl(order, "ORDER_JE");
        }
        sum = Db.round(sum);
        member.put("MEMBER_ARREARS_JE", sum);
        return sum;
    }

    private static Map<String, Object> arrearsOrder(Db db, String orderCode) {
        Map<String, Object> order = db.find("BUSINESS_COMMODITY_ORDER", "ORDER_CODE", orderCode);
        return order != null && Db.eq(order.get("ORDER_ZT"), "1120") ? order : null;
    }

    /** The order is paid and waits for shipping. */
    private static void paid(Db db, Map<String, Object> order) {
        order.put("ORDER_ZT", "1200");
        order.put("ORDER_ZT_NAME", "待发货");
        arrears(db, db.find("MEMBER", "MEMBER_ID", order.get("MEMBER_ID")));
    }

    private static Map<String, Object> detail(Db db, Object eventId, Object memberId) {
        List<Map<String, Object>> rows = db.where("CORE_EVENT_DETAILS", row ->
                Db.eq(row.get("EVENT_ID"), eventId) && Db.eq(row.get("MEMBER_ID"), memberId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The event's details in the given states, of the employee's members, filtered by member_nc. */
    private static List<Map<String, Object>> details(Db db, Req req, String... states) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> detail : db.where("CORE_EVENT_DETAILS", "EVENT_ID", req.str("event_id"))) {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", detail.get("MEMBER_ID"));
            if (member == null || !Db.eq(member.get("MEMBER_COMPANY_Y"), req.str("company_code"))
                    || !java.util.Arrays.asList(states).contains(String.valueOf(detail.get("EVENT_DETAILS_ZT")))
                    || !named(member, req.str("member_nc"))) {
                continue;
            }
            rows.add(withMember(db, new LinkedHashMap<>(detail), member));
        }
        return rows;
    }

    private static Map<String, Object> withMember(Db db, Map<String, Object> out, Map<String, Object> member) {
        Map<String, Object> employee = db.find("CORE_COMPANY", "COMPANY_CODE", member.get("MEMBER_COMPANY_Y"));
        out.put("MEMBER_NC", member.get("MEMBER_NC"));
        out.put("MEMBER_TEL", member.get("MEMBER_TEL"));
        out.put("MEMBER_COMPANY_Y", member.get("MEMBER_COMPANY_Y"));
        out.put("COMPANY_MAN_NAME", employee == null ? "" : employee.get("COMPANY_MAN_NAME"));
        return out;
    }

    private static Map<String, Object> live(Db db, String companyCode, int open) {
        List<Map<String, Object>> channels = db.where("ZB_DIRECT", "COMPANY_CODE", companyCode);
        for (Map<String, Object> channel : channels) {
            channel.put("DIRECT_OPEN", open);
            channel.put("DIRECT_OPEN_NAME", open == 1 ? "直播中" : "未开播");
        }
        return channels.isEmpty() ? Db.fail("没有直播间") : Db.ok();
    }
}

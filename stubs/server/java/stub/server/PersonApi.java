// Part of the backend stand-in: endpoints of one area (Personal centre). Its seed rows are in seed/PersonApi.json.
// Wallet: recharge orders (paid through the Alipay notify), withdrawals, the balance ledger; distribution lists;
// addresses; password; activation codes; points-exchange and gift orders.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PersonApi {
    private PersonApi() { }

    /** Withdrawal states and their names: 1000 and 1100 normal, 1200 rejected (with ORDER_YUANYIN). */
    private static final Map<String, String> OUT_ZT = Map.of("1000", "审核中", "1100", "已打款", "1200", "已驳回");

    static void register(ShopServer server) {
        Db db = server.db;

        // ---- wallet ----
        // A pending recharge order of the member; its code goes to the pay popup.
        server.on("/Api/RechargeOrder/Add", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", req.str("MEMBER_ID"));
            if (member == null || req.num("MEMBER_ID") == 0) {
                return Db.fail("用户不存在");
            }
            if (req.dbl("ORDER_JE") <= 0) {
                return Db.fail("充值金额错误");
            }
            Map<String, Object> order = db.insert("RECHARGE_ORDER", "ORDER_ID", Db.row(
                    "MEMBER_ID", member.get("MEMBER_ID"), "MEMBER_CODE", member.get("MEMBER_CODE"),
                    "ORDER_JE", req.dbl("ORDER_JE"), "ORDER_ZT", "1000", "ORDER_DATE", Db.now()));
            order.put("ORDER_CODE", "CZ" + System.currentTimeMillis() + order.get("ORDER_ID"));
            Map<String, Object> answer = Db.ok();
            answer.put("order_code", order.get("ORDER_CODE"));
            return answer;
        });
        // WeChat prepay parameters of an unpaid recharge order; {} (no parameters) for an unknown or paid one.
        server.on("/Api/RechargeOrder/PayOrder", req -> {
            Map<String, Object> order = db.find("RECHARGE_ORDER", "ORDER_CODE", req.str("order_code"));
            if (order == null || !"1000".equals(order.get("ORDER_ZT")) || req.num("total_fee") <= 0) {
                return new LinkedHashMap<>();
            }
            return Db.wxPrepay(order.get("ORDER_CODE"));
        });
        // Alipay's asynchronous notice for a recharge (the pay service calls it, not the app): a paid order
        // credits the member's balance once, with a payment record and a ledger row.
        server.on("/Alipay/Notify11", req -> {
            Map<String, Object> order = db.find("RECHARGE_ORDER", "ORDER_CODE", req.str("out_trade_no"));
            if (order == null || !Db.alipayPaid(req)) {
                return "fail";
            }
            if ("1000".equals(order.get("ORDER_ZT"))) {
                Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", order.get("MEMBER_ID"));
                double je = Db.dbl(order, "ORDER_JE");
                order.put("ORDER_ZT", "1100");
                member.put("MEMBER_JE", Db.dbl(member, "MEMBER_JE") + je);
                String now = Db.now();
                db.insert("PAY_RECHARGE", "PAYS_ID", Db.row("ORDER_CODE", order.get("ORDER_CODE"),
                        "MEMBER_CODE", member.get("MEMBER_CODE"), "PAYS_SUBJECT", "用户充值", "PAYS_JE", je,
                        "PAYS_TRADE_NO", req.str("trade_no"), "PAYS_TYPE", "2", "PAYS_TYPE_DESC", "支付宝",
                        "PAYS_TIME", now, "PAYS_TIME_SHORT", now.substring(0, 10)));
                ledger(db, member, je, "1", "账户充值");
            }
            return "success";
        });
        server.on("/Api/PayRecharge/AppList", req ->
                Db.page(Db.sortDesc(db.where("PAY_RECHARGE", "MEMBER_CODE", req.str("member_code")), "PAYS_TIME"), req));
        // A withdrawal request: the amount leaves the balance at once (a ledger row), the request waits for review.
        server.on("/Api/CoreMoneyOut/Add", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_CODE", req.str("MEMBER_CODE"));
            double je = req.dbl("ORDER_JE");
            if (member == null || !req.has("MEMBER_CODE")) {
                return Db.fail("用户不存在");
            }
            if (je <= 0) {
                return Db.fail("提现金额错误");
            }
            if (je > Db.dbl(member, "MEMBER_JE")) {
                return Db.fail("余额不足");
            }
            if (!req.has("ORDER_BANK_NUM") || !req.has("ORDER_BANK_ADR") || !req.has("ORDER_NAME")) {
                return Db.fail("请填写完整的银行卡信息");
            }
            member.put("MEMBER_JE", Db.dbl(member, "MEMBER_JE") - je);
            String now = Db.now();
            db.insert("CORE_MONEY_OUT", "MONEY_OUT_ID", Db.row("MEMBER_CODE", member.get("MEMBER_CODE"),
                    "ORDER_JE", je, "ORDER_NAME", req.str("ORDER_NAME"), "ORDER_BANK_NUM", req.str("ORDER_BANK_NUM"),
                    "ORDER_BANK_ADR", req.str("ORDER_BANK_ADR"), "ORDER_ZT", "1000", "ORDER_ZT_NAME", OUT_ZT.get("1000"),
                    "ORDER_YUANYIN", "", "ORDER_DATE", now, "ORDER_DATE_SHORT", now.substring(0, 10), "DELETE_ZT", "0"));
            ledger(db, member, -je, "2", "余额提现");
            return Db.ok();
        });
        server.on("/Api/CoreMoneyOut/AppList", req ->
                Db.page(Db.sortDesc(db.where("CORE_MONEY_OUT", "MEMBER_CODE", req.str("member_code")), "ORDER_DATE"), req));
        server.on("/Api/CoreMoneyMs/AppList", req ->
                Db.page(Db.sortDesc(db.where("CORE_MONEY_MS", "MEMBER_CODE", req.str("member_code")), "MONEY_DATE"), req));

        // ---- distribution ----
        // Today's distribution income of the member.
        server.on("/Api/CoreMoneyIn/AppListNow", req -> Db.page(Db.sortDesc(db.where("CORE_MONEY_IN", row ->
                Db.eq(row.get("MEMBER_CODE"), req.str("member_code"))
                        && String.valueOf(row.get("ORDER_DATE")).startsWith(Db.today())), "ORDER_DATE"), req));
        // All distribution income; the app sends the member's id under member_code, so an id is looked up too.
        server.on("/Api/CoreMoneyIn/AppList", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_CODE", req.str("member_code"));
            if (member == null) {
                member = db.find("MEMBER", "MEMBER_ID", req.str("member_code"));
            }
            String code = member == null ? "" : String.valueOf(member.get("MEMBER_CODE"));
            return Db.page(Db.sortDesc(db.where("CORE_MONEY_IN", "MEMBER_CODE", code), "ORDER_DATE"), req);
        });
        // Members the member invited (their MEMBER_TEL_UP is its code).
        server.on("/Api/Member/AppListJe", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : db.where("MEMBER", "MEMBER_TEL_UP", req.str("member_code"))) {
                rows.add(Db.row("MEMBER_CODE", m.get("MEMBER_CODE"), "GRADE_ID", m.get("GRADE_ID"),
                        "MEMBER_REG_DATE_SHORT", m.get("MEMBER_REG_DATE_SHORT")));
            }
            return Db.row("success", true, "total", rows.size(), "rows", rows);
        });
        // The downline with its paid goods orders of this month (B) and last month (S), each and in total.
        server.on("/Api/Member/AppDownList", req -> {
            java.time.YearMonth month = java.time.YearMonth.now();
            String thisMonth = month.toString();
            String lastMonth = month.minusMonths(1).toString();
            List<Map<String, Object>> rows = new ArrayList<>();
            double totalB = 0;
            double totalS = 0;
            for (Map<String, Object> m : db.where("MEMBER", "MEMBER_TEL_UP", req.str("member_code"))) {
                double b = 0;
                double s = 0;
                for (Map<String, Object> o : db.where("BUSINESS_COMMODITY_ORDER", "MEMBER_ID", m.get("MEMBER_ID"))) {
                    String zt = String.valueOf(o.get("ORDER_ZT"));
                    if (zt.compareTo("1200") < 0) {
                        continue;
                    }
                    String date = String.valueOf(o.get("ORDER_DATE"));
                    if (date.startsWith(thisMonth)) {
                        b += Db.dbl(o, "ORDER_JE");
                    } else if (date.startsWith(lastMonth)) {
                        s += Db.dbl(o, "ORDER_JE");
                    }
                }
                totalB += b;
                totalS += s;
                rows.add(Db.row("MEMBER_ID", m.get("MEMBER_ID"), "MEMBER_CODE", m.get("MEMBER_CODE"),
                        "MEMBER_NC", m.get("MEMBER_NC"), "MEMBER_TEL", m.get("MEMBER_TEL"),
                        "MEMBER_ORDER_TOTAL_B", b, "MEMBER_ORDER_TOTAL_S", s));
            }
            return Db.row("success", true, "total", rows.size(), "totalMan", rows.size(),
                    "total_b", totalB, "total_s", totalS, "rows", rows);
        });
        // Upgrade / promotion records of the members the member promoted.
        server.on("/Api/CoreUpLog/AppList", req ->
                Db.page(Db.sortDesc(db.where("CORE_UP_LOG", "MEMBER_UP_CODE", req.str("member_code")), "ORDER_DATE"), req));

        // ---- addresses ----
        // The member's addresses, the default (ADDRESS_TOP "1") first, as checkout takes rows[0].
        server.on("/Api/Address/AppList", req -> {
            List<Map<String, Object>> rows = db.where("ADDRESS", "MEMBER_CODE", req.str("member_code"));
            rows.sort(java.util.Comparator.comparing((Map<String, Object> row) -> !"1".equals(row.get("ADDRESS_TOP"))));
            return Db.row("success", true, "total", rows.size(), "rows", rows);
        });
        // A new address; a member's first address becomes the default.
        server.on("/Api/Address/Add", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_CODE", req.str("MEMBER_CODE"));
            if (member == null || !req.has("MEMBER_CODE")) {
                return Db.fail("用户不存在");
            }
            String missing = missingAddressField(req);
            if (missing != null) {
                return Db.fail(missing);
            }
            boolean first = db.where("ADDRESS", "MEMBER_CODE", member.get("MEMBER_CODE")).isEmpty();
            Map<String, Object> row = Db.row("MEMBER_ID", member.get("MEMBER_ID"), "MEMBER_CODE", member.get("MEMBER_CODE"));
            putAddress(row, req);
            row.put("ADDRESS_TOP", first ? "1" : "0");
            row.put("DELETE_ZT", "0");
            db.insert("ADDRESS", "ADDRESS_ID", row);
            return Db.ok();
        });
        server.on("/Api/Address/Modify", req -> {
            Map<String, Object> row = db.find("ADDRESS", "ADDRESS_ID", req.str("ADDRESS_ID"));
            if (row == null || !Db.eq(row.get("MEMBER_CODE"), req.str("MEMBER_CODE"))) {
                return Db.fail("地址不存在");
            }
            String missing = missingAddressField(req);
            if (missing != null) {
                return Db.fail(missing);
            }
            putAddress(row, req);
            return Db.ok();
        });
        // Deleting the default address makes the member's oldest remaining address the default.
        server.on("/Api/Address/Delete", req -> {
            Map<String, Object> row = db.find("ADDRESS", "ADDRESS_ID", req.str("ADDRESS_ID"));
            if (row == null) {
                return Db.fail("地址不存在");
            }
            db.delete("ADDRESS", "ADDRESS_ID", row.get("ADDRESS_ID"));
            List<Map<String, Object>> rest = db.where("ADDRESS", "MEMBER_CODE", row.get("MEMBER_CODE"));
            if ("1".equals(row.get("ADDRESS_TOP")) && !rest.isEmpty()) {
                rest.get(0).put("ADDRESS_TOP", "1");
            }
            return Db.ok();
        });

        // ---- account ----
        server.on("/Api/Member/ChangePassword", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_CODE", req.str("usercode"));
            if (member == null || !req.has("usercode")) {
                return Db.fail("用户不存在");
            }
            if (!Db.eq(member.get("MEMBER_PWD"), req.str("oldPassword"))) {
                return Db.fail("原密码错误");
            }
            if (req.str("newPassword").length() < 6) {
                return Db.fail("密码不能小于6位");
            }
            member.put("MEMBER_PWD", req.str("newPassword"));
            return Db.ok();
        });
        // Activation with an unused code of the code table: the code is used up by the member, who becomes active.
        server.on("/Api/Member/Activate", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_CODE", req.str("member_code"));
            if (member == null || !req.has("member_code")) {
                return Db.fail("用户不存在");
            }
            if (!req.has("activate_code")) {
                return Db.fail("请输入激活码");
            }
            Map<String, Object> code = db.find("COMMODITY_CDK_LIST", "COMMODITY_CDK_CODE", req.str("activate_code").trim());
            if (code == null) {
                return Db.fail("激活码不存在");
            }
            if (!"0".equals(String.valueOf(code.get("COMMODITY_CDK_IS")))) {
                return Db.fail("激活码已被使用");
            }
            String now = Db.now();
            code.put("COMMODITY_CDK_IS", "1");
            code.put("COMMODITY_CDK_IS_NAME", "已使用");
            code.put("MEMBER_ID_Y", member.get("MEMBER_ID"));
            code.put("COMMODITY_CDK_DATE_S", now);
            code.put("COMMODITY_CDK_DATE_S_SHORT", now.substring(0, 10));
            member.put("MEMBER_ACTIVATE_ZT", "1");
            return Db.ok();
        });
        server.on("/Api/CommodityCdkList/MyList", req ->
                Db.page(Db.sortDesc(db.where("COMMODITY_CDK_LIST", "MEMBER_ID", req.str("member_id")), "COMMODITY_CDK_DATE_G"), req));

        // ---- points-exchange and gift orders ----
        server.on("/Api/CommodityIntegralOrder/AppList", req -> Db.page(Db.sortDesc(db.where("COMMODITY_INTEGRAL_ORDER",
                row -> Db.eq(row.get("MEMBER_ID"), req.str("member_id"))
                        && (!req.has("order_zt") || Db.eq(row.get("ORDER_ZT"), req.str("order_zt")))), "ORDER_DATE"), req));
        server.on("/Api/CommodityIntegralOrder/Confirm", req ->
                advance(db, "COMMODITY_INTEGRAL_ORDER", req.str("order_code"), "1300", "1400", "已完成"));
        server.on("/Api/GiftOrder/GiftOrderList", req -> Db.page(Db.sortDesc(db.where("GIFT_ORDER",
                row -> Db.eq(row.get("MEMBER_ID"), req.str("member_id"))
                        && (!req.has("order_zt") || Db.eq(row.get("ORDER_ZT"), req.str("order_zt")))), "ORDER_DATE"), req));
        server.on("/Api/GiftOrder/ConfirmReceipt", req ->
                advance(db, "GIFT_ORDER", req.str("order_code"), "1200", "1300", "已完成"));
    }

    /** Moves an order from one state to the next (receipt confirmed); fails for an unknown order or another state. */
    private static Map<String, Object> advance(Db db, String table, String code, String from, String to, String name) {
        Map<String, Object> order = db.find(table, "ORDER_CODE", code);
        if (order == null) {
            return Db.fail("订单不存在");
        }
        if (!from.equals(String.valueOf(order.get("ORDER_ZT")))) {
            return Db.fail("当前订单状态不能确认收货");
        }
        order.put("ORDER_ZT", to);
        order.put("ORDER_ZT_NAME", name);
        return Db.ok();
    }

    /** A row of the balance ledger (signed amount). */
    private static void ledger(Db db, Map<String, Object> member, double je, String type, String text) {
        String now = Db.now();
        db.insert("CORE_MONEY_MS", "MONEY_ID", Db.row("MEMBER_CODE", member.get("MEMBER_CODE"), "MONEY_TYPE", type,
                "MONEY_TYPE_NAME", text, "MONEY_MS", text, "MONEY_JE", je, "MONEY_DATE", now,
                "MONEY_DATE_SHORT", now.substring(0, 10), "DELETE_ZT", "0"));
    }

    private static String missingAddressField(Req req) {
        if (!req.has("ADDRESS_NAME")) {
            return "请输入收货人姓名";
        }
        if (req.str("ADDRESS_DH").length() != 11) {
            return "请输入正确的手机号";
        }
        if (!req.has("ADDRESS_DQ")) {
            return "请选择所在地区";
        }
        if (!req.has("ADDRESS_DZ")) {
            return "请输入详细地址";
        }
        return null;
    }

    private static void putAddress(Map<String, Object> row, Req req) {
        for (String key : new String[]{"ADDRESS_NAME", "ADDRESS_DH", "ADDRESS_DQ", "ADDRESS_DZ"}) {
            row.put(key, req.str(key));
        }
    }
}

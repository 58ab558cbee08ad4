// Part of the backend stand-in: endpoints of one area (Company side, dealer, partner, finance and all-role screens). Its seed rows are in seed/CompanyApi.json.
// Tables: CORE_MONEY_OUT_C (company withdrawals), CORE_MONEY_MS_C (company ledger), CORE_BOND_LOG (margin top-ups, BOND_LOG_TYPE 1;
// margin withdrawals, 2; BOND_LOG_ZT "0" unpaid, "1" paid), CORE_BOND_MONEY_OUT (margin withdrawals), CORE_MONEY_LOG (cash an employee
// (COMPANY_CODE) collected for an order; MONEY_LOG_TYPE "1000" awaiting collection by finance, "1100" collected; MONEY_LOG_DATE_ALL its day),
// CORE_EVENT / CORE_EVENT_DETAILS (a dealer's events and their members), BUSINESS_COMMODITY_ORDER (read: orders of a dealer's members).
package stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class CompanyApi {
    private CompanyApi() { }

    static void register(ShopServer server) {
        Db db = server.db;

        // Change the password (usercode, oldPassword, newPassword) or, after an SMS code checked by the app, set a new one (company_code, newPassword).
        server.on("/Api/CoreCompany/ChangePassword", req -> {
            boolean change = req.has("usercode");
            Map<String, Object> company = db.find("CORE_COMPANY", "COMPANY_CODE", change ? req.str("usercode") : req.str("company_code"));
            if (company == null) {
                return Db.fail("账号不存在");
            }
            if (change && !Db.eq(company.get("COMPANY_PWD"), req.str("oldPassword"))) {
                return Db.fail("原密码错误");
            }
            if (req.str("newPassword").length() < 6) {
                return Db.fail("密码至少6位");
            }
            company.put("COMPANY_PWD", req.str("newPassword"));
            return Db.ok();
        });

        // A dealer adds an employee (GRADE_ID 4) under itself; the login code is the mobile number, the first password 123456.
        server.on("/Api/CoreCompany/Reg", req -> {
            if (req.str("COMPANY_MAN_NAME").trim().isEmpty()) {
                return Db.fail("请输入姓名");
            }
            String phone = req.str("COMPANY_MAN_PHONE").trim();
            if (!phone.matches("1\\d{10}")) {
                return Db.fail("请输入正确的手机号码");
            }
            if (db.find("CORE_COMPANY", "COMPANY_CODE", phone) != null) {
                return Db.fail("该手机号码已注册");
            }
            if (db.find("CORE_COMPANY", "COMPANY_CODE", req.str("COMPANY_MAN_UP")) == null) {
                return Db.fail("系统错误请重新登录");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            for (String column : new String[]{"COMPANY_MAN_NAME", "COMPANY_MAN_XB", "COMPANY_MAN_SFZ", "COMPANY_MAN_TEL",
                    "COMPANY_MAN_POST", "COMPANY_NAME", "COMPANY_ADDRESS", "MEMBER_ADDRESS", "COMPANY_MAN_UP"}) {
                row.put(column, req.str(column));
            }
            row.put("COMPANY_CODE", phone);
            row.put("COMPANY_PWD", "123456");
            row.put("COMPANY_MAN_PHONE", phone);
            row.put("COMPANY_MAN_BIRTHDAY", req.str("COMPANY_MAN_BIRTHDAY"));
            row.put("COMPANY_MAN_BIRTHDAY_SHORT", req.str("COMPANY_MAN_BIRTHDAY"));
            row.put("GRADE_ID", (long) req.num("GRADE_ID"));
            row.put("COMPANY_MAN_JE", 0.0);
            row.put("COMPANY_BZ_JE", 0.0);
            row.put("COMPANY_MAN_JE_DAY", 0.0);
            row.put("COMPANY_LIVE_ADDRESS", "");
            row.put("COMPANY_MAN_REG_DATE", Db.now());
            row.put("DELETE_ZT", "0");
            db.insert("CORE_COMPANY", "COMPANY_ID", row);
            return Db.ok();
        });

        // Withdrawal of the company balance: the amount is held (taken from COMPANY_MAN_JE) and the request waits for review (1000).
        server.on("/Api/CoreMoneyOutC/Add", req -> {
            Map<String, Object> company = db.find("CORE_COMPANY", "COMPANY_CODE", req.str("COMPANY_CODE"));
            Map<String, Object> fail = checkWithdrawal(company, req, "COMPANY_MAN_JE");
            if (fail != null) {
                return fail;
            }
            double amount = req.dbl("ORDER_JE");
            company.put("COMPANY_MAN_JE", Db.round(Db.dbl(company, "COMPANY_MAN_JE") - amount));
            db.insert("CORE_MONEY_OUT_C", "MONEY_OUT_ID", withdrawal(req, amount));
            db.insert("CORE_MONEY_MS_C", "MONEY_ID", Db.row("COMPANY_CODE", req.str("COMPANY_CODE"), "MONEY_TYPE", "2",
                    "MONEY_TYPE_NAME", "提现", "MONEY_MS", "申请提现", "MONEY_JE", -amount, "MONEY_DATE", Db.now(),
                    "MONEY_DATE_SHORT", Db.today(), "DELETE_ZT", "0"));
            return Db.ok();
        });
        server.on("/Api/CoreMoneyOutC/AppList", req ->
                Db.page(Db.sortDesc(db.where("CORE_MONEY_OUT_C", "COMPANY_CODE", req.str("company_code")), "ORDER_DATE"), req));
        server.on("/Api/CoreMoneyMsC/AppList", req ->
                Db.page(Db.sortDesc(db.where("CORE_MONEY_MS_C", "COMPANY_CODE", req.str("company_code")), "MONEY_DATE"), req));

        // Margin top-up: an unpaid order; the payment's notice (payBond) books it.
        server.on("/Api/CoreBondLog/BondAdd", req -> {
            if (db.find("CORE_COMPANY", "COMPANY_CODE", req.str("COMPANY_CODE")) == null) {
                return Db.fail("系统错误请重新登录");
            }
            if (!(req.dbl("ORDER_JE") >= 0.1)) {
                return Db.fail("输入金额超限");
            }
            String code = "BZ" + System.currentTimeMillis() + (db.table("CORE_BOND_LOG").size() + 1);
            db.insert("CORE_BOND_LOG", "BOND_LOG_ID", Db.row("ORDER_CODE", code, "COMPANY_CODE", req.str("COMPANY_CODE"),
                    "BOND_LOG_TYPE", "1", "BOND_LOG_TYPE_NAME", "保证金充值", "BOND_LOG_JE", Db.round(req.dbl("ORDER_JE")),
                    "BOND_LOG_ZT", "0", "BOND_LOG_DATE", Db.now(), "BOND_LOG_DATE_SHORT", Db.today(), "DELETE_ZT", "0"));
            Map<String, Object> answer = Db.ok();
            answer.put("order_code", code);
            return answer;
        });
        // WeChat prepay parameters of an unpaid margin order.
        server.on("/Api/BusinessAuctionOrder/PayBondOrder", req -> {
            Map<String, Object> order = db.find("CORE_BOND_LOG", "ORDER_CODE", req.str("order_code"));
            if (order == null || !Db.eq(order.get("BOND_LOG_ZT"), "0")) {
                return new LinkedHashMap<>();
            }
            return Db.wxPrepay(order.get("ORDER_CODE"));
        });
        server.on("/Api/CoreBondLog/BondLogList", req -> Db.page(Db.sortDesc(db.where("CORE_BOND_LOG", row ->
                Db.eq(row.get("COMPANY_CODE"), req.str("company_code")) && Db.eq(row.get("BOND_LOG_ZT"), "1")
                        && (!req.has("bond_log_type") || Db.eq(row.get("BOND_LOG_TYPE"), req.str("bond_log_type")))),
                "BOND_LOG_DATE"), req));

        // Margin withdrawal: taken from COMPANY_BZ_JE, waits for review.
        server.on("/Api/CoreBondMoneyOut/Add", req -> {
            Map<String, Object> company = db.find("CORE_COMPANY", "COMPANY_CODE", req.str("COMPANY_CODE"));
            Map<String, Object> fail = checkWithdrawal(company, req, "COMPANY_BZ_JE");
            if (fail != null) {
                return fail;
            }
            double amount = req.dbl("ORDER_JE");
            company.put("COMPANY_BZ_JE", Db.round(Db.dbl(company, "COMPANY_BZ_JE") - amount));
            Map<String, Object> row = withdrawal(req, amount);
            row.put("COMPANY_MAN_NAME", company.get("COMPANY_MAN_NAME"));
            row.put("GRADE_ID", company.get("GRADE_ID"));
            db.insert("CORE_BOND_MONEY_OUT", "MONEY_OUT_ID", row);
            db.insert("CORE_BOND_LOG", "BOND_LOG_ID", Db.row("ORDER_CODE", "", "COMPANY_CODE", req.str("COMPANY_CODE"),
                    "BOND_LOG_TYPE", "2", "BOND_LOG_TYPE_NAME", "保证金提现", "BOND_LOG_JE", -amount, "BOND_LOG_ZT", "1",
                    "BOND_LOG_DATE", Db.now(), "BOND_LOG_DATE_SHORT", Db.today(), "DELETE_ZT", "0"));
            return Db.ok();
        });
        server.on("/Api/CoreBondMoneyOut/AppList", req ->
                Db.page(Db.sortDesc(db.where("CORE_BOND_MONEY_OUT", "COMPANY_CODE", req.str("company_code")), "ORDER_DATE"), req));

        // Legacy lists: companies of a grade below this one; members this company serves.
        server.on("/Api/CoreCompany/AppList", req -> Db.page(db.where("CORE_COMPANY", row ->
                Db.eq(row.get("GRADE_ID"), req.num("grade_id")) && below(db, row, req.str("company_code"))), req));
        server.on("/Api/Member/AppList", req -> Db.page(db.where("MEMBER", row -> servedBy(row, req.str("company_code"))), req));

        // A dealer's members; search_type 1 = by the name of the employee who serves them, 2 = by member name or phone.
        server.on("/Api/CoreCompany/GetMember_J", req -> {
            String key = req.has("search_name") ? req.str("search_name").trim() : "";
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> member : db.where("MEMBER", row -> servedBy(row, req.str("company_code")))) {
                Map<String, Object> employee = db.find("CORE_COMPANY", "COMPANY_CODE", member.get("MEMBER_COMPANY_Y"));
                String employeeName = employee == null ? "" : String.valueOf(employee.get("COMPANY_MAN_NAME"));
                boolean match = key.isEmpty() || req.num("search_type") == 1 && employeeName.contains(key)
                        || req.num("search_type") == 2 && (text(member, "MEMBER_NC").contains(key) || text(member, "MEMBER_NAME").contains(key)
                        || text(member, "MEMBER_TEL").contains(key));
                if (match) {
                    Map<String, Object> row = new LinkedHashMap<>(member);
                    row.put("MEMBER_COMPANY_Y_NAME", employeeName);
                    row.put("MEMBER_ORDER_TOTAL_B", orderTotal(db, member, 0));
                    row.put("MEMBER_ORDER_TOTAL_S", orderTotal(db, member, 1));
                    rows.add(row);
                }
            }
            return Db.page(rows, req);
        });

        // Orders of a dealer's members between two days (yyyy-MM-dd, both included), by goods name.
        server.on("/Api/CoreCompany/MemberOrderList_J", req -> {
            String from = day(req.str("search_date_q"));
            String to = day(req.str("search_date_z"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : db.table("BUSINESS_COMMODITY_ORDER")) {
                Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", order.get("MEMBER_ID"));
                String date = day(text(order, "ORDER_DATE"));
                if (member != null && servedBy(member, req.str("company_code")) && !"1".equals(order.get("DELETE_ZT"))
                        && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)
                        && text(order, "ORDER_NAME").contains(req.str("commodity_name").trim())) {
                    Map<String, Object> row = new LinkedHashMap<>(order);
                    row.put("MEMBER_NC", member.get("MEMBER_NC"));
                    row.put("MEMBER_CODE", member.get("MEMBER_CODE"));
                    row.put("ORDER_DATE_SHORT", date);
                    rows.add(row);
                }
            }
            return Db.page(Db.sortDesc(rows, "ORDER_DATE"), req);
        });

        // A dealer's events; a new one; the members taking part in one.
        server.on("/Api/CoreEvent/AppList", req ->
                Db.page(Db.sortDesc(db.where("CORE_EVENT", "COMPANY_CODE", req.str("company_code")), "EVENT_DATE"), req));
        server.on("/Api/CoreEvent/Add", req -> {
            if (db.find("CORE_COMPANY", "COMPANY_CODE", req.str("COMPANY_CODE")) == null) {
                return Db.fail("系统错误请重新登录");
            }
            if (req.str("EVENT_NAME").trim().isEmpty()) {
                return Db.fail("请输入事件名称");
            }
            if (day(req.str("EVENT_DATE")).isEmpty()) {
                return Db.fail("请选择事件日期");
            }
            db.insert("CORE_EVENT", "EVENT_ID", Db.row("EVENT_NAME", req.str("EVENT_NAME").trim(), "EVENT_DATE", day(req.str("EVENT_DATE")),
                    "EVENT_CONTENT", req.str("EVENT_CONTENT"), "EVENT_MAKE_DAET", Db.now(), "COMPANY_CODE", req.str("COMPANY_CODE"),
                    "DELETE_ZT", "0"));
            return Db.ok();
        });
        server.on("/Api/CoreEventDetails/AppList", req -> {
            Map<String, Object> event = db.find("CORE_EVENT", "EVENT_ID", req.str("event_id"));
            if (event == null || !Db.eq(event.get("COMPANY_CODE"), req.str("company_code"))) {
                return Db.page(new ArrayList<>(), req);
            }
            String key = req.has("member_nc") ? req.str("member_nc").trim() : "";
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> detail : db.where("CORE_EVENT_DETAILS", "EVENT_ID", req.str("event_id"))) {
                Map<String, Object> member = db.find("MEMBER", "MEMBER_ID", detail.get("MEMBER_ID"));
                if (member == null || !(text(member, "MEMBER_NC").contains(key) || text(member, "MEMBER_NAME").contains(key))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>(member);
                Map<String, Object> employee = db.find("CORE_COMPANY", "COMPANY_CODE", member.get("MEMBER_COMPANY_Y"));
                row.put("COMPANY_MAN_NAME", employee == null ? "" : employee.get("COMPANY_MAN_NAME"));
                row.put("COMPANY_MAN_TEL", employee == null ? "" : employee.get("COMPANY_MAN_TEL"));
                row.put("MEMBER_ACTIVATE_ZT", detailState(text(detail, "EVENT_DETAILS_ZT")));
                rows.add(row);
            }
            return Db.page(rows, req);
        });

        // Cash ledger. Dealer views (_Y, _J) hold the cash its employees collected; finance views that of its partner's whole tree.
        server.on("/Api/CoreMoneyLog/MoneyLogListStay_Y", req -> Db.page(cash(db, req.str("company_code"), "1000", false), req));
        server.on("/Api/CoreMoneyLog/MoneyLogListAlready_Y", req -> Db.page(cash(db, req.str("company_code"), "1100", false), req));
        server.on("/Api/CoreMoneyLog/MoneyLogListHistory_J", req -> Db.page(days(cash(db, req.str("company_code"), null, false),
                req.str("company_code"), day(req.str("search_date"))), req));
        server.on("/Api/CoreMoneyLog/MoneyLogListHistory_Details_J", req -> Db.page(onDay(cash(db, req.str("company_code"), null, false),
                day(req.str("money_log_date_all"))), req));
        server.on("/Api/CoreMoneyLog/MoneyLogListStay", req -> Db.page(cash(db, req.str("company_code"), "1000", true), req));
        server.on("/Api/CoreMoneyLog/MoneyLogListAlready", req -> Db.page(cash(db, req.str("company_code"), "1100", true), req));
        server.on("/Api/CoreMoneyLog/MoneyLogListHistory", req -> Db.page(days(cash(db, req.str("company_code"), null, true),
                req.str("company_code"), day(req.str("search_date"))), req));
        server.on("/Api/CoreMoneyLog/MoneyLogListHistory_Details", req -> Db.page(onDay(cash(db, req.str("company_code"), null, true),
                day(req.str("money_log_date_all"))), req));
        // Finance confirms it has the cash: the entry moves from awaiting (1000) to collected (1100) on today's date.
        server.on("/Api/CoreMoneyLog/MoneyLogListStay_Confirm", req -> {
            Map<String, Object> log = db.find("CORE_MONEY_LOG", "MONEY_LOG_ID", req.str("money_log_id"));
            if (log == null) {
                return Db.fail("记录不存在");
            }
            if (!Db.eq(log.get("MONEY_LOG_TYPE"), "1000")) {
                return Db.fail("该笔现金已确认收款");
            }
            log.put("MONEY_LOG_TYPE", "1100");
            log.put("MONEY_LOG_TYPE_NAME", "已收款");
            log.put("MONEY_LOG_DATE", Db.now());
            log.put("MONEY_LOG_DATE_SHORT", Db.today());
            return Db.ok();
        });
        // Finance home: cash collected in the last six months (whole yuan), and the latest day with collected cash and its sum.
        server.on("/Api/CoreMoneyLog/MoneyLogMsg", req -> {
            String since = java.time.LocalDate.now().minusMonths(6).toString();
            double six = 0;
            String last = "";
            for (Map<String, Object> log : cash(db, req.str("company_code"), "1100", true)) {
                String date = text(log, "MONEY_LOG_DATE_ALL");
                if (date.compareTo(since) >= 0) {
                    six += Db.dbl(log, "ORDER_JE");
                }
                last = date.compareTo(last) > 0 ? date : last;
            }
            double lastSum = 0;
            for (Map<String, Object> log : onDay(cash(db, req.str("company_code"), "1100", true), last)) {
                lastSum += Db.dbl(log, "ORDER_JE");
            }
            return Db.row("success", true, "MONEY_TOTAL_SIX", Math.round(six), "MONEY_IN_DATE", last.isEmpty() ? "null" : last,
                    "MONEY_IN_JE", Db.round(lastSum));
        });
    }

    /**
     * Books a paid margin top-up (what the payment notice for the order does): the order is marked paid and its
     * amount added to the company's COMPANY_BZ_JE. False for an unknown or already paid order.
     */
    public static boolean payBond(Db db, String orderCode) {
        Map<String, Object> order = db.find("CORE_BOND_LOG", "ORDER_CODE", orderCode);
        if (order == null || !Db.eq(order.get("BOND_LOG_ZT"), "0")) {
            return false;
        }
        Map<String, Object> company = db.find("CORE_COMPANY", "COMPANY_CODE", order.get("COMPANY_CODE"));
        if (company == null) {
            return false;
        }
        order.put("BOND_LOG_ZT", "1");
        order.put("BOND_LOG_DATE", Db.now());
        order.put("BOND_LOG_DATE_SHORT", Db.today());
        company.put("COMPANY_BZ_JE", Db.round(Db.dbl(company, "COMPANY_BZ_JE") + Db.dbl(order, "BOND_LOG_JE")));
        return true;
    }

    private static Map<String, Object> checkWithdrawal(Map<String, Object> company, Req req, String balance) {
        if (company == null) {
            return Db.fail("系统错误请重新登录");
        }
        double amount = req.dbl("ORDER_JE");
        if (!(amount > 0)) {
            return Db.fail("请输入申请提现金额");
        }
        if (amount > Db.dbl(company, balance)) {
            return Db.fail("您申请的金额大于余额，请重新输入");
        }
        for (String field : new String[]{"ORDER_BANK_ADR", "ORDER_NAME", "ORDER_BANK_NUM"}) {
            if (req.str(field).trim().isEmpty()) {
                return Db.fail("请填写完整的银行卡信息");
            }
        }
        return null;
    }

    private static Map<String, Object> withdrawal(Req req, double amount) {
        return Db.row("COMPANY_CODE", req.str("COMPANY_CODE"), "ORDER_NAME", req.str("ORDER_NAME"), "ORDER_JE", Db.round(amount),
                "ORDER_BANK_NUM", req.str("ORDER_BANK_NUM"), "ORDER_BANK_ADR", req.str("ORDER_BANK_ADR"), "ORDER_ZT", "1000",
                "ORDER_ZT_NAME", "审核中", "ORDER_YUANYIN", "", "ORDER_DATE", Db.now(), "ORDER_DATE_SHORT", Db.today(), "DELETE_ZT", "0");
    }

    /** True when the company row lies below the given code (its COMPANY_MAN_UP chain reaches it). */
    private static boolean below(Db db, Map<String, Object> company, String code) {
        Map<String, Object> at = company;
        for (int depth = 0; at != null && depth < 10; depth++) {
            Object up = at.get("COMPANY_MAN_UP");
            if (up == null || String.valueOf(up).isEmpty()) {
                return false;
            }
            if (Db.eq(up, code)) {
                return true;
            }
            at = db.find("CORE_COMPANY", "COMPANY_CODE", up);
        }
        return false;
    }

    /** True when the member is served by the company as its employee, dealer or partner. */
    private static boolean servedBy(Map<String, Object> member, String code) {
        return !code.isEmpty() && (Db.eq(member.get("MEMBER_COMPANY_Y"), code) || Db.eq(member.get("MEMBER_COMPANY_J"), code)
                || Db.eq(member.get("MEMBER_COMPANY_H"), code));
    }

    /** A member's order total this month (back 0) or last month (back 1). */
    private static double orderTotal(Db db, Map<String, Object> member, int back) {
        String month = java.time.YearMonth.now().minusMonths(back).toString();
        double sum = 0;
        for (Map<String, Object> order : db.where("BUSINESS_COMMODITY_ORDER", "MEMBER_ID", member.get("MEMBER_ID"))) {
            if (text(order, "ORDER_DATE").startsWith(month)) {
                sum += Db.dbl(order, "ORDER_JE");
            }
        }
        return Db.round(sum);
    }

    /**
     * Cash entries of the given state (null = all) collected by employees below the company: below the dealer itself,
     * or, for finance (whole = true), below the partner that finance belongs to. Newest first.
     */
    private static List<Map<String, Object>> cash(Db db, String code, String state, boolean whole) {
        Map<String, Object> company = db.find("CORE_COMPANY", "COMPANY_CODE", code);
        if (company == null) {
            return new ArrayList<>();
        }
        String top = whole ? text(company, "COMPANY_MAN_UP") : code;
        List<Map<String, Object>> rows = db.where("CORE_MONEY_LOG", log -> {
            Map<String, Object> employee = db.find("CORE_COMPANY", "COMPANY_CODE", log.get("COMPANY_CODE"));
            return (state == null || Db.eq(log.get("MONEY_LOG_TYPE"), state)) && !"1".equals(log.get("DELETE_ZT"))
                    && employee != null && (Db.eq(employee.get("COMPANY_CODE"), top) || below(db, employee, top));
        });
        return Db.sortDesc(rows, "MONEY_LOG_DATE");
    }

    /** One row per day (MONEY_LOG_DATE_ALL) with the day's sum ORDER_JE_ALL, newest first; only the given day when set. */
    private static List<Map<String, Object>> days(List<Map<String, Object>> logs, String code, String only) {
        Map<String, Double> sums = new TreeMap<>(java.util.Collections.reverseOrder());
        for (Map<String, Object> log : logs) {
            String date = text(log, "MONEY_LOG_DATE_ALL");
            if (only.isEmpty() || only.equals(date)) {
                sums.merge(date, Db.dbl(log, "ORDER_JE"), Double::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        sums.forEach((date, sum) -> rows.add(Db.row("MONEY_LOG_DATE_ALL", date, "ORDER_JE_ALL", Db.round(sum), "COMPANY_CODE", code)));
        return rows;
    }

    private static List<Map<String, Object>> onDay(List<Map<String, Object>> logs, String date) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> log : logs) {
            if (!date.isEmpty() && date.equals(text(log, "MONEY_LOG_DATE_ALL"))) {
                rows.add(log);
            }
        }
        return rows;
    }

    private static String detailState(String state) {
        Map<String, String> names = new HashMap<>();
        names.put("1000", "未邀约");
        names.put("1100", "已邀约");
        names.put("1200", "已签到");
        return names.getOrDefault(state, state);
    }

    /** The yyyy-MM-dd day of a date text ("2026-3-5", "2026-03-05 10:00:00"), "" when there is none. */
    private static String day(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})").matcher(text == null ? "" : text);
        return m.find() ? String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : "";
    }

    private static String text(Map<String, Object> row, String column) {
        Object value = row.get(column);
        return value == null ? "" : String.valueOf(value);
    }
}

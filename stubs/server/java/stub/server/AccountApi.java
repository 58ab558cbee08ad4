// Part of the backend stand-in: endpoints of one area (accounts: member and company login, registration, SMS codes,
// passwords, the info calls). Its seed rows are in seed/AccountApi.json; members and companies in seed/core.json.
// Reads too: CORE_MONEY_IN (members' income) for the member's info; BUSINESS_COMMODITY_ORDER (members' orders),
// CORE_MONEY_MS_C (company ledger), CORE_MONEY_OUT_C (company withdrawals) for the company centre's figures.
package stub.server;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() { }

    static void register(ShopServer server) {
        Db db = server.db;
        // A member's own row (its code is its phone), with the employee who looks after it; {} for an unknown member.
        server.on("/Api/Member/MyInfo", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_CODE", req.str("usercode"));
            if (member == null) {
                return new LinkedHashMap<>();
            }
            Map<String, Object> info = new LinkedHashMap<>(member);
            Map<String, Object> employee = db.find("CORE_COMPANY", "COMPANY_MAN_TEL", member.get("MEMBER_COMPANY_Y"));
            info.put("COMPANY_MAN_NAME", employee == null ? "" : employee.get("COMPANY_MAN_NAME"));
            info.put("COMPANY_MAN_TEL", employee == null ? "" : employee.get("COMPANY_MAN_TEL"));
            // Its income (CORE_MONEY_IN): the last six months' sum, the newest row's amount and date (0 and "null" without one).
            List<Map<String, Object>> income = Db.sortDesc(db.where("CORE_MONEY_IN", "MEMBER_CODE", member.get("MEMBER_CODE")), "ORDER_DATE");
            String since = LocalDate.now().minusMonths(6).toString();
            info.put("MONEY_TOTAL_SIX", Db.round(income.stream().filter(row -> String.valueOf(row.get("ORDER_DATE")).compareTo(since) >= 0)
                    .mapToDouble(row -> Db.dbl(row, "ORDER_JE")).sum()));
            info.put("MONEY_IN_JE", income.isEmpty() ? 0.0 : Db.dbl(income.get(0), "ORDER_JE"));
            info.put("MONEY_IN_DATE", income.isEmpty() ? "null" : income.get(0).get("ORDER_DATE_SHORT"));
            return info;
        });
        // A company account's own row; {} for an unknown one.
        server.on("/Api/CoreCompany/MyInfo", req -> {
            Map<String, Object> company = db.find("CORE_COMPANY", "COMPANY_CODE", req.str("usercode"));
            return company == null ? new LinkedHashMap<>() : company;
        });

        // Member login: the phone (its code) and the password must match a member.
        server.on("/Api/Member/CheckLogin", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_CODE", req.str("usercode"));
            if (member == null) {
                return Db.fail("账号不存在");
            }
            return Db.eq(member.get("MEMBER_PWD"), req.str("password")) ? Db.ok() : Db.fail("密码错误");
        });
        // A new member; the invitation code is the inviter's phone, whose employee/dealer/partner the member gets too.
        server.on("/Api/Member/Reg", req -> {
            String tel = req.str("MEMBER_TEL");
            if (db.find("MEMBER", "MEMBER_TEL", tel) != null) {
                return Db.fail("该手机号已注册");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("MEMBER_CODE", tel);
            row.put("MEMBER_PWD", req.str("MEMBER_PWD"));
            row.put("MEMBER_TEL", tel);
            row.put("MEMBER_NAME", req.str("MEMBER_NC"));
            row.put("MEMBER_NC", req.str("MEMBER_NC"));
            row.put("MEMBER_XB", "");
            row.put("MEMBER_SFZ", "");
            row.put("MEMBER_BIR_DATE", req.str("MEMBER_BIRTHDAY"));
            row.put("MEMBER_AGE", age(req.str("MEMBER_BIRTHDAY")));
            row.put("MEMBER_TX", "");
            row.put("MEMBER_PROGRESS", "");
            row.put("DELETE_ZT", "0");
            row.put("MEMBER_REG_DATE", Db.now());
            row.put("MEMBER_REG_DATE_SHORT", Db.today());
            row.put("MEMBER_ZT", "1");
            row.put("GRADE_ID", 0L);
            row.put("MEMBER_INTEGRAL", 0L);
            row.put("MEMBER_JE", 0.0);
            row.put("MEMBER_COUNT", 0.0);
            row.put("MEMBER_TEL_UP", req.str("MEMBER_TEL_UP"));
            row.put("MEMBER_MONEY", 0.0);
            row.put("MEMBER_JE_DAY", 0.0);
            row.put("MEMBER_TYPE", "新顾客");
            row.putAll(chain(db, req.str("MEMBER_TEL_UP")));
            db.insert("MEMBER", "MEMBER_ID", row);
            return Db.ok();
        });
        // Forgotten password: the member with that phone gets the new one (the SMS code was checked by the app).
        server.on("/Api/Member/ResetPassword", req -> {
            Map<String, Object> member = db.find("MEMBER", "MEMBER_TEL", req.str("member_tel"));
            if (member == null) {
                return Db.fail("无法查询到您的手机号码");
            }
            member.put("MEMBER_PWD", req.str("member_pwd"));
            return Db.ok();
        });
        server.on("/Api/Member/GetYzm", AccountApi::smsCode);
        server.on("/Api/Member/ExistTelReg", req -> {
            boolean exist = db.find("MEMBER", "MEMBER_TEL", req.str("Tel")) != null;
            return exists(exist, exist ? "该手机号已注册" : "");
        });
        server.on("/Api/Member/ExistTelLogin", req -> {
            boolean exist = db.find("MEMBER", "MEMBER_TEL", req.str("Tel")) != null;
            return exists(exist, exist ? "" : "无法查询到您的手机号码");
        });

        // Company login: account (its phone) and password must match a company account.
        server.on("/Api/CoreCompany/CheckLogin", req -> {
            Map<String, Object> company = db.find("CORE_COMPANY", "COMPANY_CODE", req.str("usercode"));
            if (company == null) {
                return Db.fail("账号不存在");
            }
            return Db.eq(company.get("COMPANY_PWD"), req.str("password")) ? Db.ok() : Db.fail("密码错误");
        });
        server.on("/Api/CoreCompany/GetYzm", AccountApi::smsCode);
        // The company centre's figures: the account's row and what its members bought, its income and withdrawals.
        server.on("/Api/CoreCompany/GetGrInfo", req -> {
            Map<String, Object> company = db.find("CORE_COMPANY", "COMPANY_CODE", req.str("usercode"));
            return company == null ? new LinkedHashMap<>() : withFigures(db, company);
        });
        // The accounts one level below: a partner's dealers, a dealer's sub-dealers, a dealer's employees.
        server.on("/Api/CoreCompany/GetGradeTwo_H", req -> below(db, req, 2));
        server.on("/Api/CoreCompany/GetGradeThree_J", req -> below(db, req, 3));
        server.on("/Api/CoreCompany/GetGradeFour_J", req -> below(db, req, 4));
    }

    /** A random six-digit code "sent" to the phone and handed back in yzm, as the app compares it itself. */
    private static Map<String, Object> smsCode(Req req) {
        Map<String, Object> answer = Db.ok();
        boolean phone = req.str("tel").matches("\\d{11}");
        answer.put("yzm", phone ? String.format("%06d", RANDOM.nextInt(1_000_000)) : "");
        answer.put("error_message", phone ? "" : "手机号码格式不正确");
        return answer;
    }

    private static Map<String, Object> exists(boolean exist, String message) {
        Map<String, Object> answer = Db.row("success", true, "errorMsg", message);
        answer.put("exist", exist);
        return answer;
    }

    private static long age(String birthday) {
        try {
            return Math.max(0, LocalDate.now().getYear() - LocalDate.parse(birthday).getYear());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The employee (Y), dealer (J) and partner (H) of a new member, taken over from its inviter (a member or a company account). */
    private static Map<String, Object> chain(Db db, String inviter) {
        Map<String, Object> codes = Db.row("MEMBER_COMPANY_Y", "", "MEMBER_COMPANY_J", "", "MEMBER_COMPANY_H", "");
        Map<String, Object> member = inviter.isEmpty() ? null : db.find("MEMBER", "MEMBER_TEL", inviter);
        if (member != null) {
            codes.replaceAll((column, none) -> member.get(column) == null ? "" : member.get(column));
            return codes;
        }
        Map<String, Object> company = inviter.isEmpty() ? null : db.find("CORE_COMPANY", "COMPANY_CODE", inviter);
        for (int hops = 0; company != null && hops < 5; hops++) {
            long grade = (long) Db.dbl(company, "GRADE_ID");
            String column = grade == 4 ? "MEMBER_COMPANY_Y" : grade == 1 ? "MEMBER_COMPANY_H" : "MEMBER_COMPANY_J";
            if (grade <= 4 && "".equals(codes.get(column))) {
                codes.put(column, company.get("COMPANY_CODE"));
            }
            company = db.find("CORE_COMPANY", "COMPANY_CODE", company.get("COMPANY_MAN_UP"));
        }
        return codes;
    }

    private static Map<String, Object> below(Db db, Req req, int grade) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> company : db.where("CORE_COMPANY", "COMPANY_MAN_UP", req.str("company_code"))) {
            if ((long) Db.dbl(company, "GRADE_ID") == grade && !"1".equals(company.get("DELETE_ZT"))) {
                rows.add(withFigures(db, company));
            }
        }
        return Db.page(rows, req);
    }

    /** The row with this month's (B) and last month's (S/UP) figures of the members it serves, its income and withdrawals. */
    private static Map<String, Object> withFigures(Db db, Map<String, Object> company) {
        Object code = company.get("COMPANY_CODE");
        String month = YearMonth.now().toString();
        String last = YearMonth.now().minusMonths(1).toString();
        List<Map<String, Object>> members = db.where("MEMBER", m -> !"1".equals(m.get("DELETE_ZT"))
                && (Db.eq(m.get("MEMBER_COMPANY_Y"), code) || Db.eq(m.get("MEMBER_COMPANY_J"), code)
                || Db.eq(m.get("MEMBER_COMPANY_H"), code)));
        long newMembers = members.stream().filter(m -> String.valueOf(m.get("MEMBER_REG_DATE")).startsWith(month)).count();
        double[] orders = new double[4]; // all orders this/last month, paid ones this/last month
        for (Map<String, Object> member : members) {
            for (Map<String, Object> order : db.where("BUSINESS_COMMODITY_ORDER", "MEMBER_ID", member.get("MEMBER_ID"))) {
                String date = String.valueOf(order.get("ORDER_DATE"));
                int slot = date.startsWith(month) ? 0 : date.startsWith(last) ? 1 : -1;
                if (slot < 0 || "1".equals(order.get("DELETE_ZT"))) {
                    continue;
                }
                orders[slot] += Db.dbl(order, "ORDER_JE");
                if (!Db.eq(order.get("ORDER_ZT"), "1100") && !Db.eq(order.get("ORDER_ZT"), "1120")) {
                    orders[slot + 2] += Db.dbl(order, "ORDER_JE");
                }
            }
        }
        double[] income = new double[2];
        for (Map<String, Object> entry : db.where("CORE_MONEY_MS_C", "COMPANY_CODE", code)) {
            String date = String.valueOf(entry.get("MONEY_DATE"));
            if (Db.dbl(entry, "MONEY_JE") > 0 && (date.startsWith(month) || date.startsWith(last))) {
                income[date.startsWith(month) ? 0 : 1] += Db.dbl(entry, "MONEY_JE");
            }
        }
        double out = 0;
        for (Map<String, Object> withdrawal : db.where("CORE_MONEY_OUT_C", "COMPANY_CODE", code)) {
            out += Db.eq(withdrawal.get("ORDER_ZT"), "1200") ? 0 : Db.dbl(withdrawal, "ORDER_JE");
        }
        long dealers = db.where("CORE_COMPANY", c -> Db.eq(c.get("COMPANY_MAN_UP"), code)
                && (Db.eq(c.get("GRADE_ID"), 2) || Db.eq(c.get("GRADE_ID"), 3))).size();
        Map<String, Object> row = new LinkedHashMap<>(company);
        row.put("COMPANY_MAN_DOWNS_TOTAL", (long) members.size());
        row.put("COMPANY_MAN_MONTH_TOTAL", newMembers);
        row.put("COMPANY_MAN_ORDER_TOTAL_B", Db.round(orders[0]));
        row.put("COMPANY_MAN_ORDER_TOTAL_S", Db.round(orders[1]));
        row.put("COMPANY_BUY_MONTH", Db.round(orders[2]));
        row.put("COMPANY_BUY_MONTH_UP", Db.round(orders[3]));
        row.put("COMPANY_JE_MONTH", Db.round(income[0]));
        row.put("COMPANY_JE_MONTH_UP", Db.round(income[1]));
        row.put("COMPANY_MAN_JE_TOTAL_B", Db.round(income[0]));
        row.put("COMPANY_MAN_JE_TOTAL_S", Db.round(income[1]));
        row.put("COMPANY_MAN_JE_OUT", Db.round(out));
        row.put("COMPANY_MAN_TOTAL", dealers);
        return row;
    }
}

// Part of the backend stand-in: endpoints of one area (accounts: member and company login, registration, SMS codes,
// passwords, the info calls; issue 5). Its seed rows are in seed/AccountApi.json; members and companies in seed/core.json.
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountApi {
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
            info.putIfAbsent("MONEY_IN_DATE", "null");
            return info;
        });
        // A company account's own row; {} for an unknown one.
        server.on("/Api/CoreCompany/MyInfo", req -> {
            Map<String, Object> company = db.find("CORE_COMPANY", "COMPANY_CODE", req.str("usercode"));
            return company == null ? new LinkedHashMap<>() : company;
        });
    }
}

// Part of the backend stand-in: its tables, rows of column -> value kept in memory, loaded from the seed files
// (seed/core.json, then one file per area class, named after it) and helpers that the areas' handlers share.
package stub.server;

import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Db {
    private static final String[] SEEDS = {"core", "AccountApi", "CompanyStaffApi", "CompanyApi", "PersonApi",
            "OrderApi", "CommodityApi", "MediaApi", "HomeApi"};

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();

    synchronized void load() {
        tables.clear();
        for (String seed : SEEDS) {
            InputStream in = Db.class.getResourceAsStream("/seed/" + seed + ".json");
            if (in == null) {
                continue;
            }
            try {
                Map<String, List<Map<String, Object>>> data = ShopServer.GSON.fromJson(
                        new String(ShopServer.readAll(in), StandardCharsets.UTF_8),
                        new TypeToken<Map<String, List<LinkedHashMap<String, Object>>>>() { }.getType());
                data.forEach((name, rows) -> table(name).addAll(rows));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The table of that name (made empty when it doesn't exist). */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Values are compared as text, so the number 3 from a seed matches "3" from a request. */
    public static boolean eq(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    public List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    public List<Map<String, Object>> where(String table, String column, Object value) {
        return where(table, row -> eq(row.get(column), value));
    }

    /** The first row whose column holds the value, or null. */
    public Map<String, Object> find(String table, String column, Object value) {
        List<Map<String, Object>> rows = where(table, column, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the row with the next free number in idColumn, and returns it. */
    public Map<String, Object> insert(String table, String idColumn, Map<String, Object> row) {
        long max = 0;
        for (Map<String, Object> existing : table(table)) {
            Object id = existing.get(idColumn);
            if (id instanceof Number) {
                max = Math.max(max, ((Number) id).longValue());
            }
        }
        row.put(idColumn, max + 1);
        table(table).add(row);
        return row;
    }

    public boolean delete(String table, String column, Object value) {
        return table(table).removeIf(row -> eq(row.get(column), value));
    }

    /** Numeric value of a column (0 when absent). */
    public static double dbl(Map<String, Object> row, String column) {
        Object value = row.get(column);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Money to the cent. */
    public static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Rows newest first by a column. */
    public static List<Map<String, Object>> sortDesc(List<Map<String, Object>> rows, String column) {
        rows.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get(column))).reversed());
        return rows;
    }

    /** The list answer {success, total, rows} for the request's page (1-based) and rows (page size). */
    public static Map<String, Object> page(List<Map<String, Object>> rows, Req req) {
        int size = req.has("rows") ? (int) req.num("rows") : rows.size();
        int page = req.has("page") ? (int) req.num("page") : 1;
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        int to = Math.min(rows.size(), from + size);
        return row("success", true, "total", rows.size(), "rows", new ArrayList<>(rows.subList(from, to)));
    }

    public static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    public static Map<String, Object> ok() {
        return row("success", true, "errorMsg", "");
    }

    public static Map<String, Object> fail(String message) {
        return row("success", false, "errorMsg", message);
    }

    /** WeChat app-pay (prepay) parameters of an order, as the pay screens hand them to WXPay. */
    public static Map<String, Object> wxPrepay(Object orderCode) {
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = Long.toHexString(System.nanoTime());
        // In this stub the prepayid is just "wx" plus the order code, and the sign is the hex of
        // Java's String hashCode over code, nonce and stamp. WeChat Pay, by contrast, issues the
        // prepayid from its unified order call and signs the sorted parameters with the merchant
        // key, so only a pay screen that doesn't verify the sign accepts these.
        return row("appid", "wx_stand_in", "partnerid", "stand_in_mch", "prepayid", "wx" + orderCode,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", stamp,
                "sign", Integer.toHexString((orderCode + nonce + stamp).hashCode()).toUpperCase());
    }

    /** Whether Alipay's notice tells of a paid trade (TRADE_SUCCESS or TRADE_FINISHED). */
    public static boolean alipayPaid(Req req) {
        String status = req.str("trade_status");
        return "TRADE_SUCCESS".equals(status) || "TRADE_FINISHED".equals(status);
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}

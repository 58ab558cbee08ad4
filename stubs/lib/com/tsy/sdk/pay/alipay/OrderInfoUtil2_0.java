// Stands in for the Alipay order helper OrderInfoUtil2_0 as tsy pay's callers use it: a small replacement written from the app's callers.
// The app's keys are placeholders and no Alipay service is reachable, so getSign cannot make a real
// RSA signature: it gives a deterministic digest (SHA-256 for RSA2, SHA-1 otherwise) of the sorted
// parameters and the key instead.
package com.tsy.sdk.pay.alipay;

import android.util.Base64;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the parameters of an Alipay app payment ("alipay.trade.app.pay"), the order string made
 * of them and its sign.
 */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildOrderParamMap(String app_id, boolean rsa2, String outTradeNo, String subject, String amount, String notifyUrl) {
        JsonObject biz = new JsonObject();
        biz.addProperty("timeout_express", "30m");
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        biz.addProperty("total_amount", amount);
        biz.addProperty("subject", subject);
        biz.addProperty("body", subject);
        biz.addProperty("out_trade_no", outTradeNo);

        Map<String, String> map = new HashMap<>();
        map.put("app_id", app_id);
        map.put("biz_content", biz.toString());
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        map.put("version", "1.0");
        map.put("notify_url", notifyUrl);
        return map;
    }

    /** key=value pairs sorted by key, values URL-encoded, joined with "&". */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    /** "sign=" and the URL-encoded base64 digest of the sorted raw pairs followed by the key. */
    public static String getSign(Map<String, String> map, String key, boolean rsa2) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(e.getKey()).append('=').append(e.getValue());
        }
        content.append(key);
        try {
            byte[] digest = MessageDigest.getInstance(rsa2 ? "SHA-256" : "SHA-1")
                    .digest(content.toString().getBytes(StandardCharsets.UTF_8));
            return "sign=" + encode(Base64.encodeToString(digest, Base64.NO_WRAP));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

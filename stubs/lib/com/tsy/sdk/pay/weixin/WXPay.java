// Stands in for tsy pay's WXPay (com.tsy.sdk.pay.weixin): a plain stand-in written from the app's callers.
// There is no payment service (and no WeChat) here, so every payment with valid parameters
// answers "unpaid": onCancel(). A test may set the outcome of the next doPay with setTestResult
// (for tests only; the app never calls it).
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A WeChat app payment of the prepay parameters the server returned as JSON. Every one of appid,
 * partnerid, prepayid, package, noncestr, timestamp and sign must be present and not empty, or
 * the payment fails with ERROR_PAY_PARAM. The answer comes on the main thread.
 */
public class WXPay {

    /** Error codes given to onError. */
    public static final int NO_OR_LOW_WX = 1;
    public static final int ERROR_PAY_PARAM = 2;
    public static final int ERROR_PAY = 3;
    /** Outcomes for setTestResult besides the error codes. */
    public static final int RESULT_CANCEL = 0;
    public static final int RESULT_SUCCESS = -1;

    private static final String[] KEYS = {"appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"};

    private static WXPay sInstance;
    private static int sTestResult = RESULT_CANCEL;

    /** Told how the payment ended. */
    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private WXPay() {
    }

    /** Makes the instance; the app and partner ids would go to WeChat, which is not here. */
    public static void init(Context context, String appId, String partnerId) {
        sInstance = new WXPay();
    }

    public static WXPay getInstance() {
        return sInstance;
    }

    /**
     * For tests only: the outcome of the next doPay (RESULT_SUCCESS, RESULT_CANCEL or an error
     * code). It applies once; later payments are cancelled again.
     */
    public static void setTestResult(int result) {
        sTestResult = result;
    }

    public void doPay(String payParam, final WXPayResultCallBack callback) {
        final int result = sTestResult;
        sTestResult = RESULT_CANCEL;
        final boolean valid = isValid(payParam);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (!valid) {
                    callback.onError(ERROR_PAY_PARAM);
                } else if (result == RESULT_SUCCESS) {
                    callback.onSuccess();
                } else if (result == RESULT_CANCEL) {
                    callback.onCancel();
                } else {
                    callback.onError(result);
                }
            }
        });
    }

    private static boolean isValid(String payParam) {
        try {
            JSONObject json = new JSONObject(payParam);
            for (String key : KEYS) {
                if (json.optString(key).isEmpty()) {
                    return false;
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}

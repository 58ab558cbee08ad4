// Stands in for tsy pay's Alipay (com.tsy.sdk.pay.alipay): a plain stand-in written from the app's callers.
// There is no payment service here, so every payment answers "unpaid": onCancel(). A test may set
// the outcome of the next doPay with setTestResult (for tests only; the app never calls it).
package com.tsy.sdk.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An Alipay app payment of a signed order string. The order string must carry app_id, biz_content
 * and sign, or the payment fails with ERROR_PAY. The answer comes on the main thread.
 */
public class Alipay {

    /** Error codes given to onError. */
    public static final int ERROR_RESULT = 1;
    public static final int ERROR_PAY = 2;
    public static final int ERROR_NETWORK = 3;
    /** Outcomes for setTestResult besides the error codes. */
    public static final int RESULT_CANCEL = 0;
    public static final int RESULT_SUCCESS = -1;
    public static final int RESULT_DEALING = -2;

    private static int sTestResult = RESULT_CANCEL;

    private final String mOrderInfo;
    private final AlipayResultCallBack mCallback;

    /** Told how the payment ended. */
    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }

    public Alipay(Context context, String orderInfo, AlipayResultCallBack callback) {
        mOrderInfo = orderInfo;
        mCallback = callback;
    }

    /**
     * For tests only: the outcome of the next doPay (RESULT_SUCCESS, RESULT_DEALING, RESULT_CANCEL
     * or an error code). It applies once; later payments are cancelled again.
     */
    public static void setTestResult(int result) {
        sTestResult = result;
    }

    public void doPay() {
        final int result = sTestResult;
        sTestResult = RESULT_CANCEL;
        final boolean valid = mOrderInfo != null && mOrderInfo.contains("app_id=")
                && mOrderInfo.contains("biz_content=") && mOrderInfo.contains("sign=");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mCallback == null) {
                    return;
                }
                if (!valid) {
                    mCallback.onError(ERROR_PAY);
                } else if (result == RESULT_SUCCESS) {
                    mCallback.onSuccess();
                } else if (result == RESULT_DEALING) {
                    mCallback.onDealing();
                } else if (result == RESULT_CANCEL) {
                    mCallback.onCancel();
                } else {
                    mCallback.onError(result);
                }
            }
        });
    }
}

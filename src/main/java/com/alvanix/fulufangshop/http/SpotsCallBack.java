package com.alvanix.fulufangshop.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.alvanix.fulufangshop.utils.MyLog;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of one call: the reply is read into T, the type argument of the caller's subclass.
 * With show set, a loading dialog stands over the screen until the reply or the failure.
 */
public abstract class SpotsCallBack<T> {

    final Type mType;
    private ProgressDialog mDialog;

    public SpotsCallBack(Context context, boolean show) {
        // This needs a subclass that names a concrete type. For example, new
        // SpotsCallBack<VideoBean>(...) { } yields VideoBean, while a raw subclass fails this
        // cast.
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // A dialog needs an activity window, so other contexts get no dialog.
        if (show && context instanceof Activity) {
            mDialog = new ProgressDialog(context);
            mDialog.setMessage("加载中...");
            // The dialog cannot be cancelled, so it stays up until the reply or the failure
            // arrives.
            mDialog.setCancelable(false);
        }
    }

    public void onBeforeRequest(Request request) {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    /**
     * The server could not be reached: no reply to hand on.
     */
    public void onFailure(Request request, IOException e) {
        dismissDialog();
        MyLog.e("SpotsCallBack", request.urlString() + " " + e.getMessage());
    }

    public void onResponse(Response response) {
        dismissDialog();
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int code, Exception e);
}

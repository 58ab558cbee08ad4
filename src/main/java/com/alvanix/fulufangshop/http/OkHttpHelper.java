/*
 * Runs every request through one shared OkHttpClient and turns each reply into calls on a
 * SpotsCallBack. get and post only build the Request. doRequest shows the callback's dialog and
 * queues the call. Then, on the client's background thread, it reads the body and decides between
 * a value and an error. It posts the outcome to the main looper so the callback can update views.
 */
package com.alvanix.fulufangshop.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Sends the app's GET and form POST calls and hands each JSON reply, read into the callback's
 * type, back on the main thread.
 */
public class OkHttpHelper {

    private static OkHttpHelper mInstance;
    private final OkHttpClient mHttpClient;
    private final Gson mGson = new Gson();
    /**
     * Bound to the main looper; every callback method is run through it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpHelper() {
        mHttpClient = new OkHttpClient();
        mHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        mHttpClient.setReadTimeout(10, TimeUnit.SECONDS);
    }

    /**
     * Created lazily, once. The method is synchronized so that two threads asking at the same time
     * share one client.
     */
    public static synchronized OkHttpHelper getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpHelper();
        }
        return mInstance;
    }

    public void get(String url, SpotsCallBack callback) {
        doRequest(new Request.Builder().url(url).get().build(), callback);
    }

    public void post(String url, Map<String, String> params, SpotsCallBack callback) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty string, so callers may put null in the map.
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        doRequest(new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    private void doRequest(final Request request, final SpotsCallBack callback) {
        // Runs on the caller's thread before the call is queued, so the dialog is up before any
        // reply can arrive.
        callback.onBeforeRequest(request);
        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                // A transport failure goes only to onFailure; neither onSuccess nor onError is
                // called for it.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String body = response.body().string();
                // The body is read once here; the callback gets a copy that can be read again.
                final Response copy = response.newBuilder()
                        .body(ResponseBody.create(response.body().contentType(), body)).build();
                Object result = null;
                Exception error = null;
                // A non-2xx reply becomes an error carrying its code, without any attempt to parse
                // the body. For example, a 404 gives onError(copy, 404, IOException("HTTP 404")).
                if (!response.isSuccessful()) {
                    error = new IOException("HTTP " + response.code());
                } else if (callback.mType == String.class) {
                    result = body;
                } else {
                    try {
                        result = mGson.fromJson(body, callback.mType);
                        // Gson returns null for an empty body, and that case is turned into an
                        // error too.
                        if (result == null) {
                            error = new JsonParseException("empty reply");
                        }
                    } catch (JsonParseException e) {
                        error = e;
                    }
                }
                // Copied into final locals because result and error are reassigned above, and the
                // Runnable below can only capture final or effectively final variables.
                final Object value = result;
                final Exception exception = error;
                mHandler.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        // onResponse always runs first and dismisses the dialog. Exactly one of
                        // onSuccess or onError follows.
                        callback.onResponse(copy);
                        if (exception == null) {
                            callback.onSuccess(copy, value);
                        } else {
                            callback.onError(copy, copy.code(), exception);
                        }
                    }
                });
            }
        });
    }
}

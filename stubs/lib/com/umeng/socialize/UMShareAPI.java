// Stands in for UMeng's UMShareAPI (com.umeng.socialize): a plain stand-in written from the app's callers.
// No share service can be had here; sharing goes through Android's own share sheet (see the app's
// widget.ShareUtils), which needs no result forwarding and holds nothing to release.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Receives the results and the release call that a share SDK would need. */
public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}

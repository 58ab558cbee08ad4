package com.alvanix.fulufangshop.utils;

import android.util.Log;

/**
 * Log lines behind one switch; a null message is logged as "null".
 */
public class MyLog {

    /**
     * Setting this to false silences every i and e call. It is not final, so it can change at run
     * time.
     */
    public static boolean DEBUG = true;

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}

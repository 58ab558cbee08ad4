package com.alvanix.fulufangshop.widget;

import android.os.SystemClock;

/**
 * Guards against double taps: a second click on the same view id within a second is "fast".
 */
public class ButtonUtils {

    private static final long DIFF = 1000;
    /**
     * Only the last accepted id is kept, across all views. After taps on A, then B, then A within
     * a second, the second A is accepted.
     */
    private static int lastViewId;
    private static long lastClickTime;

    /**
     * @return true when the same id was last accepted less than a second ago; otherwise the click is
     * accepted and false returned
     */
    public static boolean isFastDoubleClick(int viewId) {
        long now = SystemClock.uptimeMillis();
        // The ">= 0" test guards against a time earlier than the stored one.
        if (viewId == lastViewId && now - lastClickTime >= 0 && now - lastClickTime < DIFF) {
            return true;
        }
        lastViewId = viewId;
        lastClickTime = now;
        return false;
    }
}

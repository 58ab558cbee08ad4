package com.alvanix.fulufangshop;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.widget.X5WebView;

import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import stub.device.Device;

/** What the commodity tests do on the device stand-in besides tap and type: log in, swipe, read the web page, run its JS calls. */
final class CommodityDevice {
    private CommodityDevice() { }

    /**
     * A device with the backend at its seed. The local broadcast manager outlives a test here (the app
     * is made anew) with the receivers of earlier tests' screens, which are never closed: it is cleared.
     */
    static Device device() throws Exception {
        // Nulling this singleton field makes the next getInstance build a fresh manager with no
        // receivers.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        return new Device();
    }

    /** Member 13800000000 logged in, as the login screen does. */
    static void login(Device d) {
        // Logs in with the seed password; settle lets the login request finish.
        LocalUser.getPersonInfo(d.current(), "13800000000", "123456");
        d.settle();
    }

    /** A finger scrolling the list to its end and pushing on: the swipe layout loads the next page. */
    static void pushUp(Device d) {
        ViewGroup layout = (ViewGroup) d.find("swipe_refresh");
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof NestedScrollView) {
                NestedScrollView list = (NestedScrollView) layout.getChildAt(i);
                // Each NestedScrollView child is scrolled to its bottom first, so the drag counts
                // as a push past the end.
                list.scrollTo(0, list.getChildAt(0).getHeight());
            }
        }
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 10f;
        long t = SystemClock.uptimeMillis();
        // Down near the bottom, then moves 40, 200 and 400 px up, 20 ms apart, then up at 100 ms:
        // a drag long enough to load more.
        float[] ys = {y, y - 40, y - 200, y - 400};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
        d.settle();
    }

    /** The web view of the screen (the X5 view falls back to Android's WebView here). */
    static ShadowWebView web(Device d) {
        // web_filechooser is the X5 view's id on these screens.
        return shadowOf((WebView) ((X5WebView) d.find("web_filechooser")).getView());
    }

    /** The page the screen's web view loaded, as the server sends it. */
    static String page(Device d) throws Exception {
        // Fetches the last loaded URL again, so the page must be at a URL the test can open.
        try (java.io.InputStream in = new java.net.URL(web(d).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Runs a call the page's JavaScript makes into the app, e.g. ClientCommodityComments.open('801'); its answer. */
    static Object js(Device d, String bridge, String method, String... args) throws Exception {
        Object target = web(d).getJavascriptInterface(bridge);
        // Every argument is a String, so only a method with that many String parameters matches;
        // getMethod finds public methods only.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = target.getClass().getMethod(method, types);
        // The interface object's class may not be public, which would make invoke refuse without
        // this.
        m.setAccessible(true);
        Object answer = m.invoke(target, (Object[]) args);
        // settle runs whatever the call posted before the answer is returned.
        d.settle();
        return answer;
    }
}

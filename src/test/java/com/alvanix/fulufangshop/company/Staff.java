package com.alvanix.fulufangshop.company;

import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvanix.fulufangshop.modle.LocalUser;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.device.Device;

/** What the company tests share: a company session as the company login leaves it, and a few gestures of the employee tests. */
public final class Staff {
    /**
     * Company code of the employee account; the me tab also shows it as the service employee's
     * phone.
     */
    static final String EMPLOYEE = "13900000004";

    private Staff() { }

    /** A device whose backend is at its seed, with the company account logged in. */
    public static Device login(String companyCode) {
        Device d = new Device();
        // Loads the company account as the company login does; settle waits for the reply to be
        // stored.
        LocalUser.getCompanyInfo(RuntimeEnvironment.getApplication(), companyCode);
        d.settle();
        return d;
    }

    /** Scrolls the list to its end, then drags it up past the footer: push to load more. */
    public static void pushUp(Device d) {
        // NestedScrollView clamps scrollTo to its bottom, so the list length need not be known.
        drag(d, Integer.MAX_VALUE / 2, new float[]{400, 380, 300, 100, 0});
    }

    /** Scrolls the list to its top, then drags it down past the header: pull to refresh. */
    static void pullDown(Device d) {
        // The finger moves 400 px down from the top.
        drag(d, 0, new float[]{0, 20, 100, 300, 400});
    }

    private static void drag(Device d, int scrollTo, float[] ys) {
        ViewGroup layout = (ViewGroup) d.find("swipe_refresh");
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof NestedScrollView) {
                layout.getChildAt(i).scrollTo(0, scrollTo);
            }
        }
        float x = layout.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            // The first point is the down event, the rest are moves 10 ms apart.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, action, x, ys[i], 0));
        }
        // The up event at 60 ms, after moves at 0-40 ms, ends the gesture so the layout can start
        // its refresh or load.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
        d.settle();
    }

    /** Taps an entry of the list dialog that is open (a picker). */
    static void choose(Device d, String entry) {
        // Only the latest dialog is searched.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are compared by their string value.
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                d.settle();
                return;
            }
        }
        // Fails the test rather than tapping nothing.
        throw new AssertionError("no entry " + entry);
    }

    /** The texts of the visible views with that id name, top to bottom. */
    static List<String> texts(Device d, String id) {
        List<String> out = new ArrayList<>();
        collect(d.current().getWindow().getDecorView(), d, id, out);
        return out;
    }

    private static void collect(View view, Device d, String id, List<String> out) {
        // A hidden view hides its whole subtree, so recursion stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids without a package byte have no resource entry, and getResourceEntryName would throw
        // on them.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0 && view instanceof TextView
                && id.equals(view.getResources().getResourceEntryName(view.getId()))) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), d, id, out);
            }
        }
    }
}

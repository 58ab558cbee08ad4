package com.alvanix.fulufangshop.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvanix.fulufangshop.modle.LocalUser;

import org.robolectric.RuntimeEnvironment;

import stub.device.Device;

/** Starts the app from its launcher, as a guest or with member 1 (13800000000) logged in the way the login does. */
final class HomeTestSupport {
    private HomeTestSupport() { }

    /** What a new process starts with: the guest name and no receivers left by screens of an earlier run. */
    static void freshProcess() {
        // This static keeps the name of a member that an earlier test logged in.
        LocalUser.HOME_USER_NC = "游客";
        try {
            // LocalBroadcastManager keeps its instance in a static field. Clearing it drops
            // receivers that screens of earlier tests registered; they would otherwise still get
            // this test's broadcasts.
            java.lang.reflect.Field instance = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Device guest() {
        freshProcess();
        // The stored member is cleared so the launcher starts as a guest.
        com.alvanix.fulufangshop.base.ProjectApplication.getInstance().clearPertsonal();
        return new Device().launch();
    }

    static Device member() {
        freshProcess();
        // The Device comes first because its constructor resets the server, which would undo a
        // login made before it.
        Device d = new Device();
        LocalUser.getPersonInfo(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        // This waits for the login reply before the launcher starts.
        d.settle();
        return d.launch();
    }

    /** A view of the list row that shows the text (an order code, say): tapped as a person would. */
    static void tapInRow(Device d, String rowText, int id) {
        View view = d.find(rowText);
        // The text must sit inside a RecyclerView row; otherwise the climb fails at the window's
        // root.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        d.settle();
    }

    /** The texts of one page of the orders tab's pager. */
    static String orderPage(Device d, int page) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) d.find("vp_view");
        return texts(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView());
    }

    /** The texts under a view, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view counts as empty, with everything under it. Unlike Device.texts, pages a
        // ViewPager keeps beside the shown one are still read.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

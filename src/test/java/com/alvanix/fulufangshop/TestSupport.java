package com.alvanix.fulufangshop;

import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import stub.device.Device;

/** What the tests of every area read off the device stand-in: a view's text, the last toast, the screen on top. */
public final class TestSupport {
    private TestSupport() { }

    /** The text of the view with that id name or text ("#N" for the Nth). */
    public static String text(Device d, String id) {
        // A matched view that is no TextView throws ClassCastException here.
        return ((TextView) d.find(id)).getText().toString();
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class name of the screen on top, e.g. "LoginActivity". */
    public static String screen(Device d) {
        // Simple name only, so screens of equal name in different packages compare equal.
        return d.current().getClass().getSimpleName();
    }
}

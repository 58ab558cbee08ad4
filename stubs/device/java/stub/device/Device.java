// The phone's stand-in: Robolectric hosts the app. It starts the app as Android would (the manifest's Application,
// then the launcher), follows the activities it starts and finishes, and drives the screen the way a person does:
// tap, type, enter, back, open, and a tap on a page's link. It answers permission requests as a person tapping Allow,
// and its gallery holds a few pictures. DeviceRepl reads these as commands; tests call them directly.
package stub.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.alvanix.fulufangshop.http.OkHttpHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import stub.server.ShopServer;

public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> requestIntents = new ArrayList<>();
    private final Set<ShadowActivity.PermissionsRequest> answeredPermissions = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<Thread> threadsBefore;
    private final PhoneGallery gallery = Robolectric.setupContentProvider(PhoneGallery.class, MediaStore.AUTHORITY);
    private boolean denyNext;
    private Intent handedOut;

    /** The backend stand-in is started (or reused) and put back to its seed; no screen is open yet. */
    public Device() {
        ShopServer.reset();
        threadsBefore = new HashSet<>(threads());
        // A fresh app forgets the last tap (the clock starts again with each test but this static would not) and the
        // file provider's roots (each test has storage folders of its own).
        try {
            Field last = com.alvanix.fulufangshop.widget.ButtonUtils.class.getDeclaredField("lastViewId");
            last.setAccessible(true);
            last.setInt(null, 0);
            Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app from its launcher, as tapping its icon does. */
    public Device launch() {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        push(main, -1);
        settle();
        return this;
    }

    /** Opens an activity (a class name, short names taken from the app's view package) with string extras, as "am start". */
    public Device open(String activity, String... extras) {
        String name = activity.contains(".") && !activity.startsWith(".") ? activity
                : "com.alvanix.fulufangshop" + (activity.startsWith(".") ? activity : ".view." + activity);
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            String key = extra.substring(0, eq);
            String value = extra.substring(eq + 1);
            if (value.startsWith("int:")) {
                intent.putExtra(key, Integer.parseInt(value.substring(4)));
            } else {
                intent.putExtra(key, value);
            }
        }
        push(intent, -1);
        settle();
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Taps the first visible view whose id name, text or description is the target; "target#2" taps the second one.
     * As a finger does: a view with a touch listener gets the finger going down and up; else the innermost clickable view
     * from the tapped one outwards takes the tap (one whose listener the app took away swallows it), and a row of a list
     * (a dialog's items too) that nothing inside takes is tapped through its list.
     */
    public Device tap(String target) {
        View view = find(target);
        if (hasTouchListener(view)) {
            touch(view, android.view.MotionEvent.ACTION_DOWN);
            touch(view, android.view.MotionEvent.ACTION_UP);
            settle();
            return this;
        }
        View clickable = view;
        while (!clickable.isClickable() && !clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
            if (clickable.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) clickable.getParent();
                int position = list.getPositionForView(clickable);
                list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
                settle();
                return this;
            }
            clickable = (View) clickable.getParent();
        }
        if (view instanceof Checkable && !view.hasOnClickListeners()) {
            ((Checkable) view).toggle();
        } else {
            clickable.performClick();
        }
        settle();
        return this;
    }

    private static boolean hasTouchListener(View view) {
        try {
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) {
                return false;
            }
            Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return touch.get(listeners) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger at the middle of the view (raw coordinates on the screen). */
    private static void touch(View view, int action) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action,
                at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        event.offsetLocation(-at[0], -at[1]);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Writes text into the field with that id name (or hint). */
    public Device type(String target, String text) {
        ((TextView) find(target)).setText(text);
        settle();
        return this;
    }

    /** The Enter key in a field: a touch focuses it first (Robolectric's activity keeps its focused view itself). */
    public Device enter(String target) {
        View field = find(target);
        field.requestFocus();
        shadowOf(current()).setCurrentFocus(field);
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        settle();
        return this;
    }

    /** The next permission request is answered as a person tapping Deny (the others are allowed). */
    public Device denyNext() {
        denyNext = true;
        return this;
    }

    /**
     * Taps a link of the page that the shown web view loaded, &lt;a href="javascript:NAME.method('arg', ...)"&gt;TEXT&lt;/a&gt;:
     * it calls the bridge that the app added under NAME, on the main thread, as the page's script would.
     */
    public Device link(String text) throws IOException, ReflectiveOperationException {
        android.webkit.WebView web = webView();
        String page;
        try (java.io.InputStream in = new java.net.URL(web.getUrl()).openStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        java.util.regex.Matcher link = java.util.regex.Pattern
                .compile("<a href=\"javascript:(\\w+)\\.(\\w+)\\(([^)]*)\\)\">([^<]*)</a>").matcher(page);
        while (link.find()) {
            if (!text.equals(unescape(link.group(4)).trim())) {
                continue;
            }
            List<String> args = new ArrayList<>();
            java.util.regex.Matcher arg = java.util.regex.Pattern.compile("'([^']*)'").matcher(link.group(3));
            while (arg.find()) {
                args.add(unescape(arg.group(1)));
            }
            Object bridge = shadowOf(web).getJavascriptInterface(link.group(1));
            Class<?>[] types = new Class<?>[args.size()];
            java.util.Arrays.fill(types, String.class);
            java.lang.reflect.Method method = bridge.getClass().getMethod(link.group(2), types);
            method.setAccessible(true);
            method.invoke(bridge, args.toArray());
            settle();
            return this;
        }
        throw new AssertionError("no link \"" + text + "\" on " + web.getUrl());
    }

    private static String unescape(String html) {
        return html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

    /** The web view on the screen (the X5 view falls back to Android's WebView here). */
    private android.webkit.WebView webView() {
        for (View view : visibleViews()) {
            if (view instanceof android.webkit.WebView) {
                return (android.webkit.WebView) view;
            }
        }
        throw new AssertionError("no web page on screen:\n" + screen());
    }

    /** The back key: closes an open dialog, else the screen handles it. */
    public Device back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (popup() != null) {
            popup().dismiss();
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else if (current() != null) {
            // As a key press reaches a screen: onKeyDown, then onKeyUp (which calls onBackPressed unless the screen took the key).
            current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
        settle();
        return this;
    }

    /** Turns the phone: the shown screen takes the other orientation and, as on a phone, is re-created from its saved state. */
    public Device rotate() {
        android.content.res.Configuration config = new android.content.res.Configuration(current().getResources().getConfiguration());
        config.orientation = config.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                ? android.content.res.Configuration.ORIENTATION_PORTRAIT : android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        stack.get(stack.size() - 1).configurationChange(config);
        settle();
        return this;
    }

    /** Draws the screen into a PNG file. */
    public Device shot(String file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return this;
    }

    /** What the screen shows: the activity, each visible view (class, id, text, state), an open dialog, the last toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        out.append("activity: ").append(activity == null ? "none" : activity.getClass().getSimpleName()).append('\n');
        if (activity != null) {
            describe(activity.getWindow().getDecorView(), out, "  ");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append("dialog:\n");
            describe(dialog.getWindow().getDecorView(), out, "  ");
        }
        if (popup() != null) {
            out.append("popup:\n");
            describe(popup().getContentView(), out, "  ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (View view : visibleViews()) {
            if (view instanceof android.webkit.WebView) {
                out.append("web: ").append(((android.webkit.WebView) view).getUrl()).append('\n');
            }
        }
        if (handedOut != null) {
            // Once, after the command that handed it to the phone.
            Intent shown = Intent.ACTION_CHOOSER.equals(handedOut.getAction())
                    && handedOut.getParcelableExtra(Intent.EXTRA_INTENT) != null ? handedOut.getParcelableExtra(Intent.EXTRA_INTENT) : handedOut;
            out.append("to the phone: ").append(shown.getAction());
            if (shown.getData() != null) {
                out.append(' ').append(shown.getData());
            }
            if (shown.getStringExtra(Intent.EXTRA_TEXT) != null) {
                out.append(" text=\"").append(shown.getStringExtra(Intent.EXTRA_TEXT).replace('\n', ' ')).append('"');
            }
            out.append('\n');
            handedOut = null;
        }
        return out.toString();
    }

    /** Every visible text on the screen and in an open dialog, one line each. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        for (View view : visibleViews()) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
        }
        return out.toString();
    }

    public View find(String target) {
        int index = 1;
        int hash = target.lastIndexOf('#');
        if (hash > 0) {
            index = Integer.parseInt(target.substring(hash + 1));
            target = target.substring(0, hash);
        }
        for (View view : visibleViews()) {
            if (target.equals(idName(view)) || target.contentEquals(String.valueOf(view.getContentDescription()))
                    || view instanceof TextView && (target.contentEquals(((TextView) view).getText())
                    || view instanceof EditText && ((TextView) view).getHint() != null
                    && target.contentEquals(((TextView) view).getHint()))) {
                if (--index == 0) {
                    return view;
                }
            }
        }
        throw new AssertionError("no view \"" + target + "\" on screen:\n" + screen());
    }

    private List<View> visibleViews() {
        List<View> views = new ArrayList<>();
        if (popup() != null) {
            collect(popup().getContentView(), views);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), views);
        }
        if (current() != null) {
            collect(current().getWindow().getDecorView(), views);
        }
        return views;
    }

    /** The popup window that is open, or null. */
    private static android.widget.PopupWindow popup() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** A page a ViewPager keeps beside the one it shows (not on screen). */
    private static boolean offPage(View view) {
        if (!(view.getParent() instanceof android.support.v4.view.ViewPager)) {
            return false;
        }
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) view.getParent();
        android.support.v4.view.ViewPager.LayoutParams params = (android.support.v4.view.ViewPager.LayoutParams) view.getLayoutParams();
        try {
            Field position = android.support.v4.view.ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return !params.isDecor && position.getInt(params) != pager.getCurrentItem();
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    private static void collect(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE || offPage(view)) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static void describe(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE || offPage(view)) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        String hint = view instanceof EditText && ((TextView) view).getHint() != null ? ((TextView) view).getHint().toString() : "";
        CharSequence description = view.getContentDescription();
        if (id != null || !text.isEmpty() || !hint.isEmpty() || description != null) {
            out.append(indent).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (!text.isEmpty()) {
                out.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            if (!hint.isEmpty()) {
                out.append(" hint=\"").append(hint).append('"');
            }
            if (description != null) {
                out.append(" desc=\"").append(description).append('"');
            }
            if (view instanceof Checkable && ((Checkable) view).isChecked() || view.isSelected()) {
                out.append(" [on]");
            }
            if (!view.isEnabled()) {
                out.append(" [disabled]");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out, id != null || !text.isEmpty() ? indent + "  " : indent);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Lets the app run until no HTTP call is pending, no background work runs and the main thread is idle; then follows
     * started and finished activities and answers permission requests.
     */
    public void settle() {
        for (int round = 0; round < 500; round++) {
            // The clock moves in small steps and waits for the replies of pending calls first, as on a phone
            // (a screen that waits a second for a reply gets it in time).
            for (int step = 0; step < 11; step++) {
                for (int wait = 0; wait < 500 && (running() > 0 || working()); wait++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            boolean moved = follow();
            if (running() == 0 && !working() && !moved) {
                shadowOf(Looper.getMainLooper()).idle();
                if (running() == 0 && !working() && !follow()) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static Field httpClient;

    private static int running() {
        try {
            if (httpClient == null) {
                httpClient = OkHttpHelper.class.getDeclaredField("mHttpClient");
                httpClient.setAccessible(true);
            }
            com.squareup.okhttp.OkHttpClient client = (com.squareup.okhttp.OkHttpClient) httpClient.get(OkHttpHelper.getInstance());
            return client.getDispatcher().getRunningCallCount() + client.getDispatcher().getQueuedCallCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JVM's live threads. */
    private static List<Thread> threads() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] all = new Thread[root.activeCount() + 16];
        return java.util.Arrays.asList(all).subList(0, root.enumerate(all, true));
    }

    /** True while a thread that the app started after the device (its background work, such as a compression) runs (not a daemon, as the renderer's). */
    private boolean working() {
        for (Thread thread : threads()) {
            if (thread != Thread.currentThread() && !thread.isDaemon() && !threadsBefore.contains(thread)
                    && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * The next permission request of the screen, answered as a person does: Allow (the permission is granted), or Deny
     * once after denyNext(); then the screen's result call. True when one was answered.
     */
    private boolean answerPermission() {
        Activity activity = current();
        ShadowActivity.PermissionsRequest request = activity == null ? null
                : shadowOf(activity).getLastRequestedPermission();
        if (request == null || !answeredPermissions.add(request)) {
            return false;
        }
        int[] results = new int[request.requestedPermissions.length];
        if (denyNext) {
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
            denyNext = false;
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        Intent answer = new Intent()
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        try {
            // As the system hands the dialog's answer back: a result for the activity's permission request.
            Field who = Activity.class.getDeclaredField("REQUEST_PERMISSIONS_WHO_PREFIX");
            who.setAccessible(true);
            java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult",
                    String.class, int.class, int.class, Intent.class, String.class);
            dispatch.setAccessible(true);
            dispatch.invoke(activity, who.get(null), request.requestCode, Activity.RESULT_OK, answer, "permission");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** Opens what the app started and closes what it finished, handing results back; true when something changed. */
    private boolean follow() {
        boolean moved = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                ActivityController<? extends Activity> gone = stack.remove(i);
                int code = requestCodes.remove(i);
                Intent request = requestIntents.remove(i);
                if (!activity.isDestroyed()) {
                    gone.pause().stop().destroy();
                }
                if (code >= 0 && i > 0 && i == stack.size()) {
                    shadowOf(stack.get(i - 1).get()).receiveResult(request, shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                }
                if (i == stack.size() && i > 0) {
                    stack.get(i - 1).restart().resume();
                }
                moved = true;
            }
        }
        // Robolectric logs each start twice (for the activity and for the application): push it once.
        java.util.Set<Intent> pushed = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            org.robolectric.shadows.ShadowActivity.IntentForResult started;
            while ((started = shadowOf(controller.get()).getNextStartedActivityForResult()) != null) {
                pushed.add(started.intent);
                if (started.intent.getComponent() == null) {
                    if (answerPicture(started)) {
                        moved = true;
                    } else if (!android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                        handedOut = started.intent; // the permission dialog is answered below
                    }
                    continue;
                }
                if ((started.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    for (ActivityController<? extends Activity> old : stack) {
                        old.get().finish();
                    }
                }
                push(started.intent, started.requestCode);
                moved = true;
            }
        }
        Intent fromApp;
        while ((fromApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (fromApp.getComponent() != null && !pushed.contains(fromApp)) {
                push(fromApp, -1);
                moved = true;
            } else if (fromApp.getComponent() == null && !pushed.contains(fromApp)) {
                handedOut = fromApp;
            }
        }
        return answerPermission() || moved;
    }

    /**
     * The phone's gallery and camera, for a screen that asked for a picture with a result: the gallery hands back
     * the Uri of its newest picture, the camera writes its photo where the screen asked (EXTRA_OUTPUT). True when answered.
     */
    private boolean answerPicture(org.robolectric.shadows.ShadowActivity.IntentForResult started) {
        Intent intent = started.intent;
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        Activity asker = current();
        boolean pick = Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction());
        boolean capture = android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction());
        if (asker == null || started.requestCode < 0 || !pick && !capture) {
            return false;
        }
        if (pick) {
            shadowOf(asker).receiveResult(started.intent, Activity.RESULT_OK,
                    new Intent().setData(android.net.Uri.fromFile(gallery.pictures().get(0))));
            return true;
        }
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF43A047);
        try (java.io.OutputStream out = new FileOutputStream(fileOf(asker,
                (android.net.Uri) intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | ReflectiveOperationException | RuntimeException e) {
            shadowOf(asker).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
            return true;
        }
        shadowOf(asker).receiveResult(started.intent, Activity.RESULT_OK, null);
        return true;
    }

    /** The file behind a file: Uri or a FileProvider's content: Uri (as the provider maps it). */
    private static java.io.File fileOf(Activity activity, android.net.Uri uri) throws ReflectiveOperationException {
        if ("file".equals(uri.getScheme())) {
            return new java.io.File(uri.getPath());
        }
        java.lang.reflect.Method strategyOf = android.support.v4.content.FileProvider.class
                .getDeclaredMethod("getPathStrategy", android.content.Context.class, String.class);
        strategyOf.setAccessible(true);
        Object strategy = strategyOf.invoke(null, activity, uri.getAuthority());
        java.lang.reflect.Method fileFor = strategy.getClass().getMethod("getFileForUri", android.net.Uri.class);
        fileFor.setAccessible(true);
        return (java.io.File) fileFor.invoke(strategy, uri);
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && !current().isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
            requestIntents.add(intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

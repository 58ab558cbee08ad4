package scratch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.nio.file.*;
import java.util.regex.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmokeScratchTest {
    @Test public void all() throws Exception {
        String m = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")));
        Matcher mm = Pattern.compile("activity android:name=\"([^\"]+)\"").matcher(m);
        StringBuilder out = new StringBuilder();
        while (mm.find()) {
            String n = mm.group(1); if (n.startsWith(".")) n = "com.alvanix.fulufangshop" + n;
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(n);
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
                i.putExtra("url", "http://127.0.0.1:1/x"); 
                Robolectric.buildActivity(c, i).setup();
                shadowOf(Looper.getMainLooper()).idle();
                out.append("OK   ").append(n).append('\n');
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                StackTraceElement at = null;
                for (StackTraceElement e : r.getStackTrace()) if (e.getClassName().startsWith("com.alvanix")) { at = e; break; }
                out.append("FAIL ").append(n).append(" ").append(r).append(" at ").append(at).append('\n');
            }
        }
        Files.write(Paths.get("/tmp/smoke.txt"), out.toString().getBytes());
    }
}

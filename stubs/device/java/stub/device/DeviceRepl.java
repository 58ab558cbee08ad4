// The device stand-in's console: one command a line on standard input, the screen printed after each.
// screen | tap ID|TEXT[#N] | type ID TEXT | enter ID | link TEXT | deny | back | rotate | open ACTIVITY [key=value...] | shot FILE.png | quit
package stub.device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceRepl {
    @Test
    public void run() throws Exception {
        Device device = new Device().launch();
        System.out.print(device.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ");
            try {
                switch (words[0]) {
                    case "quit": return;
                    case "screen": break;
                    case "tap": device.tap(line.trim().substring(4)); break;
                    case "type": device.type(words[1], line.trim().substring(6 + words[1].length())); break;
                    case "enter": device.enter(words[1]); break;
                    case "link": device.link(line.trim().substring(5)); break;
                    case "deny": device.denyNext(); break;
                    case "back": device.back(); break;
                    case "rotate": device.rotate(); break;
                    case "open": device.open(words[1], Arrays.copyOfRange(words, 2, words.length)); break;
                    case "shot": device.shot(words[1]); break;
                    default: System.out.println("commands: screen, tap, type, enter, link, deny, back, rotate, open, shot, quit"); continue;
                }
                System.out.print(device.screen());
            } catch (Throwable e) {
                System.out.println("error: " + e);
            }
            System.out.flush();
        }
    }

    /** java ... stub.device.DeviceRepl: runs the console in a JVM of its own. */
    public static void main(String[] args) {
        // The local backend stand-in unless another address is given, set before the app's classes read it.
        if (System.getProperty("fulufangshop.root") == null) {
            System.setProperty("fulufangshop.root", "http://127.0.0.1:18923");
        }
        org.junit.runner.Result result = org.junit.runner.JUnitCore.runClasses(DeviceRepl.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(0);
    }
}

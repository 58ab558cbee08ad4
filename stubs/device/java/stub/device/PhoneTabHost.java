// The phone's TabHost: an empty shadow in place of Robolectric's own (whose addTab keeps the indicators to the TabHost
// instead of its TabWidget), so that Android's own TabHost and TabSpec code runs, as on a phone. robolectric.properties names both.
package stub.device;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class PhoneTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class PhoneTabSpec {
    }
}

// The phone's WebView: Robolectric's own, except that its address (getUrl) stays the page's when the app runs a
// "javascript:" address in it, as on a phone, where such an address runs in the shown page. robolectric.properties names it.
package stub.device;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

@Implements(WebView.class)
public class PhoneWebView extends ShadowWebView {
    private String page;

    @Override
    @Implementation
    protected void loadUrl(String url, Map<String, String> headers) {
        if (!url.startsWith("javascript:")) {
            page = url;
        }
        super.loadUrl(url, headers);
    }

    @Override
    @Implementation
    protected String getUrl() {
        return page;
    }
}

package com.alvanix.fulufangshop.widget;

/**
 * Object registered in X5WebView as the "Android" JavaScript interface; its implementation adds the
 * methods the page calls.
 */
public interface WebViewJavaScriptFunction {

    /**
     * The implementation decides what each tag means; this interface declares no page-callable
     * method itself.
     */
    void onJsFunctionCalled(String tag);
}

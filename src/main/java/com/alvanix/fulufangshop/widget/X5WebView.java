/*
 * Extends the X5 WebView so shop pages and native code can call each other. setWebView stores the
 * host context and toolbar, applies settings, registers the JavaScript bridge objects, installs
 * GDWebViewClient and adds a long-press handler. Pages call the bridges to read the stored login,
 * open native comment or product screens, switch video modes or broadcast a team ID. Native code
 * calls back into pages through javascript: URLs. After each page loads, the client asks the page
 * for its first image, which InJavaScriptLocalObj stores for getWVFrImg. setWebView must run
 * before a page loads, because the bridges and the client are attached only there.
 */
package com.alvanix.fulufangshop.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.modle.JavaToJs;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.view.CommodityCommentsActivity;
import com.alvanix.fulufangshop.view.WebCommodityInfoActivity;
import com.alvanix.fulufangshop.widget.zxing.WebViewCodeZxing;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {

    private String TAG = "X5WebView";
    /**
     * Set only by setWebView and null until then, yet settings, toasts, broadcasts and the client
     * all read it.
     */
    Context mContext;
    TextView title;//标题
    /**
     * Fetched again from mContext on every send call.
     */
    private LocalBroadcastManager OrderBroad;
    /**
     * May be null; the client checks it before setting the centre text.
     */
    private ToolBar mToolbar;
    /**
     * First-image URL reported by the last page through local_obj.showSource; it keeps its old
     * value when a page reports no jpg or png.
     */
    private String WebView_ImgURL;
    private String WebView_Title;
    /**
     * Only read in this class; while it is null, onPageStarted disables the view and
     * onPageFinished enables it again.
     */
    private ProgressDialog mPageLoadingProgressBar = null;

    public X5WebView(Context context) {
        super(context);
        setBackgroundColor(85621);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this once before loading content. Each name passed to addJavascriptInterface becomes a
     * window property that pages call, e.g. window.ClientUser.getUserData().
     */
    public void setWebView(Context pContext, ToolBar mToolbar) {
        this.mContext = pContext;
        this.mToolbar = mToolbar;
        // Runs after mContext is assigned because the user-agent suffix reads the version name
        // from it.
        initWebViewSettings();
        getView().setClickable(true);
        getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        addJavascriptInterface(new WebAppInterface(mContext, StringUtils.getVersionName(mContext)), "ClientUser");//获取登录信息
        addJavascriptInterface(new GoToLogin(mContext), "ClientLogin");//跳转登录
        addJavascriptInterface(new GoToCommodityComments(mContext), "ClientCommodityComments");//商品评价
        addJavascriptInterface(new GoToTeam(mContext), "GoToTeam");//进入拼团
        addJavascriptInterface(new GoToLiveShop(mContext), "GoToLiveShop");//跳转点播详情
        // Video-mode bridge named Android: each button callback forwards to one of the private
        // methods that push setVideoParams to the X5 extension.
        addJavascriptInterface(new WebViewJavaScriptFunction() {

            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @JavascriptInterface
            public void onX5ButtonClicked() {
                X5WebView.this.enableX5FullscreenFunc();
            }

            @JavascriptInterface
            public void onCustomButtonClicked() {
                X5WebView.this.disableX5FullscreenFunc();
            }

            @JavascriptInterface
            public void onLiteWndButtonClicked() {
                X5WebView.this.enableLiteWndFunc();
            }

            @JavascriptInterface
            public void onPageVideoClicked() {
                X5WebView.this.enablePageVideoFunc();
            }

        }, "Android");

        setWebViewClient(new GDWebViewClient());
        // On a long press over an image, hands the image URL to WebViewCodeZxing. Returning false
        // lets the default long-press handling go on.
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                try{
                    WebView.HitTestResult result = getHitTestResult();
                    if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                        new WebViewCodeZxing(mContext).setImgUrl(result.getExtra());
                    }
                } catch (Exception e) {

                }
                return false;
            }
        });
    }


    /**
     * Turns on JavaScript (every bridge needs it), DOM storage, geolocation and multiple windows,
     * and sets the cache mode to LOAD_NO_CACHE.
     */
    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//加载无缓存数据
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        // Appends "/FuLuFangShop/Android/" and the version name to the existing user agent, e.g.
        // version 2.1 adds "/FuLuFangShop/Android/2.1".
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "/FuLuFangShop/Android/" + StringUtils.getVersionName(mContext));
        webSetting.setLoadWithOverviewMode(true);

    }

    /**
     * Returns null until a page has reported a jpg or png first image.
     */
    public String getWVFrImg() {
        return WebView_ImgURL;
    }

    public void setWVFrImg(String Img_URL) {
        WebView_ImgURL = Img_URL;
    }

    /**
     * The four video methods build the same three-key Bundle and send it through
     * invokeMiscMethod("setVideoParams"); only the values differ. This one selects X5 fullscreen,
     * no small window and starting fullscreen. Without an X5 extension nothing happens, not even
     * the toast.
     */
    @SuppressWarnings("static-access")
    private void enableX5FullscreenFunc() {

        if (this.getX5WebViewExtension() != null) {
            Toast.makeText(mContext, "\u5f00\u542fX5\u5168\u5c4f\u64ad\u653e\u6a21\u5f0f", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

            this.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }

    }

    /**
     * Same as enableX5FullscreenFunc except standardFullScreen is true.
     */
    @SuppressWarnings("static-access")
    private void disableX5FullscreenFunc() {
        if (this.getX5WebViewExtension() != null) {
            Toast.makeText(mContext, "\u6062\u590dwebkit\u521d\u59cb\u72b6\u6001", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

            this.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * Same as enableX5FullscreenFunc except supportLiteWnd is true.
     */
    @SuppressWarnings("static-access")
    private void enableLiteWndFunc() {
        if (this.getX5WebViewExtension() != null) {
            Toast.makeText(mContext, "\u5f00\u542f\u5c0f\u7a97\u6a21\u5f0f", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

            this.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * Same as enableX5FullscreenFunc except DefaultVideoScreen is 1, so playback starts inside the
     * page.
     */
    @SuppressWarnings("static-access")
    private void enablePageVideoFunc() {
        if (this.getX5WebViewExtension() != null) {
            Toast.makeText(mContext, "\u9875\u9762\u5185\u5168\u5c4f\u64ad\u653e\u6a21\u5f0f", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放

            this.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * ----------------------------------------------发送广播---------------------------------------------
     */

    //视频播放Activity拼团Action
    private static final String ACTION_LIVING_TEAM = "com.alvanix.fulufangshop.LOCAL_VIDEO_TEAM";

    /**
     * 进入拼团
     */
    private void send(String CoreTeamID) {
        //记录Activity状态
        LocalUser.IsOpen = true;
        // LocalUser.IsOpen is set first. Receivers registered for ACTION_LIVING_TEAM get the extra
        // "Team", a Bundle holding From=WebTeam and the CoreTeamID passed in.
        Intent intent = new Intent(ACTION_LIVING_TEAM);
        Bundle bundle = new Bundle();
        bundle.putString("From", "WebTeam");
        bundle.putString("CoreTeamID", CoreTeamID);
        intent.putExtra("Team", bundle);

        // LocalBroadcastManager delivers only inside this app's process.
        this.OrderBroad = LocalBroadcastManager.getInstance(mContext);
        OrderBroad.sendBroadcast(intent);

        MyLog.i(TAG, "\u62fc\u56e2ID\u53d1\u9001\u5b8c\u6210");
    }

    /**
     * 刷新评论
     */
    public void refreshComments() {
        // Runs window.local_obj.GetComment() in the loaded page by way of a javascript: URL.
        this.loadUrl("javascript:window.local_obj.GetComment();");//WebView刷新评论
        MyLog.i(TAG, "\u6267\u884c\u8bc4\u8bba\u5237\u65b0");
    }

    /**************************
     * JavaToJs
     ************************************/

    /**
     * 获取用户登录信息
     */
    class WebAppInterface {
        Context mContext;
        String mVersion;
        private SharedPreferences mSharedPreferences;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c, String i) {
            mContext = c;
            mVersion = i;
        }

        /**
         * Returns Gson JSON of a JavaToJs. A MEMBER_ID of 0, which is also the default when the
         * key is missing, counts as logged out: only from, version and result "false" are set.
         * Otherwise the user id, name and NC are added with result "true"; e.g. MEMBER_ID 42 gives
         * the user id "42".
         */
        @JavascriptInterface
        public String getUserData() {
            Gson gson = new Gson();
            JavaToJs javaToJs = new JavaToJs();

            // Preferences are read on every call, so a login that happens after the page loaded is
            // still seen.
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            if (mSharedPreferences.getInt("MEMBER_ID", 0) != 0) {
                javaToJs.setFrom("android");
                javaToJs.setUserId(mSharedPreferences.getInt("MEMBER_ID", 0) + "");
                javaToJs.setUserName(mSharedPreferences.getString("MEMBER_NAME", ""));
                javaToJs.setUserNC(mSharedPreferences.getString("MEMBER_NC", ""));
                javaToJs.setVersion(mVersion);
                javaToJs.setResult("true");
            } else {
                javaToJs.setFrom("android");
                javaToJs.setVersion(mVersion);
                javaToJs.setResult("false");
            }
            return gson.toJson(javaToJs);
        }
    }

    /**
     * 跳转登录
     */
    class GoToLogin {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        GoToLogin(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void openLogin() {
        }

    }

    /**
     * 跳转评价列表
     */
    class GoToCommodityComments {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        GoToCommodityComments(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void open(String CommodityId) {
            Bundle bundle = new Bundle();
            bundle.putString("CommodityId", CommodityId);
            // Casts mContext to Activity, so setWebView must be given an Activity or this call
            // throws ClassCastException.
            ActivityUtil.startActivity((Activity) mContext, CommodityCommentsActivity.class, bundle, false);
        }

    }

    /**
     * 进入拼团
     */
    class GoToTeam {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        GoToTeam(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void open(String CoreTeamID) {
            // Forwards to the outer send, which broadcasts the ID locally.
            send(CoreTeamID);
        }

    }

    /**
     * 跳转点播详情
     */
    class GoToLiveShop {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        GoToLiveShop(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void open(String Url, String CommodityID, String CommodityName, String CommodityImg, String CommodityMoney, String OrderType) {
            try {
                MyLog.i(TAG, "\u63a5\u6536\u5230\u70b9\u64ad\u8df3\u8f6c\u8be6\u60c5\u9700\u6c42");
                Bundle bundle = new Bundle();
                bundle.putString("url", Url);
                bundle.putInt("CommodityID", Integer.valueOf(CommodityID));
                bundle.putString("CommodityName", CommodityName);
                bundle.putString("CommodityImg", CommodityImg);
                bundle.putDouble("CommodityMoney", Double.valueOf(CommodityMoney));
                bundle.putInt("OrderType", Integer.valueOf(OrderType));
                ActivityUtil.startActivity((Activity) mContext, WebCommodityInfoActivity.class, bundle, false);
            } catch (Exception e) {

            }
        }

    }

    /**************************
     * WebViewClient
     ************************************/
    public class GDWebViewClient extends WebViewClient {
        /**
         * The toolbar shows the app name until onPageFinished can read the page title.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mToolbar != null) {
                mToolbar.setCenterText(mContext.getResources().getString(R.string.app_name));
            }
            if (mPageLoadingProgressBar == null) {
                view.setEnabled(false);// 加载期间禁用网页
            }

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            MyLog.i(TAG, "onLoadResource:" + url);
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            MyLog.i(TAG, "onPageFinished:" + url);
            // Asks the page for its first img src and its title through local_obj.showSource. On a
            // page without img elements, reading src throws in the script, so showSource is not
            // called and the stored image URL stays as it was.
            view.loadUrl("javascript:window.local_obj.showSource(document.getElementsByTagName('img')[0].src,document.title);");
            // Calls play() on every video element; this relies on
            // setMediaPlaybackRequiresUserGesture(false) set in initWebViewSettings.
            view.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('video'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
            if (mToolbar != null) {
                // Falls back to the app name when the title is empty or the literal "undefined".
                if (view.getTitle().equals("undefined") || view.getTitle().equals("")) {
                    mToolbar.setCenterText(mContext.getResources().getString(R.string.app_name));
                } else {
                    mToolbar.setCenterText(view.getTitle());
                }
            }

            // When a progress dialog exists, the view is enabled again only while that dialog is
            // showing.
            if (mPageLoadingProgressBar != null) {
                if (mPageLoadingProgressBar.isShowing()) {
                    view.setEnabled(true);//加载完毕，启用网页
                }
            } else {
                view.setEnabled(true);//加载完毕，启用网页
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
            super.onReceivedSslError(view, handler, e);
            // Cancelling the handler stops the load of any page whose certificate fails.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links other than http: and https:, e.g. "tel:123", are sent to the system as
            // ACTION_VIEW, and returning true stops the WebView from loading them. If no app can
            // open the link, the exception is swallowed and false lets the WebView try the link
            // itself.
            try {
                //非http(s)链接交给系统处理
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    //发送对应意图
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    //拦截
                    mContext.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {

            }
            return false;

        }

        /**
         * Only logs each requested URL; the response still comes from the default handling.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            try {
                MyLog.i(TAG, "WebResourceResponse:" + url);
            } catch (Exception e) {
                MyLog.i(TAG, e.getMessage());
            }

            return super.shouldInterceptRequest(view, url);
        }
    }

    /**************************
     * JsTOJava
     ************************************/
    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String urlStr, String title) {
            // The string "undefined" is skipped. Only extensions that are jpg or png in all lower
            // or all upper case are stored, so "a.jpeg" or "a.Png" keep the previous value. The
            // title argument is not used.
            if (!urlStr.equals("undefined")) {
                if (StringUtils.getExtensionName(urlStr).equals("jpg") || StringUtils.getExtensionName(urlStr).equals("JPG") || StringUtils.getExtensionName(urlStr).equals("png") || StringUtils.getExtensionName(urlStr).equals("PNG")) {
                    MyLog.i(TAG, "\u83b7\u53d6\u5230\u5f53\u524d\u9875\u7b2c\u4e00\u5f20\u56fe\u7247Url\uff1a" + urlStr);
                    setWVFrImg(urlStr);
                }
            }
        }
    }


}

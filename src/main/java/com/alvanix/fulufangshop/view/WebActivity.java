/*
 * Opens the page named by the url extra in an X5WebView and hands the toolbar to the view. The
 * toolbar's left image closes the activity. Back steps through page history first, and the view is
 * destroyed along with the activity.
 */
package com.alvanix.fulufangshop.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.alvanix.fulufangshop.widget.X5WebView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * A plain web page (notices, news, audio and video, logistics, about us): the extra "url" is loaded
 * and the page's title becomes the bar's title.
 */
@ContentView(R.layout.activity_web)
public class WebActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.web_filechooser)
    private X5WebView mWebView;
    private String url;
    private String TAG = "WebActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // The activity must be started with extras; the url is read once and is not updated as the
        // page navigates.
        url = getIntent().getExtras().getString("url");
        MyLog.i(TAG, "接收URL：" + url);
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The item pages pass null here, while this page hands its ToolBar to setWebView.
        mWebView.setWebView(this, toolbar);
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While there is a previous web page, back goes to it and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mWebView.setVisibility(View.GONE);
        mWebView.destroy();
        super.onDestroy();
    }
}

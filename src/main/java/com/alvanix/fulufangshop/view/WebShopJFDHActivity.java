/*
 * Shows a points-mall item's web page under a fixed bottom bar that reuses the flash-sale layout,
 * relabelled to show points and 立即兑换. The launching bundle is kept whole and passed unchanged to
 * the points checkout when a logged-in member taps the button. With no member logged in, the
 * button opens login instead. Back walks the web history before leaving.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.X5WebView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * A points-mall item's page: the price is its points, and 立即兑换 hands the item on to the points
 * checkout (ConfirmPayShopJFDHActivity), after the login gate.
 */
@ContentView(R.layout.activity_web_commodity_ms)
public class WebShopJFDHActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_ljgm)
    private TextView tv_ljgm;
    @ViewInject(R.id.tv_n_price)
    private TextView tv_n_price;
    @ViewInject(R.id.web_filechooser)
    private X5WebView mWebView;
    private Activity mActivity;
    private String TAG = "WebShopJFDHActivity";
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getInstance().addActivity(this);
        // url, CommodityID, CommodityName, CommodityImg and COMMODITY_INTEGRAL; the checkout reads the last four.
        bundle = getIntent().getExtras();
        MyLog.i(TAG, "接收URL：" + bundle.getString("url"));
        mWebView.setWebView(this, null);
        mWebView.loadUrl(bundle.getString("url"));
        // The layout is the flash-sale page's: its ￥ label is not for points.
        findViewById(R.id.tv_rmb).setVisibility(View.GONE);
        // getInt returns 0 when COMMODITY_INTEGRAL is missing, so the label would read 0积分.
        tv_n_price.setText(bundle.getInt("COMMODITY_INTEGRAL") + "积分");
        tv_ljgm.setText(R.string.common_ljdh);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_ljgm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A MEMBER_ID of 0 means no one is logged in. The same bundle object goes to the
                // checkout, so the checkout gets exactly the extras this page received.
                if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                    ActivityUtil.startActivity(mActivity, ConfirmPayShopJFDHActivity.class, bundle, false);
                } else {
                    ActivityUtil.startActivity(mActivity, LoginActivity.class, null, true);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed to go to the previous web page and falls through only when there is no
        // web history.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is hidden and destroyed before super.onDestroy runs.
        mWebView.setVisibility(View.GONE);
        mWebView.destroy();
        super.onDestroy();
    }
}

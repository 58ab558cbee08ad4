/*
 * Shows the welcome layout, then after one second starts the main tab host through ActivityUtil.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.TabHostActivity;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;

import org.xutils.view.annotation.ContentView;

/**
 * 欢迎页: shows the app's name for a moment, then opens the main tabs.
 */
@ContentView(R.layout.activity_welcome)
public class WelComeActivity extends BaseActivity {

    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init() {
        // The Handler is created on the main thread in onCreate, so the delayed start runs on that
        // thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtil.startActivity(mActivity, TabHostActivity.class, null, true);
            }
        }, 1000);
    }
}

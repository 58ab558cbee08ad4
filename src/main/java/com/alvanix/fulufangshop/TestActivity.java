/*
 * Screen whose layout is injected by the xUtils @ContentView annotation. onCreate registers it
 * with AppManager, caches itself as activity and context along with the application object, and
 * only then calls the empty init hook, so code added to init can use those fields.
 */
package com.alvanix.fulufangshop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.utils.AppManager;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_test)
public class TestActivity extends BaseActivity {

    private Context mContext;
    private Activity mActivity;
    private String TAG = "TestActivity";
    private ProjectApplication app;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        app = (ProjectApplication) mActivity.getApplication();
        init();
    }

    public void init() {

    }
}

/*
 * Shows the activity_company_caiwu_test layout, registers the activity with AppManager, and closes
 * it when the toolbar's left image is tapped.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.widget.ToolBar;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_company_caiwu_test)
public class CompanyCaiWuTestActivity extends BaseActivity {
    private String TAG = "CompanyCaiWuActivity";
    private Context mContext;
    private Activity mActivity;

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);

        // This listener is the only behaviour set up after the layout is shown; the screen loads
        // no data.
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

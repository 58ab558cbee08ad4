/*
 * Shows the member's cached balance and opens the top-up screen (PersonCZActivity) or the
 * withdrawal screen (PersonTXActivity) from two buttons. onCreate does no view setup. Each
 * onResume asks LocalUser.getPersonInfo for fresh person info and calls init from its callback, so
 * the balance text and the listeners are set again every time the screen comes back to the front,
 * for example after returning from a withdrawal.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.widget.ToolBar;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_person_qb)
public class PersonQBActivity extends BaseActivity {
    private String TAG = "PersonTXActivity";
    private Context mContext;
    private Activity mActivity;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    private ProjectApplication app;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.btn_cz)
    private Button btn_cz;
    @ViewInject(R.id.btn_tx)
    private Button btn_tx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
    }

    /**
     * Runs after every resume, not just once; setOnClickListener replaces the buttons' earlier
     * listeners, so repeated calls leave one handler per button.
     */
    public void init() {
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Reads MEMBER_JE from the application's cached personal record, which the refresh in
        // onResume has just updated.
        tv_price.setText(String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_JE()));
        btn_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(mActivity, PersonCZActivity.class, null, false);
            }
        });
        btn_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(mActivity, PersonTXActivity.class, null, false);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the person info; init shows the balance once the reply is in.
        LocalUser.getPersonInfo(mContext, new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }
}

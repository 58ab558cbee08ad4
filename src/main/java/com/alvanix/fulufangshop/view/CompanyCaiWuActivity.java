/*
 * Finance home screen for a company that is logged in. It first checks that
 * LocalUser.sCompanyLoginBean exists and has a nonzero COMPANY_ID, and only then wires three rows
 * to open other finance activities and loads a summary (recent-income date, six-month total and
 * income amount) into text views. Leaving through the back arrow or a double back press replaces
 * the login bean with a new empty CompanyLoginBean, so the same check fails on the next visit.
 * Exiting with the back key needs two presses within 2000 ms.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyCaiWuBean;
import com.alvanix.fulufangshop.modle.CompanyLoginBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.squareup.okhttp.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_company_caiwu_main)
public class CompanyCaiWuActivity extends BaseActivity {
    private String TAG = "CompanyCaiWuActivity";
    private Context mContext;
    private Activity mActivity;

    @ViewInject(R.id.iv_left)
    private ImageView iv_left;
    @ViewInject(R.id.ll_xjdsk)
    private LinearLayout ll_xjdsk;
    @ViewInject(R.id.ll_xjysk)
    private LinearLayout ll_xjysk;
    @ViewInject(R.id.ll_xjsrls)
    private LinearLayout ll_xjsrls;
    @ViewInject(R.id.tv_jqsr)
    private TextView tv_jqsr;
    @ViewInject(R.id.tv_six)
    private TextView tv_six;
    @ViewInject(R.id.tv_jqsrje)
    private TextView tv_jqsrje;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);

        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the company login with an empty bean before closing, so the COMPANY_ID
                // check in onCreate fails on the next visit.
                LocalUser.sCompanyLoginBean = new CompanyLoginBean();
                finish();
            }
        });

        //数据检测
        if (LocalUser.sCompanyLoginBean == null
                || LocalUser.sCompanyLoginBean.getCOMPANY_ID() == 0) {
            Toast.makeText(mContext, "系统错误请重新登录", Toast.LENGTH_SHORT).show();
        } else init();
    }

    public void init() {
        ll_xjdsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, CompanyCaiWuXJDSKActivity.class, null, false);
            }
        });
        ll_xjysk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, CompanyCaiWuXJYSKActivity.class, null, false);
            }
        });
        ll_xjsrls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, CompanyCaiWuXJSRLSActivity.class, null, false);
            }
        });
        httpData();
    }

    private void httpData() {
        MyLog.i(TAG, "财务端页面信息=" + URL.Api_CoreMoneyLog_MoneyLogMsg
                + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        OkHttpHelper.getInstance().get(URL.Api_CoreMoneyLog_MoneyLogMsg
                        + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                , new SpotsCallBack<CompanyCaiWuBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, CompanyCaiWuBean bean) {
                        // The text views are filled only when the server reports success;
                        // otherwise they keep whatever the layout set.
                        if (bean.isSuccess()) {
                            tv_jqsr.setText("近期收入\n" + bean.getMONEY_IN_DATE());
                            tv_six.setText(String.valueOf(bean.getMONEY_TOTAL_SIX()));
                            tv_jqsrje.setText(String.valueOf(bean.getMONEY_IN_JE()));
                        }
                    }

                    @Override
                    public void onError(Response response, int i, Exception e) {
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Time of the last back press that showed the exit prompt. Starting at 0 means the first press
     * always shows the prompt.
     */
    private long touchTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of zero ignores auto-repeat events from a held key, so only separate
        // presses count.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long currentTime = System.currentTimeMillis();
            // For example, a press 1500 ms after the prompt finishes the screen, while a press
            // after 2500 ms shows the prompt again and restarts the timer.
            if ((currentTime - touchTime) >= 2000) {
                Toast.makeText(mContext, "再点一次退出公司登录", Toast.LENGTH_SHORT).show();
                touchTime = currentTime;
            } else {
                LocalUser.sCompanyLoginBean = new CompanyLoginBean();
                finish();
            }
            // Consuming the back key stops the default handling from closing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

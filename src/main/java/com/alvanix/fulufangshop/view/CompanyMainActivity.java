/*
 * Shows the personal centre of the company account held in the static LocalUser.sCompanyLoginBean.
 * onCreate registers a local broadcast receiver first and then runs init only if that login bean
 * has a non-zero COMPANY_ID. init reveals the section for the account's grade, wires the click
 * handlers and fetches the account figures from the server into eleven text views. A local
 * broadcast with this screen's action runs init again after 500 ms. The left icon, or two back
 * presses within two seconds, replaces the login bean with a new one and finishes; onDestroy
 * unregisters the receiver.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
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
import com.alvanix.fulufangshop.modle.CompanyLoginBean;
import com.alvanix.fulufangshop.modle.CompanyMyInfoBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.squareup.okhttp.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 公司主页
 */
@ContentView(R.layout.activity_company_main)
public class CompanyMainActivity extends BaseActivity {
    private String TAG = "CompanyMainActivity";
    private Context mContext;
    private Activity mActivity;

    /**
     * Action string the receiver filters on; a local broadcast sent with exactly this action
     * triggers a refresh of the screen.
     */
    private String Local = "com.alvanix.fulufangshop.LOCAL_COMPANY_MAIN";
    /**
     * The manager, filter and receiver are created together in setInfoBroadcastManager and kept so
     * onDestroy can unregister the same receiver instance.
     */
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;

    @ViewInject(R.id.iv_left)
    private ImageView iv_left;
    @ViewInject(R.id.tv_title_bar)
    private TextView tv_title_bar;
    @ViewInject(R.id.tv_right)
    private TextView tv_right;

    @ViewInject(R.id.tv_hyzs)
    private TextView tv_hyzs;
    @ViewInject(R.id.tv_xzhy)
    private TextView tv_xzhy;
    @ViewInject(R.id.tv_sysy)
    private TextView tv_sysy;
    @ViewInject(R.id.tv_byhyxf)
    private TextView tv_byhyxf;
    @ViewInject(R.id.tv_bysy)
    private TextView tv_bysy;
    @ViewInject(R.id.tv_syhyxf)
    private TextView tv_syhyxf;
    @ViewInject(R.id.tv_six)
    private TextView tv_ktje;
    @ViewInject(R.id.tv_ljje)
    private TextView tv_ljje;
    @ViewInject(R.id.tv_jxsrs)
    private TextView tv_jxsrs;
    @ViewInject(R.id.tv_byddze)
    private TextView tv_byddze;
    @ViewInject(R.id.tv_syddze)
    private TextView tv_syddze;
    @ViewInject(R.id.ll_zd)
    private LinearLayout ll_zd;
    @ViewInject(R.id.ll_yhgl)
    private LinearLayout ll_yhgl;
    @ViewInject(R.id.ll_qb)
    private LinearLayout ll_sqtx;

    @ViewInject(R.id.ll_hhr)
    private LinearLayout ll_hhr;
    @ViewInject(R.id.ll_hhr_xjjxs)
    private LinearLayout ll_hhr_xjjxs;

    @ViewInject(R.id.ll_sj)
    private LinearLayout ll_sj;
    @ViewInject(R.id.ll_sj_xjjxs)
    private LinearLayout ll_sj_xjjxs;
    @ViewInject(R.id.ll_sj_xjyg)
    private LinearLayout ll_sj_xjyg;
    @ViewInject(R.id.ll_sj_tjyg)
    private LinearLayout ll_sj_tjyg;
    @ViewInject(R.id.ll_wdjxs)
    private LinearLayout ll_wdjxs;

    @ViewInject(R.id.ll_xj)
    private LinearLayout ll_xj;
    @ViewInject(R.id.ll_xj_xjyg)
    private LinearLayout ll_xj_xjyg;
    @ViewInject(R.id.ll_xj_tjyg)
    private LinearLayout ll_xj_tjyg;

    @ViewInject(R.id.ll_yg)
    private LinearLayout ll_yg;
    @ViewInject(R.id.ll_yg_yh)
    private LinearLayout ll_yg_yh;
    @ViewInject(R.id.ll_yg_ddrz)
    private LinearLayout ll_yg_ddrz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        AppManager.getInstance().addActivity(this);

        setInfoBroadcastManager();

        // A missing bean or a COMPANY_ID of 0 counts as not logged in: only a toast is shown, init
        // is skipped, and no figures or click handlers are set.
        if (LocalUser.sCompanyLoginBean == null || LocalUser.sCompanyLoginBean.getCOMPANY_ID() == 0) {
            Toast.makeText(mContext, "系统错误请重新登录", Toast.LENGTH_SHORT).show();
        } else {
            init();
        }
    }

    /**
     * Also called from the receiver on refresh; each call sets the listeners again, replacing the
     * earlier ones, and starts a new request.
     */
    public void init() {
        ShowUI();
        httpMyInfo();
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discards the company login state by swapping in a fresh bean before closing, the
                // same as the double back press does.
                LocalUser.sCompanyLoginBean = new CompanyLoginBean();
                CompanyMainActivity.this.finish();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.i(TAG, "点击邀请码");
            }
        });
        ll_sqtx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//申请提现
                ActivityUtil.startActivity(mActivity, CompanyTXActivity.class, null, false);
            }
        });
        ll_yhgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//用户管理
                ActivityUtil.startActivity(mActivity, CompanyEditPassActivity.class, null, false);
            }
        });
        ll_zd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//账单
                ActivityUtil.startActivity(mActivity, CompanyZDActivity.class, null, false);
            }
        });

    }

    private void ShowUI() {
        // GRADE_ID picks which section is made visible: 1 shows ll_hhr, 2 shows ll_sj and 3 shows
        // ll_xj, each plus ll_wdjxs, and 4 shows ll_yg plus the invite button. Any other value
        // leaves every section in its layout default and keeps the layout's title.
        switch (LocalUser.sCompanyLoginBean.getGRADE_ID()) {
            case 1://合伙人
                tv_title_bar.setText("个人中心-合伙人");
                ll_hhr.setVisibility(View.VISIBLE);
                break;
            case 2://上级经销商
                tv_title_bar.setText("个人中心-经销商");
                ll_sj.setVisibility(View.VISIBLE);
                ll_wdjxs.setVisibility(View.VISIBLE);
                break;
            case 3://下级经销商
                tv_title_bar.setText("个人中心-经销商");
                ll_xj.setVisibility(View.VISIBLE);
                ll_wdjxs.setVisibility(View.VISIBLE);
                break;
            case 4://员工
                tv_title_bar.setText("个人中心-员工");
                tv_right.setVisibility(View.VISIBLE);
                ll_yg.setVisibility(View.VISIBLE);
                break;
        }
        //合伙人
        ll_hhr_xjjxs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//我的下级经销商
                MyLog.i(TAG, "合伙人_打开下级经销商页");
                Bundle bundle = new Bundle();
                bundle.putInt("GradeID", 2);
                bundle.putString("GradeName", "下级经销商");
                ActivityUtil.startActivity(mActivity, CompanyLevelActivity.class, bundle, false);
            }
        });
        //上级经销商
        ll_sj_xjjxs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//我的下级经销商
                MyLog.i(TAG, "上级经销商_打开下级经销商页");
                Bundle bundle = new Bundle();
                bundle.putInt("GradeID", 3);
                bundle.putString("GradeName", "下级经销商");
                ActivityUtil.startActivity(mActivity, CompanyLevelActivity.class, bundle, false);
            }
        });
        ll_sj_xjyg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//我的下级员工
                MyLog.i(TAG, "上级经销商_打开下级员工页");
                Bundle bundle = new Bundle();
                bundle.putInt("GradeID", 4);
                bundle.putString("GradeName", "下级员工");
                ActivityUtil.startActivity(mActivity, CompanyLevelActivity.class, bundle, false);
            }
        });
        //下级经销商
        ll_xj_xjyg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//我的下级员工
                MyLog.i(TAG, "下级经销商_打开下级员工页");
                Bundle bundle = new Bundle();
                bundle.putInt("GradeID", 4);
                bundle.putString("GradeName", "下级员工");
                ActivityUtil.startActivity(mActivity, CompanyLevelActivity.class, bundle, false);
            }
        });
        // Unlike the list pages, the add-employee page gets the caller's own grade (2 for an upper
        // dealer, 3 for a lower one) and no GradeName.
        ll_sj_tjyg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//添加下级员工
                MyLog.i(TAG, "上级经销商_打开添加员工页");
                Bundle bundle = new Bundle();
                bundle.putInt("GradeID", 2);
                ActivityUtil.startActivity(mActivity, CompanyYGAddActivity.class, bundle, false);
            }
        });
        ll_xj_tjyg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//添加下级员工
                MyLog.i(TAG, "下级经销商_打开添加员工页");
                Bundle bundle = new Bundle();
                bundle.putInt("GradeID", 3);
                ActivityUtil.startActivity(mActivity, CompanyYGAddActivity.class, bundle, false);
            }
        });
        //员工
        ll_yg_yh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//我的下级用户
                MyLog.i(TAG, "员工_打开下级用户页");
                Bundle bundle = new Bundle();
                bundle.putInt("GradeID", 1);
                bundle.putString("GradeName", "用户");
                ActivityUtil.startActivity(mActivity, CompanyLevelUserActivity.class, bundle, false);
            }
        });
        ll_yg_ddrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//订单日志
                MyLog.i(TAG, "员工_订单日志");
                ActivityUtil.startActivity(mActivity, CompanyYGOrderLogActivity.class, null, false);
            }
        });
    }

    /**
     * The account's COMPANY_CODE is appended as the usercode query parameter of a GET request, and
     * the same URL is logged first.
     */
    private void httpMyInfo() {
        MyLog.i(TAG, "我的个人信息=" + URL.Api_CoreCompany_GetGrInfo + "?usercode=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        OkHttpHelper.getInstance().get(URL.Api_CoreCompany_GetGrInfo + "?usercode=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE(), new SpotsCallBack<CompanyMyInfoBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyMyInfoBean companyMyInfoBean) {
                // Concatenating with an empty string makes each argument a String, so numeric
                // values are shown as text and never reach the setText overload that takes a
                // resource id.
                tv_hyzs.setText("" + companyMyInfoBean.getCOMPANY_MAN_DOWNS_TOTAL());
                tv_xzhy.setText("" + companyMyInfoBean.getCOMPANY_MAN_MONTH_TOTAL());
                tv_sysy.setText("" + companyMyInfoBean.getCOMPANY_JE_MONTH_UP());
                tv_byhyxf.setText("" + companyMyInfoBean.getCOMPANY_BUY_MONTH());
                tv_bysy.setText("" + companyMyInfoBean.getCOMPANY_JE_MONTH());
                tv_syhyxf.setText("" + companyMyInfoBean.getCOMPANY_BUY_MONTH_UP());
                tv_ktje.setText("" + companyMyInfoBean.getCOMPANY_MAN_JE());
                tv_ljje.setText("" + companyMyInfoBean.getCOMPANY_MAN_JE_OUT());
                tv_jxsrs.setText("" + companyMyInfoBean.getCOMPANY_MAN_TOTAL());
                tv_byddze.setText("" + companyMyInfoBean.getCOMPANY_MAN_ORDER_TOTAL_B());
                tv_syddze.setText("" + companyMyInfoBean.getCOMPANY_MAN_ORDER_TOTAL_S());
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Logging is wrapped in its own try so an exception while building the message,
                // such as a null response, is caught and printed instead of escaping the callback.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });

    }

    /**
     * Refreshes the screen when a broadcast with this screen's action arrives; any failure inside
     * is caught and printed, and then no refresh happens.
     */
    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // A null action would throw here and end up in the catch, skipping the refresh.
                if (!action.equals(Local)) {
                    return;
                }
                // The sender must put a bundle under "Company"; without one, reading "From" throws
                // and the refresh is skipped.
                Bundle bundle = intent.getBundleExtra("Company");
                MyLog.i(TAG, "来自:" + bundle.get("From"));
                MyLog.i(TAG, "刷新公司信息");
                // LocalBroadcastManager delivers on the main thread, so this Handler posts init
                // back to the main thread, where it may update views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                }, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called before the login check in onCreate, so the receiver is registered even when init is
     * skipped; onDestroy undoes it.
     */
    private void setInfoBroadcastManager() {
        /**
         * 初始化消息广播者
         */
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localReceiver = new LocalReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(Local);
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    /**
     * Time of the last back press that showed the toast. Starting at 0 makes the first press
     * always show the toast, because the elapsed time is then the full clock value.
     */
    private long touchTime = 0;
    /**
     * Window in milliseconds for the second press. For example, a press at 10,000 shows the toast;
     * a press at 11,500 is 1,500 later and exits; a press at 12,500 instead is 2,500 later and
     * shows the toast again.
     */
    private long waitTime = 2000;

    // 再点一次退出公司登录
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores the auto-repeat events sent while the back key is held down,
        // so holding it cannot count as the second press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - touchTime) >= waitTime) {
                Toast.makeText(mContext, "再点一次退出公司登录", Toast.LENGTH_SHORT).show();
                touchTime = currentTime;
            } else {
                LocalUser.sCompanyLoginBean = new CompanyLoginBean();
                finish();
            }
            // Consuming the back key stops the default handling, so the first press does not
            // finish the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the unregister so it only runs on a receiver that was created and registered in
        // onCreate.
        if (localBroadcastManager != null && localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
    }
}

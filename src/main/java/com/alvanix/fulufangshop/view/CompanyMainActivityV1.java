/*
 * Shows the company-center screen for a logged-in company account. It picks which menu blocks are
 * visible, and which click handlers are attached, from the grade id in the shared static
 * LocalUser.sCompanyLoginBean. onCreate registers a local broadcast receiver, builds the
 * pull-to-refresh header, and calls init only when the login bean has a non-zero company id. init
 * runs on first load, on pull-to-refresh and on the broadcast; it reruns showUI and basisClick,
 * refreshes the company info, and after 500 ms calls httpMyInfo, which fills the statistic text
 * views. Leaving through the left button or a quick second back press replaces the shared login
 * bean with an empty one and finishes; onDestroy unregisters the receiver.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.squareup.okhttp.Response;
import com.tencent.liteav.demo.livepusher.camerapush.ui.CameraPushMainActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 公司中心分级显示管理界面
 */
@ContentView(R.layout.activity_company_main_v1)
public class CompanyMainActivityV1 extends BaseActivity {

    /**
     * Pull-to-refresh container. Its header comes from createHeaderView, and the listener set in
     * onCreate switches that header's text, arrow and spinner through the pull states.
     */
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * These three header views are not injected from the layout. They are assigned only in
     * createHeaderView, so they stay null until setHeaderView(createHeaderView()) has run in
     * onCreate, and the refresh listener relies on that.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;

    @ViewInject(R.id.iv_left)
    private ImageView iv_left;//左侧按钮
    @ViewInject(R.id.tv_title_bar)
    private TextView tv_title_bar;//标题栏

    /**
     * The three employee rows (ll_yg, ll_yg2, ll_yg3) and their icons are made visible only in the
     * grade 4 branch of showUI.
     */
    @ViewInject(R.id.ll_yg)
    private LinearLayout ll_yg;//需要员工操作的根布局
    @ViewInject(R.id.ll_yg2)
    private LinearLayout ll_yg2;//需要员工操作的根布局
    @ViewInject(R.id.ll_yg3)
    private LinearLayout ll_yg3;//需要员工操作的根布局
    /**
     * The employee sub-entries below get their click handlers only in yuanGongClick, so for other
     * grades they react to nothing.
     */
    @ViewInject(R.id.ll_yg_yh)
    private LinearLayout ll_yg_yh;//员工下级用户
    @ViewInject(R.id.ll_yg_ddrz)
    private LinearLayout ll_yg_ddrz;//订单日志
    @ViewInject(R.id.ll_yg_dzfdd)
    private LinearLayout ll_yg_dzfdd;//员工未支付订单
    @ViewInject(R.id.ll_yg_drsx)
    private LinearLayout ll_yg_drsx;//当日事项
    @ViewInject(R.id.ll_yg_yy)
    private LinearLayout ll_yg_yy;//邀约
    @ViewInject(R.id.ll_yg_jg)
    private LinearLayout ll_yg_jg;//结果
    @ViewInject(R.id.ll_yg_qd)
    private LinearLayout ll_yg_qd;//签到
    @ViewInject(R.id.ll_yg_xjzfdd)
    private LinearLayout ll_yg_xjzfdd;//现金支付的订单


    /**
     * Together with ll_yhgl and ll_zd, this row gets a handler in basisClick for every grade,
     * including grades showUI does not recognise.
     */
    @ViewInject(R.id.ll_qb)
    private LinearLayout ll_sqtx;//申请提现
    @ViewInject(R.id.ll_yhgl)
    private LinearLayout ll_yhgl;//修改密码
    @ViewInject(R.id.ll_zd)
    private LinearLayout ll_zd;//营业账单

    /**
     * Made visible only for grade 1; its sub-entry ll_hhr_jxs is wired in heHuoRenClick.
     */
    @ViewInject(R.id.ll_hhr)
    private LinearLayout ll_hhr;//合伙人菜单
    @ViewInject(R.id.ll_hhr_jxs)
    private LinearLayout ll_hhr_jxs;//查看下级经销商

    /**
     * Shown for grades 2 and 3; all ll_jxs_ sub-entries below are wired in jingXiaoShangClick,
     * which runs only for those grades.
     */
    @ViewInject(R.id.ll_jxs1)
    private LinearLayout ll_jxs1;//经销商
    @ViewInject(R.id.ll_jxs_xjjxs)
    private LinearLayout ll_jxs_xjjxs;//下级经销商
    @ViewInject(R.id.ll_jxs_xjyg)
    private LinearLayout ll_jxs_xjyg;//下级员工
    @ViewInject(R.id.ll_jxs_xjyh)
    private LinearLayout ll_jxs_xjyh;//下级用户
    @ViewInject(R.id.ll_jxs_xjyhdd)
    private LinearLayout ll_jxs_xjyhdd;//下级用户订单
    @ViewInject(R.id.ll_jxs_bzjcc)
    private LinearLayout ll_jxs_bzjcc;//保证金充值
    @ViewInject(R.id.ll_jxs_bzjccjl)
    private LinearLayout ll_jxs_bzjccjl;//保证金充值记录
    @ViewInject(R.id.ll_jxs_bzjtx)
    private LinearLayout ll_jxs_bzjtx;//保证金提现
    @ViewInject(R.id.ll_jxs_bzjtxjl)
    private LinearLayout ll_jxs_bzjtxjl;//保证金提现记录
    @ViewInject(R.id.ll_jxs_tjyg)
    private LinearLayout ll_jxs_tjyg;//添加员工
    @ViewInject(R.id.ll_jxs_xjdsk)
    private LinearLayout ll_jxs_xjdsk;//现金待收款
    @ViewInject(R.id.ll_jxs_xjysk)
    private LinearLayout ll_jxs_xjysk;   //现金已收款
    @ViewInject(R.id.ll_jxs_xjsrlj)
    private LinearLayout ll_jxs_xjsrlj;//现金收入历史
    @ViewInject(R.id.ll_jxs_cjsj)
    private LinearLayout ll_jxs_cjsj;//创建事件
    @ViewInject(R.id.ll_jxs_sjlb)
    private LinearLayout ll_jxs_sjlb;//事件列表


    /**
     * The live entry row. Its click handler is set only in yuanGongClick, and its icon iv_zhibo is
     * set or cleared in the grade 4 branch of showUI from the live address.
     */
    @ViewInject(R.id.ll_zhibo)
    private LinearLayout ll_zhibo;//直播
    @ViewInject(R.id.iv_zhibo)
    private ImageView iv_zhibo;

    @ViewInject(R.id.iv_yg1)
    private ImageView iv_yg1;
    @ViewInject(R.id.iv_yg2)
    private ImageView iv_yg2;//所有第6个按钮
    @ViewInject(R.id.iv_yg3)
    private ImageView iv_yg3;//所有第6个按钮
    @ViewInject(R.id.iv_jxs2)
    private ImageView iv_jxs2;//所有第6个按钮
    @ViewInject(R.id.iv_jxs3)
    private ImageView iv_jxs3;//所有第6个按钮
    @ViewInject(R.id.iv_jxs4)
    private ImageView iv_jxs4;//所有第6个按钮
    @ViewInject(R.id.iv_jxs5)
    private ImageView iv_jxs5;//所有第6个按钮

    /**
     * Shown for grades 1, 2 and 3, but not for grade 4.
     */
    @ViewInject(R.id.ll_wdjxs)
    private LinearLayout ll_wdjxs;//我的经销商

    @ViewInject(R.id.ll_jxs4)
    private LinearLayout ll_jxs4;//经销商团队
    @ViewInject(R.id.ll_jxs5)
    private LinearLayout ll_jxs5;//经销商活动

    @ViewInject(R.id.ll_jxs2)
    private LinearLayout ll_jxs2;//经销商我的订单
    @ViewInject(R.id.ll_jxs3)
    private LinearLayout ll_jxs3;//经销商待处理订单


    /**
     * The statistic fields from here down are written only in the onSuccess callback of
     * httpMyInfo, so they keep the layout's text until the first successful response.
     */
    @ViewInject(R.id.tv_hyzs)
    private TextView tv_hyzs;//会员总数
    @ViewInject(R.id.tv_xzhy)
    private TextView tv_xzhy;//新增会员
    @ViewInject(R.id.tv_sysy)
    private TextView tv_sysy;//上月收益
    @ViewInject(R.id.tv_byhyxf)
    private TextView tv_byhyxf;//本月会员消费金额
    @ViewInject(R.id.tv_bysy)
    private TextView tv_bysy;//本月收益
    @ViewInject(R.id.tv_syhyxf)
    private TextView tv_syhyxf;//上月会员消费金额

    /**
     * Field name and view id differ here; the code shows this view under the name tv_ktje.
     */
    @ViewInject(R.id.tv_six)
    private TextView tv_ktje;//可提现金额
    @ViewInject(R.id.tv_ljje)
    private TextView tv_ljje;//累计提现金额

    @ViewInject(R.id.tv_jxsrs)
    private TextView tv_jxsrs;//经销商人数
    @ViewInject(R.id.tv_byddze)
    private TextView tv_byddze;//本月订单总额
    @ViewInject(R.id.tv_syddze)
    private TextView tv_syddze;//上月订单总额


    //本界面信息
    private Context mContext;
    /**
     * mActivity and mContext both refer to this activity. mActivity goes to
     * ActivityUtil.startActivity, while mContext is used for toasts, string resources, the HTTP
     * callback and the broadcast manager.
     */
    private Activity mActivity;
    private String TAG = "CompanyMainActivityV1";


    /**
     * Action string the local receiver filters on. Any in-process sender using this action with a
     * "Company" bundle extra makes the screen reload.
     */
    private String Local = "com.alvanix.fulufangshop.LOCAL_COMPANY_MAIN";//用于界面刷新的广播


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both fields must be set before setInfoBroadcastManager, which looks up
        // LocalBroadcastManager with mContext, and before createHeaderView, which reads resources
        // through it.
        mActivity = this;
        mContext = this;
        /**
         * 创建Manager，加入activity
         */
        AppManager.getInstance().addActivity(this);

        /**
         * 注册刷新界面的广播
         */
        setInfoBroadcastManager();

        // Passes a color resource id for the header background.
        swipeRefreshLayout.setHeaderViewBackgroundColor(R.color.white);
        // Must run before any pull event, because createHeaderView assigns the progressBar,
        // textView and imageView fields used by onRefresh and onPullEnable.
        swipeRefreshLayout.setHeaderView(createHeaderView());// add headerView
        swipeRefreshLayout.setTargetScrollWithLayout(true);

        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Switches the header to its refreshing state: refreshing text, arrow hidden,
                // spinner shown. It then reloads everything through init.
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                init();

                // The header closes on a fixed one-second timer, not when data arrives. httpMyInfo
                // itself starts 500 ms after init, so its result may land before or after the
                // header closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                    }
                }, 1 * 1000);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable is true once the pull is far enough that releasing will refresh. The
                // arrow then turns 180 degrees to point up with the release text; otherwise it
                // sits at 0 with the pull-down text.
                textView.setText(enable ? mContext.getResources().getString(R.string.RefreshRelease) : mContext.getResources().getString(R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });


        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the shared login with a fresh bean rather than null, so code elsewhere
                // that reads fields from sCompanyLoginBean still has an object to call.
                LocalUser.sCompanyLoginBean = new CompanyLoginBean();//返回界面清空当前登录信息
                finish();

            }
        });

        /**
         * 主界面初始化
         */
        if (LocalUser.sCompanyLoginBean != null && LocalUser.sCompanyLoginBean.getCOMPANY_ID() != 0) {//本地登录信息不为空
            // Reached only when a bean exists and carries a non-zero company id. Otherwise only
            // the toast appears, showUI never runs, and no grade-specific panel is shown and no
            // click handler is attached.
            init();
        } else {
            Toast.makeText(mContext, "系统错误请重新登录", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 主界面初始化
     */
    public void init() {
        // showUI runs before basisClick, but neither depends on the other. Calling init again is
        // harmless for listeners, since setOnClickListener replaces the earlier one. showUI only
        // ever sets views VISIBLE and never hides any.
        showUI();
        basisClick();
        //刷新公司信息
        LocalUser.getCompanyInfo(mContext, LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        //获取个人信息
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after init on the main thread's looper, because the Handler is
                // created on the thread that calls init: onCreate, the refresh listener or the
                // receiver's runnable.
                httpMyInfo();
            }
        }, 500);

    }


    /**
     * 根据登录账号显示响应的界面信息,默认不显示所有
     */
    private void showUI() {
        // Grade 1 gets the partner layout, grades 2 and 3 share the dealer layout, and grade 4
        // gets the employee layout. Any other value leaves the title and panels untouched and
        // attaches no grade-specific handlers.
        MyLog.i(TAG, "登录类型" + LocalUser.sCompanyLoginBean.getGRADE_ID());
        switch (LocalUser.sCompanyLoginBean.getGRADE_ID()) {
            case 1://合伙人

                tv_title_bar.setText("个人中心-合伙人");


                //显示下级经销商图标
                ll_hhr.setVisibility(View.VISIBLE);
                ll_wdjxs.setVisibility(View.VISIBLE);

                heHuoRenClick();
                break;
            // Case 2 has no break, so grade 2 falls through to the grade 3 code and both get the
            // identical dealer screen.
            case 2://经销商
            case 3:
                tv_title_bar.setText("个人中心-经销商");


                //显示经销商界面
                ll_jxs1.setVisibility(View.VISIBLE);
                ll_jxs2.setVisibility(View.VISIBLE);
                ll_jxs4.setVisibility(View.VISIBLE);
                ll_jxs5.setVisibility(View.VISIBLE);
                iv_jxs2.setVisibility(View.VISIBLE);
                iv_jxs4.setVisibility(View.VISIBLE);
                iv_jxs5.setVisibility(View.VISIBLE);

                //显示我的经销商
                ll_wdjxs.setVisibility(View.VISIBLE);


                jingXiaoShangClick();
                break;
            case 4://员工
                tv_title_bar.setText("个人中心-员工");


                //显示员工界面
                ll_yg.setVisibility(View.VISIBLE);
                iv_yg1.setVisibility(View.VISIBLE);
                ll_yg2.setVisibility(View.VISIBLE);
                iv_yg2.setVisibility(View.VISIBLE);
                ll_yg3.setVisibility(View.VISIBLE);
                iv_yg3.setVisibility(View.VISIBLE);


                //显示直播
                if (LocalUser.sCompanyLoginBean.getCOMPANY_LIVE_ADDRESS() != null
                        && !LocalUser.sCompanyLoginBean.getCOMPANY_LIVE_ADDRESS().equals("")) {
                    // Used when the live address is neither null nor an empty string; the
                    // live-entry icon is then shown.
                    iv_zhibo.setImageResource(R.mipmap.icon_yg_zbrk);
                } else {
                    // Resource id 0 clears the image. The click handler on ll_zhibo set in
                    // yuanGongClick does not depend on which branch ran here.
                    iv_zhibo.setImageResource(0);
                }

                yuanGongClick();
                break;
        }
    }

    /**
     * 基础点击事件，所有身份都可以操作
     */
    private void basisClick() {
        // Each of the three entries opens its screen with no extras. The same false flag is passed
        // to ActivityUtil.startActivity as everywhere else in this class.
        ll_sqtx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(mActivity, CompanyTXActivity.class, null, false);
            }
        });
        ll_yhgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(mActivity, CompanyEditPassActivity.class, null, false);
            }
        });
        ll_zd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(mActivity, CompanyZDActivity.class, null, false);
            }
        });
    }

    /**
     * 合伙人的点击事件
     */
    private void heHuoRenClick() {
        // The partner opens CompanyDealersActivity with the GradeTwo endpoint. The dealer entries
        // reuse the same activity with the GradeThree and GradeFour endpoints, so the GradeAPI and
        // GradeName extras alone decide what it lists.
        ll_hhr_jxs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "合伙人_打开下级经销商页");
                Bundle bundle = new Bundle();
                bundle.putString("GradeAPI", URL.Api_CoreCompany_GetGradeTwo_H);
                bundle.putString("GradeName", "经销商");
                ActivityUtil.startActivity(mActivity, CompanyDealersActivity.class, bundle, false);
            }
        });
    }

    /**
     * 经销商的点击事件
     */
    private void jingXiaoShangClick() {
        ll_jxs_xjjxs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "经销商_打开下级经销商页");
                Bundle bundle = new Bundle();
                // Unlike the partner path, which passes the GradeTwo endpoint, the dealer's
                // subordinate-dealer list uses the GradeThree endpoint under the same display
                // name.
                bundle.putString("GradeAPI", URL.Api_CoreCompany_GetGradeThree_J);
                bundle.putString("GradeName", "经销商");
                ActivityUtil.startActivity(mActivity, CompanyDealersActivity.class, bundle, false);
            }
        });
        ll_jxs_xjyg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "经销商_打开下级员工页");
                Bundle bundle = new Bundle();
                // Same dealers screen, pointed at the GradeFour endpoint and given a different
                // title.
                bundle.putString("GradeAPI", URL.Api_CoreCompany_GetGradeFour_J);
                bundle.putString("GradeName", "经销商-员工管理");
                ActivityUtil.startActivity(mActivity, CompanyDealersActivity.class, bundle, false);
            }
        });
        ll_jxs_xjyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "上级经销商_打开下级用户");
                ActivityUtil.startActivity(mActivity, CompanyJXSEmployeesActivity.class, null, false);
            }
        });
        ll_jxs_xjyhdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "经销商_打开下属用户订单");
                ActivityUtil.startActivity(mActivity, CompanyJXSXSYHDDActivity.class, null, false);
            }
        });
        ll_jxs_bzjcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "经销商_打开保证金充值");
                ActivityUtil.startActivity(mActivity, CompanyBZJCZActivity.class, null, false);
            }
        });
        ll_jxs_bzjccjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "经销商_打开保证金充值记录");
                ActivityUtil.startActivity(mActivity, CompanyBZJCZJLActivity.class, null, false);
            }
        });

        ll_jxs_bzjtx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "经销商_打开保证金提现");
                ActivityUtil.startActivity(mActivity, CompanyBZJTXActivity.class, null, false);
            }
        });
        ll_jxs_bzjtxjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "经销商_打开保证金提现记录");
                ActivityUtil.startActivity(mActivity, CompanyBZJTXJLActivity.class, null, false);
            }
        });
        ll_jxs_tjyg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "经销商_打开添加员工页");
                Bundle bundle = new Bundle();
                // The grade is read from the shared bean at click time, not when the handler was
                // attached. It is normally 2 or 3 here, because only those grades reach
                // jingXiaoShangClick.
                bundle.putInt("GradeID", LocalUser.sCompanyLoginBean.getGRADE_ID());
                ActivityUtil.startActivity(mActivity, CompanyYGAddActivity.class, bundle, false);
            }
        });
        ll_jxs_xjdsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "经销商_打开现金待收款");
                Bundle bundle = new Bundle();
                // Same GradeID extra as the add-employee entry, read at click time.
                bundle.putInt("GradeID", LocalUser.sCompanyLoginBean.getGRADE_ID());
                ActivityUtil.startActivity(mActivity, CompanyJXSXJDSKActivity.class, bundle, false);
            }
        });
        ll_jxs_xjysk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "经销商_现金已收款");
                Bundle bundle = new Bundle();
                // Passes the caller's grade like the two entries above; the cash-history entry
                // below passes no extras.
                bundle.putInt("GradeID", LocalUser.sCompanyLoginBean.getGRADE_ID());
                ActivityUtil.startActivity(mActivity, CompanyJXSXJYSKActivity.class, bundle, false);
            }
        });
        ll_jxs_xjsrlj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "经销商_现金收入历史");
                ActivityUtil.startActivity(mActivity, CompanyJXSXJSRLSActivity.class, null, false);
            }
        });
        ll_jxs_cjsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "经销商_打开创建事件");
                ActivityUtil.startActivity(mActivity, CompanyJXSEvevtAddActivity.class, null, false);
            }
        });
        ll_jxs_sjlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "经销商_打开事件列表");
                ActivityUtil.startActivity(mActivity, CompanyJXSEventListActivity.class, null, false);
            }
        });


    }

    /**
     * 员工的点击监听事件
     */
    private void yuanGongClick() {
        ll_yg_yh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "员工_打开下级用户页");
                // All employee entries here open their screens without extras, except the three
                // event-list entries further down.
                ActivityUtil.startActivity(mActivity, CompanyYGEmployeesActivity.class, null, false);
            }
        });
        ll_yg_ddrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "员工_订单日志");
                ActivityUtil.startActivity(mActivity, CompanyYGOrderLogActivity.class, null, false);
            }
        });
        ll_yg_dzfdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "员工_待支付订单");
                ActivityUtil.startActivity(mActivity, CompanyYGDZFDDActivity.class, null, false);
            }
        });
        ll_yg_drsx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "员工_当日事项");
                ActivityUtil.startActivity(mActivity, CompanyEmployeesXSRZDayActivity.class, null, false);
            }
        });
        ll_yg_xjzfdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "员工_现金支付订单");
                ActivityUtil.startActivity(mActivity, CompanyYGXJZFActivity.class, null, false);
            }
        });
        ll_yg_yy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "员工_邀约");

                Bundle bundle = new Bundle();
                // Invitation, check-in and result all open CompanyYGEventListActivity; only the
                // typeName extra ("邀约", "签到", "结果") tells the target which list to show.
                bundle.putString("typeName", "邀约");
                ActivityUtil.startActivity(mActivity, CompanyYGEventListActivity.class, bundle, false);
            }
        });
        ll_yg_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "员工_签到");
                Bundle bundle = new Bundle();
                bundle.putString("typeName", "签到");
                ActivityUtil.startActivity(mActivity, CompanyYGEventListActivity.class, bundle, false);
            }
        });
        ll_yg_jg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "员工_结果");
                Bundle bundle = new Bundle();
                bundle.putString("typeName", "结果");
                ActivityUtil.startActivity(mActivity, CompanyYGEventListActivity.class, bundle, false);
            }
        });

        ll_zhibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the company live address, read at click time, as the push URL and passes
                // empty strings for the four other URL arguments.
                startLivePusher(LocalUser.sCompanyLoginBean.getCOMPANY_LIVE_ADDRESS(), "","","","");
            }
        });
    }

    /**
     * 获取个人信息Api请求
     */
    private void httpMyInfo() {
        // The request URL is the info endpoint with the company code appended as the usercode
        // query parameter; the log line shows the exact URL sent.
        MyLog.i(TAG, "我的个人信息=" + URL.Api_CoreCompany_GetGrInfo + "?usercode=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        OkHttpHelper.getInstance().get(URL.Api_CoreCompany_GetGrInfo + "?usercode=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE(), new SpotsCallBack<CompanyMyInfoBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyMyInfoBean infoBean) {

                MyLog.i(TAG, "COMPANY_MAN_DOWNS_TOTAL:" + infoBean.getCOMPANY_MAN_DOWNS_TOTAL());//本公司会员总数
                MyLog.i(TAG, "COMPANY_MAN_MONTH_TOTAL:" + infoBean.getCOMPANY_MAN_MONTH_TOTAL());//本月新增会员
                MyLog.i(TAG, "COMPANY_JE_MONTH_UP:" + infoBean.getCOMPANY_JE_MONTH_UP());//上月收益
                MyLog.i(TAG, "COMPANY_BUY_MONTH:" + infoBean.getCOMPANY_BUY_MONTH());//本月会员消费
                MyLog.i(TAG, "COMPANY_JE_MONTH:" + infoBean.getCOMPANY_JE_MONTH());//本月收益
                MyLog.i(TAG, "COMPANY_BUY_MONTH_UP:" + infoBean.getCOMPANY_BUY_MONTH_UP());//上月会员消费

                // String concatenation turns each value into its text form before it is set on the
                // view.
                tv_hyzs.setText("" + infoBean.getCOMPANY_MAN_DOWNS_TOTAL());//会员总数
                tv_xzhy.setText("" + infoBean.getCOMPANY_MAN_MONTH_TOTAL());//新增会员
                tv_sysy.setText("" + infoBean.getCOMPANY_JE_MONTH_UP());//上月收益
                tv_byhyxf.setText("" + infoBean.getCOMPANY_BUY_MONTH());//本月会员消费金额
                tv_bysy.setText("" + infoBean.getCOMPANY_JE_MONTH());//本月收益
                tv_syhyxf.setText("" + infoBean.getCOMPANY_BUY_MONTH_UP());//上月会员消费金额


                MyLog.i(TAG, "COMPANY_MAN_JE:" + infoBean.getCOMPANY_MAN_JE());//可提现金额
                MyLog.i(TAG, "COMPANY_MAN_JE_OUT:" + infoBean.getCOMPANY_MAN_JE_OUT());//累计提现金额
                // The withdrawable and total-withdrawn amounts go into the two balance views in
                // the same pass.
                tv_ktje.setText("" + infoBean.getCOMPANY_MAN_JE());//可提现金额
                tv_ljje.setText("" + infoBean.getCOMPANY_MAN_JE_OUT());//累计提现金额


                MyLog.i(TAG, "COMPANY_MAN_TOTAL:" + infoBean.getCOMPANY_MAN_TOTAL());//经销商人数
                MyLog.i(TAG, "COMPANY_MAN_ORDER_TOTAL_B:" + infoBean.getCOMPANY_MAN_ORDER_TOTAL_B());//本月订单总额
                MyLog.i(TAG, "COMPANY_MAN_ORDER_TOTAL_S:" + infoBean.getCOMPANY_MAN_ORDER_TOTAL_S());//上月订单总额

                // Dealer count and order totals are written for every grade, whether or not their
                // containing panel is visible.
                tv_jxsrs.setText("" + infoBean.getCOMPANY_MAN_TOTAL());//经销商人数
                tv_byddze.setText("" + infoBean.getCOMPANY_MAN_ORDER_TOTAL_B());//本月订单总额
                tv_syddze.setText("" + infoBean.getCOMPANY_MAN_ORDER_TOTAL_S());//上月订单总额
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Errors are only logged and the text views keep their previous values. The try
                // block keeps any exception from reading the response inside this callback.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * 开启直播推流界面
     */
    private void startLivePusher(String playUrl, String videoPath,String physicalcode,String playUrl_1,String playUrl_2) {
        //启动页面
        Intent luncher = new Intent(mContext, CameraPushMainActivity.class);
        // These extra keys are what the push screen reads. Only the push URL and the company code
        // carry real values from this class.
        luncher.putExtra("intent_url_push", playUrl);
        luncher.putExtra("intent_url_play_rtmp", videoPath);
        luncher.putExtra("intent_url_play_flv", physicalcode);
        luncher.putExtra("intent_url_play_hls", playUrl_1);
        luncher.putExtra("intent_url_play_acc", playUrl_2);
        luncher.putExtra("CompanyCode", LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        startActivity(luncher);
    }


    /**
     * 注册广播，收到后刷新界面信息
     */
    private void setInfoBroadcastManager() {
        // Registering through LocalBroadcastManager means only broadcasts sent inside this app
        // process can reach the receiver.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        // Kept in a field so onDestroy can unregister the same instance.
        localReceiver = new LocalReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Local);
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    /**
     * Reloads the screen when the refresh action arrives. Work happens inside a try block, so a
     * malformed intent is logged instead of crashing.
     */
    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                // The filter already limits delivery to this action; the check guards the body if
                // the filter ever changes.
                if (intent.getAction().equals(Local)) {
                    // Senders must include a "Company" bundle extra. Without it bundle.get throws,
                    // the catch below swallows the error, and init is never scheduled.
                    Bundle bundle = intent.getBundleExtra("Company");
                    MyLog.i(TAG, "来自:" + bundle.get("From"));
                    MyLog.i(TAG, "刷新公司信息");


                    // init runs 500 ms after the broadcast and delays httpMyInfo another 500 ms,
                    // so the info request goes out about one second after the broadcast.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            init();
                        }
                    }, 500);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 按两次返回键退出公司登录
     */
    private long touchTime = 0;
    /**
     * Assigned in setInfoBroadcastManager; stays null if onCreate failed before registration,
     * hence the check in onDestroy.
     */
    private LocalReceiver localReceiver;//刷新界面的广播接收者

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press counts; auto-repeat events from holding the key
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long currentTime = System.currentTimeMillis();
            // touchTime starts at 0, so the first press always shows the toast. Example: a press
            // at t then one at t+1500 ms exits. A second press at t+2500 ms instead shows the
            // toast again and restarts the window from that moment.
            if ((currentTime - touchTime) >= 2000) {
                Toast.makeText(mContext, "再点一次退出公司登录", Toast.LENGTH_SHORT).show();
                touchTime = currentTime;
            } else {
                // Same reset as the left title button, so both exit routes leave an empty login
                // bean behind.
                LocalUser.sCompanyLoginBean = new CompanyLoginBean();//返回界面清空当前登录信息
                finish();
            }
            // Consuming the event stops the default back handling from finishing the activity on
            // the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the receiver cannot call init on a destroyed
        // screen.
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(localReceiver);
        }
        super.onDestroy();
    }

    private View createHeaderView() {
        // Inflated with a null parent; the returned view is handed to setHeaderView by onCreate.
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        // Starting state matches onPullEnable(false): pull-down text, arrow visible and pointing
        // down, spinner hidden.
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }
}

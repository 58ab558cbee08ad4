/*
 * Shows a group-buy product page in an X5WebView with two purchase routes: buying alone at
 * CommodityYJ or buying as a group at CommodityPT. onCreate reads the product fields and the
 * COMMODITY_ZT status from the intent extras and registers a local broadcast receiver. Init then
 * loads the page and enables both buttons only when the status is "1200". The receiver handles two
 * messages on one action: "WebTeam" joins a given team after a 500 ms delay, and "TeamPay" reloads
 * the page. Each purchase path needs a non-zero member ID and puts a single row into the shared
 * LocalUser.sConfirmBean before opening ConfirmPayActivity.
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
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.modle.ConfirmBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.X5WebView;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_web_commodity_group)
public class WebCommodityInfoTeamActivity extends BaseActivity {

    @ViewInject(R.id.web_filechooser)
    private X5WebView mWebView;//网页

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.ll_ddg)
    private LinearLayout ll_ddg;

    @ViewInject(R.id.ll_tg)
    private LinearLayout ll_tg;

    @ViewInject(R.id.tv_gmjhm_price)
    private TextView tv_ddg_price;

    @ViewInject(R.id.tv_tg_price)
    private TextView tv_tg_price;

    private String url;
    private int CommodityID;
    private String CommodityName;
    private String CommodityImg;
    /**
     * Group price, charged by the group button and by joining a team from the page.
     */
    private double CommodityPT;
    /**
     * Price charged by the buy-alone button, and shown in tv_ddg_price.
     */
    private double CommodityYJ;
    private String COMMODITY_ZT;
    private String TAG = "WebCommodityInfoTeamActivity";
    private Context mContext;
    private Activity mActivity;
    private int OrderType = 0;//下单方式
    /**
     * Holds the team ID from the most recent accepted WebTeam broadcast, and the delayed join
     * reads it when it fires.
     */
    String CoreTeamID = "";

    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;
    /**
     * The single action the receiver is registered for and checks again in onReceive.
     */
    private String Local = "com.alvanix.fulufangshop.LOCAL_VIDEO_TEAM";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception while reading the extras skips both the receiver registration and Init, so
        // no page loads and no buttons work.
        try {
            mContext = this;
            mActivity = this;
            AppManager.getInstance().addActivity(this);
            url = getIntent().getExtras().getString("url");
            CommodityID = getIntent().getExtras().getInt("CommodityID");
            CommodityName = getIntent().getExtras().getString("CommodityName");
            CommodityImg = getIntent().getExtras().getString("CommodityImg");
            CommodityPT = getIntent().getExtras().getDouble("CommodityPT");
            CommodityYJ = getIntent().getExtras().getDouble("CommodityYJ");
            OrderType = getIntent().getExtras().getInt("OrderType");
            // A missing extra leaves this null, which Init and the join broadcast treat as an
            // ended activity.
            COMMODITY_ZT = getIntent().getExtras().getString("COMMODITY_ZT");
            // Registered before Init, so join and refresh messages can arrive while the page is
            // loading; onDestroy unregisters it.
            setInfoBroadcastManager();
            MyLog.i(TAG, "接收URL：" + url);
            Init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Init() {


        mWebView.setWebView(mContext,null);
        mWebView.loadUrl(url);

        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both prices go through String.valueOf(double), for example a group price of 39 shows as
        // "39.0".
        tv_ddg_price.setText(String.valueOf(CommodityYJ));
        tv_tg_price.setText(String.valueOf(CommodityPT));

        // The literal-first equals makes a null status fall into the else branch rather than
        // throw; any status other than "1200" disables buying.
        if ("1200".equals(COMMODITY_ZT)) {

            //单独购买
            ll_ddg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                        //单独购买
                        ConfirmBean.RowsBean rowsBean = new ConfirmBean.RowsBean();
                        rowsBean.setCOMMODITY_ID(CommodityID);
                        rowsBean.setCOMMODITY_NAME(CommodityName);
                        rowsBean.setCOMMODITY_IMG(CommodityImg);
                        // Buying alone charges CommodityYJ and sets no CORETEAMID on the row.
                        rowsBean.setCOMMODITY_MONEY_PT1(CommodityYJ);
                        rowsBean.setCOMMODITY_TYPE(OrderType);
                        rowsBean.setORDER_NUM(1);
                        LocalUser.sConfirmBean.setRows(new ArrayList<>());
                        LocalUser.sConfirmBean.getRows().add(rowsBean);
                        ActivityUtil.startActivity(mActivity, ConfirmPayActivity.class, null, false);
                    } else {
                        ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                    }
                }
            });

            //团购
            ll_tg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                        //团购
                        ConfirmBean.RowsBean rowsBean = new ConfirmBean.RowsBean();
                        rowsBean.setCOMMODITY_ID(CommodityID);
                        rowsBean.setCOMMODITY_NAME(CommodityName);
                        rowsBean.setCOMMODITY_IMG(CommodityImg);
                        rowsBean.setCOMMODITY_MONEY_PT1(CommodityPT);
                        rowsBean.setCOMMODITY_TYPE(OrderType);
                        // Starting from this button sets CORETEAMID to "-1", while a join from the
                        // page sets the team ID carried by the broadcast.
                        rowsBean.setCORETEAMID("-1");
                        rowsBean.setORDER_NUM(1);
                        LocalUser.sConfirmBean.setRows(new ArrayList<>());
                        LocalUser.sConfirmBean.getRows().add(rowsBean);
                        ActivityUtil.startActivity(mActivity, ConfirmPayActivity.class, null, false);
                    } else {
                        ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                    }
                }
            });
        } else {
            // For an inactive status, both buttons are greyed out and their listeners are removed,
            // so taps do nothing.
            ll_ddg.setBackgroundColor(mContext.getResources().getColor(R.color.line_d));
            ll_tg.setBackgroundColor(mContext.getResources().getColor(R.color.line_d));
            ll_ddg.setOnClickListener(null);
            ll_tg.setOnClickListener(null);
        }
    }

    /**
     * Receives the page's local broadcasts and tells them apart by the "From" value in their
     * "Team" bundle.
     */
    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                // Returns early for any action other than Local.
                if (!intent.getAction().equals(Local)) {
                    return;
                }
                // A missing "Team" bundle or "From" value throws here and is swallowed by the
                // catch, so the message is ignored.
                Bundle bundle = intent.getBundleExtra("Team");
                // LocalUser.IsOpen works as a one-shot gate: it is cleared before the join is
                // scheduled, so further WebTeam broadcasts are ignored until other code sets it
                // back to true.
                if (bundle.get("From").equals("WebTeam")&&LocalUser.IsOpen) {
                    //返回web购买页面触发参团
                    LocalUser.IsOpen = false;
                    MyLog.i(TAG, "来自:" + bundle.get("From"));
                    MyLog.i(TAG, "触发去参团");
                    CoreTeamID = bundle.getString("CoreTeamID");
                    // The join runs 500 ms later on a Handler bound to the thread that delivered
                    // the broadcast.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //团购
                            if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                                // Login and the "1200" status are checked again when the delayed
                                // task runs; an inactive product shows an "activity ended" toast
                                // instead of opening payment.
                                if ("1200".equals(COMMODITY_ZT)) {
                                    MyLog.i(TAG, "团ID：" + CoreTeamID);
                                    ConfirmBean.RowsBean rowsBean = new ConfirmBean.RowsBean();
                                    rowsBean.setCOMMODITY_ID(CommodityID);
                                    rowsBean.setCOMMODITY_NAME(CommodityName);
                                    rowsBean.setCOMMODITY_IMG(CommodityImg);
                                    rowsBean.setCOMMODITY_MONEY_PT1(CommodityPT);
                                    rowsBean.setCOMMODITY_TYPE(OrderType);
                                    rowsBean.setCORETEAMID(CoreTeamID);
                                    rowsBean.setORDER_NUM(1);
                                    LocalUser.sConfirmBean.setRows(new ArrayList<>());
                                    LocalUser.sConfirmBean.getRows().add(rowsBean);
                                    ActivityUtil.startActivity(mActivity, ConfirmPayActivity.class, null, false);
                                } else {
                                    Toast.makeText(mContext, "活动已结束，不能参加", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                            }
                        }
                    }, 500);
                }
                // This is a separate check rather than an else, and it reloads the original URL
                // given at launch, not the page currently on screen.
                if (bundle.get("From").equals("TeamPay")) {
                    //刷新web页面
                    mWebView.loadUrl(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds LocalReceiver to the Local action through the app-local LocalBroadcastManager and
     * keeps both references so onDestroy can unregister the same receiver.
     */
    private void setInfoBroadcastManager() {
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localReceiver = new LocalReceiver();
        intentFilter = new IntentFilter();
        //添加参团动作
        intentFilter.addAction(Local);
        //注册
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }
        mWebView.destroy();
        // A closed page must not go on answering the page's join-team broadcasts.
        localBroadcastManager.unregisterReceiver(localReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the web page's history first, and once there is none it falls through
        // to the default key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            if (mWebView != null) {
                mWebView.reload(); // 刷新
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

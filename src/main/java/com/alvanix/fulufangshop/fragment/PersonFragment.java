/*
 * A "my account" screen that fills its views from the member record held by ProjectApplication and
 * wires each entry to its target screen. If no member is logged in (MEMBER_ID is 0), init() only
 * opens LoginActivity. A pull-to-refresh gesture re-runs init(), and so does a local broadcast on
 * the Local action, 500 ms after it arrives. Order shortcuts switch the host's tab to index 2 and
 * then send a local broadcast carrying an order index. The host activity must be a
 * TabHostActivity, because init() casts the context to it.
 */
package com.alvanix.fulufangshop.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseFragment;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.base.TabHostActivity;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.view.LoginActivity;
import com.alvanix.fulufangshop.view.PersonActivationCodeActivity;
import com.alvanix.fulufangshop.view.PersonAddCodeActivity;
import com.alvanix.fulufangshop.view.PersonAddressActivity;
import com.alvanix.fulufangshop.view.PersonFXZXActivityV1;
import com.alvanix.fulufangshop.view.PersonJFDHActivity;
import com.alvanix.fulufangshop.view.PersonQBActivity;
import com.alvanix.fulufangshop.view.PersonUserActivity;
import com.alvanix.fulufangshop.view.PersonZDActivity;
import com.alvanix.fulufangshop.view.PersonZPActivity;
import com.alvanix.fulufangshop.view.WebActivity;
import com.alvanix.fulufangshop.widget.ShareContent;
import com.alvanix.fulufangshop.widget.ShareUtils;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_person)
public class PersonFragment extends BaseFragment {
    @ViewInject(R.id.ll_dzgl)
    private LinearLayout ll_dzgl;//地址管理
    @ViewInject(R.id.ll_dfx)
    private LinearLayout ll_dfx;//待分享订单
    @ViewInject(R.id.ll_dsh)
    private LinearLayout ll_dsh;//待收货订单
    @ViewInject(R.id.ll_tksh)
    private LinearLayout ll_tksh;//退款售后订单
    @ViewInject(R.id.ll_dpj)
    private LinearLayout ll_dpj;//待评价订单
    @ViewInject(R.id.iv_tx)
    private ImageView iv_tx;//头像
    @ViewInject(R.id.iv_share)
    private ImageView iv_share;//分享
    @ViewInject(R.id.iv_tel_call)
    private ImageView iv_tel_call;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;//昵称
    @ViewInject(R.id.tv_jf)
    private TextView tv_jf;//积分
    @ViewInject(R.id.tv_six)
    private TextView tv_six;
    @ViewInject(R.id.rel_server)
    private RelativeLayout rel_server;//客服  一键拨打
    @ViewInject(R.id.tv_server_name)
    private TextView tv_server_name;//客服名称
    @ViewInject(R.id.tv_server_tel)
    private TextView tv_server_tel;//客服电话
    @ViewInject(R.id.tv_jqsr)
    private TextView tv_jqsr;//日期
    @ViewInject(R.id.tv_jqsrje)
    private TextView tv_jqsrje;//金额
    @ViewInject(R.id.ll_fxzx)
    private LinearLayout ll_fxzx;//分销专享
    @ViewInject(R.id.btn_out)
    private Button btn_out;//退出登录
    @ViewInject(R.id.tv_jhm)
    private TextView tv_jhm;//激活码
    /**
     * Both are captured at the start of init(); the click handlers and the broadcast receiver use
     * them later.
     */
    private Activity mActivity;
    private Context mContext;

    @ViewInject(R.id.ll_qb)
    private LinearLayout ll_qb;//钱包
    /**
     * Registers localReceiver; setInfoBroadcastManager() and onDestroy() use it to unregister that
     * receiver.
     */
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;
    private String TAG = "PersonFragment";
    /**
     * Action that LocalReceiver listens for; a broadcast with this action makes the fragment
     * re-run init().
     */
    private String Local = "com.alvanix.fulufangshop.LOCAL_VIDEO_PERSON";
    /**
     * Only assigned inside send(), each time a broadcast is sent.
     */
    private LocalBroadcastManager OrderBroad;

    //刷新
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * These three header views are created in createHeaderView() and changed by the pull listener
     * to show the pull state.
     */
    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;
    @ViewInject(R.id.rel_all_order)
    private RelativeLayout rel_all_order;//订单记录
    @ViewInject(R.id.rel_gywm)
    private RelativeLayout rel_gywm;//关于我们
    @ViewInject(R.id.ll_jfdh)
    private LinearLayout ll_jfdh;//积分兑换
    @ViewInject(R.id.ll_zengpin)
    private LinearLayout ll_zengpin;//赠品
    @ViewInject(R.id.ll_zd)
    private LinearLayout ll_zd;//账单
    @ViewInject(R.id.ll_yhgl)
    private LinearLayout ll_yhgl;//用户管理
    @ViewInject(R.id.ll_jhm)
    private LinearLayout ll_jhm;//兑换激活码
    /**
     * Called on setup, from onRefresh() and from LocalReceiver, so every call re-attaches the
     * header, the listeners and the receiver, and re-reads the member data.
     */
    @Override
    public void init() {
        mContext=getContext();
        mActivity=getActivity();
        //刷新
        swipeRefreshLayout.setHeaderViewBackgroundColor(R.color.white);
        // Each init() call inflates a new header and reassigns textView, imageView and
        // progressBar, so the listener always updates the header that is currently shown.
        swipeRefreshLayout.setHeaderView(createHeaderView());// add headerView
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                init();
                // The spinner stops after a fixed 1000 ms. This timer does not depend on whether
                // any data request has finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                    }
                }, 1000);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }

        });
        rel_gywm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("url",URL.Api_WEB_LXWM);
                ActivityUtil.startActivity(mActivity,WebActivity.class,bundle,false);
            }
        });
        // A MEMBER_ID of 0 means no member is stored. In that case only the login screen is
        // opened, and none of the views below are filled or wired.
        if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() == 0) {
            ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
        } else {
            // The avatar is loaded only when a path is stored and the fragment still has a
            // context. The stored path is relative, so it is appended to URL.root and drawn with
            // the circular option from LocalUser.
            if (!ProjectApplication.getInstance().getPertsonal().getMEMBER_TX().isEmpty()){
                if (getContext()!=null){
                    Glide.with(mContext).load(URL.root + ProjectApplication.getInstance().getPertsonal().getMEMBER_TX()).apply(LocalUser.newCircular()).into(iv_tx);
                }
            }
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyLog.i(TAG,"点击分享");
                    ShareContent shareContent = new ShareContent();
                    shareContent.UMengTitle = "美时美康";
                    shareContent.UmengURL = "http://www.shop.example/";
                    shareContent.UMengIMG="http://www.shop.example/ic_launcher.png";
                    shareContent.UMengContent="美时美康邀您下载，美好健康与您共同分享";
                    // Builds the share helper from shareContent. Whatever sharing it does happens
                    // inside its constructor, because the instance is not kept.
                    ShareUtils shareUtils = new ShareUtils((Activity) mContext,shareContent);
                }
            });

            tv_name.setText(ProjectApplication.getInstance().getPertsonal().getMEMBER_NC());
            tv_jf.setText(String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_INTEGRAL()));
            tv_six.setText(String.valueOf(ProjectApplication.getInstance().getPertsonal().getMONEY_TOTAL_SIX()));
            // The date is compared with the text "null", not with a null reference. If the value
            // is that text, only the label is shown; a value such as "2-15" gives the label, a
            // line break and "2-15".
            if (ProjectApplication.getInstance().getPertsonal().getMONEY_IN_DATE().equals("null")) {
                tv_jqsr.setText("近期收入");
            } else {
                tv_jqsr.setText("近期收入\n" + ProjectApplication.getInstance().getPertsonal().getMONEY_IN_DATE());
            }
            tv_jqsrje.setText(String.valueOf(ProjectApplication.getInstance().getPertsonal().getMONEY_IN_JE()));
            tv_server_name.setText(ProjectApplication.getInstance().getPertsonal().getCOMPANY_MAN_NAME());
            tv_server_tel.setText(ProjectApplication.getInstance().getPertsonal().getCOMPANY_MAN_TEL());

            iv_tel_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both the phone icon and the whole service row dial the number read at click
                    // time, so a refresh that changes the contact is picked up.
                    LocalUser.callPhone(mContext, ProjectApplication.getInstance().getPertsonal().getCOMPANY_MAN_TEL());
                }
            });

            rel_server.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocalUser.callPhone(mContext, ProjectApplication.getInstance().getPertsonal().getCOMPANY_MAN_TEL());
                }
            });
            // The cast throws ClassCastException if the fragment is hosted by any other activity.
            // Every order shortcut below depends on it.
            final TabHostActivity activity = (TabHostActivity) mContext;
            rel_all_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tab index 2 is switched to first. The broadcast is posted 500 ms later,
                    // after the tab switch has been requested. This handler sends index 0.
                    activity.setTabHostCurrent(2);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            send(0);
                        }
                    }, 500);
                }
            });
            // Sends index 0, the same as the all-orders row.
            ll_dfx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyLog.i(TAG,"待分享");
                    activity.setTabHostCurrent(2);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            send(0);
                        }
                    }, 500);
                }
            });
            // The only shortcut that sends index 1.
            ll_dsh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyLog.i(TAG,"待收货");
                    activity.setTabHostCurrent(2);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            send(1);
                        }
                    }, 500);
                }
            });

            // Sends index 0, like the all-orders row.
            ll_dpj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyLog.i(TAG,"待评价");
                    activity.setTabHostCurrent(2);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            send(0);
                        }
                    }, 500);
                }
            });
            ll_qb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // MEMBER_ID is checked again when clicked, because the member record can be
                    // cleared after init() ran. With no member, the login screen opens instead.
                    if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                     ActivityUtil.startActivity(mActivity, PersonQBActivity.class,null,false);
                    } else {
                        ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                    }
                }
            });
            // Only writes a log line; no screen is opened.
            ll_tksh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyLog.i(TAG,"退款售后");
                }
            });
            ll_fxzx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                        ActivityUtil.startActivity(mActivity, PersonFXZXActivityV1.class,null,false);
                    } else {
                        ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                    }
                }
            });
            ll_dzgl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                        ActivityUtil.startActivity(mActivity, PersonAddressActivity.class,null,false);
                    } else {
                        ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                    }
                }
            });
            //用户管理
            ll_yhgl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                        ActivityUtil.startActivity(mActivity, PersonUserActivity.class,null,false);
                    } else {
                        ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);

                    }
                }
            });
            //账单
            ll_zd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                        ActivityUtil.startActivity(mActivity, PersonZDActivity.class,null,false);
                    } else {
                        ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);

                    }
                }
            });
            // These four entries open their screens without checking MEMBER_ID.
            tv_jhm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtil.startActivity(mActivity, PersonAddCodeActivity.class,null,false);
                }
            });
            ll_jhm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtil.startActivity(mActivity, PersonActivationCodeActivity.class,null,false);
                }
            });
            ll_jfdh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtil.startActivity(mActivity, PersonJFDHActivity.class,null,false);
                }
            });
            ll_zengpin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtil.startActivity(mActivity, PersonZPActivity.class,null,false);
                }
            });
            if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()!=0){
                LocalUser.getPersonInfo(mContext);//用户信息接口
            }

            btn_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks for confirmation first. Only the positive button logs the member out;
                    // the negative button just closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.dialog));
                    builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            // Resets the shared display name to the guest name before clearing the
                            // stored member. After that, MEMBER_ID reads as 0, and any later
                            // init() goes straight to login.
                            LocalUser.HOME_USER_NC="游客";
                            ProjectApplication.getInstance().clearPertsonal();
                            ActivityUtil.startActivity(mActivity, LoginActivity.class,null,true);
                        }
                    });
                    builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });
                    builder.setMessage(mContext.getResources().getString(R.string.dialog_msg_tc));
                    builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                    builder.show();
                }
            });
            // Called last, and only for a logged-in member, so a logged-out fragment never
            // registers the refresh receiver.
            setInfoBroadcastManager();
        }
    }
    /**
     * Wraps the data in a Bundle stored under the extra key "Order", with "From" set to "Person"
     * and "Current" set to the order index. A receiver must read the bundle under "Order" before
     * it can get "Current".
     */
    private void send(int current){
        Intent intent = new Intent("com.alvanix.fulufangshop.LOCAL_VIDEO_ORDER");
        Bundle bundle=new Bundle();
        bundle.putString("From","Person");
        bundle.putInt("Current",current);
        intent.putExtra("Order",bundle);
        // A local broadcast only reaches receivers registered with LocalBroadcastManager in this
        // same process.
        OrderBroad = LocalBroadcastManager.getInstance(mContext);
        OrderBroad.sendBroadcast(intent);
        MyLog.i(TAG,"消息发送完成");
    }
    /**
     * Unregisters any earlier receiver before registering a new one. Since init() runs many times,
     * skipping this would leave several receivers, and one broadcast would then schedule several
     * init() calls.
     */
    private void setInfoBroadcastManager() {
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        if (localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
        localReceiver = new LocalReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(Local);
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);

    }
    /**
     * Receives the Local refresh broadcast and schedules init() on a new Handler 500 ms later.
     */
    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // If the action or the "Person" bundle extra is missing, the null dereference is
            // caught here. The exception is printed and no refresh is scheduled.
            try {
                String action = intent.getAction();

                if (action.equals(Local)) {
                    Bundle pBundle = intent.getBundleExtra("Person");
                    MyLog.i(TAG, "来自:" + pBundle.get("From"));
                    MyLog.i(TAG, "刷新本地信息");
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
    @Override
    public void onResume() {
        super.onResume();
        // Writes its log line only while the fragment is marked visible to the user.
        // setUserVisibleHint() also calls onResume() directly when the fragment becomes visible.
        if (getUserVisibleHint()) {
            MyLog.i(TAG, "我的可见");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The receiver exists only if init() reached the logged-in branch, so the null check
        // avoids unregistering when none was registered. Setting it to null lets a later
        // setInfoBroadcastManager() skip the unregister step.
        if (localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
            localReceiver = null;
        }
        super.onDestroy();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    /**
     * Builds the pull header in its "pull down" state: arrow shown, spinner hidden. It also stores
     * the views so the pull listener can change them. It uses mContext, so it must run after
     * init() has set mContext.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }
}

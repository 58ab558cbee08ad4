/*
 * Shows three OrderItemFragment pages in a ViewPager with a SlidingTabLayout, and switches the tab
 * when a local broadcast asks for it. init first checks for a logged-in member, then builds the
 * pages, binds the pager and tabs, and registers the LocalReceiver last; onDestroy unregisters it.
 * A broadcast with the action held in Local carries an "Order" bundle whose "Current" int is the
 * tab to show.
 */
package com.alvanix.fulufangshop.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseFragment;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.view.LoginActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_order)
public class OrderFragment extends BaseFragment {

    private Activity mActivity;
    private Context mContext;
    private ProjectApplication app;
    private String TAG = "OrderFragment";

    protected ViewPager vp_view;
    protected SlidingTabLayout indicator;

    private MyPagerAdapter mAdapter;
    /**
     * Tab titles, in the same order as the three pages built in init; getPageTitle indexes this
     * array by pager position.
     */
    private String[] mTitles = {"全部", "待收货", "已完成"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    //**************************************位置广播**********************************************//

    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * LocalCurren holds the last tab index taken from a broadcast; Local is the only action the
     * receiver accepts.
     */
    private int LocalCurren = 0;
    private String Local = "com.alvanix.fulufangshop.LOCAL_VIDEO_ORDER";

    @Override
    public void init() {
        mActivity = getActivity();
        mContext = getContext();
        app = (ProjectApplication) getActivity().getApplication();
        // A MEMBER_ID of 0 shows a toast and starts LoginActivity, but init goes on to build the
        // pager either way.
        if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() == 0) {
            Toast.makeText(mContext, "请登陆后查看", Toast.LENGTH_SHORT).show();
            ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
        }

        vp_view = (ViewPager) getView().findViewById(R.id.vp_view);
        indicator = (SlidingTabLayout) getView().findViewById(R.id.indicator);

        // Each page is an OrderItemFragment. The first argument ("" for the first tab, then "1300"
        // and "1400") is passed through unchanged, and the title is the matching entry of mTitles.
        mFragments.add(OrderItemFragment.getInstance("", mTitles[0]));
        mFragments.add(OrderItemFragment.getInstance("1300", mTitles[1]));
        mFragments.add(OrderItemFragment.getInstance("1400", mTitles[2]));
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp_view.setAdapter(mAdapter);
        vp_view.setOffscreenPageLimit(0);
        // The tabs are bound after the adapter is set, so they take their count and titles from
        // it.
        indicator.setViewPager(vp_view);
        // Registration comes last, once vp_view exists, because the receiver moves the pager.
        setInfoBroadcastManager();
    }


    /**
     * Serves fragments from mFragments by position, so the page count and titles follow the list
     * and array built in init.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    /**
     * As in the list pages, visibility changes become onResume and onPause calls; onResume is only
     * forwarded once the fragment is resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            MyLog.i(TAG, "订单可见");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // localReceiver is only set by init, so this check skips unregistering when init never
        // ran. Clearing it afterwards stops a second onDestroy from unregistering again.
        if (localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
            localReceiver = null;
        }
        super.onDestroy();
    }


    private void setInfoBroadcastManager() {
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localReceiver = new LocalReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(Local);
        // The receiver is registered once, when init runs, and onDestroy unregisters it.
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
        MyLog.i(TAG, "位置广播已注册");
    }


    /**
     * 自定义广播接收者实时接收数据
     */
    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            MyLog.i(TAG, "收到位置广播");
            try {
                String action = intent.getAction();
                if (!action.equals(Local)) {
                    return;
                }
                Bundle orderbundle = intent.getBundleExtra("Order");
                MyLog.i(TAG, "来自:" + orderbundle.get("From"));
                MyLog.i(TAG, "刷新订单位置信息");
                //****************订单页**************//
                LocalCurren = orderbundle.getInt("Current");
                vp_view.setCurrentItem(LocalCurren);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

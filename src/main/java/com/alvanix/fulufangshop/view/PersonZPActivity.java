/*
 * Shows the member's orders in four swipeable tabs, one PersonZPItemFragment per status, with a
 * SlidingTabLayout as the tab strip. init wires the back arrow, then sends a visitor whose member
 * id is 0 to the login screen. Otherwise it creates the four fragments in title order, hands them
 * to the pager adapter and binds the strip to the pager. The adapter reads mFragments and mTitles
 * by the same position, so both must keep the same order and length.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.fragment.PersonZPItemFragment;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;

/**
 * 我的订单
 */
@ContentView(R.layout.activity_person_zp)
public class PersonZPActivity extends BaseActivity {

    private ToolBar  mToolBar;

    private Activity mActivity;
    private Context mContext;
    private String TAG = "PersonZPActivity";

    protected SlidingTabLayout indicator;
    protected ViewPager vp_view;
    /**
     * Index 0 is the all-orders tab, and indexes 1 to 3 pair with the status strings passed to the
     * fragments below.
     */
    private String[] mTitles ={"全部","待发货","待收货","已完成"};
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        init();
    }

    /*初始化*/
    public void init() {
        mToolBar = (ToolBar) findViewById(R.id.toolbar);
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A member id of 0 is treated as not logged in. After starting the login screen, the tabs
        // are not built: the redirect emptied this screen's views.
        if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()==0) {
            Toast.makeText(mContext,"请登陆后查看", Toast.LENGTH_SHORT).show();
            ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
            return;
        }

        vp_view =  (ViewPager) findViewById(R.id.vp_view);
        indicator =  (SlidingTabLayout) findViewById(R.id.indicator);

        // Each fragment gets a status string and its tab title. The first gets an empty status for
        // the all-orders tab.
        mFragments.add(PersonZPItemFragment.getInstance("", mTitles[0]));
        mFragments.add(PersonZPItemFragment.getInstance("1100",mTitles[1]));
        mFragments.add(PersonZPItemFragment.getInstance("1200",mTitles[2]));
        mFragments.add(PersonZPItemFragment.getInstance("1300",mTitles[3]));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_view.setAdapter(mAdapter);
        // ViewPager raises any limit below 1 to 1, so the pages next to the current one are still
        // created.
        vp_view.setOffscreenPageLimit(0);
        // Must come after setAdapter, because the strip reads its page count and titles from the
        // pager's adapter.
        indicator.setViewPager(vp_view);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the fragment instances held in mFragments instead of creating new ones, so each tab
     * keeps the status it was built with.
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
            // Titles come from mTitles by position, matching the fragment at the same index.
            return mTitles[position];
        }
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}

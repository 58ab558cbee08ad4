/*
 * Hosts a four-tab pager of PersonJFDHItemFragment pages behind a login check. init wires the
 * toolbar first. If the stored member id is 0, it shows a toast, opens LoginActivity and returns
 * before any pager is built. Otherwise it creates one fragment per title, each given a code string
 * and that title. It then hands the fragments to a FragmentPagerAdapter and links the
 * SlidingTabLayout to the pager to draw the tab headers.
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
import com.alvanix.fulufangshop.fragment.PersonJFDHItemFragment;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_person_jfdh)
public class PersonJFDHActivity extends BaseActivity {

    private String TAG = "PersonJFDHActivity";

    private Activity mActivity;
    private Context mContext;
    private ToolBar mToolBar;

    protected ViewPager vp_view;
    protected SlidingTabLayout indicator;

    /**
     * Tab titles. Index i names the fragment at index i of mFragments, and getPageTitle relies on
     * that.
     */
    private String[] mTitles = {"全部", "待发货", "待收货", "已完成"};

    /**
     * Filled once in init, in the same order as mTitles. It stays empty when the login check
     * returns early.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init() {
        mToolBar = (ToolBar) findViewById(R.id.toolbar);

        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A member id of 0 is treated as not logged in. The login screen is opened, and setup
        // stops there: the redirect emptied this screen's views.
        if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() == 0) {
            Toast.makeText(mContext, "请登陆后查看", Toast.LENGTH_SHORT).show();
            ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
            return;
        }

        vp_view = (ViewPager) findViewById(R.id.vp_view);
        indicator = (SlidingTabLayout) findViewById(R.id.indicator);
        // Each fragment is built with a code string and the title at the same index, so this order
        // must match mTitles.
        mFragments.add(PersonJFDHItemFragment.getInstance("", mTitles[0]));
        mFragments.add(PersonJFDHItemFragment.getInstance("1200", mTitles[1]));
        mFragments.add(PersonJFDHItemFragment.getInstance("1300", mTitles[2]));
        mFragments.add(PersonJFDHItemFragment.getInstance("1400", mTitles[3]));

        // The support fragment manager is used because the pages are support-library fragments.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_view.setAdapter(mAdapter);
        vp_view.setOffscreenPageLimit(0);
        //显示指示器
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
     * Serves the prebuilt fragments by position instead of creating new ones in getItem. The count
     * comes from mFragments and the titles from mTitles, so the two must be the same length.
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
            // position is always below getCount, which is mFragments.size(), so mTitles must be at
            // least that long.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}

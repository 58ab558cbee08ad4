/*
 * Shows a three-tab distribution screen: a toolbar whose left image closes the activity, and a
 * ViewPager of three fragments whose tab labels come from mTitles. onCreate registers the activity
 * with AppManager and then calls init. init returns early with a login prompt when the stored
 * member ID is 0. Otherwise it creates the fragments once, hands them to MyPagerAdapter and binds
 * the SlidingTabLayout to the pager.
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
import com.alvanix.fulufangshop.fragment.PersonFXZXFragment1;
import com.alvanix.fulufangshop.fragment.PersonFXZXFragment2;
import com.alvanix.fulufangshop.fragment.PersonFXZXFragment3;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_person_fxzx)
public class PersonFXZXActivity extends BaseActivity {

    private ToolBar mToolBar;
    private Activity mActivity;
    private Context mContext;

    protected ViewPager vp_view;
    protected SlidingTabLayout indicator;
    private String TAG = "PersonFXZXActivity";
    private MyPagerAdapter mAdapter;

    /**
     * getPageTitle reads these by index, so they must keep the same order and count as the
     * fragments added in init; a fragment without a title throws ArrayIndexOutOfBoundsException.
     */
    private String[] mTitles = {"每日分销金额", "总分销金额", "分销人员"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext=this;
        // Registration comes before init, so it also happens when init returns early for login.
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
        // A MEMBER_ID of 0 is treated as not logged in, so a hint is shown and the login screen is
        // opened; the redirect emptied this screen's views, so the pager is not built.
        if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()==0){
            Toast.makeText(mContext,"请登陆后查看",Toast.LENGTH_SHORT).show();
            ActivityUtil.startActivity((Activity)mContext, LoginActivity.class,null,true);
            return;
        }
        vp_view = (ViewPager) findViewById(R.id.vp_view);
        indicator = (SlidingTabLayout) findViewById(R.id.indicator);

        // The order of these adds sets the tab order: position 0 pairs with the first title, and
        // so on.
        mFragments.add(new PersonFXZXFragment1());
        mFragments.add(new PersonFXZXFragment2());
        mFragments.add(new PersonFXZXFragment3());

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_view.setAdapter(mAdapter);
        // ViewPager treats a limit below 1 as 1, so the pages beside the visible one stay loaded.
        vp_view.setOffscreenPageLimit(0);
        // The tab layout takes its tab count and titles from the pager's adapter, so the adapter
        // must be set before this call.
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
     * Returns the prebuilt fragments from mFragments instead of creating them in getItem;
     * FragmentPagerAdapter calls getItem only for positions whose fragment the FragmentManager
     * does not already hold.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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

}

/*
 * Fetches the list of video categories and shows one tab and one VideoItemFragment per category in
 * a ViewPager linked to a SlidingTabLayout. init looks up the views and starts the request. The
 * pager adapter is built only inside the success callback, after mTitles and mFragments have been
 * refilled in the same order, since the adapter reads both lists by position.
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

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.fragment.VideoItemFragment;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.VideoTabBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_video_tab)
public class VideoTabActivity extends BaseActivity {
    private String TAG = "VideoTabActivity";

    private ToolBar mToolBar;
    private Context mContext;
    private Activity mActivity;
    protected ViewPager vp_view;
    protected SlidingTabLayout indicator;
    /**
     * Parallel lists: index i holds the title and the fragment of the same category.
     */
    private ArrayList<String> mTitles = new ArrayList<String>();
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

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
        vp_view = (ViewPager) findViewById(R.id.vp_view);
        indicator = (SlidingTabLayout) findViewById(R.id.indicator);
        getTitles();
    }

    private void getTitles(){
        MyLog.i(TAG,"获取视频分类="+URL.Api_TvType_AppGetTvType);
        OkHttpHelper.getInstance().get(URL.Api_TvType_AppGetTvType, new SpotsCallBack<VideoTabBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, VideoTabBean res) {
                // If the reply reports failure, nothing is set up and the pager keeps no adapter.
                if(res.isSuccess()){
                    MyLog.i(TAG,"加载分类信息");
                    // The lists are recreated rather than appended to, so a repeated call does not
                    // duplicate tabs.
                    mTitles = new ArrayList<>();
                    mFragments = new ArrayList<>();
                    for (int i=0;i<res.getRows().size();i++){
                        mTitles.add(res.getRows().get(i).getTYPE_NAME());
                        // Each fragment receives its category's id as a string, plus the category
                        // name.
                        mFragments.add(VideoItemFragment.getInstance(String.valueOf(res.getRows().get(i).getTYPE_ID()), res.getRows().get(i).getTYPE_NAME()));
                    }
                    // The adapter is created only after both lists are complete, because getCount
                    // reads mFragments.size().
                    mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                    vp_view.setAdapter(mAdapter);
                    vp_view.setOffscreenPageLimit(0);
                    // The tab strip is bound after the pager has its adapter, so it can read the
                    // page titles.
                    indicator.setViewPager(vp_view);
                    vp_view.setCurrentItem(0);
                    MyLog.i(TAG,"显示分类信息");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                try {
                    // This path only logs, so on error no tabs are created.
                    MyLog.i(TAG,"response="+response);
                    MyLog.i(TAG,"body="+response.body().string());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Serves fragments and titles straight from the activity's lists, so the two lists must have
     * equal length for getCount, getPageTitle and getItem to agree.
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
            return mTitles.get(position);
        }
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

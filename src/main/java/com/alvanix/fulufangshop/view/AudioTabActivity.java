/*
 * Shows audio categories as swipeable tabs. init fetches the category list once. On success, each
 * row gives one tab title and one AudioItemFragment built from its TYPE_ID and TYPE_NAME. The
 * ViewPager and SlidingTabLayout get their adapter only after that response, so the pager is empty
 * until then and stays empty if the request fails or is not successful. MyPagerAdapter reads
 * mTitles and mFragments, which are filled in the same loop, so index i in both lists comes from
 * the same row.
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
import com.alvanix.fulufangshop.fragment.AudioItemFragment;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.AudioTabBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;

/**
 * 音频导航
 */
@ContentView(R.layout.activity_audio_tab)
public class AudioTabActivity extends BaseActivity {
    protected SlidingTabLayout indicator;
    protected ViewPager vp_view;
    private MyPagerAdapter mAdapter;

    private String TAG = "AudioTabActivity";
    private Activity mActivity;
    private Context mContext;
    private ToolBar mToolBar;

    /**
     * Parallel lists in which position i holds the title and the fragment of the same category.
     * They are replaced as a whole on each successful load.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init() {
        // These views are looked up with findViewById rather than injected, so this must run after
        // the content view is set.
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

    /**
     * 加载Titles
     */
    private void getTitles() {
        MyLog.i(TAG, "获取音频分类=" + URL.Api_ListenType_AppGetListenType);
        OkHttpHelper.getInstance().get(
                URL.Api_ListenType_AppGetListenType, new SpotsCallBack<AudioTabBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, AudioTabBean mBean) {
                        if (mBean.isSuccess()) {
                            MyLog.i(TAG, "加载分类信息");
                            // New lists are assigned to the fields before the adapter is created.
                            // MyPagerAdapter reads the fields each time it is called, so it sees
                            // these lists.
                            mTitles = new ArrayList<>();
                            mFragments = new ArrayList<>();
                            for (int i = 0; i < mBean.getRows().size(); i++) {
                                mTitles.add(mBean.getRows().get(i).getTYPE_NAME());
                                mFragments.add(AudioItemFragment.getInstance(String.valueOf(mBean.getRows().get(i).getTYPE_ID()), mBean.getRows().get(i).getTYPE_NAME()));
                            }
                            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                            vp_view.setAdapter(mAdapter);
                            // ViewPager raises any limit below 1 to 1, so neighbouring pages are
                            // still kept.
                            vp_view.setOffscreenPageLimit(0);
                            // The tab layout takes its titles from the pager's adapter, so it is
                            // bound only after setAdapter.
                            indicator.setViewPager(vp_view);
                            vp_view.setCurrentItem(0);
                            MyLog.i(TAG, "显示分类信息");
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        try {
                            MyLog.i(TAG, "response=" + response);
                            MyLog.i(TAG, "body=" + response.body().string());
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
        );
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
     * Serves fragments and titles by position from the two lists. getCount follows mFragments, so
     * both lists must be the same length.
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
}

/*
 * Shows news categories as swipeable tabs. On start it requests the category list, and each
 * returned row adds a tab title plus a NewsItemFragment built from that row's id and name. mTitles
 * and mFragments are filled in the same loop, so index i in each belongs to the same category.
 * MyPagerAdapter reads both lists for its count, titles and pages. The pager and tab strip are
 * attached only after a successful response, so a failed or unsuccessful reply leaves no tabs.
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
import com.alvanix.fulufangshop.fragment.NewsItemFragment;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.NewsTabBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_news_tab)
public class NewsTabActivity extends BaseActivity {

    private String TAG = "NewsTabActivity";
    private Context mContext;
    private Activity mActivity;

    private ToolBar mToolBar;

    private MyPagerAdapter mAdapter;

    private ArrayList<String> mTitles = new ArrayList<>();

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    protected SlidingTabLayout indicator;

    protected ViewPager vp_view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);

        init();
    }

    /**
     * 初始化视图
     */
    public void init(){

        mToolBar = (ToolBar) findViewById(R.id.toolbar);
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vp_view = (ViewPager) findViewById(R.id.vp_view);
        indicator = (SlidingTabLayout)findViewById(R.id.indicator);

        getTitles();

    }

    /**
     * 获得tab标题
     */
    private void getTitles(){
        MyLog.i(TAG,"获取资讯分类="+URL.Api_NewsPack_AppList);
        OkHttpHelper.getInstance().get(URL.Api_NewsPack_AppList, new SpotsCallBack<NewsTabBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, NewsTabBean NewsTabBean) {

                if (NewsTabBean.isSuccess()){
                    MyLog.i(TAG,"加载分类信息");
                    // New lists replace the old ones before the adapter is built, because the
                    // adapter reads these fields on every call.
                    mTitles = new ArrayList<>();
                    mFragments = new ArrayList<>();
                    for (int i=0;i<NewsTabBean.getRows().size();i++){
                        mTitles.add(NewsTabBean.getRows().get(i).getPACK_NAME());
                        // The numeric category id is turned into a String, and the same name is
                        // used as both the fragment argument and the tab title.
                        mFragments.add(NewsItemFragment.getInstance(String.valueOf(NewsTabBean.getRows().get(i).getPACK_ID()),NewsTabBean.getRows().get(i).getPACK_NAME()));
                    }

                    mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                    vp_view.setAdapter(mAdapter);
                    vp_view.setOffscreenPageLimit(0);
                    // The tab strip takes its titles from the pager's adapter, so it is attached
                    // only after setAdapter.
                    indicator.setViewPager(vp_view);
                    vp_view.setCurrentItem(0);
                    MyLog.i(TAG,"显示分类信息");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Reading the body can throw IOException, which is caught and printed; no tabs are
                // set up on this path.
                try {
                    MyLog.i(TAG,"response=" + response);
                    MyLog.i(TAG,"body=" + response.body().string());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }



    /**
     * Count, titles and pages come from the outer lists at the time of each call; after a
     * successful load both lists have one entry per row.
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

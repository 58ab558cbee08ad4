/*
 * Builds the main screen's bottom tab bar on a FragmentTabHost, with one tab per entry of the two
 * parallel arrays, and lets other code switch tabs by index.
 */
package com.alvanix.fulufangshop.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.fragment.HomeFragmentV1;
import com.alvanix.fulufangshop.fragment.OrderFragment;
import com.alvanix.fulufangshop.fragment.PersonFragment;
import com.alvanix.fulufangshop.fragment.TypeFragment;
import com.alvanix.fulufangshop.utils.AppManager;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 主页: the bottom tabs home, category, orders and me.
 */
@ContentView(R.layout.activity_tab_host)
public class TabHostActivity extends BaseActivity {

    @ViewInject(android.R.id.tabhost)
    private FragmentTabHost mTabHost;
    private Context mContext;

    /**
     * Index i here and in mTabFragments together make one tab. The name is also the tab's tag, and
     * the index is what setTabHostCurrent takes, from 0 for home to 3 for me.
     */
    private final String[] mTabNames = {"首页", "分类", "订单", "我的"};
    private final Class<?>[] mTabFragments = {HomeFragmentV1.class, TypeFragment.class, OrderFragment.class, PersonFragment.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered so that AppManager.AppExit can finish this screen along with the others.
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init() {
        // setup must run before any addTab call; realtabcontent is the container the tab fragments
        // are placed into.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0; i < mTabNames.length; i++) {
            TextView tab = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_host_item, mTabHost.getTabWidget(), false);
            tab.setText(mTabNames[i]);
            mTabHost.addTab(mTabHost.newTabSpec(mTabNames[i]).setIndicator(tab), mTabFragments[i], null);
        }
    }

    public void setTabHostCurrent(int index) {
        mTabHost.setCurrentTab(index);
    }
}

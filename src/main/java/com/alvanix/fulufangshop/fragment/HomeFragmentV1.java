/*
 * Builds the shop's home tab. init sets up the pull-to-refresh header and footer, attaches click
 * handlers that open other screens, and creates six RecyclerView sections with their adapters. It
 * then starts seven HTTP GETs through initData. Each list callback either shows its section and
 * passes the parsed bean to that section's adapter, or hides the section and passes the adapter an
 * empty bean; the banner is filled through bindBanner instead. Pull-down refresh and push-up
 * load-more both set PAGE and STATE, rerun initData, and hide their spinners on a fixed one-second
 * timer rather than when the responses arrive.
 */
package com.alvanix.fulufangshop.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.HomeLiveAdapter;
import com.alvanix.fulufangshop.adapter.HomeMSAdapter;
import com.alvanix.fulufangshop.adapter.HomePTAdapter;
import com.alvanix.fulufangshop.adapter.HomeShopCodeAdapter;
import com.alvanix.fulufangshop.adapter.HomeTJAdapter;
import com.alvanix.fulufangshop.adapter.HomeZXAdapter;
import com.alvanix.fulufangshop.base.BaseFragment;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.base.TabHostActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.BannerBean;
import com.alvanix.fulufangshop.modle.CommodityBean;
import com.alvanix.fulufangshop.modle.CommodityGroupBean;
import com.alvanix.fulufangshop.modle.CommodityMSBean;
import com.alvanix.fulufangshop.modle.CompanyYGLiveBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.ShopCodeBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.view.AudioTabActivity;
import com.alvanix.fulufangshop.view.CarActivity;
import com.alvanix.fulufangshop.view.CommodityMSActivity;
import com.alvanix.fulufangshop.view.CommoditySearchActivity;
import com.alvanix.fulufangshop.view.CommodityTeamActivity;
import com.alvanix.fulufangshop.view.GongGaoActivity;
import com.alvanix.fulufangshop.view.HomeCommodityActivity;
import com.alvanix.fulufangshop.view.LiveActivity;
import com.alvanix.fulufangshop.view.LoginActivity;
import com.alvanix.fulufangshop.view.NewsTabActivity;
import com.alvanix.fulufangshop.view.ShopCodeActivity;
import com.alvanix.fulufangshop.view.ShopJFDHActivity;
import com.alvanix.fulufangshop.view.VideoTabActivity;
import com.alvanix.fulufangshop.view.WebCommodityInfoActivity;
import com.alvanix.fulufangshop.view.WebCommodityInfoMSActivity;
import com.alvanix.fulufangshop.view.WebCommodityInfoTeamActivity;
import com.alvanix.fulufangshop.view.WebNewsActivity;
import com.alvanix.fulufangshop.view.WebShopCodeActivity;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.GlideImageLoaderCorners;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.squareup.okhttp.Response;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 首页
 */
@ContentView(R.layout.fragment_home_v1)
public class HomeFragmentV1 extends BaseFragment{
    /**
     * Log tag passed to every MyLog call in this class.
     */
    private String TAG = "HomeFragmentV1";
    /**
     * Set from getContext() at the start of init. String lookups in the header and footer builders
     * and listeners, the adapters and the live toast all read it, and the tab and cart clicks cast
     * it to an activity type. It must therefore be assigned before createHeaderView and
     * createFooterView run.
     */
    private Context mContext;
    private Activity mActivity;
    private ProjectApplication app;//本程序的实例化
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    private HomeShopCodeAdapter mShopCodeAdapter;//购物码商品
    private HomeMSAdapter MSAdapter;//秒杀
    private HomePTAdapter PTAdapter;//拼团
    private HomeZXAdapter ZXAdapter;//最新
    private HomeTJAdapter TJAdapter;//推荐
    private HomeLiveAdapter mHomeLiveAdapter;//直播
    private int ROWS = 30;//每页多少行

    @ViewInject(R.id.iv_message)
    private ImageView iv_message;//消息
    @ViewInject(R.id.iv_car)
    private ImageView iv_car;//进入购物车
    @ViewInject(R.id.banner)
    private Banner mBanner;//轮播
    @ViewInject(R.id.ll_gonggao)
    private LinearLayout ll_gonggao;//公告
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Header widgets, assigned only by createHeaderView. The pull listener changes their text,
     * rotation and visibility, so they stay null until init has called
     * setHeaderView(createHeaderView()).
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    /**
     * Footer counterparts of the header widgets, assigned only by createFooterView and driven by
     * the push listener.
     */
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * Page counter. The refresh listener resets it to 1 and the load-more listener adds one before
     * each reload, so two pushes after a refresh leave it at 3.
     */
    public int PAGE = 1;
    /**
     * The three values assigned to STATE: 0 for the first load from init, 1 after a pull refresh,
     * 2 after a push load-more.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = 0;

    @ViewInject(R.id.tv_select)
    private TextView tv_select;//搜索商品
    @ViewInject(R.id.tv_name)
    private TextView tv_name;//昵称
    //在线活动
    @ViewInject(R.id.tv_zxhd_gd)
    private TextView  tv_zxhd_gd;//在线活动更多
    @ViewInject(R.id.ll_zxhd)
    private LinearLayout ll_zxhd;//在线活动
    @ViewInject(R.id.rv_zxhd)
    private MaxRecyclerView rv_zxhd;//在线活动列表
    @ViewInject(R.id.ll_list_zxhd)
    private LinearLayout ll_list_zxhd;//在线活动大布局
    //秒杀商品
    @ViewInject(R.id.ll_list_xsqg)
    private LinearLayout ll_list_xsqg;//秒杀商品大布局
    @ViewInject(R.id.ll_xsqg)
    private LinearLayout ll_xsqg;//秒杀商品
    @ViewInject(R.id.tv_xsqg_gd)
    private TextView tv_xsqg_gd;//秒杀商品更多
    @ViewInject(R.id.rv_xsqg)
    private MaxRecyclerView rv_xsqg;//秒杀商品列表
    //实惠拼团
    @ViewInject(R.id.ll_list_yhtg)
    private LinearLayout ll_list_yhtg;//实惠拼团大布局
    @ViewInject(R.id.tv_yhtg_gd)
    private TextView tv_yhtg_gd;//实惠拼团更多
    @ViewInject(R.id.ll_shpt)
    private LinearLayout ll_shpt;//实惠拼团
    @ViewInject(R.id.rv_yhtg)
    private MaxRecyclerView rv_yhtg;//实惠拼团列表
    //美康商品
    @ViewInject(R.id.ll_mksp)
    private LinearLayout ll_mksp;//美康商品
    // 最新商品
    @ViewInject(R.id.ll_list_zxsp)
    private LinearLayout ll_list_zxsp;//最新商品大布局
    @ViewInject(R.id.tv_zxsp_gd)
    private TextView tv_zxsp_gd;//最新商品更多
    @ViewInject(R.id.ll_spzx)
    private LinearLayout ll_spzx;//视频在线
    @ViewInject(R.id.rv_zxsp)
    private MaxRecyclerView rv_zxsp;//最新商品列表
    //销售排行
    @ViewInject(R.id.ll_list_xsph)
    private LinearLayout ll_list_xsph;//销售排行大布局
    @ViewInject(R.id.tv_xsph_gd)
    private TextView tv_xsph_gd;//销售排行更多
    @ViewInject(R.id.ll_jfsc)
    private LinearLayout ll_jfsc;//积分商城
    @ViewInject(R.id.rv_xsph)
    private MaxRecyclerView rv_xsph;//销售排行列表
    //商品播
    @ViewInject(R.id.ll_list_spzb)
    private LinearLayout ll_list_spzb;//商品播大布局
    @ViewInject(R.id.ll_ypdb)
    private LinearLayout ll_ypdb;//音频点播
    @ViewInject(R.id.ll_spdb)
    private LinearLayout ll_spdb;//视频点播
    @ViewInject(R.id.rv_spzb)
    private MaxRecyclerView rv_spzb;//商品直播列表
    @ViewInject(R.id.ll_zxzx)
    private LinearLayout ll_zxzx;//资讯在线

    /**
     * Reads context, activity and application first, because every later step, from the header
     * builders to the adapters, depends on mContext. The order at the end also matters:
     * bindListLoad creates the adapters that the request callbacks started by initData write into.
     */
    @Override
    public void init() {
        mContext = getContext();
        mActivity = getActivity();
        // The cast assumes the host activity's Application is a ProjectApplication; if it is not,
        // a ClassCastException is thrown here.
        app = (ProjectApplication) getActivity().getApplication();
        STATE = WHAT_DID_LOAD_DATA;
        //刷新和加载
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // createHeaderView assigns progressBar, textView and imageView as a side effect, so it
        // must run before the refresh listener below can fire.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        //下拉时内容跟随移动
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        //下拉刷新
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            // Called once the pull passes the trigger point. It swaps the arrow for the spinner,
            // resets paging to the first page and reloads every section through initData.
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                initData();
                // The spinner is hidden after a fixed 1000 ms, not when the seven requests finish,
                // so the header can close before any response has arrived. new Handler() binds to
                // the looper of the thread running this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                    }
                }, 1000);
            }
            // Reports whether releasing now would trigger a refresh. The label switches between
            // the release and pull-down texts, and the arrow turns 180 degrees when enabled and
            // back to 0 otherwise.
            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(enable ? mContext.getResources().getString(R.string.RefreshRelease) : mContext.getResources().getString(R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
            @Override
            public void onPullDistance(int distance) {

            }
        });
        //上拉加载
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            // Push-up counterpart of onRefresh: shows the footer spinner, advances PAGE by one,
            // marks STATE as a load-more and reruns initData.
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                PAGE++;
                STATE = WHAT_DID_MORE;
                initData();
                // Same fixed 1000 ms timer as the refresh. It restores the arrow, hides the
                // spinner and ends the load-more state whether or not the responses have come
                // back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        footerImageView.setVisibility(View.VISIBLE);
                        footerProgressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setLoadMore(false);
                    }
                }, 1000);
            }
            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? mContext.getResources().getString(R.string.PushRelease) : mContext.getResources().getString(R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // Rotation is the reverse of the header's. The arrow_down image is turned 180
                // degrees, pointing up, while pushing, and returns to 0 once release is enabled.
                footerImageView.setRotation(enable ? 0 : 180);
            }
            @Override
            public void onPushDistance(int distance) {

            }
        });
        //显示昵称
        tv_name.setText(LocalUser.HOME_USER_NC);
        // The nickname above is read from LocalUser once, here in init, and onResume does not
        // refresh it. The search box opens the search screen without a bundle.
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(mActivity, CommoditySearchActivity.class,null,false);
            }
        });
        // The message icon only writes a log line; it opens no screen.
        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击消息");
            }
        });
        // The notice area logs the click and opens GongGaoActivity. ActivityUtil's last argument
        // is false for every navigation in this class except the login redirect from the cart
        // icon.
        ll_gonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击公告");
                ActivityUtil.startActivity(mActivity, GongGaoActivity.class,null,false);
            }
        });
        //在线活动
        ll_zxhd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击在线活动");
                ActivityUtil.startActivity(mActivity, ShopCodeActivity.class,null,false);
            }
        });
        // A section header and its more link share one destination, so changing one target means
        // changing both. The same pairing holds for the group-buy and flash-sale sections below.
        tv_zxhd_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击在线活动更多");
                ActivityUtil.startActivity(mActivity, ShopCodeActivity.class,null,false);
            }
        });
        //视频在线
        ll_spzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击视频在线");
                ActivityUtil.startActivity(mActivity, LiveActivity.class,null,false);
            }
        });
        //实惠拼团
        ll_shpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击实惠拼团");
                ActivityUtil.startActivity(mActivity, CommodityTeamActivity.class,null,false);
            }
        });
        tv_yhtg_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击实惠拼团更多");
                ActivityUtil.startActivity(mActivity, CommodityTeamActivity.class,null,false);
            }
        });
        //秒杀商品
        ll_xsqg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击秒杀商品");
                ActivityUtil.startActivity(mActivity, CommodityMSActivity.class,null,false);
            }
        });
        tv_xsqg_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击秒杀商品更多");
                ActivityUtil.startActivity(mActivity, CommodityMSActivity.class,null,false);
            }
        });
        //积分商城
        ll_jfsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击积分商城");
                ActivityUtil.startActivity(mActivity, ShopJFDHActivity.class,null,false);
            }
        });
        //音频点播
        ll_ypdb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击音频点播");
                ActivityUtil.startActivity(mActivity, AudioTabActivity.class,null,false);
            }
        });
        //视频点播
        ll_spdb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击视频点播");
                ActivityUtil.startActivity(mActivity, VideoTabActivity.class,null,false);
            }
        });
        //美康商品
        ll_mksp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击美康商品");
                // Unlike the item clicks, this bundle uses the capitalised key Url plus Title, so
                // HomeCommodityActivity must read those exact keys. The list it opens is chosen by
                // the URL constant passed here.
                Bundle mBundle = new Bundle();
                mBundle.putString("Url", URL.Api_BusinessCommodity_CommodityList_M);
                mBundle.putString("Title", "美康商品");
                ActivityUtil.startActivity(mActivity, HomeCommodityActivity.class, mBundle,false);
            }
        });
        //资讯在线
        ll_zxzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击资讯在线");
                ActivityUtil.startActivity(mActivity, NewsTabActivity.class,null,false);
            }
        });
        // The more links for the newest and sales-ranking sections switch the host's tab to index
        // 1 instead of starting an activity. The cast requires mContext to be a TabHostActivity
        // and throws ClassCastException otherwise.
        tv_zxsp_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击最新商品更多");
                ( (TabHostActivity)mContext).setTabHostCurrent(1);
            }
        });
        tv_xsph_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击销售排行更多");
                ( (TabHostActivity)mContext).setTabHostCurrent(1);
            }
        });
        // Opens the cart when the personal record's MEMBER_ID is non-zero, and the login screen
        // when it is 0.
        iv_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击进入购物车");
                if (!(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()==0)){
                    ActivityUtil.startActivity((Activity)mContext, CarActivity.class,null,false);
                }else {
                    ActivityUtil.startActivity((Activity) mContext, LoginActivity.class,null,true);
                }
            }
        });
        // bindListLoad must come first. The request callbacks call AddData on the adapter fields,
        // which would still be null if the requests were started before them.
        bindListLoad();// 展示适配器
        initData();
    }


    /**
     * Starts all seven requests in turn. Each callback updates only its own section view and
     * adapter, so no section depends on another section's response.
     */
    private void initData() {
        httpBanner();// 轮播
        httpShopCodeList();// 在线活动
        httpDJSList();// 秒杀商品
        httpPTList();// 拼团
        httpZXList();// 最新
        httpTJList();// 销量
        httpLiveList();// 商品直播
    }

    /**
     * 商品展示
     */
    private void bindListLoad() {
        // Each section follows the same recipe: an adapter built on an empty bean, a divider,
        // nested scrolling turned off, and a FullyGridLayoutManager whose span count fits the rows
        // requested for that section. Here 2 columns against rows=4 gives up to two rows of two.
        mShopCodeAdapter = new HomeShopCodeAdapter(new ShopCodeBean(), mContext, 0);//在线活动
        rv_zxhd.setAdapter(mShopCodeAdapter);
        rv_zxhd.addItemDecoration(new RecycleViewDivider(mContext, 0, 10 , getResources().getColor(R.color.white)));
        rv_zxhd.setNestedScrollingEnabled(false);//禁止recyclerView嵌套RecyclerView 数据不全
        rv_zxhd.setLayoutManager(new FullyGridLayoutManager(mContext, 2));//列表
        // Only a click on the view with id ll_click opens the detail page; clicks on any other
        // child id fall through the switch and do nothing.
        mShopCodeAdapter.setOnClickListener(new HomeShopCodeAdapter.OnClickListener()
        {
            @Override
            public void onClick(View view, ShopCodeBean.RowsBean item)
            {
                switch (view.getId())
                {
                    case R.id.ll_click:
                        Bundle mBundle = new Bundle();
                        mBundle.putString("url", item.getCOMMODITY_URL());
                        mBundle.putInt("CommodityID", item.getCOMMODITY_ID());
                        mBundle.putString("CommodityName", item.getCOMMODITY_NAME());
                        mBundle.putString("CommodityImg", item.getCOMMODITY_IMG());
                        // The price is sent from COMMODITY_MONEY_PT1 under CommodityMoney, and
                        // ServerCode carries the item's shop code. OrderType is a fixed 1 for this
                        // section.
                        mBundle.putDouble("CommodityMoney", item.getCOMMODITY_MONEY_PT1());
                        mBundle.putString("ServerCode", item.getCOMMODITY_SHOP_CODE());
                        mBundle.putInt("OrderType", 1);
                        ActivityUtil.startActivity(mActivity, WebShopCodeActivity.class, mBundle,false);
                        break;
                }
            }
        });
        // Flash-sale grid: 4 columns against rows=4 in httpDJSList lays the requested items out in
        // a single row. Its clickable id is rel_click, not ll_click.
        MSAdapter = new HomeMSAdapter(new CommodityMSBean(), mContext, 1);//秒杀
        rv_xsqg.setAdapter(MSAdapter);
        rv_xsqg.addItemDecoration(new RecycleViewDivider(mContext, 0, 0, getResources().getColor(R.color.white)));
        rv_xsqg.setNestedScrollingEnabled(false);//禁止recyclerView嵌套RecyclerView 数据不全
        rv_xsqg.setLayoutManager(new FullyGridLayoutManager(mContext, 4));//秒杀列表
        MSAdapter.setOnClickListener(new HomeMSAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommodityMSBean.RowsBean item) {
                Bundle mBundle = new Bundle();
                switch (view.getId()) {
                    case R.id.rel_click:
                        mBundle.putString("url", item.getCOMMODITY_URL());
                        mBundle.putInt("CommodityID", item.getCOMMODITY_ID());
                        mBundle.putString("CommodityName", item.getCOMMODITY_NAME());
                        mBundle.putString("CommodityImg", item.getCOMMODITY_IMG());
                        mBundle.putDouble("CommodityMoney", item.getCOMMODITY_MONEY_PT1());
                        // OrderType is 2 here, against 1 for the shop-code, newest and ranking
                        // sections and 4 for group-buy.
                        mBundle.putInt("OrderType", 2);
                        ActivityUtil.startActivity(mActivity, WebCommodityInfoMSActivity.class, mBundle,false);
                        break;
                }
            }
        });
        // Group-buy grid: 3 columns against rows=3 in httpPTList, so one row.
        PTAdapter = new HomePTAdapter(new CommodityGroupBean(), mContext, 1);//拼团
        rv_yhtg.setAdapter(PTAdapter);
        rv_yhtg.addItemDecoration(new RecycleViewDivider(mContext, 1, 0, getResources().getColor(R.color.transparent)));
        rv_yhtg.setNestedScrollingEnabled(false);//禁止recyclerView嵌套RecyclerView 数据不全
        rv_yhtg.setLayoutManager(new FullyGridLayoutManager(mContext, 3));//拼团列表
        PTAdapter.setOnClickListener(new HomePTAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommodityGroupBean.RowsBean item) {
                Bundle mBundle = new Bundle();
                switch (view.getId()) {
                    case R.id.rel_click:
                        mBundle.putString("url", item.getCOMMODITY_URL());
                        mBundle.putInt("CommodityID", item.getCOMMODITY_ID());
                        mBundle.putString("CommodityName", item.getCOMMODITY_NAME());
                        mBundle.putString("CommodityImg", item.getCOMMODITY_IMG());
                        // Group-buy items carry two prices under their own keys, CommodityPT from
                        // COMMODITY_MONEY_PT1 and CommodityYJ from COMMODITY_MONEY_YJ, instead of
                        // the single CommodityMoney used elsewhere. They also carry the grouping
                        // status COMMODITY_ZT, so WebCommodityInfoTeamActivity must read these
                        // names.
                        mBundle.putDouble("CommodityPT", item.getCOMMODITY_MONEY_PT1());
                        mBundle.putDouble("CommodityYJ", item.getCOMMODITY_MONEY_YJ());
                        mBundle.putInt("OrderType", 4);
                        mBundle.putString("COMMODITY_ZT", item.getCOMMODITY_ZT());//组团状态
                        ActivityUtil.startActivity(mActivity, WebCommodityInfoTeamActivity.class, mBundle,false);
                        break;
                }
            }
        });
        // Newest-items grid: 3 columns for rows=3 in httpZXList. This adapter and the ranking one
        // below both take CommodityBean and open WebCommodityInfoActivity with bundles built the
        // same way.
        ZXAdapter = new HomeZXAdapter(new CommodityBean(), mContext, 0);//最新
        rv_zxsp.setAdapter(ZXAdapter);
        rv_zxsp.addItemDecoration(new RecycleViewDivider(mContext, 1, 0, getResources().getColor(R.color.transparent)));
        rv_zxsp.setNestedScrollingEnabled(false);//禁止recyclerView嵌套RecyclerView 数据不全
        rv_zxsp.setLayoutManager(new FullyGridLayoutManager(mContext, 3));//最新列表
        ZXAdapter.setOnClickListener(new HomeZXAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommodityBean.RowsBean item) {
                Bundle mBundle = new Bundle();
                switch (view.getId()) {
                    case R.id.rel_click:
                        mBundle.putString("url", item.getCOMMODITY_URL());
                        mBundle.putInt("CommodityID", item.getCOMMODITY_ID());
                        mBundle.putString("CommodityName", item.getCOMMODITY_NAME());
                        mBundle.putString("CommodityImg", item.getCOMMODITY_IMG());
                        mBundle.putDouble("CommodityMoney", item.getCOMMODITY_MONEY_PT1());
                        mBundle.putInt("OrderType", 1);
                        ActivityUtil.startActivity(mActivity, WebCommodityInfoActivity.class, mBundle,false);
                        break;
                }
            }
        });
        // Sales-ranking grid: 4 columns for rows=8 in httpTJList, so up to two rows of four.
        TJAdapter = new HomeTJAdapter(new CommodityBean(), mContext, 0);//推荐
        rv_xsph.setAdapter(TJAdapter);
        rv_xsph.addItemDecoration(new RecycleViewDivider(mContext, 1, 0, getResources().getColor(R.color.transparent)));
        rv_xsph.setNestedScrollingEnabled(false);//禁止recyclerView嵌套RecyclerView 数据不全
        rv_xsph.setLayoutManager(new FullyGridLayoutManager(mContext, 4));//推荐列表
        TJAdapter.setOnClickListener(new HomeTJAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommodityBean.RowsBean item) {
                Bundle mBundle = new Bundle();
                switch (view.getId()) {
                    case R.id.rel_click:
                        mBundle.putString("url", item.getCOMMODITY_URL());
                        mBundle.putInt("CommodityID", item.getCOMMODITY_ID());
                        mBundle.putString("CommodityName", item.getCOMMODITY_NAME());
                        mBundle.putString("CommodityImg", item.getCOMMODITY_IMG());
                        mBundle.putDouble("CommodityMoney", item.getCOMMODITY_MONEY_PT1());
                        mBundle.putInt("OrderType", 1);
                        ActivityUtil.startActivity(mActivity, WebCommodityInfoActivity.class, mBundle,false);
                        break;
                }
            }
        });
        // Live grid: 3 columns for rows=6 in httpLiveList, giving up to two rows of three.
        mHomeLiveAdapter = new HomeLiveAdapter(new CompanyYGLiveBean(), mContext, 1);//直播
        rv_spzb.setAdapter(mHomeLiveAdapter);
        rv_spzb.addItemDecoration(new RecycleViewDivider(mContext, 1, 0, getResources().getColor(R.color.transparent)));
        rv_spzb.setNestedScrollingEnabled(false);//禁止recyclerView嵌套RecyclerView 数据不全
        rv_spzb.setLayoutManager(new FullyGridLayoutManager(mContext, 3));//直播列表
        mHomeLiveAdapter.setOnClickListener(new HomeLiveAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CompanyYGLiveBean.RowsBean item) {
                Bundle mBundle = new Bundle();
                switch (view.getId()) {
                    case R.id.ll_click:
                        // DIRECT_OPEN equal to 0 blocks entry with a toast. Any other value opens
                        // WebNewsActivity with the stream address under url and DIRECT_ID
                        // converted to a String, so the receiver must read it with getString
                        // rather than getInt.
                        if (item.getDIRECT_OPEN()==0){
                            Toast.makeText(mContext,"当前直播未开启，不能进入" , Toast.LENGTH_SHORT).show();
                        }else{
                            mBundle.putString("DIRECT_ID", String.valueOf(item.getDIRECT_ID()));
                            mBundle.putString("url", item.getDIRECT_ADDRESS_S());
                            ActivityUtil.startActivity(mActivity, WebNewsActivity.class, mBundle,false);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 从服务器获取最新商品表
     */
    private void httpZXList() {
        // The logged text and the request are built from the same constant and query, page=1 and
        // rows=3, so the log shows exactly what is sent.
        MyLog.i(TAG, "获取最新商品=" + URL.Api_BusinessCommodityHot_CommodityList + "?page=1&rows=3");
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodityHot_CommodityList + "?page=1&rows=3", new SpotsCallBack<CommodityBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CommodityBean mBean) {
                // Both checks must pass to show the section: isSuccess() and a total above zero. A
                // successful response with total 0 hides the section just as a failure does.
                if (mBean.isSuccess() && mBean.getTotal() > 0)
                {
                    ll_list_zxsp.setVisibility(View.VISIBLE);
                    ZXAdapter.AddData(mBean);
                }else{
                    // On the hide path the adapter receives a freshly built empty CommodityBean
                    // instead of keeping the previous response's bean.
                    ll_list_zxsp.setVisibility(View.GONE);
                    ZXAdapter.AddData(new CommodityBean());
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                // Errors only log, so the section keeps whatever visibility and data it had. The
                // try keeps an exception raised while building the log text from leaving the
                // callback; if response were null, toString would throw here.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * 从服务器获取销量排行表
     */
    private void httpTJList() {
        // Same pattern as httpZXList, asking for up to 8 ranking rows to fill the 4-column grid.
        MyLog.i(TAG, "获取销售排行=" + URL.Api_BusinessCommoditySale_CommodityList + "?page=1&rows=8");
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommoditySale_CommodityList + "?page=1&rows=8", new SpotsCallBack<CommodityBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CommodityBean mBean) {
                if (mBean.isSuccess() && mBean.getTotal() > 0)
                {
                    ll_list_xsph.setVisibility(View.VISIBLE);
                    TJAdapter.AddData(mBean);
                }else{
                    ll_list_xsph.setVisibility(View.GONE);
                    TJAdapter.AddData(new CommodityBean());
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    //秒杀商品
    private void httpDJSList() {
        // Flash-sale list from the CommoditySyList endpoint, up to 4 rows. The show, hide and
        // error rules match httpZXList.
        MyLog.i(TAG, "获取秒杀商品=" + URL.Api_BusinessCommodityMs_CommoditySyList + "?page=1&rows=4");
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodityMs_CommoditySyList + "?page=1&rows=4", new SpotsCallBack<CommodityMSBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CommodityMSBean mBean) {
                if (mBean.isSuccess() && mBean.getTotal() > 0)
                {
                    ll_list_xsqg.setVisibility(View.VISIBLE);
                    MSAdapter.AddData(mBean);
                }else{
                    ll_list_xsqg.setVisibility(View.GONE);
                    MSAdapter.AddData(new CommodityMSBean());
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    //拼团商品
    private void httpPTList() {
        // Group-buy list, up to 3 rows, with the same show, hide and error rules as the other list
        // sections.
        MyLog.i(TAG, " 获取拼团商品=" + URL.Api_BusinessCommodityJudege_CommodityList + "?page=1&rows=3");
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodityJudege_CommodityList + "?page=1&rows=3", new SpotsCallBack<CommodityGroupBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CommodityGroupBean mBean) {
                if (mBean.isSuccess() && mBean.getTotal() > 0)
                {
                    ll_list_yhtg.setVisibility(View.VISIBLE);
                    PTAdapter.AddData(mBean);
                }else{
                    ll_list_yhtg.setVisibility(View.GONE);
                    PTAdapter.AddData(new CommodityGroupBean());
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


    /**
     * 从服务器获取购物码商品
     */
    private void httpShopCodeList() {
        // Shop-code list for the online-activity section, up to 4 rows for its 2-column grid.
        MyLog.i(TAG, "获取购物码商品=" + URL.Api_BusinessCommodity_CommodityShopList + "?page=1&rows=4");
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodity_CommodityShopList + "?page=1&rows=4", new SpotsCallBack<ShopCodeBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, ShopCodeBean mBean) {
                if (mBean.isSuccess() && mBean.getTotal() > 0)
                {
                    ll_list_zxhd.setVisibility(View.VISIBLE);
                    mShopCodeAdapter.AddData(mBean);
                }else{
                    ll_list_zxhd.setVisibility(View.GONE);
                    mShopCodeAdapter.AddData(new ShopCodeBean());
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * 从服务器获取商品直播路列表
     */
    private void httpLiveList() {
        String LiveType = "";//直播类型   为空 获取全部
        // The parameter order differs from the other requests: direct_type comes first, then
        // rows=6 and page=1.
        MyLog.i(TAG, "获取直播列表=" + URL.Api_ZbDirect_AppGetDirect + "?direct_type="+LiveType+"&rows=6&page=1");
        OkHttpHelper.getInstance().get(URL.Api_ZbDirect_AppGetDirect+ "?direct_type="+LiveType+"&rows=6&page=1", new SpotsCallBack<CompanyYGLiveBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyYGLiveBean mBean) {
                // Only isSuccess() is checked here, with no total test, so a successful but empty
                // response still shows the live section with zero items. The log reports
                // getItemCount() after AddData.
                if (mBean.isSuccess())
                {
                    ll_list_spzb.setVisibility(View.VISIBLE);
                    mHomeLiveAdapter.AddData(mBean);
                    MyLog.i(TAG, "读取到:"+mHomeLiveAdapter.getItemCount()+"数据");
                }else{
                    ll_list_spzb.setVisibility(View.GONE);
                    mHomeLiveAdapter.AddData(new CompanyYGLiveBean());
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * 从服务器获取轮播图片
     */
    private void httpBanner() {
        // Banner images come from a request with no query string.
        MyLog.i(TAG, "轮播：" + URL.Api_InfoLb_AppGetList);
        OkHttpHelper.getInstance().get(URL.Api_InfoLb_AppGetList, new SpotsCallBack<BannerBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, BannerBean mBean) {
                // On success bindBanner rebuilds the carousel. On a server failure only the
                // visibility changes, and any previous images stay in the hidden Banner.
                if (mBean.isSuccess())
                {
                    mBanner.setVisibility(View.VISIBLE);
                    bindBanner(mBean);
                }else
                {
                    mBanner.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                // Unlike the list requests, the error path prints the exception and leaves the
                // banner's visibility unchanged.
                e.printStackTrace();
            }
        });
    }

    /**
     * 加载banner
     */
    private void bindBanner(BannerBean mBean) {
        // A null bean leaves the banner untouched. Otherwise it builds parallel image and title
        // lists, configures the carousel and restarts it.
        if (mBean != null) {
            List<String> images = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            // The loop assumes getRows() returns a list; a null rows value would throw a
            // NullPointerException here.
            for (BannerBean.RowsBean e : mBean.getRows()) {
                // Each stored image path is prefixed with URL.root; for a path a.jpg the entry
                // becomes URL.root followed by a.jpg.
                images.add(URL.root + e.getLB_IMG());
                // An empty title is added for every image so the titles list stays the same length
                // as the images list, entry for entry.
                titles.add("");
            }
            mBanner.setBannerStyle(0);
            mBanner.setImageLoader(new GlideImageLoaderCorners());
            mBanner.setBannerTitles(titles);
            mBanner.setImages(images);
            mBanner.setBannerAnimation(Transformer.DepthPage);
            mBanner.setIndicatorGravity(6);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });
            // start() is called last so the loader, titles, images, animation and listener set
            // above are all in place when the carousel begins.
            mBanner.start();
        }
    }


    /**
     * Inflates layout_footer with a null parent and caches its three widgets in fields. It starts
     * with the arrow_down image visible, the spinner hidden and the PushMore text.
     */
    private View createFooterView() {
        View footer = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footer.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footer;
    }

    /**
     * Header twin of createFooterView: caches progressBar, textView and imageView, and starts with
     * the arrow visible, the spinner hidden and the RefreshDown text.
     */
    private View createHeaderView() {
        View header = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) header.findViewById(R.id.pb_view);
        textView = (TextView) header.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));//下拉刷新
        imageView = (ImageView) header.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return header;
    }


    /**
     * Bridges tab visibility to the lifecycle. Becoming visible while already resumed calls
     * onResume directly, and becoming hidden calls onPause whatever the resumed state.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        }else if (!isVisibleToUser) {
            onPause();
        }
    }

    /**
     * Runs on real resumes and on the forced calls from setUserVisibleHint. The log line is
     * written only while the visibility hint is true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint())
        {
            MyLog.i(TAG, "首页可见:");
        }
    }

    /**
     * Only delegates to the superclass; setUserVisibleHint also calls it directly when the tab
     * becomes hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

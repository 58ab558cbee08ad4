/*
 * Builds a home screen with a banner, three product grids and a paged product list that supports
 * pull-to-refresh and push-to-load-more. init wires navigation clicks and the refresh layout,
 * creates the grid adapters in bindListLoad, then starts four GET requests whose callbacks fill
 * the banner and the adapters. STATE and PAGE are shared between the pull listeners, httpZXList's
 * error handler and bindList, and decide whether a paged result goes to AddData or UpdateData. The
 * header and footer views must be created before their listeners can fire, and the adapters must
 * exist before any request returns. Cart and buy actions check that MEMBER_ID is non-zero and
 * otherwise open LoginActivity.
 */
package com.alvanix.fulufangshop.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.HomeCommodityAdapter;
import com.alvanix.fulufangshop.adapter.HomeCommodityMSAdapter;
import com.alvanix.fulufangshop.base.BaseFragment;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.BannerBean;
import com.alvanix.fulufangshop.modle.CommodityBean;
import com.alvanix.fulufangshop.modle.ConfirmBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.view.ActivationCodeActivity;
import com.alvanix.fulufangshop.view.CarActivity;
import com.alvanix.fulufangshop.view.CommodityCXActivity;
import com.alvanix.fulufangshop.view.CommodityMSActivity;
import com.alvanix.fulufangshop.view.CommoditySearchActivity;
import com.alvanix.fulufangshop.view.CommodityTeamActivity;
import com.alvanix.fulufangshop.view.ConfirmPayActivity;
import com.alvanix.fulufangshop.view.LoginActivity;
import com.alvanix.fulufangshop.view.NewsActivity;
import com.alvanix.fulufangshop.view.ShopCodeActivity;
import com.alvanix.fulufangshop.view.WebCommodityInfoActivity;
import com.alvanix.fulufangshop.view.WebCommodityInfoMSActivity;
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
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_home)
public class HomeFragment extends BaseFragment{

    /**
     * Log tag passed to every MyLog call in this fragment.
     */
    private String TAG = "HomeFragment";
    private Context mContext;
    private Activity mActivity;
    /**
     * Single shared helper that sends all GET and POST requests issued here.
     */
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    /**
     * Adapter for the three-column rv_time grid. It is filled once by httpDJSList.
     */
    private HomeCommodityMSAdapter DJSmAdapter;
    /**
     * TJmAdapter backs the two-column rv_jptj grid filled by httpTJList. ZXmAdapter backs the
     * paged rv_list grid filled through bindList.
     */
    private HomeCommodityAdapter TJmAdapter,ZXmAdapter;
    private ProjectApplication app;

    /**
     * Page size sent as the rows query parameter of every paged list request.
     */
    private int ROWS = 30;
    /**
     * One-based page number of the paged list. A refresh resets it to 1 and load-more increments
     * it before the request. It is decremented again when load-more fails or returns no rows, so
     * the same page is asked for next time.
     */
    public int PAGE = 1;
    @ViewInject(R.id.banner)
    private Banner mBanner;
    @ViewInject(R.id.iv_select)
    private ImageView iv_select;
    @ViewInject(R.id.rv_jptj)
    private MaxRecyclerView rv_jptj;
    @ViewInject(R.id.rv_time)
    private MaxRecyclerView rv_time;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    @ViewInject(R.id.ll_xsms)
    private LinearLayout ll_xsms;
    @ViewInject(R.id.ll_pt)
    private LinearLayout ll_pt;
    @ViewInject(R.id.ll_cx)
    private LinearLayout ll_cx;
    @ViewInject(R.id.ll_xwzx)
    private LinearLayout ll_xwzx;
    @ViewInject(R.id.ll_gywm)
    private LinearLayout ll_gywm;
    @ViewInject(R.id.iv_car)
    private ImageView iv_car;
    @ViewInject(R.id.iv_img1)
    private ImageView iv_img1;
    @ViewInject(R.id.iv_img2)
    private ImageView iv_img2;
    @ViewInject(R.id.iv_img3)
    private ImageView iv_img3;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    /**
     * Values for STATE. bindList and httpZXList's error handler branch on them.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /** 0 普通, 1 刷新, 2 加载更多 */
    public int STATE = 0;


    /**
     * Refresh container whose header and footer come from createHeaderView and createFooterView.
     */
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Footer widgets are set in createFooterView and stay null until it runs. They are updated
     * from the load-more listener, bindList and the error path.
     */
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * Header widgets are set in createHeaderView. They are updated from the pull listener,
     * bindList and the error path.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;



    /**
     * Runs setup in a fixed order: click listeners, the refresh layout with its header and footer,
     * the adapters, and finally the network requests that need those adapters.
     */
    @Override
    public void init() {
        mContext = getContext();
        mActivity = getActivity();
        // The cast requires the host activity's Application to be a ProjectApplication, otherwise
        // it throws ClassCastException.
        app = (ProjectApplication) getActivity().getApplication();

        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, CommoditySearchActivity.class,null,false);
            }
        });
        ll_xsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, CommodityMSActivity.class,null,false);
            }
        });
        ll_pt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, CommodityTeamActivity.class,null,false);
            }
        });
        ll_cx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, CommodityCXActivity.class,null,false);
            }
        });
        ll_xwzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, NewsActivity.class,null,false);
            }
        });
        ll_gywm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, ActivationCodeActivity.class,null,false);
            }
        });
        iv_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.i(TAG,"点击进入购物车");
                // A non-zero MEMBER_ID counts as signed in. The casts of mContext to Activity rely
                // on the fragment's context being its host Activity.
                if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()!=0){
                    ActivityUtil.startActivity((Activity) mContext, CarActivity.class, null, false);
                }else {
                    ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                }
            }
        });
        iv_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, ShopCodeActivity.class,null,false);
            }
        });

        // Starts in the normal state so that the first paged response takes the initial-load
        // branch of bindList.
        STATE = WHAT_DID_LOAD_DATA;
        // The ARGB value 0xFF888888 is an opaque grey, used behind both the header and the footer.
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // STATE and PAGE are set before the request so that the response is bound as a refresh of
        // page 1.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;//刷新
                PAGE=1;
                httpZXList(ROWS,PAGE);
            }
            @Override
            public void onPullEnable(boolean enable) {
                // The header text switches between the release and pull-down strings. The arrow is
                // turned 180 degrees while enable is true.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
            @Override
            public void onPullDistance(int distance) {
            }
        });
        // PAGE is incremented before the request. For example, from page 1 this asks for
        // page=2&rows=30, and bindList or the error handler rolls it back if nothing comes back.
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                PAGE++;
                STATE = WHAT_DID_MORE;//加载更多
                httpZXList(ROWS,PAGE);
            }
            @Override
            public void onPushEnable(boolean enable) {
                // The footer arrow uses the opposite rotation to the header: 0 while enable is
                // true and 180 otherwise.
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                footerImageView.setRotation(enable ? 0 : 180);
            }
            @Override
            public void onPushDistance(int distance) {
            }
        });


        // The adapters must exist before the requests start, because every success callback writes
        // into them. The first paged request goes out as page=1&rows=30.
        bindListLoad();
        httpBanner();
        httpDJSList();
        httpTJList();
        httpZXList(ROWS,PAGE);
    }

    /**
     * Sets up the three grids, each with an empty CommodityBean, a divider, nested scrolling
     * turned off and a FullyGridLayoutManager. It also attaches click handlers that tell the cart
     * or buy icon apart from a tap on the item body.
     */
    private void bindListLoad() {
        DJSmAdapter = new HomeCommodityMSAdapter(new CommodityBean(), mContext,1);
        rv_time.setAdapter(DJSmAdapter);
        rv_time.addItemDecoration(new RecycleViewDivider(mContext, 0, 10, getResources().getColor(R.color.white)));
        // Nested scrolling is turned off so that the grid moves with the surrounding refresh
        // layout instead of scrolling on its own.
        rv_time.setNestedScrollingEnabled(false);
        rv_time.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        DJSmAdapter.setOnClickListener(new HomeCommodityMSAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommodityBean.RowsBean bean) {
                Bundle bundle = new Bundle();
                // Two click targets are handled: iv_car does an immediate purchase, and ll_click
                // opens the detail page. Any other view id is ignored.
                switch (view.getId()){
                    case R.id.iv_car:
                        if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()!=0) {
                            // Builds a one-row order of quantity 1 and COMMODITY_TYPE 2. It then
                            // replaces the shared static LocalUser.sConfirmBean row list with a
                            // new list holding only this row, so any earlier rows there are
                            // dropped before ConfirmPayActivity is opened.
                            ConfirmBean.RowsBean confirmRow = new ConfirmBean.RowsBean();
                            confirmRow.setCOMMODITY_ID(bean.getCOMMODITY_ID());
                            confirmRow.setCOMMODITY_NAME(bean.getCOMMODITY_NAME());
                            confirmRow.setCOMMODITY_IMG(bean.getCOMMODITY_IMG());
                            confirmRow.setCOMMODITY_MONEY_PT1(bean.getCOMMODITY_MONEY_PT1());
                            confirmRow.setCOMMODITY_TYPE(2);
                            confirmRow.setORDER_NUM(1);
                            LocalUser.sConfirmBean.setRows(new ArrayList<ConfirmBean.RowsBean>());
                            LocalUser.sConfirmBean.getRows().add(confirmRow);
                            ActivityUtil.startActivity(mActivity, ConfirmPayActivity.class, null, false);
                            MyLog.i(TAG, "首页秒杀立即购买");
                        }else {
                            ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                        }
                        break;
                    case R.id.ll_click:
                        // Item details travel in the bundle. OrderType is 2 for this countdown
                        // grid and 1 for the other two grids, and the countdown grid opens a
                        // separate detail activity.
                        bundle.putString("url",bean.getCOMMODITY_URL());
                        bundle.putInt("CommodityID", bean.getCOMMODITY_ID());
                        bundle.putString("CommodityName", bean.getCOMMODITY_NAME());
                        bundle.putString("CommodityImg", bean.getCOMMODITY_IMG());
                        bundle.putDouble("CommodityMoney", bean.getCOMMODITY_MONEY_PT1());
                        bundle.putInt("OrderType", 2);
                        ActivityUtil.startActivity(mActivity, WebCommodityInfoMSActivity.class, bundle, false);
                        break;
                }
            }
        });


        TJmAdapter = new HomeCommodityAdapter(new CommodityBean(), mContext,0);
        rv_jptj.setAdapter(TJmAdapter);
        rv_jptj.addItemDecoration(new RecycleViewDivider(mContext, 1, 20, getResources().getColor(R.color.line_c)));
        rv_jptj.setNestedScrollingEnabled(false);
        // Two-column grid. Its cart icon posts a cart addition instead of the immediate purchase
        // used by the countdown grid.
        rv_jptj.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
        TJmAdapter.setOnClickListener(new HomeCommodityAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommodityBean.RowsBean bean) {
                Bundle bundle = new Bundle();
                switch (view.getId()){
                    case R.id.iv_car:
                        if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                            // Adds one unit of this commodity for the signed-in member through
                            // httpCarAdd.
                            httpCarAdd(bean.getCOMMODITY_ID());
                        } else {
                            ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                        }
                        // Logged whether or not the user was signed in.
                        MyLog.i(TAG,"点击推荐加入购物车");
                        break;
                    case R.id.ll_click:
                        bundle.putString("url",bean.getCOMMODITY_URL());
                        bundle.putInt("CommodityID", bean.getCOMMODITY_ID());
                        bundle.putString("CommodityName", bean.getCOMMODITY_NAME());
                        bundle.putString("CommodityImg", bean.getCOMMODITY_IMG());
                        bundle.putDouble("CommodityMoney", bean.getCOMMODITY_MONEY_PT1());
                        bundle.putInt("OrderType", 1);
                        ActivityUtil.startActivity(mActivity, WebCommodityInfoActivity.class, bundle, false);
                        break;
                }
            }
        });

        // Configured the same way as the recommended grid, but this adapter receives the paged
        // results.
        ZXmAdapter = new HomeCommodityAdapter(new CommodityBean(), mContext,0);
        rv_list.setAdapter(ZXmAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, 1, 20, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
        ZXmAdapter.setOnClickListener(new HomeCommodityAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommodityBean.RowsBean bean) {
                Bundle bundle = new Bundle();
                switch (view.getId()){
                    case R.id.iv_car:
                        if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()!=0) {
                            httpCarAdd(bean.getCOMMODITY_ID());
                        }else {
                            ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                        }
                        MyLog.i(TAG,"点击加入购物车");
                        break;
                    // Same bundle and target as the recommended grid, with OrderType 1.
                    case R.id.ll_click:
                        bundle.putString("url",bean.getCOMMODITY_URL());
                        bundle.putString("url",bean.getCOMMODITY_URL());
                        bundle.putInt("CommodityID", bean.getCOMMODITY_ID());
                        bundle.putString("CommodityName", bean.getCOMMODITY_NAME());
                        bundle.putString("CommodityImg", bean.getCOMMODITY_IMG());
                        bundle.putDouble("CommodityMoney", bean.getCOMMODITY_MONEY_PT1());
                        bundle.putInt("OrderType",1);
                        ActivityUtil.startActivity(mActivity, WebCommodityInfoActivity.class,bundle,false);
                        break;
                }
            }
        });
    }

    /*轮播*/
    private void httpBanner() {
        // Fetches the banner list with a GET request that has no query parameters.
        MyLog.i(TAG,"轮播："+URL.Api_InfoLb_AppGetList);
        httpHelper.get(URL.Api_InfoLb_AppGetList, new SpotsCallBack<BannerBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, BannerBean bean) {
                // A response that is not successful hides the banner. onError only prints the
                // stack trace, so the banner keeps its current visibility.
                if (bean.isSuccess()) {
                    mBanner.setVisibility(View.VISIBLE);
                    bindBanner(bean);
                } else {
                    mBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * A null bean leaves the banner untouched. Otherwise every row becomes one image URL, made
     * from URL.root plus the row's relative LB_IMG, together with one empty title, so both lists
     * have the same length when handed to the banner.
     */
    private void bindBanner(BannerBean bean) {
        if (bean != null) {
            List<String> imageUrls = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (BannerBean.RowsBean mBean : bean.getRows()) {
                imageUrls.add(URL.root + mBean.getLB_IMG());
                titles.add("");
            }
            // The chained setters configure the image loader, the titles, the images, the
            // DepthPage page transition and an indicator gravity, and start() begins showing the
            // images.
            mBanner.setBannerStyle(0)
                    .setImageLoader(new GlideImageLoaderCorners())
                    .setBannerTitles(titles)
                    .setImages(imageUrls)
                    .setBannerAnimation(Transformer.DepthPage)
                    .setIndicatorGravity(6)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                        }
                    }).start();
        }
    }

    /*倒计时列表*/
    private void httpDJSList() {
        // Always asks for page 1 with 3 rows, which fills a single row of the three-column grid.
        MyLog.i(TAG, "倒计时商品=" + URL.Api_BusinessCommodityHot_CommodityList+"?page="+1+"&rows="+3);
        httpHelper.get(URL.Api_BusinessCommodityHot_CommodityList+"?page="+1+"&rows="+3, new SpotsCallBack<CommodityBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CommodityBean bean) {
                // A failed response passes an empty CommodityBean to the adapter instead of the
                // response bean.
                if (bean.isSuccess()) {
                    DJSmAdapter.AddData(bean);
                } else {
                    DJSmAdapter.AddData(new CommodityBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // The logging is wrapped so that any exception thrown while building the log text
                // is only printed and does not leave the callback.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    /*推荐列表*/
    private void httpTJList() {
        // Always asks for page 1 with 4 rows, which makes two rows of the two-column grid.
        MyLog.i(TAG, "推荐商品=" + URL.Api_BusinessCommoditySale_CommodityList+"?page="+1+"&rows="+4);
        httpHelper.get(URL.Api_BusinessCommoditySale_CommodityList+"?page="+1+"&rows="+4, new SpotsCallBack<CommodityBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CommodityBean bean) {
                if (bean.isSuccess()) {
                    TJmAdapter.AddData(bean);
                } else {
                    TJmAdapter.AddData(new CommodityBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    /*最新列表*/
    private void httpZXList(int rows,int page) {
        // Builds the query from the arguments. For example, rows 30 and page 3 give
        // ?page=3&rows=30. A response that is not successful is bound as an empty CommodityBean,
        // so the spinners are still stopped.
        MyLog.i(TAG, "最新商品=" + URL.Api_BusinessCommodityHot_CommodityList+"?page="+page+"&rows="+rows);
        httpHelper.get(URL.Api_BusinessCommodityHot_CommodityList+"?page="+page+"&rows="+rows, new SpotsCallBack<CommodityBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CommodityBean bean) {
                if (bean.isSuccess()) {
                    bindList(bean);
                } else {
                    bindList(new CommodityBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // On a failed load-more, PAGE is rolled back, for example from 3 to 2, and the
                // footer is reset. Any other state, including the first load, only stops the
                // header spinner.
                if (STATE == WHAT_DID_MORE) {
                    PAGE--;
                    footerImageView.setVisibility(View.VISIBLE);
                    footerProgressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setLoadMore(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Routes a paged result by STATE. The initial load and a refresh both go to AddData and stop
     * the header spinner. Load-more goes to UpdateData only when rows are present. STATE keeps its
     * value until the next pull or push sets it again.
     */
    private void bindList(CommodityBean bean) {
        /** STATE 状态判断 */
        switch (STATE){
            case WHAT_DID_LOAD_DATA://普通
                ZXmAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH://刷新
                ZXmAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE://加载更多
                // An empty or null row list means no further page. For example, if page 2 comes
                // back empty, PAGE returns to 1 and the next push asks for page 2 again.
                if(bean.getRows() != null && bean.getRows().size() > 0) {
                    ZXmAdapter.UpdateData(bean);
                }else {
                    PAGE--;
                }
                //加载完毕关闭滚动加载
                footerImageView.setVisibility(View.VISIBLE);
                // The footer is reset and loading ends whether or not rows arrived.
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;

        }
    }
    /*添加购物车*/
    public void httpCarAdd(int id) {
        // Sends form fields for the member id, the commodity id and a fixed quantity of 1. The
        // member id is read again at call time rather than passed in.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("MEMBER_ID", String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()));
        map.put("COMMODITY_ID", String.valueOf(id));
        map.put("ORDER_NUM", "1");
        httpHelper.post(URL.Api_BusinessBuyBus_Add, map, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean bean) {
                // Success shows the localized added-to-cart toast. Failure logs the server's error
                // message and shows it as a toast.
                if (bean.isSuccess()){
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.toast_callback_jrgwc), Toast.LENGTH_SHORT).show();
                }else {
                    MyLog.i(TAG,bean.getErrorMsg());
                    Toast.makeText(mContext, bean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Network failures are only printed, and the user sees no toast.
                e.printStackTrace();
            }
        });
    }


    /**
     * Inflates the footer without a parent and stores its widgets in fields that the load-more
     * code uses later. Its starting state is a visible down arrow, a hidden spinner and the
     * push-for-more text.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));

        return footerView;
    }

    /**
     * Inflates the header and stores its widgets for the pull listener and the bind code. Its
     * starting state is the pull-down text, a visible down arrow and a hidden spinner.
     */
    private View createHeaderView() {
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headView.findViewById(R.id.pb_view);
        textView = (TextView) headView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headView;
    }

    /**
     * Maps visibility changes onto the lifecycle methods. Becoming visible while resumed calls
     * onResume, and becoming hidden calls onPause. Becoming visible before the fragment is resumed
     * does nothing here.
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
        // The visibility log runs only while the user-visible hint is true, so a resume of a
        // hidden fragment does not log.
        if (getUserVisibleHint()) {
            MyLog.i(TAG, "首页可见:");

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

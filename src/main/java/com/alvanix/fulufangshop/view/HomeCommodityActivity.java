/*
 * Shows one product list whose server address and title come from the launching intent, with
 * pull-down refresh and push-up paging. init sets the title, builds the header and footer
 * indicators, registers the listeners, binds an empty adapter and requests page 1. Each trigger
 * sets STATE and PAGE before httpList runs; the reply, or an empty bean on failure, goes to
 * bindList, which uses STATE to choose between AddData and UpdateData and to reset the matching
 * indicator. Taps on an item open its detail page or add it to the cart through httpCarAdd, but
 * only when the stored member id is non-zero; otherwise they open LoginActivity.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CommodityAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CommodityBean;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 首页商品列表
 */
@ContentView(R.layout.activity_home_commodity)
public class HomeCommodityActivity extends BaseActivity {

    /**
     * Tag passed to MyLog for this screen's log lines.
     */
    private String TAG = "HomeCommodityActivity";
    private Activity mActivity;
    private Context mContext;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;                         //下拉刷新控件
    /**
     * The header fields are assigned in createHeaderView and the footer fields in
     * createFooterView; both run in init before the listeners that use them are registered.
     */
    private ProgressBar progressBar;                                            //刷新进度条图标
    private ProgressBar footerProgressBar;                                      //刷新进度条图标
    private TextView textView;                                                  //刷新文字
    private TextView footerTextView;                                            //刷新文字
    private ImageView imageView;                                                //刷新箭头
    private ImageView footerImageView;                                          //刷新箭头
    /**
     * ROWS is the rows query value. PAGE is the 1-based page last requested: reset to 1 on
     * refresh, raised before load-more, and lowered again when that page comes back empty.
     */
    private int ROWS = 20;
    public int PAGE = 1;
    /**
     * The three STATE values that bindList switches on.
     */
    private final int WHAT_DID_LOAD_DATA = 0;                                   //默认
    private final int WHAT_DID_REFRESH = 1;                                     //刷新
    private final int WHAT_DID_MORE = 2;                                        //加载更多

    /**
     * Set by each trigger right before httpList and read only once the reply arrives in bindList.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;                                            //列表列表widget
    private CommodityAdapter mCommodityAdapter;                             //列表适配器
    /**
     * Url is the base address paged by httpList; Title is shown in the toolbar. Both are read from
     * the intent extras in onCreate.
     */
    private String Url, Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields point at this activity so the anonymous listeners can use it as a Context or
        // as an Activity.
        mActivity = this;
        mContext = this;
        // Registers this screen with AppManager alongside the app's other activities.
        AppManager.getInstance().addActivity(this);

        //获取当前列表URl
        Url = getIntent().getExtras().getString("Url");
        Title = getIntent().getExtras().getString("Title");

        init();
    }


    /**
     * Order matters: the indicator views exist before the listeners that use them, and
     * bindListLoad creates mCommodityAdapter before httpList, since bindList uses the adapter.
     */
    public void init() {

        mContext = this;
        mActivity = this;
        // Title comes from the intent extras read in onCreate.
        toolbar.setCenterText(Title);
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //下拉刷新
        STATE = WHAT_DID_LOAD_DATA;
        //设置下拉刷新栏 背景
        swipeRefreshLayout.setHeaderViewBackgroundColor(Color.GRAY);
        //设置下拉刷新栏
        swipeRefreshLayout.setHeaderView(createHeaderView());
        //设置上拉加载更多栏背景
        swipeRefreshLayout.setFooterViewBackgroundColor(Color.GRAY);
        //设置上拉加载更多栏
        swipeRefreshLayout.setFooterView(createFooterView());
        //实现跟随手指fragment
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        //设置下拉回调，Header部分
        swipeRefreshLayout
                .setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Swaps the arrow for the spinner, then restarts from page 1 in refresh
                        // mode.
                        textView.setText(mContext.getResources().getString(R.string.Refresh));
                        imageView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        STATE = WHAT_DID_REFRESH;

                        PAGE = 1;
                        httpList(ROWS, PAGE);


                    }

                    @Override
                    public void onPullEnable(boolean enable) {
                        // enable is true once releasing will refresh; the down-arrow drawable is
                        // turned 180 degrees to point up in that case.
                        textView.setText(mContext.getResources()
                                .getString(
                                        enable ? R.string.RefreshRelease : R.string.RefreshDown));
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setRotation(enable ? 180 : 0);
                    }

                    @Override
                    public void onPullDistance(int distance) {

                    }
                });
        //设置上拉回调，Footer部分
        swipeRefreshLayout
                .setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Example: with pages 1 to 3 shown, PAGE becomes 4 and page=4 is
                        // requested; an empty reply makes bindList set PAGE back to 3, so the next
                        // push retries page 4.
                        footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                        footerImageView.setVisibility(View.GONE);
                        footerProgressBar.setVisibility(View.VISIBLE);
                        PAGE = PAGE + 1;
                        STATE = WHAT_DID_MORE;
                        httpList(ROWS, PAGE);
                    }

                    @Override
                    public void onPushEnable(boolean enable) {
                        // The footer arrow uses the opposite rotation to the header: 0 when
                        // release will load, 180 while still pushing.
                        footerTextView.setText(mContext.getResources().getString(
                                enable ? R.string.PushRelease : R.string.PushUp));
                        footerImageView.setVisibility(View.VISIBLE);
                        footerImageView.setRotation(enable ? 0 : 180);
                    }

                    @Override
                    public void onPushDistance(int distance) {

                    }
                });


        bindListLoad();//绑定商品列表
        //初始化页面数据
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        // The adapter starts from an empty CommodityBean, in a one-column grid with nested
        // scrolling off, so nothing shows until the first reply.
        mCommodityAdapter = new CommodityAdapter(new CommodityBean(), mContext, 1);
        rv_list.setAdapter(mCommodityAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, 1, 5, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));

        mCommodityAdapter.setOnClickListener(new CommodityAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CommodityBean.RowsBean singleBean) {
                // A member id of 0 is treated as "not logged in": every tap then goes to
                // LoginActivity instead of the item's action.
                if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                    switch (v.getId()) {
                        case R.id.ll_click:

                            // The detail screen receives the product's URL, id, name, image, the
                            // COMMODITY_MONEY_PT1 price and an OrderType of 1.
                            Bundle bundle = new Bundle();
                            bundle.putString("url", singleBean.getCOMMODITY_URL());
                            bundle.putInt("CommodityID", singleBean.getCOMMODITY_ID());
                            bundle.putString("CommodityName", singleBean.getCOMMODITY_NAME());
                            bundle.putString("CommodityImg", singleBean.getCOMMODITY_IMG());
                            bundle.putDouble("CommodityMoney", singleBean.getCOMMODITY_MONEY_PT1());
                            bundle.putInt("OrderType", 1);
                            ActivityUtil.startActivity(mActivity, WebCommodityInfoActivity.class, bundle, false);

                            break;
                        // The cart icon adds one unit of this product for the current member
                        // through httpCarAdd.
                        case R.id.iv_car:

                            if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                                httpCarAdd(singleBean.getCOMMODITY_ID());
                            } else {
                                ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                            }
                            MyLog.i(TAG, "点击购物车按钮");
                            break;
                    }


                } else {//无用户时，跳转登录页

                    ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                }
            }
        });
    }


    //商品列表
    private void httpList(int rows, int page) {

        // Example: page 2 with 20 rows requests Url followed by "?page=2&rows=20".
        MyLog.i(TAG, "首页跳转商品列表=" + Url + "?page=" + page + "&rows=" + rows);
        OkHttpHelper.getInstance().get(Url + "?page=" + page + "&rows=" + rows,
                new SpotsCallBack<CommodityBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, CommodityBean msg) {
                        // A reply whose success flag is false is replaced by an empty bean, so
                        // bindList still resets the indicators.
                        if (msg.isSuccess()) {
                            bindList(msg);
                        } else {

                            bindList(new CommodityBean());

                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        // The log call is wrapped so that any exception while building the log
                        // text cannot stop the following bindList call.
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                        bindList(new CommodityBean());
                    }
                });
    }


    /**
     * Applies a reply according to STATE. Initial load and refresh pass the bean to AddData and
     * stop the header animation. Load-more passes only a non-empty page to UpdateData, rolls PAGE
     * back otherwise, and always ends the footer's loading state.
     */
    private void bindList(CommodityBean myBean) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:

                mCommodityAdapter.AddData(myBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                break;
            case WHAT_DID_REFRESH:

                mCommodityAdapter.AddData(myBean);

                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                break;
            case WHAT_DID_MORE:

                // A null or empty rows list means the requested page had nothing, so the counter
                // is stepped back instead of updating the list.
                if (myBean.getRows() != null && myBean.getRows().size() > 0) {
                    mCommodityAdapter.UpdateData(myBean);
                } else {
                    PAGE = PAGE - 1;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Ends the footer's loading mode so another push can trigger a request.
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }


    /**
     * 加入购物车
     */

    public void httpCarAdd(final int CommodityId) {

        // The form fields are the current member id, the product id and an order quantity of 1,
        // all sent as strings to the cart-add endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("MEMBER_ID", String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()));
        map.put("COMMODITY_ID", String.valueOf(CommodityId));
        map.put("ORDER_NUM", "1");
        OkHttpHelper.getInstance().post(URL.Api_BusinessBuyBus_Add, map, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean data) {

                // On success a short confirmation toast is shown; on failure the server's error
                // message is logged and shown instead.
                if (data.isSuccess()) {

                    Toast.makeText(mContext, "已加入购物车", Toast.LENGTH_SHORT).show();
                } else {
                    MyLog.i(TAG, data.getErrorMsg());
                    Toast.makeText(mContext, data.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Failures are only printed; the user sees no message.
                e.printStackTrace();

            }
        });

    }

    /**
     * 设置刷新栏和加载更多栏样式
     */
    // 创建加载更多布局
    private View createFooterView() {
        // Inflated without a parent; the swipe layout receives it through setFooterView.
        View footer = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(
                R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footer.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footer;
    }

    // 创建刷新头部的布局
    private View createHeaderView() {
        // 找到头部布局
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(
                R.layout.layout_head, null);
        // Initial header state: down arrow shown, spinner hidden, pull-down prompt text.
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }
}

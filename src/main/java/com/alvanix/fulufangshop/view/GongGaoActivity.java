/*
 * Shows a paged list of announcements fetched from the server, with pull-down to refresh and
 * push-up to load the next page. init builds the header and footer indicator views, registers the
 * pull and push listeners, binds the empty adapter and then requests page 1. Each trigger records
 * its purpose in STATE and adjusts PAGE before calling httpList. The reply, or an empty bean on
 * failure, reaches bindList, which reads STATE to decide how the adapter receives the data and
 * which indicator to reset. Tapping an item's rel_click view opens WebActivity with that item's
 * URL.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.GongGaoItemAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.GongGaoBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 公告列表
 */
@ContentView(R.layout.activity_gonggao)
public class GongGaoActivity extends BaseActivity {

    /**
     * Tag passed to MyLog for every log line from this screen.
     */
    private String TAG = "GongGaoActivity";
    private Activity mActivity;
    private Context mContext;
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;                         //下拉刷新控件
    /**
     * The header fields are assigned in createHeaderView and the footer fields in
     * createFooterView, so both must run before any listener touches them.
     */
    private ProgressBar progressBar;                                            //刷新进度条图标
    private ProgressBar footerProgressBar;                                      //刷新进度条图标
    private TextView textView;                                                  //刷新文字
    private TextView footerTextView;                                            //刷新文字
    private ImageView imageView;                                                //刷新箭头
    private ImageView footerImageView;                                          //刷新箭头
    /**
     * ROWS is sent as the rows query parameter. PAGE is the 1-based page last requested: refresh
     * resets it to 1, load-more raises it before the request, and an empty load-more reply steps
     * it back.
     */
    private int ROWS = 20;
    public int PAGE = 1;
    /**
     * The three STATE values; bindList switches on them, and any other value would leave every
     * indicator untouched.
     */
    private final int WHAT_DID_LOAD_DATA = 0;                                   //默认
    private final int WHAT_DID_REFRESH = 1;                                     //刷新
    private final int WHAT_DID_MORE = 2;                                        //加载更多

    /**
     * Written by each trigger just before httpList and read only when the reply reaches bindList,
     * so the value in effect at reply time decides how that reply is handled.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    private GongGaoItemAdapter mGongGaoItemAdapter;                             //列表适配器
    @ViewInject(R.id.rv_news)
    private MaxRecyclerView rv_news;                                            //列表列表widget

    @ViewInject(R.id.iv_img)
    private ImageView iv_img;

    @ViewInject(R.id.tv_jj_ms)
    private TextView tv_jj_ms;
    @ViewInject(R.id.fl_jj)
    private FrameLayout fl_jj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields hold this activity so the anonymous listeners below can reach it as a
        // Context or as an Activity.
        mActivity = this;
        mContext = this;
        // Registers this screen with AppManager alongside the app's other activities.
        AppManager.getInstance().addActivity(this);

        init();
    }


    /**
     * Order matters: the indicator views are created before the listeners that use them, and
     * bindListLoad creates mGongGaoItemAdapter before httpList, because bindList dereferences the
     * adapter when the reply arrives.
     */
    public void init() {

        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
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
                        // enable is true once the pull is far enough to trigger on release; the
                        // down-arrow drawable is turned 180 degrees to point up in that case.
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
                        // Example: after pages 1 and 2 have loaded, PAGE becomes 3 and page=3 is
                        // requested; if it comes back empty, bindList sets PAGE back to 2 so the
                        // next push asks for page 3 again.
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
                        // release will load more, 180 while still pushing.
                        footerTextView.setText(mContext.getResources().getString(
                                enable ? R.string.PushRelease : R.string.PushUp));
                        footerImageView.setVisibility(View.VISIBLE);
                        footerImageView.setRotation(enable ? 0 : 180);
                    }

                    @Override
                    public void onPushDistance(int distance) {

                    }
                });


        bindListLoad();//绑定公告列表
        //初始化页面数据
        httpList(ROWS, PAGE);
    }

    /**
     * The adapter starts from an empty GongGaoBean, so the list stays blank until the first reply.
     * The grid layout manager has one column, and nested scrolling is turned off.
     */
    private void bindListLoad() {
        mGongGaoItemAdapter = new GongGaoItemAdapter(new GongGaoBean(), mContext, 1);
        rv_news.setAdapter(mGongGaoItemAdapter);
        rv_news.addItemDecoration(new RecycleViewDivider(mContext, 0, 20, getResources().getColor(R.color.line_c)));
        rv_news.setNestedScrollingEnabled(false);
        rv_news.setLayoutManager(new FullyGridLayoutManager(mContext, 1));

        mGongGaoItemAdapter.setOnClickListener(new GongGaoItemAdapter.OnClickListener() {
            @Override
            public void onClick(View v, GongGaoBean.RowsBean singleBean) {
                // Only taps on the rel_click view open a page; clicks reported for any other view
                // id are ignored.
                switch (v.getId()) {
                    case R.id.rel_click:

                        Bundle bundle = new Bundle();
                        // The target page receives the item's NEWS_URL under the key "url".
                        bundle.putString("url", singleBean.getNEWS_URL());

                        ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);

                        break;


                }
            }
        });
    }


    //公告列表
    private void httpList(int rows, int page) {

        // The query string is built by concatenation; for example, page 2 with 20 rows gives
        // "?page=2&rows=20" after the base address.
        MyLog.i(TAG, "公告列表=" + URL.Api_InfoHd_AppList + "?page=" + page + "&rows=" + rows);
        OkHttpHelper.getInstance().get(URL.Api_InfoHd_AppList + "?page=" + page + "&rows=" + rows,
                new SpotsCallBack<GongGaoBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, GongGaoBean msg) {
                        // A reply whose success flag is false is replaced by an empty bean, so
                        // bindList still runs and clears the spinner.
                        if (msg.isSuccess()) {
                            bindList(msg);
                        } else {

                            bindList(new GongGaoBean());

                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        // The log call is wrapped so that any exception while building the log
                        // text cannot stop the bindList call that resets the indicators.
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                        bindList(new GongGaoBean());
                    }
                });
    }


    /**
     * Turns a reply into list updates according to STATE. Initial load and refresh both pass the
     * bean to AddData and stop the header animation. Load-more passes only a non-empty page to
     * UpdateData and always ends the footer's loading state.
     */
    private void bindList(GongGaoBean myBean) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:

                mGongGaoItemAdapter.AddData(myBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                break;
            case WHAT_DID_REFRESH:

                mGongGaoItemAdapter.AddData(myBean);

                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                break;
            case WHAT_DID_MORE:

                // A null or empty rows list means there was nothing on the requested page, so the
                // page counter is rolled back instead of updating the list.
                if (myBean.getRows() != null && myBean.getRows().size() > 0) {
                    mGongGaoItemAdapter.UpdateData(myBean);
                } else {
                    PAGE = PAGE - 1;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Ends the footer's loading mode so another push can start a new request.
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /**
     * 设置刷新栏和加载更多栏样式
     */
    // 创建加载更多布局
    private View createFooterView() {
        // Inflated with no parent view; the layout hands it to the swipe layout through
        // setFooterView.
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

/*
 * Shows a horizontal list of time slots and, under it, a paged list of commodities for the
 * selected slot, with pull-to-refresh and push-to-load-more. init wires the header, the footer and
 * both adapters, then fetches the time slots. The first slot's id and state are stored, and then
 * the first page of commodities for that slot is requested. STATE records which action started the
 * latest request, so bindList and onError know whether to replace or append rows and which
 * indicator to reset. PAGE is raised before a load-more and lowered again when that load fails or
 * returns no rows.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CommodityMSAdapter;
import com.alvanix.fulufangshop.adapter.CommodityMSTimeAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CommodityMSBean;
import com.alvanix.fulufangshop.modle.CommodityMSTimeBean;
import com.alvanix.fulufangshop.modle.ConfirmBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_commodity_ms)
public class CommodityMSActivity extends BaseActivity {
    private String TAG = "CommodityMSActivity";
    private Context mContext;
    private Activity mActivity;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    @ViewInject(R.id.rv_type)
    private MaxRecyclerView rv_type;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    /**
     * ROWS is the page size sent as the rows parameter; PAGE is the 1-based page index sent with
     * every commodity request.
     */
    private int ROWS = 20;
    public int PAGE = 1;

    /**
     * These three request kinds are the only values STATE takes; bindList and onError switch on
     * them.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * STATE is read when a response arrives, not when the request was sent, so a later action
     * changes how an earlier response is handled.
     */
    public int STATE = 0;//刷新或加载的状态
    /**
     * Sent as core_time_id; it stays 0 until the time-slot list loads or a slot is tapped.
     */
    private int CLASSID = 0;//时间段
    private CommodityMSAdapter mCommodityMSAdapter;
    private CommodityMSTimeAdapter mCommodityMSTimeAdapter;
    private CommodityMSTimeBean mMSTimeBean;
    /**
     * Parsed from the selected slot's CORE_TIME_ZT and handed to the commodity adapter before each
     * bind; 1000 is only the starting value.
     */
    private int TimeZT = 1000;//时间段状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init() {
        mContext = this;
        mActivity = this;
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts in the load-data state, so the first commodity response replaces the list instead
        // of appending.
        STATE = WHAT_DID_LOAD_DATA;
        //刷新
        swipeRefreshLayout.setHeaderViewBackgroundColor(Color.GRAY);
        // createHeaderView assigns progressBar, textView and imageView, which the refresh
        // listener, bindList and onError use, so it must run before any pull or response.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        //加载
        swipeRefreshLayout.setFooterViewBackgroundColor(Color.GRAY);
        // createFooterView likewise assigns the footer views that the load-more listener, bindList
        // and onError use.
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // A refresh restarts at page 1, and bindList then replaces the whole list.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);

            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The arrow turns 180 degrees once releasing would trigger a refresh, and back to
                // 0 otherwise.
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // The page is raised before the request, e.g. 3 becomes 4; an error or an empty
                // page later lowers it back to 3.
                PAGE = PAGE + 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow uses the opposite rotation to the header arrow: 0 when release
                // loads more, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
        // Both adapters must exist before httpMSTimeList runs, because its success path fills the
        // time adapter and then binds commodities.
        InitType();
        bindListLoad();
        //先请求时间段列表
        //再请求当前时间段的商品
        httpMSTimeList();
    }

    private void httpMSTimeList() {
        MyLog.i(TAG, "秒杀时间段列表=" + URL.Api_CoreTime_TimeList);
        OkHttpHelper.getInstance().get(URL.Api_CoreTime_TimeList, new SpotsCallBack<CommodityMSTimeBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CommodityMSTimeBean commodityMSTimeBean) {
                if (commodityMSTimeBean.isSuccess()) {
                    try {
                        mCommodityMSTimeAdapter.AddData(commodityMSTimeBean);
                        // The first slot becomes the selection. If rows is empty or CORE_TIME_ZT
                        // is not an integer, the exception is caught and no commodity request is
                        // sent.
                        CLASSID = commodityMSTimeBean.getRows().get(0).getCORE_TIME_ID();
                        TimeZT = Integer.valueOf(commodityMSTimeBean.getRows().get(0).getCORE_TIME_ZT());
                        // Uses the current PAGE, which is still 1 on first load.
                        httpList(ROWS, PAGE);
                    } catch (Exception e) {

                    }
                } else {
                    // An unsuccessful reply leaves the slot list showing an empty bean, and no
                    // commodity request follows.
                    mCommodityMSTimeAdapter.AddData(new CommodityMSTimeBean());
                }
            }

            @Override
            public void onError(com.squareup.okhttp.Response response, int errorCode, Exception e) {
                // Calling toString on a null response would throw; the try keeps the log line from
                // crashing the callback.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    private void httpList(int rows, int page) {
        // The query is built by concatenation, e.g. page 2, rows 20, slot 5 gives
        // "?page=2&rows=20&core_time_id=5".
        MyLog.i(TAG, "秒杀商品列表=" + URL.Api_BusinessCommodityMs_CommodityList + "?page=" + page + "&rows=" + rows + "&core_time_id=" + CLASSID);
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodityMs_CommodityList + "?page=" + page + "&rows=" + rows + "&core_time_id=" + CLASSID, new SpotsCallBack<CommodityMSBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CommodityMSBean commodityMSBean) {
                if (commodityMSBean.isSuccess()) {
                    bindList(commodityMSBean);
                } else {
                    // An unsuccessful reply is bound as an empty bean, so a load-more treats it as
                    // the end of the data and lowers PAGE.
                    bindList(new CommodityMSBean());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // After a network error, a load-more undoes its page increment and resets the
                // footer; any other state only stops the refresh spinner and hides the header
                // progress bar.
                if (STATE == WHAT_DID_MORE) {
                    PAGE = PAGE - 1;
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

    private void InitType() {
        // The time adapter starts with an empty bean and is filled later by AddData in
        // httpMSTimeList.
        mCommodityMSTimeAdapter = new CommodityMSTimeAdapter(new CommodityMSTimeBean(), mContext, 0);
        rv_type.setAdapter(mCommodityMSTimeAdapter);
        rv_type.setHasFixedSize(false);
        // A one-row grid laid out horizontally, so slots scroll sideways.
        rv_type.setLayoutManager(new FullyGridLayoutManager(mContext, 1, LinearLayoutManager.HORIZONTAL, false));
        mCommodityMSTimeAdapter.setOnClickListener(new CommodityMSTimeAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CommodityMSTimeBean.RowsBean item, int Position) {
                switch (v.getId()) {
                    // Only taps on rel_click react; other view ids fall through.
                    case R.id.rel_click:
                        CLASSID = item.getCORE_TIME_ID();
                        TimeZT = Integer.valueOf(item.getCORE_TIME_ZT());
                        // Choosing a slot restarts at page 1 in the load-data state, so the new
                        // slot's commodities replace the old ones.
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE = 1;
                        httpList(ROWS, PAGE);
                        // Highlights the chosen slot, then redraws every slot cell so the previous
                        // highlight clears.
                        mCommodityMSTimeAdapter.setThisPosition(Position);
                        mCommodityMSTimeAdapter.notifyDataSetChanged();
                        MyLog.i(TAG, "点击时间段:" + item.getCORE_TIME_NAME());
                        break;
                }
            }
        });
    }

    private void bindListLoad() {
        mCommodityMSAdapter = new CommodityMSAdapter(new CommodityMSBean(), mContext, 1);
        rv_list.setAdapter(mCommodityMSAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 5, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        // A single-column grid, i.e. a vertical list.
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mCommodityMSAdapter.setOnClickListener(new CommodityMSAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CommodityMSBean.RowsBean item) {
                // A MEMBER_ID of 0 is treated as no signed-in member; in that case any tap opens
                // LoginActivity instead of acting.
                if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                    switch (v.getId()) {
                        case R.id.ll_click://跳转商品详情
                            // These keys and values form the detail screen's extras; OrderType is
                            // fixed at 2 for these items.
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getCOMMODITY_URL());
                            bundle.putInt("CommodityID", item.getCOMMODITY_ID());
                            bundle.putString("CommodityName", item.getCOMMODITY_NAME());
                            bundle.putString("CommodityImg", item.getCOMMODITY_IMG());
                            bundle.putDouble("CommodityMoney", item.getCOMMODITY_MONEY_PT1());
                            bundle.putInt("OrderType", 2);
                            ActivityUtil.startActivity(mActivity, WebCommodityInfoMSActivity.class, bundle, false);
                            break;
                        case R.id.tv_ljqg://立即秒杀
                            // Builds a single-item order with quantity 1 and type 2 from the
                            // tapped commodity.
                            ConfirmBean.RowsBean bean = new ConfirmBean.RowsBean();
                            bean.setCOMMODITY_ID(item.getCOMMODITY_ID());
                            bean.setCOMMODITY_NAME(item.getCOMMODITY_NAME());
                            bean.setCOMMODITY_IMG(item.getCOMMODITY_IMG());
                            bean.setCOMMODITY_MONEY_PT1(item.getCOMMODITY_MONEY_PT1());
                            bean.setCOMMODITY_TYPE(2);
                            bean.setORDER_NUM(1);
                            // The shared static LocalUser.sConfirmBean gets a fresh list, so any
                            // earlier rows are dropped before this item is added.
                            LocalUser.sConfirmBean.setRows(new ArrayList<ConfirmBean.RowsBean>());
                            LocalUser.sConfirmBean.getRows().add(bean);
                            // No extras are passed; the item reaches ConfirmPayActivity only
                            // through LocalUser.sConfirmBean.
                            ActivityUtil.startActivity(mActivity, ConfirmPayActivity.class, null, false);
                            MyLog.i(TAG, "秒杀立即购买");
                            break;
                    }
                } else {
                    ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                }
            }
        });
    }

    private void bindList(CommodityMSBean bean) {
        switch (STATE) {
            // Load-data and refresh are handled the same way: update the adapter's time state,
            // replace the rows, and stop the header indicators.
            case WHAT_DID_LOAD_DATA:
                mCommodityMSAdapter.setTimeZT(TimeZT);
                mCommodityMSAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCommodityMSAdapter.setTimeZT(TimeZT);
                mCommodityMSAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A null or empty page on load-more means there are no more rows. PAGE is lowered,
                // e.g. 4 back to 3, so the next push asks for page 4 again.
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    mCommodityMSAdapter.setTimeZT(TimeZT);
                    mCommodityMSAdapter.UpdateData(bean);
                } else {
                    PAGE = PAGE - 1;
                }
                //数据加载完毕,恢复不加载状态
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    //底部View
    private View createFooterView() {
        // Inflated with no parent; the swipe layout attaches it through setFooterView.
        View footer = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footer.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);
        // The footer starts idle: arrow visible, spinner hidden, push-for-more text.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footer;
    }

    //头部View
    private View createHeaderView() {
        // The header is inflated the same way and starts idle, with the arrow visible and the
        // spinner hidden.
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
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

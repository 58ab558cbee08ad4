/*
 * Shows a paged list of promotional commodities fetched over HTTP, with pull-to-refresh at the top
 * and push-to-load-more at the bottom. init wires the toolbar, builds the custom header and footer
 * views, attaches both gesture listeners, sets up the adapter and then requests the first page.
 * The shared fields STATE and PAGE tell the HTTP callbacks and bindList which action started the
 * request, so they know how to feed the adapter and which indicator to reset. Row taps open either
 * order confirmation for a one-item order or a detail page when the stored member id is nonzero,
 * and the login screen otherwise.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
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
import com.alvanix.fulufangshop.modle.ConfirmBean;
import com.alvanix.fulufangshop.modle.LocalUser;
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

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_commodity_cx)
public class CommodityCXActivity extends BaseActivity {
    private String TAG = "CommodityCXActivity";

    /**
     * ROWS is the page size sent as the rows query parameter. PAGE is the 1-based page number,
     * changed by the gesture listeners, by onError and by bindList.
     */
    private int ROWS = 20;
    public int PAGE = 1;

    /**
     * These three codes are the only values STATE takes. STATE records the action behind the
     * latest request so bindList and onError know which indicator to reset.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = WHAT_DID_LOAD_DATA;

    private Context mContext;
    private Activity mActivity;
    //适配器
    private CommodityAdapter mCommodityAdapter;

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;

    private ProgressBar progressBar, footerProgressBar;
    private ImageView imageView, footerImageView;
    private TextView textView, footerTextView;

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
        // Resetting STATE here means the response to the request sent at the end of init goes down
        // the initial-load branch of bindList.
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // createHeaderView and createFooterView fill progressBar, textView, imageView and their
        // footer counterparts. The listeners and HTTP callbacks use those fields, so both views
        // must be built before any request or gesture.
        swipeRefreshLayout.setHeaderView(createHeaderView());// add headerView
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // STATE is set before the request goes out so the callback sees the refresh
                // branch. PAGE goes back to 1, so a refresh always reloads from the first page.
                STATE = WHAT_DID_REFRESH;
                // 下拉刷新,初始化数据
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                //下拉刷新中
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The arrow turns 180 degrees when releasing would start a refresh and turns back
                // when it would not.
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //上拉加载
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // PAGE is raised before the request. If that page fails or comes back empty, it is
                // lowered again. For example, from PAGE 2 a push asks for page=3&rows=20, and an
                // empty answer returns PAGE to 2.
                PAGE += 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
                //上拉加载中
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow rotates the opposite way to the header's: 0 when release would
                // load more, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
        bindListLoad();
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        //设置适配器
        mCommodityAdapter = new CommodityAdapter(new CommodityBean(), mContext, 1);
        rv_list.setAdapter(mCommodityAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, 1, 5, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mCommodityAdapter.setOnClickListener(new CommodityAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommodityBean.RowsBean bean) {
                // A member id of 0 counts as not logged in. Any tap then opens LoginActivity
                // instead of acting on the row.
                if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                    switch (view.getId()) {
                        case R.id.iv_car:
                            // Builds a one-item order from the tapped row: quantity 1, type 3, and
                            // the PT1 price.
                            ConfirmBean.RowsBean confirmBean = new ConfirmBean.RowsBean();
                            confirmBean.setCOMMODITY_ID(bean.getCOMMODITY_ID());
                            confirmBean.setCOMMODITY_NAME(bean.getCOMMODITY_NAME());
                            confirmBean.setCOMMODITY_IMG(bean.getCOMMODITY_IMG());
                            confirmBean.setCOMMODITY_MONEY_PT1(bean.getCOMMODITY_MONEY_PT1());
                            confirmBean.setCOMMODITY_TYPE(3);
                            confirmBean.setORDER_NUM(1);
                            // Replaces whatever rows the static LocalUser.sConfirmBean held with a
                            // new list holding just this item, before ConfirmPayActivity is
                            // started without extras.
                            LocalUser.sConfirmBean.setRows(new ArrayList<ConfirmBean.RowsBean>());
                            LocalUser.sConfirmBean.getRows().add(confirmBean);
                            //去确认订单
                            ActivityUtil.startActivity(mActivity, ConfirmPayActivity.class, null, false);
                            MyLog.i(TAG, "促销列表立即购买");
                            break;
                        case R.id.ll_click:
                            //商品详情
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("url", bean.getCOMMODITY_URL());
                            bundle2.putInt("CommodityID", bean.getCOMMODITY_ID());
                            bundle2.putString("CommodityName", bean.getCOMMODITY_NAME());
                            bundle2.putString("CommodityImg", bean.getCOMMODITY_IMG());
                            bundle2.putDouble("CommodityMoney", bean.getCOMMODITY_MONEY_PT1());
                            bundle2.putInt("OrderType", 3);
                            ActivityUtil.startActivity(mActivity, WebCommodityInfoMSActivity.class, bundle2, false);
                            break;
                    }
                } else {
                    // mContext holds this activity, so the cast always succeeds here.
                    ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                }
            }
        });
    }

    // 商城促销商品列表
    private void httpList(int ROWS, int PAGE) {
        // The parameters shadow the fields of the same names. The query is built by concatenation,
        // e.g. PAGE 1 and ROWS 20 give "?page=1&rows=20".
        MyLog.i(TAG, "促销商品列表=" + URL.Api_BusinessCommodityDays_CommodityList + "?page=" + PAGE + "&rows=" + ROWS);
        OkHttpHelper.getInstance()
                .get(URL.Api_BusinessCommodityDays_CommodityList + "?page=" + PAGE + "&rows=" + ROWS,
                        new SpotsCallBack<CommodityBean>(mContext, false) {
                            @Override
                            public void onSuccess(Response response, CommodityBean dataBean) {
                                // An unsuccessful result is bound as an empty CommodityBean. The
                                // state-specific indicator reset in bindList still runs, and on
                                // load-more the empty rows undo the PAGE increment.
                                if (dataBean.isSuccess())
                                    bindList(dataBean);
                                else bindList(new CommodityBean());
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                // The logging is wrapped so an exception thrown while logging
                                // cannot skip the indicator reset below.
                                try {
                                    MyLog.e(TAG, "body=" + response.toString());
                                } catch (Exception error) {
                                    error.printStackTrace();
                                }
                                if (STATE == WHAT_DID_MORE) {
                                    // Qualified with the activity because the parameter PAGE
                                    // shadows the field. It undoes the increment made in
                                    // onLoadMore.
                                    CommodityCXActivity.this.PAGE -= 1;
                                    footerImageView.setVisibility(View.VISIBLE);
                                    footerProgressBar.setVisibility(View.GONE);
                                    swipeRefreshLayout.setLoadMore(false);
                                } else {
                                    // Both the initial load and a refresh end here, so the
                                    // header's refresh state and spinner are cleared for either.
                                    swipeRefreshLayout.setRefreshing(false);
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                        });
    }

    /**
     * 绑定列表
     *
     * @param list
     */
    private void bindList(CommodityBean list) {
        // Called only from httpList's onSuccess, and it dispatches on the STATE set by whichever
        // action sent the request.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                // The initial load and a refresh both hand the page to AddData and stop the header
                // indicator. The two branches differ only in the case label.
                mCommodityAdapter.AddData(list);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCommodityAdapter.AddData(list);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A load-more page that comes back empty undoes the PAGE += 1 from onLoadMore, so
                // the next pull asks for the same page again instead of skipping past the end. A
                // failed request never reaches bindList; onError undoes PAGE in that case.
                if (list.getRows() != null && list.getRows().size() > 0) mCommodityAdapter.UpdateData(list);
                else PAGE -= 1;
                // The footer goes back to its idle look and load-more stops whether or not rows
                // arrived.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
            default:
                break;
        }
    }

    // 加入购物车接口
    public void httpCarAdd(final int COMMODITY_ID) {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("MEMBER_ID", String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()));
        maps.put("COMMODITY_ID", String.valueOf(COMMODITY_ID));
        maps.put("ORDER_NUM", "1");
        OkHttpHelper.getInstance()
                .post(URL.Api_BusinessBuyBus_Add, maps,
                        new SpotsCallBack<MessageBean>(mContext, true) {
                            @Override
                            public void onSuccess(Response response, MessageBean dataBean) {
                                if (dataBean.isSuccess()) {
                                    Toast.makeText(mContext, "已加入购物车", Toast.LENGTH_SHORT).show();
                                } else {
                                    MyLog.i(TAG, dataBean.getErrorMsg());
                                    Toast.makeText(mContext, dataBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                e.printStackTrace();
                            }
                        });
    }

    private View createFooterView() {
        // The view is inflated with no parent, since SuperSwipeRefreshLayout takes it through
        // setFooterView. The footer widgets are stored in fields for the load-more listener and
        // callbacks.
        View footer = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = footer.findViewById(R.id.footer_pb_view);
        footerImageView = footer.findViewById(R.id.footer_image_view);
        footerTextView = footer.findViewById(R.id.footer_text_view);
        // The footer starts idle: spinner hidden, down arrow shown, and the PushMore prompt.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footer;
    }

    private View createHeaderView() {
        // The view is inflated with no parent for setHeaderView. Its widgets are stored in fields,
        // and it starts idle with the arrow shown, the spinner hidden and the RefreshDown prompt.
        View header = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = header.findViewById(R.id.pb_view);
        textView = header.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = header.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return header;
    }

}

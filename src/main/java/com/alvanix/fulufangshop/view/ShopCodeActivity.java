/*
 * Shows a pageable list of shopping-code goods fetched from the server. Pulling down reloads page
 * 1, and pushing up fetches the next page. init builds the swipe layout's header and footer views,
 * attaches the gesture listeners and creates the adapter, then requests page 1. Every request goes
 * through httpList, whose callback hands the parsed bean to bindList. STATE, set by the gesture
 * that started the request, tells bindList and the error path which adapter call to use and which
 * spinner to stop. Tapping an item opens WebShopCodeActivity with that item's fields in a Bundle.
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

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.ShopCodeAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.ShopCodeBean;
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

@ContentView(R.layout.activity_shopcode)
public class ShopCodeActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    private ShopCodeAdapter mShopCodeAdapter;
    private Activity mActivity;
    private Context mContext;
    private String TAG = "ShopCodeActivity";

    /**
     * Page size sent as the rows query parameter; with 20, the second page request ends in
     * ?page=2&rows=20.
     */
    private int ROWS = 20;
    /**
     * Page number of the latest request, starting at 1. onRefresh resets it to 1 and onLoadMore
     * increments it before requesting. A failed or empty load-more steps it back, so the next push
     * asks for the same page again.
     */
    public int PAGE = 1;
    /**
     * The header widgets (progressBar, textView, imageView) and footer widgets are assigned in
     * createHeaderView and createFooterView. The listeners and callbacks below use them directly,
     * so those builders must run before any gesture or response arrives.
     */
    private ProgressBar progressBar, footerProgressBar;
    private TextView textView, footerTextView;
    private ImageView imageView, footerImageView;

    private final int WHAT_DID_LOAD_DATA = 0;//初始化
    private final int WHAT_DID_REFRESH = 1;//刷新
    private final int WHAT_DID_MORE = 2;//加载更多
    /**
     * Holds one of the three WHAT_DID_ values. bindList and onError read it when a reply arrives,
     * to pick the branch for the gesture that was last started.
     */
    public int STATE = 0;//当前状态;
    private String KEY = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        // init uses the injected views, so it runs only after super.onCreate.
        init();
    }

    public void init() {
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Marks the first fetch as an initial load, so its reply takes the WHAT_DID_LOAD_DATA
        // branch in bindList.
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // The header and footer are built before the listeners are attached, because those
        // listeners write to the widgets that the builders store in fields.
        swipeRefreshLayout.setHeaderView(createHeaderView());// add headerView
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout
                .setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // Switches the header to its loading look and restarts paging at page 1.
                        // bindList or onError hides the spinner and ends the refresh when the
                        // reply comes.
                        textView.setText(mContext.getResources().getString(
                                R.string.Refresh));
                        imageView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        STATE = WHAT_DID_REFRESH;
                        PAGE = 1;
                        httpList(ROWS, PAGE);

                    }

                    @Override
                    public void onPullEnable(boolean enable) {
                        // enable is true once releasing the pull would trigger a refresh. The
                        // arrow turns 180 degrees to signal that and turns back if the user eases
                        // off.
                        textView.setText(mContext.getResources().getString(
                                enable ? R.string.RefreshRelease : R.string.RefreshDown));
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setRotation(enable ? 180 : 0);
                    }

                    @Override
                    public void onPullDistance(int distance) {
                    }

                });

        swipeRefreshLayout
                .setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {

                    @Override
                    public void onPushEnable(boolean enable) {
                        // Mirrors the header: the footer arrow sits at 180 degrees while pushing
                        // and turns to 0 once releasing would load more.
                        footerTextView.setText(mContext.getResources().getString(
                                enable ? R.string.PushRelease : R.string.PushUp));
                        footerImageView.setVisibility(View.VISIBLE);
                        footerImageView.setRotation(enable ? 0 : 180);
                    }

                    @Override
                    public void onPushDistance(int distance) {
                    }

                    @Override
                    public void onLoadMore() {
                        footerTextView.setText(mContext.getResources().getString(
                                R.string.LoadMore));
                        footerImageView.setVisibility(View.GONE);
                        footerProgressBar.setVisibility(View.VISIBLE);

                        // PAGE is bumped before the call, so httpList asks for the next page, for
                        // example page 2 after the first screen. bindList or onError undoes the
                        // bump if nothing usable comes back.
                        PAGE++;
                        STATE = WHAT_DID_MORE;
                        httpList(ROWS, PAGE);
                    }

                });

        // The adapter must exist before the first request, because bindList calls into it from the
        // response callback.
        bindListLoad();
        httpList(ROWS, PAGE);
    }


    private void bindListLoad() {
        // Starts the adapter with an empty bean; rows arrive later through AddData or UpdateData.
        mShopCodeAdapter = new ShopCodeAdapter(new ShopCodeBean(), mContext, WHAT_DID_LOAD_DATA);
        rv_list.setAdapter(mShopCodeAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(
                mContext, 0, 10, getResources().getColor(R.color.white)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mShopCodeAdapter.setOnClickListener(new ShopCodeAdapter.OnClickListener() {
            @Override
            public void onClick(View view, ShopCodeBean.RowsBean mData) {
                switch (view.getId()) {
                    // Only taps on the ll_click view open the detail page; any other view id does
                    // nothing.
                    case R.id.ll_click:
                        // These key strings decide which extras WebShopCodeActivity receives, and
                        // OrderType is always 1 from this screen. Renaming a key here changes what
                        // the target gets.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", mData.getCOMMODITY_URL());
                        bundle.putInt("CommodityID", mData.getCOMMODITY_ID());
                        bundle.putString("CommodityName", mData.getCOMMODITY_NAME());
                        bundle.putString("CommodityImg", mData.getCOMMODITY_IMG());
                        bundle.putDouble("CommodityMoney", mData.getCOMMODITY_MONEY_PT1());
                        bundle.putString("ServerCode", mData.getCOMMODITY_SHOP_CODE());
                        bundle.putInt("OrderType", 1);
                        ActivityUtil.startActivity(mActivity, WebShopCodeActivity.class, bundle, false);
                        break;
                }
            }
        });
    }


    private void httpList(int rows, int page) {
        // The URL is the list endpoint plus page and rows query parameters; page 3 with 20 rows
        // ends in ?page=3&rows=20.
        MyLog.i(TAG, "获取购物码商品=" + URL.Api_BusinessCommodity_CommodityShopList
                + "?page=" + page + "&rows=" + rows);
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodity_CommodityShopList
                        + "?page=" + page + "&rows=" + rows,
                new SpotsCallBack<ShopCodeBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, ShopCodeBean msg) {
                        // A reply whose isSuccess is false is handled as an empty bean. bindList
                        // still runs, so the spinners still stop.
                        if (msg.isSuccess()) {
                            bindList(msg);
                        } else {
                            bindList(new ShopCodeBean());
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // Logging is wrapped so that an exception from response.toString() cannot
                        // skip the UI reset that follows.
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // After a failed load-more, PAGE drops back by one so the next push
                        // retries the same page, and the footer returns to its idle look. Any
                        // other failure just ends the pull-down refresh.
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

    private void bindList(ShopCodeBean msg) {
        // Initial load and refresh are handled the same way: the whole reply goes to AddData and
        // the header spinner stops.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mShopCodeAdapter.AddData(msg);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mShopCodeAdapter.AddData(msg);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // Rows are passed to UpdateData only when the page has some. A null or empty row
                // list steps PAGE back, for example from 4 to 3, so the next push requests page 4
                // again.
                if (msg.getRows() != null && msg.getRows().size() > 0) {
                    mShopCodeAdapter.UpdateData(msg);
                } else {
                    PAGE--;
                }
                // The footer is reset in both cases so the push gesture can be used again.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }


    private View createFooterView() {
        // Inflates the footer without a parent; the swipe layout adds it through setFooterView.
        // Its widgets are kept in fields and start idle, with the spinner hidden and the arrow
        // shown.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext())
                .inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView
                .findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView
                .findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView
                .findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(
                R.string.PushMore));
        return footerView;
    }

    private View createHeaderView() {
        // Builds the header the same way, starting with the pull-down prompt and the spinner
        // hidden.
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext())
                .inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headView.findViewById(R.id.pb_view);
        textView = (TextView) headView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headView;
    }
}

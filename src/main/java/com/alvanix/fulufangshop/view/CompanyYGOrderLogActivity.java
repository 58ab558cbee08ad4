/*
 * Shows a paged list of log entries fetched for the logged-in company's code, with pull-to-refresh
 * and push-to-load-more, and opens a detail screen carrying a tapped row's ORDER_CODE. httpList
 * builds a GET query from the company code, page number and page size; its callback passes the
 * parsed bean to bindList or, on failure, resets the header or footer spinner. The refresh
 * listener sets STATE to refresh and PAGE to 1, and the load-more listener increments PAGE and
 * sets STATE to load-more. The callbacks read both fields when the response arrives, so they must
 * be set before each request. init creates the header, footer and adapter before the first request
 * because the callbacks use them.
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
import com.alvanix.fulufangshop.adapter.CompanyYGOrderLogAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyYGOrderLogBean;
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

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_company_ygorder_log)
public class CompanyYGOrderLogActivity extends BaseActivity {
    private String TAG = "CompanyYGOrderLogActivity";
    private Context mContext;
    private Activity mActivity;
    /**
     * Receives every response, through AddData on initial load or refresh and through UpdateData
     * on load-more.
     */
    private CompanyYGOrderLogAdapter mCompanyYGOrderLogAdapter;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;

    /**
     * Page size sent as the rows parameter of every request.
     */
    private int ROWS = 20;
    /**
     * One-based page last requested; refresh resets it to 1, load-more increments it, and a failed
     * or empty load-more decrements it again.
     */
    public int PAGE = 1;

    //    列表刷新状态
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Kind of the request in flight, assigned before httpList and read only in the callbacks.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    /*    下拉刷新控*/
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Header widgets, assigned in createHeaderView and used by the refresh listener and both
     * callbacks.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    /**
     * Footer widgets, assigned in createFooterView and used by the load-more listener and both
     * callbacks.
     */
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;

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
        // The first response therefore takes the AddData branch and stops the header spinner.
        STATE = WHAT_DID_LOAD_DATA;
        // Opaque grey in ARGB form, behind the pull header and the push footer.
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // Built before any request because bindList and the error callback touch their progress
        // bars.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the header spinner while page 1 reloads; bindList or the error callback
                // hides it again.
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable turns true once releasing the pull would refresh, and the arrow then
                // turns 180 degrees.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {
            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // Example: after page 1, PAGE becomes 2 and page=2&rows=20 is requested; an empty
                // or failed reply returns PAGE to 1, so the next push asks for page 2 again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                // Rotation is the reverse of the header's: 180 while the push is too short, 0 once
                // release would load more.
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        // The adapter must exist before the first httpList, since bindList hands results to it.
        bindListLoad();
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        // The adapter starts from a new, empty bean until the first response is bound.
        mCompanyYGOrderLogAdapter = new CompanyYGOrderLogAdapter(new CompanyYGOrderLogBean(), mContext, 1);
        rv_list.setAdapter(mCompanyYGOrderLogAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, 0, 5, this.getResources().getColor(R.color.line_c)));
        // Stops the list from dispatching nested scrolls to its parent layout.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mCompanyYGOrderLogAdapter.setOnClickListener(new CompanyYGOrderLogAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CompanyYGOrderLogBean.RowsBean dataItem) {
                // Any tap on a row opens the detail activity with that row's ORDER_CODE under the
                // key ORDER_CODE.
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_CODE", dataItem.getORDER_CODE());
                ActivityUtil.startActivity(mActivity, CompanyYGOrderLogInfoActivity.class, bundle, false);
            }
        });
    }

    private void httpList(int pROWS, int pPAGE) {
        MyLog.i(TAG, "提现记录=" + URL.Api_BusinessCommodityOrderLog_AppList + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                + "&page=" + pPAGE + "&rows=" + pROWS);
        // Example: on page 3 the query ends in company_code=…&page=3&rows=20; no other filter is
        // sent.
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodityOrderLog_AppList + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                + "&page=" + pPAGE + "&rows=" + pROWS, new SpotsCallBack<CompanyYGOrderLogBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyYGOrderLogBean t) {
                // An unsuccessful result is bound as an empty bean, so the spinners still stop and
                // a load-more still steps PAGE back.
                if (t.isSuccess()) {
                    bindList(t);
                } else {
                    bindList(new CompanyYGOrderLogBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Failures are logged, the header and footer spinners stop, and load-more steps
                // PAGE back.
                switch (STATE) {
                    // Only a failed load-more steps PAGE back: a failed request for page 4 leaves
                    // PAGE at 3, so the next push asks for page 4 again.
                    case WHAT_DID_MORE:
                        PAGE--;
                        footerImageView.setVisibility(View.VISIBLE);
                        footerProgressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setLoadMore(false);
                        break;
                    // Initial-load and refresh failures only stop the header spinner; PAGE stays
                    // at 1.
                    default:
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        break;
                }
                // Runs after the reset, so an exception while logging cannot leave a spinner
                // running.
                try {
                    String body = response.toString();
                    MyLog.e(TAG, "body=" + body);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Applies a response by STATE: initial load and refresh go to AddData and stop the header
     * spinner, while load-more calls UpdateData only when rows came back and then resets the
     * footer.
     */
    private void bindList(CompanyYGOrderLogBean pListBean) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mCompanyYGOrderLogAdapter.AddData(pListBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCompanyYGOrderLogAdapter.AddData(pListBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // The null check covers a bean whose rows were never set, such as the empty bean
                // built when isSuccess is false.
                if (pListBean.getRows() != null && pListBean.getRows().size() > 0) {
                    mCompanyYGOrderLogAdapter.UpdateData(pListBean);
                } else {
                    // No new rows, so PAGE goes back and the next push requests the same page
                    // number again.
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;

        }
    }

    private android.view.View createFooterView() {
        // Inflated without a parent, so the layout attributes on the XML root are not applied at
        // this point.
        View footer = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footer.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);
        // Resting footer state: arrow shown, spinner hidden, until onPushEnable or onLoadMore
        // changes it.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footer;
    }

    private android.view.View createHeaderView() {
        View header = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) header.findViewById(R.id.pb_view);
        textView = (TextView) header.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) header.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        // Resting header state keeps the spinner hidden until onRefresh shows it.
        progressBar.setVisibility(View.GONE);
        return header;
    }
}

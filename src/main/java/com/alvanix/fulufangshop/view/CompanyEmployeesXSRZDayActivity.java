/*
 * Shows a paged list of the company's sales-log entries for the current day, fetched from the
 * server and drawn by CompanyYGXSRZAdapter in a one-column RecyclerView inside a
 * SuperSwipeRefreshLayout. onCreate calls init, which builds the header and footer views, wires
 * pull-to-refresh and push-to-load-more, binds the adapter and sends the first request. Each
 * gesture sets the shared STATE and PAGE fields before calling httpList. When the response
 * arrives, bindList or onError reads STATE to decide whether rows go to the adapter and which
 * spinner to stop. PAGE is stepped back when a further page comes back empty or fails, so the next
 * push asks for the same page again.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyYGXSRZAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyYGXSRZBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_company_employees_xsrz_day)
public class CompanyEmployeesXSRZDayActivity extends BaseActivity {

    /**
     * Log tag used for the request URL and for error bodies.
     */
    private String TAG = "CompanyEmployeesXSRZDayActivity";
    private Activity mActivity;
    private Context mContext;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Header widgets are assigned by createHeaderView, so they stay null until init has called
     * setHeaderView(createHeaderView()); the pull-listener callbacks depend on them.
     */
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;
    /**
     * Footer widgets are assigned by createFooterView and later changed by the push listener,
     * bindList and onError.
     */
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    private CompanyYGXSRZAdapter mCompanyYGXSRZAdapter;

    //列表参数
    private int ROWS = 20;
    /**
     * Number of the last requested page, starting at 1. Refresh resets it to 1, load-more raises
     * it, and it is lowered again when that page yields nothing or fails.
     */
    public int PAGE = 1;
    //列表参数

    //常量
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Kind of request in flight, one of the three WHAT_DID_ values. It is set before each httpList
     * call and read when the response arrives, not when the request is sent.
     */
    public int STATE = 0;
    //常量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        mContext = this;
        mActivity = this;
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // The header must be created before any pull callback runs, since createHeaderView is what
        // assigns progressBar, imageView and textView.
        swipeRefreshLayout.setHeaderView(createHeaderView());//add headerView
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout
                .setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Releasing the pull reloads from the first page: the header swaps its
                        // arrow for the spinner and PAGE goes back to 1.
                        textView.setText(mContext.getResources().getString(R.string.Refresh));
                        imageView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);

                        STATE = WHAT_DID_REFRESH;
                        PAGE = 1;
                        httpList(ROWS, PAGE);
                    }

                    @Override
                    public void onPullDistance(int distance) {

                    }

                    @Override
                    public void onPullEnable(boolean enable) {
                        // The arrow turns 180 degrees once the pull is far enough to trigger a
                        // refresh, and returns to 0 below that point.
                        textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setRotation(enable ? 180 : 0);
                    }
                });
        swipeRefreshLayout
                .setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
                    @Override
                    public void onLoadMore() {

                        footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                        footerImageView.setVisibility(View.GONE);
                        footerProgressBar.setVisibility(View.VISIBLE);

                        // PAGE is raised before the request. For example, with pages 1 and 2
                        // shown, PAGE goes from 2 to 3 and page 3 is requested; bindList or
                        // onError undo the step if page 3 brings nothing.
                        PAGE++;
                        STATE = WHAT_DID_MORE;
                        httpList(ROWS, PAGE);
                    }

                    @Override
                    public void onPushDistance(int distance) {

                    }

                    @Override
                    public void onPushEnable(boolean enable) {
                        // The footer arrow uses the opposite rotation to the header: 0 when
                        // releasing will load more, 180 otherwise.
                        footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                        footerImageView.setVisibility(View.VISIBLE);
                        footerImageView.setRotation(enable ? 0 : 180);
                    }
                });

        // The adapter must exist before the first httpList, because the response callbacks call
        // into it.
        bindListLoad();

        //初始化 加载数据
        httpList(ROWS, PAGE);

    }


    private void bindListLoad() {
        // Starts from an empty bean, so the list shows nothing until the first response arrives.
        mCompanyYGXSRZAdapter = new CompanyYGXSRZAdapter(new CompanyYGXSRZBean(), mContext, 1);
        recycler_view.setAdapter(mCompanyYGXSRZAdapter);
        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 5, getResources().getColor(R.color.line_c)));
        recycler_view.setNestedScrollingEnabled(false);
        // A grid manager with one column, so the rows stack as a single list.
        recycler_view.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
    }


    /**
     * The parameters shadow the ROWS and PAGE fields, so inside this method and its callback those
     * names mean the values being sent; the field has to be reached as
     * CompanyEmployeesXSRZDayActivity.this.PAGE.
     */
    private void httpList(final int ROWS, final int PAGE) {
        MyLog.i(TAG, "获取当日销售日志=" + URL.Api_SalesLog_ToDayAppList + "?rows=" + ROWS + "&page=" + PAGE + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE());

        // Example: with ROWS 20 and PAGE 2, this sends ?rows=20&page=2&company_code=<code>. The
        // code comes from LocalUser.sCompanyLoginBean, which must be set, or building the string
        // throws before any request is made.
        OkHttpHelper.getInstance().get(URL.Api_SalesLog_ToDayAppList + "?rows=" + ROWS + "&page=" + PAGE + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE(), new SpotsCallBack<CompanyYGXSRZBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyYGXSRZBean companyYGXSRZBean) {
                // An unsuccessful reply is still bound, as an empty bean, so bindList runs and
                // resets the refresh or footer spinner.
                if (companyYGXSRZBean.isSuccess()) {
                    bindList(companyYGXSRZBean);
                } else {
                    bindList(new CompanyYGXSRZBean());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // onError may receive a null response; the try keeps logging from crashing, and
                // the spinners are reset below.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception s) {
                    s.printStackTrace();
                }
                // A failed load-more undoes its PAGE++ so the same page is asked for on the next
                // push; any other failure only stops the header spinner.
                if (STATE == WHAT_DID_MORE) {
                    // Qualified with the activity because the PAGE parameter hides the field here.
                    CompanyEmployeesXSRZDayActivity.this.PAGE--;
                    footerImageView.setVisibility(View.GONE);
                    footerProgressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setLoadMore(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void bindList(CompanyYGXSRZBean companyYGXSRZBean) {

        // WHAT_DID_LOAD_DATA and WHAT_DID_REFRESH are handled the same way: rows go to AddData and
        // the header spinner stops. Only WHAT_DID_MORE uses UpdateData.
        switch (STATE) {

            case WHAT_DID_LOAD_DATA:
                mCompanyYGXSRZAdapter.AddData(companyYGXSRZBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;

            case WHAT_DID_REFRESH:
                mCompanyYGXSRZAdapter.AddData(companyYGXSRZBean);

                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A missing or empty rows list rolls back the load-more step. For example, PAGE 3
                // with no rows drops back to 2, so the next push requests page 3 again.
                if (companyYGXSRZBean.getRows() == null || companyYGXSRZBean.getRows().size() <= 0) {
                    PAGE--;
                } else {
                    mCompanyYGXSRZAdapter.UpdateData(companyYGXSRZBean);
                }

                // The footer spinner and arrow are hidden in both branches, and setLoadMore(false)
                // ends the push gesture.
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    private View createFooterView() {
        // Inflated with no parent and handed to setFooterView by init. It starts with the down
        // arrow and the PushMore text showing and its spinner hidden.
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

    private View createHeaderView() {
        // The header starts with the down arrow and the RefreshDown text showing and its spinner
        // hidden; onPullEnable and onRefresh change these later.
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

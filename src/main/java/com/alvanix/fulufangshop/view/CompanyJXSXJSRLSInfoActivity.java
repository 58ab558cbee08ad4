/*
 * Shows the cash income detail rows for one date value handed over by the history list, as a paged
 * list with pull-to-refresh and push-to-load-more. onCreate reads the money_log_date_all extra and
 * calls init, which wires the toolbar, builds the header and footer, sets the adapter and asks for
 * page one. As on the list screen, each trigger sets STATE and PAGE before calling httpList. The
 * reply handlers read STATE to reset the matching indicators and to step PAGE back when a
 * load-more fails or comes back empty.
 */
package com.alvanix.fulufangshop.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyJXSXJSRLSInfoAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyJXSXJSRLSInfoBean;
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

/**
 * 现金收入历史详情
 */
@ContentView(value = R.layout.activity_company_jxs_xjsrls_info)
public class CompanyJXSXJSRLSInfoActivity extends BaseActivity {

    private String TAG = "CompanyJXSXJSRLSInfoActivity";
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;//刷新
    private Context mContext;

    private Activity mActivity;

    private ProjectApplication app;
    /**
     * Date value from the starting intent, sent unchanged as money_log_date_all on every request.
     * A missing key leaves it null, which string concatenation in httpList writes as the text
     * null.
     */
    private String money_log_date_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is caught and shown as a toast, including getString throwing
        // because getExtras returned null. The steps after the failing one are then skipped.
        try {
            // mContext is assigned first so the toast in the catch block has a context even if a
            // later line throws.
            mContext = this;
            mActivity = this;
            AppManager.getInstance().addActivity(this);
            app = (ProjectApplication) mActivity.getApplication();
            Bundle bundle = getIntent().getExtras();
            money_log_date_all = bundle.getString("money_log_date_all");
            init();
        } catch (Exception e) {
            Toast.makeText(mContext, "系统错误请重新登录", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs once from onCreate with STATE at WHAT_DID_LOAD_DATA and PAGE at 1. setRefresh must come
     * before the first reply, because it creates the header and footer views whose indicator
     * fields bindList and onError change. bindListLoad must come before httpList, because every
     * reply goes to the adapter.
     */
    public void init() {
        mToolBar.setLeftImageOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        STATE = WHAT_DID_LOAD_DATA;
        setRefresh();
        setLoadMore();

        bindListLoad();
        httpList(ROWS, PAGE);
    }

    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;
    private CompanyJXSXJSRLSInfoAdapter mCompanyJXSXJSRLSInfoAdapter;

    private void bindListLoad() {
        // Rows are shown in one column and, unlike on the list screen, carry no click listener.
        mCompanyJXSXJSRLSInfoAdapter = new CompanyJXSXJSRLSInfoAdapter(new CompanyJXSXJSRLSInfoBean(), mContext, 1);
        rv_list.setAdapter(mCompanyJXSXJSRLSInfoAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
    }


    /**
     * Builds the GET address by concatenation in the order page, rows, money_log_date_all,
     * company_code, then logs it and requests the same text. A reply the server marks unsuccessful
     * is bound as a newly constructed bean, so the indicators for the current STATE are still
     * reset.
     */
    private void httpList(int rows, int page) {
        MyLog.i(TAG, "现金收入历史详情=" + URL.Api_CoreMoneyLog_MoneyLogListHistory_Details_J + "?page=" + page + "&rows=" + rows + "&money_log_date_all=" + money_log_date_all + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        OkHttpHelper.getInstance().get(URL.Api_CoreMoneyLog_MoneyLogListHistory_Details_J + "?page=" + page + "&rows=" + rows + "&money_log_date_all=" + money_log_date_all + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE(), new SpotsCallBack<CompanyJXSXJSRLSInfoBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyJXSXJSRLSInfoBean details) {
                if (details.isSuccess()) {
                    bindList(details);
                } else {
                    bindList(new CompanyJXSXJSRLSInfoBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A failed reply is logged, the loading indicators are cleared and a raised
                // PAGE is lowered again.
                if (STATE == WHAT_DID_MORE) {
                    PAGE--;
                    footerImageView.setVisibility(View.VISIBLE);
                    footerProgressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setLoadMore(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
                try {
                    String body = response.toString();
                    MyLog.e(TAG, "body=" + body);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Applies a reply by the STATE current when it arrives. First load and refresh both go to
     * AddData and hide the header progress; a load-more goes to UpdateData only when it has rows.
     */
    private void bindList(CompanyJXSXJSRLSInfoBean details) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mCompanyJXSXJSRLSInfoAdapter.AddData(details);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCompanyJXSXJSRLSInfoAdapter.AddData(details);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                if (details.getRows() != null && details.getRows().size() > 0) {
                    mCompanyJXSXJSRLSInfoAdapter.UpdateData(details);
                } else {
                    // No rows on a load-more undoes onLoadMore's PAGE++. Going from page 2 to 3
                    // and getting nothing puts PAGE back at 2, so the next push asks for page 3
                    // again.
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }

    }

    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    private int ROWS = 20;
    /**
     * Public and shared between the gesture listeners and the reply callbacks. A reply reads STATE
     * as it is when the reply arrives, not as it was when the request went out.
     */
    public int STATE = 0;
    public int PAGE = 1;


    /**
     * 下拉
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;

    /**
     * Installs the header and footer on opaque grey backgrounds and handles pulls. A refresh
     * restarts from page 1 for the same money_log_date_all, since this screen has no other filter
     * to clear.
     */
    public void setRefresh() {
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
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
                // The text and arrow show whether letting go will refresh: the arrow turns to 180
                // degrees once it will, and back to 0 otherwise.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });
    }

    /**
     * 上拉加载
     */
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private ImageView footerImageView;

    /**
     * Raises PAGE before asking for the next page. bindList and onError lower it again when that
     * page is empty or fails.
     */
    public void setLoadMore() {
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {

            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                PAGE++;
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
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
    }

    @SuppressLint("InflateParams")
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

    @SuppressLint("InflateParams")
    private View createHeaderView() {
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));//默认是下拉刷新
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE); //把下拉刷新的进度条隐藏
        return headerView;
    }


}

/*
 * Shows a paged list of cash-income detail rows for one value passed in the launching Intent under
 * "money_log_date_all", fetched for the logged-in company. onCreate reads that extra and calls
 * init. init builds the pull-to-refresh header and push-to-load-more footer, binds an adapter
 * holding an empty bean, and sends the first request. Every response, whether success, failure
 * flag or error, ends in bindList, which reads the shared STATE and PAGE fields to decide how the
 * adapter receives the data and which indicators to reset. The header and footer child views are
 * kept in fields, and the listeners and bindList rely on them.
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
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyCaiWuXJSRLSInfoAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyCaiWuXJSRLSInfoBean;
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
@ContentView(R.layout.activity_company_caiwu_xjsrls_info)
public class CompanyCaiWuXJSRLSInfoActivity extends BaseActivity {
    /**
     * Log tag passed to MyLog when the request URL and error bodies are logged.
     */
    private String TAG = "CompanyCaiWuXJSRLSInfoActivity";
    private Context mContext;
    private Activity mActivity;

    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    /**
     * Page size, sent as the rows query parameter on every request.
     */
    private int ROWS = 20;
    /**
     * Current page number, starting at 1. Load-more increments it before requesting; if that page
     * comes back empty, bindList decrements it so the next push asks for the same page again. For
     * example, 3 becomes 4 on push, then returns to 3 on an empty reply.
     */
    public int PAGE = 1;
    /**
     * Taken from the Intent extras in onCreate and forwarded unchanged as the money_log_date_all
     * query parameter on each request.
     */
    private String money_log_date_all;
    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;
    private CompanyCaiWuXJSRLSInfoAdapter mCompanyCaiWuXJSRLSInfoAdapter;

    /**
     * These three codes are the values STATE takes. STATE records which kind of request is in
     * flight, so bindList knows how to apply its result.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = WHAT_DID_LOAD_DATA;

    private ProjectApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the Intent has no extras, bundle is null and getString throws. The catch then only
        // shows a toast and init never runs, so no list or listeners are set up.
        try {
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

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;//标题栏

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Relies on the injected mToolBar, swipeRefreshLayout and rv_list fields already being set
     * when onCreate calls it.
     */
    public void init() {
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reset so the first response goes through the initial-load branch of bindList.
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);//0xAARRGGBB
        // Creating the header and footer here also assigns textView, imageView, progressBar and
        // their footer counterparts. The listeners below and bindList dereference those fields.
        swipeRefreshLayout.setHeaderView(createHeaderView());//add headerView
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);//0xAARRGGBB
        swipeRefreshLayout.setFooterView(createFooterView());//add footerView
        swipeRefreshLayout.setTargetScrollWithLayout(true);//if this is true the footview/headview will be added in ListView/RecyclerView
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
                // enable is true once the pull is far enough that releasing triggers a refresh.
                // The arrow then flips 180 degrees and the text switches to the release prompt.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // Incremented before the request is sent. bindList rolls it back if the returned
                // page has no rows.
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
                // The footer arrow uses the opposite rotation to the header: 0 when release will
                // load more, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        // The adapter must exist before the first request, because bindList calls it from the
        // response callback.
        bindListLoad();
        // Initial request uses PAGE as it stands, which is 1 on a fresh activity.
        httpList(ROWS, PAGE);
    }


    private void bindListLoad() {
        // The adapter starts from an empty bean, so the list shows nothing until the first
        // response arrives.
        CompanyCaiWuXJSRLSInfoBean CompanyCaiWuXJSRLSInfoBean = new CompanyCaiWuXJSRLSInfoBean();
        mCompanyCaiWuXJSRLSInfoAdapter = new CompanyCaiWuXJSRLSInfoAdapter(CompanyCaiWuXJSRLSInfoBean, mContext, 1);
        rv_list.setAdapter(mCompanyCaiWuXJSRLSInfoAdapter);
        // Adds a 10-thick divider between rows in the line_c colour.
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.line_c)));
        // Nested scrolling is turned off, and a one-column FullyGridLayoutManager lays the rows
        // out vertically.
        rv_list.setNestedScrollingEnabled(false);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 1);//竖
        rv_list.setLayoutManager(layoutManager);
    }


    /**
     * Builds the GET URL by string concatenation. For example, page 2 with rows 20 gives
     * ?page=2&rows=20&money_log_date_all=…&company_code=…. LocalUser.sCompanyLoginBean must be
     * non-null, since getCOMPANY_CODE is called on it.
     */
    private void httpList(int rows, int page) {
        MyLog.i(TAG, "现金收入历史详情=" + URL.Api_CoreMoneyLog_MoneyLogListHistory_Details + "?page=" + page + "&rows=" + rows + "&money_log_date_all=" + money_log_date_all + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        OkHttpHelper.getInstance()
                .get(URL.Api_CoreMoneyLog_MoneyLogListHistory_Details + "?page=" + page + "&rows=" + rows + "&money_log_date_all=" + money_log_date_all + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE(),
                        new SpotsCallBack<CompanyCaiWuXJSRLSInfoBean>(mContext, false) {
                            @Override
                            public void onSuccess(Response response, CompanyCaiWuXJSRLSInfoBean rspBean) {
                                // When the server flag is false, an empty bean is still bound.
                                // This way the refresh or load-more indicators are reset instead
                                // of spinning forever.
                                if (rspBean.isSuccess()) {
                                    bindList(rspBean);
                                } else {
                                    bindList(new CompanyCaiWuXJSRLSInfoBean());//实现无数据也设置空的list， 这样就能避免刷新或者加载请求最后返回空值异常。
                                }
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                // Logging is wrapped in its own try, so a failure while building
                                // the message cannot stop the bindList call below.
                                try {
                                    MyLog.e(TAG, "body=" + response.toString());
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                bindList(new CompanyCaiWuXJSRLSInfoBean());
                            }
                        });
    }


    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;

    private TextView textView, footerTextView;
    private ImageView imageView, footerImageView;
    private ProgressBar progressBar, footerProgressBar;


    /**
     * Applies a response according to STATE. Initial load and refresh hand the bean to AddData and
     * close the header spinner. Load-more hands it to UpdateData only when it has rows, otherwise
     * it undoes the PAGE increment, and then closes the footer spinner.
     */
    private void bindList(CompanyCaiWuXJSRLSInfoBean entityBean) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mCompanyCaiWuXJSRLSInfoAdapter.AddData(entityBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCompanyCaiWuXJSRLSInfoAdapter.AddData(entityBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A null or empty rows list means there is no further page, so nothing is handed
                // to the adapter.
                if (entityBean.getRows() != null && entityBean.getRows().size() > 0) {//仅当有数据时，才添加
                    mCompanyCaiWuXJSRLSInfoAdapter.UpdateData(entityBean);
                } else {
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Ends the layout's load-more state so the next push can trigger onLoadMore again.
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    private View createFooterView() {
        // Inflated with a null parent, because SuperSwipeRefreshLayout attaches it through
        // setFooterView. The footer starts with the spinner hidden and the arrow shown.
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
        // Header starts in its idle state: arrow visible, spinner hidden, pull-down prompt text.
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

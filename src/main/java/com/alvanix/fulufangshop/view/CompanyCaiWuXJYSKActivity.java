/*
 * Shows a paged list of cash payments already received by the logged-in company, where each row
 * can start a phone call to its member. onCreate registers the activity and calls init. init
 * builds the pull-to-refresh header and push-to-load-more footer, binds an adapter with an empty
 * bean plus a click listener, and sends the first request. Every response, whether success,
 * failure flag or error, ends in bindList. bindList uses the shared STATE and PAGE fields to
 * choose between AddData and UpdateData and to reset the indicators. The header and footer child
 * views are stored in fields that the listeners and bindList depend on.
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
import com.alvanix.fulufangshop.adapter.CompanyCaiWuXJYSKAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyCaiWuXJYSKBean;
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
 * 财务现金已收款
 */
@ContentView(R.layout.activity_company_caiwu_xjysk)
public class CompanyCaiWuXJYSKActivity extends BaseActivity {
    /**
     * Log tag used for the request URL and error-body logging.
     */
    private String TAG = "CompanyCaiWuXJYSKActivity";
    private Context mContext;
    private Activity mActivity;

    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    /**
     * Page size, sent as the rows query parameter.
     */
    private int ROWS = 20;
    /**
     * Current page number, starting at 1. Load-more increments it before the request, and bindList
     * decrements it when that page returns no rows. For example, 2 becomes 3 on push, then returns
     * to 2 on an empty reply, so the same page is retried next time.
     */
    public int PAGE = 1;
    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;
    private CompanyCaiWuXJYSKAdapter mCompanyCaiWuXJYSKAdapter;

    /**
     * These three codes are the values of STATE, which tells bindList what kind of request
     * produced the response it is handling.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = WHAT_DID_LOAD_DATA;

    private ProjectApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;

        AppManager.getInstance().addActivity(this);
        app = (ProjectApplication) mActivity.getApplication();
        init();
    }

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;//标题栏

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Depends on the injected mToolBar, swipeRefreshLayout and rv_list fields being set before
     * onCreate calls it.
     */
    public void init() {
        mContext = this;
        mActivity = this;

        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reset so the first response is handled by the initial-load branch.
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);//0xAARRGGBB
        // Creating the header and footer assigns the textView, imageView, progressBar and footer
        // fields. The listeners below and bindList use them, so this must happen before any
        // callback fires.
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
                // enable is true once releasing would trigger a refresh. The arrow then turns 180
                // degrees and the text switches to the release prompt.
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
                // Incremented before the request is sent. bindList undoes this when the page comes
                // back empty.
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
                // The footer arrow rotates the opposite way to the header arrow: 0 when release
                // will load more, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        // Creates the adapter before the first request, since bindList calls it from the response
        // callback.
        bindListLoad();
        httpList(ROWS, PAGE);
    }


    private void bindListLoad() {
        CompanyCaiWuXJYSKBean mCompanyCaiWuXJYSKBean = new CompanyCaiWuXJYSKBean();
        // The adapter starts with an empty bean, so the list is blank until data arrives.
        mCompanyCaiWuXJYSKAdapter = new CompanyCaiWuXJYSKAdapter(mCompanyCaiWuXJYSKBean, mContext, 1);
        rv_list.setAdapter(mCompanyCaiWuXJYSKAdapter);
        // Adds a 10-thick divider in the line_c colour between rows.
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.line_c)));
        // Nested scrolling is off, and a one-column FullyGridLayoutManager stacks the rows
        // vertically.
        rv_list.setNestedScrollingEnabled(false);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 1);//竖
        rv_list.setLayoutManager(layoutManager);

        // Row clicks arrive with the tapped view and its row item. Only the iv_tel view is
        // handled; it passes the row's MEMBER_TEL to LocalUser.callPhone. Clicks on any other view
        // id do nothing.
        mCompanyCaiWuXJYSKAdapter.setOnClickListener(new CompanyCaiWuXJYSKAdapter.OnClickListener() {

            @Override
            public void onClick(View view, CompanyCaiWuXJYSKBean.RowsBean item) {
                switch (view.getId()) {
                    case R.id.iv_tel:
                        LocalUser.callPhone(mContext, item.getMEMBER_TEL());
                        break;
                }
            }
        });

    }


    /**
     * Builds the GET URL by concatenation with company_code first. For example, page 1 and rows 20
     * give ?company_code=…&page=1&rows=20. LocalUser.sCompanyLoginBean must be non-null, because
     * getCOMPANY_CODE is called on it.
     */
    private void httpList(int rows, int page) {
        MyLog.i(TAG, "财务现金已收款=" + URL.Api_CoreMoneyLog_MoneyLogListAlready + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE() + "&page=" + page + "&rows=" + rows);
        OkHttpHelper.getInstance()
                .get(URL.Api_CoreMoneyLog_MoneyLogListAlready + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE() + "&page=" + page + "&rows=" + rows,
                        new SpotsCallBack<CompanyCaiWuXJYSKBean>(mContext, false) {
                            @Override
                            public void onSuccess(Response response, CompanyCaiWuXJYSKBean rspBean) {
                                // A false success flag still leads to bindList with an empty bean,
                                // so the spinner of whichever request was in flight is closed.
                                if (rspBean.isSuccess()) {
                                    bindList(rspBean);
                                } else {
                                    bindList(new CompanyCaiWuXJYSKBean());//实现无数据也设置空的list， 这样就能避免刷新或者加载请求最后返回空值异常。
                                }
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                // The log call has its own try, so an exception while building the
                                // message cannot skip the bindList call that resets the
                                // indicators.
                                try {
                                    MyLog.e(TAG, "body=" + response.toString());
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                bindList(new CompanyCaiWuXJYSKBean());
                            }
                        });
    }


    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;

    private TextView textView, footerTextView;
    private ImageView imageView, footerImageView;
    private ProgressBar progressBar, footerProgressBar;


    /**
     * Routes a response by STATE. Initial load and refresh pass the bean to AddData and hide the
     * header spinner. Load-more passes it to UpdateData only when it has rows, otherwise it rolls
     * PAGE back, and then hides the footer spinner.
     */
    private void bindList(CompanyCaiWuXJYSKBean entityBean) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mCompanyCaiWuXJYSKAdapter.AddData(entityBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCompanyCaiWuXJYSKAdapter.AddData(entityBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A null or empty rows list is treated as the end of the data, so the adapter is
                // left as it is.
                if (entityBean.getRows() != null && entityBean.getRows().size() > 0) {//仅当有数据时，才添加
                    mCompanyCaiWuXJYSKAdapter.UpdateData(entityBean);
                } else {
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Clears the layout's load-more state so another push can call onLoadMore.
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    private View createFooterView() {
        // Inflated without a parent, because the layout attaches it through setFooterView. It
        // starts with the arrow shown, the spinner hidden and the push prompt text.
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
        // Header starts idle: pull-down prompt, arrow visible, spinner hidden until onRefresh
        // shows it.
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

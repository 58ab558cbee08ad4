/*
 * Shows a paged list of a company's lower-level users, with pull-down refresh and push-up
 * load-more on a SuperSwipeRefreshLayout. onCreate reads the intent extras and builds the list
 * endpoint from the company code held in LocalUser. init then sets up the header and footer views
 * and their listeners, binds an adapter that starts empty, and requests page 1. Every request goes
 * through httpList, and the STATE field, set just before each call, decides in bindList or onError
 * whether the result goes to the adapter's AddData or UpdateData and whether PAGE is rolled back.
 * PAGE and STATE are shared fields, so a response is handled according to whatever STATE holds
 * when it arrives.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyLevelUserAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyLevelUserBean;
import com.alvanix.fulufangshop.modle.LocalUser;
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
 * Desc 下级用户列表
 **/
@ContentView(R.layout.activity_company_level)
public class CompanyLevelUserActivity extends BaseActivity {
    private String TAG = CompanyLevelUserActivity.class.getSimpleName();
    private Activity mActivity;
    private Context mContext;
    private String mInterface;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * ROWS is the page size sent as the rows query parameter. PAGE is 1-based: it is reset to 1 on
     * refresh, incremented before a load-more, and decremented again when that load-more fails or
     * returns no rows.
     */
    private int ROWS = 20;
    public int PAGE = 1;
    /**
     * The three request kinds that STATE can hold; bindList and onError branch on them to pick the
     * adapter call and the spinner to stop.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = 0;
    private int mGradeID = 0;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    private CompanyLevelUserAdapter mCompanyLevelUserAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = CompanyLevelUserActivity.this;
        mContext = CompanyLevelUserActivity.this;
        AppManager.getInstance().addActivity(this);
        // getExtras() must be non-null, so the caller has to supply extras; getInt yields 0 when
        // "GradeID" is absent.
        mGradeID = getIntent().getExtras().getInt("GradeID");
        // LocalUser.sCompanyLoginBean must already be set, as CompanyLoginActivity does after
        // login, or this line throws. httpList appends the paging to this base, e.g.
        // "&page=2&rows=20".
        mInterface = URL.Api_Member_AppList + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE();
        toolbar.setCenterText(getIntent().getExtras().getString("GradeName"));
        init();
    }

    public void init() {
        mContext = CompanyLevelUserActivity.this;
        mActivity = CompanyLevelUserActivity.this;
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        STATE = WHAT_DID_LOAD_DATA;
        // 设置背景部分颜色
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // createHeaderView assigns progressBar, textView and imageView, which the refresh listener
        // and bindList use, so it has to run before any request.
        swipeRefreshLayout.setHeaderView(createHeaderView());// add headerView
        // 设置背景部分颜色

        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        // createFooterView likewise fills the footer fields that the load-more listener, bindList
        // and onError use.
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                // A refresh always starts again from the first page, whatever has been loaded so
                // far.
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The header arrow flips 180 degrees once the pull is far enough to release; the
                // footer arrow below uses the opposite rotations.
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
                // PAGE is advanced before the request, e.g. from 1 to 2, giving "&page=2&rows=20";
                // bindList or onError undoes the step if nothing is added.
                PAGE = PAGE + 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });

        // The adapter has to exist before the first httpList, because bindList calls AddData on
        // it.
        bindListLoad();
        //第一次加载
        httpList(ROWS, PAGE);

    }


    /**
     * 设置列表
     */
    private void bindListLoad() {
        mCompanyLevelUserAdapter = new CompanyLevelUserAdapter(new CompanyLevelUserBean(), mContext, 1);
        rv_list.setAdapter(mCompanyLevelUserAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayout.HORIZONTAL, 5, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
    }


    /**
     * 下级列表
     */
    private void httpList(int rows, int page) {
        MyLog.i(TAG, "下级列表=" + mInterface + "&page=" + page + "&rows=" + rows);
        OkHttpHelper.getInstance().get(mInterface + "&page=" + page + "&rows=" + rows, new SpotsCallBack<CompanyLevelUserBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyLevelUserBean companyLevelUserBean) {
                // A response that reports no success is passed on as an empty bean, so bindList
                // still runs and stops the spinners.
                if (companyLevelUserBean.isSuccess()) {
                    bindList(companyLevelUserBean);
                } else {
                    bindList(new CompanyLevelUserBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Logging is wrapped so that an exception from response.toString(), such as a null
                // response, cannot skip the UI reset below.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (STATE == WHAT_DID_MORE) {
                    // Undoing the increment makes the next push request the same page again.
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


    /**
     * 绑定列表
     */
    private void bindList(CompanyLevelUserBean companyLevelUserBean) {
        //第一次加载，更新1，更多2
        switch (STATE) {
            // The first load and a refresh take the same path: the page goes to AddData and the
            // header spinner stops.
            case WHAT_DID_LOAD_DATA: {
                mCompanyLevelUserAdapter.AddData(companyLevelUserBean);
                //刷新数据停止动画
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
            break;
            case WHAT_DID_REFRESH: {
                mCompanyLevelUserAdapter.AddData(companyLevelUserBean);
                //刷新数据停止动画
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
            break;
            case WHAT_DID_MORE: {
                //更多数据
                if (companyLevelUserBean.getRows() != null && companyLevelUserBean.getRows().size() > 0) {
                    mCompanyLevelUserAdapter.UpdateData(companyLevelUserBean);
                } else {
                    //不删除上次加载的数据
                    PAGE = PAGE - 1;
                }
                // The footer returns to its arrow state whether or not rows arrived.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
            }
            break;
        }
    }


    /**
     * Inflates the load-more footer, stores its three views in fields, and shows the idle state:
     * an arrow with the push hint and no spinner.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext())
                .inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));

        return footerView;
    }


    /**
     * Inflates the refresh header, stores its three views in fields, and shows the idle state: a
     * down arrow with the pull hint and the spinner hidden.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext())
                .inflate(R.layout.layout_head, null);
        progressBar = headerView.findViewById(R.id.pb_view);
        textView = headerView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }

}

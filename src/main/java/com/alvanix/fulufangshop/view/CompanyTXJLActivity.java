/*
 * Shows a paged list of records for the logged-in company, fetched from
 * URL.Api_CoreMoneyOutC_AppList with the company code, page and row count in the query string.
 * init wires a pull-to-refresh header and a push-to-load-more footer, creates the adapter, then
 * starts the first request. Each request first sets STATE to the action that caused it; httpList
 * hands the parsed bean to bindList, which uses STATE to choose between AddData (first load,
 * refresh) and UpdateData (load more). STATE and PAGE are shared between the listeners and the
 * network callbacks, so a new request must set them before calling httpList.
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
import com.alvanix.fulufangshop.adapter.CompanyTXJLAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyTXJLBean;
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
 * Description:提现记录
 */
@ContentView(R.layout.activity_company_txjl)
public class CompanyTXJLActivity extends BaseActivity {

    /**
     * Log tag passed to MyLog in httpList.
     */
    private String TAG = "CompanyTXJLActivity";
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    private Activity mActivity;
    private Context mContext;

    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout; // 刷新控件


    /**
     * Header widgets, assigned inside createHeaderView when init installs the header; the pull
     * listener and bindList use them afterwards.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;

    /**
     * Footer widgets, assigned inside createFooterView; the push listener and the load-more branch
     * of bindList update them.
     */
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private ImageView footerImageView;
    private CompanyTXJLAdapter mCompanyTXJLAdapter;

    /**
     * ROWS is the page size sent as "rows"; PAGE is the 1-based page sent as "page" and is moved
     * forward or back by the load-more flow.
     */
    private int ROWS = 20;
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Holds one of the WHAT_DID_* values for the request in flight; bindList and onError read it
     * to decide which widgets to reset and which adapter method to call.
     */
    public int STATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = CompanyTXJLActivity.this;
        mContext = this;

        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init() {
        this.mContext = this;
        this.mActivity = this;
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first request counts as an initial load, so bindList goes to the AddData branch and
        // hides the header spinner.
        STATE = WHAT_DID_LOAD_DATA;

        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // createHeaderView runs here and fills progressBar, textView and imageView; the refresh
        // callbacks below would fail if they ran before this call.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        //设置刷新控件监听器
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, so a later load-more continues from page 2.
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
                // When enable is true, the header shows the release text and the arrow turns 180
                // degrees; otherwise it shows the pull-down text with the arrow at 0.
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

                // PAGE is raised before the request; if that page comes back empty or fails,
                // bindList lowers it again. For example, PAGE 3 becomes 4, and an empty reply sets
                // it back to 3 so the next push asks for page 4 again.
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
                // The footer arrow turns the opposite way to the header arrow: 0 when release
                // would load, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
        // The adapter has to exist before httpList, because bindList calls mCompanyTXJLAdapter
        // without a null check.
        bindListLoad();
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        // Starts with an empty bean so the list renders before the first response arrives.
        mCompanyTXJLAdapter = new CompanyTXJLAdapter(new CompanyTXJLBean(), mContext,1);
        rv_list.setAdapter(mCompanyTXJLAdapter);
        // 0 = horizontal divider orientation
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, 0, 5, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        // A single-column grid with nested scrolling turned off, so the swipe layout handles the
        // scroll gestures.
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));

    }

    /**
     * Builds the GET query from the logged-in company's code, so LocalUser.sCompanyLoginBean must
     * already be set. Results are passed on to bindList, which reads STATE to decide how to use
     * them.
     */
    private void httpList(int rows, int page) {
        MyLog.i(TAG,"提现记录="+ URL.Api_CoreMoneyOutC_AppList+"?company_code="+LocalUser.sCompanyLoginBean.getCOMPANY_CODE()+"&page="+page+"&rows="+rows);
        OkHttpHelper.getInstance().get(URL.Api_CoreMoneyOutC_AppList+"?company_code="+LocalUser.sCompanyLoginBean.getCOMPANY_CODE()+"&page="+page+"&rows="+rows, new SpotsCallBack<CompanyTXJLBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyTXJLBean object) {
                // A reply whose success flag is false is bound as an empty bean. During load-more
                // this rolls PAGE back; during load or refresh it still stops the spinner.
                if (object.isSuccess()) {
                    bindList(object);
                } else {
                    bindList(new CompanyTXJLBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Logging sits in its own try block so an exception while logging cannot skip the
                // widget reset below.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // A failed load-more goes through bindList with an empty bean, which undoes the
                // PAGE++ and resets the footer. A failed load or refresh only stops the header
                // spinner.
                if (STATE == WHAT_DID_MORE) {
                    bindList(new CompanyTXJLBean());
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Adds the result to the adapter according to STATE and stops whichever progress indicator the
     * request had shown.
     */
    private void bindList(CompanyTXJLBean mCompanyTXJLBean) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mCompanyTXJLAdapter.AddData(mCompanyTXJLBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;

            case WHAT_DID_REFRESH:
                mCompanyTXJLAdapter.AddData(mCompanyTXJLBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;

            case WHAT_DID_MORE:
                // Only a non-empty page is passed to UpdateData; a null or empty row list means no
                // more data, so PAGE is decremented.
                if (mCompanyTXJLBean.getRows() != null && mCompanyTXJLBean.getRows().size() > 0) {
                    mCompanyTXJLAdapter.UpdateData(mCompanyTXJLBean);
                } else {
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Ends the footer loading state whether or not rows were added.
                swipeRefreshLayout.setLoadMore(false);
                break;
        }

    }

    private View createFooterView() {
        // Inflates the view against the swipe layout's context without attaching it to a parent;
        // setFooterView adds it to the layout.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null, false);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);

        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        // Needs mContext to be set already, which onCreate and init do before this runs.
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));

        return footerView;
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null, false);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        // The header starts idle, with the arrow visible and the spinner hidden until onRefresh
        // shows it.
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }
}

/*
 * Shows a paged list of dealers fetched from the URL passed in the launching intent's "GradeAPI"
 * extra, titled by its "GradeName" extra. onCreate reads those extras, then init wires the
 * toolbar, the pull-to-refresh header and the push-to-load footer, builds the adapter and requests
 * page 1. httpList sends a GET with page, rows and the logged-in company code, and its callback
 * hands the result to bindList. The shared STATE field is set before each request and read in the
 * callback to pick the adapter call and the indicator to reset. PAGE is raised before a load-more
 * request and lowered again when that page fails or comes back empty.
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
import com.alvanix.fulufangshop.adapter.CompanyDealersAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.modle.CompanyDealersBean;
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

@ContentView(R.layout.activity_company_dealers)
public class CompanyDealersActivity extends BaseActivity {

    private String TAG = "CompanyDealersActivity";

    private Activity mActivity;
    private Context mContext;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;//SwipeRefreshLayout布局

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    private CompanyDealersAdapter mCompanyDealersAdapter;

    private ProgressBar progressBar, footerProgressBar;
    private TextView textView, footerTextView;
    private ImageView imageView, footerImageView;

    /**
     * Base URL from the intent; httpList appends the query string to it directly.
     */
    private String GradeAPI;
    /**
     * Page size sent as the rows parameter; it is never changed.
     */
    private int ROWS = 20;
    /**
     * Page number starting at 1: reset on refresh, raised before load-more, lowered when load-more
     * fails or returns no rows, so the next push asks for the same page again.
     */
    public int PAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);

        // If the activity starts without extras, getExtras returns null and getString throws; a
        // failure inside init also lands here. Either way only the toast is shown, and the list,
        // listeners and request may be left unset.
        try {
            Bundle extras = getIntent().getExtras();
            toolbar.setCenterText(extras.getString("GradeName"));
            GradeAPI = extras.getString("GradeAPI");

            init();
        } catch (Exception e) {
            Toast.makeText(mContext, "系统错误请重新登录", Toast.LENGTH_SHORT).show();
        }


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

        // Marks the first request so bindList treats its result like a refresh.
        STATE = WHAT_DID_LOAD_DATA;


        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // createHeaderView fills the header fields that the refresh listener and bindList use
        // later.
        swipeRefreshLayout.setHeaderView(createHeaderView());//add headerView
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        // createFooterView fills the footer fields that the load-more listener and the error path
        // use.
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                //执刷新数据就行了
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // STATE and PAGE are set before the request because the callback reads them to
                // decide how to bind the result.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);

            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable is true once the pull is far enough that releasing starts a refresh; the
                // down arrow is then turned 180 degrees to point up.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);


            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //执行加载更多数据...
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // Example: after the first page PAGE is 1, so this push requests page 2; if that
                // page fails or is empty PAGE goes back to 1.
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
                // The footer arrow turns the opposite way to the header arrow: it points down once
                // release will load more.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });


        // The adapter must exist before the first request, because bindList calls it.
        bindListLoad();
        httpList(ROWS, PAGE);

    }


    private void bindListLoad() {
        mCompanyDealersAdapter = new CompanyDealersAdapter(new CompanyDealersBean(), mContext, 1);
        rv_list.setAdapter(mCompanyDealersAdapter);
        final RecycleViewDivider divider = new RecycleViewDivider(mContext, 0, 5, getResources().getColor(R.color.line_c));
        rv_list.addItemDecoration(divider);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mCompanyDealersAdapter.setOnClickListener(new CompanyDealersAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CompanyDealersBean.RowsBean bean) {

                // Only taps on the phone icon are handled; other views in the row are ignored.
                switch (view.getId()) {
                    case R.id.iv_tel:
                        MyLog.i(TAG, "打电话");
                        LocalUser.callPhone(mContext, bean.getCOMPANY_MAN_TEL());
                        break;
                }


            }
        });

    }

    /**
     * The parameters shadow the ROWS and PAGE fields, so the callbacks below refer to the field as
     * CompanyDealersActivity.this.PAGE.
     */
    private void httpList(int ROWS, int PAGE) {
        MyLog.i(TAG, "下级列表=" + GradeAPI + "?page=" + PAGE + "&rows=" + ROWS + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        // Example URL for page 2: GradeAPI + "?page=2&rows=20&company_code=" + the company code,
        // so GradeAPI is expected to carry no query string of its own.
        OkHttpHelper.getInstance().get(GradeAPI + "?page=" + PAGE + "&rows=" + ROWS + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE(), new SpotsCallBack<CompanyDealersBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyDealersBean bean) {
                if (bean.isSuccess()) {
                    bindList(bean);
                } else {
                    // A result with success false is not bound; a new bean is passed instead so
                    // the spinning indicator is still reset.
                    bindList(new CompanyDealersBean());
                }
            }

            // On error the list is kept as it is, the spinning header or footer is reset and a
            // raised PAGE is lowered again.
            @Override
            public void onError(Response response, int code, Exception e) {
                // response can be null when the request never reached the server; catching here
                // keeps the indicator reset below from being skipped.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception es) {
                    es.printStackTrace();
                }
                // STATE shows which indicator is spinning, so only that one is reset.
                if (STATE == WHAT_DID_MORE) {
                    CompanyDealersActivity.this.PAGE = CompanyDealersActivity.this.PAGE - 1;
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

    private void bindList(CompanyDealersBean bean) {
        // The initial load and the refresh are handled the same way, so both pass their page to
        // AddData. Load-more is the only case that uses UpdateData.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA://请求网络成功
                mCompanyDealersAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH://下拉刷新
                mCompanyDealersAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE://上拉加载
                // Rows that are null or empty count as no more data, so the page number is undone
                // instead of binding anything.
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    mCompanyDealersAdapter.UpdateData(bean);
                } else {
                    PAGE = PAGE - 1;
                }
                // The footer is reset whether or not rows arrived.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /**
     * Inflates the load-more footer and stores its progress bar, arrow and text in fields. It
     * starts with the arrow shown and the spinner hidden, and reads mContext, which onCreate has
     * already set.
     */
    private View createFooterView() {
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) view.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) view.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) view.findViewById(R.id.footer_text_view);
        //去掉进度显示
        footerProgressBar.setVisibility(View.GONE);
        //显示箭头
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return view;
    }


    /**
     * Inflates the pull-to-refresh header and stores its views in fields used by the refresh
     * listener, bindList and onError. It starts with the down arrow shown and the spinner hidden.
     */
    private View createHeaderView() {
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) view.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        //去掉进度显示
        progressBar.setVisibility(View.GONE);
        return view;
    }


    /**
     * Request kinds that bindList and onError tell apart through STATE.
     */
    private final int
            WHAT_DID_LOAD_DATA = 0x00,//请求网络
            WHAT_DID_REFRESH = 0x01,//下拉刷新
            WHAT_DID_MORE = 0x02;//上拉加载更多


    /**
     * Holds only the kind of the latest request; a callback reads whatever value is current when
     * its response arrives.
     */
    public int STATE = 0;/**0正在刷新网络 1正在下拉刷新 2正在上拉加载*/
}

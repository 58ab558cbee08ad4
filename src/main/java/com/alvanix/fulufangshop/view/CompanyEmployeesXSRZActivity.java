/*
 * Shows one customer's sales log entries as a paged list, fetched from the sales log list
 * endpoint, with pull-to-refresh at the top and push-to-load-more at the bottom. onCreate reads
 * MEMBER_CODE from the intent extras, and onResume runs init. init wires the toolbar, builds the
 * header and footer views, binds a fresh empty adapter and requests page 1. Every request goes
 * through httpList. Its callback passes a bean, or an empty bean on any failure, to bindList,
 * which picks AddData or UpdateData on the adapter by STATE. STATE and PAGE are shared by the
 * listeners and the callback, so each listener sets them before it calls httpList.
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
import com.alvanix.fulufangshop.utils.ActivityUtil;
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
 * 销售日志列表界面
 */

@ContentView(R.layout.activity_company_employees_xsrz)
public class CompanyEmployeesXSRZActivity extends BaseActivity {
    /**
     * The customer's member code passed in by the caller; the list asks for this customer's
     * entries and the add screen saves new ones under it.
     */
    private String MEMBER_CODE;
    /**
     * Tag passed to MyLog for this screen's log lines.
     */
    private String TAG = "CompanyEmployeesXSRZActivity";
    private Activity mActivity;
    private Context mContext;
    /**
     * Page size, sent as the rows query parameter on every request.
     */
    private int ROWS = 20;
    /**
     * One-based page number sent with each request. init and pull-to-refresh reset it to 1,
     * load-more increments it, and bindList steps it back when a load-more page comes back empty.
     */
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Records which request is in flight so bindList knows how to apply the response. It only
     * takes the three WHAT_DID_ values above.
     */
    public int STATE = WHAT_DID_LOAD_DATA;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private ProgressBar footerProgressBar;


    private CompanyYGXSRZAdapter mCompanyYGXSRZAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        // The caller must put MEMBER_CODE in the extras bundle. It is read once here and reused by
        // every list request and handed on to the add screen.
        MEMBER_CODE = getIntent().getExtras().getString("MEMBER_CODE");
    }
    /**
     * Called from onResume, so it runs again after every return to this screen. Coming back from
     * the add screen therefore reloads the list from the first page.
     */
    public void init() {
        mContext = this;
        mActivity = this;
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("MEMBER_CODE",MEMBER_CODE);
                // The add screen receives the same member code so that new entries are saved under
                // this customer.
                ActivityUtil.startActivity(mActivity, CompanyEmployeesXSRZAddActivity.class, bundle,false);
            }
        });

        // Resetting here makes the first response after each resume go through the first-load
        // branch of bindList, starting from page 1.
        STATE = WHAT_DID_LOAD_DATA;
        PAGE = 1;

        /**
         * 设置头布局
         */
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // createHeaderView also fills the textView, imageView and progressBar fields. The refresh
        // listener and bindList use those fields, so this must run before either can fire.
        swipeRefreshLayout.setHeaderView(createHeaderView());

        /**
         * 设置尾布局
         */
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        // createFooterView likewise fills the footer fields that the load-more listener and
        // bindList touch.
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);

        /**
         * 设置头布局回调--刷新
         */
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                // STATE is set before the request so that the callback takes the refresh branch.
                // With PAGE back at 1, the list is fetched again from the start.
                STATE = WHAT_DID_REFRESH;
                //刷新重置
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The arrow turns 180 degrees when releasing would trigger the refresh, and
                // returns to 0 while the pull is still too short.
                imageView.setRotation(enable ? 180 : 0);
            }
        });


        /**
         * 设置尾布局回调--加载
         */
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {

            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);

                // The page is advanced before the request. If the server returns no rows, bindList
                // undoes this. For example, on page 3 a push sends page 4, and an empty reply sets
                // PAGE back to 3, so the next push asks for page 4 again.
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
                // The footer arrow uses the opposite rotation to the header's: 0 when ready to
                // load and 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }

        });

        // The adapter must exist before httpList, because the callback writes into
        // mCompanyYGXSRZAdapter.
        bindListLoad();
        httpList(ROWS, PAGE);
    }



    private void bindListLoad() {
        // The divider is added only on the first init, while no adapter exists yet. init runs on
        // every resume, and adding it each time would stack one more divider per return to the
        // screen.
        if (mCompanyYGXSRZAdapter == null) {
            recycler_view.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.line_c)));
        }
        // A new adapter built on an empty bean replaces the old one on each call, so the list
        // starts blank and the first response fills it.
        mCompanyYGXSRZAdapter = new CompanyYGXSRZAdapter(new CompanyYGXSRZBean(), mContext, 1);
        recycler_view.setAdapter(mCompanyYGXSRZAdapter);
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
    }

/**
 * 获取销售日志
 * @param rows 行数
 * @param page 页码
 */
private void httpList(int rows,int page) {
   MyLog.i(TAG,"获取销售日志=" + URL.Api_SalesLog_AppList + "?rows=" + rows + "&page=" + page+ "&member_code=" + MEMBER_CODE);
    // GET request whose rows, page and member_code parameters are joined straight onto the list
    // endpoint URL.
    OkHttpHelper.getInstance().get(
            URL.Api_SalesLog_AppList + "?rows=" + rows + "&page=" + page+ "&member_code=" + MEMBER_CODE,
            new SpotsCallBack<CompanyYGXSRZBean>(mContext, false) {
                @Override
                public void onSuccess(Response response, CompanyYGXSRZBean beans) {
                    if (beans.isSuccess()) {//请求成功
                        bindList(beans);
                    } else {
                        // A reply that is not a success is treated as an empty page. bindList
                        // still runs, so the spinners stop and a load-more rolls its page back.
                        bindList(new CompanyYGXSRZBean());
                    }
                }
                @Override
                public void onError(Response response, int code, Exception e) {
                    // The log call is wrapped so that an exception there, for instance from a null
                    // response, cannot stop the UI reset that follows.
                    try {
                        MyLog.e(TAG,"body=" + response.toString());
                    }catch (Exception e2){
                        e2.printStackTrace();
                    }
                    // A failed request is handled like an empty reply: a first load or refresh
                    // ends with no new rows, and a load-more steps PAGE back.
                    bindList(new CompanyYGXSRZBean());
                }
            });
}

    /**
     * 销售日志填充
     * @param beans 数据源
     */
    private void bindList(CompanyYGXSRZBean beans) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA://第一次载入
                mCompanyYGXSRZAdapter.AddData(beans);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH://刷新
                // Refresh is handled exactly like the first load. The page-1 rows go through
                // AddData, and the header spinner is stopped.
                mCompanyYGXSRZAdapter.AddData(beans);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE://加载更多
                // A null or empty rows list means there is no further page, so nothing is passed
                // to the adapter.
                if (beans.getRows() != null && beans.getRows().size() > 0) {
                    mCompanyYGXSRZAdapter.UpdateData(beans);
                } else {
                    PAGE--;
                }
                // The footer is reset and the load-more state cleared in both cases, whether or
                // not rows arrived.
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }

    }




    /**
     * 创建尾布局
     */
    private View createFooterView() {
        // The view is inflated with no parent because SuperSwipeRefreshLayout receives it through
        // setFooterView.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        // The footer starts idle, showing the down arrow and the push-more text with its spinner
        // hidden, until a push begins.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footerView;
    }

    /**
     * 创建头布局
     */
    private View createHeaderView() {
        // The header starts idle, with the spinner hidden and the down arrow and pull-down text
        // showing.
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headView.findViewById(R.id.pb_view);
        textView = (TextView) headView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running init on every resume reloads page 1 whenever the user returns here, including
        // after saving on the add screen.
        init();
    }
}

/*
 * Shows a paged list fetched by GET from a company endpoint, keyed by the logged-in company's
 * code, with a total shown above it. init wires the toolbar back button, custom pull header and
 * push footer views, and the refresh and load-more listeners, then binds a fresh adapter and
 * requests page 1. Each request goes through httpList, whose callback hands the parsed bean to
 * bindList. bindList chooses how to apply the bean from the shared STATE and PAGE fields, which
 * are set by whichever action started the request. init runs from both onCreate and onResume, so
 * the list is rebuilt each time the screen becomes visible.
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
import com.alvanix.fulufangshop.adapter.CompanyYGDZFDDAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyYGDZFDDBean;
import com.alvanix.fulufangshop.modle.LocalUser;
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
 * Layout inflation and the ViewInject fields are handled by xUtils, so the injected views must be
 * ready before onCreate calls init.
 */
@ContentView(R.layout.activity_company_yg_dzfdd)
public class CompanyYGDZFDDActivity extends BaseActivity {
    private String TAG = "CompanyYGDZFDDActivity";
    private ProjectApplication app;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    private Context mContext;
    private Activity mActivity;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private CompanyYGDZFDDAdapter mCompanyYGDZFDDAdapter;
    /**
     * Page size sent as the rows parameter on every request.
     */
    private int ROWS = 20;
    /**
     * One-based page number of the last page requested; load-more raises it before the request and
     * bindList lowers it again when that page comes back empty.
     */
    public int PAGE = 1;
    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    /**
     * These three codes are the values STATE takes, telling bindList whether a result is a first
     * load, a refresh or an appended page.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Set just before each request and read when its callback reaches bindList; it is not cleared
     * afterwards.
     */
    public int STATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // Registers with AppManager before init so the activity is tracked even if setup fails.
        AppManager.getInstance().addActivity(this);
        app = (ProjectApplication) mActivity.getApplication();
        init();
    }

    /**
     * Runs on create and again on every resume; each run resets STATE and PAGE to a first load and
     * installs new header and footer views, whose child views replace the references held in the
     * fields.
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
        // Must be set before the httpList call at the end so the result is applied as a first
        // load.
        STATE = WHAT_DID_LOAD_DATA;
        PAGE = 1;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setHeaderView(createHeaderView());     // add headerView
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                //下拉刷新业务
                STATE = WHAT_DID_REFRESH;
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
                // The arrow is flipped once the pull passes the release threshold; the footer
                // arrow below does the mirror image, 0 when enabled and 180 otherwise.
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {

            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                //上拉加载更多业务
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
        bindListLoad();
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        // The divider is added once; init runs again on every resume.
        if (mCompanyYGDZFDDAdapter == null) {
            rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.line_c)));
        }
        // A new adapter with an empty bean is created on every init, so the list is blank until
        // the request completes.
        mCompanyYGDZFDDAdapter = new CompanyYGDZFDDAdapter(new CompanyYGDZFDDBean(), mContext, 1);
        rv_list.setAdapter(mCompanyYGDZFDDAdapter);

        rv_list.setNestedScrollingEnabled(false);
        // Span count 1 makes the grid behave as a single column.
        FullyGridLayoutManager newmanager = new FullyGridLayoutManager(mContext, 1);
        rv_list.setLayoutManager(newmanager);

        mCompanyYGDZFDDAdapter.setOnClickListener(new CompanyYGDZFDDAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CompanyYGDZFDDBean.RowsBean rowsBean) {
                switch (view.getId()) {
                    case R.id.ll_click:
                        MyLog.i(TAG, "\u70b9\u51fb\u5217\u8868 \u8fdb\u5165\u7528\u6237\u5f85\u652f\u4ed8\u5217\u8868");
                        Bundle bundle = new Bundle();
                        // The next screen reads the member id from this bundle key.
                        bundle.putInt("MEMBER_ID", rowsBean.getMEMBER_ID());
                        ActivityUtil.startActivity(mActivity, CompanyYGYHDZFDDActivity.class, bundle, false);
                        break;
                    case R.id.iv_tel:
                        LocalUser.callPhone(mContext, rowsBean.getMEMBER_TEL());
                        break;
                }
            }
        });

    }

    /**
     * Builds the query string by hand from the company code, page and rows;
     * LocalUser.sCompanyLoginBean must already be set or the call fails before any request is
     * sent.
     */
    private void httpList(int rows, int page) {
        MyLog.i(TAG, "\u5458\u5de5\u5f85\u652f\u4ed8\u8ba2\u5355=" + URL.Api_CoreCompany_GetMemberArrears_Y +
                "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE() +
                "&page=" + page +
                "&rows=" + rows);
        OkHttpHelper.getInstance().get(URL.Api_CoreCompany_GetMemberArrears_Y +
                        "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE() +
                        "&page=" + page +
                        "&rows=" + rows
                ,
                new SpotsCallBack<CompanyYGDZFDDBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, CompanyYGDZFDDBean bean) {
                        // Only a successful bean updates the total; on failure the label keeps its
                        // previous text while the list receives an empty bean.
                        if (bean.isSuccess()) {
                            tv_price.setText("" + bean.getMember_arrears_je());
                            bindList(bean);
                        } else {
                            bindList(new CompanyYGDZFDDBean());
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        // Logging is wrapped so that an exception while printing the response
                        // cannot stop the list from being reset below.
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // An empty bean still runs through bindList so the header or footer
                        // spinner is stopped.
                        bindList(new CompanyYGDZFDDBean());
                    }
                });
    }

    /**
     * Load and refresh both hand the bean to AddData and stop the header spinner; load-more
     * appends only when rows came back. Example: PAGE is 3, a push makes it 4, page 4 has no rows,
     * so PAGE returns to 3 and nothing is added.
     */
    private void bindList(CompanyYGDZFDDBean bean) {
        //列表更新
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mCompanyYGDZFDDAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCompanyYGDZFDDAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A null or empty row list means there are no more pages.
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    mCompanyYGDZFDDAdapter.UpdateData(bean);
                } else {
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Ends the load-more state whether or not rows were added.
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /**
     * Called from init after mContext is set, since it reads string resources through it; the
     * footer starts with the arrow showing and the spinner hidden.
     */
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

    // The method that creates the user-defined head view.
    private View createHeaderView() {
        // the ui head layout
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        // These fields are reassigned on every init, so the refresh listener always updates the
        // header that is currently installed.
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }

    /**
     * Reloads the list each time the activity returns to the foreground, including right after
     * onCreate on first launch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyLog.i(TAG, "\u53ef\u89c1\u5237\u65b0\u5217\u8868");
        init();
    }
}

/*
 * Shows a paged, pull-to-refresh list of rows fetched from the server for the logged-in company,
 * with a phone-call action on each row. init wires the toolbar, custom header and footer views and
 * two pull listeners, binds an adapter holding an empty bean, then requests page 1. Every request
 * goes through httpList, whose callback hands the parsed bean to bindList. bindList and onError
 * read the shared STATE and PAGE fields to choose between the adapter's AddData and UpdateData and
 * to decide which spinner to stop. PAGE is advanced before a load-more request and set back when
 * that request fails or returns no rows.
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
import com.alvanix.fulufangshop.adapter.CompanyJXSXJYSKAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyJXSXJYSKBean;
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

@ContentView(R.layout.activity_company_jxs_xjysk)
public class CompanyJXSXJYSKActivity extends BaseActivity {
    private String TAG = "CompanyJXSXJYSKActivity";
    private ProjectApplication app;
    private Activity mActivity;
    private Context mContext;

    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    private CompanyJXSXJYSKAdapter mCompanyJXSXJYSKAdapter;
    //获取数据
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    /**
     * Page size sent as the rows query parameter: 20 rows per request.
     */
    private int ROWS = 20;
    /**
     * One-based page index of the last page requested; refresh resets it to 1 and load-more raises
     * it by one.
     */
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Holds which of the three WHAT_DID_ values started the latest request; bindList and onError
     * branch on it once the response arrives.
     */
    public int STATE = 0;
    /**
     * Footer views are assigned only in createFooterView, so the load-more listener and callbacks
     * depend on that method having run first.
     */
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    /**
     * Header views are assigned only in createHeaderView and are used by the refresh listener,
     * bindList and onError.
     */
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        app = (ProjectApplication) mActivity.getApplication();
        // init uses the injected rv_list, swipeRefreshLayout and mToolBar, so those fields must
        // already be set when it runs.
        init();
    }

    public void init() {
        mContext = this;
        mActivity = this;

        //ToolBar设置
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //下拉刷新，上拉加载
        STATE = WHAT_DID_LOAD_DATA;
        //设置下拉刷新卡片背景色
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        //设置下拉刷新内容UI
        swipeRefreshLayout.setHeaderView(createHeaderView());//add headerView
        //设置上拉加载卡片背景色
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        //设置上拉加载内容UI
        swipeRefreshLayout.setFooterView(createFooterView());//add footerView

        // Passed true so the list content scrolls along with the pulled header or footer.
        swipeRefreshLayout.setTargetScrollWithLayout(true);

        //刷新监听器
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // The header switches to its loading look: the arrow is hidden and the spinner
                // shown until bindList or onError hides it again.
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                //可以通过STATE状态，判断是刷新还是加载更多
                STATE = WHAT_DID_REFRESH;
                //重置为第一页，重新加载
                PAGE = 1;
                // Resetting PAGE before the request means a refresh always asks for page 1,
                // however many pages were loaded before.
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                // When enable is true the release text shows and the arrow turns 180 degrees;
                // otherwise the pull-down text and an unrotated arrow show.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        //加载更多监听器
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                //可以通过STATE状态，判断是刷新还是加载更多
                PAGE = PAGE + 1;
                // PAGE was already raised, so after page 1 the request asks for page 2; bindList
                // or onError set it back to 1 if that page is empty or the call fails.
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
                // The footer arrow turns the opposite way from the header arrow: 0 degrees when
                // enabled, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        // The adapter must exist before the first request, because bindList calls AddData on it.
        bindListLoad();
        httpList(ROWS, PAGE);
    }

    /**
     * 现金已收款列表
     */
    private void bindListLoad() {
        // 设置 Adapter ，将渲染数据的工作交给 Adapter ，实现数据和View分离
        CompanyJXSXJYSKBean mCompanyJXSXJYSKBean = new CompanyJXSXJYSKBean();
        // The adapter starts from an empty bean, so the list shows nothing until the first
        // response is bound.
        mCompanyJXSXJYSKAdapter = new CompanyJXSXJYSKAdapter(mCompanyJXSXJYSKBean, mContext, 1);
        rv_list.setAdapter(mCompanyJXSXJYSKAdapter);
        // 设置分割线：
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.line_c)));
        // Nested scrolling is turned off so the list does not take scroll gestures away from the
        // swipe layout.
        rv_list.setNestedScrollingEnabled(false);

        //设置布局管理器
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));

        //此监听器在 list adapter 初始化后使用
        mCompanyJXSXJYSKAdapter.setOnClickListener(new CompanyJXSXJYSKAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CompanyJXSXJYSKBean.RowsBean mRowsBean) {
                // Only taps on iv_tel do anything; clicks with any other view id fall through the
                // switch.
                switch (view.getId()) {
                    case R.id.iv_tel:
                        // Dials the phone number carried by the tapped row.
                        LocalUser.callPhone(mContext, mRowsBean.getMEMBER_TEL());
                        break;
                }
            }
        });
    }

    /**
     * The URL carries company_code, page and rows as query parameters; LocalUser.sCompanyLoginBean
     * must be non-null or building it throws NullPointerException.
     */
    private void httpList(int rows, int page) {
        MyLog.i(TAG, "现金已收款=" + URL.Api_CoreMoneyLog_MoneyLogListAlready_Y
                + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                + "&page=" + page + "&rows=" + rows);
        /**
         * 获取现金已收款列表
         */
        OkHttpHelper.getInstance().get(URL.Api_CoreMoneyLog_MoneyLogListAlready_Y
                + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                + "&page=" + page + "&rows=" + rows, new SpotsCallBack<CompanyJXSXJYSKBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyJXSXJYSKBean result) {
                // A response marked unsuccessful is still bound as an empty bean, so the spinners
                // stop and a load-more rolls PAGE back through bindList.
                if (result.isSuccess()) {
                    bindList(result);
                } else {
                    bindList(new CompanyJXSXJYSKBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // This branch logs, then ends the refresh or footer state and undoes a load more page.
                try {
                    String body = response.toString();
                    MyLog.e(TAG, "body=" + body);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Mirrors the load-more branch of bindList, so a failed request leaves PAGE at the
                // last page that loaded.
                if (STATE == WHAT_DID_MORE) {
                    // For example, a failed request for page 3 sets PAGE back to 2, and the next
                    // push asks for page 3 again.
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

    private void bindList(CompanyJXSXJYSKBean mCompanyJXSXJYSKBean) {
        // If STATE matches none of the three values, the bean is dropped and no spinner is
        // stopped.
        switch (STATE) {
            // Refresh and initial load take identical steps: AddData with the whole bean, then the
            // header spinner stops.
            case WHAT_DID_REFRESH:
                mCompanyJXSXJYSKAdapter.AddData(mCompanyJXSXJYSKBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // Null or empty rows is treated as no further page, and the adapter is left
                // unchanged.
                if (mCompanyJXSXJYSKBean.getRows()!=null && mCompanyJXSXJYSKBean.getRows().size()>0) {
                    mCompanyJXSXJYSKAdapter.UpdateData(mCompanyJXSXJYSKBean);
                } else {
                    // Undoes the increment made in onLoadMore so the same page number is asked for
                    // again on the next push.
                    PAGE=PAGE-1;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);

                // Ends the load-more state whether or not rows were added.
                swipeRefreshLayout.setLoadMore(false);
                break;
            case WHAT_DID_LOAD_DATA:
                mCompanyJXSXJYSKAdapter.AddData(mCompanyJXSXJYSKBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    //上拉加载更多
    private View createFooterView() {
        // Inflated without a parent, since the swipe layout attaches it through setFooterView.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = footerView.findViewById(R.id.footer_pb_view);
        footerImageView = footerView.findViewById(R.id.footer_image_view);
        footerTextView = footerView.findViewById(R.id.footer_text_view);

        // Initial footer look: spinner hidden, downward arrow and prompt text shown until the user
        // pushes.
        footerProgressBar.setVisibility(View.GONE);

        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footerView;
    }

    //下拉刷新
    private View createHeaderView() {
        // Inflated without a parent, since the swipe layout attaches it through setHeaderView.
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = headerView.findViewById(R.id.pb_view);
        textView = headerView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);

        // The header spinner starts hidden and is shown only while a refresh runs.
        progressBar.setVisibility(View.GONE);
        return headerView;
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the superclass; the list is not reloaded when the screen resumes.
        super.onResume();
    }
}

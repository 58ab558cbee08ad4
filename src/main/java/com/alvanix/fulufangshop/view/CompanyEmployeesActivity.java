/*
 * Shows a paged list of a company's subordinate employees, loaded from an endpoint passed in the
 * launching intent, with pull-to-refresh at the top and push-to-load-more at the bottom. onCreate
 * reads the intent extras and calls init, which builds the header and footer indicator views,
 * registers the pull and push listeners, binds an empty adapter and sends the first request. Every
 * request goes through httpList, whose callback hands the result to bindList or handles the error.
 * Both branch on the shared STATE field, which the triggering action sets just before the request.
 * PAGE is also shared, and a load-more that fails or returns no rows steps it back so the next
 * push asks for the same page. Tapping a row dials that employee's phone number.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyEmployeesItemAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.modle.CompanyEmployeesBean;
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

@ContentView(R.layout.activity_company_employees)
public class CompanyEmployeesActivity extends BaseActivity {
    private Context mContext;
    private Activity mActivity;
    private String TAG="CompanyEmployeesActivity";
    private OkHttpHelper httpHelper;
    private ProjectApplication app;
    private String GradeAPI;
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size, sent as the rows query parameter on every request.
     */
    private int ROWS = 20;
    /**
     * One-based page number. Refresh resets it to 1, load-more increments it before the request,
     * and bindList or onError undo that increment when the page brings nothing.
     */
    public int PAGE = 1;
    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;
    private CompanyEmployeesItemAdapter mCompanyEmployeesItemAdapter;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    public CompanyEmployeesActivity() {
        // httpList calls OkHttpHelper.getInstance() again instead of using this field.
        httpHelper = OkHttpHelper.getInstance();
    }

    /**
     * These three values tag which action issued the latest request. STATE holds only the most
     * recent one, so bindList and onError reset the indicator belonging to that action.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = WHAT_DID_LOAD_DATA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;

        app = (ProjectApplication) mActivity.getApplication();

        AppManager.getInstance().addActivity(this);
        // If the intent has no extras, getExtras() returns null and the call throws. Any exception
        // here, including one from init, shows the toast and skips init, so no request is sent and
        // the list stays empty.
        try {
            mToolBar.setCenterText(getIntent().getExtras().getString("GradeName"));
            GradeAPI = getIntent().getExtras().getString("GradeAPI");
            init();
        } catch (Exception e) {
            Toast.makeText(mContext,"系统错误请重新登录",Toast.LENGTH_SHORT).show();
        }
    }

    public void init() {
        mContext = this;
        mActivity = this;
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Set before the first request so its result takes the initial-load branch in bindList.
        STATE = WHAT_DID_LOAD_DATA;

        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // createHeaderView and createFooterView assign the indicator view fields that the
        // listeners below use, so they must run before any pull or push can fire.
        swipeRefreshLayout.setHeaderView(createHeaderView());//添加头布局
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());//添加尾布局
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                // Refresh always restarts from page 1, whatever load-more has reached.
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The arrow flips 180 degrees once the pull is far enough that releasing would
                // refresh.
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
                // The increment comes before the request. For example, if PAGE is 3, this requests
                // page 4; if that page fails or comes back empty, PAGE returns to 3.
                PAGE++;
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
        bindListLoad();
        // The first request uses PAGE's initial value of 1 and the WHAT_DID_LOAD_DATA state set
        // above.
        httpList(ROWS, PAGE);
    }

    /**
     * 对列表数据初始化
     **/
    private void bindListLoad() {
        // The adapter starts from an empty bean, so the list is blank until the first response
        // arrives.
        mCompanyEmployeesItemAdapter = new CompanyEmployeesItemAdapter(new CompanyEmployeesBean(), mContext, 1);
        rv_list.setAdapter(mCompanyEmployeesItemAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, 0, 10, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        // A grid manager with a span count of 1 lays the rows out as a single column.
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mCompanyEmployeesItemAdapter.setOnClickListener(new CompanyEmployeesItemAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CompanyEmployeesBean.RowsBean rowsBean) {
                // The tapped row's MEMBER_TEL value is passed to LocalUser.callPhone.
                LocalUser.callPhone(mContext, rowsBean.getMEMBER_TEL());
            }
        });
    }

    private void httpList(int rows, int page) {
        // With page 2 the URL reads GradeAPI?page=2&rows=20&company_code=<code>. The query string
        // is started with "?", and the company code comes from the static login bean, so this runs
        // only after a company login has set that bean.
        MyLog.i(TAG, "获取下级=" + GradeAPI + "?page=" + page + "&rows=" + rows + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        OkHttpHelper.getInstance().get(GradeAPI + "?page=" + page + "&rows=" + rows + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE(), new SpotsCallBack<CompanyEmployeesBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyEmployeesBean data) {
                // An unsuccessful response is bound as an empty bean instead of being dropped.
                // bindList then still resets the indicators, and a load-more with no rows rolls
                // PAGE back.
                if (data.isSuccess()) {
                    bindList(data);
                } else {
                    bindList(new CompanyEmployeesBean());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // A failed request is logged, the header and footer indicators are reset, and a
                // failed load-more rolls PAGE back.
                try {
                    // Logging is wrapped in its own try so a failure here cannot stop the
                    // indicator reset below.
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
                if (STATE == WHAT_DID_MORE) {
                    PAGE--;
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


    private void bindList(CompanyEmployeesBean data) {
        // Initial load and refresh both pass the data to AddData and close the header spinner.
        // Only load-more uses UpdateData and the footer.
        switch (STATE) {
            //加载
            case WHAT_DID_LOAD_DATA:
                mCompanyEmployeesItemAdapter.AddData(data);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            //刷新
            case WHAT_DID_REFRESH:
                mCompanyEmployeesItemAdapter.AddData(data);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            //加载更多
            case WHAT_DID_MORE:
                // Rows are passed to the adapter only when the page has any. A null or empty row
                // list rolls PAGE back, so the next push requests the same page again.
                if (data.getRows() != null && data.getRows().size() > 0) {
                    mCompanyEmployeesItemAdapter.UpdateData(data);
                } else {
                    PAGE--;
                }
                // The footer is reset on both branches, so the load-more indicator never stays
                // spinning.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    private View createFooterView() {
        // The footer is inflated with no parent and becomes attached only when setFooterView adds
        // it.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        // The footer starts with the arrow showing and the spinner hidden; onLoadMore swaps the
        // two, and bindList or onError swap them back.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footerView;
    }

    private View createHeaderView() {
        // Fills the header fields that onRefresh, onPullEnable, bindList and onError read. Its
        // starting state matches the footer's: arrow visible, spinner hidden.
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

/*
 * Shows the company's cash income history as a paged list of 20 rows per request, optionally
 * narrowed to one day chosen in a date dialog. init wires the toolbar, the pull-down refresh, the
 * push-up load more and the date picker. Each of these sets the shared STATE and PAGE fields and
 * then calls httpList, whose callback passes the server result to bindList. bindList reads STATE
 * to decide whether the result starts the list or extends it, and which spinner to stop. Key
 * carries the date filter from one request to the next, and tapping a row opens
 * CompanyCaiWuXJSRLSInfoActivity with that row's date.
 */
package com.alvanix.fulufangshop.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.addapp.pickers.picker.DatePicker;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyCaiWuXJSRLSAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyCaiWuXJSRLSBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.util.Calendar;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 财务-现金收入历史
 */
@ContentView(value = R.layout.activity_company_caiwu_xjsrls)
public class CompanyCaiWuXJSRLSActivity extends BaseActivity {

    private String TAG = "CompanyCaiWuXJSRLSActivity";
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;//刷新
    /**
     * mContext and mActivity both hold this activity so the anonymous listeners below can reach
     * it, since inside them "this" is the listener.
     */
    private Context mContext;

    private Activity mActivity;

    private ProjectApplication app;

    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    /**
     * Date filter sent as search_date; it stays empty until a date is picked and is emptied again
     * by a pull-down refresh.
     */
    private String Key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        app = (ProjectApplication) mActivity.getApplication();
        init();
    }

    /**
     * The order matters. setRefresh creates the header and footer views that bindList and onError
     * touch, and bindListLoad creates the adapter that bindList writes into. Both must run before
     * the first httpList below.
     */
    public void init() {
        mContext = this;
        mActivity = this;
        mToolBar.setLeftImageOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // Marks the coming first reply as a first-page load, which bindList handles like a
        // refresh.
        STATE = WHAT_DID_LOAD_DATA;
        setRefresh();
        setLoadMore();
        tv_time.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // 获取当前年份
                // Calendar.MONTH is zero-based, so March reads 2 and becomes 3 here, matching the
                // 1-based months that setRangeStart and setSelectedItem use.
                int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
                int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
                DatePicker picker = new DatePicker(mActivity);
                picker.setCanLoop(true);
                picker.setWheelModeEnable(true);
                picker.setTopPadding(15);
                // The picker allows 1960-01-01 to 2050-12-31 and opens on today's date.
                picker.setRangeStart(1960, 1, 1);
                picker.setRangeEnd(2050, 12, 31);
                picker.setSelectedItem(mYear, mMonth, mDay);
                picker.setWeightEnable(true);
                picker.setLineColor(Color.BLACK);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(final String year, final String month, final String day) {
                        // The picker's year, month and day strings are joined with hyphens exactly
                        // as the picker returns them; no reformatting is done.
                        Key = year + "-" + month + "-" + day;
                        // a new date replaces the list from the first page
                        STATE = WHAT_DID_REFRESH;
                        PAGE = 1;
                        httpList(ROWS, 1);
                    }
                });
                picker.show();
            }
        });


        bindListLoad();
        httpList(ROWS, PAGE);
    }

    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;
    private CompanyCaiWuXJSRLSAdapter mCompanyCaiWuXJSRLSAdapter;

    private void bindListLoad() {
        // The adapter starts from an empty bean, so the list stays blank until the first reply
        // reaches bindList.
        mCompanyCaiWuXJSRLSAdapter = new CompanyCaiWuXJSRLSAdapter(new CompanyCaiWuXJSRLSBean(), mContext, 1);
        rv_list.setAdapter(mCompanyCaiWuXJSRLSAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mCompanyCaiWuXJSRLSAdapter.setOnClickListener(new CompanyCaiWuXJSRLSAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CompanyCaiWuXJSRLSBean.RowsBean mRowsBean) {
                switch (view.getId()) {
                    // Only taps on the row's ll_click view are handled; any other view id falls
                    // through with no action.
                    case R.id.ll_click:
                        Bundle mBundle = new Bundle();
                        // The detail screen receives the tapped row's MONEY_LOG_DATE_ALL under the
                        // key money_log_date_all.
                        mBundle.putString("money_log_date_all", mRowsBean.getMONEY_LOG_DATE_ALL());
                        ActivityUtil.startActivity(mActivity,
                                CompanyCaiWuXJSRLSInfoActivity.class, mBundle, false);
                        break;
                }
            }
        });
    }


    /**
     * Builds the GET query by concatenation from company_code, page, rows and search_date=Key.
     * LocalUser.sCompanyLoginBean must already be set, since getCOMPANY_CODE is called on it.
     * Example: two pushes after the first load take PAGE from 1 to 3, so the request carries
     * page=3&rows=20.
     */
    private void httpList(int rows, int page) {
        MyLog.i(TAG, "现金收入历史=" + URL.Api_CoreMoneyLog_MoneyLogListHistory + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE() + "&page=" + page + "&rows=" + rows + "&search_date=" + Key);
        OkHttpHelper.getInstance().get(URL.Api_CoreMoneyLog_MoneyLogListHistory + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE() + "&page=" + page + "&rows=" + rows + "&search_date=" + Key, new SpotsCallBack<CompanyCaiWuXJSRLSBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyCaiWuXJSRLSBean details) {
                // A reply whose success flag is false is handled as an empty result, so bindList
                // still stops whichever spinner is running.
                if (details.isSuccess()) {
                    bindList(details);
                } else {
                    bindList(new CompanyCaiWuXJSRLSBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A failure is logged, the loading indicators are stopped, and a failed push
                // undoes its PAGE++ so the next push asks for the same page again.
                try {
                    // Logging sits inside try so that a failure while reading the response cannot
                    // skip the indicator reset below.
                    String body = response.toString();
                    MyLog.e(TAG, "body=" + body);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Only a load more changed PAGE before sending, so only it is stepped back. A
                // refresh or date pick already set PAGE to 1 and needs only the header spinner
                // hidden.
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

    /**
     * Nothing reloads on resume; the list changes only through a gesture or a date pick.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindList(CompanyCaiWuXJSRLSBean details) {
        // STATE is read when the reply arrives. If another gesture ran after this request was
        // sent, the reply is handled under that newer state.
        switch (STATE) {
            // First load and refresh both hand the result to AddData and stop the header spinner.
            // They differ only in which code set STATE.
            case WHAT_DID_LOAD_DATA:
                mCompanyCaiWuXJSRLSAdapter.AddData(details);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCompanyCaiWuXJSRLSAdapter.AddData(details);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // Null or empty rows mean there is no further page, so PAGE goes back, e.g. from 4
                // to 3, and the next push asks for page 4 again.
                if (details.getRows() != null && details.getRows().size() > 0) {
                    mCompanyCaiWuXJSRLSAdapter.UpdateData(details);
                } else {
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // setLoadMore(false) ends the layout's load-more state so another push can start a
                // request.
                swipeRefreshLayout.setLoadMore(false);
                break;
        }

    }

    /**
     * The three STATE values. STATE starts at 0, the first-load value, and ROWS is the page size
     * sent with every request.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    private int ROWS = 20;
    public int STATE = 0;
    /**
     * PAGE is 1-based and always holds the page number most recently requested.
     */
    public int PAGE = 1;


    /**
     * 下拉
     */
    private ProgressBar progressBar;
    /**
     * Header widgets, assigned in createHeaderView; they are null until setRefresh has run.
     */
    private TextView textView;
    private ImageView imageView;

    /**
     * Installs both the header and the footer views together with the refresh listener, so
     * setLoadMore's listener depends on this having run first.
     */
    public void setRefresh() {
        // The colour value is opaque gray, the same for the header and the footer.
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
                // A pull-down refresh also drops the date filter, so it reloads the unfiltered
                // history from page 1.
                Key = "";
                httpList(ROWS, PAGE);

            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable tells whether releasing now would refresh. When true, the release text
                // shows and the arrow turns 180 degrees; when false, the pull-down text shows and
                // the arrow sits at 0.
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
     * Only sets the listener; the footer widgets it uses come from setRefresh, which init calls
     * just before.
     */
    public void setLoadMore() {
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {

            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // PAGE is raised before the request is sent. bindList steps it back for an empty
                // page, and onError steps it back for a failure.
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
                // The footer arrow turns the opposite way to the header arrow: 180 while the push
                // is not yet far enough, and 0 once releasing would load. Both use the arrow_down
                // image.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
    }

    @SuppressLint("InflateParams")
    private View createFooterView() {
        // Inflated with a null parent, which is the case InflateParams lint flags. The view is
        // handed to setFooterView rather than attached here.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);

        // The footer starts in its idle look: spinner hidden, arrow and PushMore text shown.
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

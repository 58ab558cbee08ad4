/*
 * Shows a paged list of result entries for one event, fetched by HTTP GET with the event id from
 * the launching intent, the logged-in company's code and the name typed in the search box.
 * onResume calls init, which wires the pull-down refresh, the push-up load-more and the Enter-key
 * search, builds the adapter and requests page one. Every request goes through httpList, and its
 * callback hands the parsed bean to bindList, which reads the shared STATE and PAGE fields to
 * decide how to bind the rows and which indicator to stop. Row buttons dial the member, open the
 * edit screen, or confirm the stored result through httpAdd, which reloads page one on success.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyYGEventJGAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyYGEventJGBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.ActivityUtil;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@ContentView(R.layout.activity_company_jxs_event_list_info)
public class CompanyYGEventJGActivity extends BaseActivity {
    private Activity mActivity;
    private Context mContext;
    private String TAG = CompanyYGEventJGActivity.class.getSimpleName();
    @ViewInject(R.id.recycler_view)
    private MaxRecyclerView recycler_view;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private ImageView imageView;
    private TextView textView;
    private ProgressBar progressBar;
    /**
     * Page size sent as the rows query parameter on every list request.
     */
    private int ROWS = 20;//条数
    /**
     * One-based page number; load-more raises it before the request, and it is stepped back when
     * that request fails or returns no rows, so it names the last page that actually loaded.
     */
    public int PAGE = 1;//页数
    private final int WHAT_DID_LOAD_DATA = 0x00;
    private final int WHAT_DID_REFRESH = 0x01;
    private final int WHAT_DID_MORE = 0x02;
    /**
     * Holds one of the three WHAT_DID_ constants and is set just before each httpList call,
     * because bindList and the error handler read it when the response arrives to decide how to
     * handle it.
     */
    public int STATE = 0;//0,加载。1，下拉加载。2，上啦加载

    private ImageView footerImageView;
    private TextView footerTextView;
    private ProgressBar footerProgressBar;

    private CompanyYGEventJGAdapter mYGEventJGAdapter;

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;

    /**
     * Sent as the event_id query parameter; when the extra is absent, getInt returns 0 and 0 is
     * sent.
     */
    private int event_id = 0;

    @ViewInject(R.id.et_select)
    private EditText et_select;

    private int event_details_id = 0;

    private String member_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        event_id = getIntent().getExtras().getInt("event_id");
    }

    /**
     * Runs on every onResume, not only once. Each run resets STATE to 0, builds a new adapter and
     * reloads the list from page one; the divider is added on the first run only.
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

        STATE = WHAT_DID_LOAD_DATA;
        PAGE = 1;
        //下拉刷新header
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        //上拉加载更多
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // A pull-down sets STATE to refresh and resets PAGE to 1, so its response goes through the
        // refresh branch of bindList, which stops the header spinner.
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
                // The header text and arrow switch between the release and pull prompts as the
                // pull crosses the trigger distance.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        // A push-up raises PAGE before requesting; if the request fails or comes back empty,
        // onError or bindList undoes the increment, so the next push asks for the same page again.
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                PAGE += 1;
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
                // load, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
        et_select.setOnKeyListener(new View.OnKeyListener() {//按回车键后搜索
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts a search, so one press sends one request
                // rather than one for down and one for up; returning false still lets the EditText
                // handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//修改回车键功能
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // The search starts again from page one and replaces the list.
                    PAGE = 1;
                    STATE = WHAT_DID_LOAD_DATA;
                    httpList(ROWS, PAGE);
                }
                return false;
            }
        });

        bindListLoad();
        // Requests page one with STATE 0, so bindList handles the response in its first branch.
        httpList(ROWS, PAGE);
    }

    /**
     * 绑定列表控件
     */
    private void bindListLoad() {
        // The divider is added once; init runs again on every resume.
        if (mYGEventJGAdapter == null) {
            recycler_view.addItemDecoration(new RecycleViewDivider(mContext, 0, 5, getResources().getColor(R.color.line_c)));
        }
        //指定数据源
        mYGEventJGAdapter = new CompanyYGEventJGAdapter(new CompanyYGEventJGBean(), mContext, 1);
        recycler_view.setAdapter(mYGEventJGAdapter);
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyGridLayoutManager(mContext, 1));//设定列表显示样式

        mYGEventJGAdapter.setOnClickListener(new CompanyYGEventJGAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CompanyYGEventJGBean.RowsBean item) {
                // The adapter passes the clicked child view, so its id picks the action, and the
                // row bean supplies the phone number or the event detail id.
                switch (view.getId()) {
                    case R.id.iv_tel:
                        MyLog.i(TAG, "拨打电话");
                        LocalUser.callPhone(mContext, item.getMEMBER_TEL());
                        break;
                    case R.id.btn_edit://修改
                        MyLog.i(TAG, "点击修改结果");
                        Bundle bundle = new Bundle();
                        bundle.putString("event_details_id", String.valueOf(item.getEVENT_DETAILS_ID()));
                        // The id goes as a String under the key the edit screen reads in its
                        // onCreate; when that screen finishes, this activity's onResume runs init
                        // again and reloads page one.
                        ActivityUtil.startActivity(mActivity, CompanyYGEventJGEditActivity.class, bundle, false);
                        break;
                    case R.id.btn_ok://确认
                        MyLog.i(TAG, "点击确认结果");
                        // Confirms the result the row already holds and sends it unchanged,
                        // without asking for new text.
                        httpAdd(String.valueOf(item.getEVENT_DETAILS_ID()),item.getEVENT_DETAILS_RESULT());
                        break;
                }
            }
        });
    }

    private void httpList(int rows, int page) {
        // The search text is URL-encoded so spaces and non-ASCII names survive in the query, e.g.
        // "a b" becomes "a+b"; an empty box sends an empty member_nc.
        String member_nc = et_select.getText().toString();
        try {
            member_nc = URLEncoder.encode(member_nc, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        MyLog.i(TAG, "获取结果事件详情列表=" + URL.Api_CoreEventDetails_AppList_Result + "?rows=" + rows + "&page=" + page + "&event_id=" + event_id + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE() + "&member_nc=" + member_nc);
        // LocalUser.sCompanyLoginBean must already be set, because its company code is read while
        // building this URL.
        OkHttpHelper.getInstance().get(URL.Api_CoreEventDetails_AppList_Result + "?rows=" + rows + "&page=" + page + "&event_id=" + event_id + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE() + "&member_nc=" + member_nc, new SpotsCallBack<CompanyYGEventJGBean>(mContext, false) {

            @Override
            public void onSuccess(Response response, CompanyYGEventJGBean responseInfo) {

                // A reply whose success flag is false is bound as an empty bean, so bindList
                // treats it like an empty page; on load-more this undoes the page increment.
                if (responseInfo.isSuccess()) {
                    bindList(responseInfo);
                } else {
                    bindList(new CompanyYGEventJGBean());//空列表
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // On a transport failure, STATE picks which indicator to stop: a load-more steps
                // PAGE back and closes the footer, and anything else stops the header refresh.
                if (STATE == WHAT_DID_MORE) {
                    PAGE -= 1;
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

    //确认结果
    public void httpAdd(String event_details_id,String event_details_result) {
        String result = event_details_result;
        // Only a non-null result is encoded, since URLEncoder.encode cannot take null.
        if (result != null) {
            try {
                result = URLEncoder.encode(result, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
        MyLog.i(TAG, "修改结果提交=" + URL.Api_CoreEventDetails_Result + "?event_details_id=" + event_details_id + "&event_details_result=" + result);
        OkHttpHelper.getInstance().get(URL.Api_CoreEventDetails_Result + "?event_details_id=" + event_details_id + "&event_details_result=" + result, new SpotsCallBack<CompanyYGEventJGBean>(mContext, false) {

            @Override
            public void onSuccess(Response response, CompanyYGEventJGBean responseInfo) {

                // On success, the list is reloaded so the confirmed row shows its new state.
                if (responseInfo.isSuccess()) {
                    Toast.makeText(mContext, "确认成功", Toast.LENGTH_SHORT).show();
                    // Reloads from page one, replacing the list, so the confirmed state shows.
                    PAGE = 1;
                    STATE = WHAT_DID_LOAD_DATA;
                    httpList(ROWS, PAGE);
                } else {
                    Toast.makeText(mContext, "确认失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private void bindList(CompanyYGEventJGBean bean) {
        // The initial load and the pull refresh are handled the same way: both bind through
        // AddData and stop the header indicators.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mYGEventJGAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mYGEventJGAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A later page with no rows means the end was reached, so PAGE is stepped back;
                // for example, an empty page 3 returns PAGE to 2, and the next push asks for 3
                // again.
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    mYGEventJGAdapter.UpdateData(bean);
                } else {
                    PAGE -= 1;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
            default:
                break;
        }
    }

    private View createFooterView() {
        // The footer fields are assigned only here, and init calls this before registering the
        // load-more listener that uses them.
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
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        // Assigns the header fields that the refresh listener and bindList use; the spinner starts
        // hidden and the arrow shows until a pull begins.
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
        // Calling init here rebuilds the list on each return to the screen, including after
        // CompanyYGEventJGEditActivity finishes, so edited results appear without any callback
        // between the two screens.
        init();
    }
}

/*
 * Shows the sign-in detail rows of one event in a paged list, where the user can pull to refresh,
 * push to load more, filter by typing a name and pressing Enter, sign a row in, or call the row's
 * member. Every list request goes through httpList, which sends the page size, PAGE, event_id, the
 * company code and the current filter text. Its callback hands the result to bindList. The shared
 * fields STATE and PAGE are set by each trigger before it calls httpList, and bindList and onError
 * read them when the response arrives to choose how to bind or roll back. init must build the
 * header, footer and adapter before the first request, because the callbacks use those fields.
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
import com.alvanix.fulufangshop.adapter.CompanyYGEventQDAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyYGEventQDBean;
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
 * 签到活动明细列表
 */
@ContentView(R.layout.activity_company_jxs_event_list_info)
public class CompanyYGEventQDActivity extends BaseActivity {
    /**
     * Log tag passed to every MyLog call in this activity.
     */
    private String TAG = "CompanyYGEventQDActivity";
    private Activity mActivity;
    private Context mContext;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.recycler_view)
    private MaxRecyclerView recycler_view;
    @ViewInject(R.id.et_select)
    private EditText et_select;
    private CompanyYGEventQDAdapter mYGEventQDAdapter;
    //listview
    private int ROWS=20;//每页加载条数
    /**
     * This is a 1-based page index. It is raised before a load-more request and lowered again when
     * that page fails or comes back empty, so it ends on the last page that actually delivered
     * rows.
     */
    public int PAGE=1;//当前页数
    /**
     * These three codes are the only values STATE takes, and they select the branch in bindList
     * and in the list request's onError.
     */
    private final int WHAT_DID_LOAD_DATA = 0;//下载列表
    private final int WHAT_DID_REFRESH = 1;//刷新列表
    private final int WHAT_DID_MORE = 2;//加载更多
    /**
     * Responses read STATE when they arrive, not when they were requested. A trigger that fires
     * while an earlier request is still pending therefore decides how that earlier response is
     * bound.
     */
    public int STATE = WHAT_DID_LOAD_DATA;
    //HEAD
    private ImageView imageView;
    private TextView textView;
    private ProgressBar progressBar;
    //FOOTER
    private ImageView footerImageView;
    private TextView footerTextView;
    private ProgressBar footerProgressBar;
    /**
     * Set from the intent extras in onCreate and sent as the event_id query parameter on every
     * list request.
     */
    private int event_id = 0;//活动id
    private String member_name = "";//模糊删选条件
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        // The starting intent must carry an extras bundle. If the "event_id" key is absent, getInt
        // yields 0 and the list is requested for event 0.
        event_id = getIntent().getExtras().getInt("event_id");
        init();
    }

    public void init() {
        mContext = this;
        mActivity = this;
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompanyYGEventQDActivity.this.finish();
            }
        });
        //刷新
        STATE = WHAT_DID_LOAD_DATA;
        // Creating the header and footer assigns imageView, textView, progressBar and the footer
        // fields, which the pull, push and response callbacks below all dereference.
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setHeaderView(createHeaderView());//添加头部
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());//添加底部
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {//刷新列表
                // The header switches to its progress state here. It is turned back off by
                // bindList on success or by onError on failure.
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS,PAGE);

            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext.getResources().getString(enable ? R.string
                        .RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The header arrow points up (180) once releasing would refresh, and returns to 0
                // while the pull is still too short.
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {//加载更多
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // PAGE is advanced before the request. For example, with PAGE at 2, a push asks
                // for page 3; if page 3 fails or is empty, PAGE drops back to 2 and the next push
                // asks for page 3 again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS,PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string
                        .PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer uses the opposite rotation mapping to the header: 0 when releasing
                // would load more, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        et_select.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键按下时收起键盘并按输入条件查询
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mActivity.getCurrentFocus()
                            .getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    // The search restarts at page 1 and is bound as a refresh, so the filtered
                    // results replace the current list.
                    STATE = WHAT_DID_REFRESH;
                    PAGE = 1;
                    httpList(ROWS,PAGE);
                    // Both branches return false, so the Enter key event is never consumed here
                    // and still reaches the EditText's own handling.
                    return false;
                }
                return false;
            }
        });
        // The adapter has to exist before the first response reaches bindList, so this call must
        // come before httpList.
        bindListLoad();
        httpList(ROWS,PAGE);
    }
    //列表适配器
    private void bindListLoad(){
        // The adapter starts from an empty bean, so the list is blank until the first response is
        // bound.
        mYGEventQDAdapter = new CompanyYGEventQDAdapter(new CompanyYGEventQDBean(), mContext, 1);
        recycler_view.setAdapter(mYGEventQDAdapter);
        recycler_view.addItemDecoration(new RecycleViewDivider(mContext, 0, 5, getResources().getColor(R.color.line_c)));
        // Nested scrolling is turned off and a one-column FullyGridLayoutManager is used, so the
        // RecyclerView lays out as a plain vertical list inside the refresh layout.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mYGEventQDAdapter.setOnClickListener(new CompanyYGEventQDAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CompanyYGEventQDBean.RowsBean bean) {
                // The click is dispatched on the id of the child view that was tapped. Any id
                // other than the sign-in button or the phone icon is ignored.
                switch (v.getId()) {
                    case R.id.btn_ok://签到


                        MyLog.i(TAG, "点击签到");
                        // The row's numeric detail id is sent as a string. A successful sign-in
                        // reloads the list from page 1.
                        httpAdd(String.valueOf(bean.getEVENT_DETAILS_ID()));

                        break;
                    case R.id.iv_tel://电话
                        MyLog.i(TAG, "拨打电话");
                        LocalUser.callPhone(mContext,  bean.getMEMBER_TEL());
                        break;

                    default:

                        break;
                }
            }
        });
    }

    /**
     * 活动签到详情明细列表
     */
    private void httpList(int rows,int page) {
        // The logged string is built exactly like the request URL below. The company code comes
        // from the static LocalUser.sCompanyLoginBean, which must already be set when this runs.
        MyLog.i(TAG, "获取签到事件列表=" + URL.Api_CoreEventDetails_AppList_Sign+"?rows="+rows+"&page="+page+
                "&event_id="+event_id+"&company_code="+LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                +"&member_nc="+et_select.getText().toString());
        OkHttpHelper.getInstance().get(URL.Api_CoreEventDetails_AppList_Sign+"?rows="+rows+"&page="+page+
                "&event_id="+event_id+"&company_code="+LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                +"&member_nc="+et_select.getText().toString(), new SpotsCallBack<CompanyYGEventQDBean>(mContext, false) {

            @Override
            public void onSuccess(Response response, CompanyYGEventQDBean bean) {
                // A server-reported failure still goes through bindList, using an empty bean. That
                // resets the header or footer, and in the load-more state the empty rows make
                // bindList lower PAGE.
                if (bean.isSuccess()) {
                    bindList(bean);
                } else {
                    bindList(new CompanyYGEventQDBean());
                }

            }

            // On a network or HTTP error, bindList is not called, so the refreshing spinner or
            // footer progress is reset here. A failed load-more also lowers PAGE again.
            @Override
            public void onError(Response response, int code, Exception e) {
                // On failure, the same state split as bindList is used: a load-more rolls PAGE
                // back and restores the footer, while any other state only stops the header
                // spinner.
                if (STATE == WHAT_DID_MORE) {
                    PAGE--;
                    footerImageView.setVisibility(View.VISIBLE);
                    footerProgressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setLoadMore(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
                try {
                    // If the callback receives a null response, the exception from toString is
                    // caught and printed instead of escaping the callback.
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * 签到
     */
    public void httpAdd(String event_details_id) {
        MyLog.i(TAG, "签到操作=" + URL.Api_CoreEventDetails_Sign+"?event_details_id="+event_details_id);
        // The sign-in is a GET request with the detail id as a query parameter. Only isSuccess is
        // read from the parsed bean.
        OkHttpHelper.getInstance().get(URL.Api_CoreEventDetails_Sign+"?event_details_id="+event_details_id, new SpotsCallBack<CompanyYGEventQDBean>(mContext, false) {

            @Override
            public void onSuccess(Response response, CompanyYGEventQDBean bean) {
                if (bean.isSuccess()) {
                    Toast.makeText(mContext, "签到成功", Toast.LENGTH_SHORT).show();
                    // After a successful sign-in the list is fetched again from page 1 and bound
                    // as a refresh, so the updated rows replace the current list.
                    STATE = WHAT_DID_REFRESH;
                    PAGE = 1;
                    httpList(ROWS,PAGE);
                } else {
                    Toast.makeText(mContext, "签到失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A failed sign-in request is only logged. No toast is shown and the list is left
                // as it was.
                try {
                    MyLog.e(TAG, "body=" + response.toString());

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


    /**
     * 绑定签到明细列表
     */
    private void bindList(CompanyYGEventQDBean bean) {
        // STATE selects how the result is bound. If STATE ever held a value other than the three
        // codes, nothing would be bound and no spinner would be reset.
        switch (STATE) {
            // The initial load and a refresh are handled identically: the bean goes to AddData and
            // the header spinner is stopped.
            case WHAT_DID_LOAD_DATA:
                mYGEventQDAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH://刷新
                mYGEventQDAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // Null or empty rows on a load-more mean the page had nothing to show. PAGE is
                // lowered so the next push requests that same page again, and UpdateData is called
                // only with a non-empty page.
                if (bean.getRows()!=null&&bean.getRows().size() > 0) {
                    mYGEventQDAdapter.UpdateData(bean);
                } else {
                    PAGE--;
                }
                // The footer is reset after every load-more response, whether or not it delivered
                // rows.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;

        }

    }

    /**
     * 底部布局
     */
    private View createFooterView() {
        // The footer is inflated without a parent because SuperSwipeRefreshLayout attaches it
        // through setFooterView.
        View footer = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout
                .layout_footer, null);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footer.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);

        // The footer starts idle, with the arrow shown and the progress bar hidden. onLoadMore
        // swaps these, and bindList or onError swaps them back.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footer;
    }

    /**
     * Builds the pull header in the same idle state as the footer: the arrow is shown at rotation
     * 0, which onPullEnable later flips, and the progress bar is hidden until onRefresh.
     */
    private View createHeaderView() {
        View header = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout
                .layout_head, null);
        progressBar = (ProgressBar) header.findViewById(R.id.pb_view);
        textView = (TextView) header.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) header.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return header;
    }
}

/*
 * Shows the logged-in company's cash payments awaiting collection as a paged list with
 * pull-to-refresh and push-to-load-more, and lets the user confirm each payment. init builds the
 * header and footer indicator views and registers the pull listeners, bindListLoad attaches the
 * adapter and row click handling, and httpList fetches one page. The shared fields STATE and PAGE
 * are set before each httpList call and read again when the reply arrives, so bindList and onError
 * know whether to touch the header or the footer views. Confirming a row goes through a dialog to
 * httpConfirm, which starts a page-1 refresh on success.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyCaiWuXJDSKAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyCaiWuXJDSKBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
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
 * 财务-现金待收款界面
 */
@ContentView(R.layout.activity_company_caiwu_xjdsk)
public class CompanyCaiWuXJDSKActivity extends BaseActivity {

    private String TAG = "CompanyCaiWuXJDSKActivity";
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView, footerImageView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private CompanyCaiWuXJDSKAdapter mCompanyCaiWuXJDSKAdapter;
    private Context mContext;
    private Activity mActivity;
    private ProjectApplication app;
    /**
     * Page size sent as the rows query parameter on every list request.
     */
    private int ROWS = 20;
    /**
     * One-based page index; the pull listeners and httpConfirm change it before each request, and
     * a failed or empty load-more moves it back one.
     */
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0x00;
    private final int WHAT_DID_REFRESH = 0x01;
    private final int WHAT_DID_MORE = 0x02;
    /**
     * Records which kind of request is in flight (initial load, refresh or load-more), so the
     * shared reply handling can pick which indicator views to reset.
     */
    public int STATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        //加入到Activity管理器中
        AppManager.getInstance().addActivity(this);
        // Cast assumes the manifest declares ProjectApplication as the application class;
        // otherwise this throws ClassCastException.
        app = (ProjectApplication) mActivity.getApplication();
        init();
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

        // The first request is an initial load, so bindList treats its reply like a refresh and
        // resets the header views.
        STATE = WHAT_DID_LOAD_DATA;
        //设置下拉刷新
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // createHeaderView fills progressBar, textView and imageView, which the refresh listener
        // below uses, so it must run before any pull can fire.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        //设置上啦加载
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        // Lets the list move together with the header and footer while the user drags.
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // STATE and PAGE are set before the request so the reply is handled as a refresh
                // of page 1.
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
                // Arrow points up (180 degrees) once the pull is far enough to refresh on release,
                // and down otherwise.
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        //设置上啦监听事件
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {

            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // Moves to the next page before the request; bindList or onError steps back if
                // that page brings nothing, so a PAGE of 3 becomes 4 and returns to 3 when page 4
                // is empty.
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
                // The footer arrow turns the opposite way from the header arrow: 0 degrees when
                // release will load more, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
        // The adapter must be in place before the first httpList reply reaches bindList.
        bindListLoad();
        //获取数据
        httpList(ROWS, PAGE);

    }


    /**
     * 绑定RecyclerView
     */
    private void bindListLoad() {
        // Starts from an empty bean so the list shows no rows until the first reply arrives.
        CompanyCaiWuXJDSKAdapter mAdapter = new CompanyCaiWuXJDSKAdapter(new CompanyCaiWuXJDSKBean(), mContext, 1);
        mCompanyCaiWuXJDSKAdapter = mAdapter;
        rv_list.setAdapter(mAdapter);
        // Draws a 10-unit divider in the line_c colour between rows.
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        // A one-column grid, so rows stack vertically; nested scrolling is off so the swipe layout
        // handles the drag gestures.
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));

        mCompanyCaiWuXJDSKAdapter.setOnClickListener(new CompanyCaiWuXJDSKAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CompanyCaiWuXJDSKBean.RowsBean mBean) {
                switch (v.getId()) {
                    case R.id.iv_tel:
                        // Phone icon: hands the row's member phone number to LocalUser.callPhone.
                        LocalUser.callPhone(mContext, mBean.getMEMBER_TEL());
                        break;
                    case R.id.tv_qrsk:
                        // Confirm button: asks first, and only the positive button sends the
                        // confirmation request.
                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.dialog));
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The row's money log id is converted to a string and sent as the
                                // money_log_id query parameter.
                                httpConfirm(String.valueOf(mBean.getMONEY_LOG_ID()));
                            }
                        });
                        // 否定按钮响应方法
                        builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss(); // 对话框消失
                                    }
                                });
                        builder.setMessage("确定执行此次操作吗?");
                        builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                        builder.show();
                        break;
                }
            }
        });
    }

    /**
     * 网络请求
     * 财务-现金待收款接口MoneyLogListStay
     */
    private void httpList(int ROWS, int PAGE) {
        MyLog.i(TAG, "财务现金待收款=" + URL.Api_CoreMoneyLog_MoneyLogListStay + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE() + "&page=" + PAGE + "&rows=" + ROWS);
        // Builds the GET query from the company code, page and rows, e.g.
        // company_code=...&page=1&rows=20; the response body is parsed into CompanyCaiWuXJDSKBean.
        OkHttpHelper.getInstance().get(URL.Api_CoreMoneyLog_MoneyLogListStay + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE() + "&page=" + PAGE + "&rows=" + ROWS, new SpotsCallBack<CompanyCaiWuXJDSKBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyCaiWuXJDSKBean o) {

                // A reply whose success flag is false is bound as an empty bean, so bindList still
                // resets the indicators for the current STATE.
                if (o.isSuccess()) {
                    bindList(o);
                } else {
                    bindList(new CompanyCaiWuXJDSKBean());
                }
            }

            // On an error reply bindList is not called; the header or footer progress views are
            // reset here, and PAGE is stepped back after a failed load-more.
            @Override
            public void onError(Response response, int code, Exception e) {
                if (STATE == WHAT_DID_MORE) {
                    // Undoes the PAGE++ from onLoadMore so the next push asks for the same page
                    // again.
                    CompanyCaiWuXJDSKActivity.this.PAGE = CompanyCaiWuXJDSKActivity.this.PAGE - 1;
                    footerImageView.setVisibility(View.VISIBLE);
                    footerProgressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setLoadMore(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
                // The try keeps any failure while logging the error from escaping the callback.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * 网络请求
     * 确认收款接口
     */
    private void httpConfirm(String MONEY_LOG_ID) {
        MyLog.i(TAG, "确认收款=" + URL.Api_CoreMoneyLog_MoneyLogListStay_Confirm + "?money_log_id=" + MONEY_LOG_ID);
        // Sends the confirmation as a GET with the money log id and parses the reply as
        // MessageBean.
        OkHttpHelper.getInstance().get(URL.Api_CoreMoneyLog_MoneyLogListStay_Confirm + "?money_log_id=" + MONEY_LOG_ID, new SpotsCallBack<MessageBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, MessageBean o) {

                if (o.isSuccess()) {
                    Toast.makeText(mContext, "确认成功", Toast.LENGTH_SHORT).show();
                    // After a confirmed payment the list is reloaded from page 1 as a refresh.
                    STATE = WHAT_DID_REFRESH;
                    PAGE = 1;
                    httpList(ROWS, PAGE);
                } else {
                    // On a failure flag the server's error message is shown and the list is left
                    // as it is.
                    Toast.makeText(mContext, o.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Only logs; the list and indicators stay unchanged when the confirm request
                // fails.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * 刷新列表数据
     *
     * @param bean 返回的列表数据
     */
    private void bindList(CompanyCaiWuXJDSKBean bean) {
        // Chooses the UI update from the STATE set when the request was sent, not from anything in
        // the reply.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                // Initial load and refresh both pass the whole page to AddData and then hide the
                // header spinner.
                mCompanyCaiWuXJDSKAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCompanyCaiWuXJDSKAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A load-more reply with null or no rows is treated as the end of the list.
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    mCompanyCaiWuXJDSKAdapter.UpdateData(bean);
                } else {
                    // Steps PAGE back so another push re-requests the page that came back empty
                    // instead of skipping past it.
                    PAGE = PAGE - 1;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Ends the load-more state whether or not rows were added, so the footer can be
                // pulled again.
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /**
     * Inflates the load-more footer and keeps its progress bar, arrow and text in fields for the
     * push listener and bindList to update.
     */
    private View createFooterView() {
        View footer = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footer.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);
        // Starts idle: arrow visible, spinner hidden, "push for more" text.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footer;
    }

    /**
     * Inflates the pull-to-refresh header and stores its views in the fields the refresh listener,
     * bindList and onError change.
     */
    private View createHeaderView() {
        View header = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) header.findViewById(R.id.pb_view);
        textView = (TextView) header.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) header.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        // The spinner is hidden until onRefresh shows it while a request runs.
        progressBar.setVisibility(View.GONE);
        return header;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}

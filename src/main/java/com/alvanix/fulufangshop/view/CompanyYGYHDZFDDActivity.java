/*
 * Shows a paged list of one member's unpaid orders, fetched from the server twenty rows at a time,
 * with pull-to-refresh at the top and push-to-load-more at the bottom. The member id comes from
 * the launching intent in onCreate, and each onResume runs init, which rebuilds the header and
 * footer views, a fresh adapter and the listeners, then requests page 1. The shared fields STATE
 * and PAGE record which gesture started the current request. bindList and the error callback read
 * STATE to decide how to hand rows to the adapter and which spinner to stop. Tapping a row opens
 * the payment screen with the order code and amount, the phone icon dials the number from
 * getADDRESS_DH, and cancelling an order asks for confirmation, calls the cancel endpoint and then
 * reloads page 1.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyYGYHDZFAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyYGYHDZFDDBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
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

@ContentView(R.layout.activity_company_yg_yh_dzfdd)
public class CompanyYGYHDZFDDActivity extends BaseActivity {

    private String TAG = "CompanyYGYHDZFDDactivity";
    private Activity mActivity;
    private Context mContext;
    private ProjectApplication app;

    /**
     * Sent as the member_id query parameter on every list request; read once in onCreate and not
     * changed afterwards.
     */
    private int MEMBER_ID;

    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;

    private CompanyYGYHDZFAdapter mCompanyYGYHDZFAdapter;
    /**
     * Page size sent as rows. PAGE is the 1-based number of the last page requested; it is raised
     * before a load-more request and lowered again when that page comes back empty or fails.
     */
    private int ROWS = 20;
    public int PAGE = 1;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private final int WHAT_DID_LOAD_DATA = 0;//用于记录首次加载
    private final int WHAT_DID_REFRESH = 1;//用于记录下拉刷新
    private final int WHAT_DID_MORE = 2;//用于记录底部刷新方式
    /**
     * Set by whichever path starts a request and read when its response arrives. Only one value is
     * kept, so a request started before an earlier one returns changes how the earlier response is
     * bound.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    /**
     * Children of the header and footer views, assigned by createHeaderView and createFooterView.
     * The pull listeners, bindList and onError all use them, so those builders must run before any
     * request or gesture.
     */
    private ProgressBar progressBar, footerProgressBar;
    private ImageView imageView, footerImageView;
    private TextView textView, footerTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        app = (ProjectApplication) mActivity.getApplication();

        // The launching intent must carry extras; if the MEMBER_ID key is absent, getInt gives 0.
        MEMBER_ID = getIntent().getExtras().getInt("MEMBER_ID");
    }

    /**
     * Called from onResume, so it runs on first show and again on every return to this screen,
     * replacing the header, footer, adapter and listeners and loading page 1.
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

        // Marks the coming page-1 fetch as a first load, so bindList passes it to AddData and
        // stops the header spinner.
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Switches the header to its loading look, then restarts paging from page 1.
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
                // While the pull is short, the down arrow stays at 0 degrees with the pull hint;
                // once the pull is far enough to trigger, it turns 180 degrees and the text asks
                // the user to release.
                textView.setText(mContext.getResources().getString(enable ?
                        R.string.RefreshRelease : R.string.RefreshDown));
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
                // PAGE is advanced before the request. If that page fails or comes back empty,
                // onError or bindList lowers it again, so the next push asks for the same page.
                // For example, PAGE 2 becomes 3, and an empty page 3 sets it back to 2.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);//加载更多
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ?
                        R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer uses the opposite rotation to the header: the down-arrow image is
                // turned 180 degrees while pushing and back to 0 once releasing will load more.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        bindListLoad();
        // PAGE is reset here, so the fetch starts again from page 1.
        PAGE = 1;
        httpList(ROWS, PAGE);//加载列表
    }

    private void bindListLoad() {
        // The divider is added once; init runs again on every resume.
        if (mCompanyYGYHDZFAdapter == null) {
            rv_list.addItemDecoration(new RecycleViewDivider(mContext, 0, 10, getResources().getColor(R.color.line_c)));
        }
        // A new adapter built from an empty bean replaces the previous one on every init; the
        // page-1 response then reaches it through bindList.
        mCompanyYGYHDZFAdapter = new CompanyYGYHDZFAdapter(new CompanyYGYHDZFDDBean(), mContext, 1);
        rv_list.setAdapter(mCompanyYGYHDZFAdapter);
        rv_list.setNestedScrollingEnabled(false);
        // One-column grid layout.
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        //点击列表动作
        mCompanyYGYHDZFAdapter.setOnClickListener(new CompanyYGYHDZFAdapter.OnClickListener() {
            @Override
            public void onClick(View view, final CompanyYGYHDZFDDBean.RowsBean mBean) {
                switch (view.getId()) {
                    case R.id.iv_tel://电话
                        LocalUser.callPhone(mContext, mBean.getADDRESS_DH());
                        break;
                    case R.id.ll_click://列表点击
                        MyLog.i(TAG, "点击列表跳转去支付");
                        Bundle bundle = new Bundle();
                        // The payment screen receives the order code and the order amount from
                        // getORDER_JE under the key limit_price.
                        bundle.putString("order_code", mBean.getORDER_CODE());
                        bundle.putDouble("limit_price", mBean.getORDER_JE());
                        ActivityUtil.startActivity(mActivity, CompanyYGYHQZFActivity.class, bundle, false);
                        break;
                    case R.id.tv_n_qxdd://取消订单
                        // Cancelling needs confirmation: only the positive button calls httpqxdd,
                        // and the negative button just closes the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
                                mContext, R.style.dialog));
                        builder.setPositiveButton("确认",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        httpqxdd(mBean.getORDER_CODE());
                                    }
                                });
                        builder.setNegativeButton(
                                mContext.getResources().getString(R.string.dialog_cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.setMessage("确认取消此订单吗?");
                        builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                        builder.show();
                        break;
                }
            }
        });
    }

    //员工待支付订单
    private void httpList(int rows, int page) {
        MyLog.i(TAG, "员工待支付订单=" + URL.Api_BusinessCommodityOrder_AppArrearsList + "?member_id=" + MEMBER_ID + "&page=" + page + "&rows=" + rows);
        // Builds the query by concatenation. For example, MEMBER_ID 15, page 2 and rows 20 give
        // "?member_id=15&page=2&rows=20" appended to the list endpoint.
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodityOrder_AppArrearsList + "?member_id=" + MEMBER_ID + "&page=" + page + "&rows=" + rows,
                new SpotsCallBack<CompanyYGYHDZFDDBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, CompanyYGYHDZFDDBean bean) {
                        // A reply that reports failure is bound as an empty bean, so the spinner
                        // for the current STATE still stops; on a load-more this also rolls PAGE
                        // back in bindList.
                        if (bean.isSuccess()) {
                            bindList(bean);
                        } else {
                            bindList(new CompanyYGYHDZFDDBean());
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        // Logging is wrapped so that an exception while printing the response
                        // cannot skip the UI reset below.
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // A failed load-more undoes the PAGE++ from onLoadMore and resets the
                        // footer. A failed first load or refresh only stops the header spinner and
                        // leaves PAGE as it was.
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

    //取消订单
    private void httpqxdd(String ORDER_CODE) {
        MyLog.i(TAG, "取消订单=" + URL.Api_BusinessCommodityOrder_CancleOrder + "?order_code=" + ORDER_CODE);
        // The order code is appended to the cancel endpoint as the order_code query parameter.
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodityOrder_CancleOrder + "?order_code=" + ORDER_CODE,
                new SpotsCallBack<MessageBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, MessageBean bean) {
                        if (bean.isSuccess()) {
                            Toast.makeText(mContext, "取消成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, bean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // The list is fetched again whatever the cancel result. STATE and PAGE
                        // are reset here, so bindList handles this response as a first load from
                        // page 1.
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE = 1;
                        httpList(ROWS, PAGE);
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        // A failed cancel request is only logged: no toast is shown and the list
                        // is not reloaded.
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Routes a page response by STATE. A first load and a refresh both pass the bean to AddData
     * and stop the header spinner. A load-more passes only a page with rows to UpdateData, and
     * rolls PAGE back when rows is null or empty.
     */
    private void bindList(CompanyYGYHDZFDDBean mBean) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mCompanyYGYHDZFAdapter.AddData(mBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCompanyYGYHDZFAdapter.AddData(mBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // For example, a load-more of page 4 that returns zero rows leaves the adapter
                // untouched and sets PAGE back to 3.
                if (null != mBean.getRows() && mBean.getRows().size() > 0) {
                    mCompanyYGYHDZFAdapter.UpdateData(mBean);
                } else {
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    //加载布局
    private View createFooterView() {
        // Inflated with a null parent, so it is not attached here; setFooterView in init adds it
        // to the refresh layout. Its children are stored in the footer fields, which the load-more
        // listener, bindList and onError use.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext())
                .inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        // Starts in the idle look: arrow shown, spinner hidden, with the push-for-more text.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footerView;
    }

    private View createHeaderView() {
        // Inflated without a parent and handed to setHeaderView in init; its progress bar, text
        // and arrow are stored in the header fields that the pull listener, bindList and onError
        // update.
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext())
                .inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.i(TAG, "可见刷新列表");
        // Because init runs here, coming back from the payment screen or the dialer rebuilds the
        // list and fetches page 1 again.
        init();
    }
}

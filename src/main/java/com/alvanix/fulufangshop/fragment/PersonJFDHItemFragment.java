/*
 * A fragment page that lists the member's points-exchange orders for one order_zt status, with
 * pull-to-refresh at the top and push-to-load-more at the bottom. The pull and push listeners set
 * the shared STATE and PAGE fields and then call httpList. httpList fetches one page and hands the
 * result, or an empty PersonJFDHBean on failure, to bindList. bindList reads STATE to pick how the
 * adapter takes the rows and which indicator to stop. Tapping a row opens a confirm dialog, and
 * httpOver then sends the confirmation and either reloads page one or drops the row.
 */
package com.alvanix.fulufangshop.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.PersonJFDHAdapter;
import com.alvanix.fulufangshop.base.FragmentLazyLoad;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.modle.PersonJFDHBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyLinearLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.squareup.okhttp.Response;

public class PersonJFDHItemFragment extends FragmentLazyLoad {
    private String TAG = "PersonJFDHItemFragment";

    //start 初始化
    private String mTitle;
    private Activity mActivity;
    private Context mContext;
    /**
     * Page size sent as the rows parameter of every list request.
     */
    private int ROWS = 10;
    /**
     * 1-based page index of the most recent list request; refresh resets it to 1 and load-more
     * moves it up by one.
     */
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Holds one of WHAT_DID_LOAD_DATA, WHAT_DID_REFRESH or WHAT_DID_MORE. bindList reads it when a
     * response arrives, so it must be set before httpList is called.
     */
    public int STATE = 0;//0 初始加载 1刷新 2加载

    private PersonJFDHAdapter mPersonJFDHAdapter;

    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    /**
     * Status filter copied verbatim into the order_zt query parameter of the list request.
     */
    private String order_zt;

    /**
     * The values are set straight on the new instance and also kept in its arguments, so they are
     * in place before lazyLoad reads mTitle and order_zt, even after the system recreates it.
     */
    public static PersonJFDHItemFragment getInstance(String order_zt, String title) {
        PersonJFDHItemFragment sf = new PersonJFDHItemFragment();
        sf.mTitle = title;
        sf.order_zt = order_zt;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("order_zt", order_zt);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected void lazyLoad() {
        mActivity = getActivity();
        mContext = getContext();
        // Arguments win over the fields set in getInstance, so a recreated fragment whose fields
        // are back to null still gets its title and status.
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            order_zt = getArguments().getString("order_zt");
        }
        //end 初始化

        swipeRefreshLayout = (SuperSwipeRefreshLayout) getContentView().findViewById(R.id.swipe_refresh);
        recycler_view = (MaxRecyclerView) getContentView().findViewById(R.id.recycler_view);
        // A fresh load always starts at page 1, whatever an earlier pass left in PAGE.
        STATE = WHAT_DID_LOAD_DATA;
        PAGE = 1;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // The header and footer builders read mContext and swipeRefreshLayout, so they must run
        // after both are set above. They also fill the indicator views that the listeners and
        // bindList use.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // STATE is set before the request so the response takes the refresh branch in
                // bindList.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {
            }
        });
        // Push-up at the list end loads the next page; the header above handles pull-down refresh.
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // Example: PAGE 1 becomes 2 and page=2 is requested. If that page comes back
                // empty, bindList steps PAGE back to 1, so the next push asks for page 2 again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow uses rotations opposite to the header's: 0 when releasing will
                // load, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {
            }
        });
        // The adapter must exist before the request below, because bindList writes into it.
        bindListLoad();//布局适配和listner
        // The first request goes out with STATE at WHAT_DID_LOAD_DATA and PAGE at 1.
        httpList(ROWS, PAGE);//请求列表
        MyLog.i(TAG, "当前页:" + mTitle);
    }

    private void bindListLoad() {
        // The adapter starts from an empty bean; rows arrive only through bindList.
        mPersonJFDHAdapter = new PersonJFDHAdapter(new PersonJFDHBean(), mContext,1);
        recycler_view.setAdapter(mPersonJFDHAdapter);
        recycler_view.addItemDecoration(new RecycleViewDivider(
                mContext, 0, 20, getResources().getColor(R.color.line_c)));
        // Nested scrolling is switched off and a FullyLinearLayoutManager is used, so the list
        // sizes itself to its content inside the swipe layout.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mPersonJFDHAdapter.setOnClickListener(new PersonJFDHAdapter.OnClickListener() {
            @Override
            public void onClick(View view, PersonJFDHBean.RowsBean mBean, int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.dialog));
                builder.setPositiveButton(
                        mContext.getResources().getString(R.string.dialog_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The order code and adapter position are taken from the tapped
                                // row when the dialog opens. The confirm request starts only after
                                // the user presses OK.
                                httpOver(mBean.getORDER_CODE(),position);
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
                builder.setMessage(mContext.getResources().getString(R.string.dialog_msg_qrsh));
                builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                builder.show();
            }
        });
    }

    /**
     * Builds a GET URL from the logged-in member's id, order_zt, page and rows. Every outcome ends
     * in bindList, so the refresh or load-more indicator is always cleared.
     */
    private void httpList(int rows, int page) {
        MyLog.i(TAG, "积分兑换记录=" + URL.Api_CommodityIntegralOrder_AppList
                + "?member_id=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()
                + "&order_zt="+order_zt
                + "&page=" + page
                + "&rows=" + rows);
        OkHttpHelper.getInstance().get(URL.Api_CommodityIntegralOrder_AppList
                        + "?member_id=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()
                        + "&order_zt="+order_zt
                        + "&page=" + page
                        + "&rows=" + rows,
                new SpotsCallBack<PersonJFDHBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, PersonJFDHBean bean) {
                        // A response that reports failure is treated as an empty page, not as an
                        // error.
                        if (bean.isSuccess()) {
                            MyLog.i(TAG, "数据量：" + bean.getRows().size());
                            bindList(bean);
                        } else {
                            bindList(new PersonJFDHBean());
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // Network errors also pass an empty bean, so bindList still resets the
                        // indicators. During load-more this also steps PAGE back.
                        bindList(new PersonJFDHBean());
                    }
                });
    }

    /**
     * The initial load and refresh take the same path: AddData, then stop the header spinner.
     * Load-more calls UpdateData and stops the footer.
     */
    private void bindList(PersonJFDHBean bean) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mPersonJFDHAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mPersonJFDHAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // Both a null and an empty row list count as "no more data". PAGE is rolled back
                // so the failed page number is reused on the next push.
                if (bean.getRows()==null||bean.getRows().size()<=0){
                     PAGE--;
                } else {
                    mPersonJFDHAdapter.UpdateData(bean);
                }
                // The footer is reset whether or not rows arrived, so the user can push again.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /**
     * Confirms one order by its code. On success the list is updated in one of two ways; on error
     * nothing changes apart from a log line.
     */
    private void httpOver(String order_code, final int position) {
        MyLog.i(TAG, "确认订单=" + URL.Api_CommodityIntegralOrder_Confirm
                + "?order_code=" + order_code);
        OkHttpHelper.getInstance().get(
                URL.Api_CommodityIntegralOrder_Confirm
                        + "?order_code=" + order_code,
                new SpotsCallBack<MessageBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, MessageBean bean) {
                        if (bean.isSuccess()) {
                            // On the tab whose title is the literal "全部", the confirmed order
                            // stays in the list with a new status, so page 1 is reloaded. On other
                            // tabs the order no longer matches the filter and only its row is
                            // removed.
                            if (mTitle.equals("全部")){
                                STATE = WHAT_DID_REFRESH;
                                PAGE = 1;
                                httpList(ROWS, PAGE);
                            }else {
                                // Uses the position captured when the dialog opened; the adapter
                                // performs the removal itself.
                                mPersonJFDHAdapter.removeData(position);
                            }
                            Toast.makeText(mContext, "订单已完成", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, bean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // The log call is wrapped because response may be null when the request
                        // failed before any reply.
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    //自定义footer
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    private View createFooterView() {
        // Inflated with a null parent, because the swipe layout attaches the view itself through
        // setFooterView.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        // At rest the footer shows the arrow and hides the spinner; onLoadMore swaps them.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footerView;
    }

    //自定义header
    private View createHeaderView() {
        // Fills progressBar, textView and imageView, which the pull listener and bindList use
        // later. The fragment relies on this running once in lazyLoad before any refresh.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The lifecycle callbacks are forwarded by hand on page switches, so onResume runs when
        // this page becomes visible while already resumed. It also runs onPause when the page is
        // hidden.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs only when the page is actually shown, not on every resume of a hidden page.
        if (getUserVisibleHint()) {
            MyLog.i(TAG, "积分兑换记录可见");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int setContentView() {
        // Supplies the layout that holds the swipe_refresh and recycler_view ids looked up in
        // lazyLoad.
        return R.layout.activity_person_jfdh_list;
    }

    /**
     * Assigned in lazyLoad and configured in bindListLoad; it is null until then.
     */
    private MaxRecyclerView recycler_view;
}

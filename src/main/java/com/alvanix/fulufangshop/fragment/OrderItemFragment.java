/*
 * Shows one status-filtered page list of the logged-in member's orders and runs the actions on
 * each order row: delete, completion, logistics page, comments, buy again, a ReplacePay request,
 * and payment through Alipay or WeChat Pay. lazyLoad wires the views and the pull-to-refresh and
 * push-to-load-more handlers. httpList then fetches page PAGE of ROWS orders for order_zt, and
 * bindList hands the reply to OrderItemAdapter according to STATE. STATE and PAGE are shared
 * mutable state: every caller sets them before httpList, and the callbacks read them again when
 * the reply arrives. Payment runs httpIsPay, then showPopwindow, then doAlipay or getWXInfo and
 * doWXPay.
 */
package com.alvanix.fulufangshop.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.OrderItemAdapter;
import com.alvanix.fulufangshop.base.FragmentLazyLoad;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CarBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.modle.OrderItemBean;
import com.alvanix.fulufangshop.modle.WXPayBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.view.CarPayActivity;
import com.alvanix.fulufangshop.view.CommodityCommentsAddActivity;
import com.alvanix.fulufangshop.view.WebActivity;
import com.alvanix.fulufangshop.widget.FullyLinearLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.squareup.okhttp.Response;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.alipay.OrderInfoUtil2_0;
import com.tsy.sdk.pay.weixin.WXPay;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class OrderItemFragment extends FragmentLazyLoad {

    private String TAG = "OrderItemFragment";
    private OrderItemAdapter mOrderItemAdapter;
    /**
     * Page size sent as the rows parameter, so each load-more request asks for the next ten
     * orders.
     */
    private int ROWS = 10;
    /**
     * PAGE is the 1-based page last requested. STATE holds one of the three WHAT_DID_* values and
     * tells bindList and the list error handler whether a reply is a first load, a refresh or an
     * appended page. Both are public and mutable, so setting them elsewhere changes how the next
     * reply is bound.
     */
    public int PAGE = 1, STATE;
    /**
     * After each bind this points at the adapter's own data. showPopwindow reads the order amount
     * from it by row position, so a list must have been bound before the pay popup opens.
     */
    private OrderItemBean mOrderItemBean;
    /**
     * mTitle decides between reloading and removing a row after a successful action. order_zt is
     * sent unchanged as the order_zt query parameter of the list request.
     */
    private String mTitle, order_zt;
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * The header and footer widgets are assigned in createHeaderView and createFooterView. The
     * pull and push listeners and the list callbacks use them, so they stay null until lazyLoad
     * has run.
     */
    private ProgressBar progressBar, footerProgressBar;
    private ImageView imageView, footerImageView;
    private TextView textView, footerTextView, tv_data_null;
    /**
     * Values of STATE. bindList switches on them, so a new mode needs its own case there or its
     * replies are neither bound nor reset.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    private Context mContext;
    private Activity mActivity;
    private MaxRecyclerView recycler_view;
    /**
     * Re-fetched on every send() call; it is stored here only as a field.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Starts in first-load mode; lazyLoad sets the same value again before its first request.
     */
    public OrderItemFragment() {
        this.STATE = WHAT_DID_LOAD_DATA;
    }

    /**
     * Sets the fields directly and also stores both values in the arguments bundle. onCreate reads
     * the bundle back, so a fragment the system recreates through the no-argument constructor gets
     * the same title and filter.
     */
    public static OrderItemFragment getInstance(String order_zt, String title) {
        OrderItemFragment sf = new OrderItemFragment();
        sf.mTitle = title;
        sf.order_zt = order_zt;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("order_zt", order_zt);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist they overwrite the fields. Without arguments the fields keep
        // whatever getInstance set, or stay null.
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            order_zt = getArguments().getString("order_zt");
        }
    }

    @Override
    protected void lazyLoad() {
        // The order matters here: mContext and swipeRefreshLayout must be set before
        // createHeaderView and createFooterView run. Both inflate from the layout's context and
        // read string resources through mContext.
        mActivity = getActivity();
        mContext = getContext();
        swipeRefreshLayout = (SuperSwipeRefreshLayout) getContentView().findViewById(R.id.swipe_refresh);
        recycler_view = (MaxRecyclerView) getContentView().findViewById(R.id.recycler_view);
        tv_data_null = (TextView) getContentView().findViewById(R.id.tv_data_null);
        // Resets paging so that a repeated lazyLoad starts again from page 1 in first-load mode.
        STATE = WHAT_DID_LOAD_DATA;
        PAGE = 1;
        // 0xff888888 is an opaque grey, used for both the header and the footer backgrounds.
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh restarts at page 1 and marks STATE, so the reply goes through the
                // refresh branch of bindList and the header spinner is stopped there.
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
                // Swaps the hint text and turns the arrow: 180 degrees once releasing will
                // refresh, 0 while the pull is still too short.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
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
                // PAGE advances before the request. If the request fails or returns no rows,
                // onError or bindList steps it back. For example, PAGE 3 with an empty reply
                // returns to 2, so the next push asks for page 3 again.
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
                // The footer arrow uses the opposite rotations to the header: 0 when releasing
                // will load, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
        // The adapter must exist before the first httpList reply reaches bindList, so binding
        // comes before the request.
        bindListLoad();
        httpList(ROWS, PAGE);
        MyLog.i(TAG, "当前页:" + mTitle);
    }

    /**
     * Creates the adapter over an empty OrderItemBean and attaches it to the recycler with a
     * divider and a FullyLinearLayoutManager. Every button inside a row goes to one click
     * listener, which dispatches on the clicked view's id.
     */
    private void bindListLoad() {
        mOrderItemAdapter = new OrderItemAdapter(new OrderItemBean(), mContext, 1);
        recycler_view.setAdapter(mOrderItemAdapter);
        recycler_view.addItemDecoration(new RecycleViewDivider(mContext, 0, 20, getResources().getColor(R.color.line_c)));
        // With nested scrolling off, the recycler does not pass nested scroll events to its
        // parents, which leaves the pull and push gestures to the swipe layout.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mOrderItemAdapter.setOnClickListener(new OrderItemAdapter.OnClickListener() {
            @Override
            public void onClick(View view, OrderItemBean.RowsBean mBean, final int position) {
                // One builder and one bundle are made per click, and only the cases that need them
                // use them. Each confirming case shows a dialog whose positive button dismisses it
                // and then sends the request with this row's order code and position. The negative
                // button only dismisses.
                final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.dialog));
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.iv_del:
                        builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                httpDel(mBean.getORDER_CODE(), position);
                            }
                        });
                        builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                        builder.setMessage(mContext.getResources().getString(R.string.dialog_msg));
                        builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                        builder.show();
                        break;
                    case R.id.tv_qrsh:
                        builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                httpOver(mBean.getORDER_CODE(), position);
                            }
                        });
                        builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                        builder.setMessage(mContext.getResources().getString(R.string.dialog_msg_qrsh));
                        builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                        builder.show();
                        break;
                    // Both logistics ids open the same web page, with the order code appended as
                    // the order_code query parameter.
                    case R.id.tv_ywc_wlxx:
                    case R.id.tv_dsh_wlxx:
                        bundle.putString("url", URL.Api_WEB_WLXX + "?order_code=" + mBean.getORDER_CODE());
                        ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
                        break;
                    // Payment starts with a confirm dialog and then httpIsPay. The pay popup opens
                    // only after that server check reports success.
                    case R.id.tv_dfk:
                        builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_ok_jxzf), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                httpIsPay(mBean.getORDER_CODE(), position);
                            }
                        });
                        builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                        builder.setMessage(mContext.getResources().getString(R.string.dialog_msg_ljzf));
                        builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                        builder.show();
                        break;
                    case R.id.tv_pj:
                        // The comments screen receives the order code under the key OrderCode.
                        bundle.putString("OrderCode", mBean.getORDER_CODE());
                        ActivityUtil.startActivity(mActivity, CommodityCommentsAddActivity.class, bundle, false);
                        break;
                    case R.id.tv_zcgm:
                        // Buy-again runs at once, with no confirmation dialog.
                        RepeatPay(mBean.getORDER_CODE());
                        break;
                    case R.id.tv_sqdzf:
                        builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                httpSQDZF(mBean.getORDER_CODE(), position);
                            }
                        });
                        builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                        builder.setMessage(mContext.getResources().getString(R.string.dialog_msg_sqdzf));
                        builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                        builder.show();
                        break;
                }
            }
        });
    }

    /**
     * Builds the list URL from the member id, page, rows and order_zt, and issues a GET. The
     * callbacks read STATE and PAGE as they are when the reply arrives, so a newer request that
     * changes them also changes how this reply is handled.
     */
    private void httpList(int rows, final int page) {
        MyLog.i(TAG, "订单列表=" + URL.Api_BusinessCommodityOrder_AppList + "?member_id=" +
                ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() + "&page=" + page + "&rows=" + rows + "&order_zt=" + order_zt);
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodityOrder_AppList + "?member_id=" +
                ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() + "&page=" + page + "&rows=" + rows + "&order_zt=" + order_zt,
                new SpotsCallBack<OrderItemBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, OrderItemBean orderItemBean) {
                        // A reply with a success status shows the list and hides the empty-state
                        // text before binding.
                        if (orderItemBean.isSuccess()) {
                            recycler_view.setVisibility(View.VISIBLE);
                            tv_data_null.setVisibility(View.GONE);
                            MyLog.i(TAG, "数据量：" + orderItemBean.getRows().size());
                            bindList(orderItemBean);
                        } else {
                            // In load-more mode a reply without a success status still goes to
                            // bindList, so the footer is reset and an empty page steps PAGE back.
                            // For a first load or refresh, the empty-state text replaces the list
                            // and an empty bean is bound, which also stops the header spinner.
                            if (STATE == WHAT_DID_MORE) {
                                recycler_view.setVisibility(View.VISIBLE);
                                tv_data_null.setVisibility(View.GONE);
                                MyLog.i(TAG, "数据量：" + orderItemBean.getRows().size());
                                bindList(orderItemBean);
                            } else {
                                recycler_view.setVisibility(View.GONE);
                                tv_data_null.setVisibility(View.VISIBLE);
                                bindList(new OrderItemBean());
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception es) {
                            es.printStackTrace();
                        }
                        // On a transport error only the spinner that started the request is reset.
                        // In load-more mode PAGE is stepped back so a retry asks for the same
                        // page, for example 4 returns to 3.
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

    private void bindList(OrderItemBean mData) {
        // First load and refresh both pass the bean to AddData and stop the header spinner.
        // Load-more uses UpdateData and resets the footer instead.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mOrderItemAdapter.AddData(mData);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mOrderItemAdapter.AddData(mData);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A null or empty rows list means there is no further page. PAGE returns to the
                // last page that had data, and the adapter is left unchanged.
                if (mData.getRows() != null && mData.getRows().size() > 0) {
                    mOrderItemAdapter.UpdateData(mData);
                } else {
                    PAGE -= 1;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
        // The freshly created bean is replaced at once by the adapter's data, so later pay clicks
        // read amounts that match the rows on screen.
        mOrderItemBean = new OrderItemBean();
        mOrderItemBean = mOrderItemAdapter.getData();
    }


    /**
     * Sends the delete GET for one order code. On a success status the list is reloaded or the row
     * removed, and then a toast is shown. Otherwise the server's errorMsg is toasted. A transport
     * error is only logged and leaves the list unchanged.
     */
    private void httpDel(String order_code, final int position) {
        MyLog.i(TAG, "订单列表=" + URL.Api_BusinessCommodityOrder_Delete + "?order_code=" + order_code);
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodityOrder_Delete + "?order_code=" + order_code,
                new SpotsCallBack<MessageBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, MessageBean messageBean) {
                        if (messageBean.isSuccess()) {
                            // On the tab titled "全部" the list is reloaded from page 1 in refresh
                            // mode. On any other tab the row at the clicked position is removed
                            // locally. mTitle must be non-null here, since equals is called on it.
                            if (mTitle.equals("全部")) {
                                STATE = WHAT_DID_REFRESH;
                                PAGE = 1;
                                httpList(ROWS, PAGE);
                            } else {
                                mOrderItemAdapter.removeData(position);
                            }
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception es) {
                            es.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Follows the same flow as httpDel, but against the Over endpoint and with its own success
     * toast. The same title rule chooses between reloading and removing the row.
     */
    private void httpOver(String order_code, final int position) {
        MyLog.i(TAG, "确认订单=" + URL.Api_BusinessCommodityOrder_Over + "?order_code=" + order_code);
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodityOrder_Over + "?order_code=" + order_code,
                new SpotsCallBack<MessageBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, MessageBean messageBean) {
                        if (messageBean.isSuccess()) {
                            if (mTitle.equals("全部")) {
                                STATE = WHAT_DID_REFRESH;
                                PAGE = 1;
                                httpList(ROWS, PAGE);
                            } else {
                                mOrderItemAdapter.removeData(position);
                            }
                            Toast.makeText(mContext, "订单已完成", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception es) {
                            es.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks the CheckOrder endpoint about the order and opens the payment popup only on a success
     * status; otherwise the server's message is toasted. position1 is passed on so the popup can
     * look up the order amount.
     */
    private void httpIsPay(final String ORDER_CODE, final int position1) {
        MyLog.i(TAG, "是否可支付=" + URL.Api_BusinessCommodityOrder_CheckOrder + "?order_code=" + ORDER_CODE);
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodityOrder_CheckOrder + "?order_code=" + ORDER_CODE,
                new SpotsCallBack<MessageBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, final MessageBean messageBean) {
                        if (messageBean.isSuccess()) {
                            showPopwindow(ORDER_CODE, position1);
                        } else {
                            Toast.makeText(mContext, messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception es) {
                            es.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the purchase rows of a past order and puts them into the shared LocalUser.sCarBean.
     * CarPayActivity opens only when at least one row came back. The cast at startActivity relies
     * on mContext being the hosting Activity.
     */
    private void RepeatPay(final String order_code) {
        MyLog.i(TAG, "再次购买=" + URL.Api_BusinessBuyBus_GetBuyList + "?order_code=" + order_code);
        OkHttpHelper.getInstance().get(URL.Api_BusinessBuyBus_GetBuyList + "?order_code=" + order_code,
                new SpotsCallBack<CarBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, CarBean mData) {
                        if (mData.isSuccess()) {
                            if (LocalUser.sCarBean == null || LocalUser.sCarBean.getRows() == null) {
                                LocalUser.sCarBean.setRows(new ArrayList<>());
                                LocalUser.sCarBean.setRows(mData.getRows());
                            } else {
                                LocalUser.sCarBean.getRows().clear();
                                LocalUser.sCarBean.setRows(mData.getRows());
                            }
                            // The size check runs on the rows just set from the reply. An empty
                            // list shows an error toast instead of opening the pay screen.
                            if (LocalUser.sCarBean.getRows().size() > 0) {
                                ActivityUtil.startActivity(((Activity) mContext), CarPayActivity.class, null, false);
                            } else {
                                Toast.makeText(mContext, "订单出现异常", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, mData.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception es) {
                            es.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the ReplacePay GET for one order. A success status follows the same reload-or-remove
     * rule as the other row actions and shows a toast.
     */
    private void httpSQDZF(String order_code, final int position) {
        MyLog.i(TAG, "申请代支付=" + URL.Api_BusinessCommodityOrder_ReplacePay + "?order_code=" + order_code);
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodityOrder_ReplacePay + "?order_code=" + order_code,
                new SpotsCallBack<MessageBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, MessageBean mData) {
                        if (mData.isSuccess()) {
                            if (mTitle.equals("全部")) {
                                STATE = WHAT_DID_REFRESH;
                                PAGE = 1;
                                httpList(ROWS, PAGE);
                            } else {
                                mOrderItemAdapter.removeData(position);
                            }
                            Toast.makeText(mContext, "申请成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mData.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception es) {
                            es.printStackTrace();
                        }
                    }
                });
    }


    private void showPopwindow(final String orderCode, final int position) {
        // Builds a popup from pay_pop_menu sized to the full display in pixels and shows it at the
        // bottom centre of the activity's root content view. It is focusable and set not to close
        // on outside touches. Each of its three buttons dismisses it after acting.
        ViewGroup contentView = (ViewGroup) (mActivity.findViewById(android.R.id.content));
        View rootView = contentView.getChildAt(0);
        View popupWindowView1 = View.inflate(mActivity, R.layout.pay_pop_menu, null);
        Button btn_pay_wx = (Button) popupWindowView1.findViewById(R.id.btn_pay_pop_wx);
        Button btn_pay_zfb = (Button) popupWindowView1.findViewById(R.id.btn_pay_pop_zfb);
        Button btn_pay_close = (Button) popupWindowView1.findViewById(R.id.btn_pay_pop_cancel);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        final PopupWindow popWindow = new PopupWindow(popupWindowView1, width, height);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is read at click time from mOrderItemBean, at the row position given
                // when the popup opened. This runs for the cancel button too, so that position
                // must still exist in the bound data.
                double order_JE = mOrderItemBean.getRows().get(position).getORDER_JE();
                switch (v.getId()) {
                    case R.id.btn_pay_pop_wx:
                        // When LocalUser.TESTPRICE equals "", the real amount is sent in
                        // hundredths and rounded. For example 12.5 becomes 1250, and 0.1, whose
                        // product is 10.000000000000002, becomes 10. Otherwise a fixed total_fee
                        // of 1 is sent.
                        if (LocalUser.TESTPRICE.equals("")) {
                            MyLog.i(TAG, "正式版微信支付");
                            long priceCents = Math.round(order_JE * 100);
                            getWXInfo(orderCode, String.valueOf(priceCents), position);
                        } else {
                            MyLog.i(TAG, "测试版微信支付");
                            getWXInfo(orderCode, "1", position);
                        }
                        MyLog.i(TAG, "微信:" + orderCode);
                        break;
                    case R.id.btn_pay_pop_zfb:
                        // Alipay takes the amount as the decimal string of the double, so 12.5 is
                        // sent as "12.5" and not in hundredths. When TESTPRICE is set, that string
                        // is passed as the price directly.
                        if (LocalUser.TESTPRICE.equals("")) {
                            doAlipay(orderCode, "商品支付", String.valueOf(order_JE), position);
                        } else {
                            doAlipay(orderCode, "商品支付测试", LocalUser.TESTPRICE, position);
                        }
                        MyLog.i(TAG, "支付宝支付:" + orderCode);
                        break;
                    case R.id.btn_pay_pop_cancel:
                        MyLog.i(TAG, "取消支付");
                        break;
                }
                popWindow.dismiss();
            }
        };
        btn_pay_wx.setOnClickListener(mListener);
        btn_pay_zfb.setOnClickListener(mListener);
        btn_pay_close.setOnClickListener(mListener);
        // The background drawable tints the full-screen popup with a translucent black behind the
        // buttons.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /*--------------------alipay--------------------*/
    private void doAlipay(final String orderInfo, String describe, String price, final int position) {
        // Builds the order parameter map from the app id, order code, description, price and
        // notify URL, then signs that same map. The parameter string and the signature are joined
        // with "&" into the single string that Alipay is given.
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap("YOUR_ALIPAY_APP_ID", true, orderInfo,
                describe, price, URL.notify_url);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String privateKey = "YOUR_RSA2_PRIVATE_KEY";
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, true);
        final String orderInfos = orderParam + "&" + sign;
        MyLog.i(TAG, "orderInfo:" + orderInfos);
        // On success the list is updated by the title rule. Personal info is then requested
        // through LocalUser.getPersonInfo, with send() passed as its Runnable.
        Alipay alipay = new Alipay(mContext, orderInfos, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                if (mTitle.equals("全部")) {
                    STATE = WHAT_DID_REFRESH;
                    PAGE = 1;
                    httpList(ROWS, PAGE);
                } else {
                    mOrderItemAdapter.removeData(position);
                }
                LocalUser.getPersonInfo(mContext, new Runnable() {
                    @Override
                    public void run() {
                        send();
                    }
                });
            }

            @Override
            public void onDealing() {
                Toast.makeText(mContext, "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Error codes 1, 2 and 3 get specific messages; any other code falls to a generic
                // payment-error toast.
                switch (error_code) {
                    case 1:
                        Toast.makeText(mContext, "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(mContext, "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(mContext, "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(mContext, "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(mContext, "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
        alipay.doPay();
    }
    /*--------------------wxpay--------------------*/

    public void getWXInfo(final String orderCode, String price, final int position) {
        // Requests a prepay order with the order code and total_fee in the form built in
        // showPopwindow. The returned WXPayBean is serialized back to JSON and passed with the row
        // position to doWXPay. A failed request only logs the response body.
        MyLog.i(TAG, "微信预支付" + URL.Api_CoreMoneyIn_PayOrder + "?openid=&order_code=" + orderCode + "&total_fee=" + price);
        OkHttpHelper.getInstance().get(URL.Api_CoreMoneyIn_PayOrder + "?openid=&order_code=" + orderCode + "&total_fee=" + price,
                new SpotsCallBack<WXPayBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, WXPayBean mSuccessBean) {
                        MyLog.i(TAG, "微信返回json" + mSuccessBean.toJsonString());
                        doWXPay(mSuccessBean.toJsonString(), position);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        try {
                            MyLog.e(TAG, "body=" + response.body().string());
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    private void doWXPay(String json, final int position) {
        // init is called before getInstance on each payment, with this activity and the app and
        // partner ids.
        WXPay.init(mActivity, "YOUR_WX_APP_ID", "YOUR_WX_PARTNER_ID");
        WXPay.getInstance().doPay(json, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                // Success does the same list update and personal-info refresh as the Alipay path,
                // but shows its toast last.
                if (mTitle.equals("全部")) {
                    STATE = WHAT_DID_REFRESH;
                    PAGE = 1;
                    httpList(ROWS, PAGE);
                } else {
                    mOrderItemAdapter.removeData(position);
                }
                LocalUser.getPersonInfo(mContext, new Runnable() {
                    @Override
                    public void run() {
                        send();
                    }
                });
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 map to not-installed, parameter and failure messages.
                switch (error_code) {
                    case 1:
                        Toast.makeText(mContext, "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(mContext, "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(mContext, "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void send() {
        // Sends an intent with this action through LocalBroadcastManager, so only receivers
        // registered with it inside the app get it. The extra "Person" is a Bundle carrying
        // PersonInfo true and From OrderItem.
        Intent mIntent = new Intent("com.alvanix.fulufangshop.LOCAL_VIDEO_PERSON");
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("PersonInfo", true);
        mIntent.putExtra("Person", mBundle);
        mBundle.putString("From", "OrderItem");
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(mIntent);
    }

    private View createFooterView() {
        // Inflates the footer into its idle look: spinner hidden, down arrow visible, push-more
        // text. The load-more listener, the list error handler and bindList toggle these same
        // widgets later.
        View footer = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footer.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footer;
    }

    private View createHeaderView() {
        // Inflates the header into its idle look: pull-down text, down arrow visible, spinner
        // hidden. The refresh listener shows the spinner, and bindList or the error handler hides
        // it again.
        View header = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) header.findViewById(R.id.pb_view);
        textView = (TextView) header.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) header.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return header;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager visibility changes are forwarded to onResume and onPause by hand. A tab swiped
        // into view while the fragment is already resumed therefore runs the reload in onResume.
        // The isResumed check keeps that reload from running before the fragment has resumed.
        if (isVisibleToUser && isResumed()) { //fragment可见时
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the tab titled "全部" reloads page 1 on becoming visible. If mTitle is null, equals
        // throws and the catch performs the same reload, so a fragment without a title reloads as
        // well.
        if (getUserVisibleHint()) { //fragment可见时，处理自己的逻辑
            try {
                MyLog.i(TAG, "订单ITEM可见:" + mTitle);
                if (mTitle.equals("全部")) {
                    STATE = WHAT_DID_REFRESH;
                    PAGE = 1;
                    httpList(ROWS, PAGE);
                }
            } catch (Exception e) {
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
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
        // Layout id given to FragmentLazyLoad. It must contain swipe_refresh, recycler_view and
        // tv_data_null, which lazyLoad looks up by id.
        return R.layout.fragment_order_list;
    }
}

/*
 * Shows one member's gift orders for a single order status as a paged list, loaded lazily the
 * first time the fragment is loaded. lazyLoad builds the pull header and push footer views,
 * attaches the refresh and load-more listeners, binds an empty adapter and requests page 1. STATE
 * and PAGE are shared between the listeners and the network callbacks: each request sets them
 * before it is sent, and bindList and onError read STATE to choose which adapter call to make and
 * which indicator to reset. Tapping the confirm-receipt button opens a confirmation dialog, then
 * calls the confirm endpoint; on success the list is reloaded or the row is removed.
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
import com.alvanix.fulufangshop.adapter.PersonZPAdapter;
import com.alvanix.fulufangshop.base.FragmentLazyLoad;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.modle.PersonZPBean;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyLinearLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.squareup.okhttp.Response;

public class PersonZPItemFragment extends FragmentLazyLoad {

    private String TAG = "PersonZPItemFragment";
    private Activity mActivity;
    private Context mContext;

    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private MaxRecyclerView recycler_view;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    /**
     * ROWS is the page size sent with every list request; PAGE is the 1-based page number, raised
     * before a load-more request and lowered again if that page fails or comes back empty.
     */
    private int ROWS = 10;
    public int PAGE = 1;
    /**
     * These three values name the kind of list request. STATE holds only one of them, so it always
     * describes the request started most recently.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = WHAT_DID_LOAD_DATA;
    private String order_zt;
    private PersonZPAdapter mPersonZPAdapter;
    private String mTitle;

    /**
     * Android recreates fragments through a public no-argument constructor, which is why the
     * values are also kept in the arguments.
     */
    public PersonZPItemFragment() {
    }

    /**
     * The title and order_zt are written straight into the new instance and also kept in its
     * arguments, so a recreated instance has them too. order_zt filters the list request, and the
     * title decides how a confirmed order is handled.
     */
    public static PersonZPItemFragment getInstance(String zt, String title) {
        PersonZPItemFragment mFoutFragment = new PersonZPItemFragment();
        mFoutFragment.mTitle = title;
        mFoutFragment.order_zt = zt;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("order_zt", zt);
        mFoutFragment.setArguments(args);
        return mFoutFragment;
    }

    @Override
    protected void lazyLoad() {
        mActivity = getActivity();
        mContext = getContext();
        // When arguments exist they overwrite the fields set by getInstance. Without arguments,
        // those field values stay.
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            order_zt = getArguments().getString("order_zt");
        }

        // mContext must be assigned before this point, because createHeaderView and
        // createFooterView read string resources through it.
        swipeRefreshLayout = (SuperSwipeRefreshLayout) getContentView().findViewById(R.id.swipe_refresh);
        recycler_view = (MaxRecyclerView) getContentView().findViewById(R.id.recycler_view);

        // Resetting to the initial-load state makes the first response go through the first-load
        // branch of bindList.
        STATE = WHAT_DID_LOAD_DATA;
        PAGE = 1;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // The header and footer are built before the listeners can fire, because they assign the
        // progress bars, images and texts that onRefresh and onLoadMore update.
        swipeRefreshLayout.setHeaderView(createHeaderView());//自定义下拉头部
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());//自定义Push底部
        swipeRefreshLayout.setTargetScrollWithLayout(true);//内容跟人刷新视图，保持同步。
        //向下拉刷新监听
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // A refresh always restarts at page 1. For example, after pages 1 to 3 have
                // loaded, pulling down requests page=1&rows=10 again.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                // When enable is true the user can release to refresh, and the arrow is turned 180
                // degrees; otherwise it points down again.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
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
                // PAGE is raised before the request is sent. For example, with page 2 loaded this
                // asks for page 3; if page 3 fails or is empty, PAGE drops back to 2, so the next
                // push asks for 3 again.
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
        // The adapter has to exist before the first request, because bindList writes into it.
        bindListLoad();
        httpList(ROWS, PAGE);
        MyLog.i(TAG, "当前页:" + mTitle);
    }

    private void bindListLoad() {
        mPersonZPAdapter = new PersonZPAdapter(new PersonZPBean(), mContext,1);
        recycler_view.setAdapter(mPersonZPAdapter);
        recycler_view.addItemDecoration(new RecycleViewDivider(
                mContext, 0, 5, getResources().getColor(R.color.line_c)));
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mPersonZPAdapter.setOnClickListener(new PersonZPAdapter.OnClickListener() {
            @Override
            public void onClick(View view, PersonZPBean.RowsBean mBean, int p) {
                // Only the confirm-receipt button is handled; clicks on other views reach this
                // listener and are ignored.
                if (view.getId() == R.id.tv_qrsh) {
                    // 确认收货前先弹窗确认
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.dialog));
                    builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The position p is captured when the item is tapped and is used later
                            // by httpOver to remove that row.
                            httpOver(mBean.getORDER_CODE(), p);
                        }
                    });
                    builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setMessage(mContext.getResources().getString(R.string.dialog_msg_qrsh));
                    builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                    builder.show();
                }
            }
        });
    }

    //获取记录列表
    private void httpList(int rows, int page) {
        MyLog.i(TAG, "获取赠品记录=" + URL.Api_GiftOrder_GiftOrderList + "?member_id=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() + "&order_zt=" + order_zt + "&page=" + page + "&rows=" + rows);
        // Query parameters are appended by string concatenation. With order_zt "1", page 2 and
        // rows 10, the URL ends in "&order_zt=1&page=2&rows=10".
        OkHttpHelper.getInstance().get(URL.Api_GiftOrder_GiftOrderList + "?member_id=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() + "&order_zt=" + order_zt + "&page=" + page + "&rows=" + rows, new SpotsCallBack<PersonZPBean>(mContext, false) {

            @Override
            public void onSuccess(Response response, PersonZPBean bean) {
                // An unsuccessful reply is bound as an empty bean, so the indicators are still
                // reset; during load-more, its empty rows also roll PAGE back.
                if (bean.isSuccess()) {
                    MyLog.i(TAG, "数据量：" + bean.getRows().size());
                    bindList(bean);
                } else {
                    bindList(new PersonZPBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Logging is wrapped so an exception while printing the response cannot skip the
                // indicator reset below.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // A failed load-more lowers PAGE so the same page is retried on the next push. A
                // failed first load or refresh only stops the header spinner.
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

    private void bindList(PersonZPBean bean) {
        // The first load and a refresh are handled the same way: the result goes to AddData and
        // the header spinner stops.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mPersonZPAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mPersonZPAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // Null or empty rows mean the requested page had nothing to show, so PAGE is
                // lowered and stays at the last page that returned data.
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    mPersonZPAdapter.UpdateData(bean);
                } else {
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /**
     * Sends the order code to the confirm-receipt endpoint; p is the adapter position of the row
     * that was tapped.
     */
    private void httpOver(String order_code, final int p) {
        MyLog.i(TAG, "确认订单=" + URL.Api_GiftOrder_ConfirmReceipt + "?order_code=" + order_code);
        OkHttpHelper.getInstance().get(URL.Api_GiftOrder_ConfirmReceipt + "?order_code=" + order_code, new SpotsCallBack<MessageBean>(mContext, false) {

            @Override
            public void onSuccess(Response response, MessageBean bean) {
                if (bean.isSuccess()) {
                    // On the tab titled "全部" the whole list is reloaded from page 1 as a refresh.
                    // Any other title removes just the confirmed row at position p.
                    if (mTitle.equals("全部")) {
                        STATE = WHAT_DID_REFRESH;
                        PAGE = 1;
                        httpList(ROWS, PAGE);
                    } else {
                        mPersonZPAdapter.removeData(p);
                    }
                    Toast.makeText(mContext, "订单已完成", Toast.LENGTH_SHORT).show();
                } else {
                    // On a failed confirmation the server's error message is shown and the list
                    // stays unchanged.
                    Toast.makeText(mContext, bean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    private View createFooterView() {

        // The footer views are stored in fields so the load-more listener and the callbacks can
        // switch them between the arrow and the spinner.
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
        // The header views are stored in fields that the pull listener and bindList update; the
        // spinner starts hidden and the down arrow starts visible.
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
        // Visibility changes, such as switching pager tabs, are forwarded as onResume and onPause.
        // onResume is only called when the fragment is already resumed.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public int setContentView() {
        // The layout returned here supplies the swipe_refresh and recycler_view views that
        // lazyLoad looks up in the content view.
        return R.layout.activity_person_zp_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserVisibleHint();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

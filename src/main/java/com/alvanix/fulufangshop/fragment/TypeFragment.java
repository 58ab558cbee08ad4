/*
 * Shows a category filter above a paged product list, with pull-to-refresh at the top and
 * push-to-load-more at the bottom. init wires the refresh layout's listeners, builds both
 * adapters, and then requests the categories and the first product page. Every product request
 * goes through httpList. Its callbacks pass the result to bindList, which reads the shared STATE
 * field to choose between AddData (first load, refresh, category tap) and UpdateData (load more).
 * bindList also rolls PAGE back when a load-more page comes back empty. The cart button posts an
 * add request for a logged-in member and otherwise opens the login screen.
 */
package com.alvanix.fulufangshop.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CommodityAdapter;
import com.alvanix.fulufangshop.adapter.CommodityTypeAdapter;
import com.alvanix.fulufangshop.base.BaseFragment;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CommodityBean;
import com.alvanix.fulufangshop.modle.CommodityTypeBean;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.view.LoginActivity;
import com.alvanix.fulufangshop.view.WebCommodityInfoActivity;
import com.alvanix.fulufangshop.widget.FlowLayoutManager;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.squareup.okhttp.Response;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_type)
public class TypeFragment extends BaseFragment {
    private String TAG = "TypeFragment";

    private Context mContext;
    private Activity mActivity;
    private ProjectApplication app;

    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    /**
     * ROWS is the page size sent as the rows parameter. PAGE is the 1-based number of the last
     * page requested, and both listeners and bindList change it.
     */
    private int ROWS = 20;
    public int PAGE = 1;

    /**
     * Codes stored in STATE by whichever action issued the latest list request. bindList reads
     * STATE when the response arrives, not when the request was sent.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = 0;

    @ViewInject(R.id.rv_type)
    private MaxRecyclerView rv_type;
    private CommodityTypeAdapter mCommodityTypeAdapter;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    private CommodityAdapter mCommodityAdapter;

    /**
     * The category sent with every list request. It starts at 0 for the first load, and only a
     * title tap in the category list changes it, so refresh and load-more stay in the chosen
     * category.
     */
    private int CommodityTypeID = 0;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Header and footer child views, assigned in createHeaderView and createFooterView. The pull
     * and push listeners and bindList use them, so the header and footer must be created in init
     * before any callback can run.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    @Override
    public void init() {
        mContext = getContext();
        mActivity = getActivity();
        // The cast requires the host application to be a ProjectApplication.
        app = (ProjectApplication) getActivity().getApplication();
        AppManager.getInstance().addActivity(mActivity);

        // Set before the first httpList call so the initial result takes the first-load branch of
        // bindList.
        STATE = WHAT_DID_LOAD_DATA;

        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // createHeaderView fills progressBar, textView and imageView as a side effect, and
        // bindList hides progressBar after the first load.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh shows the spinner, resets PAGE to 1 and requests the first page again
                // for the current category.
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(CommodityTypeID, ROWS, PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The arrow turns 180 degrees once releasing would trigger a refresh, and turns
                // back otherwise.
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {
            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);

                // PAGE is increased before the request. If that page comes back empty, bindList
                // lowers it again: PAGE 3 becomes 4 for the request, then an empty reply sets it
                // back to 3.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(CommodityTypeID, ROWS, PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow uses the opposite rotation from the header, pointing up at 180
                // until release would load more.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {
            }
        });

        // The adapters must exist before httpType and httpList run, because their callbacks write
        // straight into mCommodityTypeAdapter and mCommodityAdapter.
        bindListLoad();
        httpType();
        httpList(CommodityTypeID, ROWS, PAGE);
    }

    private void bindListLoad() {
        // Starts from an empty bean, and httpType adds the categories once they arrive.
        mCommodityTypeAdapter = new CommodityTypeAdapter(new CommodityTypeBean(), mContext, 1);
        rv_type.setAdapter(mCommodityTypeAdapter);
        rv_type.setNestedScrollingEnabled(false);
        rv_type.setLayoutManager(new FlowLayoutManager(mContext, true));
        mCommodityTypeAdapter.setOnClickListener(new CommodityTypeAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommodityTypeBean.RowsBean rowsBean, int position) {
                switch (view.getId()) {
                    case R.id.tv_title:
                        // Only a tap on the title changes the category. It resets PAGE to 1 and
                        // the result replaces the list, as a refresh does.
                        CommodityTypeID = rowsBean.getGRADE_ID();
                        STATE = WHAT_DID_REFRESH;
                        PAGE = 1;
                        httpList(rowsBean.getGRADE_ID(), ROWS, PAGE);
                        break;
                }
                // The highlighted position changes on any click in a category row, even when the
                // click is not on the title and no new list is requested.
                mCommodityTypeAdapter.setThisPosition(position);
                mCommodityTypeAdapter.notifyDataSetChanged();
            }
        });

        //商品列表
        mCommodityAdapter = new CommodityAdapter(new CommodityBean(), mContext, 0);
        rv_list.setAdapter(mCommodityAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, 0, 10, getResources().getColor(R.color.white)));
        rv_list.setNestedScrollingEnabled(false);
        // A one-column grid, so each product takes a full row.
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mCommodityAdapter.setOnClickListener(new CommodityAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommodityBean.RowsBean rowsBean) {
                switch (view.getId()) {
                    case R.id.iv_car:
                        //判断登录状态
                        if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                            //加入购物车
                            httpCarAdd(rowsBean.getCOMMODITY_ID());
                        } else {
                            // The cast relies on the fragment's context being its host Activity.
                            ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                        }
                        MyLog.i(TAG, "点击购物车按钮");
                        break;
                    case R.id.ll_click:
                        // Extras read by the product detail page: its URL, id, name, image and
                        // price, plus an OrderType that is always 1 from here.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", rowsBean.getCOMMODITY_URL());
                        bundle.putInt("CommodityID", rowsBean.getCOMMODITY_ID());
                        bundle.putString("CommodityName", rowsBean.getCOMMODITY_NAME());
                        bundle.putString("CommodityImg", rowsBean.getCOMMODITY_IMG());
                        bundle.putDouble("CommodityMoney", rowsBean.getCOMMODITY_MONEY_PT1());
                        bundle.putInt("OrderType", 1);
                        ActivityUtil.startActivity(mActivity, WebCommodityInfoActivity.class, bundle, false);
                        break;
                }
            }
        });
    }

    private void httpType() {
        MyLog.i(TAG, "商品分类="+URL.Api_Grade_AppGetList);
        OkHttpHelper.getInstance().get(URL.Api_Grade_AppGetList, new SpotsCallBack<CommodityTypeBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CommodityTypeBean bean) {
                if (bean.isSuccess()) {
                    // An unsuccessful category reply is ignored, so the filter keeps the empty
                    // bean it started with.
                    mCommodityTypeAdapter.AddData(bean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // The try block keeps a failure while logging the response from escaping the
                // callback.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    private void httpList(int grade_ID, int rows, int page) {
        // Query parameters are joined by hand. For example, page 2, rows 20 and grade 0 give
        // "?page=2&rows=20&grade_id=0".
        MyLog.i(TAG, "商品=" + URL.Api_BusinessCommodity_CommodityList + "?page=" + page + "&rows=" + rows + "&grade_id=" + grade_ID);
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodity_CommodityList + "?page=" + page + "&rows=" + rows + "&grade_id=" + grade_ID, new SpotsCallBack<CommodityBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CommodityBean bean) {
                if (bean.isSuccess()) {
                    bindList(bean);
                } else {
                    // An unsuccessful reply still goes through bindList with an empty bean, so the
                    // header spinner or footer state is reset. For a load-more request this also
                    // rolls PAGE back.
                    bindList(new CommodityBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // A network error is handled like an unsuccessful reply, passing an empty bean so
                // the loading indicators stop.
                bindList(new CommodityBean());
            }
        });
    }

    private void bindList(CommodityBean bean) {
        switch (STATE) {
            // The first load and a refresh are handled the same way: the bean goes to AddData and
            // the header spinner is stopped.
            case WHAT_DID_LOAD_DATA:
                mCommodityAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCommodityAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A null or empty row list counts as no more pages. PAGE is decremented so the
                // next push asks for the same page again.
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    mCommodityAdapter.UpdateData(bean);
                } else {
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Always ends the load-more state, whether or not rows arrived.
                swipeRefreshLayout.setLoadMore(false);
                break;
            default:
                break;
        }
    }

    /**
     * Adds one unit of the product to the current member's cart. The click handler only calls this
     * when MEMBER_ID is not 0.
     */
    public void httpCarAdd(int COMMODITY_ID) {
        HashMap<String, String> params = new HashMap<>();
        params.put("MEMBER_ID", String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()));
        params.put("COMMODITY_ID", String.valueOf(COMMODITY_ID));
        params.put("ORDER_NUM", "1");
        OkHttpHelper.getInstance().post(URL.Api_BusinessBuyBus_Add, params, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean bean) {
                if (bean.isSuccess()) {
                    // On failure, the server's error message is both logged and shown to the user.
                    Toast.makeText(mContext, "已加入购物车", Toast.LENGTH_SHORT).show();
                } else {
                    MyLog.i(TAG, bean.getErrorMsg());
                    Toast.makeText(mContext, bean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Network errors are only printed, and the user sees no message.
                e.printStackTrace();
            }
        });
    }

    private View createHeaderView() {
        // Inflating with a null root means the layout's own root layout parameters are not
        // applied.
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        // The header starts in its idle state, with the down arrow and "pull down" text and the
        // spinner hidden.
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);

        return headerView;
    }

    private View createFooterView() {
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        // The footer reuses the down arrow, and onPushEnable sets its rotation while the user
        // drags.
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));

        return footerView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {   //resume
            onResume();
        } else if (!isVisibleToUser) {   //pause
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs only while the fragment is the visible page, since setUserVisibleHint can also call
        // this method.
        if (getUserVisibleHint()) {
            MyLog.i(TAG, "分类可见");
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
}

/*
 * Shows a paged list of activation-code products in a single-column RecyclerView, inside a swipe
 * layout with a custom pull-down header and push-up footer. The first load, a refresh and a
 * load-more all call httpList, which GETs the product list with page and rows query parameters.
 * Its callback hands the bean to bindList, or resets the spinners on error. STATE records which
 * action started the request, so the shared callback knows whether to use AddData or UpdateData
 * and which spinner to stop. Tapping a row opens WebActivationCodeActivity with that product's
 * details.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.ActivationCodeAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.ActivationCodeBean;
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

@ContentView(R.layout.activity_activation_code)
public class ActivationCodeActivity extends BaseActivity {
    private String TAG = "ActivationCodeActivity";
    private Activity mActivity;
    private Context mContext;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;//标题
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;//列表
    private ActivationCodeAdapter mActivationCodeAdapter;
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView textView;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size sent as the rows parameter, so each request asks for 20 rows.
     */
    private int ROWS = 20;//每页行数
    /**
     * 1-based page number: reset to 1 on refresh, incremented on load-more, and decremented again
     * when that load-more fails or comes back empty.
     */
    public int PAGE = 1;//页码
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Holds one of the three WHAT_DID_ values. It is set before each request and read later by
     * bindList and onError, so a second request started before the first returns changes how the
     * first result is handled.
     */
    public int STATE = 0;
    private String KEY = "";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init() {
        toolbar.setLeftImageOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load goes through the same path as a refresh: its bean goes to AddData and it
        // stops the header spinner.
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // Creating the header and footer here assigns textView, imageView, progressBar and the
        // footer fields, which the listeners below and the HTTP callback use.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                // A refresh always restarts from the first page.
                PAGE = 1;
                httpList(ROWS,PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                //下拉刷新状态改变
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease :R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The arrow is turned up (180 degrees) once releasing would trigger the refresh,
                // and points down otherwise.
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {
                //下拉距离
            }
        });

        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // PAGE moves forward before the request. If the request fails or returns no rows
                // it is moved back, e.g. 3 back to 2, so the next push asks for page 3 again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS,PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                //上拉加载状态改变
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease :R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer uses the same down-arrow image rotated the opposite way from the
                // header: down when releasing will load, up otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {
                //上拉距离
            }
        });
        // The adapter must exist before the first request, because bindList calls it from the HTTP
        // callback.
        bindListLoad();
        httpList(ROWS,PAGE);

    }

    private void bindListLoad() {
        // Starts from an empty bean; rows arrive later through AddData or UpdateData in bindList.
        mActivationCodeAdapter = new ActivationCodeAdapter(new ActivationCodeBean(), mContext, 0);
        rv_list.setAdapter(mActivationCodeAdapter);
        rv_list.addItemDecoration(
                new RecycleViewDivider(mContext, 0,
                        10, getResources().getColor(R.color.white)));
        rv_list.setNestedScrollingEnabled(false);
        // A one-column grid, so the items stack as a plain list.
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mActivationCodeAdapter.setOnClickListener(new ActivationCodeAdapter.OnClickListener() {
            @Override
            public void onClick(View v, ActivationCodeBean.RowsBean bean) {
                // Only clicks on the row's ll_click view open the detail screen; other views
                // reported to this listener are ignored.
                if(v.getId() == R.id.ll_click){
                    Bundle bundle = new Bundle();
                    // Passes the product URL, id and the two prices to the next screen under these
                    // bundle keys.
                    bundle.putString("url",bean.getCOMMODITY_URL());
                    bundle.putInt("CommodityID",bean.getCOMMODITY_ID());
                    bundle.putDouble("CommodityYJ",bean.getCOMMODITY_MONEY_YJ());
                    bundle.putDouble("CommodityPT",bean.getCOMMODITY_MONEY_PT1());
                    ActivityUtil.startActivity( mActivity, WebActivationCodeActivity.class, bundle, false);
                }

            }
        });
    }

    //激活码商品列表
    private void httpList(int rows, int page){
        // The URL is the list endpoint plus a query string, e.g. page 2 with 20 rows gives the
        // endpoint followed by ?page=2&rows=20.
        MyLog.i(TAG, "获取激活码商品=" + URL.Api_BusinessCommodityCdk_CommodityList+"?page="+page+"&rows="+rows);
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodityCdk_CommodityList+"?page="+page+"&rows="+rows, new SpotsCallBack<ActivationCodeBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, ActivationCodeBean bean) {
                // An unsuccessful response is bound as an empty bean. The spinners still stop, and
                // for a load-more PAGE is stepped back.
                if(bean.isSuccess()){
                    bindList(bean);
                }else{
                    bindList(new ActivationCodeBean());
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                // On error nothing is bound, but the refresh and load-more spinners are reset
                // here and a failed load-more steps PAGE back.
                if (STATE == WHAT_DID_MORE) {
                    PAGE--;
                    footerImageView.setVisibility(View.VISIBLE);
                    footerProgressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setLoadMore(false);//上拉加载
                } else {
                    swipeRefreshLayout.setRefreshing(false);//下拉刷新
                    progressBar.setVisibility(View.GONE);
                }
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    //绑定数据
    private void bindList(final  ActivationCodeBean mActivationCodeBean){
        // The first load and a refresh are handled the same way (AddData, then stop the header);
        // only load-more uses UpdateData and resets the footer.
        switch (STATE){
            case WHAT_DID_LOAD_DATA:
                mActivationCodeAdapter.AddData(mActivationCodeBean);
                swipeRefreshLayout.setRefreshing(false);//下拉刷新
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mActivationCodeAdapter.AddData(mActivationCodeBean);
                swipeRefreshLayout.setRefreshing(false);//下拉刷新
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A null or empty row list means there is no further page, so PAGE is undone
                // instead of calling UpdateData.
                if(mActivationCodeBean.getRows()  != null && mActivationCodeBean.getRows().size()>0){
                    mActivationCodeAdapter.UpdateData(mActivationCodeBean);
                }else{
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Ends the load-more state in both branches, whether or not rows came back.
                swipeRefreshLayout.setLoadMore(false);//上拉加载
                break;
        }
    }
    private View createFooterView() {
        // Inflated with no parent; the view is handed to the swipe layout through setFooterView.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = footerView.findViewById(R.id.footer_pb_view);
        footerImageView = footerView.findViewById(R.id.footer_image_view);
        footerTextView = footerView.findViewById(R.id.footer_text_view);

        // The footer starts idle, with the arrow shown and the spinner hidden until onLoadMore
        // swaps them.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource( R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footerView;
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = headerView.findViewById(R.id.pb_view);
        textView = headerView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);

        // The header starts idle with the down arrow; onRefresh hides the arrow and shows this
        // spinner.
        progressBar.setVisibility(View.GONE);
        return headerView;
    }

}

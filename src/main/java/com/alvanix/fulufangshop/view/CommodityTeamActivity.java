/*
 * Shows the group-buy commodity list as paged rows with pull-to-refresh and push-to-load-more, and
 * requests page 1 as soon as setup finishes. Every fetch goes through httpList, which requests
 * page PAGE of ROWS items from the group list endpoint. It then passes the result, or an empty
 * bean on failure, to bindList. STATE is set right before each request, so bindList knows whether
 * to use AddData or UpdateData and which indicator to reset. Tapping a row opens the group detail
 * page with its prices and status.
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
import com.alvanix.fulufangshop.adapter.CommodityTeamAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CommodityGroupBean;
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

@ContentView(R.layout.activity_commodity_team)   //绑定layout
public class CommodityTeamActivity extends BaseActivity {
    private String TAG = "CommodityTeamActivity";
    private Context mContext;
    private Activity mActivity;
    /**
     * Page size, sent as the rows query parameter.
     */
    private int ROWS = 20;//行数
    /**
     * Last requested page. Load-more raises it first, and bindList lowers it again when that page
     * is empty or fails.
     */
    public int PAGE = 1;//页数
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    private CommodityTeamAdapter mCommodityTeamAdapter;
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    /**
     * The three values of STATE that bindList switches on.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Written by setup, refresh and load-more just before their request, and read by bindList when
     * the response arrives.
     */
    public int STATE = 0;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;

    //头部
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    //底部
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        AppManager.getInstance().addActivity(this);
        init();
    }


    public void init() {
        mContext = this;
        mActivity = this;
        // The toolbar's left image closes the screen.
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first request at the end of init runs in this state with PAGE still 1, so its
        // response goes through the AddData branch of bindList.
        STATE = WHAT_DID_LOAD_DATA;
        //头部
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // createHeaderView fills progressBar, textView and imageView, which the pull listener and
        // bindList rely on, so it has to run before they can fire.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        //底部
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        // createFooterView fills the footer fields that the push listener and bindList use.
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        //刷新滑动监听
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            //刷新
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                // A refresh always restarts from page 1.
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            //松手刷新
            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The header arrow turns to 180 degrees once releasing would trigger a refresh,
                // and stays at 0 while the pull is too short.
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int i) {

            }
        });
        //加载更多滑动监听
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            //加载更多
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // The page is advanced before the request. For example, PAGE 2 becomes 3 for the
                // request, and bindList sets it back to 2 if page 3 has no rows.
                PAGE = PAGE + 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            //松手加载
            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow runs opposite to the header: 180 while the push is too short, 0
                // once releasing would load more.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int i) {

            }
        });
        /*加载数据*/
        bindListLoad();

        /*上货后台数据*/
        httpList(ROWS, PAGE);
    }

    /*加载数据*/
    private void bindListLoad() {
        //设置Adapter
        mCommodityTeamAdapter = new CommodityTeamAdapter(new CommodityGroupBean(), mContext, 1);
        // The adapter starts with an empty bean and is filled by the first response.
        rv_list.setAdapter(mCommodityTeamAdapter);
        // Divider between rows, in the line_c color resource.
        rv_list.addItemDecoration(new RecycleViewDivider(
                mContext, 1, 5, getResources().getColor(R.color.line_c)));//设置分隔线
        rv_list.setNestedScrollingEnabled(false);//静止滑动
        // A single-column grid, so rows stack as a list.
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));//设置布局管理器
        //item点击事件
        mCommodityTeamAdapter.setOnClickListener(new CommodityTeamAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommodityGroupBean.RowsBean bean) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    // A row tap opens the group detail screen with its url, id, name, image, PT1
                    // price as CommodityPT, YJ price as CommodityYJ, status as COMMODITY_ZT, and
                    // OrderType 4.
                    case R.id.ll_click://item点击
                        bundle.putString("url", bean.getCOMMODITY_URL());
                        bundle.putInt("CommodityID", bean.getCOMMODITY_ID());
                        bundle.putString("CommodityName", bean.getCOMMODITY_NAME());
                        bundle.putString("CommodityImg", bean.getCOMMODITY_IMG());
                        bundle.putDouble("CommodityPT", bean.getCOMMODITY_MONEY_PT1());
                        bundle.putDouble("CommodityYJ", bean.getCOMMODITY_MONEY_YJ());
                        bundle.putInt("OrderType", 4);
                        bundle.putString("COMMODITY_ZT", bean.getCOMMODITY_ZT());
                        ActivityUtil.startActivity(mActivity, WebCommodityInfoTeamActivity.class, bundle, false);
                        break;
                    // The buy-now button only logs; nothing else starts from this list.
                    case R.id.tv_ljpt://立即购买
                        MyLog.i(TAG, "团购立即购买");
                        break;
                }
            }
        });
    }

    /*上货后台数据*/
    private void httpList(int ROWS, int PAGE) {
        MyLog.i(TAG, " 拼团列表=" + URL.Api_BusinessCommodityJudege_CommodityList + "?page=" + PAGE + "&rows=" + ROWS);
        // No keyword filter is sent; for example, the first load requests ...?page=1&rows=20.
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodityJudege_CommodityList + "?page=" + PAGE + "&rows=" + ROWS, new SpotsCallBack<CommodityGroupBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CommodityGroupBean mCommodityGroupBean) {
                // A response with a false success flag is bound as an empty bean, which resets the
                // indicators and rolls PAGE back after a load-more.
                if (mCommodityGroupBean.isSuccess()) {
                    bindList(mCommodityGroupBean);
                } else {
                    bindList(new CommodityGroupBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Errors are logged, then an empty bean is bound so the indicators are reset and
                // PAGE is rolled back after a failed load-more.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                bindList(new CommodityGroupBean());
            }
        });
    }

    /*上货后台数据*/
    private void bindList(CommodityGroupBean bean) {
        // LOAD_DATA and REFRESH are treated alike: AddData, then the header spinner is cleared.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mCommodityTeamAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCommodityTeamAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // Only a non-empty page reaches UpdateData. Null or empty rows step PAGE back so
                // the next push retries the same page.
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    mCommodityTeamAdapter.UpdateData(bean);
                } else {
                    PAGE = PAGE - 1;
                }
                // The footer is reset after every load-more outcome so the gesture can be used
                // again.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }


    /*底部加载更多*/
    private View createFooterView() {
        // The footer starts idle, with the spinner hidden and the arrow shown, which is the state
        // bindList returns to.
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

    /*头部刷新*/
    private View createHeaderView() {
        // Stores the header's spinner, text and arrow in fields that the pull listener and
        // bindList switch between; they start in the idle pull-down state.
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }
}

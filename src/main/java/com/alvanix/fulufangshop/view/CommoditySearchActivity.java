/*
 * Shows a keyword search over commodities as a paged list with pull-to-refresh and
 * push-to-load-more. Every fetch goes through httpList, which asks the commodity list endpoint for
 * page PAGE of ROWS items filtered by KEY and hands the parsed bean to bindList. The STATE field
 * is set just before each request. It tells bindList whether the result comes from a new search, a
 * refresh or a load-more, and so how to feed the adapter and which indicator to reset. Tapping an
 * item opens its detail page, and its cart icon either posts a cart add or sends a logged-out user
 * to the login screen.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CommodityAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CommodityBean;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.squareup.okhttp.Response;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import scut.carson_ho.searchview.ICallBack;
import scut.carson_ho.searchview.SearchView;
import scut.carson_ho.searchview.bCallBack;

@ContentView(R.layout.activity_commodity_searcht)   //绑定layout
public class CommoditySearchActivity extends BaseActivity {
    private String TAG = "CommoditySearchActivity";
    private Context mContext;
    private Activity mActivity;
    /**
     * Page size, sent as the rows query parameter on every list request.
     */
    private int ROWS = 20;//行数
    /**
     * Number of the last requested page. Load-more raises it before the request, and bindList
     * lowers it again when that page comes back empty, so it stays at the last page that held
     * items.
     */
    public int PAGE = 1;//页数
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    private CommodityAdapter mCommodityAdapter;

    /**
     * The three values of STATE; bindList switches on them to decide how a response is applied.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Set by the search, refresh and load-more handlers right before their request, and read by
     * bindList when the response arrives.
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

    @ViewInject(R.id.search_view)     // 搜索栏
    private SearchView searchView;

    /**
     * Starts empty, so a pull-to-refresh before any search sends an empty commodity_name. The key
     * is URL-encoded only in the request URL, not in the log line.
     */
    private String KEY = "";    //搜索关键字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        AppManager.getInstance().addActivity(this);
        init();
    }


    public void init() {
        // The search bar's back action closes this screen.
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });

        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                // A new search restarts paging and replaces the list with the new keyword's first
                // page.
                KEY = string;
                STATE = WHAT_DID_LOAD_DATA;
                PAGE = 1;
                // Page 1 is passed directly and was also stored in PAGE just above, so a later
                // load-more continues from page 2.
                httpList(ROWS, 1);
            }
        });

        AppManager.getInstance().addActivity(mActivity);
        // No request is made during setup; the list stays empty until the first search or pull.
        STATE = WHAT_DID_LOAD_DATA;
        //头部
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // createHeaderView also fills progressBar, textView and imageView, which the pull listener
        // and bindList use, so it has to run before either of them can fire.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        //底部
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        // createFooterView fills the footer spinner, arrow and text fields that onLoadMore,
        // onPushEnable and bindList read.
        swipeRefreshLayout.setFooterView(createFooterView());

        swipeRefreshLayout.setTargetScrollWithLayout(true);//跟随布局
        //刷新滑动监听
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            //刷新
            @Override
            public void onRefresh() {
                // A refresh keeps the current KEY and restarts from page 1.
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            //松手刷新
            @Override
            public void onPullEnable(boolean enable) {
                // While pulling, the arrow stays at 0 degrees with the pull-down text until the
                // pull is far enough to refresh, then turns 180 degrees with the release text.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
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
                // The page is advanced before the request. If the new page is empty or fails,
                // bindList subtracts it again; for example, PAGE 3 becomes 4 for the request, then
                // goes back to 3.
                PAGE = PAGE + 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            //松手加载
            @Override
            public void onPushEnable(boolean enable) {
                // The footer arrow turns the opposite way from the header: it sits at 180 while
                // the push is not yet far enough, and at 0 once a release would load more.
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int i) {

            }
        });
        /*加载数据*/
        bindListLoad();
    }

    /*加载数据*/
    private void bindListLoad() {
        //设置Adapter
        mCommodityAdapter = new CommodityAdapter(new CommodityBean(), mContext, 0);
        // The adapter starts with an empty bean until the first response is bound.
        rv_list.setAdapter(mCommodityAdapter);

        // Divider between rows, drawn in the white color resource.
        rv_list.addItemDecoration(new RecycleViewDivider(
                mContext, 0, 10, getResources().getColor(R.color.white)));//设置分隔线
        rv_list.setNestedScrollingEnabled(false);//静止滑动
        // A one-column grid, so items stack as a single list.
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));//设置布局管理器
        //item点击事件
        mCommodityAdapter.setOnClickListener(new CommodityAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommodityBean.RowsBean object) {
                switch (view.getId()) {
                    // Tapping the row opens the web detail screen with the item's url, id, name,
                    // image and PT1 price, and OrderType fixed at 1.
                    case R.id.ll_click:
                        Bundle bundle = new Bundle();
                        bundle.putString("url", object.getCOMMODITY_URL());
                        bundle.putInt("CommodityID", object.getCOMMODITY_ID());
                        bundle.putString("CommodityName", object.getCOMMODITY_NAME());
                        bundle.putString("CommodityImg", object.getCOMMODITY_IMG());
                        bundle.putDouble("CommodityMoney", object.getCOMMODITY_MONEY_PT1());
                        bundle.putInt("OrderType", 1);
                        ActivityUtil.startActivity(mActivity, WebCommodityInfoActivity.class, bundle, false);
                        break;
                    case R.id.iv_car:
                        // A MEMBER_ID of 0 counts as not logged in; such users are sent to
                        // LoginActivity instead of posting the cart add.
                        if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0) {
                            httpCarAdd(object.getCOMMODITY_ID());
                        } else {
                            ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                        }
                        MyLog.i(TAG, "点击购物车按钮");
                        break;
                }
            }
        });
    }

    /*请求数据*/
    private void httpList(int ROWS, int PAGE) {
        //请求网络
        MyLog.i(TAG, "商品=" + URL.Api_BusinessCommodity_CommodityList + "?page=" + PAGE + "&rows=" + ROWS + "&commodity_name=" + KEY + "&grade_id=0");
        // The parameters shadow the ROWS and PAGE fields, so the request uses the values passed
        // in, while bindList later reads the PAGE field. For example, page 2 with keyword abc
        // builds ...?page=2&rows=20&commodity_name=abc&grade_id=0.
        OkHttpHelper.getInstance().get(URL.Api_BusinessCommodity_CommodityList + "?page=" + PAGE + "&rows=" + ROWS + "&commodity_name=" + Uri.encode(KEY) + "&grade_id=0", new SpotsCallBack<CommodityBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CommodityBean data) {
                // A response whose success flag is false is bound as an empty bean, so a refused
                // load-more also rolls PAGE back.
                if (data.isSuccess()) {
                    bindList(data);
                } else {
                    bindList(new CommodityBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Errors are logged and the refresh or load-more indicators are reset; a failed
                // load-more steps PAGE back through bindList.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (STATE == WHAT_DID_MORE) {
                    bindList(new CommodityBean());
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /*上货后台数据*/
    private void bindList(CommodityBean bean) {
        // LOAD_DATA and REFRESH are handled alike: the bean goes to AddData and the header spinner
        // is cleared.
        switch (STATE) {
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
                // Only a page with at least one row reaches UpdateData. Null or empty rows step
                // PAGE back, so the next push asks for the same page again.
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    mCommodityAdapter.UpdateData(bean);
                } else {
                    PAGE = PAGE - 1;
                }
                // The footer is reset after every load-more outcome so that the push gesture can
                // be used again.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /*请求购物车接口*/
    public void httpCarAdd(int COMMODITY_ID) {
        HashMap<String, String> params = new HashMap<>();
        // The member id is read again here rather than passed in, and ORDER_NUM is always 1, so
        // each tap adds one unit.
        params.put("MEMBER_ID", String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()));
        params.put("COMMODITY_ID", String.valueOf(COMMODITY_ID));
        params.put("ORDER_NUM", "1");
        OkHttpHelper.getInstance().post(URL.Api_BusinessBuyBus_Add, params, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean mMessageBean) {
                // When the server refuses, its error message is both logged and shown to the user.
                if (mMessageBean.isSuccess()) {
                    Toast.makeText(mContext, "已加入购物车", Toast.LENGTH_SHORT).show();
                } else {
                    MyLog.i(TAG, mMessageBean.getErrorMsg());
                    Toast.makeText(mContext, mMessageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Network errors are only printed; no toast is shown.
                e.printStackTrace();
            }
        });
    }

    /*底部加载更多*/
    private View createFooterView() {
        // The spinner starts hidden and the arrow shown, which is the same idle state that
        // bindList restores after a load-more.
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
        // Stores the header's spinner, text and arrow in fields. They start in the idle pull-down
        // state that onPullEnable, onRefresh and bindList switch between.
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

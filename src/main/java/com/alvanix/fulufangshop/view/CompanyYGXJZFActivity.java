/*
 * Shows a paged list from the money-log endpoint for the logged-in company, with pull-down refresh
 * and push-up load-more. init builds the header and footer views, wires both pull listeners, sets
 * up a fresh adapter through bindListLoad and requests a page, and onResume repeats all of it.
 * Every request goes through httpList. Its reply reaches bindList, or onError on failure, and both
 * act on the shared STATE field. A first load or refresh hands the page to AddData, while a
 * load-more hands it to UpdateData. Each listener sets PAGE and STATE before it calls httpList, so
 * the callbacks know which indicator to stop and whether to roll PAGE back.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyYGXJZFDDAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyYGXJZFDDBean;
import com.alvanix.fulufangshop.modle.LocalUser;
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
 * 员工现金支付订单
 */
@ContentView(R.layout.activity_company_yg_xjzf)
public class CompanyYGXJZFActivity extends BaseActivity {

    private String TAG = "CompanyYGDZFDDActivity";
    private Context mContext;
    private Activity mActivity;
    private ProjectApplication app;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;

    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    /**
     * A null value marks the first init call, which bindListLoad uses to add the divider only
     * once. After that call the field never returns to null, though each init replaces it.
     */
    private CompanyYGXJZFDDAdapter mCompanyYGXJZFDDAdapter;

    /**
     * This is the page size sent as rows. PAGE below counts from 1 and is moved only by the
     * listeners, the rollbacks and onResume.
     */
    private int ROWS = 20;
    public int PAGE = 1;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout; //顶部刷新控件
    private TextView textView;                          //下拉刷新文本
    private ImageView imageView;                        //下拉刷新图标
    private ProgressBar progressBar;                    //下拉刷新加载进度条
    private ImageView footerImageView;//上拉刷新图标
    private TextView footerTextView;
    private ProgressBar footerProgressBar;              //上拉刷新进度加载条

    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Holds the action that started the pending request, so bindList and onError know whether to
     * stop the header or the footer indicator. Nothing resets it after a reply. It changes only
     * when a listener or init sets it again.
     */
    public int STATE = WHAT_DID_LOAD_DATA;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;

        AppManager.getInstance().addActivity(this);
        app = (ProjectApplication) mActivity.getApplication();

        init();

    }

    public void init() {
        mContext = this;
        mActivity = this;
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //下拉刷新开始
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setHeaderView(createHeaderView());     //添加下拉刷新的头控件
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        //设置刷新监听
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            //刷新监听
            @Override
            public void onRefresh() {
                //修改头部视图
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                //修改刷新状态
                STATE = WHAT_DID_REFRESH;
                //执行刷新数据
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            //刷新状态改变监听
            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The header arrow flips to 180 degrees once releasing would trigger a refresh,
                // and goes back to 0 while the pull is still too short.
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {
            }
        });
        //上拉加载
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            //加载监听
            @Override
            public void onLoadMore() {
                //修改底部视图
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                //修改刷新状态
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            //状态改变监听
            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer uses the same arrow_down image as the header, with the opposite
                // rotation: 0 when release is enabled and 180 while the user is still pushing.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {
            }
        });

        // The adapter has to exist before the request, because bindList writes the reply straight
        // into mCompanyYGXJZFDDAdapter.
        bindListLoad();
        // This uses the PAGE field as it stands. On first open it is 1, and onResume sets it to 1
        // before calling init.
        httpList(ROWS, PAGE);
    }

    /**
     * 绘制订单列表界面.
     *
     */
    private void bindListLoad() {
        // The divider is added once; init runs again on every resume.
        if (mCompanyYGXJZFDDAdapter == null) {
            rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.line_c)));
        }
        // Each call builds a new adapter from an empty bean, and the first successful reply fills
        // it through AddData.
        mCompanyYGXJZFDDAdapter = new CompanyYGXJZFDDAdapter(new CompanyYGXJZFDDBean(), mContext, 1);
        rv_list.setAdapter(mCompanyYGXJZFDDAdapter);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mCompanyYGXJZFDDAdapter.setOnClickListener(new CompanyYGXJZFDDAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CompanyYGXJZFDDBean.RowsBean m) {
                // Only the phone icon id is handled. A click on any other view id falls through
                // the switch and does nothing.
                switch (v.getId()) {
                    case R.id.iv_tel:  // 联系电话
                        LocalUser.callPhone(mContext, m.getMEMBER_TEL());
                        break;
                }
            }
        });
    }

    /**
     *  员工现金支付
     */
    private void httpList(int ROWS, int PAGE) {

        // The parameters hide the fields of the same names, so the query uses the values passed
        // in. The callbacks read the fields instead, which is why onError writes
        // CompanyYGXJZFActivity.this.PAGE. LocalUser.sCompanyLoginBean must already be set,
        // because its company code is read on every call.
        MyLog.i(TAG, "员工现金支付订单=" + URL.Api_CoreMoneyLog_MoneyLogList+"?company_code="+LocalUser.sCompanyLoginBean.getCOMPANY_CODE()+"&page="+PAGE+"&rows="+ROWS);
        // The query is joined by plain string concatenation, in the form
        // company_code=<code>&page=2&rows=20. The company code is added without URL encoding.
        OkHttpHelper.getInstance().get(URL.Api_CoreMoneyLog_MoneyLogList+"?company_code="+LocalUser.sCompanyLoginBean.getCOMPANY_CODE()+"&page="+PAGE+"&rows="+ROWS, new SpotsCallBack<CompanyYGXJZFDDBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyYGXJZFDDBean bean) {
                if (bean.isSuccess()) {
                    bindList(bean);
                } else {
                    // A reply with isSuccess false is handled as an empty page. A refresh still
                    // stops its header indicator, and a load-more still rolls PAGE back.
                    bindList(new CompanyYGXJZFDDBean());
                }
            }
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // The response is logged and the refresh or load-more indicator is stopped; a
                // failed load-more undoes its PAGE++. If response is null, the catch keeps the
                // logging from throwing.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (STATE == WHAT_DID_MORE) {
                    CompanyYGXJZFActivity.this.PAGE--;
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

    private void bindList(CompanyYGXJZFDDBean bean){

        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                // The first load and a refresh take the same path: the whole reply goes to
                // AddData, and the header spinner is stopped.
                mCompanyYGXJZFDDAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCompanyYGXJZFDDAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A null or empty rows list means there is no further page. PAGE then returns to
                // its value before the push, for example 3 back to 2, so the next push asks for
                // page 3 again.
                if(bean.getRows()!=null&&bean.getRows().size()>0){
                    mCompanyYGXJZFDDAdapter.UpdateData(bean);
                }else{
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // The load-more state ends whether or not rows arrived, so the footer can be
                // pushed again.
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /**
     * 获取底部视图控件
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        // The child views are kept in fields so that the load-more listener, bindList and onError
        // can change them later.
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footerView;
    }

    /**
     * 获取头部视图控件
     */
    private View createHeaderView() {
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        // This must run before any pull listener fires, because onRefresh, onPullEnable, bindList
        // and onError all use the progressBar, textView and imageView found here.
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
    protected void onResume() {
        super.onResume();
        MyLog.i(TAG, "可见刷新列表");
        // onResume also runs once right after onCreate, so init runs twice on first open. Each
        // call makes a new adapter, adds one more divider decoration and sends one more page-1
        // request. PAGE is reset to 1 first, so coming back after paging reloads the list from
        // the first page.
        PAGE = 1;
        init();
    }
}

/*
 * Shows the current company's bills as a paged list, loaded by GET with the company code, page and
 * row count. A pull-down resets PAGE to 1 and reloads. A push-up raises PAGE and fetches the next
 * page. STATE records which kind of request is in flight, so that bindList and the error callback
 * know which indicator to stop and whether to undo the PAGE change. init builds the header and
 * footer, then the adapter, and only then fires the first request, because the callbacks write to
 * those widgets and the adapter.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyZDAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyZDBean;
import com.alvanix.fulufangshop.modle.LocalUser;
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

/**
 * 门店账单列表
 */
@ContentView(R.layout.activity_company_zd)
public class CompanyZDActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;

    private CompanyZDAdapter mCompanyZDAdapter;

    private Context mContext;
    private Activity mActivity;

    /**
     * ROWS is the page size sent to the server. PAGE is 1-based and is the page most recently
     * requested; it is rolled back when a load-more fails or comes back empty, so the next push
     * asks for the same page again.
     */
    private String TAG = CompanyZDActivity.class.getSimpleName();
    private int ROWS = 20;
    public int PAGE = 1;

    /**
     * Request kinds stored in STATE: initial load, pull-to-refresh, and push-to-load-more.
     */
    private final int WHAT_DID_LOAD_DATA = 0x00;
    private final int WHAT_DID_REFRESH = 0x01;
    private final int WHAT_DID_MORE = 0x02;

    /**
     * The header widgets (progressBar, imageView, textView) and footer widgets below stay null
     * until createHeaderView and createFooterView run in init.
     */
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    // 头部
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;
    // 尾巴
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    //刷新状态
    public int STATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init() {
        mContext = this;
        mActivity = this;
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Marks the first request as an initial load, so bindList takes the WHAT_DID_LOAD_DATA
        // branch.
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // The header has to exist before the pull listener fires, because the listener writes to
        // the widgets that createHeaderView assigns.
        swipeRefreshLayout.setHeaderView(createHeaderView());// add headerView
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources()
                        .getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                // A refresh always restarts from page 1, whatever page load-more had reached.
                PAGE = 1;
                httpList(ROWS,PAGE);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext
                        .getResources()
                        .getString(
                                enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The arrow flips to 180 degrees and the text switches to the release prompt once
                // the pull has gone far enough to trigger a refresh.
                imageView.setRotation(enable ? 180 : 0);
            }

        });

        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(
                        R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // PAGE is advanced before the request. bindList or onError moves it back if
                // nothing new arrives; for example, page 3 becomes 4, an empty result makes it 3
                // again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS,PAGE);
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(
                        enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow rotates the opposite way to the header arrow: 0 degrees when
                // release will load more, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        // The adapter must be set before the first httpList, since bindList calls into
        // mCompanyZDAdapter when the response arrives.
        bindListLoad();

        httpList(ROWS,PAGE);
    }

    private void bindListLoad() {
        // The list starts from an empty bean until the first response is bound.
        mCompanyZDAdapter = new CompanyZDAdapter(new CompanyZDBean(), mContext,1);
        rv_list.setAdapter(mCompanyZDAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 5, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        // One-column grid manager; nested scrolling is turned off on the line above.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 1);
        rv_list.setLayoutManager(manager);
    }

    /**
     * 查询门店账单列表
     * @param ROWS 每页数量
     * @param PAGE 查看第几页
     */
    private void httpList(int ROWS,int PAGE) {

        // The same query string is built for the log and for the request. It reads
        // LocalUser.sCompanyLoginBean, so a company login must already be stored. The parameters
        // shadow the ROWS and PAGE fields.
        MyLog.i(TAG,"账单="+ URL.Api_CoreMoneyMsC_AppList +"?company_code="+ LocalUser.sCompanyLoginBean.getCOMPANY_CODE()+"&page="+PAGE+"&rows="+ROWS);
        OkHttpHelper.getInstance().get(URL.Api_CoreMoneyMsC_AppList +"?company_code="+ LocalUser.sCompanyLoginBean.getCOMPANY_CODE()+"&page="+PAGE+"&rows="+ROWS,new SpotsCallBack<CompanyZDBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, CompanyZDBean body) {
                // An unsuccessful reply is replaced by an empty bean, so bindList still runs and
                // stops the spinners.
                if(body.isSuccess()){
                    bindList(body);
                }else{
                    bindList(new CompanyZDBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Logging is wrapped so that an exception while printing the response cannot skip
                // the indicator reset below.
                try {
                    MyLog.e(TAG,"body="+response.toString());
                }catch (Exception e1){
                    e1.printStackTrace();
                }
                if (STATE == WHAT_DID_MORE) {
                    // The explicit outer reference is needed because the PAGE parameter of
                    // httpList shadows the field here. Undoing the increment lets the next push
                    // retry the same page.
                    CompanyZDActivity.this.PAGE--;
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

    /**
     * 绑定列表
     * @param body
     */
    private void bindList(CompanyZDBean body) {
        // Refresh and initial load both pass the body to AddData and stop the header spinner.
        // Load-more passes it to UpdateData and resets the footer instead.
        switch (STATE) {
            case WHAT_DID_REFRESH:
                mCompanyZDAdapter.AddData(body);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A load-more that returns null or zero rows leaves the adapter untouched and
                // moves PAGE back by one.
                if(body.getRows() != null && body.getRows().size() > 0 ){
                    mCompanyZDAdapter.UpdateData(body);
                }else{
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
            case WHAT_DID_LOAD_DATA:
                mCompanyZDAdapter.AddData(body);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    private View createFooterView() {
        // The view is inflated with no parent and handed to swipeRefreshLayout by the caller.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext())
                .inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView
                .findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView
                .findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView
                .findViewById(R.id.footer_text_view);
        // Idle footer state: the spinner is hidden, the arrow is shown, and the "push for more"
        // text is set.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(
                R.string.PushMore));
        return footerView;
    }

    private View createHeaderView() {
        // Idle header state: the arrow is shown with the "pull down" text, and the spinner stays
        // hidden until onRefresh.
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext())
                .inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources()
                .getString(R.string.RefreshDown));
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }
}

/*
 * Lists the logged-in company's lower-level members for one grade, taken from the GradeID and
 * GradeName extras of the starting Intent. onCreate builds the base request URL once from the
 * company code and grade id, sets the toolbar title, then calls init. init wires up the
 * pull-to-refresh header and the push-to-load footer, binds an empty adapter and requests the
 * current page. httpList appends page and rows to that URL, and its callback passes the result to
 * bindList, which picks AddData or UpdateData from the shared STATE field that each trigger sets
 * before it requests.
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
import com.alvanix.fulufangshop.adapter.CompanyLevelAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyLevelBean;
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

@ContentView(R.layout.activity_company_level)
public class CompanyLevelActivity extends BaseActivity {

    private String TAG = "CompanyLevelActivity";
    private Context mContext;
    private Activity mActivity;

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    private CompanyLevelAdapter mCompanyLevelAdapter;
    //定义分页参数
    private int ROWS = 20; //每页显示的条目
    /**
     * Load-more raises it before the request, and an empty or failed load-more lowers it again in
     * bindList.
     */
    public int PAGE = 1; //当前的页码 , 默认加载页码为1
    //定义状态吗
    private final int WHAT_DID_LOAD_DATA = 0; //加载数据状态
    private final int WHAT_DID_REFRESH = 1; //刷新数据状态
    private final int WHAT_DID_MORE = 2; //更多数据状态
    /**
     * Read by bindList and onError when the response arrives, not when the request was sent.
     */
    public int STATE = WHAT_DID_LOAD_DATA; //设置当前的状体为加载数据

    /**
     * Built once in onCreate; httpList only appends paging parameters, so every request targets
     * the same company and grade.
     */
    private String mInterface;
    /**
     * Bundle.getInt yields 0 when the extras hold no GradeID.
     */
    private int mGradeID = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        //Activity管理类
        AppManager.getInstance().addActivity(this);
        // Requires the starting Intent to carry an extras Bundle, because both the grade id and
        // the title are read from it.
        mGradeID = getIntent().getExtras().getInt("GradeID");
        // With grade 3 the URL ends in "&grade_id=3", and httpList then adds "&page=1&rows=20" for
        // the first page.
        mInterface = URL.Api_CoreCompany_AppList+"?company_code="+LocalUser.sCompanyLoginBean.getCOMPANY_CODE()+"&grade_id="+mGradeID;
        toolbar.setCenterText(getIntent().getExtras().getString("GradeName"));
        init();
    }

    public void init() {
        mContext = this;
        mActivity = this;
        //ToolBar内容
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //刷新样式视图设置

        //设置状态为加载数据
        STATE = WHAT_DID_LOAD_DATA;
        //设置刷新视图的背景色
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        //设置刷新视图
        swipeRefreshLayout.setHeaderView(createHeaderView());
        // 设置加载更多视图的背景色
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        //设置加载更多视图
        swipeRefreshLayout.setFooterView(createFooterView());
        //Target随刷新视图一起滑动
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        //下拉刷新监听器
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新回调
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                //设置状态为刷新数据
                STATE = WHAT_DID_REFRESH;
                //设置页码应该是下拉刷新  初始值，就是从起始位置开始
                PAGE = 1;
                //刷新数据
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullDistance(int distance) {
                //下拉过程
            }

            @Override
            public void onPullEnable(boolean enable) {
                //下拉到达指定距离后回调   按比例显示箭头
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        //上拉加载监听器
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //上拉加载回调
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // The new page number is sent at once; if that page comes back empty or fails,
                // bindList steps it back.
                PAGE++; //页码加一
                //设置状态为加载更多数据
                STATE = WHAT_DID_MORE;
                //加载下一页
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushDistance(int distance) {
                //上拉过程
            }

            @Override
            public void onPushEnable(boolean enable) {
                //上拉到达指定距离后回调
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        // Must come before the request so the adapter exists when bindList runs.
        bindListLoad();

        // init runs only from onCreate here, so PAGE is still at its initial 1.
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        // An empty bean keeps the list blank until the first response arrives.
        mCompanyLevelAdapter = new CompanyLevelAdapter(new CompanyLevelBean(),  mContext,1);
        rv_list.setAdapter(mCompanyLevelAdapter);
        // Adds a divider on each call, which happens once here because init runs only from
        // onCreate.
        rv_list.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 5, getResources().getColor(R.color.line_c)));//线的高度和颜色
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
    }

    private void httpList(int rows, int page) {
        MyLog.i(TAG, "下级列表="+mInterface+"&page=" + page + "&rows=" + rows);
        OkHttpHelper.getInstance().get(mInterface+"&page=" + page + "&rows=" + rows, new SpotsCallBack<CompanyLevelBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyLevelBean bean) {
                // A failed result is bound as an empty bean, so the spinners are still reset and a
                // load-more still steps PAGE back.
                if (bean.isSuccess()) {
                    bindList(bean);
                } else {
                    bindList(new CompanyLevelBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Resets the spinners; a failed load-more steps PAGE back. The catch covers a null response.
                if (STATE == WHAT_DID_MORE) {
                    // Reuses the empty-page path in bindList, which lowers PAGE and hides the
                    // footer spinner in one place.
                    bindList(new CompanyLevelBean());
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
                try {
                    MyLog.e(TAG,"body="+ response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    private void bindList(CompanyLevelBean bean){

        // Load and refresh pass the bean to AddData, and load-more passes it to UpdateData.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                //加载数据
                mCompanyLevelAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                //刷新数据
                mCompanyLevelAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                //查询更多
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    mCompanyLevelAdapter.UpdateData(bean);
                } else {
                    PAGE--;
                }
                // Resets the footer in every load-more outcome, with or without rows, so the
                // pull-up control is usable again.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /**
     * Filled by createFooterView and used by the push listener and bindList; they stay null until
     * init has run.
     */
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    // 自定义的底部加载更多视图
    private View createFooterView() {
        // Inflated with no parent; setFooterView in init places it in the layout.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView)  footerView.findViewById(R.id.footer_text_view);

        //默认状态
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footerView;
    }

    /**
     * Filled by createHeaderView and shared by the pull listener, onError and bindList.
     */
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;
    // 自定义的头部刷新视图
    private View createHeaderView() {
        // Starts in the idle look: down arrow shown, spinner hidden, pull-down text set.
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headView.findViewById(R.id.pb_view);

        textView = (TextView)  headView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));

        imageView = (ImageView)  headView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);

        progressBar.setVisibility(View.GONE);

        return headView;
    }
}

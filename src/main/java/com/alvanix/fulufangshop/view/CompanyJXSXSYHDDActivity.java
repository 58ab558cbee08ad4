/*
 * Shows a paged list of orders placed by the logged-in company's lower-level users, filtered by a
 * commodity-name field and a start and end date. init wires up the toolbar, the pull-to-refresh
 * header, the push-to-load footer, the two date pickers and the query button, then binds an empty
 * adapter and requests page 1. Every request goes through httpList, which reads the filter views
 * at the moment it is called. Its callback passes the result to bindList, which picks the
 * adapter's AddData or UpdateData from the shared STATE field. Each trigger sets PAGE and STATE
 * just before its request, the response reads them again when it arrives, and onResume reruns all
 * of init.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyJXSXSYHDDAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CommodityJXSXSYHDDBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.CustomPicker;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_company_jxs_xsyhdd)
public class CompanyJXSXSYHDDActivity extends BaseActivity {

    private String TAG = "CompanyJXSXSYHDDActivity";
    private Context mContext;
    private Activity mActivity;
    private ProjectApplication app; //Application的引用
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;
    /**
     * Null until the first bindListLoad; every later init replaces it with a new adapter that
     * holds an empty bean.
     */
    private CompanyJXSXSYHDDAdapter mCompanyJXSXSYHDDAdapter;
    //定义分页参数
    private int ROWS = 20; //每页显示的条目
    /**
     * Counts from 1. Load-more raises it before the request, and a failed or empty load-more
     * lowers it again, so it names the last page that actually returned rows.
     */
    public int PAGE = 1; //当前的页码 , 默认加载页码为1
    //定义状态吗
    private final int WHAT_DID_LOAD_DATA = 0; //加载数据状态
    private final int WHAT_DID_REFRESH = 1; //刷新数据状态
    private final int WHAT_DID_MORE = 2; //更多数据状态
    /**
     * Read by bindList and onError only when the response arrives, so if another trigger changes
     * STATE before an earlier response returns, that response is handled by the newer state.
     */
    public int STATE = WHAT_DID_LOAD_DATA; //设置当前的状体为加载数据


    @ViewInject(R.id.tv_start_time)
    private TextView tv_start_time;
    @ViewInject(R.id.tv_start_end)
    private TextView tv_start_end;
    @ViewInject(R.id.et_n_title)
    private EditText et_n_title;
    @ViewInject(R.id.btn_ok)
    private Button btn_ok;
    @ViewInject(R.id.tv_n_dd_num)
    private TextView tv_n_dd_num;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        //Activity管理类
        AppManager.getInstance().addActivity(this);
        app = (ProjectApplication) mActivity.getApplication();
        init();
    }

    public void init() {
        mContext = this;
        mActivity = this;
        //ToolBar内容
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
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
                // The arrow turns 180 degrees once the pull is far enough that releasing will
                // refresh. The footer below uses the opposite rotations.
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

        // 获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // Both date labels default to today's date in yyyy-MM-dd form, and httpList sends their
        // text as the date range.
        String now = formatter.format(curDate);
        tv_start_time.setText(now);
        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // httpList reads the label's text only on the next request, so choosing a date
                // does not reload the list by itself.
                CustomPicker.onYearMonthDayPicker(mActivity, tv_start_time);
            }
        });
        tv_start_end.setText(now);
        tv_start_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomPicker.onYearMonthDayPicker(mActivity, tv_start_end);
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新的查询从第一页重新加载
                STATE = WHAT_DID_LOAD_DATA;
                PAGE = 1;
                // The literal 1 matches the PAGE just set, and STATE is set to load, so the result
                // goes to AddData rather than being appended.
                httpList(ROWS, 1);
            }
        });

        // Must come before the request below, so the adapter exists when the response reaches
        // bindList.
        bindListLoad();

        // A fresh load always starts again from page 1, also when init runs again from onResume.
        PAGE = 1;
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        // The divider is added once; init runs again on every resume.
        if (mCompanyJXSXSYHDDAdapter == null) {
            rv_list.addItemDecoration(new RecycleViewDivider(
                    mContext, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.line_c)));//线的高度和颜色
        }
        // An empty bean keeps the list blank until the first response is bound.
        mCompanyJXSXSYHDDAdapter = new CompanyJXSXSYHDDAdapter(new CommodityJXSXSYHDDBean(), mContext, 1);
        rv_list.setAdapter(mCompanyJXSXSYHDDAdapter);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));

        mCompanyJXSXSYHDDAdapter.setOnClickListener(new CompanyJXSXSYHDDAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CommodityJXSXSYHDDBean.RowsBean bean) {
                // Only the phone icon is handled; a click from any other view id does nothing.
                switch (v.getId()) {
                    case R.id.iv_tel:
                        // Dials the number held in the clicked row's ADDRESS_DH value.
                        LocalUser.callPhone(mContext, bean.getADDRESS_DH());
                        break;
                }
            }
        });
    }

    private void httpList(int ROWS, int PAGE) {
        // The log line and the request build the same URL separately, so a change to its
        // parameters must be made in both. The filter values are taken from the field and the two
        // labels at call time.
        MyLog.i(TAG, "经销商下级用户订单=" + URL.Api_CoreCompany_MemberOrderList_J+"?company_code="+LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                +"&page="+PAGE+"&rows="+ROWS
                +"&commodity_name="+et_n_title.getText().toString()
                +"&search_date_q="+tv_start_time.getText().toString()
                +"&search_date_z="+tv_start_end.getText().toString());
        OkHttpHelper.getInstance().get(URL.Api_CoreCompany_MemberOrderList_J+"?company_code="+LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                +"&page="+PAGE+"&rows="+ROWS
                +"&commodity_name="+et_n_title.getText().toString()
                +"&search_date_q="+tv_start_time.getText().toString()
                +"&search_date_z="+tv_start_end.getText().toString(), new SpotsCallBack<CommodityJXSXSYHDDBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CommodityJXSXSYHDDBean bean) {
                // Both branches show getTotal in the count label. A failed result binds an empty
                // bean, so the spinners are still reset, and on load-more PAGE is stepped back by
                // bindList.
                if (bean.isSuccess()) {
                    tv_n_dd_num.setText(""+bean.getTotal());
                    bindList(bean);
                } else {
                    tv_n_dd_num.setText(""+bean.getTotal());
                    bindList(new CommodityJXSXSYHDDBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Logs, then resets the header or footer spinner. The catch covers a null response.
                try {
                    MyLog.e(TAG, "body="+response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Undoes the PAGE++ from onLoadMore, so the next pull-up asks for the same page
                // again: PAGE 2 fails and returns to 1, and the next pull asks for page 2.
                if (STATE == WHAT_DID_MORE) {
                    // Inside httpList the parameter PAGE hides the field, so the outer instance is
                    // named explicitly; a bare PAGE-- would change only the local copy.
                    CompanyJXSXSYHDDActivity.this.PAGE--;
                    footerImageView.setVisibility(View.VISIBLE);
                    footerProgressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setLoadMore(false);
                } else {
                    // Load and refresh both show the header spinner, so this branch stops it
                    // instead of the footer.
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void bindList(CommodityJXSXSYHDDBean bean) {
        // Load and refresh pass the bean to AddData, and load-more passes it to UpdateData. Here
        // PAGE is the field, since bindList has no parameter of that name.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                //加载数据
                mCompanyJXSXSYHDDAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                //刷新数据
                mCompanyJXSXSYHDDAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                //查询更多
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    mCompanyJXSXSYHDDAdapter.UpdateData(bean);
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
     * Filled by createFooterView, then used by the push listener, onError and bindList; they stay
     * null until init has run.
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
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);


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
    protected void onResume() {
        super.onResume();
        //更新数据
        MyLog.i(TAG, "可见刷新列表");
        // onCreate also calls init, so the first showing runs it twice and sends two page-1
        // requests. Each rerun sets STATE back to load, sets PAGE to 1 and rebinds a new empty
        // adapter, so pages loaded earlier are dropped when the screen returns.
        init();
    }


}

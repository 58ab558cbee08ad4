/*
 * Shows a paged list of records fetched from the server for the logged-in company's code, with
 * pull-down refresh and push-up load-more. STATE records which kind of request is in flight,
 * httpList sends a GET with the current page and row count, and bindList uses STATE to decide how
 * the response reaches the adapter. PAGE is shared by all three paths: refresh resets it to 1,
 * load-more raises it before the request, and an empty or failed load-more lowers it again. init
 * must build the header and footer views before any swipe callback runs, because those callbacks
 * write to the views that createHeaderView and createFooterView store in fields.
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
import com.alvanix.fulufangshop.adapter.CompanyBZJTXJLAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyBZJTXJLBean;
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

@ContentView(R.layout.activity_company_bzj_txjl)
public class CompanyBZJTXJLActivity extends BaseActivity {
    private String TAG = "CompanyBZJTXJLActivity";
    private Context mContext;
    private Activity mActivity;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;

    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;

    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    private CompanyBZJTXJLAdapter mCompanyBZJTXJLAdapter;
    /**
     * Page size sent as the rows query parameter on every request.
     */
    private int ROWS = 20;    //一页多少行
    /**
     * One-based page number sent as the page parameter; after a failed or empty load-more it is
     * put back to the last page that loaded.
     */
    public int PAGE = 1;        //页，默认第一页
    private final int WHAT_DID_LOAD_DATA = 0x00;
    private final int WHAT_DID_REFRESH = 0x01;
    private final int WHAT_DID_MORE = 0x02;
    /**
     * Must be set before each httpList call, because bindList and onError read it when the
     * asynchronous response arrives to choose which indicators to reset.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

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

        // Makes the first response go through the initial-load branch of bindList instead of the
        // load-more branch.
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // The header and footer must be created here, before the listeners below can fire, since
        // the callbacks use the progressBar, textView, imageView and footer fields these methods
        // assign.
        swipeRefreshLayout.setHeaderView(createHeaderView());//自定义头部
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());//自定义底部

        //设置内部嵌套滚动
        swipeRefreshLayout.setTargetScrollWithLayout(true);

        //设置刷新回调
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Swaps the arrow for the spinner while the refresh request runs; bindList or
                // onError hides the spinner again.
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                STATE = WHAT_DID_REFRESH;
                // A refresh always reloads from the first page, whatever page load-more had
                // reached.
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            // 下拉的距离的回调
            @Override
            public void onPullDistance(int distance) {
            }

            // 下拉是否可用的回调
            @Override
            public void onPullEnable(boolean enable) {
                // When enable is true the arrow turns 180 degrees and the text changes to the
                // release prompt; otherwise it shows the pull-down prompt.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        //设置上拉加载回调
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);

                // The page is raised before the request. For example, PAGE 3 becomes 4 and page=4
                // is requested; if that page has no rows or the call fails, PAGE goes back to 3,
                // so the next push asks for page 4 again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                // 上拉是否可用的回调
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow turns the opposite way from the header arrow: 0 degrees when
                // release would load, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        // The adapter is bound before the first request so that bindList has an adapter to pass
        // the response to.
        bindListLoad();
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        // Starts the adapter with an empty bean so the list can be drawn before any data arrives.
        mCompanyBZJTXJLAdapter = new CompanyBZJTXJLAdapter(new CompanyBZJTXJLBean(),
                mContext, 1);
        rv_list.setAdapter(mCompanyBZJTXJLAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, 0, 5, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);//解决滑动不流畅
        // A one-column grid layout, so the records are laid out as a single vertical list.
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
    }

    /**
     * Builds the same query URL for logging and for the request, for example
     * "?company_code=<code>&page=2&rows=20". It reads LocalUser.sCompanyLoginBean without a null
     * check.
     */
    private void httpList(int rows, int page) {
        MyLog.i(TAG, "提现记录=" + URL.Api_CoreBondMoneyOut_AppList
                + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                + "&page=" + page
                + "&rows=" + rows);
        OkHttpHelper.getInstance().get(URL.Api_CoreBondMoneyOut_AppList
                        + "?company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                        + "&page=" + page
                        + "&rows=" + rows
                , new SpotsCallBack<CompanyBZJTXJLBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, CompanyBZJTXJLBean bean) {
                        // When the server reports failure, an empty bean is passed instead, so
                        // bindList still resets the spinners for the current STATE.
                        if (bean.isSuccess()) bindList(bean);
                        else bindList(new CompanyBZJTXJLBean());
                    }

                    @Override
                    public void onError(Response response, int i, Exception e) {
                        try {
                            // Logs the failed response; the progress indicators are reset below.
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception e2) {
                            // If response is null, toString throws here; the exception is caught
                            // so that the indicator reset below still runs.
                            e2.printStackTrace();
                        }
                        // A failed load-more undoes the PAGE increment from onLoadMore and stops
                        // the footer spinner. A failed initial load or refresh stops the header
                        // spinner instead.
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

    private void bindList(CompanyBZJTXJLBean bean) {
        switch (STATE) {
            // The initial load and a refresh are handled the same way: the bean goes to AddData
            // and the header spinner stops.
            case WHAT_DID_LOAD_DATA: {
                mCompanyBZJTXJLAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
            break;
            case WHAT_DID_REFRESH: {
                mCompanyBZJTXJLAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
            break;
            case WHAT_DID_MORE: {
                // Only a page that has at least one row is passed to UpdateData. A null or empty
                // rows list, including the empty bean sent on a server failure, lowers PAGE back.
                if (bean.getRows() != null
                        && bean.getRows().size() > 0) {
                    mCompanyBZJTXJLAdapter.UpdateData(bean);
                } else {
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
            }
            break;
            default:
                break;
        }
    }

    private View createFooterView() {
        // Inflated with no parent. Its child views are stored in fields so the load-more callbacks
        // can switch between the arrow and the spinner.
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

    private View createHeaderView() {
        // Inflated with no parent. It starts with the arrow and the pull-down prompt visible and
        // the spinner hidden; onRefresh switches them.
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

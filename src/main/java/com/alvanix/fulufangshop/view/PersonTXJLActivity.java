/*
 * Shows the member's withdrawal records as a paged list in a RecyclerView inside a pull-to-refresh
 * layout. onCreate calls init, which builds the header and footer views, wires the pull and push
 * listeners, binds an empty adapter and requests page 1. Every request goes through httpList,
 * whose callbacks pass the result to bindList. bindList reads the shared STATE field, set by the
 * latest gesture, to decide whether to add data, append a further page or roll PAGE back.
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
import com.alvanix.fulufangshop.adapter.PersonTXJLAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.PersonTXJLBean;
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
 * 提现记录
 */
@ContentView(R.layout.activity_person_txjl)
public class PersonTXJLActivity extends BaseActivity {
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    /**
     * Tag passed to MyLog for both the request URL and error output.
     */
    private String TAG = "PersonTXJLActivity";
    private PersonTXJLAdapter mPersonTXJLAdapter;
    /**
     * Page size sent as the rows query parameter on every request.
     */
    private int ROWS = 20;
    /**
     * Current page number. It starts at 1, is raised by load-more and is reset to 1 by
     * pull-to-refresh.
     */
    public int PAGE = 1;
    /**
     * These three codes are stored in STATE so that bindList and onError can tell which action a
     * response answers.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    private Activity mActivity;
    /**
     * This is read when a response arrives, not when the request is sent, so it always reflects
     * the most recent gesture.
     */
    public int STATE = 0;
    // 头部操作
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;
    // 底部操作
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // mContext must be set before init runs, because createHeaderView and createFooterView
        // read string resources through it.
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
        // Marks the first fetch at the end of init as an initial load, so bindList takes the first
        // branch of its switch.
        STATE = WHAT_DID_LOAD_DATA;
        // 下拉刷新
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // The header and footer are built before the listeners are attached, because the listeners
        // update the progressBar, imageView and textView fields these builders assign.
        View headerView = createHeaderView();
        swipeRefreshLayout.setHeaderView(headerView);
        // 上拉加载
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        View footerView = createFooterView();
        swipeRefreshLayout.setFooterView(footerView);
        swipeRefreshLayout.setTargetScrollWithLayout(true);// 和滚动view背景一样跟随滚动为true
        // 下拉和上拉的监听
        swipeRefreshLayout
                .setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

                    @Override
                    public void onRefresh() {
                        textView.setText(mContext.getResources().getString(R.string.Refresh));
                        imageView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        STATE = WHAT_DID_REFRESH;
                        PAGE = 1;// 刷新从第一页开始
                        // Passes page 1 and ROWS 20, so the request ends with page=1&rows=20.
                        httpList(ROWS, PAGE);
                    }

                    @Override
                    public void onPullEnable(boolean enable) {
                        textView.setText(mContext.getResources().getString(
                                enable ? R.string.RefreshRelease
                                        : R.string.RefreshDown));
                        imageView.setVisibility(View.VISIBLE);
                        // header 箭头 向上 动画
                        imageView.setRotation(enable ? 180 : 0);
                    }

                    @Override
                    public void onPullDistance(int distance) {

                    }
                });

        swipeRefreshLayout
                .setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {


                    @Override
                    public void onLoadMore() {
                        footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                        footerImageView.setVisibility(View.GONE);
                        footerProgressBar.setVisibility(View.VISIBLE);
                        // Advances the page before the request. For example, PAGE 1 becomes 2, and
                        // bindList moves it back to 1 if page 2 comes back with no rows.
                        PAGE = PAGE + 1;
                        STATE = WHAT_DID_MORE;
                        httpList(ROWS, PAGE);
                    }

                    @Override
                    public void onPushEnable(boolean enable) {
                        footerTextView.setText(mContext.getResources().getString(
                                enable ? R.string.PushRelease : R.string.PushUp));
                        footerImageView.setVisibility(View.VISIBLE);
                        // footer 箭头 旋转
                        footerImageView.setRotation(enable ? 0 : 180);
                    }

                    @Override
                    public void onPushDistance(int distance) {

                    }

                });
        // The adapter must exist before the first request, because bindList calls AddData or
        // UpdateData on it.
        bindListLoad();
        // Starts the initial fetch of page 1 while STATE is still WHAT_DID_LOAD_DATA.
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        mPersonTXJLAdapter = new PersonTXJLAdapter(new PersonTXJLBean(), mContext, 1);
        rv_list.setAdapter(mPersonTXJLAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, 0, 5, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
    }

    /**
     * The parameters shadow the fields of the same names. The URL carries the member code from
     * ProjectApplication, then page and rows, for example ?member_code=<code>&page=2&rows=20.
     */
    private void httpList(int ROWS, int PAGE) {
        MyLog.i(TAG, "提现记录=" + URL.Api_CoreMoneyOut_AppList + "?member_code=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE() + "&page=" + PAGE + "&rows=" + ROWS);
        OkHttpHelper.getInstance().get(URL.Api_CoreMoneyOut_AppList + "?member_code=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE() + "&page=" + PAGE + "&rows=" + ROWS, new SpotsCallBack<PersonTXJLBean>(mContext, false) {

            @Override
            public void onSuccess(Response response, PersonTXJLBean body) {
                // 请求失败时以空数据更新列表
                if (body.isSuccess()) {
                    bindList(body);
                } else {
                    bindList(new PersonTXJLBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // onError logs the response and then stops the refresh or load-more spinner.
                // The catch covers a null response.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Load-more failures go through bindList so its empty-rows branch handles the
                // footer. Initial-load and refresh failures only stop the header spinner and leave
                // the list as it was.
                if (STATE == WHAT_DID_MORE) {
                    // An empty page rolls PAGE back and resets the footer.
                    bindList(new PersonTXJLBean());
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void bindList(PersonTXJLBean body) {
        // First load and refresh are handled the same way: the whole bean goes to AddData and the
        // header spinner stops.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:// 第一次加载
                mPersonTXJLAdapter.AddData(body);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:// 下拉刷新
                mPersonTXJLAdapter.AddData(body);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:// 上拉加载
                // A null or empty rows list counts as no more data. The adapter is left unchanged
                // and PAGE is decremented, so the next push asks for the same page again.
                if (body.getRows() != null && body.getRows().size() > 0) {
                    mPersonTXJLAdapter.UpdateData(body);
                } else {
                    PAGE = PAGE - 1;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Clears the load-more state on every outcome, so the footer can be pushed again.
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /**
     * 加载底部动画
     *
     * @return
     */
    private View createFooterView() {
        // The footer view is inflated with the refresh layout's context and no parent, then handed
        // to setFooterView by init.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(
                R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);

        // The footer starts with the spinner hidden and a downward arrow shown. onLoadMore and
        // bindList swap these two views back and forth.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footerView;
    }

    /**
     * 加载头部动画
     *
     * @return
     */
    private View createHeaderView() {
        // The header view is inflated the same way as the footer, and its three child views are
        // kept in fields for the pull listener to update.
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(
                R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        // The header spinner starts hidden. onRefresh shows it, and bindList or onError hide it
        // again.
        progressBar.setVisibility(View.GONE);
        return headerView;
    }

}

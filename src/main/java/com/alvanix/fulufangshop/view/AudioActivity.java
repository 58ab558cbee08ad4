/*
 * Shows a two-column list of audio items that is fetched page by page from the listen-list
 * endpoint. Pull-to-refresh and push-to-load-more come from SuperSwipeRefreshLayout. init wires
 * the toolbar, the header and footer views and the adapter, then sends the first request. Each
 * gesture sets STATE and PAGE before it calls httpList, which adds page and rows to the query and
 * passes the parsed AudioBean to bindList. STATE and PAGE are shared between the listeners and the
 * network callback, so bindList reads them to choose between AddData and UpdateData and to pick
 * which indicator to stop.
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
import com.alvanix.fulufangshop.adapter.AudioAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.AudioBean;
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

/**
 * 音频列表
 */
@ContentView(R.layout.activity_audio)
public class AudioActivity extends BaseActivity {
    private String TAG = "AudioActivity";
    private Context mContext;
    private Activity mActivity;

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    private AudioAdapter mAudioAdapter;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar, footerProgressBar;
    private TextView textView, footerTextView;
    private ImageView imageView, footerImageView;

    /**
     * ROWS is sent as the rows parameter. PAGE starts at 1, goes up on load-more, is reset on
     * refresh and goes back down when a load-more brings no rows.
     */
    private int ROWS = 20;//每页显示多少条
    public int PAGE = 1;//第几页
    private final int WHAT_DID_LOAD_DATA = 0;//第一次加载
    private final int WHAT_DID_REFRESH = 1;//下拉刷新
    private final int WHAT_DID_MORE = 2;//加载更多
    /**
     * STATE records which kind of request was sent last, and bindList and onError read it when a
     * response arrives.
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

    /**
     * Dereferences toolbar, swipeRefreshLayout and rv_list, so it has to run after super.onCreate
     * in onCreate.
     */
    public void init() {
        mContext = this;
        mActivity = this;
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        STATE = WHAT_DID_LOAD_DATA;
        //下拉刷新参数设置
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // createHeaderView also assigns progressBar, textView and imageView, which the pull
        // listener below uses, so it must run before any pull.
        swipeRefreshLayout.setHeaderView(createHeaderView());// add headerView
        //上拉加载参数设置
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        // createFooterView likewise assigns the footer fields that the load-more listener uses.
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                // A refresh always restarts from the first page: after pages 1 to 3 were loaded, a
                // pull sends page=1&rows=20.
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The arrow is turned 180 degrees once releasing would trigger a refresh, and back
                // to 0 otherwise.
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // PAGE is raised before the request is sent. If the reply has no rows, bindList
                // lowers it again, so PAGE 2 becomes 3, then falls back to 2, and the next push
                // asks for page 3 again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow uses the opposite rotation to the header arrow: 0 when release
                // will load, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }

        });
        bindListLoad();
        // The first request uses PAGE 1 and STATE WHAT_DID_LOAD_DATA, which was set above.
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        // The adapter starts from a new AudioBean, so the list shows nothing until the first
        // response is bound.
        mAudioAdapter = new AudioAdapter(new AudioBean(),mContext,1);
        rv_list.setAdapter(mAudioAdapter);// 设置适配器
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        // A grid with two columns. Nested scrolling is turned off on the line above.
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
        mAudioAdapter.setOnClickListener(new AudioAdapter.OnClickListener() {
            @Override
            public void onClick(View view, AudioBean.RowsBean rowsBean) {
                // Only taps on R.id.ll_click act: they open WebActivity with the row's
                // LISTEN_LIST_ADDRESS_S under the key "url". Other view ids are ignored.
                switch (view.getId()){
                    case R.id.ll_click:
                        Bundle bundle = new Bundle();
                        bundle.putString("url",rowsBean.getLISTEN_LIST_ADDRESS_S());
                        ActivityUtil.startActivity(mActivity,WebActivity.class,bundle,false);
                        break;
                }
            }
        });
    }

    /**
     * 音频列表
     */
    private void httpList(final int row, final int page) {
        // For page 2 this logs and requests the endpoint with "?page=2&rows=20" appended.
        MyLog.i(TAG, "音频列表=" +URL.Api_ListenList_AppGetListenList  + "?page=" + page + "&rows=" + row);
        OkHttpHelper.getInstance().get(
                URL.Api_ListenList_AppGetListenList + "?page=" + page + "&rows=" + row, new SpotsCallBack<AudioBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, AudioBean mBean) {
                        // A reply that is not successful still goes through bindList with a new
                        // AudioBean, so the indicator for the current STATE is stopped either way.
                        if (mBean.isSuccess()) {
                            bindList(mBean);
                        } else {
                            bindList(new AudioBean());
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // Errors are logged, the indicators are stopped and a load-more rolls
                        // PAGE back; the current list is kept.
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // A failed load-more goes through bindList so that PAGE and the footer are
                        // restored. Other states only stop the header spinner.
                        if (STATE == WHAT_DID_MORE) {
                            bindList(new AudioBean());
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }


    /**
     * Refresh and first load both call AddData and hide the header spinner. Load-more calls
     * UpdateData only when the rows are non-null and non-empty, and otherwise lowers PAGE.
     */
    private void bindList(AudioBean mBean) {
        switch (STATE) {
            case WHAT_DID_REFRESH:
                mAudioAdapter.AddData(mBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                if (mBean.getRows() != null && mBean.getRows().size() > 0) {
                    mAudioAdapter.UpdateData(mBean);
                } else {
                    PAGE--;//没有更多数据
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Ends the footer loading state whether or not rows arrived.
                swipeRefreshLayout.setLoadMore(false);
                break;
            case WHAT_DID_LOAD_DATA:
                mAudioAdapter.AddData(mBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    // 自定义footerView
    private View createFooterView() {
        // Inflated with no parent, so it can be handed to setFooterView. The arrow is shown and
        // the spinner is hidden until a load starts.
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

    // 自定义HeaderView
    private View createHeaderView() {
        // Inflated with no parent for setHeaderView. It starts with the down arrow and prompt text
        // visible and the spinner hidden.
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

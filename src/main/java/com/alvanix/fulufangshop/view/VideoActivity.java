/*
 * Shows a paged two-column grid of video entries fetched from the server, with pull-down refresh
 * and push-up load-more through a custom swipe layout. init wires the toolbar, the header and
 * footer views and both gesture listeners, builds the adapter, then requests page 1. Each gesture
 * sets STATE and PAGE before calling httpList. The shared response path then reaches bindList,
 * which branches on STATE to decide how the result goes to the adapter and which indicator to
 * reset. Tapping an item opens WebActivity with that entry's address.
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
import com.alvanix.fulufangshop.adapter.VideoAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.VideoBean;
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

@ContentView(R.layout.activity_video)
public class VideoActivity extends BaseActivity {
    private String TAG = "VideoActivity";

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;

    private Context mContext;
    private Activity mActivity;
    /**
     * Page size, sent as the rows query parameter on every request.
     */
    private int ROWS = 20;
    /**
     * One-based page number. Refresh resets it to 1 and load-more increments it. bindList steps it
     * back when a load-more page comes back without rows.
     */
    public int PAGE = 1;
    private VideoAdapter mVideoAdapter;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;

    /**
     * Header widgets, assigned in createHeaderView and updated by the refresh listener and
     * bindList.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    /**
     * Footer widgets, assigned in createFooterView and updated by the load-more listener and
     * bindList.
     */
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private ImageView footerImageView;

    /**
     * Possible values of STATE, telling bindList and onError which kind of request produced a
     * response.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;

    /**
     * Set just before each request and read when its response arrives.
     */
    public int STATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init(){
        mContext = this;
        mActivity = this;
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first request counts as an initial load, which bindList handles the same way as a
        // refresh.
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // The header and footer are created here, before any listener can fire, because the
        // listeners and bindList use the progress bar, text and image fields these methods assign.
        swipeRefreshLayout.setHeaderView(createHeaderView());// add headerView
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        //下拉刷新
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                // Refresh always restarts from the first page.
                PAGE = 1;
                httpList(ROWS,PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The arrow flips upside down once the pull is far enough to trigger a refresh on
                // release.
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });

        //上拉加载
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // PAGE is advanced before the request, and bindList rolls it back if the page is
                // empty. For example, PAGE 3 becomes 4; an empty reply makes it 3 again, so the
                // next push asks for page 4 once more.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS,PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow uses the same down image as the header. It is turned 180 to
                // point up until a release would load more.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        // The adapter must exist before the first request, since its response goes straight to
        // mVideoAdapter.
        bindListLoad();
        httpList(ROWS,PAGE);
    }



    private void bindListLoad(){
        VideoBean bean = new VideoBean();
        // The adapter starts with an empty bean; rows are supplied later through bindList.
        mVideoAdapter = new VideoAdapter(bean,mContext,1);
        rv_list.setAdapter(mVideoAdapter);

        rv_list.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.line_c)));

        // With nested scrolling off, the RecyclerView does not pass nested scroll events to its
        // parents.
        rv_list.setNestedScrollingEnabled(false);
        // Two items per row.
        FullyGridLayoutManager mgr = new FullyGridLayoutManager(mContext, 2);
        rv_list.setLayoutManager(mgr);
        mVideoAdapter.setOnClickListener(new VideoAdapter.OnClickListener() {
            @Override
            public void onClick(View view, VideoBean.RowsBean bean) {
                // Only clicks on the view with id ll_click open the page; other ids are ignored.
                switch (view.getId()){
                    case R.id.ll_click:
                        Bundle data = new Bundle();
                        data.putString("url", bean.getTV_LIST_ADDRESS_S());
                        ActivityUtil.startActivity(mActivity, WebActivity.class, data, false);
                        break;
                }
            }
        });
    }


    /**
     * The parameters shadow the fields of the same name. The query is built as page then rows,
     * e.g. ?page=1&rows=20 for the first request.
     */
    private void httpList(int ROWS,int PAGE){
        MyLog.i(TAG,"视频列表="+URL.Api_TvList_AppGetTvList+"?page="+PAGE+"&rows="+ROWS);
        OkHttpHelper.getInstance().get(URL.Api_TvList_AppGetTvList+"?page="+PAGE+"&rows="+ROWS, new SpotsCallBack<VideoBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, VideoBean res) {
                // A reply that parses but reports failure is handled as an empty result, so the
                // indicators are still reset.
                if(res.isSuccess()){
                    bindList(res);
                }else{
                    bindList(new VideoBean());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                try {
                    // Logging is wrapped so that an exception thrown while describing the response
                    // does not skip resetting the indicators below.
                    MyLog.e(TAG,"body="+response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // A failed load-more goes through bindList with an empty bean, so the page counter
                // is rolled back and the footer reset. Other failures only stop the header
                // spinner.
                if (STATE == WHAT_DID_MORE) {
                    bindList(new VideoBean());
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Applies a response according to STATE, which still holds the value set by whichever gesture
     * sent the request.
     */
    private void bindList(VideoBean res){
        switch (STATE){
            case WHAT_DID_REFRESH:
                // Initial load and refresh hand the whole result to AddData and hide the header
                // spinner.
                mVideoAdapter.AddData(res);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                break;
            case WHAT_DID_LOAD_DATA:
                mVideoAdapter.AddData(res);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                break;
            case WHAT_DID_MORE:
                // Only non-empty pages reach UpdateData; a null or empty row list undoes the
                // earlier PAGE++.
                if (null!=res.getRows() && res.getRows().size()>0){
                    mVideoAdapter.UpdateData(res);
                }else {
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Ends the load-more gesture whether or not rows arrived.
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }


    /**
     * 底部加载view
     */
    private View createFooterView() {
        // Inflated without a parent; the caller hands the finished view to setFooterView.
        View footerMainView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerMainView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerMainView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerMainView.findViewById(R.id.footer_text_view);
        // The footer starts idle, with the arrow shown and the spinner hidden until onLoadMore.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footerMainView;
    }


    /**
     * Builds the pull-down header and stores its progress bar, text and arrow in fields for the
     * refresh listener and bindList. It starts idle, with the arrow shown and the spinner hidden.
     */
    private View createHeaderView() {
        View headerMainView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerMainView.findViewById(R.id.pb_view);
        textView = (TextView) headerMainView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headerMainView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headerMainView;
    }
}

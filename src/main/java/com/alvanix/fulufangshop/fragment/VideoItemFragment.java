/*
 * Shows one video category as a grid that the user can pull down to refresh or push up to load
 * more, with each page fetched from the video list API. Nothing is built until FragmentLazyLoad
 * calls lazyLoad(), which finds the views, builds the header and footer, wires the pull listeners
 * and fetches page 1. Before each request, the kind of request is stored in STATE and the page in
 * PAGE. When the reply arrives, bindList() or onError reads STATE to decide how to update the list
 * and the spinners, and moves PAGE back when a load-more brings nothing.
 */
package com.alvanix.fulufangshop.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.VideoAdapter;
import com.alvanix.fulufangshop.base.FragmentLazyLoad;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.VideoBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.view.WebActivity;
import com.alvanix.fulufangshop.view.WelComeActivity;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.squareup.okhttp.Response;

import org.xutils.view.annotation.ContentView;

/**
 * 视频点播: one page of VideoTabActivity, the videos of one type (type_id), two to a row.
 */
@ContentView(R.layout.activity_video_child)
public class VideoItemFragment extends FragmentLazyLoad {

    private Activity mActivity;
    private Context mContext;
    private String TAG = "VideoItemFragment";

    private MaxRecyclerView rv_list;
    private SuperSwipeRefreshLayout swipeRefreshLayout;

    private VideoAdapter mVideoAdapter;
    private String mTitle;
    private String mTypeId;
    private int ROWS = 10;
    public int PAGE = 1;

    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * The kind of the request in flight, one of the WHAT_DID_ values. It is set before each
     * httpList call and read when that call's reply arrives.
     */
    public int STATE = 0;

    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView footerTextView;
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;

    /**
     * Keeps the type both in fields, for use right away, and in the arguments bundle, which is
     * what survives when the system recreates the fragment. lazyLoad() reads it back from the
     * bundle.
     */
    public static VideoItemFragment getInstance(String typeId, String typeName) {
        VideoItemFragment sf = new VideoItemFragment();
        sf.mTitle = typeName;
        sf.mTypeId = typeId;
        Bundle args = new Bundle();
        args.putString("type_id", typeId);
        args.putString("type_name", typeName);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected void lazyLoad() {
        mActivity = this.getActivity();
        mContext = this.getContext();
        // Reloads the type from the arguments, so a recreated fragment, whose fields start empty,
        // still asks for its own category.
        Bundle args = getArguments();
        if (args != null) {
            mTypeId = args.getString("type_id");
            mTitle = args.getString("type_name");
        }
        // The swipe layout must be found before the header and footer are created, because both
        // are inflated with its context.
        swipeRefreshLayout = (SuperSwipeRefreshLayout) getContentView().findViewById(R.id.swipe_refresh);
        rv_list = (MaxRecyclerView) getContentView().findViewById(R.id.rv_list);

        STATE = WHAT_DID_LOAD_DATA;
        PAGE = 1;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // createHeaderView and createFooterView fill the textView, imageView, progressBar and
        // footer fields that the listeners below change, so they must run before any pull can
        // happen.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        //下拉刷新
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // A refresh starts over at page 1, and bindList then handles the reply the same
                // way as the first load.
                STATE = WHAT_DID_REFRESH;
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
                // The arrow turns 180 degrees once releasing would refresh, and turns back when
                // the pull falls short.
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        //上拉加载
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // PAGE moves forward before the request is sent. If nothing arrives, bindList or
                // onError moves it back, so the next push asks for the same page again. For
                // example, from page 3 the push asks for page 4, and an empty reply leaves PAGE at
                // 3.
                PAGE += 1;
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
                // The footer arrow turns the other way: 0 degrees when releasing would load, 180
                // otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        bindListLoad();
        httpList(ROWS, PAGE);
        MyLog.i(TAG, "当前页:" + mTitle);
    }

    private void bindListLoad() {
        // The adapter starts with an empty VideoBean, and the first reply fills it through
        // AddData.
        mVideoAdapter = new VideoAdapter(new VideoBean(), mContext, 1);
        rv_list.setAdapter(mVideoAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext,
                1, 20, getResources()
                .getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
        mVideoAdapter.setOnClickListener(new VideoAdapter.OnClickListener() {

            @Override
            public void onClick(View v, VideoBean.RowsBean video) {
                // Only a tap on the ll_click view opens a video, passing its TV_LIST_ADDRESS_S to
                // WebActivity as url. Taps on any other id do nothing.
                switch (v.getId()) {
                    case R.id.ll_click:
                        Bundle bundle = new Bundle();
                        bundle.putString("url", video.getTV_LIST_ADDRESS_S());
                        ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
                        break;
                }
            }
        });
    }

    private void httpList(int rows, int page) {
        MyLog.i(TAG, "视频列表=" + URL.Api_TvList_AppGetTvList + "?page=" + page + "&rows=" + rows + "&type_id=" + mTypeId);
        // The false argument means SpotsCallBack shows no dialog; the spinner in the pull header
        // or footer shows progress instead.
        OkHttpHelper.getInstance().get(URL.Api_TvList_AppGetTvList + "?page=" + page + "&rows=" + rows + "&type_id=" + mTypeId,
                new SpotsCallBack<VideoBean>(mContext, false) {

                    @Override
                    public void onSuccess(Response response, VideoBean bean) {
                        // A reply with success set to false is bound as an empty VideoBean, whose
                        // rows are null, so a load-more treats it as an empty page.
                        if (bean.isSuccess()) {
                            bindList(bean);
                        } else {
                            bindList(new VideoBean());
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // This path handles a reply that is not 2xx or cannot be read. The
                        // spinners stop, and a failed load-more gives back its page number.
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        if (STATE == WHAT_DID_MORE) {
                            PAGE -= 1;
                            footerImageView.setVisibility(View.VISIBLE);
                            footerProgressBar.setVisibility(View.GONE);
                            swipeRefreshLayout.setLoadMore(false);
                        }
                    }
                });
    }

    private void bindList(VideoBean videoBean) {
        // STATE decides how the reply is used. The first load and a refresh both hand the whole
        // reply to AddData and stop the header spinner. A load-more hands only a non-empty page to
        // UpdateData and then resets the footer.
        switch (STATE) {
            // 初始化
            case WHAT_DID_LOAD_DATA:
                mVideoAdapter.AddData(videoBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;

            // 刷新
            case WHAT_DID_REFRESH:
                mVideoAdapter.AddData(videoBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;

            // 加载更多
            case WHAT_DID_MORE:
                // rows is null when the reply had no rows or was replaced by an empty VideoBean,
                // which is why both checks are needed.
                if (videoBean.getRows() != null && videoBean.getRows().size() > 0) {
                    mVideoAdapter.UpdateData(videoBean);
                } else {
                    PAGE -= 1;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Ends the load-more whether the page was empty or not, so the footer can be
                // pushed again.
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    private View createFooterView() {
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        // The footer starts idle, with the arrow shown and the spinner hidden, until onLoadMore
        // swaps them.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footerView;
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        // Fills the header fields that onRefresh and onPullEnable change later.
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The super call runs FragmentLazyLoad's check, which may start the first load. After
        // that, this page's own onResume runs when it becomes visible while resumed, and onPause
        // runs when it is hidden.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            getUserVisibleHint();
        } catch (Exception e) {
            ActivityUtil.startActivity(mActivity, WelComeActivity.class, null, true);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_video_child;
    }
}

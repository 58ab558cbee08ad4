/*
 * Shows a paged, two-column list of audio items for one pick id, with pull-to-refresh at the top
 * and push-to-load-more at the bottom. lazyLoad reads the arguments, builds the header and footer
 * views, registers both swipe listeners, binds an empty adapter and requests page 1. httpList
 * issues the GET request, and its callback sends each reply to bindList. The fields STATE and PAGE
 * are shared by the listeners, bindList and onError. STATE records which action started the latest
 * request, so the reply is applied as an initial load, a refresh or an appended page.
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
import com.alvanix.fulufangshop.adapter.AudioAdapter;
import com.alvanix.fulufangshop.base.FragmentLazyLoad;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.AudioBean;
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

@ContentView(R.layout.activity_audio_child)
public class AudioItemFragment extends FragmentLazyLoad {

    private Activity mActivity;
    private Context mContext;
    private String TAG = "AudioItemFragment";

    private MaxRecyclerView rv_list;
    private SuperSwipeRefreshLayout swipeRefreshLayout;

    private AudioAdapter mAudioAdapter;
    private String mTitle;
    private String mPickId;
    /**
     * ROWS is sent as the page size on every request. PAGE is the 1-based page number, reset to 1
     * on the initial load and on each refresh.
     */
    private int ROWS = 10;
    public int PAGE = 1;

    /**
     * These three constants are the values STATE takes. bindList and onError switch on STATE to
     * decide how to apply a reply.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = 0;

    /**
     * The header widgets are assigned by createHeaderView and the footer widgets by
     * createFooterView. The listeners and callbacks use them, so they stay null until lazyLoad has
     * built both views.
     */
    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView footerTextView;
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;


    /**
     * The title and pick id are also kept in the fragment's arguments, so they are restored when
     * the system re-creates the fragment.
     */
    public static AudioItemFragment getInstance(String pickId, String title) {
        AudioItemFragment sf = new AudioItemFragment();
        sf.mTitle = title;
        sf.mPickId = pickId;
        Bundle args = new Bundle();
        args.putString("pickId", pickId);
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected void lazyLoad() {

        mActivity = this.getActivity();
        mContext = this.getContext();
        // When arguments are present they overwrite the fields set in getInstance, so a re-created
        // fragment still gets its pick id and title.
        if (getArguments() != null) {
            mPickId = getArguments().getString("pickId");
            mTitle = getArguments().getString("title");
        }
        swipeRefreshLayout = (SuperSwipeRefreshLayout) getContentView().findViewById(R.id.swipe_refresh);
        rv_list = (MaxRecyclerView) getContentView().findViewById(R.id.rv_list);

        // Resetting here routes the first reply through the initial-load branch of bindList,
        // starting from page 1.
        STATE = WHAT_DID_LOAD_DATA;
        PAGE = 1;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // The header must be created before any pull happens, because onRefresh and onPullEnable
        // write to textView, imageView and progressBar.
        View headerView = createHeaderView();// create headerView
        swipeRefreshLayout.setHeaderView(headerView);

        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        View footerView = createFooterView();// create footerView
        swipeRefreshLayout.setFooterView(footerView);

        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                // During a refresh the arrow is hidden and the spinner shown. The spinner is
                // hidden again in bindList or onError.
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                STATE = WHAT_DID_REFRESH;
                PAGE = 1;

                httpList(ROWS, PAGE);

            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable is true once the pull is far enough to trigger. The arrow then turns 180
                // degrees and the text switches to the release prompt.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);

                // PAGE is raised before the request and only lowered again in bindList when the
                // page comes back empty. A failed request reaches onError, which also lowers
                // PAGE again.
                PAGE += 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                // The footer arrow turns the opposite way to the header arrow: 0 degrees when
                // release would load more, 180 otherwise.
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        // bindListLoad must run before the first httpList, since bindList calls methods on
        // mAudioAdapter.
        bindListLoad();
        httpList(ROWS, PAGE);
        MyLog.i(TAG, "当前页:" + mTitle);
    }

    private void bindListLoad() {
        // The adapter starts with an empty AudioBean. Replies are added to it later through
        // AddData or UpdateData.
        mAudioAdapter = new AudioAdapter(new AudioBean(), mContext, 1);
        rv_list.setAdapter(mAudioAdapter);

        // 1 = vertical orientation
        rv_list.addItemDecoration(new RecycleViewDivider(mContext,
                1, 20, getResources()
                .getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        // The grid has two columns. Nested scrolling is turned off above, so scrolling is left to
        // the enclosing swipe layout.
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
        mAudioAdapter.setOnClickListener(new AudioAdapter.OnClickListener() {

            @Override
            public void onClick(View v, AudioBean.RowsBean audio) {
                // Only taps on ll_click are handled: they open WebActivity with the item's listen
                // address under the key "url". Other view ids are ignored.
                switch (v.getId()) {
                    case R.id.ll_click:
                        Bundle bundle = new Bundle();
                        bundle.putString("url", audio.getLISTEN_LIST_ADDRESS_S());
                        ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
                        break;
                }
            }
        });
    }

    private void httpList(int rows, int page) {
        MyLog.i(TAG, "音频列表=" + URL.Api_ListenList_AppGetListenList + "?page=" + page + "&rows=" + rows + "&type_id=" + mPickId);
        // The query is built by concatenation. For example, page 2 with rows 10 gives
        // "?page=2&rows=10&type_id=" followed by mPickId.
        OkHttpHelper.getInstance().get(URL.Api_ListenList_AppGetListenList + "?page=" + page + "&rows=" + rows + "&type_id=" + mPickId,
                new SpotsCallBack<AudioBean>(mContext, false) {

                    @Override
                    public void onSuccess(Response response, AudioBean bean) {
                        // A reply with success false is passed on as an empty bean. This way
                        // bindList still hides the spinner or resets the footer, and a load-more
                        // rolls PAGE back.
                        if (bean.isSuccess()) {
                            bindList(bean);
                        } else {
                            bindList(new AudioBean());
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // The logging sits in its own try, so a failure while printing the
                        // response (for example a null response) does not skip the UI reset below.
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        // Only a failed load-more undoes the PAGE increment made in onLoadMore.
                        // The initial load and refresh keep PAGE at 1.
                        if (STATE == WHAT_DID_MORE) {
                            PAGE -= 1;
                            footerImageView.setVisibility(View.VISIBLE);
                            footerProgressBar.setVisibility(View.GONE);
                            swipeRefreshLayout.setLoadMore(false);
                        }
                    }
                });
    }

    private void bindList(AudioBean audioBean) {
        // STATE is read when the reply arrives, so it reflects whichever action was started most
        // recently.
        switch (STATE) {
            // 初始化
            case WHAT_DID_LOAD_DATA:
                // The initial-load and refresh branches do the same thing: the whole bean goes to
                // AddData and the header spinner is hidden.
                mAudioAdapter.AddData(audioBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;

            // 刷新
            case WHAT_DID_REFRESH:
                mAudioAdapter.AddData(audioBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;

            // 加载更多
            case WHAT_DID_MORE:
                // On a load-more, a non-empty page is appended through UpdateData. Null or empty
                // rows leave the list unchanged and step PAGE back, for example from 3 to 2, so
                // the next push requests page 3 again.
                if (audioBean.getRows() != null && audioBean.getRows().size() > 0) {
                    mAudioAdapter.UpdateData(audioBean);
                } else {
                    PAGE -= 1;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }

    }

    private View createFooterView() {

        // The footer is inflated with no parent. It joins the view tree only when lazyLoad passes
        // it to setFooterView.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);

        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);

        // The footer starts idle, with the spinner hidden and the down arrow shown.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footerView;
    }

    private View createHeaderView() {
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


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes are turned into lifecycle calls. Becoming visible while resumed
        // reruns onResume, and becoming hidden calls onPause whatever the resumed state.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If getUserVisibleHint throws, the catch starts WelComeActivity instead.
        try {
            getUserVisibleHint();
        } catch (Exception e) {
            ActivityUtil.startActivity(mActivity, WelComeActivity.class, null, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int setContentView() {
        // Returns the same layout that the @ContentView annotation names.
        return R.layout.activity_audio_child;
    }
}

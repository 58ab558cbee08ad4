/*
 * Shows a paged list of news items for one pick id, loaded lazily when FragmentLazyLoad calls
 * lazyLoad, with an intro card above the list. lazyLoad finds the views and builds the header and
 * footer for pull-to-refresh and push-to-load-more. It then fetches the intro and the first page.
 * STATE and PAGE are shared by the two swipe listeners and the list callbacks: a listener sets
 * them before calling httpList, and bindList or onError reads STATE to decide how the reply lands
 * and whether PAGE is stepped back. The header and footer views must exist before any listener or
 * reply touches them, and the order of steps inside lazyLoad ensures this.
 */
package com.alvanix.fulufangshop.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.NewsItemAdapter;
import com.alvanix.fulufangshop.base.FragmentLazyLoad;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.NewsBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.view.WebActivity;
import com.alvanix.fulufangshop.view.WelComeActivity;
import com.alvanix.fulufangshop.widget.FullyLinearLayoutManager;
import com.alvanix.fulufangshop.widget.GlideImageLoader;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.squareup.okhttp.Response;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_news)
public class NewsItemFragment extends FragmentLazyLoad {

    private Activity mActivity;
    private Context mContext;
    private MaxRecyclerView rv_news;
    private NewsItemAdapter mNewsItemAdapter;
    private FrameLayout fl_jj;
    private ImageView iv_img;
    private TextView tv_jj_ms;
    /**
     * Log tag used by every MyLog call in this class.
     */
    private String TAG = "NewsItemFragment";
    /**
     * mPickId is sent as the pack_id query parameter of each list request; mTitle is only logged.
     */
    private String mPickId, mTitle;

    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;

    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    /**
     * ROWS stays 10. PAGE starts at 1, is raised by load-more, and is lowered again when that page
     * comes back empty or fails.
     */
    private int ROWS = 10;//每页条数
    public int PAGE = 1;//默认1页开始


    /**
     * The arguments are also kept in the fragment's arguments Bundle, so they are restored when
     * the system recreates the fragment.
     */
    public static NewsItemFragment getInstance(String pickId, String title) {
        NewsItemFragment sf = new NewsItemFragment();
        // The fields are also set directly, but lazyLoad reads the values back from the arguments
        // whenever they are present, so the Bundle copy wins.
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
        // Activity and context are captured here and used later by the listeners, the HTTP
        // callbacks and the header and footer builders, so none of those can run before lazyLoad.
        mActivity = getActivity();
        mContext = getContext();
        if (getArguments() != null) {
            mPickId = getArguments().getString("pickId");
            mTitle = getArguments().getString("title");
        }

        // Every lookup goes through getContentView, so lazyLoad needs the content view to be
        // inflated already.
        swipeRefreshLayout = (SuperSwipeRefreshLayout) getContentView().findViewById(R.id.swipe_refresh);
        fl_jj = (FrameLayout) getContentView().findViewById(R.id.fl_jj);
        iv_img = (ImageView) getContentView().findViewById(R.id.iv_img);
        tv_jj_ms = (TextView) getContentView().findViewById(R.id.tv_jj_ms);
        rv_news = (MaxRecyclerView) getContentView().findViewById(R.id.rv_news);


        //0首次加载1下拉刷新2上拉加载更多
        STATE = WHAT_DID_LOAD_DATA;
        // Resetting to the first page means a repeated lazyLoad starts the list again from page 1.
        PAGE = 1;
        // 设置下拉刷新的样式（可选，但如果没有Header则无法下拉）
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // createHeaderView and createFooterView fill the progressBar, imageView, textView and
        // footer fields that the listeners and callbacks use. They read swipeRefreshLayout's
        // context, so they must run after the lookup above.
        swipeRefreshLayout.setHeaderView(createHeaderView());//设置头部
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());//设置底部

        swipeRefreshLayout.setTargetScrollWithLayout(true);

        // 下拉刷新监听（可选，但如果没有Header则无法下拉）
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the spinner in place of the arrow, then reloads page 1 in refresh state.
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                // While the pull is far enough to release, the arrow turns 180 degrees and the
                // release text shows; otherwise the arrow points back down with the pull text.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });


        // 上拉加载监听（可选，但如果没有Footer则无法上拉）
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // PAGE is raised before the request, so with PAGE at 1 the request asks for
                // page=2. If that page is empty or fails, bindList or onError lowers PAGE back to
                // 1, and the next push asks for page 2 again.
                PAGE = PAGE + 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow turns the opposite way to the header arrow: 0 degrees when
                // release will load, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });

        // bindListLoad creates the adapter before httpList starts, so bindList always finds
        // mNewsItemAdapter when the reply arrives. httpJJ runs on its own and only touches the
        // intro card.
        httpJJ();
        bindListLoad();
        httpList(ROWS, PAGE);
        MyLog.i(TAG, "当前页:" + mTitle);
    }


    private void bindListLoad() {
        // The adapter starts from an empty NewsBean; rows arrive later through bindList.
        mNewsItemAdapter = new NewsItemAdapter(new NewsBean(), mContext, 1);
        rv_news.setAdapter(mNewsItemAdapter);
        rv_news.addItemDecoration(new RecycleViewDivider(mContext, 0, 2, getResources().getColor(R.color.line_c)));
        rv_news.setNestedScrollingEnabled(false);
        rv_news.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mNewsItemAdapter.setOnClickListener(new NewsItemAdapter.OnClickListener() {
            @Override
            public void onClick(View view, NewsBean.RowsBean bean) {
                Bundle mBundle = new Bundle();
                // Each row opens WebActivity with its NEWS_URL under the "url" key.
                mBundle.putString("url", bean.getNEWS_URL());
                ActivityUtil.startActivity(mActivity, WebActivity.class, mBundle, false);
            }
        });
    }


    /**
     * Fetches the intro item. On a success with at least one row it shows the first row's image,
     * prefixed with URL.root, and its summary, and makes the card open the fixed page
     * URL.Api_WEB_SJJS; otherwise the card is hidden.
     */
    private void httpJJ() {
        MyLog.i(TAG, "简介=" + URL.Api_InfoYd_GSJJ);
        OkHttpHelper.getInstance().get(URL.Api_InfoYd_GSJJ, new SpotsCallBack<NewsBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, final NewsBean bean) {
                if (bean.isSuccess() && bean.getRows() != null && bean.getRows().size() > 0) {
                    try {
                        fl_jj.setVisibility(View.VISIBLE);
                        // The first row holds the intro; a reply with no rows hides fl_jj.
                        new GlideImageLoader().displayImage(mContext, URL.root + bean.getRows().get(0).getNEWS_IMG(), iv_img);
                        tv_jj_ms.setText(bean.getRows().get(0).getNEWS_SUMMARY());
                        fl_jj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle mBundle = new Bundle();
                                mBundle.putString("url", URL.Api_WEB_SJJS);
                                ActivityUtil.startActivity(mActivity, WebActivity.class, mBundle, false);
                            }
                        });
                    } catch (Exception e) {
                    }
                } else {
                    fl_jj.setVisibility(View.GONE);
                }
            }

            // A failed intro request only logs, so the card keeps whatever visibility it had from
            // the layout.
            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        });
    }


    /**
     * Requests one page of the list for mPickId. With rows 10 and page 2, the query is
     * "?page=2&rows=10&pack_id=" followed by mPickId.
     */
    private void httpList(int rows, int page) {
        MyLog.i(TAG, "新闻列表=" + URL.Api_InfoGg_AppList + "?page=" + page + "&rows=" + rows + "&pack_id=" + mPickId);
        OkHttpHelper.getInstance().get(URL.Api_InfoGg_AppList + "?page=" + page + "&rows=" + rows + "&pack_id=" + mPickId, new SpotsCallBack<NewsBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, final NewsBean bean) {
                if (bean.isSuccess()) {
                    // A success reply is expected to carry a row list here, since its size is read
                    // before bindList.
                    MyLog.i(TAG, "数据量：" + bean.getRows().size());
                    bindList(bean);
                } else {
                    // A reply that is not a success still goes through bindList with an empty
                    // bean, so the refresh or load-more indicator is stopped. The error callback
                    // stops it too, and steps a raised PAGE back.
                    bindList(new NewsBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Every failure stops the pull spinner. Only a load-more failure also lowers PAGE
                // (for example from 3 back to 2) and resets the footer, so the failed page is
                // requested again on the next push.
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                if (STATE == WHAT_DID_MORE) {
                    PAGE = PAGE - 1;
                    footerImageView.setVisibility(View.VISIBLE);
                    footerProgressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setLoadMore(false);
                }
            }
        });
    }

    /**
     * Applies a reply according to STATE. The first load and a refresh both hand the bean to
     * AddData and stop the header spinner. Load-more hands non-empty pages to UpdateData and
     * always resets the footer.
     */
    private void bindList(NewsBean newsBean) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                //首次加载的时候
                mNewsItemAdapter.AddData(newsBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                //下拉刷新的时候
                mNewsItemAdapter.AddData(newsBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                //上拉加载更多的时候
                if (newsBean.getRows() != null && newsBean.getRows().size() > 0) {
                    mNewsItemAdapter.UpdateData(newsBean);
                } else {
                    // An empty page undoes the increment made in onLoadMore, keeping PAGE at the
                    // last page that had rows.
                    PAGE = PAGE - 1;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
            default:
        }
    }


    /**
     * Inflates the footer with its arrow visible and its spinner hidden; onLoadMore and bindList
     * switch these two back and forth.
     */
    private View createFooterView() {
        View target = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) target.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) target.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) target.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return target;
    }


    /**
     * Inflates the header in its idle look: down arrow and pull text shown, spinner hidden until
     * onRefresh.
     */
    private View createHeaderView() {
        View target = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) target.findViewById(R.id.pb_view);
        textView = (TextView) target.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) target.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return target;
    }


    /**
     * Turns pager visibility changes into onResume and onPause calls. onResume is only called when
     * the fragment is already resumed, so a page made visible before that waits for the normal
     * lifecycle call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception thrown by getUserVisibleHint sends the user to WelComeActivity.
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

    /**
     * Returns the same layout that the ContentView annotation names.
     */
    @Override
    public int setContentView() {
        return R.layout.activity_news;
    }

    /**
     * Values of STATE: 0 is the first load, 1 a pull refresh, 2 a load-more. STATE starts at 0,
     * and lazyLoad sets it to 0 again.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = 0;
}

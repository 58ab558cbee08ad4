/*
 * Loads a paged list of PersonFXZXBean1 rows for the signed-in member and shows it with
 * PersonFXZXAdapter1, with pull-to-refresh on top and push-to-load-more at the bottom. lazyLoad
 * finds the views and builds the header and footer before wiring the listeners, then binds the
 * adapter and asks for page 1. Every request goes through httpList, and each reply, including
 * failures, ends in bindList. STATE records which action started the request, so bindList knows
 * whether to replace the list or append to it. PAGE is shared between the listeners and bindList:
 * load more advances it first, and bindList steps it back when no rows arrive.
 */
package com.alvanix.fulufangshop.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.PersonFXZXAdapter1;
import com.alvanix.fulufangshop.base.FragmentLazyLoad;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.PersonFXZXBean1;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyLinearLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.squareup.okhttp.Response;

public class PersonFXZXFragment1 extends FragmentLazyLoad {
    private Activity mActivity;
    private Context mContext;
    private TextView textView;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView footerTextView;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private PersonFXZXAdapter1 mPersonFXZXAdapter1;
    private String TAG = "PersonFXZXFragment1";
    private MaxRecyclerView recycler_view;
    private String mTitle;
    private String order_zt;
    /*************
     * 加载更多
     *******/
    private int ROWS = 10;
    /**
     * One-based page number sent with each request. It only grows on load more and goes back to 1
     * on refresh.
     */
    public int PAGE = 1;
    /**
     * These three values are what STATE can hold, and bindList switches on them.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = 0;

    /**
     * Builds a page for a tab and sets its title, which is logged when data first loads, along
     * with order_zt, directly on the new instance.
     */
    public static PersonFXZXFragment1 getInstance(String order_zt, String title) {
        PersonFXZXFragment1 sf = new PersonFXZXFragment1();
        sf.mTitle = title;
        sf.order_zt = order_zt;
        return sf;
    }

    @Override
    protected void lazyLoad() {
        mActivity = getActivity();
        mContext = getContext();
        // The refresh layout has to be found first, because createHeaderView and createFooterView
        // inflate with its context.
        swipeRefreshLayout = (SuperSwipeRefreshLayout) getContentView().findViewById(R.id.swipe_refresh);
        recycler_view = (MaxRecyclerView) getContentView().findViewById(R.id.recycler_view);
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // Building the header assigns textView, imageView and progressBar, which the pull listener
        // below writes to, so this must happen before any pull can fire.
        swipeRefreshLayout.setHeaderView(createHeaderView());//add headerView

        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);

        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                // A refresh always restarts at page 1, and STATE makes bindList replace the list
                // rather than append to it.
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
                // The image is arrow_down: at 0 it points down while the pull is not yet far
                // enough, and at 180 it points up once releasing will refresh.
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // The page moves on before the request is made. From page 2, for example, this
                // asks for page 3, and bindList returns PAGE to 2 if page 3 comes back empty.
                PAGE = PAGE + 1;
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
                // The rotations are the reverse of the header's, so the arrow points up (180)
                // while the user must keep pushing and down (0) once releasing will load.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
        // The adapter must exist before the first request, since bindList hands the reply to it.
        bindListLoad();
        httpList(ROWS, PAGE);
        MyLog.i(TAG, "当前页:" + mTitle);
    }

    private void bindListLoad() {
        mPersonFXZXAdapter1 = new PersonFXZXAdapter1(new PersonFXZXBean1(),
                mContext, 1);
        recycler_view.setAdapter(mPersonFXZXAdapter1);
        recycler_view.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.line_c)));
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));
    }

    /**
     * Sends a GET for one page of rows for the member code held by ProjectApplication, with page
     * and rows as query values. The reply is passed to bindList, which reads STATE to decide what
     * to do with it.
     */
    private void httpList(int rows, int page) {
        MyLog.i(TAG, "每日分销=" + URL.Api_CoreMoneyIn_AppListNow +
                "?member_code=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE() +
                "&page=" + page +
                "&rows=" + rows);
        OkHttpHelper.getInstance().get(URL.Api_CoreMoneyIn_AppListNow +
                        "?member_code=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE() +
                        "&page=" + page +
                        "&rows=" + rows,
                new SpotsCallBack<PersonFXZXBean1>(mContext, false) {

                    @Override
                    public void onSuccess(Response response, PersonFXZXBean1 mBean) {
                        // An unsuccessful reply is bound as an empty bean: on a first load or
                        // refresh this empties the list, and on load more it takes the page
                        // rollback path.
                        if (mBean.isSuccess()) {
                            MyLog.i(TAG, "数据量：" + mBean.getRows().size());
                            bindList(mBean);
                        } else {
                            bindList(new PersonFXZXBean1());
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // On error the response is logged and the refresh header or load-more
                        // footer is reset; a load more also undoes the page step.
                        try {
                            // Logging is wrapped on its own so that an exception here cannot skip
                            // the header and footer reset below.
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        if (STATE == WHAT_DID_MORE) {
                            bindList(new PersonFXZXBean1());
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void bindList(PersonFXZXBean1 mBean1) {
        // STATE is read here rather than passed in, so it must still hold the value set when this
        // reply's request was made.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
            case WHAT_DID_REFRESH:
                // A first load and a refresh both replace every row, then stop the header's
                // refreshing state and hide its spinner.
                mPersonFXZXAdapter1.AddData(mBean1);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // Only a page with rows is appended. A null or empty page undoes the step taken in
                // onLoadMore, so the next push asks for the same page again: PAGE 3 becomes 4, no
                // rows come back, PAGE returns to 3, and the next push asks for 4.
                if (mBean1.getRows() != null && mBean1.getRows().size() > 0) {
                    mPersonFXZXAdapter1.UpdateData(mBean1);
                } else {
                    PAGE = PAGE - 1;
                }
                // The footer returns to its idle arrow and load more is ended whether or not rows
                // arrived.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    private View createFooterView() {
        // Sets up the footer's resting look, with the arrow shown, the spinner hidden and the
        // PushMore text, and keeps its views in fields for the load-more listener.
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
        // Sets up the header's resting look, with the RefreshDown text, a visible down arrow and a
        // hidden spinner, and keeps its views in fields for the pull listener.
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
        // onResume is only forwarded when the fragment is already resumed, so becoming visible
        // never runs it ahead of the lifecycle; becoming hidden always forwards onPause.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also comes from the normal lifecycle while the page is hidden, so the log is
        // gated on the visibility hint.
        if (getUserVisibleHint()) {
            MyLog.i(TAG, "每日分销金额可见");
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
        // This layout has to provide the swipe_refresh and recycler_view ids that lazyLoad looks
        // up.
        return R.layout.activity_person_fxzx_list;
    }
}

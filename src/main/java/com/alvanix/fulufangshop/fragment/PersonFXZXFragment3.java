/*
 * Shows a list fetched from the URL.Api_Member_AppListJe endpoint for the logged-in member, inside
 * a layout with a pull-down refresh header and a push-up load-more footer. lazyLoad finds the
 * views, builds the header and footer, registers the listeners, creates the adapter and fires the
 * first request. The refresh and load-more listeners set STATE and PAGE and then call httpList.
 * Its callback routes the result to bindList, or resets the matching spinner on error. PAGE is
 * kept in step on the fragment side even though the request URL carries only member_code.
 */
package com.alvanix.fulufangshop.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.PersonFXZXAdapter3;
import com.alvanix.fulufangshop.base.FragmentLazyLoad;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.PersonFXZXBean3;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyLinearLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.squareup.okhttp.Response;

public class PersonFXZXFragment3 extends FragmentLazyLoad {
    private Activity mActivity;
    private Context mContext;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView footerTextView;
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private MaxRecyclerView recycler_view;
    private String TAG = "PersonFXZXFragment3";
    private String mTitle;
    private String order_zt;
    private PersonFXZXAdapter3 mPersonFXZXAdapter3;
    /**
     * Page size passed to httpList. The request built there does not include it in the URL.
     */
    private int ROWS = 10;
    /**
     * One-based page counter: reset to 1 on refresh, raised on load-more, and lowered when a
     * load-more errors or yields no rows.
     */
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Kind of request in flight, one of the three WHAT_DID_ values above. bindList and onError
     * branch on it, so it must be set before httpList is called.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    /**
     * Only stores the arguments. Views and data are set up later in lazyLoad.
     */
    public static PersonFXZXFragment3 getInstance(String order_zt, String mTitle){
        PersonFXZXFragment3 fragment = new PersonFXZXFragment3();
        fragment.mTitle = mTitle;
        fragment.order_zt = order_zt;
        return fragment;
    }
    @Override
    protected void lazyLoad() {
        mActivity = getActivity();
        // Needed before the header and footer are built, since both read strings through mContext.
        mContext = getContext();
        swipeRefreshLayout = (SuperSwipeRefreshLayout) getContentView().findViewById(R.id.swipe_refresh);
        recycler_view = (MaxRecyclerView) getContentView().findViewById(R.id.recycler_view);

        // The first fetch is handled as a load, so bindList uses AddData and clears the header
        // spinner.
        STATE = WHAT_DID_LOAD_DATA;
        //设置下拉刷新的样式（可选，但如果没有Header则无法下拉）
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // Creating the header fills textView, imageView and progressBar, which the pull listener
        // uses, so this must come before any pull.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        //设置上拉加载更多的样式
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        //设置 头部是否和内容一起滑动
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        //设置下拉刷新监听
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                //执行下拉刷新
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                //刷新操作....
                STATE = WHAT_DID_REFRESH;
                // A refresh starts again from page 1 regardless of earlier load-mores.
                PAGE = 1;
                httpList(ROWS,PAGE);
            }

            @Override
            public void onPullDistance(int distance) {
                //下拉距离
            }

            @Override
            public void onPullEnable(boolean enable) {
                //enable  是否下拉刷新
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The arrow points at 180 degrees once releasing would refresh, and at 0
                // otherwise. The footer uses the reverse.
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        //设置上拉加载更多监听
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //执行加载更多
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // Raised before the request. For example, PAGE goes from 1 to 2 here and returns
                // to 1 if the reply has no rows or fails.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS,PAGE);
            }

            @Override
            public void onPushDistance(int distance) {
                //push距离
            }

            @Override
            public void onPushEnable(boolean enable) {
                //enable  是否上拉加载
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
        // The adapter is created before the first request so that bindList has something to feed
        // when the callback arrives.
        bindListLoad();
        httpList(ROWS,PAGE);
        MyLog.i(TAG,"当前页:"+ mTitle);
    }
    //传递数据
    private void bindListLoad() {
        // Starts from an empty bean. Rows come in through AddData or UpdateData.
        mPersonFXZXAdapter3 = new PersonFXZXAdapter3(new PersonFXZXBean3(), mContext,1);
        recycler_view.setAdapter(mPersonFXZXAdapter3);
        recycler_view.addItemDecoration(new RecycleViewDivider(mContext, 0, 20, getResources().getColor(R.color.line_c)));
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));
    }

    //查询分销人员（请求不带分页参数）
    private void httpList(int rows, int page) {
        MyLog.i(TAG,"分销人员="+ URL.Api_Member_AppListJe+"?member_code="+ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE());
        // Only member_code, taken from the member code, is sent, so every call to httpList builds
        // the same URL whatever rows and page are.
        OkHttpHelper.getInstance().get(URL.Api_Member_AppListJe+"?member_code="+ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE(),
                new SpotsCallBack<PersonFXZXBean3>(mContext, false) {
                    public void onSuccess(Response response, PersonFXZXBean3 bean) {
                        // On an unsuccessful reply an empty bean is bound instead, so the spinners
                        // are still cleared and, on a load-more, PAGE is stepped back.
                        if (bean.isSuccess()) {
                            MyLog.i(TAG,"数据量："+bean.getRows().size());
                            bindList(bean);
                        } else {
                            bindList(new PersonFXZXBean3());
                        }
                    }

                    public void onError(Response response, int code, Exception e) {
                        // Kept in its own try so that an exception while logging cannot prevent
                        // the spinner reset below.
                        try {
                            MyLog.e(TAG,"body="+response.toString());
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }
                        // Only a load-more changed PAGE, so only it is undone here. Otherwise the
                        // header spinner is stopped.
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
    //绑定数据
    private void bindList(PersonFXZXBean3 bean) {
        // Load and refresh both pass the bean to AddData, and load-more passes it to UpdateData.
        switch (STATE){
            case WHAT_DID_LOAD_DATA:
                mPersonFXZXAdapter3.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mPersonFXZXAdapter3.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A null rows list and an empty one are treated alike: nothing is added, and PAGE
                // goes back by one so a later push repeats the same number.
                if (bean.getRows()!=null&&bean.getRows().size()>0){
                    mPersonFXZXAdapter3.UpdateData(bean);
                }else {
                    PAGE--;
                }
                // The footer is reset on every load-more outcome, with or without new rows.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }
    /**
     * 创建底部加载更多视图
     */
    private View createFooterView() {
        // Depends on swipeRefreshLayout already being found, as lazyLoad does before calling this.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        // Idle footer state: arrow visible, spinner hidden, text prompting a push.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footerView;
    }
    /**
     * 创建下拉刷新的视图
     */
    private View createHeaderView() {
        // Depends on swipeRefreshLayout and mContext being set by lazyLoad beforehand.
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
    public int setContentView() {
        return R.layout.activity_person_fxzx_list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards visibility changes as onResume and onPause. onResume runs only if the fragment
        // is already resumed.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logging only. Becoming visible does not trigger a new request.
        if (getUserVisibleHint()) {
            MyLog.i(TAG,"分销人员可见");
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


}

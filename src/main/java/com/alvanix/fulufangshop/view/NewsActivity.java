/*
 * Shows a list of news items under a summary card, loading the list from the server one page at a
 * time. Pulling down reloads page 1 and pushing up fetches the next page. init wires the toolbar,
 * the header and footer listeners, then starts the summary request and the first page request. The
 * STATE field records which kind of list request was last started, and bindList reads it when a
 * response arrives to pick the adapter call and the indicator to reset. Tapping a row or the
 * summary card opens WebActivity with a "url" extra.
 */
package com.alvanix.fulufangshop.view;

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
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.NewsBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.GlideImageLoader;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_news)
public class NewsActivity extends BaseActivity {

    private String TAG = "TestActivity";
    private Context mContext;
    private Activity mActivity;

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.rv_news)
    private MaxRecyclerView rv_news;

    private NewsItemAdapter mNewsItemAdapter;

    @ViewInject(R.id.fl_jj)
    private FrameLayout fl_jj;

    @ViewInject(R.id.tv_jj_ms)
    private TextView tv_jj_ms;

    @ViewInject(R.id.iv_img)
    private ImageView iv_img;

    /**
     * These are the three values STATE takes; bindList switches on them to route a list response.
     */
    private final int WHAT_DID_LOAD_DATA = 0;

    private final int WHAT_DID_REFRESH = 1;

    private final int WHAT_DID_MORE = 2;

    /**
     * Page size, sent as the rows query parameter on every list request.
     */
    private int ROWS = 20;

    /**
     * One-based page number: reset to 1 on refresh, raised before each load-more request, and
     * lowered again when that page brings no rows.
     */
    public int PAGE = 1;

    /**
     * Parts of the pull header, assigned in createHeaderView; the refresh listener uses them, so
     * they must be set before any pull happens.
     */
    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;

    /**
     * Parts of the push footer, assigned in createFooterView and used by the load-more listener
     * and by bindList.
     */
    private TextView footerTextView;
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;

    /**
     * Only one STATE is kept, so each response is handled by the value it holds when the response
     * arrives, not when the request was sent.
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

    /**
     * 初始化视图
     */
    public void init(){

        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first page's response takes the initial-load branch of bindList.
        STATE = WHAT_DID_LOAD_DATA;

        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // Building the header and footer here also fills the view fields that the listeners below
        // use.
        swipeRefreshLayout.setHeaderView(createHeaderView());// add headerView
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Swaps the arrow for the spinner and restarts from page 1, so bindList takes the
                // refresh branch.
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS,PAGE);
            }

            @Override
            public void onPullDistance(int distance) {
                // pull distance
            }

            @Override
            public void onPullEnable(boolean enable) {
                // The header arrow is turned 180 degrees while enable is true, and the footer
                // arrow below is turned the other way.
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

                // PAGE goes up before the request; if that page comes back without rows, bindList
                // lowers it again so the next push asks for the same page, for example 3 to 4 and
                // back to 3.
                PAGE ++;
                STATE = WHAT_DID_MORE;

                httpList(ROWS,PAGE);

            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });


        // bindListLoad creates the adapter that bindList writes into, so it must run before the
        // first httpList call; the summary request does not depend on either.
        httpJJ();

        bindListLoad();

        httpList(ROWS,PAGE);
    }

    /**
     * 加载新闻列表
     */
    private void bindListLoad(){

        // The adapter starts from an empty bean and is filled later by bindList.
        mNewsItemAdapter = new NewsItemAdapter(new NewsBean(),mContext,1);
        rv_news.setAdapter(mNewsItemAdapter);
        rv_news.addItemDecoration(new RecycleViewDivider(mContext,0,20,getResources().getColor(R.color.line_c)));
        rv_news.setNestedScrollingEnabled(false);
        rv_news.setLayoutManager(new FullyGridLayoutManager(mContext,1));
        mNewsItemAdapter.setOnClickListener(new NewsItemAdapter.OnClickListener() {
            @Override
            public void onClick(View view, NewsBean.RowsBean data) {
                // Only the rel_click view opens a page; clicks on other ids do nothing.
                switch (view.getId()){
                    case R.id.rel_click:
                        Bundle bundle = new Bundle();
                        bundle.putString("url",data.getNEWS_URL());
                        ActivityUtil.startActivity(mActivity,WebActivity.class,bundle,false);

                        break;
                }
            }
        });
    }

    /**
     * 集团简介
     */
    private void httpJJ(){

        MyLog.i(TAG,"简介="+URL.Api_InfoYd_GSJJ);

        OkHttpHelper.getInstance().get(URL.Api_InfoYd_GSJJ, new SpotsCallBack<NewsBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, NewsBean NewsBean) {
                // Only the first row of the response is shown; a response with no rows hides the
                // summary card.
                if (NewsBean.isSuccess() && NewsBean.getRows()!=null && NewsBean.getRows().size()>0){

                    fl_jj.setVisibility(View.VISIBLE);

                    GlideImageLoader imageLoader = new GlideImageLoader();
                    // The row's image path is appended to URL.root to form the address that is
                    // loaded.
                    imageLoader.displayImage(mContext,URL.root + NewsBean.getRows().get(0).getNEWS_IMG(),iv_img);
                    tv_jj_ms.setText(NewsBean.getRows().get(0).getNEWS_SUMMARY());

                    // The card always opens the fixed Api_WEB_SJJS address, not an address taken
                    // from the response.
                    fl_jj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url",URL.Api_WEB_SJJS);
                            ActivityUtil.startActivity(mActivity,WebActivity.class,bundle,false);
                        }
                    });

                }else
                    fl_jj.setVisibility(View.GONE);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

                // Errors are only logged and the card's visibility is left as it was; the catch
                // also absorbs the NullPointerException that a null response would raise.
                try {
                    MyLog.e(TAG,"body=" + response.toString());
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * 获取资讯列表
     * @param rows 行数
     * @param page 页数
     */
    private void httpList(int rows,int page){

        MyLog.i(TAG,"资讯="+URL.Api_InfoGg_AppList+"?page="+page+"&rows="+rows);

        // Page and size go in the query string, for example rows 20 and page 2 give
        // "?page=2&rows=20".
        OkHttpHelper.getInstance().get(URL.Api_InfoGg_AppList+"?page="+page+"&rows="+rows, new SpotsCallBack<NewsBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, NewsBean NewsBean) {
                // An unsuccessful reply is treated as empty data, so in load-more mode it lowers
                // PAGE and resets the footer like an empty page.
                if (NewsBean.isSuccess())
                    bindList(NewsBean);
                else
                    bindList(new NewsBean());

            }

            @Override
            public void onError(Response response, int code, Exception e) {

                try {
                    MyLog.e(TAG,"body=" + response.toString());
                }catch (Exception ex){
                    ex.printStackTrace();
                }

                // A failed load-more goes through bindList with an empty bean to lower PAGE and
                // reset the footer; a failed refresh or first load only stops the header spinner
                // and leaves the list alone.
                if (STATE == WHAT_DID_MORE)
                    bindList(new NewsBean());
                else {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 加载列表
     */
    private void bindList(NewsBean data){
        // The initial-load and refresh branches are the same: both pass the whole response to
        // AddData and hide the header spinner.
        switch (STATE){
            case WHAT_DID_LOAD_DATA:

                mNewsItemAdapter.AddData(data);

                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:

                mNewsItemAdapter.AddData(data);

                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:

                // Missing or empty rows count as the end of the data: nothing is passed to the
                // adapter and the page counter is stepped back.
                if (data.getRows()!=null&&data.getRows().size()>0)
                    mNewsItemAdapter.UpdateData(data);
                else
                    PAGE = PAGE-1;

                // The footer is reset and load-more is ended whether or not rows arrived.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);

                break;

        }
    }

    /**
     * Inflates the push footer and stores its parts in the footer fields, starting with a down
     * arrow and a hidden spinner.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext())
                .inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);

        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));

        return footerView;
    }

    /**
     * Inflates the pull header and stores its parts in the header fields, starting with a down
     * arrow and a hidden spinner.
     */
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

}

/*
 * Shows the current member's records from Api_CoreUpLog_AppList as a paged list inside a layout
 * that supports pull-to-refresh and push-to-load-more. init builds the header and footer views,
 * wires both listeners, binds the adapter and asks for page 1. Every request goes through
 * httpList. The shared STATE and PAGE fields record which action started the request and which
 * page it asked for, so each listener sets them before calling httpList. bindList later reads
 * STATE to decide whether the reply goes to AddData or UpdateData, and which spinner to stop.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.PersonTGJLAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.PersonTGJLBean;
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

@ContentView(R.layout.activity_person_tgjl)
public class PersonTGJLActivity extends BaseActivity {
    private String TAG = "PersonTGJLActivity";
    private Context mContext;
    private Activity mActivity;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;

    private PersonTGJLAdapter mPersonTGJLAdapter;
    /**
     * Page size, sent as the rows query parameter on every request.
     */
    private int ROWS = 20;
    /**
     * One-based page number. Load more raises it before the request, and an empty or failed
     * load-more lowers it again.
     */
    public int PAGE = 1;
    /**
     * Values for STATE. They tell bindList and onError whether the pending reply is for the first
     * load, a pull refresh, or a load more.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = 0;
    /**
     * Header widgets filled in by createHeaderView. The pull listener and the reply handlers
     * change them, so they must exist before any request is made.
     */
    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;
    /**
     * Footer widgets filled in by createFooterView and used the same way by the push listener and
     * the reply handlers.
     */
    private TextView footerTextView;
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;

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
        //初始化下拉刷新
        STATE = WHAT_DID_LOAD_DATA;
        // The header and footer views are created here, before the listeners and the first
        // httpList call, because both use the widget fields those views fill in.
        swipeRefreshLayout.setHeaderViewBackgroundColor(Color.GRAY);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(Color.GRAY);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);

        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                // A refresh always starts again from page 1, whatever page load more has reached.
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The header arrow turns 180 degrees once the pull is far enough to refresh on
                // release.
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // For example, from page 2 a push asks for page 3. If page 3 comes back empty or
                // the request fails, PAGE drops back to 2, so the next push asks for page 3 again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow uses the opposite rotation to the header one: 0 when release
                // will load, 180 while still pushing.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        bindListLoad();
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        // The adapter starts from an empty bean, so the list is blank until the first reply
        // arrives.
        mPersonTGJLAdapter = new PersonTGJLAdapter(new PersonTGJLBean(), mContext, 1);
        rv_list.setAdapter(mPersonTGJLAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 5, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        // Uses a one-column grid, so the records are shown as a single vertical list. Nested
        // scrolling is turned off for the RecyclerView on the line above.
        FullyGridLayoutManager mFullyGridLayoutManager = new FullyGridLayoutManager(mContext, 1);
        rv_list.setLayoutManager(mFullyGridLayoutManager);
    }

    /**
     * Builds a GET URL of the form base?member_code=CODE&page=N&rows=M (for example
     * page=2&rows=20), logs it, and sends it. The reply is handed to bindList.
     */
    private void httpList(int rows, int page) {
        MyLog.i(TAG, "推广记录=" + URL.Api_CoreUpLog_AppList + "?member_code="
                + ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE()
                + "&page=" + page
                + "&rows=" + rows);
        OkHttpHelper.getInstance().get(URL.Api_CoreUpLog_AppList + "?member_code="
                + ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE()
                + "&page=" + page
                + "&rows=" + rows, new SpotsCallBack<PersonTGJLBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, PersonTGJLBean personTGJLBean) {
                // An unsuccessful reply is replaced by a blank bean, so it clears the spinners
                // like an empty page. During load more, bindList's null or empty rows check then
                // steps PAGE back.
                if (personTGJLBean.isSuccess()) {
                    bindList(personTGJLBean);
                } else {
                    bindList(new PersonTGJLBean());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Errors are logged and the header and footer spinners are reset; a failed
                // load-more steps PAGE back so the same page is asked for again.
                if (STATE == WHAT_DID_MORE) {
                    PAGE--;
                }
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setLoadMore(false);
                progressBar.setVisibility(View.GONE);
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // The try stops an exception thrown while logging the response from escaping the
                // callback.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    private void bindList(PersonTGJLBean personTGJLBean) {
        // The first load and a refresh are handled the same way. Both pass the whole reply to
        // AddData and stop the header spinner.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mPersonTGJLAdapter.AddData(personTGJLBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mPersonTGJLAdapter.AddData(personTGJLBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A null or empty rows list on load more means the page held nothing. PAGE is
                // stepped back so the next push asks for the same page again.
                if (personTGJLBean.getRows() != null && personTGJLBean.getRows().size() > 0) {
                    mPersonTGJLAdapter.UpdateData(personTGJLBean);
                } else {
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Stops the footer's loading state whether or not rows were added, so the user can
                // push again.
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /**
     * Inflates the footer with no parent and keeps its three widgets in fields. It starts with the
     * arrow shown, the spinner hidden and the PushMore text.
     */
    private View createFooterView() {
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

    /**
     * Inflates the header with no parent and keeps its widgets in fields. It starts with the
     * RefreshDown text, the down arrow shown and the spinner hidden.
     */
    private View createHeaderView() {
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headView.findViewById(R.id.pb_view);
        textView = (TextView) headView.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) headView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return headView;
    }

}

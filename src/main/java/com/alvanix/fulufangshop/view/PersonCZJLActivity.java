/*
 * Shows a paged list of the current member's recharge records, with pull-to-refresh at the top and
 * push-to-load-more at the bottom. init wires the toolbar, builds the header and footer views,
 * registers both swipe listeners, binds an empty adapter and fires the first request. Every
 * request goes through httpList, which builds the URL from the member code, PAGE and ROWS. Its
 * success callback hands the bean to bindList, which switches on the shared STATE field to pick
 * the adapter call and the spinner to stop. STATE and PAGE must therefore be set before httpList
 * is called, because the callbacks read them only when the response arrives.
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
import com.alvanix.fulufangshop.adapter.PersonCZJLAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.PersonCZJLBean;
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

@ContentView(R.layout.activity_person_czjl)
public class PersonCZJLActivity extends BaseActivity {

    private String TAG = "PersonCZJLActivity";

    private Activity mActivity;
    private Context mContext;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;
    private PersonCZJLAdapter mPersonCZJLAdapter;
    /**
     * Page size sent as the rows query parameter, so each request asks for 20 records.
     */
    private int ROWS = 20;
    /**
     * 1-based number of the last requested page. Refresh resets it to 1. Load-more increments it
     * before the request and steps it back when that page fails or comes back empty.
     */
    public int PAGE = 1;
    /**
     * The three STATE values name which action issued the pending request; bindList and onError
     * switch on them.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Holds the action of the most recent request. The callbacks read it asynchronously, so it
     * must be assigned before httpList is called.
     */
    public int STATE = 0;

    /**
     * 底部布局
     */
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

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

        toolbar.setLeftImageOnClickListener(new
                                                    View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            finish();
                                                        }
                                                    });

        // Marks the first request as an initial load, so bindList stops the header spinner when it
        // returns.
        STATE = WHAT_DID_LOAD_DATA;

        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // createHeaderView and createFooterView also fill the header and footer child-view fields,
        // so they must run before any listener or callback touches those fields.
        swipeRefreshLayout.setHeaderView(createHeaderView());//添加Header
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());//添加Foot
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Puts the header into its loading look and restarts from page 1. With ROWS at 20,
                // the request asks for page=1&rows=20.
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
                // enable is true once the pull is far enough to refresh on release. The arrow
                // turns 180 degrees and the text asks the user to let go.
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
                // PAGE moves ahead before the request, for example from 1 to 2, so page 2 is
                // fetched. bindList or onError undoes the step if nothing new arrives.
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
                // Footer rotations are the inverse of the header's: 0 degrees when a release will
                // load, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        // The adapter must exist before the first response, because bindList passes data straight
        // to it.
        bindListLoad();
        httpList(ROWS, PAGE);
    }

    /**
     * 绑定集合数据
     */
    private void bindListLoad() {
        // Starts the adapter with an empty bean, so the list shows nothing until the first
        // response.
        mPersonCZJLAdapter = new PersonCZJLAdapter(new PersonCZJLBean(), mContext, 1);
        rv_list.setAdapter(mPersonCZJLAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(
                mContext, 0, 5, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        // Uses a single-column grid. Nested scrolling is switched off so the list does not
        // dispatch nested scroll events to its parents.
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
    }

    /**
     * 服务端请求集合数据
     */
    private void httpList(int rows, int page) {
        // Example: member code M, page 2 and rows 20 give the endpoint followed by
        // ?member_code=M&page=2&rows=20.
        String gurl = URL.Api_PayRecharge_AppList + "?member_code=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE() + "&page=" + page + "&rows=" + rows;
        MyLog.i(TAG, "充值记录=" + gurl);
        OkHttpHelper.getInstance().get(gurl, new SpotsCallBack<PersonCZJLBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, final PersonCZJLBean res) {
                // A response flagged unsuccessful is bound as an empty bean. The spinners still
                // stop, and during load-more the empty rows roll PAGE back.
                if (res.isSuccess()) {
                    bindList(res);
                } else {
                    bindList(new PersonCZJLBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Failures are logged, the spinners for the current STATE are reset, and PAGE is
                // rolled back after a failed load-more.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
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

    /**
     * Consumes a response according to STATE. First load and refresh both pass the bean to AddData
     * and stop the header spinner. Load-more calls UpdateData only when rows is non-null and
     * non-empty; otherwise it undoes the earlier PAGE++ so the next push asks for the same page
     * again. Example: at PAGE 3 an empty result brings PAGE back to 2, and the next push requests
     * page 3 again.
     */
    private void bindList(PersonCZJLBean in_res) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mPersonCZJLAdapter.AddData(in_res);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                break;
            case WHAT_DID_REFRESH:
                mPersonCZJLAdapter.AddData(in_res);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                if (in_res.getRows() != null && in_res.getRows().size() > 0) {
                    mPersonCZJLAdapter.UpdateData(in_res);
                } else {
                    PAGE--;
                }
                // Every load-more outcome, with or without rows, returns the footer to its idle
                // arrow and ends the load-more state.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /**
     * Inflates the footer with no parent and keeps its three child views in fields, so the
     * load-more listener and bindList can update them. The footer starts idle, showing the down
     * arrow and the push-for-more text.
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
     * Inflates the header with no parent and stores its spinner, text and arrow in fields for the
     * pull listener and callbacks. The header starts idle, with the spinner hidden and the
     * pull-down prompt shown.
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

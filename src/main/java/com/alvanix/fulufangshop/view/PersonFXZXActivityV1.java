/*
 * Shows a list fetched for the current member together with three summary figures, inside the same
 * pull-to-refresh and push-to-load-more shell as the recharge list. onCreate stores the
 * application object, then init wires the toolbar and swipe views, binds an empty adapter and
 * issues the first request. Each request goes through httpList, whose URL carries the member code
 * read from that application object. On success the summary TextViews are filled and the bean goes
 * to bindList. bindList uses the shared STATE field to decide whether the adapter receives data or
 * only the footer is reset.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.PersonFXZXAdapterV1;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.PersonFXZXBeanV1;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_person_fxzx_list_v1)
public class PersonFXZXActivityV1 extends BaseActivity {

    private String TAG = "PersonFXZXActivityV1";
    /**
     * The application object is cast once in onCreate. httpList reads the member code from it, so
     * it must be assigned before init runs.
     */
    private ProjectApplication app;

    private Activity mActivity;
    private Context mContext;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.recycler_view)
    private RecyclerView recycler_view;

    /**
     * Three summary labels above the list, filled again from each successful response.
     */
    @ViewInject(R.id.tv_n_zrs)
    private TextView tv_n_zrs;
    @ViewInject(R.id.tv_n_syxfze)
    private TextView tv_n_syxfze;
    @ViewInject(R.id.tv_n_byxfze)
    private TextView tv_n_byxfze;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;
    private PersonFXZXAdapterV1 mPersonFXZXAdapterV1;
    /**
     * ROWS and PAGE follow the same paging convention as the list screens: 20 rows, 1-based pages.
     */
    private int ROWS = 20;
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Set by init and by the swipe listeners before each request. The callback reads it to route
     * the response.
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
        // Must come before init, because init's first request dereferences app.
        app = (ProjectApplication) getApplication();
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init() {
        mContext = this;
        mActivity = this;

        mToolBar.setLeftImageOnClickListener(new
                                                    View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            finish();
                                                        }
                                                    });

        // The first request counts as an initial load, so its response goes to the adapter and
        // stops the header spinner.
        STATE = WHAT_DID_LOAD_DATA;

        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // Building the header and footer here also assigns the view fields that the listeners and
        // callbacks use later.
        swipeRefreshLayout.setHeaderView(createHeaderView());//添加Header
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());//添加Foot
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh switches the header to its loading look, resets PAGE to 1 and sets STATE
                // before requesting, so the response is treated as a refresh.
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
                // Past the trigger distance the arrow turns 180 degrees and the text changes to
                // the release prompt; below it the pull-down prompt comes back.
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
                // STATE is set to load-more before the request, so bindList only resets the footer
                // when the response comes back.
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
                // The footer arrow uses the header's rotations inverted: 0 degrees when a release
                // will load, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        bindListLoad();
        httpList(ROWS, PAGE);
    }

    /**
     * 绑定集合数据
     */
    private void bindListLoad() {
        // Starts the adapter with an empty bean, so the list is empty until the first response
        // arrives.
        mPersonFXZXAdapterV1 = new PersonFXZXAdapterV1(new PersonFXZXBeanV1(), mContext, 1);
        recycler_view.setAdapter(mPersonFXZXAdapterV1);
        recycler_view.addItemDecoration(new RecycleViewDivider(
                mContext, 0, 10, getResources().getColor(R.color.line_c)));
        recycler_view.setNestedScrollingEnabled(false);
        // Uses a one-column grid layout and turns off nested scrolling, in the same way as the
        // recharge list.
        recycler_view.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
    }

    /**
     * 服务端请求集合数据
     */
    private void httpList(int rows, int page) {
        // Example: member code M gives the endpoint followed by ?member_code=M.
        String gurl = URL.Api_Member_AppDownList + "?member_code=" + app.getPertsonal().getMEMBER_CODE();
        MyLog.i(TAG, "分销中心列表=" + gurl);
        OkHttpHelper.getInstance().get(gurl, new SpotsCallBack<PersonFXZXBeanV1>(mContext, false) {
            @Override
            public void onSuccess(Response response, final PersonFXZXBeanV1 res) {
                if (res.isSuccess()) {
                    // The member total is shown with the 人 suffix. The other two totals are turned
                    // into text by concatenating them with an empty string.
                    tv_n_zrs.setText(res.getTotalMan() + "人");
                    tv_n_syxfze.setText(res.getTotal_s() + "");
                    tv_n_byxfze.setText(res.getTotal_b() + "");
                    bindList(res);
                } else {
                    // An unsuccessful response is bound as an empty bean, so the summary labels
                    // keep their previous text while the spinners still stop.
                    bindList(new PersonFXZXBeanV1());
                }
            }

            // On failure the header and the footer are both reset to idle, whatever STATE is, so
            // any pending action returns to its resting look.
            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                footerProgressBar.setVisibility(View.GONE);
                footerImageView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Routes by STATE. First load and refresh pass the bean to AddData and stop the header
     * spinner. Load-more only returns the footer to idle and ends the load-more state, without
     * passing the bean to the adapter.
     */
    private void bindList(PersonFXZXBeanV1 in_res) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mPersonFXZXAdapterV1.AddData(in_res);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                break;
            case WHAT_DID_REFRESH:
                mPersonFXZXAdapterV1.AddData(in_res);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /**
     * Inflates the footer with no parent and keeps its three child views in fields. It starts
     * idle, with the spinner hidden, the down arrow shown and the push-for-more text.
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
     * Inflates the header and stores its spinner, text and arrow for the pull listener and the
     * callbacks. It starts idle, with the spinner hidden and the pull-down prompt shown.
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

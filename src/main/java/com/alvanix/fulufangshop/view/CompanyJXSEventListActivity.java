/*
 * Shows a paged list of events for the logged-in company, fetched with GET requests that carry
 * rows, page and the company code. init wires the toolbar back button, a pull-to-refresh header
 * and a push-to-load-more footer, builds the adapter, then requests page 1. Each request path sets
 * STATE and PAGE before calling httpList, whose callback hands the parsed bean to bindList.
 * bindList reads STATE to choose between AddData and UpdateData and to reset the matching
 * indicators. Tapping a row opens CompanyJXSEventListInfoActivity with that row's event id.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyJXSEventAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyJXSEventBean;
import com.alvanix.fulufangshop.modle.LocalUser;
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

@ContentView(R.layout.activity_company_jxs_event_list)
public class CompanyJXSEventListActivity extends BaseActivity {

    /**
     * Log tag passed to every MyLog call in this screen.
     */
    private String TAG = CompanyJXSEventListActivity.class.getSimpleName();

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.recycler_view)
    private MaxRecyclerView recycler_view;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;


    private CompanyJXSEventAdapter mCompanyJXSEventAdapter;

    /**
     * Page size, sent as the rows parameter on every request; PAGE is 1-based and only load more
     * advances it.
     */
    private int ROWS = 20;
    public int PAGE = 1;
    private ProgressBar progressBar;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private ImageView footerImageView;
    private TextView textView;
    private ImageView imageView;
    /**
     * STATE holds one of these three codes. It is set just before each request and read by
     * bindList when the response arrives, so the branch taken follows the last request started,
     * not the one that answered.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = WHAT_DID_LOAD_DATA;
    private Context mContext;
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        init();
    }


    public void init() {
        // mContext must be set before createHeaderView and createFooterView run below, because
        // both read string resources through it.
        mContext = this;
        mActivity = this;

        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Resetting STATE sends the first response through the first-load branch of bindList.
        STATE = WHAT_DID_LOAD_DATA;

        swipeRefreshLayout.setHeaderViewBackgroundColor(Color.GRAY);
        // The header and footer factories also fill the progressBar, textView, imageView and
        // footer fields that the listeners and bindList use, so they must run before any request
        // is sent.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(Color.GRAY);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                textView.setText(getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // STATE and PAGE are set before the request so that bindList handles the answer as
                // a refresh of page 1.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                // The arrow turns to 180 degrees once the pull is far enough to refresh on
                // release, and back to 0 otherwise.
                textView.setText(getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {

            @Override
            public void onLoadMore() {
                footerTextView.setText(getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // PAGE is advanced before the request. If page 4 comes back empty, bindList steps
                // it back to 3, so the next push asks for page 4 again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow uses the opposite rotation to the header: 0 when release will
                // load, 180 while still pushing.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });


        // The adapter must exist before httpList, because the response callback passes its data to
        // it.
        bindListLoad();//列表
        httpList(ROWS, PAGE);

    }

    //  列表
    private void bindListLoad() {
        // The adapter starts from an empty bean until the first response is bound.
        mCompanyJXSEventAdapter = new CompanyJXSEventAdapter(new CompanyJXSEventBean(),
                mContext, 1);
        recycler_view.setAdapter(mCompanyJXSEventAdapter);
        recycler_view.addItemDecoration(new RecycleViewDivider(mContext,
                0, 5,
                getResources().getColor(R.color.line_c)));
        recycler_view.setNestedScrollingEnabled(false);// 禁止嵌套滚动
        recycler_view.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mCompanyJXSEventAdapter.setOnClickListener(new CompanyJXSEventAdapter.OnClickListener() {
            @Override
            public void onClick(final View view, CompanyJXSEventBean.RowsBean item) {
                MyLog.i(TAG, "点击进入详情");
                Bundle mBundle = new Bundle();
                // "event_id" is the key CompanyJXSEventListInfoActivity reads in onCreate to
                // choose the event whose details it loads.
                mBundle.putInt("event_id", item.getEVENT_ID());
                ActivityUtil.startActivity(mActivity, CompanyJXSEventListInfoActivity.class, mBundle, false);

            }
        });
    }

    //    列表获取数据
    private void httpList(final int rows, final int page) {
        // LocalUser.sCompanyLoginBean must already hold the login result, since its company code
        // is read on every call.
        MyLog.i(TAG, "获取事件列表=" + URL.Api_CoreEvent_AppList
                + "?rows=" + rows
                + "&page=" + page
                + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        OkHttpHelper.getInstance().get(URL.Api_CoreEvent_AppList
                + "?rows=" + rows
                + "&page=" + page
                + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE(), new SpotsCallBack<CompanyJXSEventBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyJXSEventBean bean) {
                // A reply with isSuccess false is bound as an empty bean, so the indicators still
                // stop and an empty load more still steps PAGE back.
                if (bean.isSuccess()) {
                    bindList(bean);
                } else {
                    bindList(new CompanyJXSEventBean());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Errors are logged and bound as an empty bean, so the loading indicators are reset
                // and a failed load more steps PAGE back.
                try {
                    // This runs inside try, so a failure while building the log line does not skip
                    // bindList below.
                    MyLog.e(TAG, "body=" + response.toString());

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                bindList(new CompanyJXSEventBean());
            }
        });
    }

    //列表绑定数据
    private void bindList(CompanyJXSEventBean bean) {
        // The first-load and refresh branches do the same work: pass the bean to AddData and stop
        // the header spinner.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mCompanyJXSEventAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCompanyJXSEventAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // Only load more checks the rows. Null or empty rows mean there is no further
                // page, so PAGE is decremented instead of updating the adapter.
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    mCompanyJXSEventAdapter.UpdateData(bean);
                } else {
                    PAGE--;
                }
                // The footer is reset whether or not rows came back, so it never stays in its
                // loading state after a response.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    //创建底部View
    private View createFooterView() {
        // Inflated with no parent and handed to setFooterView by init.
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);

        footerProgressBar = (ProgressBar) view.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) view.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) view.findViewById(R.id.footer_text_view);

        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);

        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));

        return view;
    }

    //创建头部View
    private View createHeaderView() {
        // The fields assigned here are the ones onRefresh, onPullEnable and bindList update, so
        // those would hit null fields if they ran before this.
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);

        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) view.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);

        return view;
    }
}

/*
 * Shows a paged list of events fetched from the server for the logged-in company, and opens one of
 * three detail screens when a row is tapped, chosen by the "typeName" extra. onCreate reads that
 * extra and calls init, which builds the pull-to-refresh header and footer, wires their listeners,
 * attaches the adapter and requests page 1. Each request first records its kind in STATE and
 * adjusts PAGE. The callback in httpList then passes the parsed bean to bindList, which reads
 * STATE to choose how to merge the rows and which spinner to reset.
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
public class CompanyYGEventListActivity extends BaseActivity {

    private String TAG = CompanyYGEventListActivity.class.getSimpleName();
    private Context mContext;
    private Activity mActivity;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;

    @ViewInject(R.id.recycler_view)
    private MaxRecyclerView recycler_view;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page size sent as the rows query parameter; PAGE is the 1-based page number, changed only by
     * the refresh and load-more listeners and by bindList.
     */
    private int ROWS = 20;
    public int PAGE = 1;
    private CompanyJXSEventAdapter mCompanyJXSEventAdapter;

    /**
     * Values for STATE, which bindList and onError read to learn which kind of request the
     * arriving response belongs to.
     */
    private final int WHAT_DID_LOAD_DATA = 0x0;
    private final int WHAT_DID_REFRESH = 0x1;
    private final int WHAT_DID_MORE = 0x2;
    public int STATE = 0;
    private String typeName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        // Precondition: the launching intent must carry extras, because getExtras() is
        // dereferenced directly; a null typeName would make the String switch in the row click
        // handler throw NullPointerException.
        typeName = getIntent().getExtras().getString("typeName");
        // init must run after mContext is set, because createHeaderView and createFooterView read
        // string resources through it.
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
        // STATE is set before the first httpList call so the first response goes through the
        // initial-load branch of bindList.
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // The header and footer are built here, before any listener can fire, because the
        // listeners write to the view fields these two methods fill.
        swipeRefreshLayout.setHeaderView(createHeaderView());// add headerView
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);

        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // A refresh always restarts at page 1, and STATE is set before the request so the
                // response is bound through the refresh branch.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // When enable is true the text switches to the release string and the arrow turns
                // 180 degrees; the footer arrow in onPushEnable uses the opposite rotation.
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
                // PAGE is raised before the request and lowered again by bindList if the page has
                // no rows: from PAGE 2, a push asks for page 3; if that is empty PAGE returns to
                // 2, so the next push asks for page 3 again.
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
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
        // The adapter is attached before the first request, so bindList always has an adapter to
        // pass data to.
        bindListLoad();
        httpList(ROWS, PAGE);

    }

    private void bindListLoad() {
        // The adapter starts from an empty bean, so the list stays blank until the first response
        // is bound.
        mCompanyJXSEventAdapter = new CompanyJXSEventAdapter(new CompanyJXSEventBean()
                , mContext, 1);
        recycler_view.setAdapter(mCompanyJXSEventAdapter);
        recycler_view.addItemDecoration(new RecycleViewDivider(mContext, 0, 5, getResources().getColor(R.color.line_c)));
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mCompanyJXSEventAdapter.setOnClickListener(new CompanyJXSEventAdapter.OnClickListener() {
            @Override
            public void onClick(View iv, CompanyJXSEventBean.RowsBean item) {
                Bundle bundle = new Bundle();
                // Each of the three labels opens a different screen, passing the tapped row's
                // EVENT_ID under "event_id"; a typeName that matches no case makes the tap do
                // nothing.
                switch (typeName) {
                    case "签到":
                        bundle.putInt("event_id", item.getEVENT_ID());
                        ActivityUtil.startActivity(mActivity, CompanyYGEventQDActivity.class, bundle, false);
                        break;
                    case "邀约":
                        bundle.putInt("event_id", item.getEVENT_ID());
                        ActivityUtil.startActivity(mActivity, CompanyYGEventYYActivity.class, bundle, false);
                        break;
                    case "结果":
                        bundle.putInt("event_id", item.getEVENT_ID());
                        ActivityUtil.startActivity(mActivity, CompanyYGEventJGActivity.class, bundle, false);
                        break;
                }
            }
        });
    }

    private void httpList(int rows, int page) {
        // The company code comes from LocalUser.sCompanyLoginBean, so a company login must already
        // be stored when this screen requests data.
        MyLog.i(TAG, "获取事件列表=" + URL.Api_CoreEvent_AppList_Y + "?rows=" + rows + "&page=" + page + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        OkHttpHelper.getInstance().get(URL.Api_CoreEvent_AppList_Y + "?rows=" + rows + "&page=" + page + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE(),
                new SpotsCallBack<CompanyJXSEventBean>(mContext,false) {
                    @Override
                    public void onSuccess(Response response, CompanyJXSEventBean result) {
                        // An unsuccessful result is bound as an empty bean, so the spinners are
                        // still reset; in load-more mode this also rolls PAGE back.
                        if (result.isSuccess()) {
                            bindList(result);
                        } else {
                            bindList(new CompanyJXSEventBean());
                        }
                    }

                    // On a network or HTTP error a load-more is bound as an empty bean, so the
                    // footer is cleared and PAGE drops back; a refresh or initial load only
                    // clears its spinner and keeps the rows already shown.
                    @Override
                    public void onError(Response response, int code, Exception e) {
                        try {
                            // Logging is wrapped in its own try so that a failure while printing
                            // the response cannot skip the spinner reset below.
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (STATE == WHAT_DID_MORE) {
                            bindList(new CompanyJXSEventBean());
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void bindList(final CompanyJXSEventBean entity) {
        // The initial load and a refresh both pass the whole bean to AddData and stop the header
        // spinner; a load-more passes only non-empty pages to UpdateData and always closes the
        // footer.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mCompanyJXSEventAdapter.AddData(entity);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCompanyJXSEventAdapter.AddData(entity);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:

                // Null or empty rows mean no further page exists, so PAGE is lowered to undo the
                // increment made in onLoadMore.
                if (entity.getRows() != null && entity.getRows().size() > 0) {
                    mCompanyJXSEventAdapter.UpdateData(entity);
                } else {
                    PAGE--;
                }
                // The footer is restored to its arrow state and setLoadMore(false) ends the push
                // gesture, whether or not rows were added.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }


    }

    // 刷新加载时底部视图
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    private View createFooterView() {
        // Fills the three footer fields later updated by onLoadMore, onPushEnable and bindList;
        // the footer starts with the arrow shown, the progress bar hidden and the push prompt
        // text.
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

    // 刷新时的头部视图
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;

    private View createHeaderView() {
        // Fills the three header fields later updated by onRefresh, onPullEnable, bindList and
        // onError; the header starts with the pull-down text and arrow shown and the progress bar
        // hidden.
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

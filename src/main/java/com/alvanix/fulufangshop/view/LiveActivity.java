/*
 * Shows live streams in a two-column grid filled page by page from the server. Pull-down reloads
 * page 1 and push-up fetches the next page. Every load goes through httpList, whose callback
 * passes the parsed bean to bindList. bindList chooses its work from the shared STATE field, which
 * each gesture sets just before sending its request, while PAGE is the page cursor shared by the
 * gestures and the response handler. The header and footer views must be inflated before any
 * response arrives, because bindList hides their spinners; tapping an open stream opens it in a
 * web screen.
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
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.LiveAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyYGLiveBean;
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

/**
 * 视频直播列表
 */
@ContentView(R.layout.activity_live)
public class LiveActivity extends BaseActivity {

    private String TAG = "LiveActivity";
    private Context mContext;
    private Activity mActivity;

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.rv_list)   //直播列表
    private MaxRecyclerView rv_list;
    @ViewInject(R.id.swipe_refresh)     //下拉刷新
    private SuperSwipeRefreshLayout swipeRefreshLayout;

    private LiveAdapter mLiveAdapter;
    /**
     * Page size, sent as the rows parameter on every request: the first load, a refresh and a
     * load-more alike.
     */
    private int ROWS = 20;
    /**
     * Page cursor starting at 1; a refresh resets it to 1, a load-more raises it before its
     * request, and bindList lowers it again when that page comes back empty.
     */
    public int PAGE = 1;
    /**
     * Values held by STATE; bindList switches on them to tell the first load, a pull-down refresh
     * and a push-up load-more apart.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;

    /**
     * Assigned by createHeaderView, so they stay null until init has set the header; the pull
     * listener and bindList both rely on that having happened.
     */
    private ProgressBar progressBar;//下拉刷新的进度条和文字
    private TextView textView;
    private ImageView imageView;

    /**
     * Assigned by createFooterView; the push listener and the load-more branch of bindList use
     * them.
     */
    private ProgressBar footerProgressBar;//上拉加载更多的进度条和文字
    private ImageView footerImageView;
    private TextView footerTextView;

    /**
     * bindList reads this when the response arrives, not when the request was sent, so it reflects
     * the last gesture started.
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



    public void init() {
        mContext = this;
        mActivity = this;
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The first request below runs in this state, and its result goes through the same branch
        // of bindList as a refresh.
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        //加载下拉刷新布局
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        //加载上拉加载更多布局
        swipeRefreshLayout.setFooterView(createFooterView());
        //设置是否是将布局移动
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // onRefresh resets PAGE to 1 before requesting, so a refresh always starts again from the
        // first page.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS,PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(enable?mContext.getResources().getString(R.string.RefreshRelease):mContext.getResources().getString(R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The arrow is turned to 180 while releasing would start a refresh and back to 0
                // otherwise.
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
                // Raised before the request; for example, with pages 1 and 2 shown PAGE becomes 3,
                // and bindList puts it back to 2 if page 3 has no rows.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS,PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable?mContext.getResources().getString(R.string.PushRelease):mContext.getResources().getString(R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer uses the opposite turn to the header: 0 while releasing would load
                // more, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {
            }
        });
        // The adapter must exist before the first request, because bindList writes every result
        // into it.
        bindListLoad();
        httpList(ROWS,PAGE);
    }

    private void bindListLoad() {
        // Starts from a freshly constructed bean so the grid has an adapter before any response
        // arrives.
        mLiveAdapter = new LiveAdapter(new CompanyYGLiveBean(),mContext,1);
        rv_list.setAdapter(mLiveAdapter);
        // 1 = vertical orientation
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, 1, 20, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);

        // Two columns per row.
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
        mLiveAdapter.setOnClickListener(new LiveAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CompanyYGLiveBean.RowsBean mlinkedBeanX) {
                if (v.getId() == R.id.rel_click) {
                    // A DIRECT_OPEN of 0 blocks entry and shows a toast; any other value opens the
                    // stream page.
                    if (mlinkedBeanX.getDIRECT_OPEN() != 0){
                        Bundle bundle = new Bundle();
                        // The id is passed as a string under DIRECT_ID, and the stream address
                        // under url.
                        bundle.putString("DIRECT_ID",String.valueOf(mlinkedBeanX.getDIRECT_ID()));
                        bundle.putString("url", mlinkedBeanX.getDIRECT_ADDRESS_S());
                        ActivityUtil.startActivity(mActivity, WebNewsActivity.class , bundle , false);
                    }else {
                        Toast.makeText(mContext,"当前直播未开启，不能进入",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void httpList(int rows,int page){
        // With rows 20 and page 1 the query becomes ?direct_type=&page=1&rows=20, with direct_type
        // left empty.
        MyLog.i(TAG,"视频列表="+URL.Api_ZbDirect_AppGetDirect + "?direct_type=&page="+page+"&rows="+rows );
        OkHttpHelper.getInstance().get(URL.Api_ZbDirect_AppGetDirect + "?direct_type=&page="+page+"&rows="+rows ,new SpotsCallBack<CompanyYGLiveBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyYGLiveBean newBean) {
                // A reply that reports failure is swapped for a new bean, so bindList still runs
                // its cleanup for the current STATE.
                if (newBean.isSuccess()) {
                    bindList(newBean);
                } else {
                    bindList(new CompanyYGLiveBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On error bindList gets an empty bean so any spinner that is showing is hidden
                // and a load-more steps PAGE back.
                bindList(new CompanyYGLiveBean());
                // Logging is wrapped so that a failure while describing the response cannot escape
                // the callback.
                try {
                    MyLog.e(TAG, "body=" + response.toString());

                } catch (Exception es) {
                    es.printStackTrace();
                }
            }

        });
    }

    private void bindList(CompanyYGLiveBean newBean) {
        switch (STATE) {
            // The first-load and refresh branches do the same thing: hand the whole bean to
            // AddData, stop the refresh indicator and hide the header spinner.
            case WHAT_DID_LOAD_DATA:
                mLiveAdapter.AddData(newBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mLiveAdapter.AddData(newBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // Only a page with at least one row goes to UpdateData; a null or empty rows list
                // counts as no more data.
                if (newBean.getRows() != null && newBean.getRows().size() > 0){
                    mLiveAdapter.UpdateData(newBean);
                }else {
                    // Undoes the increment made in onLoadMore; for example, if page 3 is empty
                    // PAGE returns to 2, so the next push asks for page 3 again.
                    PAGE--;
                }
                // Runs after every load-more, with or without data: the arrow shows again, the
                // spinner hides and the load-more state ends.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    private View createFooterView() {
        // Inflated with the refresh layout's context and no parent.
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) view.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) view.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) view.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        // Uses the same down arrow as the header; onPushEnable turns it.
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return view;
    }


    private View createHeaderView() {
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        textView = (TextView) view.findViewById(R.id.text_view);
        // Starting hint before any pull; onPullEnable and onRefresh change it later.
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) view.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        progressBar.setVisibility(View.GONE);
        return view;
    }
}

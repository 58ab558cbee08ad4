/*
 * Shows the signed-in member's activation codes as a one-column list, with pull-down refresh from
 * a custom header and push-up paging from a custom footer. init builds the header and footer
 * views, wires both gesture listeners, sets up the adapter and requests page 1. Each gesture sets
 * STATE and PAGE and then calls httpList. Whatever comes back, including a failed reply or an
 * error, goes to bindList as a bean. bindList reads STATE to pick how rows reach the adapter and
 * which spinner to stop.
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
import com.alvanix.fulufangshop.adapter.PersonActivationCodeAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.PersonActivationCodeBean;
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
 * 获取激活码列表
 */
@ContentView(R.layout.activity_person_activation_code)
public class PersonActivationCodeActivity extends BaseActivity {
    private String TAG = "PersonActivationCodeActivity";
    private Activity mActivity;
    private Context mContext;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private ImageView footerImageView;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    private PersonActivationCodeAdapter mPersonActivationCodeAdapter;//列表
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    /**
     * Sent as the rows query parameter on every request and never changed, so each page request
     * asks for the same page size.
     */
    private int ROWS = 20;//一次分页加载多少条
    /**
     * Starts at 1 and is reset to 1 on refresh. It is raised by one before each load-more request
     * and lowered by one again when that request yields no rows.
     */
    public int PAGE = 1;//当前分页第几页
    private final int WHAT_DID_LOAD_DATA = 0; //初始加载
    private final int WHAT_DID_REFRESH = 1;   //刷新
    private final int WHAT_DID_MORE = 2;      //加载更多
    /**
     * Set just before each request. bindList reads it when the reply arrives. Nothing resets it
     * afterwards, so every reply is handled by whichever gesture last fired.
     */
    public int STATE = 0;// 0，初始加载；1，刷新；2，加载更多；
    private String KEY = "";//关键字
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);//将该activity添加到栈中（在AppManager的List<Activity>集合）
        init();
    }

    public void init() {
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // The header and footer are built before any request can run. createHeaderView and
        // createFooterView fill the progressBar, textView, imageView and footer fields that the
        // listeners and bindList touch.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and sets STATE first, so the reply goes through the
                // refresh branch and stops the header spinner rather than the footer one.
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
                // When enable is true the label shows the release text and the arrow turns to 180
                // degrees. When it is false the pull text shows and the arrow stays at 0.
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
                // The page is raised before the request so the reply is for the next page. If that
                // reply is empty, bindList steps PAGE back.
                PAGE += 1;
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
                // The footer's rotation is the reverse of the header's: the arrow_down image is
                // turned 180 degrees while the push is short and left at 0 once enable is true.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        bindListLoad();//列表
        // The first request runs with STATE still at its initial value and PAGE at 1, so its reply
        // goes through the load-data branch.
        httpList(ROWS, PAGE);//获取
    }

    //列表
    private void bindListLoad() {
        PersonActivationCodeBean entities = new PersonActivationCodeBean();
        // The adapter starts with an empty bean, so the list shows nothing until the first reply
        // is bound.
        mPersonActivationCodeAdapter = new PersonActivationCodeAdapter(entities, mContext, WHAT_DID_LOAD_DATA);
        rv_list.setAdapter(mPersonActivationCodeAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, 0, 10, getResources().getColor(R.color.white)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));//这里设置的是一行一个
    }

    /**
     * The PAGE parameter shadows the field of the same name, and callers pass the field's current
     * value. The URL carries the member id of the signed-in member, the page and the row count as
     * query parameters.
     */
    private void httpList(int rows, int PAGE) {
        MyLog.i(TAG, "获取激活码列表=" +URL.Api_CommodityCdkList_MyList+ "?member_id=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() + "&page=" + PAGE + "&rows=" + rows);
        OkHttpHelper.getInstance().get(URL.Api_CommodityCdkList_MyList + "?member_id=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() + "&page=" + PAGE + "&rows=" + rows, new SpotsCallBack<PersonActivationCodeBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, PersonActivationCodeBean entities) {
                if (entities.isSuccess()) {
                    bindList(entities);
                } else {
                    // A reply flagged unsuccessful is bound as an empty bean rather than skipped,
                    // so bindList still runs and clears the spinner for the current STATE.
                    bindList(new PersonActivationCodeBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    // The call is wrapped in try so that a missing response does not crash the
                    // callback. The error is bound as an empty result, as a failed reply is, so the
                    // header or footer spinner stops and a raised PAGE is stepped back.
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception error) {
                    error.printStackTrace();
                }
                bindList(new PersonActivationCodeBean());
            }
        });
    }

    //填充
    private void bindList(PersonActivationCodeBean entities) {
        // Initial load and refresh both pass the bean to AddData and hide the header spinner.
        // Load-more passes it to UpdateData only when it has rows, and otherwise lowers PAGE
        // again.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:  // 加载数据
                mPersonActivationCodeAdapter.AddData(entities);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:    // 刷新
                mPersonActivationCodeAdapter.AddData(entities);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // Example: on page 3 a push raises PAGE to 4. If page 4 has no rows, PAGE goes
                // back to 3 and the next push asks for page 4 again. Null rows count as empty.
                if (entities.getRows() != null && entities.getRows().size() > 0) { //有数据
                    mPersonActivationCodeAdapter.UpdateData(entities);
                } else {
                    PAGE = PAGE - 1;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Load-more is ended whether or not rows arrived, so the footer can be pushed
                // again after an empty or failed page.
                swipeRefreshLayout.setLoadMore(false);
                break;
            default:
                break;
        }
    }

    private View createFooterView() {
        // The footer starts with the spinner hidden and the down arrow and push text shown.
        // onLoadMore swaps these while a page loads, and bindList swaps them back.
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

    private View createHeaderView() {
        // The header starts in the same idle look as the footer: arrow shown, spinner hidden, pull
        // text set.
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

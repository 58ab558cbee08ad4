/*
 * Shows the member's bill list as pages of rows in a RecyclerView, inside a pull-to-refresh layout
 * whose header and footer views are built here. init builds the header and footer and wires two
 * gestures: pulling down reloads page 1, and pushing up requests the next page. It then binds an
 * empty adapter and asks for page 1. Every request goes through httpList. The shared STATE field
 * records which action started it, so bindList and onError know whether to reset the header or the
 * footer and whether to undo the page step. PAGE and STATE are plain fields set by both gestures,
 * so a later gesture overwrites what an earlier one stored.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.PersonZDAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.PersonZDBean;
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

/*我的账单*/
@ContentView(R.layout.activity_person_zd)
public class PersonZDActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    private Activity mActivity;
    private Context mContext;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;

    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    private PersonZDAdapter mPersonZDAdapter;
    private String TAG = "PersonZDActivity";

    /**
     * Page size, sent as the rows query parameter on every request.
     */
    private   int ROWS = 20;

    /**
     * One-based page number. onLoadMore raises it before requesting, and bindList or onError lower
     * it again when that page brings no rows, so it tracks the last page that was added.
     */
    public int PAGE = 1;//分页

    //1:更新，2：新增
    private final int WHAT_DID_LOAD_DATA = 0;
    private final  int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Holds one of the three WHAT_DID constants (0, 1 or 2). The callbacks read it when the reply
     * arrives, not when the request was sent.
     */
    public int STATE = WHAT_DID_LOAD_DATA;// 0:初始化，1:刷新，：2 更多


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        init();
    }

    /*初始化*/
    public void init() {
        mContext=this;
        mActivity=this;
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Marks the request made at the end of init as the first load, which bindList handles on
        // the header side.
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // The header and footer must be built before the listeners run, because the listeners,
        // bindList and onError use the progress, image and text fields that these builders assign.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xFF888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);

        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                STATE = WHAT_DID_REFRESH;
                // A refresh always starts again from page 1, so pages added by earlier load-mores
                // are requested again only through further pushes.
                PAGE = 1;
                httpList(ROWS,PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable is true once the pull has gone far enough to trigger on release. The
                // arrow turns 180 degrees and the prompt switches between the pull and release
                // texts.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {
                // pull distance
            }

        });


        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {

            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);

                // With page 3 shown, a push asks for page 4. If page 4 fails or is empty, PAGE
                // returns to 3, so the next push asks for page 4 again.
                PAGE ++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS,PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow turns the opposite way to the header arrow: 0 degrees when
                // release will load, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);

            }

            @Override
            public void onPushDistance(int distance) {
                // push distance
            }

        });
        
        //list 控制
        bindListLoad();
        //获取数据
        httpList(ROWS,PAGE);
    }

    /**
     * The adapter starts with an empty bean so the list has a model before the first reply. A
     * one-column FullyGridLayoutManager lays the rows out as a single list, with a 5-unit divider
     * in the line colour between them.
     */
    private void bindListLoad() {
        mPersonZDAdapter = new PersonZDAdapter(new PersonZDBean(),mContext,1);
        rv_list.setAdapter(mPersonZDAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 5, getResources().getColor(R.color.line_c)));
        // Nested scrolling is turned off so the list does not compete with the surrounding refresh
        // layout for scroll gestures.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));

    }

    /*获取列表*/
    private void httpList(int rows,int page) {
        MyLog.i(TAG,"账单="+URL.Api_CoreMoneyMs_AppList
                +"?member_code="+ ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE()+"&page="+page+"&rows="+rows);
        // The query holds member_code, page and rows, joined by plain string concatenation onto
        // the list endpoint. The logged URL above is built the same way.
        OkHttpHelper.getInstance().get(URL.Api_CoreMoneyMs_AppList
                +"?member_code="+ ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE()+"&page="+page+"&rows="+rows,new SpotsCallBack<PersonZDBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, PersonZDBean obj) {
                // An unsuccessful reply is bound as an empty bean, so bindList still resets the
                // spinner. During a load-more, the empty rows also make bindList step PAGE back.
                if (obj.isSuccess()) {
                    bindList(obj);
                } else {
                    bindList(new PersonZDBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Failures are logged, the header or footer spinner is reset, and a failed
                // load-more steps the page back so the same page is asked for again.
                try {
                    // The log call is wrapped so that an exception from it cannot skip the spinner
                    // reset below.
                    MyLog.e(TAG,"body="+response.toString());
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
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*绑定列表*/
    private void bindList(PersonZDBean obj) {
        // Both the first load and a refresh pass the whole reply to AddData and reset the header.
        // A load-more instead passes non-empty replies to UpdateData and resets only the footer.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mPersonZDAdapter.AddData(obj);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                break;
            case WHAT_DID_REFRESH:
                mPersonZDAdapter.AddData(obj);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                break;
            case WHAT_DID_MORE:
                // Null or empty rows mean no new page. The decrement undoes the increment from
                // onLoadMore, and the adapter is left unchanged.
                if (obj.getRows()!=null&&obj.getRows().size()>0){
                    mPersonZDAdapter.UpdateData(obj);
                }else {
                    PAGE--;
                }
                // Runs on every load-more outcome, so the footer always returns to its idle arrow.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /*上拉到底部*/
    private View createFooterView() {
        // Inflated with a null parent because the refresh layout adds the view itself through
        // setFooterView.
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

    /*下拉刷新*/
    private View createHeaderView() {
        // Assigns the header fields used by the pull listener, bindList and onError, and sets the
        // idle state: arrow shown, spinner hidden, pull prompt text.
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

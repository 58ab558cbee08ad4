/*
 * Lists the members linked to one event, paged and optionally filtered by a search text, with each
 * row able to start a phone call. onCreate takes the event id from the launching intent, and init
 * wires the back button, the pull-to-refresh header, the push-to-load-more footer and an Enter-key
 * search, then requests page 1. Each path sets STATE and PAGE before httpList. httpList sends
 * rows, page, event id, company code and the encoded search text, and its callback routes the bean
 * to bindList. bindList picks AddData or UpdateData by STATE and resets the indicators for that
 * path.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyJXSEventInfoAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyJXSEventInfoBean;
import com.alvanix.fulufangshop.modle.LocalUser;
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

@ContentView(R.layout.activity_company_jxs_event_list_info)
public class CompanyJXSEventListInfoActivity extends BaseActivity {

    private String TAG = CompanyJXSEventListInfoActivity.class.getSimpleName();

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.recycler_view)
    private MaxRecyclerView recycler_view;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.et_select)
    private EditText et_select;

    private CompanyJXSEventInfoAdapter mCompanyJXSEventInfoAdapter;

    private int ROWS = 20;
    /**
     * 1-based page index: refresh and search reset it to 1, load more raises it, and bindList
     * lowers it again when a further page is empty.
     */
    public int PAGE = 1;
    private ProgressBar progressBar;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private ImageView footerImageView;
    private TextView textView;
    private ImageView imageView;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Read by bindList when a response arrives, not when the request is sent, so the last path
     * started decides how the result is bound.
     */
    public int STATE = WHAT_DID_LOAD_DATA;
    private Context mContext;
    private Activity mActivity;
    /**
     * Set from the "event_id" extra, which the event list screen fills with the tapped row's
     * EVENT_ID; each request sends it.
     */
    private int event_id = 0;//事件ID
    private String member_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with a Bundle. A Bundle without the key yields 0.
        event_id = getIntent().getExtras().getInt("event_id");
        init();
    }


    public void init() {
        // mContext is needed before the header and footer factories below, which read string
        // resources through it.
        mContext = this;
        mActivity = this;

        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        STATE = WHAT_DID_LOAD_DATA;

        swipeRefreshLayout.setHeaderViewBackgroundColor(Color.GRAY);
        // These factories assign the header and footer widget fields that the listeners and
        // bindList use, so they run before the first httpList.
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
                // Refresh restarts at page 1 and keeps the current search text, because httpList
                // reads et_select on every call.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The arrow is at 180 degrees when releasing will refresh and at 0 while the pull
                // is still too short.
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
                // Example: showing pages 1 to 2, a push requests page 3. An empty page 3 makes
                // bindList set PAGE back to 2.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow is at 0 when releasing will load and at 180 otherwise, the
                // reverse of the header.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        // Enter starts a search from page 1. The result goes through bindList as a first load,
        // so the search results replace the list.
        et_select.setOnKeyListener(new View.OnKeyListener() {//搜索 回车事件
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The ACTION_DOWN check runs the search once per Enter press, since a press also
                // delivers ACTION_UP.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The keyboard is hidden using the window token of the view that currently has
                    // focus.
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    STATE = WHAT_DID_LOAD_DATA;
                    PAGE = 1;
                    httpList(ROWS, PAGE);
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });

        bindListLoad();//列表
        // The first request goes out with the search field as it is at that point, so member_nc
        // carries its current text, empty if nothing is typed.
        httpList(ROWS, PAGE);

    }

    //  列表
    private void bindListLoad() {
        // The adapter starts from an empty bean and is filled by bindList.
        mCompanyJXSEventInfoAdapter = new CompanyJXSEventInfoAdapter(new CompanyJXSEventInfoBean(),
                mContext, 1);
        recycler_view.setAdapter(mCompanyJXSEventInfoAdapter);
        recycler_view.addItemDecoration(new RecycleViewDivider(mContext,
                0, 5,
                getResources().getColor(R.color.line_c)));
        recycler_view.setNestedScrollingEnabled(false);// 禁止嵌套滚动
        recycler_view.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mCompanyJXSEventInfoAdapter.setOnClickListener(new CompanyJXSEventInfoAdapter.OnClickListener() {
            @Override
            public void onClick(final View view, CompanyJXSEventInfoBean.RowsBean item) {
                MyLog.i(TAG, "拨打电话");
                // A tap calls the row's MEMBER_TEL through LocalUser.callPhone instead of opening
                // another screen.
                LocalUser.callPhone(mContext, item.getMEMBER_TEL());

            }
        });
    }

    //    列表获取数据
    private void httpList(final int rows, final int page) {
        // The log shows the raw search text, while the request below passes it through Uri.encode,
        // so a text like "a&b" is sent as "a%26b" and cannot add an extra query parameter.
        MyLog.i(TAG, "获取事件列表=" + URL.Api_CoreEventDetails_AppList
                + "?rows=" + rows
                + "&page=" + page
                + "&event_id=" + event_id
                + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                + "&member_nc=" + et_select.getText().toString());
        OkHttpHelper.getInstance().get(URL.Api_CoreEventDetails_AppList
                + "?rows=" + rows
                + "&page=" + page
                + "&event_id=" + event_id
                + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                + "&member_nc=" + Uri.encode(et_select.getText().toString()), new SpotsCallBack<CompanyJXSEventInfoBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyJXSEventInfoBean bean) {
                // A reply with isSuccess false is bound as an empty bean, so the spinners stop and
                // an empty load more still restores PAGE.
                if (bean.isSuccess()) {
                    bindList(bean);
                } else {
                    bindList(new CompanyJXSEventInfoBean());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                try {
                    // Logged, then bound as an empty bean so the spinners stop and the page
                    // count is corrected.
                    MyLog.e(TAG, "body=" + response.toString());

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                bindList(new CompanyJXSEventInfoBean());
            }
        });
    }

    //列表绑定数据
    private void bindList(CompanyJXSEventInfoBean bean) {
        // The first-load and refresh branches are identical: AddData, then stop the header spinner
        // and refresh state.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mCompanyJXSEventInfoAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCompanyJXSEventInfoAdapter.AddData(bean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // Rows are only checked on load more. Null or empty rows leave the adapter
                // untouched and decrement PAGE so that page is asked for again next time.
                if (bean.getRows() != null && bean.getRows().size() > 0) {
                    mCompanyJXSEventInfoAdapter.UpdateData(bean);
                } else {
                    PAGE--;
                }
                // The footer is reset on every load more response, with or without rows.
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
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);

        // This assigns progressBar, textView and imageView, which onRefresh, onPullEnable and
        // bindList use, so it must run before any of those.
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

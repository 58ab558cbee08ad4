/*
 * Lists the members attached to one event, identified by the event_id extra, and lets the user
 * filter them with the search box, call a member or send an invitation. Each list request goes
 * through httpList, which builds a GET query from the page size, page number, event id, the
 * logged-in company code and the search text. Its callback hands the parsed bean to bindList, or
 * on error resets the header or footer spinner. Pull-to-refresh, the Enter key and a successful
 * invitation all set STATE to refresh and PAGE to 1 before calling httpList, while
 * push-to-load-more increments PAGE and sets STATE to load-more. The callbacks read STATE and PAGE
 * only when the response arrives, so both must be assigned before each request.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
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
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyYGEventYYAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyYGEventYYBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_company_jxs_event_list_info)
public class CompanyYGEventYYActivity extends BaseActivity {
    /**
     * Log tag used by every MyLog call in this activity.
     */
    private String TAG = "CompanyYGEventYYActivity";
    private Context mContext;
    private Activity mActivity;

    @ViewInject(R.id.recycler_view)
    private MaxRecyclerView recycler_view;
    private CompanyYGEventYYAdapter mYGEventYYAdapter;

    /**
     * Page size sent as the rows parameter of every list request; nothing changes it.
     */
    private int ROWS = 20;
    /**
     * One-based number of the last page requested: reset to 1 by refresh, search and invitation,
     * incremented by load-more, and decremented again when a load-more fails or returns no rows.
     */
    public int PAGE = 1;

    /**
     * Request kinds stored in STATE; bindList and the error callback branch on them to choose
     * between the header reset and the footer reset.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Kind of the request in flight; only the callbacks read it, so it has to be set before
     * httpList is called.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    /*    下拉刷新控*/
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Header widgets, assigned in createHeaderView; the refresh listener, bindList and the error
     * callback all use them.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    /**
     * Footer widgets, assigned in createFooterView and used by the load-more listener, bindList
     * and the error callback.
     */
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.et_select)
    private EditText et_select;
    /**
     * Event whose members are listed; it is sent in every list query and as EVENT_ID in each
     * invitation.
     */
    private int event_id = 0;
    private String member_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        Bundle b = getIntent().getExtras();
        // Bundle.getInt gives 0 when the key is absent; this must run before init, whose first
        // request puts event_id in the URL.
        event_id = b.getInt("event_id");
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
        // A new screen starts in the initial-load state, so the first response goes through the
        // AddData branch and stops the header spinner.
        STATE = WHAT_DID_LOAD_DATA;
        // Opaque grey in ARGB form, behind both the pull header and the push footer.
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // Header and footer are built before any request because bindList and the error callback
        // touch their progress bars.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Swaps the header arrow for the spinner while the page-1 reload runs; bindList or
                // the error callback hides the spinner again.
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable turns true once releasing the pull would refresh; the arrow then turns
                // 180 degrees.
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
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
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                // Example: with pages 1 and 2 loaded, PAGE becomes 3 and rows=20&page=3 is
                // requested; if that page is empty or fails, PAGE returns to 2 so the next push
                // asks for page 3 again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow uses the opposite rotation to the header: 180 while the push is
                // too short, 0 once release would load more.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        et_select.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter starts a search, so one press sends one request.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Hides the soft keyboard through the window token of whichever view currently
                    // has focus.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The search restarts at page 1 and replaces the list.
                    STATE = WHAT_DID_REFRESH;
                    PAGE = 1;
                    httpList(ROWS, PAGE);
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });
        // The adapter must exist before the first httpList, since bindList hands every result to
        // it.
        bindListLoad();
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        // The adapter starts from a new, empty bean; responses later reach it through AddData or
        // UpdateData.
        mYGEventYYAdapter = new CompanyYGEventYYAdapter(new CompanyYGEventYYBean(), mContext, 1);
        recycler_view.setAdapter(mYGEventYYAdapter);
        recycler_view.addItemDecoration(new RecycleViewDivider(mContext, 0, 5, this.getResources().getColor(R.color.line_c)));
        // Stops the list from dispatching nested scrolls to its parent layout.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mYGEventYYAdapter.setOnClickListener(new CompanyYGEventYYAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CompanyYGEventYYBean.RowsBean dataItem) {
                // The adapter reports which child view in the row was tapped; any other view id
                // falls through and does nothing.
                switch (v.getId()) {
                    case R.id.iv_tel:
                        MyLog.i(TAG, "拨打电话");
                        LocalUser.callPhone(mContext, dataItem.getMEMBER_TEL());
                        break;
                    case R.id.btn_ok:
                        MyLog.i(TAG, "点击邀约");
                        // Both ids are sent as strings; on success httpAdd reloads page 1.
                        httpAdd(String.valueOf(event_id), String.valueOf(dataItem.getMEMBER_ID()));
                        break;
                }
            }
        });
    }

    private void httpList(int pROWS, int pPAGE) {
        // The logged URL shows the raw search text, while the real request below passes it through
        // Uri.encode so spaces and non-ASCII characters are percent-encoded.
        MyLog.i(TAG, "获取邀约事件详情列表=" + URL.Api_CoreEvent_AppMemberList_Invite + "?rows=" + pROWS + "&page=" + pPAGE
                + "&event_id=" + event_id + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE() + "&member_nc=" + et_select.getText().toString());
        // Example: on page 2 with an empty search box the query ends in
        // rows=20&page=2&event_id=…&company_code=…&member_nc=, so no name filter is sent.
        OkHttpHelper.getInstance().get(URL.Api_CoreEvent_AppMemberList_Invite + "?rows=" + pROWS + "&page=" + pPAGE
                + "&event_id=" + event_id + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE() + "&member_nc=" + Uri.encode(et_select.getText().toString()), new SpotsCallBack<CompanyYGEventYYBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyYGEventYYBean t) {
                // A response the server marks unsuccessful is bound as an empty bean, so an
                // initial load or refresh still stops its header spinner and a load-more still
                // steps PAGE back.
                if (t.isSuccess()) {
                    bindList(t);
                } else {
                    bindList(new CompanyYGEventYYBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Errors are logged and the header or footer spinner is reset; a failed load-more
                // steps PAGE back.
                try {
                    // Wrapped so that an exception while logging cannot skip the spinner reset
                    // below.
                    String body = response.toString();
                    MyLog.e(TAG, "body=" + body);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Only the load-more path touches PAGE; a failed refresh or search leaves it at 1.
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
     * Sends one invitation, then reloads the list from page 1 on success so the row shows its new
     * state.
     */
    public void httpAdd(String _EVENT_ID, String _MEMBER_ID) {
        HashMap<String, String> params = new HashMap<>();
        params.put("EVENT_ID", _EVENT_ID);
        params.put("MEMBER_ID", _MEMBER_ID);
        // The map is sent with the POST under the keys EVENT_ID and MEMBER_ID.
        OkHttpHelper.getInstance().post(URL.Api_CoreEventDetails_Add, params, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean t) {
                if (t.isSuccess()) {
                    Toast.makeText(mContext, "邀请成功", Toast.LENGTH_SHORT).show();
                    // Reloads from page 1 and replaces the list.
                    STATE = WHAT_DID_REFRESH;
                    PAGE = 1;
                    httpList(ROWS, PAGE);
                } else {
                    // When the server rejects the invitation, its error message is shown and the
                    // list is not reloaded.
                    Toast.makeText(mContext, t.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A transport error is only printed; nothing is shown to the user and the list
                // stays as it is.
                e.printStackTrace();
            }
        });
    }

    /**
     * Applies a list response by STATE: initial load and refresh hand it to AddData and stop the
     * header spinner, while load-more calls UpdateData only when rows came back and then resets
     * the footer.
     */
    private void bindList(CompanyYGEventYYBean pListBean) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mYGEventYYAdapter.AddData(pListBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mYGEventYYAdapter.AddData(pListBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // The null check covers a bean whose rows were never set, such as the empty bean
                // built when isSuccess is false.
                if (pListBean.getRows() != null && pListBean.getRows().size() > 0) {
                    mYGEventYYAdapter.UpdateData(pListBean);
                } else {
                    // No new rows, so PAGE goes back and the next push requests the same page
                    // number again.
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;

        }
    }

    private android.view.View createFooterView() {
        // Inflated without a parent, so the layout attributes on the XML root are not applied at
        // this point.
        View footer = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footer.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);
        // Resting footer state: arrow shown, spinner hidden, until onPushEnable or onLoadMore
        // changes it.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footer;
    }

    private android.view.View createHeaderView() {
        View header = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) header.findViewById(R.id.pb_view);
        textView = (TextView) header.findViewById(R.id.text_view);
        textView.setText(mContext.getResources().getString(R.string.RefreshDown));
        imageView = (ImageView) header.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.arrow_down);
        // Resting header state keeps the spinner hidden until onRefresh shows it.
        progressBar.setVisibility(View.GONE);
        return header;
    }
}

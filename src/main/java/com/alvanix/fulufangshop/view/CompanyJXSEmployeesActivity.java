/*
 * Lists the company's subordinate members in a paged RecyclerView with pull-to-refresh and
 * push-to-load-more, and lets the user search them by a chosen type and a keyword. onCreate sets
 * the toolbar title and calls init. init builds the header and footer, wires both gestures, binds
 * CompanyEmployeesItemAdapter, sends the first request, and attaches the type picker and the
 * Enter-key search. httpList builds a GET from PAGE, ROWS, the company code and the current
 * keytype and keyword. bindList then uses the shared STATE to choose between AddData and
 * UpdateData, or to roll PAGE back. Tapping a row dials that member's phone number through
 * LocalUser.callPhone.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alvanix.fulufangshop.adapter.CompanyEmployeesItemAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyEmployeesBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.CustomPicker;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_company_employees)
public class CompanyJXSEmployeesActivity extends BaseActivity {
    private ProjectApplication app;
    private String TAG = "CompanyEmployeesActivity";
    private Activity mActivity;
    private Context mContext;
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.rv_list)
    private RecyclerView rv_list;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;
    @ViewInject(R.id.et_ss)
    private EditText et_ss;
    /**
     * Search text and search type are sent with every request. Before the first search, keyword is
     * null and keytype is 0, so by Java string concatenation the first load's URL carries
     * search_type=0&search_name=null.
     */
    private String keyword;
    private int keytype;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private CompanyEmployeesItemAdapter mCompanyEmployeesItemAdapter;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    //列表参数
    private int ROWS = 20;
    /**
     * Last requested page. Refresh and each search reset it to 1, load-more raises it, and it is
     * lowered again when that page comes back empty.
     */
    public int PAGE = 1;
    //列表参数

    //常量
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Kind of request last started, one of the WHAT_DID_ values. A search sets WHAT_DID_LOAD_DATA,
     * so its result takes the same AddData path as the first load.
     */
    public int STATE = 0;
    //常量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        app = (ProjectApplication) getApplication();
        AppManager.getInstance().addActivity(this);
        // Any exception thrown during setup is caught here and reported as a toast asking the user
        // to log in again, and the rest of init is skipped. One example is building the first
        // request URL while LocalUser.sCompanyLoginBean is null.
        try {
            mToolBar.setCenterText("经销商-用户");
            init();
        } catch (Exception e) {
            Toast.makeText(mContext, "系统错误请重新登录", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化
     */
    public void init() {
        mContext = this;
        mActivity = this;
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xff888888);
        // The header views are created here, before any pull callback reads progressBar, imageView
        // or textView.
        swipeRefreshLayout.setHeaderView(createHeaderView());//add headerView
        swipeRefreshLayout.setFooterViewBackgroundColor(0xff888888);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout
                .setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
                    @Override
                    public void onRefresh() {
                        textView.setText(mContext.getResources().getString(R.string.Refresh));
                        imageView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        // Refresh keeps the current keyword and keytype, so it reloads page 1 of
                        // whatever search is active.
                        STATE = WHAT_DID_REFRESH;
                        PAGE = 1;
                        httpList(ROWS, PAGE);
                    }

                    @Override
                    public void onPullDistance(int distance) {

                    }

                    @Override
                    public void onPullEnable(boolean enable) {
                        textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                        imageView.setVisibility(View.VISIBLE);
                        // The arrow turns 180 degrees once the pull is far enough to trigger a
                        // refresh, and back to 0 below that point.
                        imageView.setRotation(enable ? 180 : 0);
                    }
                });
        swipeRefreshLayout
                .setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
                    @Override
                    public void onLoadMore() {

                        footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                        footerImageView.setVisibility(View.GONE);
                        footerProgressBar.setVisibility(View.VISIBLE);

                        // PAGE is raised before the request. For example, from 2 it goes to 3 and
                        // page 3 is requested; if page 3 returns no rows, bindList sets it back to
                        // 2.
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
                        // The footer arrow uses the opposite rotation to the header: 0 when
                        // releasing will load more, 180 otherwise.
                        footerImageView.setRotation(enable ? 0 : 180);
                    }
                });
        // The adapter must exist before the first httpList, because the response callback calls
        // into it.
        bindListLoad();
        //初始化 加载数据
        httpList(ROWS, PAGE);

        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is given tv_type, whose displayed text the Enter-key search reads
                // later.
                CustomPicker.onPickerJXSXJYH(mActivity, tv_type);
            }
        });
        et_ss.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter runs a search, so one press sends one request rather
                // than one per down and up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    STATE = WHAT_DID_LOAD_DATA;
                    keyword = et_ss.getText().toString();
                    // The type comes from tv_type's displayed text: "员工" gives keytype 1 and "用户"
                    // gives 2. Any other text shows a toast and sends nothing, leaving keyword
                    // updated but keytype unchanged.
                    switch (tv_type.getText().toString()) {
                        case "员工":
                            keytype = 1;
                            // The search restarts paging at 1, so a later load-more continues
                            // from the search results.
                            PAGE = 1;
                            httpList(ROWS, 1);
                            break;
                        case "用户":
                            keytype = 2;
                            PAGE = 1;
                            httpList(ROWS, 1);
                            break;
                        default:
                            Toast.makeText(mContext, "请先选择搜索类型在进行搜索", Toast.LENGTH_SHORT).show();
                            break;
                    }

                }
                // Returning false lets the EditText's own key handling still receive the event.
                return false;
            }
        });
    }

    private void bindListLoad() {
        // Starts from an empty bean, so the list shows nothing until the first response arrives.
        mCompanyEmployeesItemAdapter = new CompanyEmployeesItemAdapter(new CompanyEmployeesBean(), mContext, 1);
        rv_list.setAdapter(mCompanyEmployeesItemAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        // A row tap passes that row's bean; only its MEMBER_TEL is used, to place a call.
        mCompanyEmployeesItemAdapter.setOnClickListener(new CompanyEmployeesItemAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CompanyEmployeesBean.RowsBean bean) {
                LocalUser.callPhone(mContext, bean.getMEMBER_TEL());
            }
        });
    }

    /**
     * The parameters shadow the ROWS and PAGE fields, so inside this method and its callback those
     * names mean the values being requested.
     */
    private void httpList(final int ROWS, final int PAGE) {
        MyLog.i(TAG, "获取下级=" + URL.Api_CoreCompany_GetMember_J + "?page=" + PAGE + "&rows=" + ROWS + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE() + "&search_type=" + keytype + "&search_name=" + keyword);
        // Example: after a search of type 1 for "x", this sends
        // ?page=1&rows=20&company_code=<code>&search_type=1&search_name=x. The company code is
        // read from LocalUser.sCompanyLoginBean on every call.
        OkHttpHelper.getInstance().get(URL.Api_CoreCompany_GetMember_J + "?page=" + PAGE + "&rows=" + ROWS + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE() + "&search_type=" + keytype + "&search_name=" + keyword, new SpotsCallBack<CompanyEmployeesBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyEmployeesBean companyEmployeesBean) {
                // An unsuccessful reply is still bound, as an empty bean, so bindList runs and
                // stops whichever spinner is active.
                if (companyEmployeesBean.isSuccess()) {
                    bindList(companyEmployeesBean);
                } else {
                    bindList(new CompanyEmployeesBean());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // A failed load-more goes through bindList with an empty bean, so the footer is
                // reset there and PAGE is stepped back if that bean holds no rows. Any other
                // failure only stops the header spinner.
                if (STATE == WHAT_DID_MORE) {
                    bindList(new CompanyEmployeesBean());
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }
                // Logging comes after the UI reset, and its try keeps a null response from ending
                // the callback before that.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception s) {
                    s.printStackTrace();
                }
            }
        });
    }

    private void bindList(CompanyEmployeesBean companyEmployeesBean) {
        // WHAT_DID_LOAD_DATA and WHAT_DID_REFRESH are handled the same way: rows go to AddData and
        // the header spinner stops. Only WHAT_DID_MORE uses UpdateData.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mCompanyEmployeesItemAdapter.AddData(companyEmployeesBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mCompanyEmployeesItemAdapter.AddData(companyEmployeesBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                // A missing or empty rows list rolls back the load-more step. For example, PAGE 3
                // with no rows drops back to 2, so the next push requests page 3 again.
                if (companyEmployeesBean.getRows() == null || companyEmployeesBean.getRows().size() <= 0) {
                    PAGE--;
                } else {
                    mCompanyEmployeesItemAdapter.UpdateData(companyEmployeesBean);
                }
                // After a load-more the footer arrow is shown again and its spinner hidden, and
                // setLoadMore(false) ends the push gesture.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    private View createFooterView() {
        // Inflated with no parent and handed to setFooterView by init. It starts with the down
        // arrow and the PushMore text showing and its spinner hidden.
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

    private View createHeaderView() {
        // The header starts with the down arrow and the RefreshDown text showing and its spinner
        // hidden; onPullEnable and onRefresh change these later.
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

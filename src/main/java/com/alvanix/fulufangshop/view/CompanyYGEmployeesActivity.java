/*
 * Shows a paged, filterable list of company member users fetched over HTTP, and lets the user
 * drill into one member's subordinates. Every resume runs init, which builds the pull-to-refresh
 * header and push-to-load-more footer, wires the filter labels, search box and item buttons, binds
 * a fresh adapter and requests page one. Each trigger sets the shared STATE and PAGE fields before
 * calling httpList, which builds the query URL from the typename, keyword and member_code fields
 * and issues a GET. The response callback reads STATE at that moment to decide whether to hand
 * data to the adapter's AddData or UpdateData, which indicator to stop, and whether to step the
 * page back.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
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
import com.alvanix.fulufangshop.adapter.CompanyEmployeesItemAdapterV1;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyEmployeesBeanV1;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyLinearLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.SuperSwipeRefreshLayout;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

//云购员工用户
@ContentView(R.layout.activity_company_employees_v1)
public class CompanyYGEmployeesActivity extends BaseActivity {

    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;
    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.tv_all)
    private TextView tv_all;
    @ViewInject(R.id.tv_a)
    private TextView tv_a;
    @ViewInject(R.id.tv_b)
    private TextView tv_b;
    @ViewInject(R.id.tv_c)
    private TextView tv_c;
    @ViewInject(R.id.tv_d)
    private TextView tv_d;
    @ViewInject(R.id.et_select)
    private EditText et_select;

    private String TAG = "CompanyEmployeesActivityV1";
    private Context mContext;
    private Activity mActivity;
    private ProjectApplication app;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    private CompanyEmployeesItemAdapterV1 mCompanyEmployeesItemAdapter;

    /**
     * Page size sent as the rows parameter; after page one, the first push-up asks for
     * page=2&rows=5.
     */
    private int ROWS = 5;

    /**
     * Current page number, shared by all triggers. Load-more raises it before its request, and the
     * empty-result and error paths lower it again, so it ends on the last page actually shown.
     */
    public int PAGE = 1;

    /**
     * Load modes 0, 1 and 2 are kept in STATE. The response callback reads STATE when it runs, so
     * the last trigger to set it decides how the response is bound.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = WHAT_DID_LOAD_DATA + 1;
    private final int WHAT_DID_MORE = WHAT_DID_REFRESH + 1;

    //加载的状态
    public int STATE = WHAT_DID_LOAD_DATA;

    /**
     * Assigned only in createHeaderView and createFooterView. The pull, push and response
     * callbacks all use these widgets, so those views must exist before any of those callbacks can
     * run.
     */
    private TextView footerTextView;
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;
    /**
     * Query filters read by httpList: typename becomes member_type, keyword becomes search_name,
     * and a non-empty member_code switches requests to the subordinate endpoint. init resets none
     * of them, so they carry over across resumes.
     */
    private String typename = "";
    private String keyword = "";
    private String member_code = "";
    private String Url = "";
    /**
     * Kept across resumes so the divider decoration is added to the list only once.
     */
    private RecycleViewDivider mDivider;

    /**
     * Only stores context references and registers the screen with AppManager. The view setup and
     * the first request happen in init, which onResume calls.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        app = (ProjectApplication) getApplication();
        AppManager.getInstance().addActivity(this);

    }

    public void init() {

        mContext = this;
        mActivity = this;

        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFF888888);
        // The header and footer are built here, before the listeners below are set. This means
        // textView, progressBar, footerTextView and the other indicator fields are already set
        // when a pull or push callback uses them.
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
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                // Once enable is true, the text switches to the release prompt and the arrow turns
                // 180 degrees. The footer below uses the opposite rotation: 0 when enabled, 180
                // otherwise.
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
                // The page is advanced before the request is sent. If the request fails or returns
                // no rows, onError or bindList takes it back. For example, PAGE 3 becomes 4 for
                // the request and returns to 3 on an empty page.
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

        et_select.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press sends one
                // request. Returning false leaves the event unconsumed.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    STATE = WHAT_DID_LOAD_DATA;
                    // The text is stored as typed, and httpList appends it as search_name.
                    keyword = et_select.getText().toString();
                    PAGE = 1;
                    httpList(ROWS, 1);
                }
                return false;
            }
        });

        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty typename, the request still carries member_type, but with no
                // value.
                typename = "";
                STATE = WHAT_DID_LOAD_DATA;
                PAGE = 1;
                httpList(ROWS, 1);
            }
        });

        tv_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label's displayed text becomes the member_type value, so changing the label
                // text also changes what is sent.
                typename = tv_a.getText().toString();
                PAGE = 1;
                STATE = WHAT_DID_LOAD_DATA;
                httpList(ROWS, 1);
            }
        });

        tv_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typename = tv_b.getText().toString();
                PAGE = 1;
                STATE = WHAT_DID_LOAD_DATA;
                httpList(ROWS, 1);
            }
        });

        tv_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typename = tv_c.getText().toString();
                PAGE = 1;
                STATE = WHAT_DID_LOAD_DATA;
                httpList(ROWS, 1);
            }
        });

        tv_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typename = tv_d.getText().toString();
                PAGE = 1;
                STATE = WHAT_DID_LOAD_DATA;
                httpList(ROWS, 1);
            }
        });

        // Must run before the first httpList so the response has an adapter to bind into. Each
        // resume replaces the adapter with a new one built from an empty bean.
        bindListLoad();

        PAGE = 1;
        httpList(ROWS, PAGE);
    }

    //绑定员工用户列表
    private void bindListLoad() {
        mCompanyEmployeesItemAdapter = new CompanyEmployeesItemAdapterV1(new CompanyEmployeesBeanV1(), mContext, 1);

        rv_list.setAdapter(mCompanyEmployeesItemAdapter);

        // Without this check, every resume would add one more divider decoration to the same
        // RecyclerView.
        if (mDivider == null) {
            mDivider = new RecycleViewDivider(mContext, 0, 10,
                    getResources().getColor(R.color.line_c));
            rv_list.addItemDecoration(mDivider);  //添加分隔线
        }


        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyLinearLayoutManager(mContext));

        mCompanyEmployeesItemAdapter.setOnClickListener(new CompanyEmployeesItemAdapterV1.OnClickListener() {
            @Override
            public void onClick(View view, CompanyEmployeesBeanV1.RowsBean mItem) {
                // A new bundle is made for each click and filled only by the branches that open
                // another screen. Those two screens receive the member code under different keys,
                // usercode and MEMBER_CODE.
                Bundle bundle = new Bundle();

                switch (view.getId()) {
                    case R.id.iv_tel:
                        LocalUser.callPhone(mContext, mItem.getMEMBER_TEL());
                        break;

                    case R.id.tv_gkjbxx:
                        MyLog.i(TAG, "点击顾客基本信息");
                        bundle.putString("usercode", mItem.getMEMBER_CODE());
                        ActivityUtil.startActivity(mActivity, CompanyEmployeesGKXXAddActivity.class, bundle, false);
                        break;

                    case R.id.tv_xsrz://点击销售日志
                        MyLog.i(TAG, "点击销售日志");
                        // String.valueOf turns a null code into the text "null", whereas the
                        // usercode branch passes the value unchanged.
                        bundle.putString("MEMBER_CODE", String.valueOf(mItem.getMEMBER_CODE()));
                        ActivityUtil.startActivity(mActivity, CompanyEmployeesXSRZActivity.class, bundle, false);
                        break;

                    case R.id.btn_xjth://点击下级用户

                        MyLog.i(TAG, "点击下级用户");
                        // Drilling down reuses this screen, and the toolbar title changes.
                        // member_code is assigned only here and never cleared, so all later
                        // searches, filters, refreshes and resumes stay on the subordinate
                        // endpoint.
                        STATE = WHAT_DID_LOAD_DATA;
                        mToolBar.setCenterText("用户-下级用户");
                        member_code = mItem.getMEMBER_CODE();
                        PAGE = 1;
                        httpList(ROWS, 1);
                        break;

                }
            }
        });
    }

    // 读取网络
    private void httpList(int ROWS, int PAGE) {

        // The ROWS and PAGE parameters shadow the fields of the same name, so the URL uses the
        // values passed in. Callers pass either the PAGE field or the literal 1 after setting PAGE
        // to 1.
        MyLog.i(TAG, "keyword:" + keyword);
        MyLog.i(TAG, "typename:" + typename);
        // An empty member_code selects the company list, keyed by the logged-in company's code.
        // Example: typename empty, keyword "li" and page 2 give
        // ?page=2&rows=5&company_code=…&member_type=&search_name=li. Otherwise member_code takes
        // the place of company_code.
        if ("".equals(member_code)) {
            MyLog.i(TAG, "获取员工用户列表=" + URL.Api_CoreCompany_GetMember_Y
                    +
                    "?page=" + PAGE
                    +
                    "&rows=" + ROWS
                    +
                    "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                    +
                    "&member_type=" + typename
                    +
                    "&search_name=" + keyword);
            Url = URL.Api_CoreCompany_GetMember_Y
                    +
                    "?page=" + PAGE
                    +
                    "&rows=" + ROWS
                    +
                    "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE()
                    +
                    "&member_type=" + typename
                    +
                    "&search_name=" + keyword;
        } else {
            MyLog.i(TAG, "获取员工用户下级用户列表=" + URL.Api_CoreCompany_GetMember_Y
                    +
                    "?page=" + PAGE
                    +
                    "&rows=" + ROWS
                    +
                    "&member_code=" + member_code
                    +
                    "&member_type=" + typename
                    +
                    "&search_name=" + keyword);
            Url = URL.Api_CoreCompany_GetMember_Y_Down
                    +
                    "?page=" + PAGE
                    +
                    "&rows=" + ROWS
                    +
                    "&member_code=" + member_code
                    +
                    "&member_type=" + typename
                    +
                    "&search_name=" + keyword;
        }
        OkHttpHelper.getInstance().get(Url,
                new SpotsCallBack<CompanyEmployeesBeanV1>(mContext, false) {

                    @Override
                    public void onSuccess(Response response, CompanyEmployeesBeanV1 obj) {
                        // A reply that parses but reports failure is bound as an empty bean. The
                        // same indicators are stopped as on success, and in load-more mode the
                        // null-or-empty rows check steps the page back.
                        if (obj.isSuccess()) {
                            bindList(obj);
                        } else {
                            bindList(new CompanyEmployeesBeanV1());
                        }
                    }

                    @Override
                    public void onError(Response response, int code,
                                        Exception e) {
                        // The logging is wrapped so an exception while building the log text does
                        // not escape the error callback; the indicators are then stopped and a
                        // failed load-more page is stepped back.
                        try {
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // Only load-more moved PAGE forward, so only that mode steps it back; the
                        // other modes just stop the header indicator.
                        if (STATE == WHAT_DID_MORE) {
                            // Qualified with the class name because httpList's PAGE parameter
                            // shadows the field inside this callback.
                            CompanyYGEmployeesActivity.this.PAGE = CompanyYGEmployeesActivity.this.PAGE - 1;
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

    // 数据绑定
    private void bindList(CompanyEmployeesBeanV1 objBean) {
        // Plain loads and refreshes are bound the same way, through AddData, and stop the header
        // indicator. Load-more goes through UpdateData and stops the footer indicator instead.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                //刷新数据
                mCompanyEmployeesItemAdapter.AddData(objBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;

            case WHAT_DID_REFRESH:
                //刷新数据
                mCompanyEmployeesItemAdapter.AddData(objBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;

            case WHAT_DID_MORE:
                //加载更多，无数据时页码回退
                if (objBean.getRows() != null && objBean.getRows().size() > 0) {
                    mCompanyEmployeesItemAdapter.UpdateData(objBean);
                } else {
                    PAGE = PAGE - 1;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    private View createFooterView() {
        // Keeps references to the footer's spinner, arrow and text in fields for the load-more
        // callbacks. The footer starts with the arrow shown and the spinner hidden.
        View footerview = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footerview.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerview.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerview.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return footerview;
    }

    private View createHeaderView() {
        // Reads strings through mContext, which onCreate and init set before the header is built.
        // The header starts with the pull-down text, the arrow shown and the spinner hidden.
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

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on every resume, so the listeners, header, footer, adapter and first request
        // are rebuilt each time the screen returns to the foreground, and the first request starts
        // again from page one.
        init();
    }

}

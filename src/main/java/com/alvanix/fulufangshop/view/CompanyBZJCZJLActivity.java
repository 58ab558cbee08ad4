/*
 * Shows the company's deposit recharge history as a paged list with pull-down refresh and push-up
 * load-more. onCreate calls init, which builds the header and footer views, wires the two swipe
 * listeners, shows the deposit amount from LocalUser.sCompanyLoginBean and requests the first
 * page. Each gesture sets STATE and PAGE before calling httpList, and the callback routes the
 * result through bindList (or resets the indicators on error) according to that STATE. PAGE and
 * STATE are shared by the listeners and the network callbacks, so each request relies on them
 * being set just before it starts.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CompanyBZJCZJLAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyBZJCZJLBean;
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

@ContentView(R.layout.activity_company_bzj_czjl)
public class CompanyBZJCZJLActivity extends BaseActivity {

    private String TAG = "CompanyBZJCZJLActivity";

    private Context mContext;

    private Activity mActivity;

    private ProjectApplication app;

    /**
     * Held as a field, but httpList fetches its own OkHttpHelper.getInstance() instead.
     */
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    //适配器
    private CompanyBZJCZJLAdapter mCompanyBZJCZJLAdapter;

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;

    @ViewInject(R.id.swipe_refresh)
    private SuperSwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.rv_list)
    private MaxRecyclerView rv_list;

    @ViewInject(R.id.tv_price)
    private TextView tv_price;


    /**
     * The header's progressBar, textView and imageView are created in createHeaderView and the
     * footer's views in createFooterView; both run inside init before any listener can fire.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;

    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    /**
     * Page size sent as the rows parameter; PAGE is 1-based and is rolled back whenever a
     * load-more request fails or returns nothing.
     */
    private int ROWS = 20;
    public int PAGE = 1;

    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Holds one of the three WHAT_DID_ values and records which kind of request is in flight, so
     * bindList and onError know whether to reset the header or the footer.
     */
    public int STATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        app = (ProjectApplication) mActivity.getApplication();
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

        // Set before the first httpList call so its result is handled as an initial load rather
        // than a load-more.
        STATE = WHAT_DID_LOAD_DATA;

        //刷新
        swipeRefreshLayout.setHeaderViewBackgroundColor(Color.GRAY);
        // createHeaderView assigns the header fields as a side effect, so this call must come
        // before the refresh listener can use textView, imageView or progressBar.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(Color.GRAY);
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(mContext.getResources().getString(R.string.Refresh));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                STATE = WHAT_DID_REFRESH;
                // A refresh always restarts from page 1, whatever depth load-more had reached.
                PAGE = 1;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(mContext.getResources().getString(enable ? R.string.RefreshRelease : R.string.RefreshDown));
                imageView.setVisibility(View.VISIBLE);
                // The arrow is flipped to 180 degrees once the pull is far enough that releasing
                // would refresh.
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int i) {

            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText(mContext.getResources().getString(R.string.LoadMore));
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);

                // PAGE is advanced before the request; both failure paths (onError and an empty
                // page in bindList) subtract 1 again. For example, from page 1 a push asks for
                // page 2, and if page 2 is empty PAGE returns to 1, so the next push asks for page
                // 2 again.
                PAGE += 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(mContext.getResources().getString(enable ? R.string.PushRelease : R.string.PushUp));
                footerImageView.setVisibility(View.VISIBLE);
                // Rotated the opposite way from the header arrow: 0 when releasing would load
                // more, 180 while the user must keep pushing.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int i) {

            }


        });
        // Reads the static login bean directly, so it must already be filled before this screen
        // opens or this line throws a NullPointerException.
        tv_price.setText("" + LocalUser.sCompanyLoginBean.getCOMPANY_BZ_JE());


        // The adapter must exist before httpList, because bindList hands every result to
        // mCompanyBZJCZJLAdapter.
        bindListLoad();
        httpList(ROWS, PAGE);
    }

    /**
     * Attaches an adapter holding an empty bean so the list is valid before any data arrives.
     * Nested scrolling is turned off so the swipe layout handles the scroll gestures, and the
     * one-column FullyGridLayoutManager lays the rows out as a single vertical list.
     */
    private void bindListLoad() {
        CompanyBZJCZJLBean bean = new CompanyBZJCZJLBean();
        mCompanyBZJCZJLAdapter = new CompanyBZJCZJLAdapter(bean, mContext, 1);
        rv_list.setAdapter(mCompanyBZJCZJLAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 5, getResources().getColor(R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
    }

    private void httpList(int rows, int page) {
        // Logs the same URL that is requested below; both strings must be edited together to stay
        // in sync.
        MyLog.i(TAG, "保证金充值记录=" + URL.Api_CoreBondLog_BondLogList + "?" + "page=" + page + "&rows=" + rows + "&" + "bond_log_type=1&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        // Query parameters are page, rows, bond_log_type=1 and the company code from the login
        // bean.
        OkHttpHelper.getInstance().get(URL.Api_CoreBondLog_BondLogList + "?" + "page=" + page + "&rows=" +
                rows + "&" + "bond_log_type=1&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE(), new SpotsCallBack<CompanyBZJCZJLBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CompanyBZJCZJLBean companyBZJCZJLBean) {
                if (companyBZJCZJLBean.isSuccess()) {
                    bindList(companyBZJCZJLBean);
                } else {
                    // A response that is not marked successful is turned into an empty bean, so
                    // bindList still stops the spinners; in load-more mode its null rows also roll
                    // PAGE back.
                    bindList(new CompanyBZJCZJLBean());
                }
            }

            @Override
            public void onError(Response response, int i, Exception e) {
                // Logging is wrapped so that a failure while building the log text cannot skip the
                // indicator reset below.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Only a load-more failure undoes the page increment; initial-load and refresh
                // failures just stop the header spinner, and PAGE stays at 1.
                if (STATE == WHAT_DID_MORE) {
                    PAGE -= 1;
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
     * The initial-load and refresh cases both pass the bean to AddData and close the header. The
     * load-more case passes only non-empty pages to UpdateData and always closes the footer.
     */
    private void bindList(CompanyBZJCZJLBean companyBZJCZJLBean) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA: {
                mCompanyBZJCZJLAdapter.AddData(companyBZJCZJLBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
            break;
            case WHAT_DID_REFRESH: {
                mCompanyBZJCZJLAdapter.AddData(companyBZJCZJLBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
            break;
            case WHAT_DID_MORE: {
                // A null or empty rows list means there is no further page, so PAGE is stepped
                // back to the last page that had data.
                if (companyBZJCZJLBean.getRows() != null && companyBZJCZJLBean.getRows().size() > 0) {
                    mCompanyBZJCZJLAdapter.UpdateData((companyBZJCZJLBean));
                } else {
                    PAGE -= 1;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
            }
            break;
        }
    }


    private View createFooterView() {
        // The view is inflated with a null parent, so the layout's root attributes are not
        // resolved against a container; setFooterView attaches it.
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) view.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) view.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) view.findViewById(R.id.footer_text_view);

        // Matches the idle state that onPushEnable and the load-more callbacks restore: arrow
        // shown, spinner hidden.
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.arrow_down);
        footerTextView.setText(mContext.getResources().getString(R.string.PushMore));
        return view;
    }

    private View createHeaderView() {
        // Assigns the header fields that the pull listener and the callbacks later toggle between
        // the arrow-and-text state and the spinner state.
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

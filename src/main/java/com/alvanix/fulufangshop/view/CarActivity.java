/*
 * Shows the logged-in member's shopping cart. init runs from onResume on every return to the
 * screen: it wires the toolbar, the select-all box and the next button, builds a new CarAdapter
 * and requests the cart again for the member's MEMBER_ID. The adapter is given cb_all_check and
 * tv_all_price along with the bean. The next button reads back the price text and
 * LocalUser.sCarBean to decide whether checkout may start. A successful reply with a total of zero
 * closes the screen only when LocalUser.IS_CAR_CLOSE is 1, and it clears that flag first.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CarAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CarBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyLinearLayoutManager;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 购物车
 */
@ContentView(R.layout.activity_car)
public class CarActivity extends BaseActivity {
    private String TAG = "TestActivity";
    private Context mContext;
    private Activity mActivity;

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.cb_all_check)
    private CheckBox cb_all_check;
    @ViewInject(R.id.tv_all_price)
    private TextView tv_all_price;
    @ViewInject(R.id.tv_next)
    private TextView tv_next;
    @ViewInject(R.id.recycler_view)
    private RecyclerView recycler_view;
    private CarAdapter mCarAdapter;
    private RecycleViewDivider mDivider;

    private ProjectApplication app;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    /**
     * The starting bean given to each new adapter before the cart response arrives.
     */
    private CarBean mCarBean = new CarBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        app = (ProjectApplication) getApplication();
        AppManager.getInstance().addActivity(this);
    }

    /**
     * Runs from onResume rather than onCreate, so the listeners, the adapter, the price text and
     * the request are all redone on each resume, for example after coming back from
     * CarPayActivity.
     */
    public void init() {
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cb_all_check.setChecked(false);
        cb_all_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the CheckBox has already toggled, so isChecked gives
                // the new state, which is then applied to every row through checkAll or
                // checkUnAll.
                if (cb_all_check.isChecked()) {
                    cb_all_check.setChecked(true);
                    mCarAdapter.checkAll();
                } else {
                    cb_all_check.setChecked(false);
                    mCarAdapter.checkUnAll();
                }
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout starts only when LocalUser.sCarBean has at least one row and the shown
                // price parses to more than 0. The "0" set by init blocks it until the price
                // changes.
                if (LocalUser.sCarBean.getRows() != null && LocalUser.sCarBean.getRows().size() > 0 && Double.valueOf(tv_all_price.getText().toString()) > 0) {
                    ActivityUtil.startActivity((Activity) mContext, CarPayActivity.class, null, false);
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.CarActivity_next), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Reset on every resume, before the cart data comes back.
        tv_all_price.setText("0");
        bindListLoad();
        httpList();
    }

    private void bindListLoad() {
        // A new adapter is made on each resume, and it is handed the checkbox and price views.
        mCarAdapter = new CarAdapter(mCarBean, mContext, 0, cb_all_check, tv_all_price);
        recycler_view.setAdapter(mCarAdapter);// 设置适配器
        // bindListLoad runs on every resume, so this null check adds the divider only once instead
        // of stacking another one each time.
        if (mDivider == null) {
            mDivider = new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.line_c));
            recycler_view.addItemDecoration(mDivider);
        }
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));
    }

    private void httpList() {
        // The cart is requested by the MEMBER_ID of the member held in ProjectApplication.
        MyLog.i(TAG, "购物车列表=" + URL.Api_BusinessBuyBus_AppList + "?member_id=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_ID());
        httpHelper.get(URL.Api_BusinessBuyBus_AppList
                + "?member_id=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_ID(), new SpotsCallBack<CarBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, CarBean mBean) {
                if (mBean.isSuccess()) {
                    // With a total of 0 and the flag at 1, the flag is cleared and the screen
                    // finishes. With the flag at 0, the screen stays open. AddData runs in both
                    // cases.
                    if (mBean.getTotal() == 0) {
                        if (LocalUser.IS_CAR_CLOSE == 1) {
                            LocalUser.IS_CAR_CLOSE = 0;
                            finish();
                        }
                    }
                    mCarAdapter.AddData(mBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

                // Errors are only logged, and the adapter keeps what it already shows.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.i(TAG, "购物车可见");
        // Reloading here makes the cart follow any changes made on other screens.
        init();
    }
}

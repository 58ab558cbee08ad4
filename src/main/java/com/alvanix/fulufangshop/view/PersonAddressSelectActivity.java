/*
 * Lists the member's saved addresses and returns the tapped one to the screen that opened this
 * one. onCreate reads FromClass from the extras. init wires the toolbar and an add button that
 * opens PersonAddressAddActivity, and bindListLoad sets up the adapter and its click handling.
 * httpList fetches the list from onResume, so it is requested on first display and again whenever
 * the user comes back from the add or edit screens. Tapping a row's iv_bj opens
 * PersonAddressEditActivity with that row's values, and tapping ll_click sets result code 1 with
 * the address and finishes.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.AddressListAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.AddressBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 个人_选择收货地址信息
 */
@ContentView(R.layout.activity_pesron_address)
public class PersonAddressSelectActivity extends BaseActivity {

    private Activity mActivity;
    private Context mContext;
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    private ProjectApplication app;
    private String TAG = "PersonAddressActivity";
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    @ViewInject(R.id.recycler_view)
    private MaxRecyclerView mRecyclerView;
    /**
     * Starts as an empty AddressBean so the adapter can be built before any data arrives; httpList
     * later passes fetched beans to the adapter.
     */
    private AddressBean mAddressBean = new AddressBean();
    private AddressListAdapter mAddressListAdapter;
    @ViewInject(R.id.bt_submit)
    private Button bt_submit;
    /**
     * Compared by name with CarPayActivity to choose the class placed on the returned intent.
     */
    private String FromClass = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        app = (ProjectApplication) getApplication();
        AppManager.getInstance().addActivity(this);
        // getExtras() is used without a null check, so callers must pass extras that contain
        // FromClass, which the row click later compares.
        FromClass = getIntent().getExtras().getString("FromClass");
        init();
    }

    public void init() {
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolBar.setCenterText(mContext.getResources().getString(R.string.PersonAddressSelectActivity_bar));


        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, PersonAddressAddActivity.class, null, false);
            }
        });


        // Only the adapter is set up here; the first fetch happens in onResume, which runs after
        // onCreate.
        bindListLoad();
    }


    private void bindListLoad() {
        mAddressListAdapter = new AddressListAdapter(mAddressBean, mContext, 1);
        mRecyclerView.setAdapter(mAddressListAdapter);
        // 0: horizontal divider orientation
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, 0, 1, getResources().getColor(R.color.transparent)));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 1));
        mAddressListAdapter.setOnClickListener(new AddressListAdapter.OnClickListener() {

            @Override
            public void onClick(View v, AddressBean.RowsBean rowsBean) {
                // One listener serves both clickable views of a row, and the view id decides
                // between edit and pick; any other id does nothing.
                switch (v.getId()) {
                    case R.id.iv_bj:
                        // These keys must match the ones PersonAddressEditActivity reads in
                        // onCreate. AddressId and MEMBER_ID go in as ints because that screen
                        // reads them with getInt.
                        Bundle bundle = new Bundle();
                        bundle.putInt("AddressId", rowsBean.getADDRESS_ID());
                        bundle.putInt("MEMBER_ID", rowsBean.getMEMBER_ID());
                        bundle.putString("MEMBER_CODE", rowsBean.getMEMBER_CODE());
                        bundle.putString("ADDRESS_NAME", rowsBean.getADDRESS_NAME());
                        bundle.putString("ADDRESS_DH", rowsBean.getADDRESS_DH());
                        bundle.putString("ADDRESS_DQ", rowsBean.getADDRESS_DQ());
                        bundle.putString("ADDRESS_DZ", rowsBean.getADDRESS_DZ());
                        ActivityUtil.startActivity(mActivity, PersonAddressEditActivity.class, bundle, false);
                        break;
                    case R.id.ll_click:
                        Intent intent;
                        // Any FromClass value other than CarPayActivity gets ConfirmPayActivity as
                        // the intent's class.
                        if (FromClass.equals("CarPayActivity")) {
                            intent = new Intent(mContext, CarPayActivity.class);
                        } else {
                            intent = new Intent(mContext, ConfirmPayActivity.class);
                        }
                        // The result keys are mixed: ADDRESS_NAME keeps the field name, while the
                        // others are AddressDH, AddressDZ and AddressID, and the receiving screen
                        // must read exactly these keys. AddressID is an int.
                        intent.putExtra("ADDRESS_NAME", rowsBean.getADDRESS_NAME());
                        intent.putExtra("AddressDH", rowsBean.getADDRESS_DH());
                        intent.putExtra("AddressDZ", rowsBean.getADDRESS_DZ());
                        intent.putExtra("AddressID", rowsBean.getADDRESS_ID());
                        // setResult hands the intent back to the activity that started this one
                        // for a result; the class set on the intent is not launched.
                        setResult(1, intent);
                        finish();
                        break;

                }

            }
        });
    }

    private void httpList() {
        // The list is limited to the member code from the app's personal record, which is passed
        // as the member_code query parameter.
        String Api_Address_List = URL.Api_Address_AppList + "?member_code=" + app.getPertsonal().getMEMBER_CODE();
        httpHelper.get(Api_Address_List, new SpotsCallBack<AddressBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, AddressBean addressBean) {
                // Only a successful bean reaches the adapter; a failed reply or a request error
                // leaves the shown list as it was.
                if (addressBean.isSuccess()) {
                    mAddressListAdapter.AddData(addressBean);
                }

            }

            @Override
            public void onError(Response response, int errCode, Exception e) {
                e.printStackTrace();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.i(TAG, "可见刷新");
        httpList();
    }
}

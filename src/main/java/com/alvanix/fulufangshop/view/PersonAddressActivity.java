/*
 * Lists the signed-in member's delivery addresses and links to screens for adding and editing
 * them. onCreate runs once to wire the toolbar, the add button and the adapter. onResume fetches
 * the list from the server each time the screen becomes visible, so returning from the add or edit
 * screen reloads it. Tapping a row or its edit icon opens the edit screen with that address's
 * fields in a bundle.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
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
 * 收货地址
 */
@ContentView(R.layout.activity_pesron_address)
public class PersonAddressActivity extends BaseActivity {
    private String TAG = "PersonAddressActivity";
    private Context mContext;
    private Activity mActivity;
    @ViewInject(R.id.recycler_view)
    private MaxRecyclerView mRecyclerView;//列表
    private AddressListAdapter mAddressListAdapter;
    private ProjectApplication app;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;//标题
    @ViewInject(R.id.bt_submit)
    private Button bt_submit;//新增地址

    /**
     * An empty bean that the adapter starts with, so the list is blank until the first fetch in
     * onResume returns.
     */
    private AddressBean mAddressBean = new AddressBean();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        app = (ProjectApplication) getApplication();
        AppManager.getInstance().addActivity(this);//将该activity添加到栈中（在AppManager的List<Activity>集合）
        init();
    }

    public void init() {
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, PersonAddressAddActivity.class, null, false);
            }
        });
        bindListLoad();//更新列表
    }
    /**
     * 列表
     */
    private void bindListLoad() {
        // The adapter is built in onCreate, before onResume issues the first fetch, so httpList
        // always finds mAddressListAdapter set.
        mAddressListAdapter = new AddressListAdapter(mAddressBean, mContext, 1);
        mRecyclerView.setAdapter(mAddressListAdapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, 1, getResources().getColor(R.color.transparent)));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 1));//这里设置的是一行一个
        mAddressListAdapter.setOnClickListener(new AddressListAdapter.OnClickListener() {
            @Override
            public void onClick(View v, AddressBean.RowsBean enty) {
                Bundle bundle = new Bundle();
                // Both the row area and the edit icon open the same edit screen with the same
                // seven values. The keys AddressId, MEMBER_ID, MEMBER_CODE, ADDRESS_NAME,
                // ADDRESS_DH, ADDRESS_DQ and ADDRESS_DZ must match what PersonAddressEditActivity
                // reads. Clicks from any other view id do nothing.
                switch (v.getId()) {
                    case R.id.ll_click:
                        bundle.putInt("AddressId", enty.getADDRESS_ID());
                        bundle.putInt("MEMBER_ID", enty.getMEMBER_ID());
                        bundle.putString("MEMBER_CODE", enty.getMEMBER_CODE());
                        bundle.putString("ADDRESS_NAME", enty.getADDRESS_NAME());
                        bundle.putString("ADDRESS_DH", enty.getADDRESS_DH());
                        bundle.putString("ADDRESS_DQ", enty.getADDRESS_DQ());
                        bundle.putString("ADDRESS_DZ", enty.getADDRESS_DZ());
                        ActivityUtil.startActivity(mActivity, PersonAddressEditActivity.class, bundle, false);
                        break;
                    case R.id.iv_bj:
                        bundle.putInt("AddressId", enty.getADDRESS_ID());
                        bundle.putInt("MEMBER_ID", enty.getMEMBER_ID());
                        bundle.putString("MEMBER_CODE", enty.getMEMBER_CODE());
                        bundle.putString("ADDRESS_NAME", enty.getADDRESS_NAME());
                        bundle.putString("ADDRESS_DH", enty.getADDRESS_DH());
                        bundle.putString("ADDRESS_DQ", enty.getADDRESS_DQ());
                        bundle.putString("ADDRESS_DZ", enty.getADDRESS_DZ());
                        ActivityUtil.startActivity(mActivity, PersonAddressEditActivity.class, bundle, false);
                        break;
                }
            }
        });
    }

    /**
     * 列表
     */
    private void httpList() {
        // The query carries the member code of the signed-in member. Rows reach the adapter only
        // when the reply is flagged successful. A failed reply or a transport error leaves the
        // list as it was, with only a stack trace printed on error.
        httpHelper.get(URL.Api_Address_AppList + "?member_code=" + app.getPertsonal().getMEMBER_CODE(), new SpotsCallBack<AddressBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, AddressBean entities) {
                if (entities.isSuccess()) {
                    mAddressListAdapter.AddData(entities);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.i(TAG, "可见刷新");
        // Fetching here rather than in onCreate means the list is reloaded on first display and
        // again after every return from the add or edit screen.
        httpList();
    }
}

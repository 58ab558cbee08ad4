/*
 * Lets the signed-in member enter a new address and posts it to the server. onCreate registers the
 * activity with AppManager and calls init, which wires the back arrow, the submit button and the
 * region picker on tv_n_dq. Submitting runs Infocheck first, and httpAdd is called only when every
 * field passes. httpAdd combines the member's id and code from ProjectApplication with the four
 * field values, and the screen closes only when the server's MessageBean reports success.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.CustomPicker;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_pesron_address_add)
public class PersonAddressAddActivity extends BaseActivity {

    private Activity mActivity;
    private Context mContext;
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    private ProjectApplication app;
    private String TAG = "PersonAddressAddActivity";
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    @ViewInject(R.id.et_shr)
    private EditText et_shr;
    @ViewInject(R.id.et_lxdh)
    private EditText et_lxdh;
    @ViewInject(R.id.et_shdz)
    private EditText et_shdz;
    @ViewInject(R.id.tv_n_dq)
    private TextView tv_n_dq;
    @ViewInject(R.id.bt_submit)
    private Button bt_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        app = (ProjectApplication) getApplication();
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init() {

        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right toolbar action only writes a log line on this screen.
        mToolBar.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.i(TAG, "点击删除");
            }
        });

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Infocheck()) {
                    httpAdd();
                }
            }
        });

        // Passes tv_n_dq itself to CustomPicker; the region sent to the server is whatever text
        // tv_n_dq shows when submit is pressed.
        tv_n_dq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomPicker.onAddressPicker(mContext, tv_n_dq);
            }
        });
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure, showing that field's
     * toast and returning false; true means all four checks passed. The empty-text checks do not
     * trim, so a field holding only spaces passes.
     */
    private boolean Infocheck() {
        if (et_shr.getText().toString().equals("")) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_info_address_name), Toast.LENGTH_SHORT).show();
            return false;
        }
        // length() counts the characters in et_lxdh; exactly 11 passes, so a 10-character entry
        // such as 1381234567 fails, and any 11 characters pass whether or not they are digits.
        if (et_lxdh.length() != 11) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_info_address_tel), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_shdz.getText().toString().equals("")) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_info_address_dz), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The region counts as unchosen while tv_n_dq still shows the select_top string resource;
        // any other text passes.
        if (tv_n_dq.getText().toString().equals(mContext.getResources().getString(R.string.select_top))) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_info_address_dq), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    private void httpAdd() {
        // Every value in the map is a String, so the numeric MEMBER_ID goes through
        // String.valueOf.
        Map<String, String> requestBody = new HashMap<>();
        // Member id and code come from the app-wide personal record, not from any field on this
        // screen.
        requestBody.put("MEMBER_ID", String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()));
        requestBody.put("MEMBER_CODE", ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE());
        requestBody.put("ADDRESS_NAME", et_shr.getText().toString());
        requestBody.put("ADDRESS_DH", et_lxdh.getText().toString());
        requestBody.put("ADDRESS_DQ", tv_n_dq.getText().toString());
        requestBody.put("ADDRESS_DZ", et_shdz.getText().toString());
        httpHelper.post(URL.Api_Address_Add, requestBody, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                // A reply that reaches onSuccess can still be a rejection. The screen closes only
                // when isSuccess() is true; otherwise the server's error text is shown and the
                // form stays filled for another try.
                if (messageBean.isSuccess()) {

                    Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {

                    Toast.makeText(mContext, messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();

                }

            }
            @Override
            public void onError(Response response, int errCode, Exception e) {
                // Request errors are only printed, so the user sees no message and the form stays
                // open.
                e.printStackTrace();
            }
        });

    }
}

/*
 * Submits service, transfer, phone and remark text for one order, named by the ORDER_CODE extra
 * that the caller passes in. onCreate reads that code, and init then wires the toolbar back arrow
 * and the save button. Tapping save runs httpAdd, which posts the four box values plus the code in
 * one request. Only a reply whose isSuccess is true closes the screen.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 员工订单记录信息提交
 */
@ContentView(R.layout.activity_company_ygorder_info)
public class CompanyYGOrderLogInfoActivity extends BaseActivity {

    private String TAG = "CompanyYGOrderLogInfoActivity";
    private Context mContext;
    private Activity mActivity;
    private ProjectApplication app;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.btn_save)
    private Button btn_save;

    // 输入框，客户提交服务内容
    @ViewInject(R.id.et_n_fuwu)
    private EditText et_n_fuwu;
    // 输入框，客户提交转接内容
    @ViewInject(R.id.et_n_zhuanjie)
    private EditText et_n_zhuanjie;
    // 输入框，客户提交联系方式内容
    @ViewInject(R.id.et_n_tel)
    private EditText et_n_tel;
    // 输入框，客户提交备注内容
    @ViewInject(R.id.et_n_bz)
    private EditText et_n_bz;

    /**
     * Starts as an empty string and is replaced once in onCreate. Every save sends this value
     * unchanged.
     */
    String ORDER_CODE = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;

        app = (ProjectApplication) mActivity.getApplication();
        AppManager.getInstance().addActivity(this);
        // The launching Intent must carry extras, because getExtras() returns null when none were
        // put and this line would then throw. If the extras lack the key, getString returns null
        // and ORDER_CODE becomes null.
        ORDER_CODE = getIntent().getExtras().getString("ORDER_CODE");

        init();
    }

    public void init() {

        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpAdd();
            }
        });

    }

    private void httpAdd() {
        Map<String, String> params = new HashMap<>();
        // No check runs before sending, so an empty box goes out as an empty string under its key.
        params.put("ORDER_FW", et_n_fuwu.getText().toString());
        params.put("ORDER_ZJ", et_n_zhuanjie.getText().toString());
        params.put("ORDER_DH", et_n_tel.getText().toString());
        params.put("ORDER_BZ", et_n_bz.getText().toString());
        params.put("ORDER_CODE", ORDER_CODE);

        // The reply is parsed into a MessageBean, and only isSuccess decides whether the screen
        // closes.
        httpHelper.post(URL.Api_BusinessCommodityOrderLog_Modify, params, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean bean) {
                if (bean.isSuccess()) {
                    Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // On a server-side failure the screen stays open with the typed text kept, so
                    // the user can edit it and tap save again.
                    Toast.makeText(mContext, bean.getErrorMsg(),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // A failed request is only printed here. No toast is shown, and the screen and its
                // input stay as they were.
                e.printStackTrace();
            }
        });
    }

}

/*
 * Lets the logged-in company change its password. init wires the back arrow to finish and the OK
 * button to run Infocheck, then httpUp only if the check passes. Infocheck needs a new password of
 * at least six characters that exactly matches the confirmation, and shows a toast on the first
 * rule that fails. httpUp posts the company code and the old and new passwords. A success result
 * closes the screen with a toast, a failure result only shows a toast, and a request error only
 * prints the stack trace.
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
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_company_pass_set)
public class CompanyEditPassActivity extends BaseActivity {

    private String TAG = "CompanyEditPassActivity";

    private Activity mActivity;
    private Context mContext;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    /**
     * Current password, sent as oldPassword; it is not checked locally, so even an empty value
     * reaches the server.
     */
    @ViewInject(R.id.et_pass)
    private EditText et_pass;
    @ViewInject(R.id.et_pass1)
    private EditText et_pass1;
    @ViewInject(R.id.et_pass2)
    private EditText et_pass2;
    @ViewInject(R.id.btn_ok)
    private Button btn_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        mContext = this;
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


        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Infocheck()) {
                    httpUp();
                }
            }
        });


    }


    private boolean Infocheck() {
        MyLog.i(TAG, "pass1 length=" + et_pass1.length());
        MyLog.i(TAG, "pass2 length=" + et_pass2.length());
        // length counts characters: "12345" is rejected here, while "123456" passes on to the
        // match check.
        if (et_pass1.length() < 6) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_info_pass), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The comparison is exact, so any difference in case or a trailing space counts as a
        // mismatch.
        if (!et_pass1.getText().toString().equals(et_pass2.getText().toString())) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_info_pass_value), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    public void httpUp() {

        HashMap<String, String> mHashMap = new HashMap<>();
        // The company code comes from the static login bean, which must already be set by login.
        mHashMap.put("usercode", LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        mHashMap.put("oldPassword", et_pass.getText().toString());
        mHashMap.put("newPassword", et_pass1.getText().toString());
        httpHelper.post(URL.Api_CoreCompany_ChangePassword, mHashMap, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean bean) {
                if (bean.isSuccess()) {
                    CompanyEditPassActivity.this.finish();
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.toast_callback_xgcg), Toast.LENGTH_SHORT).show();//修改成功
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.toast_callback_xgcg_err), Toast.LENGTH_SHORT).show();//修改失败
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Network failures show nothing here and leave the screen open so the user can try
                // again.
                e.printStackTrace();
            }
        });
    }

}

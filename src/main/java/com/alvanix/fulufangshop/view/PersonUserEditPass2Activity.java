/*
 * Lets a logged-in member change the login password. onCreate stores the context and application
 * fields, then init wires the toolbar back arrow to close the screen and the OK button to run
 * Infocheck and, if it passes, httpUp. httpUp posts the member code with the old and new
 * passwords. On a success reply the screen closes with a confirming toast, a failure reply shows
 * an error toast, and a transport error is only printed.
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
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 修改登录密码页
 */
@ContentView(R.layout.activity_person_user_pass_set2)
public class PersonUserEditPass2Activity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.et_pass)
    private EditText et_pass;
    @ViewInject(R.id.et_pass1)
    private EditText et_pass1;
    @ViewInject(R.id.et_pass2)
    private EditText et_pass2;
    @ViewInject(R.id.btn_ok)
    private Button btn_ok;

    /**
     * One shared helper instance is used for the request made by httpUp.
     */
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    private Activity mActivity;
    private Context mContext;
    private ProjectApplication app;
    private String TAG = "PersonUserEditPass2Activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // Kept so httpUp can read the member code from the application's personal record.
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

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                if (Infocheck()){
                    httpUp();
                }
            }
        });
    }


    /*数据校验*/
    private boolean Infocheck()  {
        MyLog.i(TAG,"pass1 length="+et_pass1.length());
        MyLog.i(TAG,"pass2 length="+et_pass2.length());
        // length() counts the characters in the first new-password field, so five characters such
        // as "12345" fail and six pass. The old-password field is not checked here.
        if (et_pass1.length() < 6){
            Toast.makeText(mContext,mContext.getResources().getString(R.string.check_info_pass),Toast.LENGTH_SHORT).show();
            return false;
        }

        // The comparison is exact, so "abc123" and "abc123 " are rejected. The length check runs
        // first, so a short pair that also differs shows only the length message.
        if (!et_pass1.getText().toString().equals(et_pass2.getText().toString())){
            Toast.makeText(mContext,mContext.getResources().getString(R.string.check_info_pass_value),Toast.LENGTH_SHORT).show();
            return  false;
        }

        return true;
    }

    /*提交修改密码*/
    public void httpUp(){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("usercode",app.getPertsonal().getMEMBER_CODE());
        params.put("oldPassword",et_pass.getText().toString());
        // newPassword comes from the first field, which Infocheck has already shown to equal the
        // second.
        params.put("newPassword",et_pass1.getText().toString());
        httpHelper.post(URL.Api_Member_ChangePassword,
                params,
                new SpotsCallBack<MessageBean>(mContext,true){
                    @Override
                    public void onSuccess(Response response, MessageBean bean) {
                        if (bean.isSuccess()) {
                            // The toast is shown after finish(), so it appears while the screen is
                            // closing.
                            finish();
                            Toast.makeText(mContext,mContext.getResources().getString(R.string.toast_callback_xgcg),Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.toast_callback_xgcg_err), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // No toast is shown here, so the user stays on the filled-in form and can
                        // press OK again.
                        e.printStackTrace();
                    }
                });
    }

}

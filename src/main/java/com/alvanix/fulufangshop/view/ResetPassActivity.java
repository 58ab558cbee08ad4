/*
 * Resets the password of an already-registered member identified by phone number, following the
 * same steps as registration. bt_time checks the number and, unless LocalUser.TESTPRICE is
 * non-empty, asks the server whether it exists. It then requests a verification code, whose value
 * and target number are stored in the static LocalUser.BQ_SJ_YZM and LocalUser.BQ_SJ fields.
 * btn_ok checks the form against those fields, posts the number and new password, and opens
 * LoginActivity on success. Because those fields are static, a code fetched on the registration
 * screen for the same number also passes the checks here.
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
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.CountTimerYZM;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_reset_pass)
public class ResetPassActivity extends BaseActivity{

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    @ViewInject(R.id.bt_time)
    private Button bt_time;

    @ViewInject(R.id.et_tel)
    private EditText et_tel;

    @ViewInject(R.id.et_pass)
    private EditText et_pass;

    @ViewInject(R.id.et_yzm)
    private EditText et_yzm;

    @ViewInject(R.id.btn_ok)
    private Button btn_ok;


    private String TAG = "ResetPassActivity";

    /**
     * Passed to ActivityUtil.startActivity when the reset succeeds.
     */
    private Activity mActivity;

    private Context mContext;

    // 实例化网络操作类
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    private ProjectApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        mContext = this;
        app = (ProjectApplication) getApplication();

        AppManager.getInstance().addActivity(this);

        init();
    }

    /**
     * 初始化
     */
    public void init(){
        // 顶部
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bt_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same rule as registration: non-blank and exactly 11 characters, so a
                // 12-character entry is rejected.
                if (et_tel.getText().toString().trim().equals("") || et_tel.length() != 11){
                    Toast.makeText(mContext,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
                }else {
                    // When TESTPRICE is empty, the existence check runs first and starts the
                    // countdown. Otherwise the code is requested directly, without a countdown.
                    if (LocalUser.TESTPRICE.equals("")){
                        httpPhoneValidation();
                    }else {
                        httpValidation();
                    }
                }
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset is posted only after Infocheck passes; each failing rule has already
                // shown its toast.
                if (Infocheck()){
                    httpResetPass();
                }
            }
        });

    }

    /**
     * 校验数据
     * */
    private  boolean Infocheck(){
        // Rules return at the first failure in this order: phone length, phone match, password
        // length, code. Name and birthday are not needed here.
        if (et_tel.length() != 11){
            Toast.makeText(mContext,"请正确输入手机号",Toast.LENGTH_SHORT).show();
            return false;
        }

        // Phone matching is skipped when TESTPRICE is non-empty.
        if (!LocalUser.TESTPRICE.equals("")){

        }else {
            if (!et_tel.getText().toString().equals(LocalUser.BQ_SJ)){
                Toast.makeText(mContext,"当前手机号与获取验证码手机号不符",Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The new password needs at least 6 characters; length 5 is rejected.
        if (et_pass.length() <6){
            Toast.makeText(mContext,"密码最少6位",Toast.LENGTH_SHORT).show();
            return false;
        }

        // An empty stored code always fails, so a code must have been fetched successfully first.
        if (LocalUser.BQ_SJ_YZM.isEmpty() || !et_yzm.getText().toString().equals(LocalUser.BQ_SJ_YZM)){
            MyLog.i(TAG,"本地验证码=" + et_yzm.getText());
            MyLog.i(TAG,"远程验证码=" + LocalUser.BQ_SJ_YZM);
            Toast.makeText(mContext,"验证码错误",Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    /**
     * 获取验证码
     */
    private void httpValidation() {
        MyLog.i(TAG, "获取验证码：" + URL.Api_Member_GetYzm + "?tel=" + et_tel.getText().toString());
        httpHelper.get(URL.Api_Member_GetYzm + "?tel=" + et_tel.getText().toString(),
                new SpotsCallBack<MessageBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, MessageBean bodyBean) {
                        // Saves the code and the number read from et_tel when the response
                        // arrives, replacing any earlier values.
                        if (!bodyBean.getYzm().isEmpty()) {
                            MyLog.i(TAG, "验证码:" + bodyBean.getYzm());
                            LocalUser.BQ_SJ_YZM = bodyBean.getYzm();
                            LocalUser.BQ_SJ = et_tel.getText().toString();
                        } else {
                            // On failure the server's error_message is shown and the stored values
                            // are left unchanged.
                            Toast.makeText(mContext, bodyBean.getError_message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        try {
                            // Errors are only logged; no toast is shown.
                            MyLog.e(TAG, "body=" + response.body().string());
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 验证手机号码是否存在
     */
    private void httpPhoneValidation() {
        MyLog.i(TAG, "验证手机号：" + URL.Api_Member_ExistTelLogin + "?Tel=" + et_tel.getText().toString());
        httpHelper.get(URL.Api_Member_ExistTelLogin + "?Tel=" + et_tel.getText().toString(),
                new SpotsCallBack<MessageBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, MessageBean bodyBean) {
                        // 如果手机号存在，进行验证码请求
                        if (bodyBean.isExist()) {
                            // The reverse of registration: only a number that already exists gets
                            // a code. The countdown runs 60000 ms with 1000 ms ticks.
                            new CountTimerYZM(60 * 1000, 1000, bt_time, R.string.SMS_Text_Before).start();
                            httpValidation();

                        } else {
                            // Shows a fixed message rather than the server's errorMsg.
                            Toast.makeText(mContext, "无法查询到您的手机号码", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        try {
                            MyLog.e(TAG, "body=" + response.body().string());
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 请求重置密码
     * */
    private  void httpResetPass(){
        // Keys are lower-case, unlike the registration keys. Only the number and new password are
        // sent; the verification code is not sent.
        Map<String,String> param = new HashMap<>();
        param.put("member_tel",et_tel.getText().toString());
        param.put("member_pwd",et_pass.getText().toString());
        httpHelper.post(URL.Api_Member_ResetPassword, param,
                new SpotsCallBack<MessageBean>(mContext,true) {
                    @Override
                    public void onSuccess(Response response, MessageBean bodyBean) {
                        // On failure the server's errorMsg is shown. On success a toast appears
                        // and LoginActivity is started through ActivityUtil with null and true.
                        if (!bodyBean.isSuccess()){
                            Toast.makeText(mContext, bodyBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(mContext, "密码重置成功", Toast.LENGTH_SHORT).show();
                            ActivityUtil.startActivity(mActivity, LoginActivity.class, null,true);
                        }
                    }
                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        // Only prints the stack trace; the user sees no message.
                        e.printStackTrace();
                    }
                });
    }

}

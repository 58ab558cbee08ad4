/*
 * Runs the screen where a company account resets its password with its phone number, a
 * verification code and a new password. Tapping bt_time checks for an 11-character number, then
 * either confirms the number exists (httpPhoneValidation), starts a 60-second countdown and
 * requests a code, or, when LocalUser.TESTPRICE is non-empty, requests the code directly
 * (httpValidation). The returned code and the number it was sent to are kept in the static
 * LocalUser.BQ_SJ_YZM and LocalUser.BQ_SJ fields. Tapping btn_ok runs Infocheck against those
 * fields before httpResetPass sends the new password and, on success, opens LoginActivity.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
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
import com.alvanix.fulufangshop.widget.CountTimerCompanyYZM;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_company_reset_pass)
public class CompanyResetPassActivity extends BaseActivity {
    /**
     * Tag passed to every MyLog call in this screen.
     */
    private String TAG = "CompanyResetPassActivity";
    private Activity mActivity;
    private Context mContext;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    private ProjectApplication app;
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.et_tel)
    private EditText et_tel;

    @ViewInject(R.id.et_yzm)
    private EditText et_yzm;

    @ViewInject(R.id.et_pass)
    private EditText et_pass;

    @ViewInject(R.id.bt_time)
    private Button bt_time;

    @ViewInject(R.id.btn_ok)
    private Button btn_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        app = (ProjectApplication) getApplication();
        // Registers this screen with the AppManager singleton.
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init(){
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt_time.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Emptiness is tested on trimmed text, but length() counts the raw text, so a
                // 10-digit entry such as "1380013800" is rejected while 11 characters padded with
                // spaces pass this length test.
                if(!et_tel.getText().toString().trim().equals("")&&et_tel.length()==11){
                    // The two paths differ: the empty-TESTPRICE path checks that the number exists
                    // and starts the countdown, the other skips both and only requests the code.
                    if(LocalUser.TESTPRICE.equals("")){
                        httpPhoneValidation();
                    }else {
                        httpValidation();
                    }
                }else {
                    Toast.makeText(mContext,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(Infocheck()){
                    httpResetPass();

                }
            }
        });
    }
    private boolean Infocheck() {
        // Checks run in order and stop at the first failure with a toast: number length, number
        // match (only when TESTPRICE is empty), password length, then code match.
        if (et_tel.length() != 11) {
            Toast.makeText(mContext, "请正确输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }else if(LocalUser.TESTPRICE.equals(""))
        {
            // The entered number must equal the one stored when the code was fetched, so editing
            // the number after requesting a code fails here.
            if (!et_tel.getText().toString().equals(LocalUser.BQ_SJ)){
                Toast.makeText(mContext, "当前手机号与获取验证码手机号不符", Toast.LENGTH_SHORT).show();
                return false;
            }

        }
        // At least 6 characters are needed; e.g. "abc12" (5) fails. The code check that follows
        // also fails while BQ_SJ_YZM is empty, i.e. before any code was received.
        if (et_pass.length()<6){
            Toast.makeText(mContext, "密码最少6位", Toast.LENGTH_SHORT).show();
            return false;
        }

        else if (LocalUser.BQ_SJ_YZM.isEmpty() || !et_yzm.getText().toString().equals(LocalUser.BQ_SJ_YZM)) {
            MyLog.i(TAG,"本地验证码="+et_yzm.getText());
            MyLog.i(TAG,"远程验证码="+LocalUser.BQ_SJ_YZM);
            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }



    private void httpValidation(){
        MyLog.i(TAG, "获取验证码：" + URL.Api_CoreCompany_GetYzm+"?tel="+et_tel.getText().toString());
        // The number is appended to the query string as typed, without encoding.
        httpHelper.get(URL.Api_CoreCompany_GetYzm+"?tel="+et_tel.getText().toString(), new SpotsCallBack<MessageBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                // A non-empty code is stored together with the number it was requested for; these
                // are the values Infocheck later compares against. Otherwise the server's error
                // message is shown.
                if(!messageBean.getYzm().isEmpty()){
                    MyLog.i(TAG,"验证码:"+messageBean.getYzm());
                    LocalUser.BQ_SJ_YZM=messageBean.getYzm();
                    LocalUser.BQ_SJ=et_tel.getText().toString();
                }else {
                    Toast.makeText(mContext, messageBean.getError_message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.body().string());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }
        });
    }
    private void httpPhoneValidation(){
        MyLog.i(TAG, "验证手机号：" +URL.Api_Member_ExistTelLogin+"?Tel="+et_tel.getText().toString());
        httpHelper.get(URL.Api_Member_ExistTelLogin+"?Tel="+et_tel.getText().toString(), new SpotsCallBack<MessageBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                // The countdown runs 60000 ms in 1000 ms steps, so 60 ticks on bt_time, and starts
                // before the code request is sent, only when the number exists.
                if(messageBean.isExist()){
                    CountTimerCompanyYZM time=new CountTimerCompanyYZM(60000, 1000,bt_time,R.string.SMS_Text_Before);
                    time.start();
                    httpValidation();
                }else {
                    Toast.makeText(mContext, "无法查询到您的手机号码", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    // Logs the error body; no toast is shown.
                    MyLog.e(TAG, "body=" + response.body().string());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }
        });
    }

    private void httpResetPass(){
        MyLog.i(TAG, "重置密码：" +URL.Api_CoreCompany1_ChangePassword+"?company_code="+et_tel.getText().toString());
        // The number is sent as company_code; the password goes through Uri.encode so characters
        // such as & or spaces cannot break the query, e.g. "a&b" is sent as "a%26b".
        httpHelper.get(URL.Api_CoreCompany1_ChangePassword+"?company_code="+et_tel.getText().toString()
                +"&newPassword="+Uri.encode(et_pass.getText().toString()), new SpotsCallBack<MessageBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                // Only a success flag leads on to LoginActivity; any other reply shows the
                // server's error text and keeps this screen open.
                if(messageBean.isSuccess()){
                    Toast.makeText(mContext,"密码重置成功",Toast.LENGTH_SHORT).show();
                    ActivityUtil.startActivity(mActivity, LoginActivity.class,null,true);
                }else {
                    Toast.makeText(mContext,  messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // As with the other requests, a failure only writes the response body to the log.
                try {
                    MyLog.e(TAG, "body=" + response.body().string());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }
        });
    }
}

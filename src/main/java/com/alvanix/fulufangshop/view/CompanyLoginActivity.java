/*
 * Company login screen. It requires a non-empty account and a password of at least six characters,
 * posts both to the check-login endpoint, and fetches the company record for that account only
 * after a successful check. The record is stored in the static LocalUser.sCompanyLoginBean, which
 * CompanyLevelUserActivity reads to build its URL, and its grade decides whether the finance
 * screen or the company main screen opens next. A link opens CompanyResetPassActivity.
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
import com.alvanix.fulufangshop.modle.CompanyLoginBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.gyf.immersionbar.ImmersionBar;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Desc 公司登录
 **/
@ContentView(R.layout.activity_company_login)
public class CompanyLoginActivity extends BaseActivity {

    private String TAG = CompanyLoginActivity.class.getSimpleName();
    private Context mContext;
    private Activity mActivity;
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    private ProjectApplication app;
    @ViewInject(R.id.et_tel)
    private EditText et_tel;
    @ViewInject(R.id.et_pass)
    private EditText et_pass;
    @ViewInject(R.id.btn_ok)
    private Button btn_ok;
    @ViewInject(R.id.tv_reset_Pass)
    private TextView tv_reset_Pass;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = CompanyLoginActivity.this;
        mContext = CompanyLoginActivity.this;
        app = (ProjectApplication) CompanyLoginActivity.this.getApplication();
        AppManager.getInstance().addActivity(CompanyLoginActivity.this);
        ImmersionBar.with(mActivity).init();
        init();
    }

    public void init() {
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyLoginActivity.this.finish();
            }
        });


        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless Infocheck passes, and Infocheck shows its own toast when
                // it fails.
                if (Infocheck()) {
                    Map<String, String> map = new HashMap<String, String>();
                    // Both values are sent as typed, without trimming, under the keys usercode and
                    // password.
                    map.put("usercode", et_tel.getText().toString());
                    map.put("password", et_pass.getText().toString());
                    httplogin(map);
                }
            }
        });

        tv_reset_Pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, CompanyResetPassActivity.class, null, false);
            }
        });

    }


    /**
     * The checks run in order and stop at the first failure. An empty account is rejected first.
     * Then et_pass.length() counts characters, so "12345" (5) is rejected and "123456" (6) passes,
     * and spaces count as characters.
     */
    private boolean Infocheck() {
        if (et_tel.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "请输入账号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_pass.length() < 6) {
            Toast.makeText(mContext, "密码少于6位", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * 登录验证
     */
    private void httplogin(Map<String, String> map) {
        httpHelper.post(URL.Api_CoreCompany_CheckLogin, map, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean message) {
                MyLog.i(TAG, response.toString());
                //请求成功才查询公司信息
                if (message.isSuccess()) {
                    getCompanyInfo();
                } else {
                    MyLog.i(TAG, message.getErrorMsg());
                    Toast.makeText(mContext, message.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A failed request is only printed to the stack trace, and the screen stays as it
                // is.
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
            }
        });
    }


    /**
     * 应用获取公司信息
     * 参数：
     * usercode:账号
     */
    public void getCompanyInfo() {
        MyLog.i(TAG, "读取公司信息");
        // The account is read from et_tel again when this call starts, so it uses whatever the
        // field holds at that moment rather than the value sent at login.
        OkHttpHelper.getInstance().get(URL.Api_CoreCompany_MyInfo + "?usercode=" + et_tel.getText().toString(),
                new SpotsCallBack<CompanyLoginBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, CompanyLoginBean sCompanyLoginBean) {
                        MyLog.i(TAG, "读取用户ID：" + sCompanyLoginBean.getCOMPANY_ID());
                        MyLog.i(TAG, "读取用户账号：" + sCompanyLoginBean.getCOMPANY_CODE());
                        MyLog.i(TAG, "读取用户类型：" + sCompanyLoginBean.getGRADE_ID());
                        // The bean is stored before the next screen starts, because screens opened
                        // from here read it from LocalUser.
                        LocalUser.sCompanyLoginBean = sCompanyLoginBean;
                        // Grade 5 opens CompanyCaiWuActivity, and every other grade opens
                        // CompanyMainActivityV1.
                        if (sCompanyLoginBean.getGRADE_ID() == 5) {
                            /** 转到财务页面*/
                            ActivityUtil.startActivity(mActivity, CompanyCaiWuActivity.class, null, true);
                        } else {
                            /** 转到公司主页*/
                            ActivityUtil.startActivity(mActivity, CompanyMainActivityV1.class, null, true);
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        e.printStackTrace();
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

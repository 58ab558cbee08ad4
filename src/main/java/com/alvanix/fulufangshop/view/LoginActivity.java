/*
 * Signs a user in with a phone number and password and links to registration, password reset and a
 * company entrance. Pressing OK runs Infocheck, and only when it passes are the two fields posted
 * to the login endpoint. A successful reply clears stored personal data, loads the user's info
 * through LocalUser and then opens the main tab screen. The back key works as a double-press exit:
 * the first press shows a hint, and a second press within waitTime closes the app through
 * AppManager.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.base.TabHostActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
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
 * 系统登陆
 */
@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {
    private String TAG = "LoginActivity";

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.et_tel)
    private EditText et_tel;
    @ViewInject(R.id.et_pass)
    private EditText et_pass;
    @ViewInject(R.id.btn_ok)
    private Button btn_ok;
    @ViewInject(R.id.tv_reg)
    private TextView tv_reg;            //点击注册
    @ViewInject(R.id.tv_reset_Pass)
    private TextView tv_reset_Pass;     //忘记密码
    @ViewInject(R.id.iv_gsrk)
    private ImageView iv_gsrk;
    /**
     * Set in onCreate from the application object; used only on a successful login to clear
     * personal data.
     */
    private ProjectApplication app;
    private Context mContext;
    private Activity mActivity;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    /**
     * Time of the last back press that showed the exit hint; because it starts at 0, the first
     * press always shows the hint.
     */
    private long touchTime = 0;
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private long waitTime = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        app = (ProjectApplication) getApplication();
        AppManager.getInstance().addActivity(this);
        ImmersionBar.with(this).init();
        init();
    }

    public void init() {
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's left image opens the main tab screen instead of simply finishing
                // this screen.
                ActivityUtil.startActivity(mActivity, TabHostActivity.class, null, true);
            }
        });
        tv_reset_Pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, ResetPassActivity.class, null, false);
            }
        });
        tv_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, RegActivity.class, null, false);
            }
        });

        iv_gsrk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.i(TAG,"点击公司入口");
                ActivityUtil.startActivity(mActivity, CompanyLoginActivity.class, null, false);
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when the check passes; the raw field text goes under
                // the keys usercode and password, with no trimming.
                if (Infocheck()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("usercode", et_tel.getText().toString());
                    params.put("password", et_pass.getText().toString());
                    httplogin(params);
                }
            }
        });
    }


    /**
     * check登录信息是否有效
     */
    private boolean Infocheck() {
        // Only the character count is checked, so 10 characters fail and any 11 characters pass.
        // The checks run in order, so the password is checked only after the phone length passes,
        // and at most one toast shows.
        if (et_tel.length() != 11) {
            Toast.makeText(mContext, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_pass.length() < 6) {
            Toast.makeText(mContext, "密码不能小于6位", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    /**
     * 登陆
     * Api_Member_CheckLogin
     */
    private void httplogin(Map<String, String> params) {
        // The two params are posted to the login endpoint; success and error are handled in the
        // callback below.
        httpHelper.post(URL.Api_Member_CheckLogin, params, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean newBean) {
                MyLog.i(TAG, response.toString());
                if (newBean.isSuccess()) {   //请求成功
                    app.clearPertsonal();
                    // The field values are read again at the time of success, not from the
                    // submitted params, so edits made while the request runs would be used here.
                    // The main screen is opened once the user's info is in; this activity is not
                    // finished, so it stays behind it.
                    LocalUser.getPersonInfo(mContext, et_tel.getText().toString(), et_pass.getText().toString(), new Runnable() {
                        @Override
                        public void run() {
                            ActivityUtil.startActivity(mActivity, TabHostActivity.class, null, false);
                        }
                    });

                } else {
                    // A failed reply shows the server's error message as a toast and stays on this
                    // screen.
                    MyLog.i(TAG, newBean.getErrorMsg());
                    Toast.makeText(mContext, newBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Only the stack trace is printed here; the user sees no message when the request
                // itself fails.
                try {
                    e.printStackTrace();

                } catch (Exception es) {
                    es.printStackTrace();
                }

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring a repeat count of 0 means holding the key down does not count as a second
        // press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long currentTime = System.currentTimeMillis();
            // For example, a press at 10000 ms sets touchTime to 10000; a press at 11500 ms is
            // 1500 ms later and exits, while one at 12500 ms is 2500 ms later and shows the hint
            // again.
            if ((currentTime - touchTime) >= waitTime) {
                Toast.makeText(mContext, getResources().getString(R.string.SystemExit), Toast.LENGTH_SHORT).show();
                touchTime = currentTime;
            } else {
                AppManager.getInstance().AppExit(getApplicationContext());
            }
            // Returning true consumes every back press, so the default handling never finishes
            // this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}

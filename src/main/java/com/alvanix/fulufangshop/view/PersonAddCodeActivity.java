/*
 * Lets the signed-in member submit a code typed into a text field. One tap on the save button
 * sends it with the member's code in a GET query. A successful reply shows a toast and closes the
 * screen. An unsuccessful one shows the server's error message and keeps the screen open for
 * another try.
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
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 添加邀请码
 */
@ContentView(R.layout.activity_person_add_code)
public class PersonAddCodeActivity extends BaseActivity {
    private String TAG = "PersonAddCodeActivity";
    private Context mContext;
    private Activity mActivity;
    private ProjectApplication app;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;//标题
    @ViewInject(R.id.et_jhm)
    private EditText et_jhm;//内容
    @ViewInject(R.id.btn_save)
    private Button btn_save;//确定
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
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpAdd();
            }
        });
    }

    /**
     * 确认
     */
    private void httpAdd() {
        // Uri.encode escapes the typed text so it stays one query value; "a b&c" becomes
        // "a%20b%26c" instead of starting a new parameter. The text is not checked first, so an
        // empty field is sent as an empty activate_code.
        MyLog.i(TAG, " 添加邀请码=" +URL.Api_Member_Activate+ "?member_code=" + app.getPertsonal().getMEMBER_CODE() + "&activate_code="+Uri.encode(et_jhm.getText().toString()));
        OkHttpHelper.getInstance().get(URL.Api_Member_Activate + "?member_code=" + app.getPertsonal().getMEMBER_CODE() + "&activate_code="+Uri.encode(et_jhm.getText().toString()), new SpotsCallBack<MessageBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, MessageBean entities) {
                // Only a success flag closes the screen. Otherwise getErrorMsg from the reply is
                // shown and the typed code stays in the field.
                if (entities.isSuccess()) {
                    Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(mContext, entities.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                // On a transport error nothing is shown to the user and the screen stays open. The
                // try catches any exception raised while printing the response, and only its stack
                // trace is printed.
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        });
    }
}

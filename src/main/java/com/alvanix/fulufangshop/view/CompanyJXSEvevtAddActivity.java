/*
 * Collects a name, a date and free text for a new event and posts them, with the logged-in
 * company's code, to the event-add endpoint. The toolbar's back icon closes the screen. The OK
 * button submits only when infocheck passes. A successful reply shows a toast and closes the
 * screen, while a refused one shows the server's error message and leaves the form open.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.widget.CustomPicker;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 经销商-创建事件: name, date and content of an event of the logged-in dealer; its employees then
 * invite members to it.
 */
@ContentView(R.layout.activity_company_jxs_event_add)
public class CompanyJXSEvevtAddActivity extends BaseActivity {
    private String TAG = "CompanyJXSEvevtAddActivity";
    private Activity mActivity;
    private Context mContext;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.et_n_name)
    private EditText et_n_name;
    @ViewInject(R.id.rel_time)
    private RelativeLayout rel_time;
    @ViewInject(R.id.tv_n_time)
    private TextView tv_n_time;
    @ViewInject(R.id.et_n_nr)
    private EditText et_n_nr;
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
        // tv_n_time is passed to CustomPicker, which puts the chosen date there. Both infocheck
        // and httpSubmit read the date back from that text, not from a separate field.
        rel_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomPicker.onYearMonthDayPicker(mActivity, tv_n_time);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (infocheck()) {
                    httpSubmit();
                }
            }
        });
    }

    /**
     * The name must be filled in and a date picked ("请选择" is the layout's placeholder).
     */
    private boolean infocheck() {
        // trim makes a name of only spaces count as empty. The content field is not checked at
        // all, so it may be sent blank.
        if (et_n_name.getText().toString().trim().isEmpty()) {
            Toast.makeText(mContext, "请输入事件名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("请选择".equals(tv_n_time.getText().toString())) {
            Toast.makeText(mContext, "请选择日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Parameters are taken from the fields as they are at submit time. LocalUser.sCompanyLoginBean
     * must already be set, since its getter is called here.
     */
    private void httpSubmit() {
        Map<String, String> params = new HashMap<String, String>();
        // The name is sent untrimmed: " A " passes the check and is posted with its spaces.
        params.put("EVENT_NAME", et_n_name.getText().toString());
        // EVENT_DATE is whatever text the picker left in tv_n_time, sent unchanged.
        params.put("EVENT_DATE", tv_n_time.getText().toString());
        params.put("EVENT_CONTENT", et_n_nr.getText().toString());
        params.put("COMPANY_CODE", LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        httpHelper.post(URL.Api_CoreEvent_Add, params, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean bean) {
                if (bean.isSuccess()) {
                    Toast.makeText(mContext, "创建成功", Toast.LENGTH_SHORT).show();
                    // The screen closes only on success, so after a refusal the entered values
                    // remain for another try.
                    finish();
                } else {
                    Toast.makeText(mContext, bean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A transport error only prints the stack trace. No message is shown, the screen
                // stays open, and the button can be pressed again.
                e.printStackTrace();
            }
        });
    }
}

/*
 * Collects a sales log entry for one customer and posts it to the add endpoint. onCreate reads
 * MEMBER_CODE from the intent extras, then init wires the back button, two date rows and the
 * submit button. Each date row opens CustomPicker with its TextView. On submit, infocheck rejects
 * the form while either date still shows the placeholder text. httpSubmit then sends the member
 * code with the two dates, two content fields and a comment, and on success closes the screen so
 * the list screen reloads on resume.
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
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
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
 * 销售日志添加界面
 */

@ContentView(R.layout.activity_company_employees_xsrz_add)
public class CompanyEmployeesXSRZAddActivity extends BaseActivity {
    /**
     * Must be supplied in the extras bundle by the list screen. It is sent unchanged as the
     * MEMBER_CODE form field.
     */
    private String MEMBER_CODE;

    @ViewInject(R.id.rel_xc_time)
    private RelativeLayout rel_xc_time;
    @ViewInject(R.id.rel_time)
    private RelativeLayout rel_time;
    @ViewInject(R.id.et_n_xc_nr)
    private EditText et_n_xc_nr;
    @ViewInject(R.id.et_n_bz)
    private EditText et_n_bz;
    @ViewInject(R.id.tv_n_xc_time)
    private TextView tv_n_xc_time;
    @ViewInject(R.id.tv_n_time)
    private TextView tv_n_time;
    @ViewInject(R.id.tv_n_sx)
    private TextView tv_n_sx;


    private String TAG = "CompanyEmployeesXSRZAddActivity";
    private Activity mActivity;
    private Context mContext;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    private ProjectApplication app;

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.btn_ok)
    private Button btn_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        app = (ProjectApplication) getApplication();
        AppManager.getInstance().addActivity(this);
        MEMBER_CODE = getIntent().getExtras().getString("MEMBER_CODE");

        init();
    }


    public void init() {
        mContext = this;
        mActivity = this;


        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        rel_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is given tv_n_time to show the chosen date. infocheck then decides
                // whether a date was chosen by comparing this text with the placeholder.
                CustomPicker.onYearMonthDayPicker(mActivity, tv_n_time);
            }
        });

        rel_xc_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomPicker.onYearMonthDayPicker(mActivity, tv_n_xc_time);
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
     * Only the two dates are checked. The content and comment fields may be sent empty. The method
     * stops at the first date still showing the placeholder, and both cases show the same toast.
     */
    private boolean infocheck() {
        if ("请选择".equals(tv_n_time.getText().toString())) {
            Toast.makeText(mContext, "请选择日期", Toast.LENGTH_SHORT).show();
            return false;
        }

        if ("请选择".equals(tv_n_xc_time.getText().toString())) {
            Toast.makeText(mContext, "请选择日期", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    private void httpSubmit() {
        // The map keys are the form field names posted to the add endpoint. Each value is the
        // on-screen text as it stands, so the dates go in the format the picker wrote.
        Map<String, String> params = new HashMap<String, String>();

        params.put("MEMBER_CODE", MEMBER_CODE);
        params.put("SALES_LOG_DATE_A", tv_n_time.getText().toString());
        // The first content value is read from the tv_n_sx TextView, while the other content and
        // the comment come from EditTexts.
        params.put("SALES_LOG_CONTENT_A", tv_n_sx.getText().toString());
        params.put("SALES_LOG_COMMENT", et_n_bz.getText().toString());
        params.put("SALES_LOG_DATE_N", tv_n_xc_time.getText().toString());
        params.put("SALES_LOG_CONTENT_N", et_n_xc_nr.getText().toString());

        httpHelper.post(URL.Api_SalesLog_Add, params,
                new SpotsCallBack<MessageBean>(mContext, true) {
                    @Override
                    public void onSuccess(Response response, MessageBean beans) {
                        if (beans.isSuccess()) {//请求成功
                            Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT)
                                    .show();
                                // Closing returns to the list screen, whose onResume reloads page
                                // 1, so the new entry appears there.
                                finish();

                        } else {
                            // The server's error message is shown and the form stays open with its
                            // values, so the user can correct them and submit again.
                            Toast.makeText(mContext, beans.getErrorMsg(), Toast.LENGTH_SHORT)
                                    .show();
                        }

                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // A network failure is only printed. No toast appears and the screen stays
                        // open.
                        e.printStackTrace();
                    }
                });
    }

}

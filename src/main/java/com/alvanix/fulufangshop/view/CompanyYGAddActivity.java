/*
 * Form that registers a new staff member under the logged-in company. Sex and birthday are filled
 * through CustomPicker into TextViews, and the other fields are typed into EditTexts. When the
 * button is pressed, httpSubmit reads every field, adds the company code and a fixed grade, and
 * POSTs the map to URL.Api_CoreCompany_Reg. A success reply closes the screen; any other reply
 * shows the server's error message.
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
 * Description: 员工添加
 */
@ContentView(R.layout.activity_company_yg_add)
public class CompanyYGAddActivity extends BaseActivity {

    private String TAG = "CompanyYGAddActivity";
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    private Activity mActivity;
    private Context mContext;

    @ViewInject(R.id.et_n_name)
    private EditText et_n_name;
    @ViewInject(R.id.et_n_sfz)
    private EditText et_n_sfz;
    @ViewInject(R.id.et_n_dh)
    private EditText et_n_dh;
    @ViewInject(R.id.et_n_tel)
    private EditText et_n_tel;
    @ViewInject(R.id.et_n_zw)
    private EditText et_n_zw;
    @ViewInject(R.id.et_n_gsmc)
    private EditText et_n_gsmc;
    @ViewInject(R.id.et_n_gsdz)
    private EditText et_n_gsdz;
    @ViewInject(R.id.et_n_grdz)
    private EditText et_n_grdz;

    @ViewInject(R.id.tv_n_sex)
    private TextView tv_n_sex;
    @ViewInject(R.id.tv_n_sr)
    private TextView tv_n_sr;

    @ViewInject(R.id.rel_sex)
    private RelativeLayout rel_sex;
    @ViewInject(R.id.rel_sr)
    private RelativeLayout rel_sr;
    @ViewInject(R.id.btn_ok)
    private Button btn_ok;

    /**
     * Shared OkHttpHelper instance used for the POST in httpSubmit.
     */
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity =this;
        mContext=this;
        AppManager.getInstance().addActivity(this);
        init();
    }
    /**
     * Only installs click listeners; nothing is sent until btn_ok is pressed.
     */
    public void init(){
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rel_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes its choice into tv_n_sex, and httpSubmit later reads the value
                // back from that TextView's text.
                CustomPicker.onPickerSex(mActivity,tv_n_sex);
            }
        });
        rel_sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker fills tv_n_sr, which httpSubmit sends as COMPANY_MAN_BIRTHDAY.
                CustomPicker.onYearMonthDayPicker(mActivity,tv_n_sr);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpSubmit();
            }
        });
    }

    /**
     * Every field is sent exactly as it currently reads, including empty strings, under the
     * parameter names the registration endpoint reads.
     */
    private void httpSubmit() {
        Map<String, String> params = new HashMap<String, String>();
        //员工
        params.put("COMPANY_MAN_NAME", et_n_name.getText().toString());//姓名
        params.put("COMPANY_MAN_XB", tv_n_sex.getText().toString());//性别
        params.put("COMPANY_MAN_SFZ", et_n_sfz.getText().toString());//身份证号
        params.put("COMPANY_MAN_BIRTHDAY", tv_n_sr.getText().toString());//生日
        params.put("COMPANY_MAN_PHONE", et_n_dh.getText().toString());//手机号码
        params.put("COMPANY_MAN_TEL", et_n_tel.getText().toString());//座机
        params.put("COMPANY_MAN_POST", et_n_zw.getText().toString());//职务
        params.put("COMPANY_NAME", et_n_gsmc.getText().toString());//公司名称
        params.put("COMPANY_ADDRESS", et_n_gsdz.getText().toString());//公司地址
        params.put("MEMBER_ADDRESS", et_n_grdz.getText().toString());//个人地址
        // Links the new record to the logged-in company, so LocalUser.sCompanyLoginBean must be
        // set before the form is submitted.
        params.put("COMPANY_MAN_UP" , LocalUser.sCompanyLoginBean.getCOMPANY_CODE());//归属代码

        // The grade value is fixed here and does not come from the form.
        params.put("GRADE_ID", "4");//员工代码



        httpHelper.post(URL.Api_CoreCompany_Reg, params, new SpotsCallBack<MessageBean>(mContext,true) {
            @Override
            public void onSuccess(Response response, MessageBean mBean) {
                if (mBean.isSuccess()) {
                    Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
                    // Closes the form only after a success reply, so a failed attempt keeps the
                    // entered values for another try.
                    finish();
                } else {
                    Toast.makeText(mContext, mBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A network failure shows nothing to the user; only the stack trace is printed,
                // and the form stays open.
                e.printStackTrace();

            }
        });
    }
}

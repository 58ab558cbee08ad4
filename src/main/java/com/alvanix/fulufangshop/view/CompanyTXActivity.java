/*
 * Lets a logged-in company request a cash withdrawal to a bank account. init pre-fills the current
 * balance and the contact name from LocalUser.sCompanyLoginBean, Infocheck validates the form, and
 * httpSubmit posts the fields to the withdrawal endpoint. On a successful reply the screen asks
 * for fresh company info, schedules a local broadcast half a second later, and closes. Both init
 * and httpSubmit dereference the static sCompanyLoginBean, so it must be set before this screen
 * opens.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_company_tx)
public class CompanyTXActivity extends BaseActivity {
    private String TAG = "CompanyTXActivity";

    private Activity mActivity;
    private Context mContext;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.btn_ok)
    private Button btn_ok;
    @ViewInject(R.id.et_name)
     private EditText et_name;
    @ViewInject(R.id.et_price)
    private EditText et_price;
    @ViewInject(R.id.et_yhk)
    private EditText et_yhk;
    @ViewInject(R.id.et_khh)
    private EditText et_khh;
    @ViewInject(R.id.bt_txjl)
    private Button bt_txjl;

    private LocalBroadcastManager localBroadcastManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=this;
        mContext=this;
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init(){
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt_txjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity,CompanyTXJLActivity.class,null,false);
            }
        });
        // The balance shown here is later parsed back by Infocheck as the upper limit, so this
        // text must stay numeric; a balance of 100.5 displays as "100.5".
        tv_price.setText(String.valueOf(LocalUser.sCompanyLoginBean.getCOMPANY_MAN_JE()));
        et_name.setText(LocalUser.sCompanyLoginBean.getCOMPANY_MAN_NAME());
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request is sent only when every check passes; otherwise Infocheck has already
                // shown a toast for the first failing field.
                if (Infocheck())
                {
                    httpSubmit();
                }
            }
        });
    }
    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time. With a balance of "150.0": an amount of "abc" fails the parse check, "200" fails the
     * balance comparison, and "150" passes on to the bank fields.
     */
    private boolean Infocheck() {
        if (et_price.getText().toString().isEmpty()){
            Toast.makeText(mContext, "请输入申请提现金额", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!isValidAmount(et_price.getText().toString())){
            Toast.makeText(mContext, "请输入申请提现金额", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (Double.valueOf(et_price.getText().toString())>Double.valueOf(tv_price.getText().toString())){
            Toast.makeText(mContext, "您申请的金额大于余额，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (et_khh.getText().toString().isEmpty()){
            Toast.makeText(mContext, "请输入开户行", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (et_name.getText().toString().isEmpty()){
            Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (et_yhk.getText().toString().isEmpty()){
            Toast.makeText(mContext, "请输入银行卡号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * Accepts any text that Double.valueOf can parse, such as "12.5" or "1e2", and turns a
     * NumberFormatException into false instead of letting it reach the click handler.
     */
    private boolean isValidAmount(String s) {
        try {
            Double.valueOf(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    private void httpSubmit() {
        Map<String, String> map = new HashMap<String, String>();

        // The map keys are the request field names the server reads; the company code comes from
        // the login data rather than from the form.
        map.put("COMPANY_CODE", LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        map.put("ORDER_NAME",et_name.getText().toString());
        map.put("ORDER_JE", et_price.getText().toString());
        map.put("ORDER_BANK_NUM", et_yhk.getText().toString());
        map.put("ORDER_BANK_ADR", et_khh.getText().toString());
        httpHelper.post(URL.Api_CoreMoneyOutC_Add, map, new SpotsCallBack<MessageBean>(mContext,true) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                if(messageBean.isSuccess()){
                    Toast.makeText(mContext,"申请成功", Toast.LENGTH_SHORT).show();
                    // Requests fresh company info for the same code, so that later screens can
                    // read an updated balance.
                    LocalUser.getCompanyInfo(mContext,LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
                    // A Handler created here posts to the main thread, and the delayed runnable
                    // still runs after finish() below, so the broadcast goes out once this screen
                    // has closed.
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            send();
                        }
                    },500);
                    finish();
                }else {
                    // A reply that is not successful leaves the screen open with the server's
                    // error text.
                    Toast.makeText(mContext, messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Transport errors are only printed to the log; the user gets no toast.
                e.printStackTrace();
            }
        });
    }
    /**
     * Tells the company main screen, through the "Company" bundle with CompanyInfo set to true,
     * that company info should be reloaded.
     */
    private void send() {
        Intent intent = new Intent("com.alvanix.fulufangshop.LOCAL_COMPANY_MAIN");
        Bundle bundle = new Bundle();
        bundle.putBoolean("CompanyInfo",true);
        intent.putExtra("Company",bundle);
        bundle.putString("From","CompanyTX");
        // LocalBroadcastManager delivers only to receivers registered within this app, not
        // system-wide.
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(intent);
    }
}

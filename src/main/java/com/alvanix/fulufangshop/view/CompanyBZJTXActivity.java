/*
 * Collects a deposit withdrawal request and sends it to the server. init shows the company's
 * deposit amount from LocalUser.sCompanyLoginBean and wires the toolbar and submit button. On tap,
 * Infocheck validates the fields in order and httpSubmit posts them. On success the activity asks
 * LocalUser to reload the company info, closes, and 500 ms later sends a local broadcast through
 * send.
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

@ContentView(R.layout.activity_company_bzj_tx)
public class CompanyBZJTXActivity extends BaseActivity {

    private String TAG = "CompanyBZJTXActivity";
    private Context mContext;
    private Activity mActivity;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;

    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.et_yhk)
    private EditText et_yhk;
    @ViewInject(R.id.et_khh)
    private EditText et_khh;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_price)
    private EditText et_price;
    @ViewInject(R.id.btn_ok)
    private Button btn_ok;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init() {
        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setRightViewOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toolbar's right view opens CompanyBZJTXJLActivity with no extras.
                ActivityUtil.startActivity(mActivity, CompanyBZJTXJLActivity.class,null,false);
            }
        });
        tv_price.setText(String.valueOf(LocalUser.sCompanyLoginBean.getCOMPANY_MAN_JE()));
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Infocheck()) {
                    httpSubmit();
                }
            }
        });
        // This deposit amount replaces the text set earlier in init, so it is the balance the user
        // sees and the limit Infocheck compares against.
        tv_price.setText("" + LocalUser.sCompanyLoginBean.getCOMPANY_BZ_JE());
    }

    /**
     * Returns false at the first failing check after showing a toast, so the user sees one message
     * at a time. The order is amount present, amount numeric, amount not above the shown balance,
     * then bank branch, name and card number.
     */
    private boolean Infocheck() {
        if (et_price.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "请输入申请提现金额", Toast.LENGTH_SHORT).show();
            return false;
        }
        double price;
        try {
            // A value that cannot be parsed gets the same prompt as an empty field.
            price=Double.valueOf(et_price.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, "请输入申请提现金额", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The limit is parsed back from tv_price's text. For example, with 100 shown, entering 150
        // is rejected while 100 passes, because only a strictly greater amount is refused.
        if (price> Double.valueOf(tv_price.getText().toString())) {
            Toast.makeText(mContext, "您申请的金额大于余额，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_khh.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "请输入开户行", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_name.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_yhk.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "请输入银行卡号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Sends the amount as the raw text the user typed, not the parsed double, together with the
     * name, card number, branch and company code.
     */
    private void httpSubmit() {
        Map<String, String> map = new HashMap<>();
        map.put("COMPANY_CODE", LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        map.put("ORDER_NAME", et_name.getText().toString());
        map.put("ORDER_JE", et_price.getText().toString());
        map.put("ORDER_BANK_NUM", et_yhk.getText().toString());
        map.put("ORDER_BANK_ADR", et_khh.getText().toString());

        httpHelper.post(URL.Api_CoreBondMoneyOut_Add, map, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean result) {
                if (result.isSuccess()) {
                    Toast.makeText(mContext, "申请成功", Toast.LENGTH_SHORT).show();
                    // Asks LocalUser to refresh the company data so that balances shown elsewhere
                    // can pick up the withdrawal.
                    LocalUser.getCompanyInfo(mContext,LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
                    // The Handler belongs to the thread that runs this callback. The posted
                    // Runnable still runs after finish below, so the broadcast goes out 500 ms
                    // after the screen closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            send();
                        }
                    }, 500);
                    finish();
                } else {
                    Toast.makeText(mContext, result.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Network failures are only printed; the user gets no message and can tap the
                // button again.
                e.printStackTrace();
            }
        });
    }
    /**
     * Broadcasts the LOCAL_VIDEO_PERSON action within the app, with a "Company" bundle whose
     * "From" entry names this withdrawal screen as the sender.
     */
    private void send() {
        Intent localIntent = new Intent("com.alvanix.fulufangshop.LOCAL_VIDEO_PERSON");
        Bundle bundle = new Bundle();
        localIntent.putExtra("Company", bundle);
        bundle.putString("From", "保证金提现");
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(localIntent);
    }
}

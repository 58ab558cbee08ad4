/*
 * Lets the member request a withdrawal from their balance. init shows the cached balance and
 * nickname, wires the back button, wires the toolbar's right view to open PersonTXJLActivity, and
 * wires the submit button. Submit runs Infocheck, then httpSubmit, which posts the form to
 * Api_CoreMoneyOut_Add. When the server accepts, it shows a toast, asks LocalUser.getPersonInfo
 * for fresh person info and closes the screen. Once that info arrives, send posts a local
 * broadcast so other screens can react. When the server rejects the request, its error message is
 * shown and the form stays open.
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
import com.alvanix.fulufangshop.base.ProjectApplication;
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

@ContentView(R.layout.activity_person_tx)
public class PersonTXActivity extends BaseActivity {
    private String TAG = "PersonTXActivity";
    private Context mContext;
    private Activity mActivity;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    private ProjectApplication app;
    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_price)
    private EditText et_price;
    @ViewInject(R.id.et_khh)
    private EditText et_khh;
    @ViewInject(R.id.et_yhk)
    private EditText et_yhk;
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
                ActivityUtil.startActivity(mActivity, PersonTXJLActivity.class, null, false);
            }
        });
        // This text is both the displayed balance and the limit Infocheck parses back to compare
        // the requested amount against.
        tv_price.setText(String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_JE()));
        // Prefills the name field with the member's MEMBER_NC. The user can still change it.
        et_name.setText(ProjectApplication.getInstance().getPertsonal().getMEMBER_NC());
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Infocheck()) {
                    httpSubmit();
                }
            }
        });
    }

    /**
     * Checks fields in a fixed order and shows a toast for the first one that fails. The amount is
     * checked first, and a non-numeric amount is rejected like an empty one. An
     * amount equal to the balance passes.
     */
    private boolean Infocheck() {
        if (et_price.getText().toString().isEmpty() || !isNumber(et_price.getText().toString())) {
            Toast.makeText(mContext, "请输入申请提现金额", Toast.LENGTH_SHORT).show();
            return false;
        } else if (Double.valueOf(et_price.getText().toString()) > Double.valueOf(tv_price.getText().toString())) {
            Toast.makeText(mContext, "您申请的金额大于余额，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_khh.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "请输入开户行", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_name.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_yhk.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "请输入银行卡号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns true only if Double.valueOf can parse the text. For example "12.5" and " 12.5 "
     * pass, because surrounding spaces are ignored, while "12,5" fails.
     */
    private boolean isNumber(String s) {
        try {
            Double.valueOf(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Sends the fields as form parameters. The amount goes as typed, so "50.00" is sent as "50.00"
     * rather than as the parsed number.
     */
    private void httpSubmit() {
        Map<String, String> params = new HashMap<>();
        params.put("MEMBER_CODE", ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE());
        params.put("ORDER_NAME", et_name.getText().toString());
        params.put("ORDER_JE", et_price.getText().toString());
        params.put("ORDER_BANK_NUM", et_yhk.getText().toString());
        params.put("ORDER_BANK_ADR", et_khh.getText().toString());
        httpHelper.post(URL.Api_CoreMoneyOut_Add, params, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                if (messageBean.isSuccess()) {
                    Toast.makeText(mContext, "申请成功", Toast.LENGTH_SHORT).show();
                    // Refreshes the cached person info so the balance screens can show the reduced
                    // amount.
                    // The broadcast is sent once the refresh is in, after finish(); it still runs
                    // because send only needs mContext.
                    LocalUser.getPersonInfo(mContext, new Runnable() {
                        @Override
                        public void run() {
                            send();
                        }
                    });
                    finish();
                } else {
                    Toast.makeText(mContext, messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds an intent whose "Person" extra is a bundle holding PersonInfo=true and
     * From="PersonTX".
     */
    private void send() {
        Intent localintent = new Intent("com.alvanix.fulufangshop.LOCAL_VIDEO_PERSON");
        Bundle bundle = new Bundle();
        bundle.putBoolean("PersonInfo", true);
        localintent.putExtra("Person", bundle);
        bundle.putString("From", "PersonTX");
        // LocalBroadcastManager delivers only to receivers registered with it in this app's
        // process.
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(localintent);
    }
}

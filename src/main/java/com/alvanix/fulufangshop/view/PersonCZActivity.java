/*
 * Lets a member top up their account balance, from entering an amount to paying it through WeChat
 * Pay or Alipay. init shows the current balance and wires the buttons. A valid amount is posted as
 * a recharge order, and the returned order code goes to a bottom popup. There the user picks
 * WeChat, which fetches prepay data from the server and passes it to the WXPay SDK, or Alipay,
 * which builds and signs the order string locally. Either success sets LocalUser.IS_CAR_CLOSE,
 * refreshes the member's info, broadcasts a local notice once that refresh calls back, and closes
 * the screen.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import com.alvanix.fulufangshop.modle.WXPayBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.alipay.OrderInfoUtil2_0;
import com.tsy.sdk.pay.weixin.WXPay;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The layout is bound through the xUtils ContentView annotation, and each ViewInject field below
 * is tied to a view of that layout by its id.
 */
@ContentView(R.layout.activity_person_cz)
public class PersonCZActivity extends BaseActivity {

    private String TAG = "PersonCZActivity";

    private Activity mActivity;
    private Context mContext;
    /**
     * A single shared client serves both the order POST in httpSubmit and the prepay GET in
     * getWXInfo.
     */
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @ViewInject(R.id.toolbar)
    private ToolBar toolbar;

    @ViewInject(R.id.btn_czjl)
    private Button btn_czjl;

    @ViewInject(R.id.btn_ok)
    private Button btn_ok;

    /**
     * The raw text here is the only source of the amount: it is checked in Infocheck, sent as
     * ORDER_JE exactly as typed, and parsed again when a payment button is pressed.
     */
    @ViewInject(R.id.et_price)
    private EditText et_price;

    /**
     * This view is set only once, in init, so it shows the balance as it was when the screen
     * opened.
     */
    @ViewInject(R.id.tv_price)
    private TextView tv_price;

    private ProjectApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields point at this activity; the toasts, HTTP callbacks and the local broadcast
        // use mContext.
        mActivity = PersonCZActivity.this;
        mContext = PersonCZActivity.this;
        AppManager.getInstance().addActivity(this);
        app = ProjectApplication.getInstance();
        init();
    }

    public void init() {

        toolbar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonCZActivity.this.finish();
            }
        });

        btn_czjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //充值记录
                ActivityUtil.startActivity(mActivity, PersonCZJLActivity.class, null, false);
            }
        });

        // The balance comes from ProjectApplication's cached personal data, not from a network
        // call.
        tv_price.setText(String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_JE()));

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //充值
                if (Infocheck()) {
                    // The keyboard is hidden before the request so it does not cover the progress
                    // display or the payment popup.
                    LocalUser.hideInput(mContext, et_price);
                    httpSubmit();
                }

            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: "" fails the empty check,
     * "abc" and "0.5" fail the second, and "1" passes.
     */
    private boolean Infocheck() {
        if (et_price.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "请输入充值金额", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The || short-circuits, so Double.valueOf runs only after isNumber has shown that the
        // text parses; otherwise a NumberFormatException could escape here.
        if (!isNumber(et_price.getText().toString()) || Double.valueOf(et_price.getText().toString()) < 1) {
            Toast.makeText(mContext, "您输入的金额错误或小于1元，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Accepts anything Double.valueOf parses, so "1e2" counts as a number and passes Infocheck as
     * 100.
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
     * Creates the recharge order on the server; ORDER_JE is the field text as typed, so "12.50" is
     * sent as "12.50". Only a successful reply produces the order code that both payment paths
     * need.
     */
    public void httpSubmit() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("MEMBER_ID", String.valueOf(app.getPertsonal().getMEMBER_ID()));
        map.put("ORDER_JE", et_price.getText().toString());
        MyLog.i(TAG, "MEMBER_ID=" + map.get("MEMBER_ID"));
        MyLog.i(TAG, "ORDER_JE=" + map.get("ORDER_JE"));
        httpHelper.post(URL.Api_RechargeOrder_Add, map, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                if (messageBean.isSuccess()) {
                    // The order code is captured by the popup's listener and used as the trade
                    // number for whichever payment the user picks.
                    showPopwindow(messageBean.getOrder_code());
                } else {
                    MyLog.i(TAG, messageBean.getErrorMsg());
                    Toast.makeText(mContext, messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Failures are only printed; the user gets no toast and no popup.
                e.printStackTrace();
            }
        });

    }

    private void showPopwindow(final String code) {
        //得到父容器（当前activity最外层的布局）
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.pay_pop_menu, null);
        Button btn_wx = (Button) popView.findViewById(R.id.btn_pay_pop_wx);
        Button btn_zfb = (Button) popView.findViewById(R.id.btn_pay_pop_zfb);
        Button btn_cancel = (Button) popView.findViewById(R.id.btn_pay_pop_cancel);
        // The popup is sized to the whole display and made focusable, so it covers the screen and
        // takes input focus while it is shown.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        final PopupWindow pop = new PopupWindow(popView, width, height);
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is parsed again from the field rather than from the order request, so
                // it must still hold the validated text.
                double price = Double.valueOf(et_price.getText().toString());
                switch (v.getId()) {
                    case R.id.btn_pay_pop_wx:
                        if (LocalUser.TESTPRICE.equals("")) {
                            MyLog.i(TAG, "正式版微信支付");
                            // Math.round is used instead of a cast: 12.34 * 100 is
                            // 1233.9999999999998 as a double, which rounds to 1234 but would
                            // truncate to 1233.
                            long lPrice = Math.round(price * 100);
                            getWXInfo(code, String.valueOf(lPrice));
                        } else {
                            MyLog.i(TAG, "测试版微信支付");
                            // With TESTPRICE set, WeChat is always asked for "1" whatever the
                            // entered amount, while Alipay is given TESTPRICE itself.
                            getWXInfo(code, "1");
                        }
                        MyLog.i(TAG, "微信:" + code);
                        break;
                    case R.id.btn_pay_pop_zfb:
                        if (LocalUser.TESTPRICE.equals("")) {
                            // Alipay takes the amount in yuan as the double's string form: 12.5
                            // gives "12.5", and an entry of "100" gives "100.0".
                            doAlipay(code, "用户充值", String.valueOf(price));
                        } else {
                            doAlipay(code, "用户充值测试", LocalUser.TESTPRICE);
                        }
                        MyLog.i(TAG, "支付宝支付:" + code);
                        break;
                    case R.id.btn_pay_pop_cancel:
                        MyLog.i(TAG, "取消支付");
                        break;
                }
                // Every button, Cancel included, dismisses the popup. Cancel does nothing else, so
                // the order created on the server remains.
                pop.dismiss();
            }
        };
        btn_wx.setOnClickListener(listener);
        btn_zfb.setOnClickListener(listener);
        btn_cancel.setOnClickListener(listener);

        // A translucent background drawable is set so the full-screen popup dims the activity
        // beneath it.
        pop.setBackgroundDrawable(new ColorDrawable(0x30000000));
        pop.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private void doAlipay(String code, String body, String price) {

        boolean sign = true;
        // The map carries the app id, the order code as trade number, the body text, the price and
        // URL.notify11_url. It is both serialised and signed, so the signed content matches the
        // sent parameters.
        Map<String, String> map = OrderInfoUtil2_0.buildOrderParamMap("YOUR_ALIPAY_APP_ID", true, code, body, price, URL.notify11_url);
        String info = OrderInfoUtil2_0.buildOrderParam(map);
        String sign11 = OrderInfoUtil2_0.getSign(map, "YOUR_RSA2_PRIVATE_KEY", sign);
        // The signature is joined after the unsigned parameter string with "&" to form the single
        // order string the Alipay SDK expects.
        String orderinfo = info + "&" + sign11;

        MyLog.i(TAG, "orderInfo:" + orderinfo);

        new Alipay(this, orderinfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(PersonCZActivity.this.getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                // The success path mirrors WeChat's: send runs only inside the getPersonInfo
                // callback, while finish is called at once without waiting for that refresh.
                LocalUser.IS_CAR_CLOSE = 1;
                LocalUser.getPersonInfo(mContext, new Runnable() {
                    @Override
                    public void run() {
                        send();
                    }
                });
                PersonCZActivity.this.finish();
            }

            @Override
            public void onDealing() {
                Toast.makeText(PersonCZActivity.this.getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 get distinct messages, and any other code falls to the generic
                // one.
                switch (error_code) {
                    case 1:
                        Toast.makeText(PersonCZActivity.this.getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;

                    case 3:
                        Toast.makeText(PersonCZActivity.this.getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;

                    case 2:
                        Toast.makeText(PersonCZActivity.this.getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        Toast.makeText(PersonCZActivity.this.getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(PersonCZActivity.this.getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        }).doPay();

    }

    public void getWXInfo(final String code, String price) {
        String openid = "";
        MyLog.i(TAG, "微信预支付" + URL.Api_RechargeOrder_PayOrder + "?openid=" + openid + "&order_code=" + code + "&total_fee=" + price);
        // The prepay URL is built by concatenation, with an empty openid and the amount in
        // hundredths, or "1" in test mode.
        httpHelper.get(URL.Api_RechargeOrder_PayOrder + "?openid=" + openid + "&order_code=" + code + "&total_fee=" + price, new SpotsCallBack<WXPayBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, WXPayBean wxPayBean) {
                MyLog.i(TAG, "微信返回json" + wxPayBean.toJsonString());
                // The bean is turned back into JSON because WXPay.doPay takes a JSON string.
                doWXPay(wxPayBean.toJsonString());
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    // Reading the error body can throw IOException, which is caught and printed so
                    // the callback itself does not throw.
                    MyLog.e(TAG, "body=" + response.body().string());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    private void doWXPay(String json) {
        // WXPay is initialised with the application context on every payment, before getInstance
        // is used for doPay.
        WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID", "YOUR_WX_MERCHANT_ID");
        WXPay.getInstance().doPay(json, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(PersonCZActivity.this.getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                MyLog.i(TAG, "支付成功");
                LocalUser.IS_CAR_CLOSE = 1;
                LocalUser.getPersonInfo(mContext, new Runnable() {
                    @Override
                    public void run() {
                        send();
                    }
                });
                PersonCZActivity.this.finish();
            }

            @Override
            public void onError(int error_code) {
                // Only codes 1 to 3 have messages; any other error code shows nothing.
                switch (error_code) {
                    case 1:
                        Toast.makeText(PersonCZActivity.this.getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;

                    case 2:
                        Toast.makeText(PersonCZActivity.this.getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;

                    case 3:
                        Toast.makeText(PersonCZActivity.this.getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }

            }

            @Override
            public void onCancel() {
                Toast.makeText(PersonCZActivity.this.getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Assigned in send, not in onCreate, and used only there.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * The broadcast goes through LocalBroadcastManager, so only receivers in this app registered
     * for that action get it. The payload is a Bundle under the "Person" extra, holding the
     * PersonInfo flag and the "From" source tag.
     */
    private void send() {
        Intent intent = new Intent("com.alvanix.fulufangshop.LOCAL_VIDEO_PERSON");
        Bundle bundle = new Bundle();
        bundle.putBoolean("PersonInfo", true);
        intent.putExtra("Person", bundle);
        bundle.putString("From", "PersonCZ");
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(intent);
    }

}

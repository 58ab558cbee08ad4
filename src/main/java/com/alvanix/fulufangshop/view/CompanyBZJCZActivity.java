/*
 * Lets a logged-in company top up its deposit and pay the resulting order with WeChat Pay or
 * Alipay. Tapping OK checks the amount and asks for confirmation. httpSubmit() then posts it to
 * the server, and the returned order code opens a bottom payment popup. The chosen gateway reads
 * the amount from et_price again to build its charge. On success the company info is reloaded, and
 * send() broadcasts a local notice and closes the screen.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.alipay.OrderInfoUtil2_0;
import com.tsy.sdk.pay.weixin.WXPay;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 保证金充值
 */
@ContentView(R.layout.activity_company_bzj_cz)
public class CompanyBZJCZActivity extends BaseActivity {
    /**
     * Log tag passed to every MyLog call in this class.
     */
    private String TAG = "CompanyBZJCZActivity";
    private Activity mActivity;
    private Context mContext;
    private ProjectApplication app;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    /**
     * Formats amounts with exactly two decimals for Alipay and logging, e.g. 12.5 becomes "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Assigned only inside send(), just before the broadcast goes out.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * init() calls methods on these three views, so they must be bound before it runs.
     */
    @ViewInject(R.id.btn_ok)
    private Button btn_ok;
    @ViewInject(R.id.et_price)
    private EditText et_price;
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity and mContext both refer to this activity, which the callbacks below use as
        // their context.
        mActivity = this;
        mContext = mActivity;
        AppManager.getInstance().addActivity(mActivity);
        app = (ProjectApplication) mActivity.getApplication();
        // Runs after the fields above are set, because the click handlers it installs read
        // mContext.
        init();
    }

    /**
     * 初始化控件，绑定控件事件
     */
    public void init() {
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input fails the first check before anything is parsed. Anything
                // isValidPrice rejects shows the same toast, e.g. "0.05" or "abc". No upper bound
                // is checked.
                if (et_price.getText().toString().isEmpty() || !isValidPrice(et_price.getText().toString())) {
                    Toast.makeText(getApplication(), "输入金额超限", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the positive button goes on to httpSubmit(); the negative button just
                    // closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.dialog));
                    builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_ok_jxzf), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            httpSubmit();
                        }
                    });

                    builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });

                    builder.setMessage(mContext.getResources().getString(R.string.dialog_msg_ljzf));
                    builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                    builder.show();
                }
            }
        });

    }

    /**
     * Returns true only if the text parses as a double of at least 0.1. Double.valueOf also
     * accepts forms such as "1e3", which becomes 1000.0 and passes.
     */
    private boolean isValidPrice(String text) {
        try {
            return Double.valueOf(text) >= 0.1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Needs LocalUser.sCompanyLoginBean to be set, because the company code is read from it. The
     * order amount is the field text exactly as typed, e.g. "12.5" and not "12.50". A failed
     * request only prints a stack trace and shows the user nothing.
     */
    public void httpSubmit() {
        HashMap<String, String> map = new HashMap<>();

        map.put("COMPANY_CODE", String.valueOf(LocalUser.sCompanyLoginBean.getCOMPANY_CODE()));
        map.put("ORDER_JE", et_price.getText().toString());

        MyLog.i(TAG, "COMPANY_CODE=" + map.get("COMPANY_CODE"));

        MyLog.i(TAG, "ORDER_JE=" + map.get("ORDER_JE"));

        httpHelper.post(URL.Api_CoreBondLog_BondAdd, map, new SpotsCallBack<MessageBean>(mContext, true) {

            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                // The server can answer but still refuse the order; in that case its error message
                // is shown and no payment popup appears.
                if (messageBean.isSuccess()) {
                    showPopwindow(messageBean.getOrder_code());
                } else {
                    Toast.makeText(mContext, messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void showPopwindow(final String orderCode) {
        // The first child of the content frame serves as the anchor view for showAtLocation.
        View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(this, R.layout.pay_pop_menu, null);
        Button btn_pay_pop_wx = (Button) view.findViewById(R.id.btn_pay_pop_wx);
        Button btn_pay_pop_zfb = (Button) view.findViewById(R.id.btn_pay_pop_zfb);
        Button btn_pay_pop_cancel = (Button) view.findViewById(R.id.btn_pay_pop_cancel);

        // The popup is sized to the full screen so that its translucent background covers the
        // whole activity.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        // 创建一个PopuWidow对象
        final PopupWindow popWindow = new PopupWindow(view, screenWidth, screenHeight);
        // 使其获得焦点
        popWindow.setFocusable(true);
        // 设置不允许在外点击消失
        popWindow.setOutsideTouchable(false);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is parsed again from et_price at click time; it is not taken from the
                // request that created the order.
                double payMoney=Double.valueOf(et_price.getText().toString());
                switch (v.getId()) {

                    case R.id.btn_pay_pop_wx:
                        if (LocalUser.TESTPRICE.equals("")) {
                            MyLog.i(TAG, "正式版微信支付");
                            // Converts yuan to the integer fen that WeChat expects. For example,
                            // 12.5 becomes 1250. Rounding turns a product like 28.999… back into
                            // 29.
                            long money = Math.round(payMoney * 100);
                            getWXInfo(orderCode, String.valueOf(money));
                        } else {
                            MyLog.i(TAG, "测试版微信支付");
                            // When LocalUser.TESTPRICE is non-empty, WeChat is sent a fixed "1"
                            // instead of the real amount.
                            getWXInfo(orderCode, "1");
                        }
                        MyLog.i(TAG, "微信:" + orderCode);

                        break;
                    case R.id.btn_pay_pop_zfb:
                        if (LocalUser.TESTPRICE.equals("")) {
                            // Alipay takes the two-decimal yuan string, e.g. "12.50". The test
                            // branch passes TESTPRICE through unchanged.
                            doAlipay(orderCode, "商品支付", String.valueOf(df.format(payMoney)));
                        } else {
                            doAlipay(orderCode, "商品支付测试", LocalUser.TESTPRICE);
                        }
                        MyLog.i(TAG, "支付宝支付:" + orderCode);
                        MyLog.i(TAG, "实际应支付:" + df.format(payMoney));
                        break;
                    case R.id.btn_pay_pop_cancel:
                        MyLog.i(TAG, "取消支付");
                        break;

                    default:
                        break;

                }
                // Every button, cancel included, closes the popup once its case has run.
                popWindow.dismiss();
            }
        };

        // 设置Popuwindow的点击监听
        btn_pay_pop_wx.setOnClickListener(listener);
        btn_pay_pop_zfb.setOnClickListener(listener);
        btn_pay_pop_cancel.setOnClickListener(listener);
        // 设置半透明背景
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        // 底部居中显示
        popWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 支付宝支付
     */
    private void doAlipay(String orderNo, String productTitle, String totalFee) {
        // Builds the order parameters, including the notify URL, and signs them. The same boolean
        // flag is passed to both the build call and the sign call, so they stay consistent.
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap("YOUR_ALIPAY_APP_ID", true, orderNo,
                productTitle, totalFee, URL.notify4_url);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String sign = OrderInfoUtil2_0.getSign(params, "YOUR_RSA2_PRIVATE_KEY", true);
        // The string handed to the SDK is the parameter string, then "&", then the signature
        // string.
        final String orderInfo = orderParam + "&" + sign;
        MyLog.i(TAG, "orderInfo:" + orderInfo);

        Alipay alipay = new Alipay(mActivity, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                // On success it reloads the company info, then calls send() 500 ms later through a
                // Handler. send() is what closes the screen on this path.
                LocalUser.getCompanyInfo(mContext, LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        send();
                    }
                }, 500);
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error) {
                // Error codes 1–3 get specific messages; any other code gets a generic failure
                // toast.
                switch (error) {
                    case 1:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
        alipay.doPay();
    }

    public void getWXInfo(String orderCode, String price) {
        // Prepay request with an empty openid, and the amount in fen (or "1" in test mode). The
        // values are joined into the query string without URL encoding.
        String url= URL.Api_BusinessAuctionOrder_PayBondOrder + "?openid=&order_code=" + orderCode + "&total_fee=" + price;
        MyLog.i(TAG, "微信预支付" + url);
        httpHelper.get(url, new SpotsCallBack<WXPayBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, WXPayBean wxPayBean) {
                MyLog.i(TAG, "微信返回json" + wxPayBean.toJsonString());
                // The bean is serialised back to JSON because WXPay.doPay takes the payment info
                // as a string.
                doWXPay(wxPayBean.toJsonString());
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    // On failure only the response body is logged; the user sees no message.
                    MyLog.e(TAG, "body=" + response.body().string());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    private void doWXPay(String payInfo) {
        // Sets the app and partner ids on every payment, before getInstance() is used.
        WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID", "YOUR_WX_PARTNER_ID");
        WXPay.getInstance().doPay(payInfo, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                MyLog.i(TAG, "支付成功");
                LocalUser.getCompanyInfo(mContext, LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        send();
                    }
                }, 500);
                // Unlike the Alipay path, this finishes immediately. The delayed send() still runs
                // 500 ms later, because finishing does not cancel posted runnables, and it calls
                // finish() a second time.
                finish();
            }

            @Override
            public void onError(int error) {
                // Error codes outside 1–3 fall through the switch with no toast.
                switch (error) {
                    case 1:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 广播发送
     */
    private void send() {
        // The broadcast stays inside this process. Receivers registered for this action can read
        // the "From" string inside the "Company" bundle.
        Intent receiveIntent = new Intent("com.alvanix.fulufangshop.LOCAL_VIDEO_PERSON");//发送广播
        Bundle bundleSend = new Bundle();
        bundleSend.putString("From", "保证金充值");
        receiveIntent.putExtra("Company", bundleSend);
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(receiveIntent);
        // Both payment paths end here, so a successful payment always closes the screen after
        // broadcasting.
        finish();
    }
}

/*
 * Lets a company pay an amount against an order, either by confirming an offline cash payment with
 * the server or by paying online through WeChat Pay or Alipay. onCreate reads the order code and
 * the upper amount limit from the launching Intent, then init wires the buttons. The online path
 * validates the typed amount, confirms in a dialog, then opens a bottom popup where the channel is
 * picked. The amount is read again from et_price at that point. Every successful path refreshes
 * company info through LocalUser, sends a local broadcast 500 ms later via send, and finishes the
 * screen.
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
import android.view.inputmethod.InputMethodManager;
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
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_company_yg_yh_qzf)
public class CompanyYGYHQZFActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    //线下支付
    @ViewInject(R.id.btn_ok_xjzf)
    private Button btn_ok_xjzf;
    //线上支付
    @ViewInject(R.id.btn_ok)
    private Button btn_ok;
    @ViewInject(R.id.et_price)
    private EditText et_price;
    @ViewInject(R.id.et_bz)
    private EditText et_bz;

    private String TAG = "CompanyYGYHQZFActivity";
    private Activity mActivity;
    private Context mContext;
    private ProjectApplication app;

    /**
     * Shared OkHttp wrapper used for the WeChat prepay request; the cash confirmation fetches the
     * same singleton through getInstance directly.
     */
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    private LocalBroadcastManager localBroadcastManager;

    //订单/清单号
    private String order_code;
    //保留两位小数
    DecimalFormat df = new DecimalFormat("0.00");
    //限额 onCreate中获取
    private double limit_price = 0.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        app = (ProjectApplication) mActivity.getApplication();
        // Both extras must be present on the launching Intent. If limit_price is absent, getDouble
        // returns 0.0, and every online amount then fails the check in init, because no value can
        // be both >= 0.1 and <= 0.
        order_code = getIntent().getExtras().getString("order_code");
        limit_price = getIntent().getExtras().getDouble("limit_price");
        init();
    }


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
                // Three conditions gate the online payment: the text is not empty, the amount is
                // at most limit_price, and it is at least 0.1. Unparseable text becomes NaN, and
                // every comparison with NaN is false, so it is rejected too. With a limit of 50,
                // "50" passes while "0.05", "60" and "abc" all fall to the over-limit toast.
                if (!et_price.getText().toString().isEmpty() && parsePrice(et_price.getText().toString()) <= limit_price && parsePrice(et_price.getText().toString()) >= 0.1) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext,
                            R.style.dialog));
                    builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_ok_jxzf),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    hideKeyboard();
                                    // The popup receives the order code captured in onCreate; the
                                    // amount itself is re-read from et_price when a channel is
                                    // chosen.
                                    showPopwindow(order_code);
                                }
                            });
                    builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.setMessage(mContext.getResources().getString(R.string.dialog_msg_ljzf));
                    builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                    builder.show();
                } else {
                    Toast.makeText(getApplication(), "输入金额超限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_ok_xjzf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cash path skips the amount check entirely and only asks for confirmation
                // before calling the confirm endpoint.
                final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext,
                        R.style.dialog));
                builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_ok_jxzf),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                hideKeyboard();
                                httpSubmitXJZF();
                            }
                        });
                builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setMessage(mContext.getResources().getString(R.string.dialog_msg_ljzf));
                builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                builder.show();
            }
        });
        //设置edittext hints
        et_price.setHint(String.valueOf(limit_price));

    }

    /**
     *  现金支付提交
     */
    private void httpSubmitXJZF() {
        MyLog.i(TAG, "现金支付提交=" + URL.Api_CoreCompany_AppArrears_Confirm + "?order_code=" + order_code + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
        // Only order_code and the logged-in company code go in the query string; the amount typed
        // in et_price is not sent on this path.
        OkHttpHelper.getInstance().get(URL.Api_CoreCompany_AppArrears_Confirm + "?order_code=" + order_code + "&company_code=" + LocalUser.sCompanyLoginBean.getCOMPANY_CODE(), new SpotsCallBack<MessageBean>(mContext, false) {
            @Override
            public void onSuccess(final Response response, MessageBean responseBA) {
                if (responseBA.isSuccess()) {
                    Toast.makeText(getApplication(), "提交成功", Toast.LENGTH_SHORT).show();
                    // Company info is refreshed first, then the broadcast is delayed 500 ms. The
                    // Handler is created on the main thread, so its runnable still fires after
                    // finish() on the next line has started closing the screen.
                    LocalUser.getCompanyInfo(mContext, LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            send();
                        }
                    }, 500);
                    finish();
                } else {
                    Toast.makeText(getApplication(), "提交失败", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError(Response response, int code, final Exception e) {
                try {
                    // Any exception while logging the failed response is caught and printed, so an
                    // error here never reaches the caller.
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception m) {
                    m.printStackTrace();
                }

            }
        });


    }

    /**
     * 选择支付方式
     *
     * @param orderCode 总订单号
     */
    private void showPopwindow(final String orderCode) {
        // 获取根视图
        ViewGroup rootViewGroup = (ViewGroup) findViewById(android.R.id.content);
        // The first child of the content frame serves only as the anchor window token for
        // showAtLocation.
        View rootView = rootViewGroup.getChildAt(0);
        // 加载弹出框的布局
        View contentView = View.inflate(this, R.layout.pay_pop_menu, null);
        Button btn_wx = (Button) contentView.findViewById(R.id.btn_pay_pop_wx);
        Button btn_zfb = (Button) contentView.findViewById(R.id.btn_pay_pop_zfb);
        Button btn_cance = (Button) contentView.findViewById(R.id.btn_pay_pop_cancel);

        // The popup is sized to the full display in pixels, so it covers the whole screen and its
        // translucent background dims everything behind the menu.
        int width = this.getResources().getDisplayMetrics().widthPixels;
        int height = this.getResources().getDisplayMetrics().heightPixels;
        // 创建PopupWindow
        final PopupWindow popWindow = new PopupWindow(contentView, width, height);
        // 获取popwindow焦点
        popWindow.setFocusable(true);
        // 点击外面区域不关闭popwindow
        popWindow.setOutsideTouchable(false);

        // 注册三个按钮的点击监听器
        View.OnClickListener btnListener = new View.OnClickListener() {

            // 处理popupWindow点击事件的处理
            public void onClick(View v) {
                // The amount has already passed the range check in init, so Double.valueOf is
                // expected to parse here.
                double d_price = Double.valueOf(et_price.getText().toString()).doubleValue();
                switch (v.getId()) {
                    case R.id.btn_pay_pop_wx:
                        //测试
                        if (LocalUser.TESTPRICE.equals("")) {
                            MyLog.i(TAG, "正式版微信支付");
                            // WeChat total_fee is sent in hundredths of the entered amount. For
                            // example, 25.5 becomes 2550. Math.round absorbs floating error when
                            // the product lands just below a whole number.
                            long t_price = Math.round(d_price * 100);
                            getWXInfo(orderCode, String.valueOf(t_price));
                        } else {
                            MyLog.i(TAG, "测试版微信支付");
                            getWXInfo(orderCode, "1");
                        }
                        MyLog.i(TAG, "微信:" + orderCode);

                        break;
                    case R.id.btn_pay_pop_zfb:
                        if (LocalUser.TESTPRICE.equals("")) {
                            // Alipay takes the amount as a two-decimal string, so 25.5 is sent as
                            // "25.50". In test mode the TESTPRICE string itself is sent as the
                            // amount.
                            doAlipay(orderCode, "商品支付", String.valueOf(df.format(d_price)));
                        } else {
                            doAlipay(orderCode, "商品支付测试", LocalUser.TESTPRICE);
                        }
                        MyLog.i(TAG, "支付宝支付:" + orderCode);
                        MyLog.i(TAG, "实际应支付:" + df.format(d_price));
                        break;
                    case R.id.btn_pay_pop_cancel:
                        MyLog.i(TAG, "取消支付");
                        break;
                }
                // 消失
                popWindow.dismiss();

            }
        };

        // 给按钮注册监听器
        btn_wx.setOnClickListener(btnListener);
        btn_zfb.setOnClickListener(btnListener);
        btn_cance.setOnClickListener(btnListener);

        // A semi-transparent black background is set before showing, giving the full-screen popup
        // its dimmed look.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    /**
     * Builds the Alipay order parameters with the notify URL from URL.notify4_url, appends the RSA
     * signature to the encoded parameter string, and hands the result to Alipay.doPay. The outcome
     * comes back only through the callbacks below.
     */
    private void doAlipay(String orderNo, String subject, String total_fee) {
        //传入自己的签名和appid
        Map<String, String> paramsMap = OrderInfoUtil2_0.buildOrderParamMap("YOUR_ALIPAY_APP_ID", true, orderNo, subject, total_fee,
                URL.notify4_url);
        //传入支付宝私钥
        String mOrderInfo = OrderInfoUtil2_0.buildOrderParam(paramsMap) + "&" + OrderInfoUtil2_0.getSign(paramsMap, "YOUR_ALIPAY_PRIVATE_KEY", true);
        MyLog.i(TAG, "orderInfo:" + mOrderInfo);
        Alipay alipay = new Alipay(CompanyYGYHQZFActivity.this, mOrderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                // The success handling mirrors the cash path: refresh company info, broadcast
                // after 500 ms, then finish.
                LocalUser.getCompanyInfo(mContext, LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        send();
                    }
                }, 500);
                finish();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error) {
                // Error codes 1, 2 and 3 get specific messages, and any other code gets the
                // generic "支付错误" toast.
                switch (error) {
                    case 1:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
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

    /**
     * Asks the server for WeChat prepay parameters, with openid left empty, for the given order
     * and total_fee in hundredths. On success the returned bean is serialised back to JSON and
     * passed to doWXPay, which starts the actual payment.
     */
    public void getWXInfo(final String orderCode, String total_fee) {
        MyLog.i(TAG, "微信预支付" + URL.Api_BusinessAuctionOrder_PayArrearsOrder + "?openid=&order_code=" + orderCode + "&total_fee=" + total_fee);
        httpHelper.get(URL.Api_BusinessAuctionOrder_PayArrearsOrder + "?openid=&order_code=" + orderCode + "&total_fee=" + total_fee,
                new SpotsCallBack<WXPayBean>(mContext, false) {

                    @Override
                    public void onSuccess(final Response response, WXPayBean wxpayBean) {
                        MyLog.i(TAG, "微信返回json" + wxpayBean.toJsonString());
                        doWXPay(wxpayBean.toJsonString());
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        try {
                            // Reading the error body can throw IOException, which is only printed;
                            // the user sees no message on this failure.
                            MyLog.e(TAG, "body=" + response.body().string());
                        } catch (IOException m) {
                            m.printStackTrace();
                        }
                    }
                });
    }

    //调起微信支付的方法
    private void doWXPay(String json) {
        // The WeChat API is initialised on every payment, immediately before getInstance is used
        // to start it.
        WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID", "YOUR_WX_PARTNER_ID");//初始化微信api
        WXPay.getInstance().doPay(json, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                MyLog.i(TAG, "支付成功");
                LocalUser.getCompanyInfo(mContext, LocalUser.sCompanyLoginBean.getCOMPANY_CODE());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        send();
                    }
                }, 500);

                finish();
            }

            @Override
            public void onError(int error_code) {
                // Only codes 1 to 3 produce a toast; any other error code is silently ignored.
                switch (error_code) {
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
     * Sends the action "com.alvanix.fulufangshop.LOCAL_VIDEO_PERSON" through
     * LocalBroadcastManager, so only receivers registered in this app process receive it. The
     * extra "Company" bundle carries From="去支付" so receivers can tell where the notice came from.
     * It runs from each success path after the 500 ms delay, and it calls finish() again, after
     * those paths have already called it.
     */
    private void send() {
        Intent intent = new Intent("com.alvanix.fulufangshop.LOCAL_VIDEO_PERSON");
        Bundle bundle = new Bundle();
        bundle.putString("From", "去支付");
        intent.putExtra("Company", bundle);
        localBroadcastManager = LocalBroadcastManager
                .getInstance(mContext);
        localBroadcastManager.sendBroadcast(intent);
        finish();
    }

    //解析输入金额，无法解析时返回NaN
    private double parsePrice(String s) {
        try {
            // Double.valueOf trims surrounding whitespace and accepts forms such as "1e1", which
            // parses to 10.0. NaN is returned instead of throwing, so callers can compare without
            // a try block.
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    //隐藏软件盘
    public void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}

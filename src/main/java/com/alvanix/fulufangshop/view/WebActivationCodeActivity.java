/*
 * Shows an activation-code item's web page with two actions at the bottom, and both need a
 * logged-in member. Buying posts a one-item order, and the order code the server returns goes to a
 * full-screen popup where the user picks WeChat or Alipay. A successful payment on either path
 * ends in paid(), which refreshes the member's info. Activating takes a code from a dialog and
 * sends it with the member and item IDs in a GET query. The item's ID and price come from the
 * launching intent and are kept in fields for the order, the price label and the payment amounts.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.alvanix.fulufangshop.widget.X5WebView;
import com.squareup.okhttp.Response;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.alipay.OrderInfoUtil2_0;
import com.tsy.sdk.pay.weixin.WXPay;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * An activation-code (CDK) item's page: 购买激活码 orders one code at the item's price (CommodityYJ)
 * and pays it by WeChat or Alipay; 激活 takes a code in ActivationCodeDialog and activates it.
 */
@ContentView(R.layout.activity_web_activation_code)
public class WebActivationCodeActivity extends BaseActivity {
    @ViewInject(R.id.web_filechooser)
    private X5WebView mWebView;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.ll_jhm)
    private LinearLayout ll_jhm;
    @ViewInject(R.id.ll_gmjhm)
    private LinearLayout ll_gmjhm;
    @ViewInject(R.id.tv_gmjhm_price)
    private TextView tv_gmjhm_price;

    private Context mContext;
    private Activity mActivity;
    private String TAG = "WebActivationCodeActivity";
    private String url;
    /**
     * CommodityYJ is the price in yuan: it is turned into fen for WeChat and sent as it is to
     * Alipay.
     */
    private int CommodityID;
    private double CommodityYJ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        AppManager.getInstance().addActivity(this);
        // getExtras() is used without a null check, so the activity must be started with a bundle
        // holding url, CommodityID and CommodityYJ; a missing number reads as 0.
        url = getIntent().getExtras().getString("url");
        CommodityID = getIntent().getExtras().getInt("CommodityID");
        CommodityYJ = getIntent().getExtras().getDouble("CommodityYJ");
        MyLog.i(TAG, "接收URL：" + url);
        Init();
    }

    private void Init() {
        mWebView.setWebView(mContext, null);
        mWebView.loadUrl(url);
        // The label joins the raw double, so a price of 12.5 shows as ￥12.5 and a price of 12
        // shows as ￥12.0.
        tv_gmjhm_price.setText("￥" + CommodityYJ);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One listener serves both buttons. A MEMBER_ID of 0 means no one is logged in, so login
        // opens instead of either action. Otherwise the buy button's ID starts the order, and any
        // other view opens the code dialog.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() == 0) {
                    ActivityUtil.startActivity(mActivity, LoginActivity.class, null, true);
                } else if (v.getId() == R.id.ll_gmjhm) {
                    httpOrder();
                } else {
                    new ActivationCodeDialog(mContext, new ActivationCodeDialog.BtnListener() {
                        @Override
                        public void onClick(View v, String str) {
                            httpActivate(str);
                        }
                    }).show();
                }
            }
        };
        ll_gmjhm.setOnClickListener(listener);
        ll_jhm.setOnClickListener(listener);
    }

    //兑换码激活
    private void httpActivate(String code) {
        // Uri.encode percent-escapes the typed code so characters such as & or spaces cannot break
        // the query.
        String param = "?member_id=" + ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()
                + "&commodity_id=" + CommodityID + "&cdk_code=" + Uri.encode(code);
        MyLog.i(TAG, "激活码激活=" + URL.Api_CommodityCdkList_Activate + param);
        OkHttpHelper.getInstance().get(URL.Api_CommodityCdkList_Activate + param, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                // A success reply refreshes the stored member info through
                // LocalUser.getPersonInfo; a failure shows the server's error text.
                if (messageBean.isSuccess()) {
                    Toast.makeText(mContext, "激活成功", Toast.LENGTH_SHORT).show();
                    LocalUser.getPersonInfo(mContext);
                } else {
                    Toast.makeText(mContext, messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Failures are only logged: the exception's message when there is one, otherwise
                // the status code.
                MyLog.e(TAG, e == null ? "code=" + code : e.getMessage());
            }
        });
    }

    //购买激活码：创建订单
    private void httpOrder() {
        Map<String, String> map = new HashMap<String, String>();
        // The order always asks for one code; the server replies with an order code, which becomes
        // the payment's order number.
        map.put("MEMBER_ID", String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()));
        map.put("COMMODITY_ID", String.valueOf(CommodityID));
        map.put("ORDER_NUM", "1");
        OkHttpHelper.getInstance().post(URL.Api_CommodityCdkOrder_Add, map, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                if (messageBean.isSuccess()) {
                    showPopwindow(messageBean.getOrder_code());
                } else {
                    Toast.makeText(mContext, messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                MyLog.e(TAG, e == null ? "code=" + code : e.getMessage());
            }
        });
    }

    private void showPopwindow(final String code) {
        // The popup is anchored to the first child of the content frame, which is the root of the
        // activity's own layout.
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.pay_pop_menu, null);
        Button btn_wx = (Button) popView.findViewById(R.id.btn_pay_pop_wx);
        Button btn_zfb = (Button) popView.findViewById(R.id.btn_pay_pop_zfb);
        Button btn_cancel = (Button) popView.findViewById(R.id.btn_pay_pop_cancel);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // The popup is sized to the whole screen and made focusable so it takes touches and keys
        // while it is shown.
        final PopupWindow pop = new PopupWindow(popView, width, height);
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat takes the amount in fen as a whole-number string, so 19.99 yuan gives
                // Math.round(1998.9999…) = 1999. Alipay takes the yuan value itself, or the
                // TESTPRICE string when one is set.
                switch (v.getId()) {
                    case R.id.btn_pay_pop_wx:
                        // In test mode (TESTPRICE set) one fen is asked for.
                        getWXInfo(code, LocalUser.TESTPRICE.equals("") ? String.valueOf(Math.round(CommodityYJ * 100)) : "1");
                        break;
                    case R.id.btn_pay_pop_zfb:
                        doAlipay(code, LocalUser.TESTPRICE.equals("") ? String.valueOf(CommodityYJ) : LocalUser.TESTPRICE);
                        break;
                    case R.id.btn_pay_pop_cancel:
                        MyLog.i(TAG, "取消支付");
                        break;
                }
                // Every button, cancel included, closes the popup after its case runs.
                pop.dismiss();
            }
        };
        btn_wx.setOnClickListener(listener);
        btn_zfb.setOnClickListener(listener);
        btn_cancel.setOnClickListener(listener);
        // The tinted background fills the full-screen popup and dims the page beneath the pay
        // menu.
        pop.setBackgroundDrawable(new ColorDrawable(0x30000000));
        pop.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void doAlipay(String code, String price) {
        // The Alipay order string is built on the device from the order code, the subject 购买激活码,
        // the price in yuan and the notify URL. The signature over that map is appended after an
        // &.
        Map<String, String> map = OrderInfoUtil2_0.buildOrderParamMap("YOUR_ALIPAY_APP_ID", true, code, "购买激活码", price, URL.Api_Alipay_Notify8);
        String orderinfo = OrderInfoUtil2_0.buildOrderParam(map) + "&" + OrderInfoUtil2_0.getSign(map, "YOUR_RSA2_PRIVATE_KEY", true);
        new Alipay(this, orderinfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                paid();
            }

            @Override
            public void onDealing() {
                // onDealing means the result is still pending, so the member info is not refreshed
                // yet.
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        }).doPay();
    }

    private void getWXInfo(String code, String price) {
        // The server prepares WeChat's pay parameters for this order and amount; openid is sent
        // empty.
        OkHttpHelper.getInstance().get(URL.Api_BusinessAuctionOrder_PayCdkOrder + "?openid=&order_code=" + code + "&total_fee=" + price,
                new SpotsCallBack<WXPayBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, WXPayBean wxPayBean) {
                // WXPay is initialised with the app and merchant IDs on every payment, then handed
                // the server's parameters as JSON.
                WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID", "YOUR_WX_MERCHANT_ID");
                WXPay.getInstance().doPay(wxPayBean.toJsonString(), new WXPay.WXPayResultCallBack() {
                    @Override
                    public void onSuccess() {
                        paid();
                    }

                    @Override
                    public void onError(int error_code) {
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                MyLog.e(TAG, e == null ? "code=" + code : e.getMessage());
            }
        });
    }

    /** The code is made by the server once the payment's notice reaches it; it shows in 我的激活码. */
    private void paid() {
        // Both payment paths end here; the page only toasts and refreshes member info and does not
        // reload the web content.
        Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
        LocalUser.getPersonInfo(mContext);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web page's history. Only when there is no history left does
        // the key fall through to the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is hidden, then destroyed, before the activity's own teardown in
        // super.onDestroy.
        mWebView.setVisibility(View.GONE);
        mWebView.destroy();
        super.onDestroy();
    }
}

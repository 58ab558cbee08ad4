/*
 * Shows a product's detail page in an X5WebView and lets the user add the product to the cart or
 * buy it at once. onCreate reads the page URL, product ID, name, image, price and order type from
 * the launching intent's extras. Init then loads the page, shows the price and wires the buttons.
 * Both purchase buttons first check the member ID held by ProjectApplication, and a zero ID opens
 * LoginActivity instead. Add-to-cart posts to the server through OkHttpHelper, while buy-now puts
 * a single order row into the shared LocalUser.sConfirmBean and opens ConfirmPayActivity.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.ConfirmBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.X5WebView;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_web_commodity)
public class WebCommodityInfoActivity extends BaseActivity{

    @ViewInject(R.id.web_filechooser)
    private X5WebView mWebView;//网页

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.tv_gwc)
    private TextView tv_gwc;

    @ViewInject(R.id.tv_ljgm)
    private TextView tv_ljgm;

    @ViewInject(R.id.tv_n_price)
    private TextView tv_n_price;

    private String url;
    private int CommodityID;
    private String CommodityName;
    private String CommodityImg;
    private double CommodityMoney;
    private String TAG = "WebCommodityInfoActivity";
    private Context mContext;
    private Activity mActivity;
    /**
     * Copied into the buy-now row as COMMODITY_TYPE; it stays 0 when the extra is absent, because
     * Bundle.getInt defaults to 0.
     */
    private int OrderType = 0;//下单方式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception here, such as from an intent with no extras bundle, is caught below before
        // Init runs, so no page is loaded and no button listeners are set.
        try {
            mContext = this;
            mActivity = this;
            AppManager.getInstance().addActivity(this);
            // A missing key gives null for the strings and 0 for the int and double fields, and
            // those defaults flow unchanged into the page load and the order row.
            url = getIntent().getExtras().getString("url");
            CommodityID = getIntent().getExtras().getInt("CommodityID");
            CommodityName = getIntent().getExtras().getString("CommodityName");
            CommodityImg = getIntent().getExtras().getString("CommodityImg");
            CommodityMoney = getIntent().getExtras().getDouble("CommodityMoney");
            OrderType = getIntent().getExtras().getInt("OrderType");//下单方式
            MyLog.i(TAG,"接收URL："+url);
            Init();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void Init(){

        mWebView.setWebView(mContext,null);
        mWebView.loadUrl(url);

        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //添加购物车
        tv_gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A member ID of 0 counts as not logged in, so nothing is posted and the user is
                // sent to LoginActivity.
                if(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()!=0){
                    httpCarAdd(false);
                }else {
                    ActivityUtil.startActivity((Activity)mContext,LoginActivity.class,null,true);
                }
            }
        });

        //立即购买
        tv_ljgm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()!=0){
                    //下单
                    ConfirmBean.RowsBean rowsBean = new ConfirmBean.RowsBean();
                    rowsBean.setCOMMODITY_ID(CommodityID);
                    rowsBean.setCOMMODITY_NAME(CommodityName);
                    rowsBean.setCOMMODITY_IMG(CommodityImg);
                    rowsBean.setCOMMODITY_MONEY_PT1(CommodityMoney);
                    rowsBean.setCOMMODITY_TYPE(OrderType);
                    rowsBean.setORDER_NUM(1);
                    // The rows are replaced rather than appended to, so the shared
                    // LocalUser.sConfirmBean holds exactly this one product, with quantity 1, when
                    // ConfirmPayActivity starts.
                    LocalUser.sConfirmBean.setRows(new ArrayList<>());
                    LocalUser.sConfirmBean.getRows().add(rowsBean);
                    ActivityUtil.startActivity(mActivity,ConfirmPayActivity.class,null,false);
                    MyLog.i(TAG,"普通详情页立即购买");
                }else {
                    ActivityUtil.startActivity((Activity)mContext,LoginActivity.class,null,true);
                }
            }
        });

        // String.valueOf on a double always prints a decimal part, so a price of 59 shows as
        // "59.0".
        tv_n_price.setText(String.valueOf(CommodityMoney));

    }

    //添加购物车
    public void httpCarAdd(boolean State){
        // Every value is sent as a string; for member 42 and product 7 the body is MEMBER_ID=42,
        // COMMODITY_ID=7, ORDER_NUM=1.
        HashMap<String,String> params = new HashMap<>();
        params.put("MEMBER_ID",String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()));
        params.put("COMMODITY_ID",String.valueOf(CommodityID));
        params.put("ORDER_NUM",String.valueOf(1));

        OkHttpHelper.getInstance().post(URL.Api_BusinessBuyBus_Add, params, new SpotsCallBack<MessageBean>(mContext,true) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                if(messageBean.isSuccess()){
                    if(State){

                        ActivityUtil.startActivity((Activity)mContext,CarActivity.class,null,false);
                    }else {
                        Toast.makeText(mContext,"已加入购物车",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // A reply the server marks as failed is logged and its error message is shown
                    // to the user as a toast.
                    MyLog.i(TAG,messageBean.getErrorMsg());
                    Toast.makeText(mContext,messageBean.getErrorMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Network or parse errors are only printed to the log, and the user sees no
                // message.
                e.printStackTrace();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web page's own history and only falls through to the
        // default handling once there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            if (mWebView != null) {
                mWebView.reload(); // 刷新
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

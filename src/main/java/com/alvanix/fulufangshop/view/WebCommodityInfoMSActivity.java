/*
 * Shows a product detail page in an X5WebView with a buy-now button and no add-to-cart button. The
 * launching intent's extras supply the page URL and the product fields. Init loads the page, shows
 * the price and wires the back and buy-now buttons. Buy-now needs a non-zero member ID from
 * ProjectApplication and otherwise opens LoginActivity. With a member ID, it replaces the rows of
 * the shared LocalUser.sConfirmBean with one quantity-1 row for this product and opens
 * ConfirmPayActivity.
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

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.modle.ConfirmBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.X5WebView;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_web_commodity_ms)
public class WebCommodityInfoMSActivity extends BaseActivity{

    @ViewInject(R.id.web_filechooser)
    private X5WebView mWebView;//网页

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.tv_ljgm)
    private TextView tv_ljgm;

    @ViewInject(R.id.tv_n_price)
    private TextView tv_n_price;

    private String url;
    private int CommodityID;
    private String CommodityName;
    private String CommodityImg;
    private double CommodityMoney;
    private String TAG = "WebCommodityInfoMSActivity";
    private Context mContext;
    private Activity mActivity;
    /**
     * Stored on the order row as COMMODITY_TYPE; defaults to 0 when the extra is missing.
     */
    private int OrderType = 0;//下单方式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If reading the extras throws, for example because there is no extras bundle, the catch
        // below skips Init, so neither the page nor the buttons are set up.
        try {
            mContext = this;
            mActivity = this;
            AppManager.getInstance().addActivity(this);
            // Missing keys yield null strings and zero numbers, which are passed on as they are.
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

        //立即购买
        tv_ljgm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A member ID of 0 is treated as not logged in and routes to LoginActivity without
                // building an order.
                if(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()!=0){
                    //下单
                    ConfirmBean.RowsBean rowsBean = new ConfirmBean.RowsBean();
                    rowsBean.setCOMMODITY_ID(CommodityID);
                    rowsBean.setCOMMODITY_NAME(CommodityName);
                    rowsBean.setCOMMODITY_IMG(CommodityImg);
                    rowsBean.setCOMMODITY_MONEY_PT1(CommodityMoney);
                    rowsBean.setCOMMODITY_TYPE(OrderType);
                    rowsBean.setORDER_NUM(1);
                    // Replacing the list leaves exactly one row in the shared order, so items from
                    // an earlier order are not carried into ConfirmPayActivity.
                    LocalUser.sConfirmBean.setRows(new ArrayList<>());
                    LocalUser.sConfirmBean.getRows().add(rowsBean);
                    ActivityUtil.startActivity(mActivity,ConfirmPayActivity.class,null,false);
                    MyLog.i(TAG,"详情页立即购买");
                }else {
                    ActivityUtil.startActivity((Activity)mContext,LoginActivity.class,null,true);
                }
            }
        });

        // Shown through String.valueOf(double), so 120 appears as "120.0".
        tv_n_price.setText(String.valueOf(CommodityMoney));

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
        // Back navigates within the web page while it has history, and only then closes the screen
        // through the default handling.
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

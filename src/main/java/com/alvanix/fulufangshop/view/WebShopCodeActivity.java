/*
 * Shows a product page in a web view with the product's price and a buy button beneath it.
 * onCreate reads the URL and product fields from the intent extras, then Init loads the page and
 * wires the buttons. Tapping buy opens a ShopCodeDialog built with ServerCode. When the dialog
 * returns non-empty text and a member is logged in, a one-item order replaces the rows in the
 * shared LocalUser.sConfirmBean and the confirm-payment screen opens; with no member it opens
 * login. Back steps through the web history before closing.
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
public class WebShopCodeActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.tv_ljgm)
    private TextView tv_ljgm;

    @ViewInject(R.id.tv_n_price)
    private TextView tv_n_price;

    private Context mContext;
    private Activity mActivity;

    private String url;

    private String TAG = "WebShopCodeActivity";
    /**
     * Injected from the layout, so it is available when Init runs.
     */
    @ViewInject(R.id.web_filechooser)
    private X5WebView mWebView;
    /**
     * The product fields come from the extras and are copied into the order row on purchase.
     */
    private int CommodityID;
    private String CommodityName;
    private String CommodityImg;
    private double CommodityMoney;
    private int OrderType=0;
    private String ServerCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during extraction or Init is printed and swallowed, leaving the activity
        // open with whatever was set.
        try {
            mContext = this;
            mActivity = this;
            AppManager.getInstance().addActivity(this);
            Bundle bundle = getIntent().getExtras();
            url = bundle.getString("url");
            // getInt and getDouble give 0 for missing keys, so a missing OrderType or price
            // becomes 0.
            CommodityID = bundle.getInt("CommodityID");
            CommodityName = bundle.getString("CommodityName");
            CommodityImg = bundle.getString("CommodityImg");
            CommodityMoney = bundle.getDouble("CommodityMoney");
            OrderType = bundle.getInt("OrderType");
            ServerCode = bundle.getString("ServerCode");
            MyLog.i(TAG, "接收URL：" + url);
            Init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Init() {
        // Configured with no toolbar, unlike the news screen.
        mWebView.setWebView(mContext, null);
        mWebView.loadUrl(url);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_ljgm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap and kept in mShopCodeDialog.
                mShopCodeDialog = new ShopCodeDialog(mContext,ServerCode, new ShopCodeDialog.BtnListener() {
                    @Override
                    public void onClick(View view, String addressDetail) {
                        // Empty text from the dialog does nothing.
                        if(!addressDetail.isEmpty()){
                            // Member id 0 means nobody is logged in, so login opens instead of the
                            // order.
                            if(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID() != 0){
                                //立即购买
                                ConfirmBean.RowsBean mRowsBean = new ConfirmBean.RowsBean();
                                mRowsBean.setCOMMODITY_ID(CommodityID);
                                mRowsBean.setCOMMODITY_NAME(CommodityName);
                                mRowsBean.setCOMMODITY_IMG(CommodityImg);
                                mRowsBean.setCOMMODITY_MONEY_PT1(CommodityMoney);
                                mRowsBean.setCOMMODITY_TYPE(OrderType);
                                // A direct purchase is always quantity 1.
                                mRowsBean.setORDER_NUM(1);
                                // The rows are replaced rather than appended, so the confirm
                                // screen, which reads the shared bean, sees only this product.
                                LocalUser.sConfirmBean.setRows(new ArrayList<ConfirmBean.RowsBean>());
                                LocalUser.sConfirmBean.getRows().add(mRowsBean);
                                ActivityUtil.startActivity(mActivity,ConfirmPayShopCodeActivity.class,null,false);
                                MyLog.i(TAG, "详情页立即购买");
                            }else{
                                ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, true);
                            }
                        }
                    }
                });
                mShopCodeDialog.show();
            }
        });
        // The price is shown as Java formats the double, e.g. 12.5 as "12.5" and 10 as "10.0".
        tv_n_price.setText(String.valueOf(CommodityMoney));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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

        // Back goes to the previous page in the web view when there is one, otherwise to default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        // Key code 3 reloads the page and still falls through to the default handling.
        if (keyCode == 3) {
            if (mWebView != null) {
                mWebView.reload();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    ShopCodeDialog mShopCodeDialog;
}

/*
 * Confirms a points exchange for one commodity whose id, name, image and unit points arrive as
 * intent extras. At start it shows the member's points and the commodity, and fills in the first
 * delivery address from the server. PersonAddressSelectActivity can later replace that address
 * through onActivityResult. The plus and minus buttons keep the total equal to unit points times
 * quantity, and plus is refused once the total would reach the member's points. Buying needs an
 * address and a confirmation dialog; it then posts the order, and on success it refreshes person
 * info, sends a local broadcast and closes.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.AddressBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.GlideImageLoader;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_confirm_pay_jfdh)
public class ConfirmPayShopJFDHActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    private String TAG = ConfirmPayShopJFDHActivity.class.getSimpleName();

    private Context mContext;
    private Activity mActivity;
    private ProjectApplication app;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    private LocalBroadcastManager localBroadcastManager;

    /**
     * -1 means no address is chosen, and the buy button refuses to continue while it holds that
     * value. It is set from the first server address or from the address picker result.
     */
    private int AddressID = -1;

    @ViewInject(R.id.frl_dz)
    private FrameLayout frl_dz;
    @ViewInject(R.id.tv_n_dh)
    private TextView tv_n_dh;//收货地址_电话
    @ViewInject(R.id.tv_n_xm)
    private TextView tv_n_xm;//收货地址_姓名
    @ViewInject(R.id.tv_n_dz)
    private TextView tv_n_dz;//收货地址_地址
    @ViewInject(R.id.btn_ljgm)
    private Button btn_ljgm;//立即购买
    @ViewInject(R.id.tv_n_wdjf)
    private TextView tv_n_wdjf;//我的积分
    @ViewInject(R.id.btn_close)
    private Button btn_close;
    @ViewInject(R.id.btn_add)
    private Button btn_add;
    @ViewInject(R.id.btn_num)
    private Button btn_num;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;//商品名称
    @ViewInject(R.id.tv_price)
    private TextView tv_price;//商品所需积分
    @ViewInject(R.id.iv_img)
    private ImageView iv_img;
    @ViewInject(R.id.tv_n_zj)
    private TextView tv_n_zj;//总计积分

    /**
     * Commodity data read from the intent extras. COMMODITY_INTEGRAL is the points cost of a
     * single unit.
     */
    private int CommodityID = -1;
    private String CommodityName ="";
    private String CommodityImg = "";
    private int COMMODITY_INTEGRAL = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        app = ((ProjectApplication) getApplication());
        AppManager.getInstance().addActivity(this);
        // getExtras() must not be null here. A missing int key gives 0 and a missing string key
        // gives null, per Bundle.
        CommodityID = getIntent().getExtras().getInt("CommodityID");
        CommodityName = getIntent().getExtras().getString("CommodityName");
        CommodityImg = getIntent().getExtras().getString("CommodityImg");
        COMMODITY_INTEGRAL = getIntent().getExtras().getInt("COMMODITY_INTEGRAL");
        init();
    }

    public void init() {
        // Shows the member's current points balance, held in ProjectApplication.
        tv_n_wdjf.setText(String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_INTEGRAL()));
        tv_title.setText(CommodityName);
        tv_price.setText(String.valueOf(COMMODITY_INTEGRAL));
        // The total starts equal to one unit's price. The quantity handlers in ShopNum recompute
        // it from btn_num afterwards.
        tv_n_zj.setText(String.valueOf(COMMODITY_INTEGRAL));
        // The image URL is URL.root followed by the relative path from the extras.
        new GlideImageLoader().displayImage(mContext,URL.root+CommodityImg,iv_img);

        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IS_CAR_CLOSE is set only by the toolbar back button; the hardware back in
                // onKeyDown finishes without setting it.
                LocalUser.IS_CAR_CLOSE = 1;
                finish();
            }
        });

        frl_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, PersonAddressSelectActivity.class);
                // The picker is started with request code 1. onActivityResult acts on result code
                // 1 and does not check the request code.
                i.putExtra("FromClass","ConfirmPayActivity");
                startActivityForResult(i, 1);
            }
        });

        btn_ljgm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the purchase while AddressID is still -1 and shows the "select address"
                // message instead.
                if (AddressID == -1) {
                    Toast.makeText(mContext,mContext.getResources().getString(R.string.activity_car_pay_dzxz), Toast.LENGTH_SHORT).show();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
                        mContext, R.style.dialog));
                builder.setPositiveButton(
                        "继续兑换",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                // The order is posted only after the user picks the continue
                                // button. Cancel just closes the dialog.
                                httpSubmit();
                            }
                        });
                builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setMessage("确认此次交易吗?");
                builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                builder.show();
            }
        });

        // Loads the default address and wires the quantity buttons once the views are ready.
        httpSHDZ();
        ShopNum();
    }

    /**
     *商品数量
     */
    private void ShopNum(){
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus works only while the quantity is above 1. The total is recomputed from the
                // displayed unit price; for example, price 50 with quantity 3 goes to 2 and the
                // total shows 100.
                if (Integer.valueOf(btn_num.getText().toString()) > 1) {
                    btn_num.setText(String.valueOf(Integer.valueOf(btn_num.getText().toString())-1));
                    int p = Integer.valueOf( tv_price.getText().toString())*Integer.valueOf(btn_num.getText().toString());
                    tv_n_zj.setText(String.valueOf(p));
                } else {
                    Toast.makeText(mContext,"已达到最小数量", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is raised first, then checked. If the new total is not strictly
                // below the member's points, the quantity is set back. With price 50 and 120
                // points, 2 gives 100 and is kept, while 3 gives 150 and is reverted to 2. With
                // exactly 100 points, quantity 2 is also reverted.
                btn_num.setText(String.valueOf(Integer.valueOf(btn_num.getText().toString())+1));
                //判断兑换数量是否超过积分总数
                int p = Integer.valueOf( tv_price.getText().toString())*Integer.valueOf(btn_num.getText().toString());
                if(p < ProjectApplication.getInstance().getPertsonal().getMEMBER_INTEGRAL()){
                    tv_n_zj.setText(String.valueOf(p));
                }else{
                    btn_num.setText(String.valueOf(Integer.valueOf(btn_num.getText().toString())-1));
                    Toast.makeText(mContext,"您的兑换数量已超出您的积分余额", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 查询收货地址
     */
    private void httpSHDZ() {
        MyLog.i(TAG, "收货地址列表=" + URL.Api_Address_AppList + "?member_code="
                + app.getPertsonal().getMEMBER_CODE());
        httpHelper.get(URL.Api_Address_AppList + "?member_code="
                + app.getPertsonal().getMEMBER_CODE(),
                new SpotsCallBack<AddressBean>(mContext,false) {

                    @Override
                    public void onSuccess(Response response, AddressBean body) {
                        // Fields and AddressID are cleared first, so a failed or empty reply
                        // leaves no address selected and the buy button stays blocked.
                        tv_n_xm.setText("");
                        tv_n_dh.setText("");
                        tv_n_dz.setText("");
                        AddressID = -1;
                        // Only the first returned address is used.
                        if (body.isSuccess() && body.getRows().size() > 0) {
                            tv_n_xm.setText(body.getRows().get(0).getADDRESS_NAME());
                            tv_n_dh.setText(body.getRows().get(0).getADDRESS_DH());
                            tv_n_dz.setText(body.getRows().get(0).getADDRESS_DZ());
                            AddressID = body.getRows().get(0).getADDRESS_ID();
                        }
                    }

                    @Override
                    public void onError(Response response, int code,
                                        Exception e) {
                        // The logging is guarded so that an exception while printing the response
                        // is caught and only printed.
                        try {
                            MyLog.e(TAG,"body="+response.toString());
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 商品兑换
     */
    public void httpSubmit() {
        // All values are sent as strings. ORDER_COUNT and ORDER_JE are read from the displayed
        // quantity and total, so they match the last result of the quantity handlers.
        Map<String, String> params = new HashMap<String, String>();
        params.put("MEMBER_ID", String.valueOf(app.getPertsonal().getMEMBER_ID()));
        params.put("ORDER_COUNT", btn_num.getText().toString());
        params.put("ORDER_JE", tv_n_zj.getText().toString());
        params.put("ADDRESS_ID", String.valueOf(AddressID));
        params.put("COMMODITY_ID", String.valueOf(CommodityID));
        MyLog.i(TAG, "MEMBER_ID=" + params.get("MEMBER_ID"));
        MyLog.i(TAG, "ORDER_COUNT=" + params.get("ORDER_COUNT"));
        MyLog.i(TAG, "ORDER_JE=" + params.get("ORDER_JE"));
        MyLog.i(TAG, "ADDRESS_ID=" + params.get("ADDRESS_ID"));
        MyLog.i(TAG, "COMMODITY_ID=" + params.get("COMMODITY_ID"));

        httpHelper.post(URL.Api_CommodityIntegralOrder_Add, params,
                new SpotsCallBack<MessageBean>(mContext,true) {

                    @Override
                    public void onSuccess(Response response, MessageBean body) {
                        if (body.isSuccess()) {
                            Toast.makeText(mContext, "兑换成功", Toast.LENGTH_SHORT).show();
                            // Person info is requested again before the broadcast and finish.
                            LocalUser.getPersonInfo(mContext);
                            send();
                        } else {
                            // On a refused exchange the server's message is shown and the page
                            // stays open.
                            Toast.makeText(mContext, body.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int code,
                                        Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 发送个人信息本地广播并关闭页面
     */
    private void send() {
        // Local broadcast telling in-app receivers to refresh person info, tagged with From =
        // "ConfirmPayJFDH" in the "Person" bundle.
        Intent intent = new Intent("com.alvanix.fulufangshop.LOCAL_VIDEO_PERSON");
        Bundle bundle = new Bundle();
        bundle.putBoolean("PersonInfo", true);
        bundle.putString("From","ConfirmPayJFDH");
        intent.putExtra("Person", bundle);
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(intent);
        // The page closes right after the broadcast is sent.
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code 1 is taken as an address choice. The update runs 1000 ms later on a
        // Handler bound to the calling (main) thread, and it reads name, phone, address and id
        // from the returned extras.
        if (resultCode == 1) {
            Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyLog.i(TAG,"积分兑换回调收货信息");
                    Bundle Bundle = data.getExtras();
                    tv_n_xm.setText(Bundle.getString("ADDRESS_NAME"));
                    tv_n_dh.setText(Bundle.getString("AddressDH"));
                    tv_n_dz.setText(Bundle.getString("AddressDZ"));
                    AddressID = Bundle.getInt("AddressID");
                }
            }, 1000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event closes the page. Repeated key events go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}

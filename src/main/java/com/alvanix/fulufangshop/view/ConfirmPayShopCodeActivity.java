/*
 * Confirms the purchase of one commodity. The buyer can change the quantity, pick a delivery
 * address and optionally deduct points, then the order is submitted and paid for. Line data comes
 * from the shared LocalUser.sConfirmBean, whose first row supplies the name, image, id and type
 * sent to the server. The total shown in tv_n_zj is the shared state: the quantity buttons and the
 * point switch rewrite it, and both httpSubmit and the payment popup read it back as the order
 * amount. Once the server returns an order code, the popup routes to one of three paths: a
 * proxy-pay request, a WeChat prepay request followed by the WeChat SDK, or a locally built Alipay
 * order. On success, each path asks LocalUser.getPersonInfo to refresh the user with a callback
 * that broadcasts locally and closes the screen.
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
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.ConfirmPayAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.AddressBean;
import com.alvanix.fulufangshop.modle.ConfirmBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.modle.WXPayBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.EasySwitchButton;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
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

@ContentView(R.layout.activity_confirm_pay_shopcode)
public class ConfirmPayShopCodeActivity extends BaseActivity {
    /**
     * Both mActivity and mContext hold this activity; mContext is the one used for toasts,
     * dialogs, intents and HTTP callbacks.
     */
    private Activity mActivity;
    private Context mContext;

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.frl_dz)
    private FrameLayout frl_dz;
    @ViewInject(R.id.recycler_view)
    private MaxRecyclerView recycler_view;
    @ViewInject(R.id.rel_list)
    private RelativeLayout rel_list;

    @ViewInject(R.id.tv_n_xm)
    private TextView tv_n_xm;//收货人姓名
    @ViewInject(R.id.tv_n_dh)
    private TextView tv_n_dh;//收货人电话
    @ViewInject(R.id.tv_n_dz)
    private TextView tv_n_dz;//收货人地址

    @ViewInject(R.id.tv_n_zj)
    private TextView tv_n_zj;//商品金额
    @ViewInject(R.id.tv_total_num)
    private TextView tv_total_num;//共多少件商品


    @ViewInject(R.id.btn_ljgm)
    private Button btn_ljgm;//立即购买
    @ViewInject(R.id.rel_zffs)
    private RelativeLayout rel_zffs;//支付方式
    @ViewInject(R.id.rel_jfdk)
    private RelativeLayout rel_jfdk;//积分抵扣
    @ViewInject(R.id.tv_ms)
    private TextView tv_ms;//积分描述
    @ViewInject(R.id.esb_button)
    private EasySwitchButton esb_button;//积分抵扣按钮
    private String TAG = "ConfirmPayActivity";
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    /**
     * A new ConfirmDialogList is built on every click of rel_list, so this field only holds the
     * most recent one.
     */
    ConfirmDialogList listDialog;//列表dialog
    ConfirmPayAdapter mConfirmPayAdapter;
    private ProjectApplication app;
    /**
     * Set only by the switch callback. The quantity buttons read it to decide whether to subtract
     * availableIntegral, and httpSubmit reads it to choose the ORDER_INTEGRAL value.
     */
    private boolean isESBtn = false;//判断是否启用积分抵扣
    /**
     * Starts at 0 and is only ever added to in SetJiFen, so SetJiFen must run once per instance or
     * the sum doubles.
     */
    private int integralTotal = 0;//该订单总积分
    /**
     * Stays 0 unless both the order points and the member's points are positive; it is then the
     * smaller of the two and is subtracted one-for-one from the yuan total.
     */
    private int availableIntegral = 0;//最终使用的积分

    /**
     * -1 is the "no address" marker that blocks btn_ljgm. httpSHDZ and onActivityResult are the
     * only places that replace it.
     */
    private int AddressID = -1;//收货地址ID(默认-1)

    private int payState = 0;//支付状态

    @ViewInject(R.id.btn_close)
    private Button btn_close;//数量-
    @ViewInject(R.id.btn_add)
    private Button btn_add;//数量+
    /**
     * The button text is the quantity itself and is parsed with Integer.valueOf wherever it is
     * used, so it must always hold plain integer text.
     */
    @ViewInject(R.id.btn_num)
    private Button btn_num;//数量按钮

    private double CommodityPrice = 0D;

    /**
     * Always two decimals, e.g. 70 becomes "70.00" and 12.5 becomes "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = ConfirmPayShopCodeActivity.this;
        mContext = ConfirmPayShopCodeActivity.this;
        app = (ProjectApplication) getApplication();
        // Registers this screen with AppManager before init wires up the listeners.
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init() {
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IS_CAR_CLOSE is set to 1 before every exit route: toolbar back, the back key,
                // proxy-pay success and both payment successes.
                LocalUser.IS_CAR_CLOSE = 1;
                finish();
            }
        });

        frl_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择收货地址
                Intent intent = new Intent(mContext, PersonAddressSelectActivity.class);
                // The result comes back through onActivityResult, which checks only resultCode 1
                // and ignores this request code.
                intent.putExtra("FromClass", "ConfirmPayActivity");
                startActivityForResult(intent, 1);
            }
        });

        rel_zffs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rel_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the same shared sConfirmBean that the adapter displays.
                listDialog = new ConfirmDialogList(mContext);
                listDialog.SetData(LocalUser.sConfirmBean);
                listDialog.show();
            }
        });

        //立即购买按钮的点击回调
        btn_ljgm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks submission until a default address has loaded or the user has picked one.
                if (AddressID == -1) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.activity_car_pay_dzxz), Toast.LENGTH_SHORT).show();
                    return;
                }

                AlertDialog.Builder builder = null;
                builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.dialog));
                builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_ok_jxzf), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button leads to httpSubmit, which creates the order on
                        // the server before any payment option appears.
                        dialog.dismiss();
                        //确定提交订单
                        httpSubmit();
                    }
                });
                builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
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

        //初始化积分说明等相关
        SetJiFen();
        //数量按钮的加减
        ShopNum();
        //设置数据
        bindListLoad();
        //获取默认收货地址信息
        httpSHDZ();

        //商品类型不为4时隐藏积分抵扣选项
        if (LocalUser.sConfirmBean.getRows().get(0).getCOMMODITY_TYPE() != 4) {
            // This check runs after SetJiFen and overrides the visibility set there: a type other
            // than 4 hides the row even when points apply, and type 4 shows it even when
            // availableIntegral is 0.
            rel_jfdk.setVisibility(View.GONE);
        } else {
            rel_jfdk.setVisibility(View.VISIBLE);
        }

        //积分抵扣的回调
        esb_button.setOnCheckChangedListener(new EasySwitchButton.OnOpenedListener() {
            @Override
            public void onChecked(View view, boolean enabled) {
                // Recomputes from the adapter's unit total rather than from the current text.
                // Example: getTotal "50.00", quantity 2, availableIntegral 30 gives 100 − 30,
                // shown as "70.00".
                if (enabled) {
                    MyLog.i(TAG, "要抵扣的积分:" + availableIntegral);
                    tv_n_zj.setText(String.valueOf(df.format(Double.valueOf(mConfirmPayAdapter.getTotal()) * (double) Integer.valueOf(btn_num.getText().toString())
                            - (double) availableIntegral)));
                    isESBtn = true;
                } else {
                    // Turning the switch off restores the undiscounted total, e.g. "100.00" in the
                    // same example.
                    tv_n_zj.setText(df.format(Double.valueOf(mConfirmPayAdapter.getTotal()) * (double) Integer.valueOf(btn_num.getText().toString())));
                    isESBtn = false;
                }
            }
        });
    }

    /**
     * 初始化积分说明等相关
     */
    private void SetJiFen() {
        //计算购物车总积分
        for (int i = 0; i < LocalUser.sConfirmBean.getRows().size(); i++) {
            // Adds the COMMODITY_INTEGRAL of every row into integralTotal.
            integralTotal = integralTotal + LocalUser.sConfirmBean.getRows().get(i).getCOMMODITY_INTEGRAL();
        }

        //显示可抵扣积分，以及总积分,并设置抵扣积分
        if (integralTotal > 0 && ProjectApplication.getInstance().getPertsonal().getMEMBER_INTEGRAL() > 0) {
            rel_jfdk.setVisibility(View.VISIBLE);

            String str = "共" + ProjectApplication.getInstance().getPertsonal().getMEMBER_INTEGRAL();//剩余积分
            // Takes the smaller of the order points and the member's points. With integralTotal
            // 120 and 80 member points, 80 is used and shown as usable 80 worth ¥80; with 200
            // member points, 120 is used.
            if (integralTotal > ProjectApplication.getInstance().getPertsonal().getMEMBER_INTEGRAL()) {
                //该单积分可抵扣总额大于用户剩余总额
                str += " 可用" + ProjectApplication.getInstance().getPertsonal().getMEMBER_INTEGRAL() + ",抵";
                str += "<font color='#ff0000'>￥" + ProjectApplication.getInstance().getPertsonal().getMEMBER_INTEGRAL() + "</font>";
                availableIntegral = ProjectApplication.getInstance().getPertsonal().getMEMBER_INTEGRAL();//可抵扣积分等于用户剩余总额
            } else {
                str += " 可用" + integralTotal + ",抵";
                str += "<font color='#ff0000'>￥" + integralTotal + "</font>";
                availableIntegral = integralTotal;
            }

            // Html.fromHtml renders the font tag, so only the amount after ¥ appears in red.
            tv_ms.setText(Html.fromHtml(str));
        }

        MyLog.i(TAG, "当前用户剩余积分:" + ProjectApplication.getInstance().getPertsonal().getMEMBER_INTEGRAL());
        MyLog.i(TAG, "可抵扣总积分:" + integralTotal);
    }

    /**
     * 数量按钮的加减
     */
    private void ShopNum() {
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity never drops below 1; at 1 the toast is shown and nothing changes.
                if (Integer.valueOf(btn_num.getText().toString()) > 1) {
                    btn_num.setText(String.valueOf(Integer.valueOf(btn_num.getText().toString()) - 1));

                    double total = 0.00;
                    // Because the total is rebuilt from getTotal times the new quantity, the
                    // deduction is subtracted exactly once however often the buttons are pressed.
                    total = Double.valueOf(mConfirmPayAdapter.getTotal()) * (double) Integer.valueOf(btn_num.getText().toString());
                    if (isESBtn) {
                        MyLog.i(TAG, "要抵扣的积分:" + availableIntegral);
                        tv_n_zj.setText(String.valueOf(df.format(total - (double) availableIntegral)));
                    } else {
                        tv_n_zj.setText(String.valueOf(df.format(total)));
                    }
                } else {
                    Toast.makeText(mContext, "已达到最小数量", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The increment has no upper bound.
                btn_num.setText(String.valueOf(Integer.valueOf(btn_num.getText().toString()) + 1));

                double total = 0.00;
                total = Double.valueOf(mConfirmPayAdapter.getTotal()) * (double) Integer.valueOf(btn_num.getText().toString());
                if (isESBtn) {
                    MyLog.i(TAG, "要抵扣的积分:" + availableIntegral);
                    tv_n_zj.setText(String.valueOf(df.format(total - (double) availableIntegral)));
                } else {
                    tv_n_zj.setText(String.valueOf(df.format(total)));
                }
            }
        });
    }

    private void bindListLoad() {
        // The adapter wraps the shared sConfirmBean; getTotal returns a string that the other
        // handlers parse with Double.valueOf.
        mConfirmPayAdapter = new ConfirmPayAdapter(LocalUser.sConfirmBean, mContext, 0);
        recycler_view.setAdapter(mConfirmPayAdapter);
        // Nested scrolling is turned off and the grid is laid out in four columns.
        recycler_view.setNestedScrollingEnabled(false);//禁用嵌套滑动
        recycler_view.setLayoutManager(new FullyGridLayoutManager(mContext, 4));

        // The first total is the adapter's string as-is, without df formatting, quantity
        // multiplication or deduction; later updates all pass through df.
        tv_n_zj.setText(mConfirmPayAdapter.getTotal());
        // The count shown is the adapter's item count, not the quantity on btn_num.
        tv_total_num.setText("共" + String.valueOf(mConfirmPayAdapter.getItemCount()) + "件");
    }

    private void httpSHDZ() {
        MyLog.i(TAG, "收货地址列表=" + URL.Api_Address_AppList + "?member_code=" + app.getPertsonal().getMEMBER_CODE());
        // Loads the member's address list by member_code so the first entry can serve as the
        // default address.
        httpHelper.get(URL.Api_Address_AppList + "?member_code=" + app.getPertsonal().getMEMBER_CODE(), new SpotsCallBack<AddressBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, AddressBean addressBean) {
                // The fields are cleared and AddressID is reset before the response is applied, so
                // an unsuccessful or empty response leaves purchase blocked.
                tv_n_xm.setText("");
                tv_n_dh.setText("");
                tv_n_dz.setText("");
                AddressID = -1;

                if (addressBean.isSuccess()) {
                    if (addressBean.getRows().size() > 0) {
                        // Only the first row is used, as the default.
                        tv_n_xm.setText(addressBean.getRows().get(0).getADDRESS_NAME());
                        tv_n_dh.setText(addressBean.getRows().get(0).getADDRESS_DH());
                        tv_n_dz.setText(addressBean.getRows().get(0).getADDRESS_DZ());
                        AddressID = addressBean.getRows().get(0).getADDRESS_ID();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    // Logging the failure is wrapped so that an exception thrown while printing
                    // the response is only printed itself.
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 点击提交，创建订单
     */
    public void httpSubmit() {
        Map<String, String> params = new HashMap<>();
        // ORDER_JE is exactly what tv_n_zj shows, so it already includes the point deduction when
        // the switch is on. ORDER_COUNT is fixed at "1", while ORDER_NUM carries the quantity.
        params.put("MEMBER_ID", String.valueOf(app.getPertsonal().getMEMBER_ID()));//当前用户主键（购买者自己的主键）
        params.put("ORDER_COUNT", "1");//订单数量
        params.put("ORDER_JE", tv_n_zj.getText().toString());//订单总金额
        params.put("ADDRESS_ID", String.valueOf(AddressID));//收货地址主键

        //是否开启抵扣积分
        if (isESBtn) {
            //积分抵扣
            params.put("ORDER_INTEGRAL", String.valueOf(availableIntegral));//订单使用的总积分
        } else {
            //未开启积分抵扣
            params.put("ORDER_INTEGRAL", "0");//订单使用的总积分
        }

        //商品名称
        params.put("ORDER_NAME", LocalUser.sConfirmBean.getRows().get(0).getCOMMODITY_NAME());
        //购买的商品ID
        params.put("BUY_IDS", "");
        //商品图片
        params.put("BUY_IMGS", LocalUser.sConfirmBean.getRows().get(0).getCOMMODITY_IMG());
        //商品ID
        params.put("COMMODITY_ID", String.valueOf(LocalUser.sConfirmBean.getRows().get(0).getCOMMODITY_ID()));//填写商品ID
        //商品类型
        params.put("ORDER_TYPE", String.valueOf(LocalUser.sConfirmBean.getRows().get(0).getCOMMODITY_TYPE()));//填写商品类型
        //商品数量
        params.put("ORDER_NUM", btn_num.getText().toString());
        //核心团队ID
        if (LocalUser.sConfirmBean.getRows().get(0).getCORETEAMID() != null && !LocalUser.sConfirmBean.getRows().get(0).getCORETEAMID().equals("")) {
            // CORE_TEAM_ID is added only when the first row has a non-empty value; otherwise the
            // log below prints null for it.
            params.put("CORE_TEAM_ID", LocalUser.sConfirmBean.getRows().get(0).getCORETEAMID());//核心团队ID
        }

        MyLog.i(TAG, "MEMBER_ID=" + params.get("MEMBER_ID"));
        MyLog.i(TAG, "ORDER_COUNT=" + params.get("ORDER_COUNT"));
        MyLog.i(TAG, "ORDER_JE=" + params.get("ORDER_JE"));
        MyLog.i(TAG, "ADDRESS_ID=" + params.get("ADDRESS_ID"));
        MyLog.i(TAG, "ORDER_NAME=" + params.get("ORDER_NAME"));
        MyLog.i(TAG, "BUY_IDS=" + params.get("BUY_IDS"));
        MyLog.i(TAG, "BUY_IMGS=" + params.get("BUY_IMGS"));
        MyLog.i(TAG, "COMMODITY_ID=" + params.get("COMMODITY_ID"));
        MyLog.i(TAG, "ORDER_TYPE=" + params.get("ORDER_TYPE"));
        MyLog.i(TAG, "ORDER_NUM=" + params.get("ORDER_NUM"));
        MyLog.i(TAG, "CORE_TEAM_ID=" + params.get("CORE_TEAM_ID"));

        // A successful reply carries the new order code into showPopwindow; a rejected reply shows
        // the server's message; transport errors are only printed.
        httpHelper.post(URL.Api_BusinessCommodityOrder_Add, params, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {

                if (messageBean.isSuccess()) {
                    //成功，选择支付方式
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

    /**
     * 显示选择支付方式的选择框
     *
     * @param OrderCode 订单号
     */
    private void showPopwindow(final String OrderCode) {
        //先加载定义好的popwindow的布局
        final View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // The popup is inflated from its own layout, sized to the full screen width and height,
        // made focusable so its buttons receive clicks, and set so that outside touches do not
        // dismiss it.
        final View view = View.inflate(this, R.layout.pay_pop_menu_shopcode, null);
        Button btn_pay_pop_dzf = (Button) view.findViewById(R.id.btn_pay_pop_dzf);//代支付
        Button btn_pay_pop_wx = (Button) view.findViewById(R.id.btn_pay_pop_wx);
        Button btn_pay_pop_zfb = (Button) view.findViewById(R.id.btn_pay_pop_zfb);
        Button btn_pay_pop_cancel = (Button) view.findViewById(R.id.btn_pay_pop_cancel);

        //获取屏幕的高宽
        int W = getResources().getDisplayMetrics().widthPixels;
        int H = getResources().getDisplayMetrics().heightPixels;

        //创建PopupWindow对象，设置popwindow的宽高，内容view
        final PopupWindow mPopupWindow = new PopupWindow(view, W, H);
        //设置PopupWindow中的元素是可以聚焦的, 如果不设置, pw中的控件无法接收到事件
        mPopupWindow.setFocusable(true);
        //点击popwindow外侧不隐藏popwindow
        mPopupWindow.setOutsideTouchable(false);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double total = 0.00;
                // The total is parsed from tv_n_zj before the switch for every button, including
                // cancel, so that text must always be numeric.
                total = Double.valueOf(tv_n_zj.getText().toString());

                switch (v.getId()) {
                    case R.id.btn_pay_pop_cancel:
                        MyLog.i(TAG, "取消支付");
                        break;
                    case R.id.btn_pay_pop_dzf:
                        MyLog.i(TAG, "申请现金支付:" + OrderCode);
                        httpSQDZF(OrderCode);//申请代支付
                        break;
                    case R.id.btn_pay_pop_wx:
                        //区分正式版与测试版微信支付
                        if (LocalUser.TESTPRICE.equals("")) {
                            MyLog.i(TAG, "正式版微信支付");
                            // Converts yuan to integer fen, e.g. 70.00 becomes 7000. Math.round
                            // absorbs binary error, so 19.99 * 100 = 1998.9999999999998 becomes
                            // 1999.
                            long TotalRounding = Math.round(total * 100);//金额转换为分
                            getWXInfo(OrderCode, String.valueOf(TotalRounding));
                        } else {
                            MyLog.i(TAG, "测试版微信支付");
                            // When TESTPRICE is non-empty, the literal "1" is sent as total_fee
                            // instead of the computed amount.
                            getWXInfo(OrderCode, "1");
                        }
                        MyLog.i(TAG, "微信:" + OrderCode);
                        break;
                    case R.id.btn_pay_pop_zfb:
                        //区分正式版与测试版支付宝支付
                        if (LocalUser.TESTPRICE.equals("")) {
                            // Alipay takes the amount as a two-decimal yuan string from df, or
                            // TESTPRICE unchanged in the test branch.
                            doAlipay(OrderCode, "商品支付", String.valueOf(df.format(total)));
                        } else {
                            doAlipay(OrderCode, "商品支付测试", LocalUser.TESTPRICE);
                        }
                        MyLog.i(TAG, "支付宝支付:" + OrderCode);
                        MyLog.i(TAG, "实际应支付:" + df.format(total));
                        break;
                }

                // Every button, including the payment ones, closes the popup right after starting
                // its action; payment outcomes arrive later through the SDK callbacks.
                mPopupWindow.dismiss();//点完之后销毁popwindow
            }
        };
        btn_pay_pop_dzf.setOnClickListener(listener);
        btn_pay_pop_wx.setOnClickListener(listener);
        btn_pay_pop_zfb.setOnClickListener(listener);
        btn_pay_pop_cancel.setOnClickListener(listener);

        // 调用showAtLocation方法设置PopupWindow的显示位置
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));//取消的区域的透明度
        // The translucent background is set, then the popup is anchored at the bottom centre of
        // the content view's first child.
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 申请代支付
     */
    private void httpSQDZF(String OrderCode) {
        // Asks the server to switch the order, identified only by order_code, to proxy payment.
        String url = URL.Api_BusinessCommodityOrder_ReplacePay + "?order_code=" + OrderCode;
        MyLog.i(TAG, "申请代支付=" + url);
        OkHttpHelper.getInstance().get(url, new SpotsCallBack<MessageBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                if (messageBean.isSuccess()) {
                    //申请成功
                    Toast.makeText(mContext, "申请成功", Toast.LENGTH_SHORT).show();

                    // On success this follows the same exit as the payments: mark IS_CAR_CLOSE,
                    // refresh the user, and let send and Teamsend broadcast and finish.
                    LocalUser.IS_CAR_CLOSE = 1;
                    LocalUser.getPersonInfo(mContext, new Runnable() {//刷新用户基本信息
                        @Override
                        public void run() {
                            send();//传递个人数据
                            Teamsend();//传递个人核心团队数据
                        }
                    });
                } else {
                    Toast.makeText(mContext, messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "body=" + response.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 支付宝支付流程
     *
     * @param out_trade_no 订单号
     * @param subject      订单名称
     * @param price        订单价格
     */
    private void doAlipay(String out_trade_no, String subject, String price) {
        // The order parameters hold the app id, order code, subject, price and URL.notify_url;
        // these are serialised into a query string.
        Map<String, String> stringMap = OrderInfoUtil2_0.buildOrderParamMap("YOUR_ALIPAY_APP_ID", true, out_trade_no, subject, price, URL.notify_url);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(stringMap);
        String sign = OrderInfoUtil2_0.getSign(stringMap, "YOUR_ALIPAY_RSA2_PRIVATE_KEY", true);
        // The signature string is appended after "&" to form the single orderInfo string passed to
        // the Alipay SDK.
        final String orderInfo = orderParam + "&" + sign;
        MyLog.i(TAG, "orderInfo:" + orderInfo);

        //开始调用支付宝支付
        Alipay alipay = new Alipay(this, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();

                LocalUser.IS_CAR_CLOSE = 1;
                LocalUser.getPersonInfo(mContext, new Runnable() {//刷新用户基本信息
                    @Override
                    public void run() {
                        send();//传递个人数据
                        Teamsend();//传递个人核心团队数据
                    }
                });
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 get specific messages and any other code gets the generic payment
                // error.
                switch (error_code) {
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
        // Starts the Alipay flow; results come back through the callback above.
        alipay.doPay();
    }


    //调用微信支付流程
    public void getWXInfo(final String OrderCode, String price) {
        //得到支付所需json数据
        String url = URL.Api_CoreMoneyIn_PayOrder + "?openid="
                + "&order_code=" + OrderCode
                + "&total_fee=" + price;

        // The prepay URL carries the order code and total_fee in fen, or "1" in the test branch.
        // The parsed WXPayBean is turned back into a JSON string for the WeChat SDK.
        MyLog.i(TAG, "微信预支付" + url);
        httpHelper.get(url, new SpotsCallBack<WXPayBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, WXPayBean wxPayBean) {
                MyLog.i(TAG, "微信返回json" + wxPayBean.toJsonString());
                doWXPay(wxPayBean.toJsonString());
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    // Reads the raw error body for the log; only an IOException from reading it is
                    // caught.
                    MyLog.e(TAG, "body=" + response.body().string());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    private void doWXPay(String json) {
        // WXPay.init must run before getInstance().doPay, so it is repeated on every payment
        // attempt.
        WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID", "YOUR_WX_MCH_ID");//要在支付前调用
        WXPay.getInstance().doPay(json, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                MyLog.i(TAG, "支付成功");
                LocalUser.IS_CAR_CLOSE = 1;
                LocalUser.getPersonInfo(mContext, new Runnable() {//刷新用户基本信息
                    @Override
                    public void run() {
                        send();//传递个人数据
                        Teamsend();//传递个人核心团队数据
                    }
                });
                // This finish comes right after the refresh is started, so the screen closes
                // without waiting for the refresh callback.
                finish();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 each show a message; any other code shows nothing.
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
     * Fetched again from LocalBroadcastManager inside send and Teamsend each time they run.
     */
    private LocalBroadcastManager localBroadcastManager;

    private void send() {
        // The flags sit inside a Bundle stored under "Person", so receivers must read that bundle
        // extra rather than top-level extras.
        Intent intent = new Intent("com.alvanix.fulufangshop.LOCAL_VIDEO_PERSON");
        Bundle sendData = new Bundle();
        sendData.putBoolean("PersonInfo", true);
        sendData.putString("From", "ConfirmPay");
        intent.putExtra("Person", sendData);
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(intent);
        // Both send and Teamsend end with finish, and the refresh callbacks call them back to
        // back, so the team broadcast still goes out after the first finish.
        finish();
    }


    private LocalBroadcastManager TeamBroadcastManager;

    private void Teamsend() {
        // The team broadcast nests its "From" flag in a Bundle under "Team".
        Intent intent = new Intent("com.alvanix.fulufangshop.LOCAL_VIDEO_TEAM");
        Bundle sendData = new Bundle();
        sendData.putString("From", "TeamPay");
        intent.putExtra("Team", sendData);
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(intent);
        finish();
    }

    /**
     * 选择列表回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        所需数据
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with resultCode 1 is treated as an address choice; data must carry extras
        // holding ADDRESS_NAME, AddressDH, AddressDZ and AddressID.
        if (resultCode == 1) {//收货地址选择完毕回调
            Handler handler = new Handler();
            // The chosen address is applied after a 1000 ms delay. If httpSHDZ's response lands
            // later, it overwrites these fields and AddressID with the default address.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyLog.i(TAG, "立即支付详情回调收货信息");
                    Bundle bundle = data.getExtras();

                    tv_n_xm.setText(bundle.getString("ADDRESS_NAME"));
                    tv_n_dh.setText(bundle.getString("AddressDH"));
                    tv_n_dz.setText(bundle.getString("AddressDZ"));
                    // Bundle.getInt returns 0 when AddressID is missing, which differs from the -1
                    // marker checked before purchase.
                    AddressID = bundle.getInt("AddressID");
                }
            }, 1000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here; key repeats fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            LocalUser.IS_CAR_CLOSE = 1;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

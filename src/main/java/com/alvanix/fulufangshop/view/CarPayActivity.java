/*
 * Runs checkout for the cart held in LocalUser.sCarBean. Once LocalUser.getPersonInfo calls back,
 * it lists the items, offers points and balance deductions, loads the first saved address, and on
 * confirmation posts the order. The server's order code then goes either to the zero-amount
 * payment call, when the shown total is 0, or to a popup offering WeChat Pay or Alipay. Each
 * successful payment ends in paySuccess, which reloads the member data, broadcasts to the personal
 * centre and finishes. The text of tv_n_zj is shared state: setTotlePrice writes it, and the
 * submit callback and the payment popup parse it back as the amount to charge.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.adapter.CarDialogListAdapter;
import com.alvanix.fulufangshop.adapter.CarPayAdapter;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.AddressBean;
import com.alvanix.fulufangshop.modle.CarBean;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.modle.WXPayBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.EasySwitchButton;
import com.alvanix.fulufangshop.widget.FullyGridLayoutManager;
import com.alvanix.fulufangshop.widget.FullyLinearLayoutManager;
import com.alvanix.fulufangshop.widget.MaxRecyclerView;
import com.alvanix.fulufangshop.widget.RecycleViewDivider;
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
 * 购物车结算：结算LocalUser.sCarBean里勾选的商品
 */
@ContentView(R.layout.activity_car_pay)
public class CarPayActivity extends BaseActivity {
    private String TAG = "CarPayActivity";
    private Activity mActivity;
    private Context mContext;
    private ProjectApplication app;
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.frl_dz)
    private FrameLayout frl_dz;//地址布局
    @ViewInject(R.id.recycler_view)
    private MaxRecyclerView recycler_view;
    @ViewInject(R.id.rel_jfdk)
    private RelativeLayout rel_jfdk;//积分抵扣布局
    @ViewInject(R.id.rel_xjdk)
    private RelativeLayout rel_xjdk;//现金抵扣布局
    @ViewInject(R.id.esb_button)
    private EasySwitchButton esb_button;
    @ViewInject(R.id.esb_button_xj)
    private EasySwitchButton esb_button_xj;
    @ViewInject(R.id.tv_ms)
    private TextView tv_ms;//积分抵扣描述
    @ViewInject(R.id.tv_xj_ms)
    private TextView tv_xj_ms;//现金抵扣描述
    @ViewInject(R.id.rel_zffs)
    private RelativeLayout rel_zffs;//支付方式
    @ViewInject(R.id.tv_n_zj)
    private TextView tv_n_zj;//总计
    @ViewInject(R.id.btn_ljgm)
    private Button btn_ljgm;
    @ViewInject(R.id.rel_list)
    private RelativeLayout rel_list;//明细布局
    @ViewInject(R.id.tv_n_xm)
    private TextView tv_n_xm;//收货地址姓名
    @ViewInject(R.id.tv_n_dh)
    private TextView tv_n_dh;//收货地址电话
    @ViewInject(R.id.tv_n_dz)
    private TextView tv_n_dz;//收货地址
    @ViewInject(R.id.tv_total_num)
    private TextView tv_total_num;

    /**
     * Mirrors esb_button. setTotlePrice reads it to subtract availableIntegral, and httpSubmit
     * reads it to send availableIntegral or "0" as ORDER_INTEGRAL.
     */
    private boolean isESBtn = false;//积分抵扣开关状态
    /**
     * Sum of COMMODITY_INTEGRAL over every cart row, accumulated by setIntegral from a starting
     * value of 0.
     */
    private int integralTotal = 0;//总积分
    /**
     * The smaller of integralTotal and the member's points, or 0 when the deduction row is hidden.
     * setTotlePrice subtracts it one-for-one from the money total.
     */
    private int availableIntegral = 0;//可抵扣积分
    private boolean isYUEESBtn = false;//余额抵扣开关状态
    /**
     * Recomputed on each setTotlePrice call. It is capped at whatever total remains after the
     * points deduction, so the balance never takes the amount below zero.
     */
    private double AccountBalanceAvailable = 0.00;//可抵扣余额
    /**
     * -1 means no delivery address. The buy button refuses to submit while it holds -1, and both
     * the address load and the picker result overwrite it.
     */
    private int AddressID = -1;

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Formats money to two decimals. It is used for the displayed total, the balance cap and the
     * Alipay amount.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    CarPayAdapter mCarPayAdapter;
    /**
     * Built on the first tap of the detail row and reused on later taps, so its list is bound to
     * the cart only once.
     */
    Dialog listDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        app = (ProjectApplication) getApplication();
        AppManager.getInstance().addActivity(this);
        // init is passed as the callback instead of being called directly. init and the setters it
        // calls read member points, balance and member code from getPertsonal().
        LocalUser.getPersonInfo(mContext, new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    public void init() {
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set to 1 on each way this screen closes: the toolbar back icon, the hardware
                // back key and paySuccess.
                LocalUser.IS_CAR_CLOSE = 1;
                finish();
            }
        });

        frl_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonAddressSelectActivity.class);
                intent.putExtra("FromClass", "CarPayActivity");
                // Request code 1 is not checked on return. onActivityResult reacts only to
                // resultCode 1 from the picker.
                startActivityForResult(intent, 1);
            }
        });

        //查看明细弹窗
        rel_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showListDialog();
            }
        });

        btn_ljgm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the order until an address is known, either from httpSHDZ's first saved
                // address or from the picker.
                if (AddressID == -1) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.activity_car_pay_dzxz), Toast.LENGTH_SHORT).show();
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.dialog));
                builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_ok_jxzf), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The order is posted only after this confirmation. Cancelling just closes
                        // the dialog, and nothing is sent.
                        httpSubmit();
                    }
                });
                builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setMessage(mContext.getResources().getString(R.string.dialog_msg_ljzf));
                builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                builder.show();
            }
        });

        // Must run before setAccountBalance and the switch listeners, because setTotlePrice reads
        // mCarPayAdapter.getTotal() and the adapter is created here.
        bindListLoad();

        //积分
        setIntegral();
        //现金
        setAccountBalance();
        //收货地址
        httpSHDZ();

        // Each toggle re-runs setTotlePrice, which starts again from the cart total, so switching
        // on and off repeatedly never stacks deductions.
        esb_button.setOnCheckChangedListener(new EasySwitchButton.OnOpenedListener() {
            @Override
            public void onChecked(View v, boolean isChecked) {
                isESBtn = isChecked;
                setTotlePrice();
            }
        });
        esb_button_xj.setOnCheckChangedListener(new EasySwitchButton.OnOpenedListener() {
            @Override
            public void onChecked(View v, boolean isChecked) {
                isYUEESBtn = isChecked;
                setTotlePrice();
            }
        });
    }

    /**
     * 积分
     */
    private void setIntegral() {
        // Adds every row's points whether or not the row is marked, since the loop does no check
        // on the row.
        for (int i = 0; i < LocalUser.sCarBean.getRows().size(); i++) {
            integralTotal += LocalUser.sCarBean.getRows().get(i).getCOMMODITY_INTEGRAL();
        }

        int memberIntegral = ProjectApplication.getInstance().getPertsonal().getMEMBER_INTEGRAL();
        if (integralTotal > 0 && memberIntegral > 0) {
            rel_jfdk.setVisibility(View.VISIBLE);
            //可抵扣积分取商品积分与用户积分中较小的
            availableIntegral = integralTotal > memberIntegral ? memberIntegral : integralTotal;
            // Example: rows carrying 30 and 50 points give integralTotal 80. A member holding 60
            // then gets availableIntegral 60, and the text reads 共60 可用60,抵￥60.
            tv_ms.setText(Html.fromHtml("共" + memberIntegral + " 可用" + availableIntegral + ",抵"
                    + "<font color='#ff0000'>￥" + availableIntegral + "</font>"));
        } else {
            // Hidden when either side has no points. availableIntegral then stays 0, so the switch
            // inside this row can have no effect.
            rel_jfdk.setVisibility(View.GONE);
        }

        MyLog.i(TAG, "当前用户剩余积分:" + memberIntegral);
        MyLog.i(TAG, "可抵扣总积分:" + integralTotal);
    }

    /**
     * 现金
     */
    private void setAccountBalance() {
        // With a zero or negative balance the row stays hidden and setTotlePrice is not called
        // here. tv_xj_ms then stays unset until a switch is toggled.
        if (ProjectApplication.getInstance().getPertsonal().getMEMBER_JE() > 0) {
            rel_xjdk.setVisibility(View.VISIBLE);
            setTotlePrice();
        }
    }

    //赋值总计：先抵积分，余额最多抵剩下的金额
    private void setTotlePrice() {
        // getTotal returns text, so it is parsed on each call. Every recomputation starts from the
        // undiscounted cart sum.
        double total = Double.valueOf(mCarPayAdapter.getTotal());

        //如果积分抵扣开关是开启的
        if (isESBtn) {
            // Each point counts as one currency unit off the total.
            total = total - availableIntegral;
            MyLog.i(TAG, "积分抵扣开启 总价：" + total);
        }

        //账户余额大于订单金额,按订单金额抵扣
        if (ProjectApplication.getInstance().getPertsonal().getMEMBER_JE() >= total) {
            // Rounded to two decimals through df, because this value is both shown and sent as
            // ORDER_BALANCE.
            AccountBalanceAvailable = Double.valueOf(df.format(total));
        } else {
            AccountBalanceAvailable = ProjectApplication.getInstance().getPertsonal().getMEMBER_JE();
        }

        //如果余额抵扣开关是开启的
        if (isYUEESBtn) {
            total = total - AccountBalanceAvailable;
            MyLog.i(TAG, "余额抵扣开启 总价：" + total);
        }

        // Shows the usable balance even while its switch is off, so the user sees what switching
        // on would take.
        tv_xj_ms.setText(Html.fromHtml("<font color='#ff0000'>￥" + AccountBalanceAvailable + "</font>"));
        // This text is parsed with Double.valueOf after the order is created and again in the
        // payment popup, so it must stay a plain decimal with no currency sign.
        tv_n_zj.setText(String.valueOf(df.format(total)));
    }

    /**
     * 加载列表
     */
    private void bindListLoad() {
        // Both the grid and the total come from the shared cart bean. The adapter's getTotal is
        // the single source for the undiscounted amount.
        mCarPayAdapter = new CarPayAdapter(LocalUser.sCarBean, mContext, 0);
        recycler_view.setAdapter(mCarPayAdapter);
        //关闭列表自身的嵌套滚动
        recycler_view.setNestedScrollingEnabled(false);
        //四列网格布局
        recycler_view.setLayoutManager(new FullyGridLayoutManager(mContext, 4));

        // The first total shown, with no deductions. setAccountBalance replaces it with the
        // df-formatted version when the member has a balance.
        tv_n_zj.setText(mCarPayAdapter.getTotal());
        tv_total_num.setText("共" + String.valueOf(mCarPayAdapter.getItemCount()) + "件");
    }

    /**
     * 商品明细弹窗
     */
    private void showListDialog() {
        // The null check keeps one Dialog for the life of the activity. Later taps only call show.
        if (listDialog == null) {
            listDialog = new Dialog(mContext);
            listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            listDialog.setContentView(R.layout.activity_car_pay_dialog_list);
            listDialog.getWindow().setGravity(Gravity.BOTTOM);
            listDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            MaxRecyclerView dialogList = (MaxRecyclerView) listDialog.findViewById(R.id.recycler_view);
            dialogList.setAdapter(new CarDialogListAdapter(LocalUser.sCarBean, mContext, 0));
            dialogList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_c)));
            dialogList.setNestedScrollingEnabled(false);
            dialogList.setLayoutManager(new FullyLinearLayoutManager(mContext));
            listDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listDialog.dismiss();
                }
            });
        }
        listDialog.show();
    }

    /**
     * 收货地址
     */
    private void httpSHDZ() {
        // Logs the same URL as the request below, with the member code as the only query
        // parameter.
        MyLog.i(TAG, "收货地址列表=" + URL.Api_Address_AppList +
                "?member_code=" + app.getPertsonal().getMEMBER_CODE());

        httpHelper.get(URL.Api_Address_AppList +
                        "?member_code=" + app.getPertsonal().getMEMBER_CODE(),
                new SpotsCallBack<AddressBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, AddressBean addressBean) {
                        // Clears the fields and AddressID before reading the reply. An
                        // unsuccessful or empty reply therefore leaves no address selected and
                        // keeps the buy button blocked.
                        tv_n_xm.setText("");
                        tv_n_dh.setText("");
                        tv_n_dz.setText("");
                        AddressID = -1;

                        if (addressBean.isSuccess()) {
                            // Only the first returned row is used as the default address. The user
                            // can replace it through the picker.
                            if (addressBean.getRows().size() > 0) {
                                tv_n_xm.setText(addressBean.getRows().get(0).getADDRESS_NAME());
                                tv_n_dh.setText(addressBean.getRows().get(0).getADDRESS_DH());
                                tv_n_dz.setText(addressBean.getRows().get(0).getADDRESS_DZ());
                                AddressID = addressBean.getRows().get(0).getADDRESS_ID();
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        try {
                            // Failures are only logged. The fields stay as they were, with
                            // AddressID at -1 unless a picker result arrived first.
                            MyLog.e(TAG, "body=" + response.toString());
                        } catch (Exception E) {
                            E.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 提交订单：购物车ID与图片用逗号连接
     */
    public void httpSubmit() {
        // Builds the order form from every cart row plus the current deduction choices. The server
        // reply supplies the order code used by all later payment steps.
        HashMap<String, String> param = new HashMap<String, String>();
        StringBuilder buyIds = new StringBuilder();
        StringBuilder buyImgs = new StringBuilder();
        int num = 0;
        for (int i = 0; i < LocalUser.sCarBean.getRows().size(); i++) {
            CarBean.RowsBean row = LocalUser.sCarBean.getRows().get(i);
            // A comma goes before every row except the first. Buy ids 7 and 9 become "7,9", and
            // the images follow the same order.
            if (i > 0) {
                buyIds.append(",");
                buyImgs.append(",");
            }
            buyIds.append(row.getBUY_ID());
            buyImgs.append(row.getCOMMODITY_IMG());
            // ORDER_NUM sums each row's quantity, while ORDER_COUNT below is the number of rows.
            // Two rows of 3 and 1 send 4 and 2.
            num += row.getORDER_NUM();
        }

        param.put("MEMBER_ID", String.valueOf(app.getPertsonal().getMEMBER_ID()));
        param.put("ORDER_COUNT", String.valueOf(LocalUser.sCarBean.getRows().size()));
        // The undiscounted total. Points and balance go separately as ORDER_INTEGRAL and
        // ORDER_BALANCE.
        param.put("ORDER_JE", mCarPayAdapter.getTotal());
        param.put("ADDRESS_ID", String.valueOf(AddressID));

        if (isESBtn) {
            param.put("ORDER_INTEGRAL", String.valueOf(availableIntegral));
        } else {
            param.put("ORDER_INTEGRAL", "0");
        }

        if (isYUEESBtn) {
            param.put("ORDER_BALANCE", String.valueOf(AccountBalanceAvailable));
        } else {
            param.put("ORDER_BALANCE", "0");
        }

        // The order name and COMMODITY_ID come from the first row only. The cart must hold at
        // least one row here, or get(0) throws.
        param.put("ORDER_NAME", LocalUser.sCarBean.getRows().get(0).getCOMMODITY_NAME());
        param.put("BUY_IDS", buyIds.toString());
        param.put("BUY_IMGS", buyImgs.toString());
        param.put("COMMODITY_ID", String.valueOf(LocalUser.sCarBean.getRows().get(0).getCOMMODITY_ID()));
        param.put("ORDER_TYPE", "1");
        param.put("ORDER_NUM", String.valueOf(num)); //购买数量

        MyLog.i(TAG, "提交订单=" + param.toString());

        httpHelper.post(URL.Api_BusinessCommodityOrder_Add, param, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean msgBean) {
                if (msgBean.isSuccess()) {
                    // Chooses the route from the displayed total after deductions. 0 goes to the
                    // zero-amount payment call, and anything else opens the payment choice.
                    if (Double.valueOf(tv_n_zj.getText().toString()) == 0) {
                        httpZeroPay(msgBean.getOrder_code());
                    } else {
                        showPopwindow(msgBean.getOrder_code());
                    }
                } else {
                    Toast.makeText(mContext, msgBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Only the stack trace is printed. No message reaches the user and the screen
                // stays open.
                e.printStackTrace();
            }
        });
    }

    /**
     * 0元支付接口
     */
    public void httpZeroPay(String order_code) {
        // Settles an order whose total after deductions is 0, with the order code as the only
        // query parameter.
        httpHelper.get(URL.Api_BusinessCommodityOrder_ZeroPay +
                        "?order_code=" + order_code,
                new SpotsCallBack<MessageBean>(mContext, true) {
                    @Override
                    public void onSuccess(Response response, MessageBean msgBean) {
                        if (msgBean.isSuccess()) {
                            Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                            paySuccess();
                        } else {
                            MyLog.i(TAG, msgBean.getErrorMsg());
                            Toast.makeText(mContext, msgBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 支付成功：刷新个人信息，通知个人中心，关闭页面
     */
    private void paySuccess() {
        // Marks the cart screen closed, then waits for the member data call to finish before send
        // broadcasts and finishes.
        LocalUser.IS_CAR_CLOSE = 1;
        LocalUser.getPersonInfo(mContext, new Runnable() {
            @Override
            public void run() {
                send();
            }
        });
    }

    /**
     * popwindow显示
     */
    private void showPopwindow(final String tradeNO) {
        //获取android的根view
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View contentView = View.inflate(this, R.layout.pay_pop_menu, null);
        Button btn_wx = (Button) contentView.findViewById(R.id.btn_pay_pop_wx);
        Button btn_zfb = (Button) contentView.findViewById(R.id.btn_pay_pop_zfb);
        Button btn_qx = (Button) contentView.findViewById(R.id.btn_pay_pop_cancel);

        //设置宽高度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Sized to the whole display, so its background covers the screen behind the buttons.
        final PopupWindow popWindow = new PopupWindow(contentView, dm.widthPixels, dm.heightPixels);
        //可获得焦点，外部不可点击
        popWindow.setFocusable(true);
        // Together with focusable, taps outside the buttons do not dismiss it. Only one of the
        // three buttons closes it.
        popWindow.setOutsideTouchable(false);

        View.OnClickListener itemsOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is read when the button is tapped, from the same total shown on
                // screen.
                final double subject = Double.valueOf(tv_n_zj.getText().toString());
                switch (v.getId()) {
                    case R.id.btn_pay_pop_wx://微信
                        // An empty TESTPRICE means real amounts: WeChat gets the total in cents
                        // via Math.round(subject * 100), so 15.5 becomes "1550". Otherwise WeChat
                        // gets "1" and Alipay gets TESTPRICE.
                        if (LocalUser.TESTPRICE.equals("")) {
                            getWXInfo(tradeNO, String.valueOf(Math.round(subject * 100)));
                        } else {
                            getWXInfo(tradeNO, "1");
                        }
                        MyLog.i(TAG, "微信:" + tradeNO);
                        break;
                    case R.id.btn_pay_pop_zfb://支付宝
                        if (LocalUser.TESTPRICE.equals("")) {
                            // Alipay takes the amount in units with two decimals, for example
                            // "15.50", unlike the cent count sent for WeChat.
                            doAlipay(tradeNO, "商品支付", String.valueOf(df.format(subject)));
                        } else {
                            doAlipay(tradeNO, "商品支付测试", LocalUser.TESTPRICE);
                        }
                        MyLog.i(TAG, "支付宝支付:" + tradeNO);
                        break;
                    case R.id.btn_pay_pop_cancel:
                        MyLog.i(TAG, "取消支付");
                        break;
                    default:
                        break;
                }
                //销毁弹出框
                popWindow.dismiss();
            }
        };

        btn_wx.setOnClickListener(itemsOnClick);
        btn_zfb.setOnClickListener(itemsOnClick);
        btn_qx.setOnClickListener(itemsOnClick);
        //设置半透明背景
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        // Shown at the bottom centre of the activity's root content view. The popup is created
        // anew on every successful order.
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //支付宝支付
    private void doAlipay(String out_trade_no, String subject, String price) {
        // The order code from the server becomes out_trade_no, so the payment refers to the order
        // just created.
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap("YOUR_ALIPAY_APP_ID", true, out_trade_no, subject, price, URL.notify_url);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String sign = OrderInfoUtil2_0.getSign(params, "YOUR_ALIPAY_PRIVATE_KEY", true);
        // Alipay's order string is the encoded parameters followed by the signature, joined by
        // "&".
        final String orderInfo = orderParam + "&" + sign;

        Alipay alipay = new Alipay(this, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                paySuccess();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Maps the result codes 1, 2 and 3 to their own messages. Any other code shows a
                // generic error.
                switch (error_code) {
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
        // Only onSuccess leads to paySuccess. Dealing, error and cancel only show a toast and
        // leave the screen open.
        alipay.doPay();
    }

    /**
     * 获取微信配置参数
     */
    public void getWXInfo(String order_code, String total_fee) {
        // openid is sent empty and total_fee carries the amount in cents chosen by the popup. The
        // reply is turned back into JSON for the WeChat SDK.
        httpHelper.get(URL.Api_CoreMoneyIn_PayOrder +
                        "?openid=&order_code=" + order_code +
                        "&total_fee=" + total_fee,
                new SpotsCallBack<WXPayBean>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, WXPayBean msgBean) {
                        MyLog.i(TAG, "微信返回json" + msgBean.toJsonString());
                        doWXPay(msgBean.toJsonString());
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        try {
                            // Reads the error body for the log only. No payment is started and the
                            // user sees no message.
                            MyLog.e(TAG, "body=" + response.body().string());
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    //微信支付
    private void doWXPay(String weixinJson) {
        // WXPay is initialised before each payment, then its singleton is used for the request.
        WXPay.init(getApplicationContext(), "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_MCH_ID");
        WXPay.getInstance().doPay(weixinJson, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                paySuccess();
            }

            @Override
            public void onError(int error_code) {
                // Codes other than 1 to 3 show nothing.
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

    //个人
    private void send() {
        // The local broadcast carries a bundle under "Person" with PersonInfo true and From
        // "CarPay", so the receiver can tell where the refresh came from.
        Intent intent = new Intent("com.alvanix.fulufangshop.LOCAL_VIDEO_PERSON");
        Bundle bundle = new Bundle();
        bundle.putBoolean("PersonInfo", true);
        bundle.putString("From", "CarPay");
        intent.putExtra("Person", bundle);

        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(intent);
        // Finishing here, inside the callback started by paySuccess, means the screen closes only
        // after the member data call returns.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with code 1 is taken as an address choice. The extras must then be present,
        // or getExtras returns nothing and the lookups fail.
        if (resultCode == 1) {
            MyLog.i(TAG, "购物车结算回调收货信息");
            Bundle bundle = data.getExtras();
            tv_n_xm.setText(bundle.getString("ADDRESS_NAME"));
            tv_n_dh.setText(bundle.getString("AddressDH"));
            tv_n_dz.setText(bundle.getString("AddressDZ"));
            AddressID = bundle.getInt("AddressID");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeated key events from a held back key are passed to the superclass instead of closing
        // the screen twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {// 返回键
            LocalUser.IS_CAR_CLOSE = 1;
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}

/*
 * Shows an existing address for editing and lets the member save changes or delete it. onCreate
 * reads the address id and values from the intent extras and only then calls init. init wires the
 * toolbar, submit button and region picker and fills the form from those values. Saving runs
 * Infocheck, and then httpUp posts the edited values with the stored AddressId. The delete action
 * asks for confirmation before httpAddressDel sends a GET with that id. Both requests close the
 * screen only when the server's MessageBean reports success.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.CustomPicker;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 个人_收货地址信息维护
 */
@ContentView(R.layout.activity_pesron_address_edit)
public class PersonAddressEditActivity extends BaseActivity {

    private Activity mActivity;
    private Context mContext;
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    private ProjectApplication app;
    private String TAG = "TestActivity";
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @ViewInject(R.id.et_shr)
    private EditText et_shr;
    @ViewInject(R.id.et_lxdh)
    private EditText et_lxdh;
    @ViewInject(R.id.et_shdz)
    private EditText et_shdz;
    @ViewInject(R.id.tv_n_dq)
    private TextView tv_n_dq;
    @ViewInject(R.id.bt_submit)
    private Button bt_submit;

    /**
     * These are copied from the intent extras in onCreate. AddressId names the record for both
     * update and delete, and the address strings seed the form once in init. MEMBER_ID and
     * MEMBER_CODE are only logged.
     */
    int AddressId;
    int MEMBER_ID;
    String MEMBER_CODE;
    String ADDRESS_NAME;
    String ADDRESS_DH;
    String ADDRESS_DQ;
    String ADDRESS_DZ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        app = (ProjectApplication) getApplication();
        AppManager.getInstance().addActivity(this);
        // Without extras there is no address to edit, so init is skipped: the toast appears, but
        // no listeners are attached and the form stays empty.
        if (getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 when the key is absent, so the caller must put AddressId as
            // an int, as PersonAddressSelectActivity does.
            AddressId = getIntent().getExtras().getInt("AddressId");
            MEMBER_ID = getIntent().getExtras().getInt("MEMBER_ID");
            MEMBER_CODE = getIntent().getExtras().getString("MEMBER_CODE");
            ADDRESS_NAME = getIntent().getExtras().getString("ADDRESS_NAME");
            ADDRESS_DH = getIntent().getExtras().getString("ADDRESS_DH");
            ADDRESS_DQ = getIntent().getExtras().getString("ADDRESS_DQ");
            ADDRESS_DZ = getIntent().getExtras().getString("ADDRESS_DZ");

            init();
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.error_str), Toast.LENGTH_SHORT).show();
        }
    }

    public void init() {
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolBar.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right toolbar action is delete. The dialog uses the context wrapped in the
                // dialog style, and only its positive button starts the request.
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.dialog));
                builder.setPositiveButton(mContext.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Passes the AddressId field that was loaded from the extras in onCreate.
                        httpAddressDel(AddressId);
                    }
                });
                builder.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                builder.setMessage(mContext.getResources().getString(R.string.dialog_msg));
                builder.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                builder.show();
            }
        });


        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Infocheck()) {
                    httpUp();
                }
            }
        });


        tv_n_dq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomPicker.onAddressPicker(mContext, tv_n_dq);
            }
        });
        // The fields are filled after the listeners are set, using the values read from the extras
        // in onCreate.
        et_shr.setText(ADDRESS_NAME);
        et_lxdh.setText(ADDRESS_DH);
        et_shdz.setText(ADDRESS_DZ);
        tv_n_dq.setText(ADDRESS_DQ);
    }


    /**
     * Applies the same checks in the same order as the add screen and stops at the first failing
     * field with its toast. The phone text must be exactly 11 characters long, so 12 characters
     * fails.
     */
    private boolean Infocheck() {
        if (et_shr.getText().toString().equals("")) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_info_address_name), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_lxdh.length() != 11) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_info_address_tel), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_shdz.getText().toString().equals("")) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_info_address_dz), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (tv_n_dq.getText().toString().equals(mContext.getResources().getString(R.string.select_top))) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_info_address_dq), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void httpUp() {
        Map<String, String> requestBody = new HashMap<>();
        // ADDRESS_ID selects the record to change; it is the only key beyond those the add request
        // sends.
        requestBody.put("ADDRESS_ID", String.valueOf(AddressId));
        // Member id and code are taken from the app-wide personal record, not from the MEMBER_ID
        // and MEMBER_CODE extras, which are only logged below.
        requestBody.put("MEMBER_ID", String.valueOf(ProjectApplication.getInstance().getPertsonal().getMEMBER_ID()));
        requestBody.put("MEMBER_CODE", ProjectApplication.getInstance().getPertsonal().getMEMBER_CODE());
        requestBody.put("ADDRESS_NAME", et_shr.getText().toString());
        requestBody.put("ADDRESS_DH", et_lxdh.getText().toString());
        requestBody.put("ADDRESS_DQ", tv_n_dq.getText().toString());
        requestBody.put("ADDRESS_DZ", et_shdz.getText().toString());
        MyLog.i(TAG, "AddressId:" + AddressId);
        MyLog.i(TAG, "MEMBER_ID:" + MEMBER_ID);
        MyLog.i(TAG, "MEMBER_CODE:" + MEMBER_CODE);
        MyLog.i(TAG, "ADDRESS_NAME:" + et_shr.getText().toString());
        MyLog.i(TAG, "ADDRESS_DH:" + et_lxdh.getText().toString());
        MyLog.i(TAG, "ADDRESS_DQ:" + tv_n_dq.getText().toString());
        MyLog.i(TAG, "ADDRESS_DZ:" + et_shdz.getText().toString());
        httpHelper.post(URL.Api_Address_Modify, requestBody, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                // Only a successful MessageBean closes the screen; a rejection shows the server's
                // error text and keeps the user's edits in place.
                if (messageBean.isSuccess()) {
                    Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {

                    Toast.makeText(mContext, messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onError(Response response, int errCode, Exception e) {
                // Errors are only printed, and the screen stays open with no message.
                e.printStackTrace();
            }
        });

    }

    /**
     * The parameter shadows the field of the same name; the dialog in init passes the field, so
     * both carry the same id.
     */
    private void httpAddressDel(int AddressId) {
        MyLog.i(TAG, "删除收货地址=" + URL.Api_Address_Delete + "?ADDRESS_ID=" + AddressId);
        // The id is sent as an ADDRESS_ID query parameter on a GET; for id 25, the request is the
        // delete URL followed by ?ADDRESS_ID=25.
        httpHelper.get(URL.Api_Address_Delete + "?ADDRESS_ID=" + AddressId, new SpotsCallBack<MessageBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                // PersonAddressSelectActivity, which opens this screen, requests its list again in
                // its onResume after this screen finishes.
                if (messageBean.isSuccess()) {
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(mContext, messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response response, int errCode, Exception e) {
                e.printStackTrace();
            }
        });

    }
}

/*
 * Dialog that asks the user to type a shopping code and accepts the input only when it equals the
 * code given to the constructor. The close icon cancels without calling back. The OK button either
 * shows a toast and leaves the dialog open, or passes the typed text to the BtnListener and then
 * cancels.
 */
package com.alvanix.fulufangshop.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.utils.MyLog;

public class ShopCodeDialog extends Dialog {
    private ImageView iv_close;
    private EditText et_code;
    private Button btn_ok;
    private BtnListener mBtnListener;
    Context mContext;
    /**
     * Expected code, fixed at construction; every OK press compares the typed text against it.
     */
    private String ServerCode;

    public ShopCodeDialog(Context context, String code, BtnListener mBtnListener) {
        super(context, R.style.Shopcode_Dialog);
        this.mContext = context;
        this.mBtnListener = mBtnListener;
        ServerCode = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcode_dialog);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        et_code = (EditText) findViewById(R.id.et_code);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.i("ShopCodeDialog", "购物码" + ServerCode);
                // An empty entry, or any text not exactly equal to ServerCode (case-sensitive and
                // untrimmed), is rejected.
                if (et_code.getText().toString().isEmpty()
                        || !et_code.getText().toString().equals(ServerCode)) {
                    Toast.makeText(mContext, "请输入正确的购物码", Toast.LENGTH_SHORT).show();
                } else {
                    // The listener runs before cancel and receives the text that matched
                    // ServerCode.
                    mBtnListener.onClick(v, et_code.getText().toString());
                    cancel();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 回调的接口
     */
    public interface BtnListener {
        void onClick(View v, String code);
    }
}

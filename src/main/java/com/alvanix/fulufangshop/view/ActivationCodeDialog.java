/*
 * Modal dialog for entering an activation code. The close icon just cancels it. The OK button
 * passes the typed text to the BtnListener given in the constructor and then cancels, but only
 * when the text is non-empty. Otherwise a toast asks for a valid code and the dialog stays open.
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

public class ActivationCodeDialog extends Dialog {
    private ImageView iv_close;
    private EditText et_code;
    private Button btn_ok;
    Context mContext;
    /**
     * Supplied by the caller and called only from the OK button, with non-empty text.
     */
    private ActivationCodeDialog.BtnListener mBtnListener;
    public interface BtnListener {
        void onClick(View v, String str);
    }

    public ActivationCodeDialog(Context context, ActivationCodeDialog.BtnListener mBtnListener) {
        super(context, R.style.Shopcode_Dialog);
        mContext = context;
        this.mBtnListener = mBtnListener;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_code_dialog);
        iv_close = findViewById(R.id.iv_close);
        et_code = findViewById(R.id.et_code);
        btn_ok = findViewById(R.id.btn_ok);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty checks the raw text, so input made only of spaces still reaches the
                // listener.
                if(!et_code.getText().toString().isEmpty()){
                    mBtnListener.onClick(v,et_code.getText().toString());
                    // Cancel runs after the callback, so the listener gets the code before the
                    // dialog closes.
                    cancel();
                }else{
                    Toast.makeText(mContext,"请输入正确的激活码",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }
}

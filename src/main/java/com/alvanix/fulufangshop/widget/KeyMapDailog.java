package com.alvanix.fulufangshop.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input bar at the bottom of the screen (a comment box): an EditText with the given hint and a
 * "发送" button that hands the text to the SendListener and closes. The same instance can be shown
 * again; each show starts with an empty box.
 */
public class KeyMapDailog extends DialogFragment {

    private final String mHint;
    private final SendListener mSendListener;

    public KeyMapDailog(String hint, SendListener sendListener) {
        mHint = hint;
        mSendListener = sendListener;
    }

    /** Used by the system to re-create a box that was open when the screen turned or was restored. */
    public KeyMapDailog() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created box has no listener to send to: it closes, and a tap on the comment field opens the screen's own.
        if (mSendListener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getActivity();
        int dp = (int) (getResources().getDisplayMetrics().density + 0.5f);

        final EditText et_input = new EditText(context);
        et_input.setHint(mHint);
        Button bt_send = new Button(context);
        bt_send.setText("发送");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(10 * dp, 5 * dp, 10 * dp, 5 * dp);
        layout.addView(et_input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(bt_send, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        bt_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputText = et_input.getText().toString().trim();
                mSendListener.sendComment(inputText);
                dismiss();
            }
        });

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog;
    }

    public interface SendListener {
        void sendComment(String inputText);
    }
}

// Stands in for Tencent LiteAV's camera push screen (CameraPushMainActivity): a plain stand-in written from the app's callers.
// A camera live push cannot be had here.
package com.tencent.liteav.demo.livepusher.camerapush.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Says that it stands for the camera live push and shows the push address it was given
 * (extra "intent_url_push"); "关闭" closes it.
 */
public class CameraPushMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(this);
        text.setText("摄像头直播推流（此处无法使用）\n推流地址：" + getIntent().getStringExtra("intent_url_push"));
        root.addView(text);
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(close);
        setContentView(root);
    }
}

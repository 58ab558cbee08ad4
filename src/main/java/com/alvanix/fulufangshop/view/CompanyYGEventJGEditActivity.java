/*
 * Lets the user type a result for one event detail entry and submits it by HTTP GET to the same
 * result endpoint the list screen uses for confirming. The entry id arrives as a String extra from
 * the list screen's edit button, and pressing OK calls httpUp, which URL-encodes the typed text
 * and sends both values. Any server reply, whether its success flag is true or not, shows a toast
 * and closes the screen; a transport error is only logged, and the screen stays open for another
 * try.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.CompanyYGEventJGBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 结果确认页面
 */

@ContentView(R.layout.activity_company_yg_event_jg_edit)
public class CompanyYGEventJGEditActivity extends BaseActivity {
    private Activity mActivity;
    private Context mContext;
    private String TAG = CompanyYGEventJGEditActivity.class.getSimpleName();
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    @ViewInject(R.id.et_content)
    private EditText et_content;
    @ViewInject(R.id.btn_ok)
    private Button btn_ok;

    private String event_details_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        // Kept as a String and placed into the query unchanged; getString returns null when the
        // key is absent.
        event_details_id = getIntent().getExtras().getString("event_details_id");
        init();
    }

    public void init() {
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpUp();
            }
        });

    }

    public void httpUp() {
        // An empty box is still sent, as an empty event_details_result, and spaces become '+'
        // after encoding.
        String result = et_content.getText().toString();
        try {
            result = URLEncoder.encode(result, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        MyLog.i(TAG, "签到操作=" + URL.Api_CoreEventDetails_Result + "?event_details_id=" + event_details_id + "&event_details_result=" + result);
        OkHttpHelper.getInstance().get(URL.Api_CoreEventDetails_Result + "?event_details_id=" + event_details_id + "&event_details_result=" + result, new SpotsCallBack<CompanyYGEventJGBean>(mContext, false) {

            @Override
            public void onSuccess(Response response, CompanyYGEventJGBean responseInfo) {

                if (responseInfo.isSuccess()) {
                    Toast.makeText(mContext, "确认成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "确认失败", Toast.LENGTH_SHORT).show();
                }
                // Finishing returns to the list screen, whose onResume reloads page one and so
                // shows the new result.
                finish();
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
}

/*
 * Edits the member nickname. The field is prefilled from the stored profile, and the toolbar's
 * right action sends it to the server. On a success reply the local profile takes the new
 * nickname, the screen closes, and once the profile refresh completes a local broadcast informs
 * listeners. A failure reply shows a toast and keeps the screen open.
 */
package com.alvanix.fulufangshop.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.modle.PersonBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_person_user_nick_set)
public class PersonUserEditNickActivity extends BaseActivity {
    private String TAG="PersonUserEditNickActivity";

    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.et_nick)
    private EditText et_nick;
    /**
     * Looked up again in send() and used nowhere else.
     */
    private LocalBroadcastManager localBroadcastManager;

    private ProjectApplication app;

    private Activity mActivity;
    private Context mContext;

    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=this;
        mContext=this;
        app= (ProjectApplication) getApplication();
        AppManager.getInstance().addActivity(this);
        init();
    }

    public void init(){
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mToolBar.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both conditions must hold, and an empty field always has length 0, so the toast
                // shows only for an empty field. Any non-empty text, even a single character, goes
                // to httpUp.
                if (et_nick.getText().toString().isEmpty()&&et_nick.getText().length()<4){
                    Toast.makeText(mContext,mContext.getResources().getString(R.string.check_info_nick),Toast.LENGTH_SHORT).show();
                }else {
                    httpUp();
                }
            }
        });

        // Prefills the field only when a stored nickname exists; otherwise the field stays blank
        // for typing.
        if (!ProjectApplication.getInstance().getPertsonal().getMEMBER_NC().isEmpty()){
            et_nick.setText(ProjectApplication.getInstance().getPertsonal().getMEMBER_NC());
        }

    }

    public void httpUp(){
        Map<String,String> map=new HashMap<>();
        map.put("MEMBER_CODE",app.getPertsonal().getMEMBER_CODE());
        // The nickname is sent exactly as typed, with no trimming.
        map.put("MEMBER_NC",et_nick.getText().toString());
        httpHelper.post(URL.Api_Member_ModifyMyInfo, map, new SpotsCallBack<MessageBean>(mContext,true) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                if (messageBean.isSuccess()){
                    PersonBean person= app.getPertsonal();
                    // Reads the field again when the reply arrives, so the stored nickname is
                    // whatever the field holds at that moment.
                    person.setMEMBER_NC(et_nick.getText().toString());
                    app.setPertsonal(person);

                    // The broadcast fires once the refresh is in, after finish() on the next line,
                    // because the callback keeps the Runnable and this activity alive until then.
                    LocalUser.getPersonInfo(mContext, new Runnable() {
                        @Override
                        public void run() {
                            send();
                        }
                    });

                    PersonUserEditNickActivity.this.finish();
                    Toast.makeText(mContext,mContext.getResources().getString(R.string.toast_callback_xgcg),Toast.LENGTH_SHORT).show();

                }else {
                    // A failure reply keeps the screen open with the entered text, so the user can
                    // retry.
                    Toast.makeText(mContext,mContext.getResources().getString(R.string.toast_callback_xgcg_err),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Transport errors are only printed; no toast is shown and the screen stays open.
                e.printStackTrace();
            }
        });
    }

    private void send() {
        // Uses the same action and "Person" bundle as the profile screen, with "From" set to
        // "UserNick".
        Intent intent = new Intent("com.alvanix.fulufangshop.LOCAL_VIDEO_PERSON");
        final Bundle b0 = new Bundle();
        b0.putBoolean("PersonInfo", true);
        intent.putExtra("Person", b0);
        b0.putString("From", "UserNick");
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(intent);
    }
}

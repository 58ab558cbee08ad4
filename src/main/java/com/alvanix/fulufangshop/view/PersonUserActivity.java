/*
 * Lets a signed-in user manage their profile: it shows the stored avatar, opens the nickname,
 * password and address screens, and logs out after a confirm dialog. Changing the avatar runs as a
 * chain. The avatar row opens a bottom popup, and the camera or gallery result goes to
 * ClipImageActivity for cropping. The cropped image is then uploaded as a Base64 PNG, and
 * changephoto saves the returned picture path to the member profile. onActivityResult drives the
 * chain through three request codes, onRequestPermissionsResult resumes it when a permission is
 * granted late, and after the server accepts the change the local profile is updated, refreshed
 * and announced by a local broadcast.
 */
package com.alvanix.fulufangshop.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.modle.PersonBean;
import com.alvanix.fulufangshop.utils.ActivityUtil;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.squareup.okhttp.Response;

import evan.wang.ClipImageActivity;
import evan.wang.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.AccessController;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_pesron_user)
public class PersonUserActivity extends BaseActivity  {

    private String TAG="PersonUserActivity";
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    //头像
    @ViewInject(R.id.rel_tx_set)
    private RelativeLayout rel_tx_set;
    @ViewInject(R.id.iv_tx)
    private ImageView iv_tx;

    //昵称
    @ViewInject(R.id.rel_nice_set)
    private RelativeLayout rel_nice_set;
    //修改密码
    @ViewInject(R.id.rel_pass_set)
    private RelativeLayout rel_pass_set;
    //地址管理
    @ViewInject(R.id.rel_dz_set)
    private RelativeLayout rel_dz_set;


    //退出登录
    @ViewInject(R.id.btn_out)
    private Button btn_out;

    /**
     * Looked up again on every send() and used nowhere else in this class.
     */
    private LocalBroadcastManager localBroadcastManager;

    private ProjectApplication app;

    /**
     * mActivity and mContext both point at this activity. They are set in onCreate before init(),
     * because the listeners and HTTP callbacks created there read them.
     */
    private Activity mActivity;

    /**
     * Holds the latest chooser popup so its buttons and onKeyDown can dismiss it. It stays null
     * until the avatar row is first tapped, which is why onKeyDown checks it for null.
     */
    private PopupWindow mPopupWindow;
    /**   相机操作   */
    private static final int REQUEST_CAPTURE = 100;
    /**   从相册获取图片   */
    private static final int REQUEST_PICK = 101;
    /**   图片裁剪   */
    private static final int REQUEST_CROP_PHOTO = 102;

    private Context mContext;

    /**
     * Set only by gotoCamera and read when REQUEST_CAPTURE returns. The path is kept in the saved
     * instance state, so a recreated instance can still read the camera result.
     */
    private File tempFile;

    /**
     * Shared client instance; both HTTP calls in this class post through it.
     */
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    /**
     * Never changed in this class, so the crop screen always receives 1 in its "type" extra.
     */
    private int type=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key "tempFile" matches the one written in onSaveInstanceState. The two null checks
        // leave tempFile null on a first start or when the state was saved before any photo was
        // taken.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        mActivity=this;
        mContext=this;
        app= (ProjectApplication) getApplication();
        AppManager.getInstance().addActivity(this);
        // Runs last, after the fields that init's listeners and callbacks read have been assigned.
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    public void init(){

        // The avatar loads only when the stored path is non-empty. The URL is URL.root followed by
        // that path, so a stored "a.png" loads URL.root + "a.png", drawn with the circular options
        // from LocalUser.
        if (!ProjectApplication.getInstance().getPertsonal().getMEMBER_TX().isEmpty()){
            if (AccessController.getContext()!=null){
                Glide.with(mContext).load(URL.root+ ProjectApplication.getInstance().getPertsonal().getMEMBER_TX()).apply(LocalUser.newCircular()).into(iv_tx);
            }
        }

        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //昵称设置
        rel_nice_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, PersonUserEditNickActivity.class,null,false);
            }
        });

        rel_pass_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, PersonUserEditPass2Activity.class,null,false);
            }
        });

        //地址管理
        rel_dz_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, PersonAddressActivity.class,null,false);
            }
        });

        //操作相片
        rel_tx_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadHeadImage();
            }
        });

        btn_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout happens only from the positive button; the negative button closes the
                // dialog and leaves the session as it is.
                AlertDialog.Builder msgDialog = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.dialog));
                msgDialog.setPositiveButton(mContext.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        // Resets the shared home nickname, clears the stored profile, then opens
                        // the login screen, so the old member's data is gone from the shared
                        // profile before login starts.
                        LocalUser.HOME_USER_NC="游客";
                        ProjectApplication.getInstance().clearPertsonal();
                        ActivityUtil.startActivity(mActivity, LoginActivity.class,null,true);
                    }
                });
                msgDialog.setNegativeButton(mContext.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
                msgDialog.setMessage(mContext.getResources().getString(R.string.dialog_msg_tc));
                msgDialog.setTitle(mContext.getResources().getString(R.string.dialog_warning));
                msgDialog.show();
            }
        });
    }

    /**
     * Second step of the avatar change: tells the server the new picture path returned by the
     * upload. The local profile is changed only after the server reports success, so a failed
     * request leaves the old avatar in place.
     */
    public void changephoto(final String headphoto){
        // MEMBER_CODE names the member to change and MEMBER_TX carries the new avatar path
        // returned by the upload.
        Map<String, String> params = new HashMap<>();
        params.put("MEMBER_CODE",app.getPertsonal().getMEMBER_CODE());
        params.put("MEMBER_TX",headphoto);
        httpHelper.post(URL.Api_Member_ModifyMyInfo, params, new SpotsCallBack<MessageBean>(mContext,true) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                // Only a server-reported success updates the local PersonBean. setPertsonal stores
                // it back so that later getPertsonal calls return the new path.
                if (messageBean.isSuccess()){
                    PersonBean person= app.getPertsonal();
                    person.setMEMBER_TX(headphoto);
                    app.setPertsonal(person);
                    MyLog.i(TAG,"保存成功");
                    // Reloads the avatar from the path just saved, using the same URL.root prefix
                    // and circular options as init().
                    if (!ProjectApplication.getInstance().getPertsonal().getMEMBER_TX().isEmpty()){
                        Glide.with(mContext).load(URL.root+ ProjectApplication.getInstance().getPertsonal().getMEMBER_TX()).apply(LocalUser.newCircular()).into(iv_tx);
                    }
                    // The profile is refreshed first, and the broadcast is sent once the refresh
                    // is in, so listeners read the refreshed data.
                    LocalUser.getPersonInfo(mContext, new Runnable() {
                        @Override
                        public void run() {
                            send();
                        }
                    });
                }else {
                    Toast.makeText(mContext,mContext.getResources().getString(R.string.toast_callback_imgerr),Toast.LENGTH_SHORT).show();
                }

            }

            // Transport errors are not handled here, so the avatar and profile stay unchanged and
            // this method shows no message.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void send() {
        // Receivers match on this action string and read the "Person" bundle. "From" is "UserMain"
        // here and "UserNick" in the nickname screen.
        Intent intent = new Intent("com.alvanix.fulufangshop.LOCAL_VIDEO_PERSON");
        final Bundle b0 = new Bundle();
        b0.putBoolean("PersonInfo", true);
        intent.putExtra("Person", b0);
        b0.putString("From", "UserMain");
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(intent);
    }

    private void uploadHeadImage() {
        // Builds a fresh popup on each tap, with camera, gallery and cancel buttons, and
        // overwrites mPopupWindow with it.
        View popupView = LayoutInflater.from(this).inflate(R.layout.head_layout_popupwindow, null);
        TextView btnCamera = (TextView) popupView.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) popupView.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) popupView.findViewById(R.id.btn_cancel);
        // Spans the full screen width with the height of its content, and is shown at the bottom
        // of the window with no offset.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setOutsideTouchable(false);
        View rootView = LayoutInflater.from(PersonUserActivity.this).inflate(R.layout.head_activity_main, null);
        mPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Dims the window to half opacity while the popup shows. The dismiss listener restores
        // alpha 1, and every button below calls dismiss, so each path undims the window.
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the camera permission, it requests it under
                // WRITE_EXTERNAL_STORAGE_REQUEST_CODE, and onRequestPermissionsResult calls
                // gotoCamera if the permission is granted. The popup is dismissed right away in
                // both branches, without waiting for the answer.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }
                mPopupWindow.dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery follows the same pattern: READ_EXTERNAL_STORAGE is requested under
                // READ_EXTERNAL_STORAGE_REQUEST_CODE, and a grant leads to gotoPhoto.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                mPopupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /*申请权限*/
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * These two codes are matched only in onRequestPermissionsResult, to route a permission answer
     * back to the matching action.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or any other request code, does nothing, so the user has to tap the button
        // again to retry.
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoCamera();
                }
                break;
            }
            case READ_EXTERNAL_STORAGE_REQUEST_CODE: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoPhoto();
                }
                break;
            }
        }
    }

    /**
     * 打开相册
     */
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");

        // The chooser wraps an ACTION_PICK on external images, and the chosen item comes back as
        // data.getData() under REQUEST_PICK.
        Intent intents = Intent.createChooser(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), this.getResources().getString(R.string.PersonUserActivity_select_img));
        startActivityForResult(intents, REQUEST_PICK);
    }


    /**
     * 开启相机并完成拍照工作
     */
    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // Each call creates a new target named from the current time in milliseconds plus ".jpg",
        // inside the image folder of external storage. It replaces any earlier tempFile.
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // From Android N, plain file Uris may not be handed to other apps, so the file is wrapped
        // by FileProvider with a write grant. The authority string must match the app's declared
        // provider; older versions take the plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getImageByCamera.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, "com.alvanix.fulufangshop.fileprovider", tempFile));
        } else {
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(getImageByCamera, REQUEST_CAPTURE);

    }

    /**
     * 上传裁剪后的头像
     * @param uri 裁剪后的图片路径
     */
    protected void setImageToView(Uri uri) {
        // Decodes the cropped image, encodes it as PNG and then Base64, and posts it. A successful
        // reply hands the server's picture path to changephoto, which finishes the change.
        if (uri != null) {
            Bitmap bitmap = getBitmapFromUri(uri);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            byte[] bytes = baos.toByteArray();
            // Base64.DEFAULT also inserts line breaks into the text, and the whole string is sent
            // in the "base64Str" field.
            String base64Str = Base64.encodeToString(bytes, Base64.DEFAULT);
            Map<String,String> map= new HashMap<>();
            map.put("base64Str",base64Str);
            httpHelper.post(URL.Api_Member_UploadPictureA, map, new SpotsCallBack<MessageBean>(mContext,true) {
                @Override
                public void onSuccess(Response response, MessageBean messageBean) {
                    // When the server reports failure, nothing further happens and changephoto is
                    // not called.
                    if (messageBean.isSuccess()){
                        changephoto(messageBean.getPicture());
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    e.printStackTrace();
                }
            });

        }
    }

    /**
     * A null Uri from either source ends the chain here without opening the crop screen.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(PersonUserActivity.this, ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }


    /**
     * Returns null on any read or decode error, after logging the message and the Uri.
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            // 读取uri所在的图片
            return MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (Exception e) {
            Log.e("[Android]", e.getMessage());
            Log.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results both feed gotoClipActivity, and the crop result feeds
        // setImageToView, so one avatar change passes through this switch twice. A result other
        // than RESULT_OK, such as a cancel, ends the chain at that step.
        switch (requestCode) {
            case REQUEST_CAPTURE:
                //调用照相返回
                if (resultCode == RESULT_OK) {
                    MyLog.i(TAG,"相机返回");
                    // The camera writes to tempFile through EXTRA_OUTPUT, so the file is read back
                    // by its path rather than from data.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_PICK:
                //调用相册返回
                if (resultCode == RESULT_OK) {
                    MyLog.i(TAG,"相册返回");
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:
                //裁剪后返回
                if (resultCode == RESULT_OK) {
                    // A crop result without a Uri stops here, before any upload.
                    final Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }

                    setImageToView(uri);
                    MyLog.i(TAG,"裁剪返回");
                }
                break;
            default:
                MyLog.i(TAG,"默认返回");
                break;
        }
    }

    /**
     * Runs on every key press. On Back it empties the whole decor view before passing the key to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ViewGroup vg = (ViewGroup) getWindow().getDecorView();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            vg.removeAllViews();
        }
        // Any key, not only Back, closes an open chooser popup, which also restores the window
        // alpha through its dismiss listener.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

}

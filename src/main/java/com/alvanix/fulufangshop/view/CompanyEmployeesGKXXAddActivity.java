/*
 * Shows one member's profile and lets the user edit it and save it back to the server. On start it
 * reads the member's code from the launching intent and fetches that member's data to fill the
 * fields and show a row of their existing pictures. Saving without new photos posts the form
 * directly. Otherwise each photo path in the sortable grid is compressed, the compressed paths are
 * collected in the shared list, and each file is Base64-encoded and uploaded. The picture value
 * the server returns is then posted with the form. The steps must run in that order, because each
 * one is started from the callback of the one before.
 */
package com.alvanix.fulufangshop.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bumptech.glide.Glide;
import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.modle.PersonBeanV1;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.BitmapBase64;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.utils.PathUtils;
import com.alvanix.fulufangshop.widget.CustomPicker;
import com.alvanix.fulufangshop.widget.ToolBar;
import com.seek.biscuit.Biscuit;
import com.seek.biscuit.CompressException;
import com.seek.biscuit.CompressListener;
import com.seek.biscuit.CompressResult;
import com.seek.biscuit.OnCompressCompletedListener;
import com.squareup.okhttp.Response;
import com.yzs.imageshowpickerview.ImageBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 *  会员信息编辑界面
 */
@ContentView(R.layout.activity_company_employees_gkxx_add)
public class CompanyEmployeesGKXXAddActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    private Context mContext;
    private Activity mActivity;

    private final boolean TakePhotoCb = true;
    /**
     * Request code for the runtime permission request, kept apart from the activity-result codes
     * below, so sharing the value 1 with RC_CHOOSE_PHOTO does not clash.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Shared between the compression callbacks, which append each compressed file path, and
     * BitmapToURL, which reads them. It is cleared before each save so the photos of an earlier
     * attempt are not uploaded again.
     */
    private List<ImageBean> list = new ArrayList<>();
    /**
     * Member code taken from the launching intent; it is used both in the fetch query and as
     * MEMBER_CODE when saving.
     */
    private String usercode;

    /**
     * Views bound from the layout through the ViewInject annotations; init uses them straight
     * after super.onCreate, so they must be bound by then.
     */
    @ViewInject(R.id.tv_n_sex)
    private TextView tv_n_sex;@ViewInject(R.id.et_n_age)
    private EditText et_n_age;@ViewInject(R.id.et_n_gzdw)
    private EditText et_n_gzdw;@ViewInject(R.id.et_n_yjsr)
    private EditText et_n_yjsr;@ViewInject(R.id.tv_n_sx)
    private TextView tv_n_gkfl;@ViewInject(R.id.tv_n_jcq)
    private TextView tv_n_jcq;@ViewInject(R.id.tv_n_jkzt)
    private TextView tv_n_jkzt;@ViewInject(R.id.et_n_jwbs)
    private EditText et_n_jwbs;@ViewInject(R.id.et_n_sygdcp)
    private EditText et_n_sygdcp;@ViewInject(R.id.tv_n_ganshe)
    private TextView tv_n_ganshe;@ViewInject(R.id.ll_img)
    private LinearLayout ll_img;@ViewInject(R.id.btn_ok)
    private Button btn_ok;
    private String TAG = "CompanyEmployeesGKXXAddActivity";
    /***********************************组件**********************************************/
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;

    /**
     * Holds the local paths of the photos chosen on this screen; its item count decides whether a
     * save goes through compression and upload or posts the form directly.
     */
    @ViewInject(R.id.snpl_moment_add_photos)
    private BGASortableNinePhotoLayout mPhotosSnpl;
    @ViewInject(R.id.npl_item_moment_photos)
    private BGANinePhotoLayout ninePhotoLayout;

    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";
    // 选择图片与预览图片的请求码
    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Request code for the preview screen, whose result replaces the grid contents in
     * onActivityResult.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    /*****************************************初始化*******************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=this;
        mContext=this;
        // Registers this activity with the app's AppManager.
        AppManager.getInstance().addActivity(this);
        // The activity needs a "usercode" string in the intent extras; everything it loads and
        // saves is keyed by it.
        usercode = getIntent().getExtras().getString("usercode");
        // Wires the listeners and then starts the profile fetch.
        init();
    }

    /**
     * 初始化
     */
    public void init(){
        // Sets the same context fields as onCreate, so init still works when it is called on its
        // own.
        mContext=this;
        mActivity=this;
        // 左侧返回按钮
        this.mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompanyEmployeesGKXXAddActivity.this.finish();
            }
        });
        // Routes the grid's add, delete, tap and reorder events to the Delegate methods of this
        // activity.
        mPhotosSnpl.setDelegate(this);
        /**性别*/
        tv_n_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gets the TextView itself; httpUp later reads whatever text that view
                // shows, so the picked value only has to land in the view.
                CustomPicker.onPickerSex(mActivity,tv_n_sex);
            }
        });
        /**分类*/
        tv_n_gkfl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomPicker.onPickerGKFL(mActivity,tv_n_gkfl);
            }
        });
        /**决策*/
        tv_n_jcq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomPicker.onPickerJCQ(mActivity,tv_n_jcq);
            }
        });

        /**健康状态*/
        tv_n_jkzt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomPicker.onPickerJKZT(mActivity,tv_n_jkzt);
            }
        });
        /**干涉*/
        tv_n_ganshe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomPicker.onPickerGanShe(mActivity,tv_n_ganshe);
            }
        });

        /**保存*/
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty grid the form is posted at once, and httpUp then leaves out
                // MEMBER_PICTURES because the count is still zero.
                if (mPhotosSnpl.getItemCount() == 0){
                    httpUp("");
                } else {
                    list.clear();
                    // Compression runs asynchronously; the post happens later, from the completion
                    // callback through BitmapToURL.
                    Biscuit(mPhotosSnpl.getData());
                }

            }
        });



        getUserInfo();
    }
    /*请求数据*/
    private void getUserInfo() {
        // GET request with the member code appended as the query string; the response is parsed
        // into a PersonBeanV1.
        OkHttpHelper.getInstance().get(URL.Api_Member_MyInfo + "?usercode=" + usercode, new SpotsCallBack<PersonBeanV1>(mContext, false) {
            @Override
            public void onSuccess(Response response, final PersonBeanV1 person) {
                if (String.valueOf(person.getMEMBER_AGE()) != null){
                    et_n_age.setText(String.valueOf(person.getMEMBER_AGE()));
                }
                // Text fields are copied only when the server value is non-null, so unset fields
                // keep their layout text; for pickers that is the placeholder, which httpUp then
                // skips.
                if (person.getMEMBER_XB() != null){
                    tv_n_sex.setText(person.getMEMBER_XB());
                }
                if (person.getMEMBER_WORK() != null){
                    et_n_gzdw.setText(person.getMEMBER_WORK());
                }
                if (String.valueOf(person.getMEMBER_MONEY_MONTH()) != null){
                    et_n_yjsr.setText(String.valueOf(person.getMEMBER_MONEY_MONTH()));
                }
                if (person.getMEMBER_TYPE() != null){
                    tv_n_gkfl.setText(person.getMEMBER_TYPE());
                }
                if (person.getMEMBER_DECISION() != null){
                    tv_n_jcq.setText(person.getMEMBER_DECISION());
                }
                if (person.getMEMBER_HEALTHY() != null){
                    tv_n_jkzt.setText(person.getMEMBER_HEALTHY());
                }
                if (person.getMEMBER_HISTORY() != null){
                    et_n_jwbs.setText(person.getMEMBER_HISTORY());
                }
                if (person.getMEMBER_PORDUCT() != null){
                    et_n_sygdcp.setText(person.getMEMBER_PORDUCT());
                }
                if (person.getMEMBER_MEDDLE() != null){
                    tv_n_ganshe.setText(person.getMEMBER_MEDDLE());
                }
                // MEMBER_PICTURES is a comma-separated list of paths relative to URL.root; for
                // "a.jpg,b.jpg" two image views load URL.root+"a.jpg" and URL.root+"b.jpg".
                if (person.getMEMBER_PICTURES() != null){
                    // Clears the row first, so a repeat fetch does not add the same images twice.
                    ll_img.removeAllViews();
                    List<String> list = new ArrayList<String>();
                    String[] split = person.getMEMBER_PICTURES().split(",");
                    for (String a : split
                    ) {
                        ImageView imageView = new ImageView(mContext);
                        // Each picture gets a fixed 200×200 pixel box with weight 1, so the images
                        // share the row width.
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(200, 200, 1));
                        Glide.with(mContext).load(URL.root+a).into(imageView);
                        ll_img.addView(imageView);
                    }
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                // A failed fetch only prints the stack trace, leaving the fields at their layout
                // defaults.
                e.printStackTrace();
            }
        });

    }
    /**更新数据**/
    public void httpUp(String pictureURL){

        // Builds the form fields of the save request; MEMBER_CODE and MEMBER_AGE are always sent,
        // even when the age is blank.
        final Map<String, String> params = new HashMap<>();
        params.put("MEMBER_CODE",usercode);
        params.put("MEMBER_AGE",et_n_age.getText().toString());
        // Picker fields are sent only when their text differs from the "请选择" placeholder, so a
        // field left unpicked is not overwritten on the server.
        if (!"请选择".equals(tv_n_sex.getText().toString()))params.put("MEMBER_XB",tv_n_sex.getText().toString());
        // Edit fields are sent only when non-empty, so clearing a field here does not clear it on
        // the server.
        if (!"".equals(et_n_gzdw.getText().toString()))params.put("MEMBER_WORK",et_n_gzdw.getText().toString());
        if (!"".equals(et_n_yjsr.getText().toString()))params.put("MEMBER_MONEY_MONTH",et_n_yjsr.getText().toString());
        if (!"请选择".equals(tv_n_gkfl.getText().toString()))params.put("MEMBER_TYPE",tv_n_gkfl.getText().toString());
        if (!"请选择".equals(tv_n_jcq.getText().toString()))params.put("MEMBER_DECISION",tv_n_jcq.getText().toString());
        if (!"请选择".equals(tv_n_jkzt.getText().toString()))params.put("MEMBER_HEALTHY",tv_n_jkzt.getText().toString());
        if (!"".equals(et_n_jwbs.getText().toString()))params.put("MEMBER_HISTORY",et_n_jwbs.getText().toString());
        if (!"".equals(et_n_sygdcp.getText().toString()))params.put("MEMBER_PORDUCT",et_n_sygdcp.getText().toString());
        if (!"请选择".equals(tv_n_ganshe.getText().toString()))params.put("MEMBER_MEDDLE",tv_n_ganshe.getText().toString());
        // Pictures are sent only when the grid has items; in that case pictureURL is the value the
        // upload step returned.
        if (mPhotosSnpl.getItemCount() != 0)params.put("MEMBER_PICTURES",pictureURL);

        MyLog.i(TAG,"更新数据"+params.toString());
        OkHttpHelper.getInstance().post(URL.Api_Member_ModifyMyInfo, params, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean data) {
                // Closes the screen only when the server reports success; on failure the server's
                // message is shown and the user can try again.
                if (data.isSuccess()) {

                    finish();
                    Toast.makeText(mContext,"更新成功", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(mContext,data.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Network failures are only printed, with no message to the user.
                e.printStackTrace();
            }
        });
    }
    /******************************* 图片上传 *****************************************/
    private void Biscuit(List<String> list) {
        // Compresses every grid path into PathUtils.getImageDir() under generated names;
        // ignoreLessThan(100) is a size threshold below which the library leaves a file
        // uncompressed. BitmapToURL relies on the completion listener firing after the per-image
        // callbacks have filled list.
        Biscuit.with(this)
                .path(list)
                .loggingEnabled(false)
                .listener(new myCompressListener())
                .listener(new myOnCompressCompletedListener())
                .originalName(false) // 是否返回原始名字
                .targetDir(PathUtils.getImageDir())
                .ignoreLessThan(100)
                .build()
                .asyncCompress();


    }

    /**
     *  自定义的图片压缩回调
     */
    class myCompressListener implements CompressListener {

        @Override
        public void onSuccess(String filePath) {
            // Records the output path of one compressed file; BitmapToURL later reads these paths.
            list.add(new ImageBean(filePath));

        }
        @Override
        public void onError(CompressException error) {
            // A failed image is only logged and is left out of list, so the upload can carry fewer
            // pictures than the grid shows.
            MyLog.e(TAG, "图片压缩异常 : " + error.getMessage());

        }
    }

    /**
     *  自定义的压缩结束监听器
     */
    class myOnCompressCompletedListener implements OnCompressCompletedListener {

        @Override
        public void onCompressCompleted(CompressResult results) {
            // Starts encoding and upload once the whole batch has finished.
            BitmapToURL();
        }


    }
    private void BitmapToURL() {

        // Each compressed file is decoded into a Bitmap and Base64-encoded by BitmapBase64, in the
        // order of list.
        List<String> base64List = new ArrayList<String>() ;
        BitmapBase64 base64 = new BitmapBase64();
        try {
            for (int i = 0; i < list.size(); i++) {
                FileInputStream inputStream = new FileInputStream(list.get(i).getImageShowPickerUrl());
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                base64List.add(base64.bitmaptoString(bitmap));
            }

            MyLog.i(TAG, "图片上传:" + base64List.toString());
            Map<String, String> params = new HashMap<>();
            // List.toString joins the strings in square brackets with ", " between them, so two
            // images "X" and "Y" are sent as "[X, Y]" in the single base64Str field.
            params.put("base64Str", base64List.toString());

            OkHttpHelper.getInstance().post(URL.Api_Member_UploadPictureA, params, new SpotsCallBack<MessageBean>(mContext, true) {
                @Override
                public void onSuccess(Response response, MessageBean list) {

                    // This checks the HTTP status and MessageBean.isSuccess. The returned
                    // picture value goes straight into httpUp.
                    if (response.isSuccessful() && list.isSuccess()) {
                        MyLog.i(TAG, "图片上传成功");
                        httpUp(list.getPicture());
                    } else {
                        // On failure the server's error message is shown and the profile is not
                        // saved, so the user's edits stay only on screen.
                        Toast.makeText(mContext, list.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {

                    try {
                        // Logs the response body of a failed upload for diagnosis; the user sees
                        // no message.
                        MyLog.e(TAG,"body="+response.body().string());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            // Any exception while decoding, encoding or starting the upload ends the save with
            // only a log line.
            MyLog.i(TAG,"图片生成bitmap异常");
        }

    }
    /**
     * 点击九宫格中的加号
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> data) {
        // Opens the picker, first checking the storage and camera permissions.
        choicePhotoWrapper();
    }
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing an item from the grid also drops it from the next upload, since the upload
        // reads the grid's data.
        mPhotosSnpl.removeItem(position);
    }
    /**
     * 点击九宫格中的图片
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current grid paths serve both as the photos to preview and as the selected set; the
        // set the preview returns replaces the grid in onActivityResult.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }

    /**
     * 拖拽排序中
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }
    /**
     * 选择照片
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // Both storage and camera permissions are needed, because the picker can also take new
        // photos.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are written to this folder on external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir( takePhotoDir)
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            // When the user grants the request, EasyPermissions calls this method again through
            // the AfterPermissionGranted annotation, this time opening the picker.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which then calls the granted or denied callbacks
        // and re-runs annotated methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Chosen photos are appended to the grid only on RESULT_OK; a cancelled pick leaves the
        // grid as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The preview result replaces the whole grid, which picks up any photos the user
            // unselected there; this branch does not check the result code.
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }
}

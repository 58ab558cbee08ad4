/*
 * Lets a member write a comment on an order, with optional photos picked in a sortable nine-photo
 * grid. Pressing OK first checks that text was entered. With no photos it submits at once with an
 * empty picture. With photos it compresses them with Biscuit, base64-encodes each compressed file
 * and uploads them in one call, then submits the comment with the picture value the upload
 * returns. The grid reports taps through the Delegate methods, and the picker and preview screens
 * report through onActivityResult. Picking photos first needs permissions, which are requested
 * through EasyPermissions.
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
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alvanix.fulufangshop.R;
import com.alvanix.fulufangshop.base.BaseActivity;
import com.alvanix.fulufangshop.base.ProjectApplication;
import com.alvanix.fulufangshop.http.OkHttpHelper;
import com.alvanix.fulufangshop.http.SpotsCallBack;
import com.alvanix.fulufangshop.http.URL;
import com.alvanix.fulufangshop.modle.MessageBean;
import com.alvanix.fulufangshop.utils.AppManager;
import com.alvanix.fulufangshop.utils.BitmapBase64;
import com.alvanix.fulufangshop.utils.MyLog;
import com.alvanix.fulufangshop.utils.PathUtils;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 商品评价：已完成的订单写评价（文字和图片）
 */
@ContentView(R.layout.activity_commodity_comments_add)
public class CommodityCommentsAddActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    private String TAG = "CommodityCommentsAddActivity";
    /**
     * This is a permission request code, a separate channel from the activity request codes, so
     * sharing the value 1 with RC_CHOOSE_PHOTO causes no clash.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private Activity mActivity;
    private Context mContext;
    private ProjectApplication app;
    @ViewInject(R.id.toolbar)
    private ToolBar mToolBar;
    @ViewInject(R.id.et_nr)
    private EditText et_nr;//评价内容
    @ViewInject(R.id.snpl_moment_add_photos)
    private BGASortableNinePhotoLayout mPhotosSnpl;//评价图片
    @ViewInject(R.id.btn_ok)
    private Button btn_ok;

    private String OrderCode = "";
    /**
     * Filled by myCompressListener and read by BitmapToURL; cleared before each compression.
     */
    private List<ImageBean> list = new ArrayList<>();//压缩后的图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        app = (ProjectApplication) getApplication();
        AppManager.getInstance().addActivity(this);
        // The starting intent must carry extras containing OrderCode. With no extras at all,
        // getExtras() returns null and this line throws.
        OrderCode = getIntent().getExtras().getString("OrderCode");
        init();
    }

    public void init() {
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPhotosSnpl.setDelegate(this);

        /**提交评价*/
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of whitespace counts as empty, but the text is sent untrimmed.
                if (et_nr.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.CommodityCommentsAddActivity_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                //没有图片直接提交，有图片先压缩再上传
                if (mPhotosSnpl.getItemCount() == 0) {
                    httpSubmit("");
                } else {
                    // Cleared so that compressed files from an earlier press are not uploaded
                    // again.
                    list.clear();
                    Biscuit(mPhotosSnpl.getData());
                }
            }
        });
    }

    /**
     * 提交评价
     *
     * @param picture 上传后图片地址，多张用逗号连接
     */
    private void httpSubmit(String picture) {
        Map<String, String> params = new HashMap<>();
        params.put("ORDER_CODE", OrderCode);
        // ProjectApplication returns a blank member when nobody is logged in, so 0 is sent in that
        // case.
        params.put("MEMBER_ID", String.valueOf(app.getPertsonal().getMEMBER_ID()));
        params.put("COMMENT_NR", et_nr.getText().toString());
        params.put("COMMENT_IMG", picture == null ? "" : picture);
        MyLog.i(TAG, "添加评论=" + params.toString());

        // Passing true puts a loading dialog over the screen until the reply or the failure.
        OkHttpHelper.getInstance().post(URL.Api_OrderComment_Add, params, new SpotsCallBack<MessageBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, MessageBean msgBean) {
                if (msgBean.isSuccess()) {
                    // The application context is used because finish() follows at once.
                    Toast.makeText(getApplication(), mContext.getResources().getString(R.string.CommodityCommentsAddActivity_ok), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(mContext, msgBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Replies that are not 2xx or cannot be read are only logged; onResponse has
                // already dismissed the dialog.
                e.printStackTrace();
            }
        });
    }

    /******************************* 图片上传 *****************************************/
    private void Biscuit(List<String> paths) {
        // Compresses each path asynchronously into the image folder. myCompressListener hears
        // about each file, and myOnCompressCompletedListener hears when Biscuit reports the batch
        // done, which starts the upload.
        Biscuit.with(this)
                .path(paths)
                .loggingEnabled(false)
                .listener(new myCompressListener())
                .listener(new myOnCompressCompletedListener())
                .originalName(false)
                .targetDir(PathUtils.getImageDir())
                .ignoreLessThan(100)
                .build()
                .asyncCompress();
    }

    class myCompressListener implements CompressListener {
        @Override
        public void onSuccess(String filePath) {
            list.add(new ImageBean(filePath));
        }

        @Override
        public void onError(CompressException error) {
            // A file that fails to compress is only logged here and is left out of the upload.
            MyLog.e(TAG, "图片压缩异常 : " + error.getMessage());
        }
    }

    class myOnCompressCompletedListener implements OnCompressCompletedListener {
        @Override
        public void onCompressCompleted(CompressResult results) {
            BitmapToURL();
        }
    }

    private void BitmapToURL() {
        List<String> base64List = new ArrayList<String>();
        BitmapBase64 base64 = new BitmapBase64();
        try {
            for (int i = 0; i < list.size(); i++) {
                // Each compressed file is decoded and re-encoded by BitmapBase64 as PNG base64
                // text.
                FileInputStream inputStream = new FileInputStream(list.get(i).getImageShowPickerUrl());
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                base64List.add(base64.bitmaptoString(bitmap));
            }
            Map<String, String> params = new HashMap<>();
            // The strings are joined by List.toString, so two images A and B are sent as "[A, B]"
            // in a single form field.
            params.put("base64Str", base64List.toString());

            OkHttpHelper.getInstance().post(URL.Api_Member_UploadPictureA, params, new SpotsCallBack<MessageBean>(mContext, true) {
                @Override
                public void onSuccess(Response response, MessageBean msgBean) {
                    if (msgBean.isSuccess()) {
                        MyLog.i(TAG, "图片上传成功");
                        // The picture value from the server becomes the comment's COMMENT_IMG.
                        httpSubmit(msgBean.getPicture());
                    } else {
                        Toast.makeText(mContext, msgBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Any failure to read or decode a file ends here: nothing is uploaded and the comment
            // is not sent.
            MyLog.i(TAG, "图片生成bitmap异常");
        }
    }

    /**
     * 点击九宫格中的加号
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> data) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo only from the grid; list is rebuilt from the grid's photos on the next
        // submit.
        mPhotosSnpl.removeItem(position);
    }

    /**
     * 点击九宫格中的图片
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview on the tapped photo with every grid photo marked as selected; the
        // result comes back as RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    /**
     * 选择照片
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // When permissions are missing, the request below ends in onRequestPermissionsResult. If
        // they are granted, EasyPermissions calls this method again because of
        // @AfterPermissionGranted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are saved under this folder on external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, after a grant, runs the annotated method again.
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
        // New picks are added to the grid only when the picker returns OK. The preview's selection
        // replaces the grid's list, so photos unticked in the preview drop out.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }
}

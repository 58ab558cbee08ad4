// Stands in for the BGA photo picker's BGAPhotoPickerPreviewActivity: a small replacement written from the app's callers.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Shows photos one by one; "选择" marks or unmarks the one shown, up to the maximum count. The
 * marked paths always go back as the result: RESULT_OK after "完成", RESULT_CANCELED on back.
 * A photo just taken cannot be unmarked here.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private ArrayList<String> mPhotos;
    private ArrayList<String> mSelected;
    private int mMaxChooseCount;
    private boolean mDone;
    private LinearLayout mRoot;
    private ViewPager mPager;
    private TextView mChoose;

    /** Builds the Intent that opens the preview. */
    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(PhotoScreen.EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(PhotoScreen.EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(PhotoScreen.EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(PhotoScreen.EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            mIntent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    /** The paths marked when the preview closed. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(PhotoScreen.EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> photos = intent.getStringArrayListExtra(PhotoScreen.EXTRA_PREVIEW_PHOTOS);
        mPhotos = photos != null ? new ArrayList<>(photos) : new ArrayList<String>();
        ArrayList<String> selected = intent.getStringArrayListExtra(PhotoScreen.EXTRA_SELECTED_PHOTOS);
        mSelected = selected != null ? new ArrayList<>(selected) : new ArrayList<String>();
        mMaxChooseCount = Math.max(1, intent.getIntExtra(PhotoScreen.EXTRA_MAX_CHOOSE_COUNT, 1));

        mRoot = PhotoScreen.root(this);
        mChoose = PhotoScreen.button(mRoot, "选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = mPhotos.get(mPager.getCurrentItem());
                if (mSelected.contains(path)) {
                    mSelected.remove(path);
                } else if (mSelected.size() < mMaxChooseCount) {
                    mSelected.add(path);
                } else {
                    Toast.makeText(BGAPhotoPickerPreviewActivity.this, "最多只能选择" + mMaxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
                }
                showPosition();
            }
        });
        mChoose.setVisibility(intent.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false) ? View.GONE : View.VISIBLE);
        PhotoScreen.button(mRoot, "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDone = true;
                finish();
            }
        });
        mPager = PhotoScreen.pager(mRoot, mPhotos, intent.getIntExtra(PhotoScreen.EXTRA_CURRENT_POSITION, 0));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition();
            }
        });
        showPosition();
        setContentView(mRoot);
    }

    private void showPosition() {
        if (mPhotos.isEmpty()) {
            mChoose.setVisibility(View.GONE);
            return;
        }
        int position = mPager.getCurrentItem();
        PhotoScreen.title(mRoot).setText((position + 1) + "/" + mPhotos.size() + "  已选" + mSelected.size() + "张");
        mChoose.setText(mSelected.contains(mPhotos.get(position)) ? "✓ 已选择" : "选择");
    }

    @Override
    public void finish() {
        setResult(mDone ? RESULT_OK : RESULT_CANCELED, new Intent().putStringArrayListExtra(PhotoScreen.EXTRA_SELECTED_PHOTOS, mSelected));
        super.finish();
    }
}

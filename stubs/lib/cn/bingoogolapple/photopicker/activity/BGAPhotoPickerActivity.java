// Stands in for the BGA photo picker's BGAPhotoPickerActivity: a small replacement written from the app's callers.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the pictures on the device (newest first, from the media store) as a grid; tapping marks or
 * unmarks one, up to the maximum count, and "完成" returns the marked paths. This small picker
 * takes no photos itself: the camera folder is accepted and not used.
 */
public class BGAPhotoPickerActivity extends Activity {

    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";

    private final ArrayList<String> mPhotos = new ArrayList<>();
    private ArrayList<String> mSelected;
    private int mMaxChooseCount;
    private LinearLayout mRoot;
    private BaseAdapter mAdapter;

    /** Builds the Intent that opens the picker. */
    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        public IntentBuilder cameraFileDir(File cameraFileDir) {
            mIntent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(PhotoScreen.EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(PhotoScreen.EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            mIntent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    /** The paths chosen, from the picker's result. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(PhotoScreen.EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxChooseCount = Math.max(1, getIntent().getIntExtra(PhotoScreen.EXTRA_MAX_CHOOSE_COUNT, 1));
        ArrayList<String> selected = getIntent().getStringArrayListExtra(PhotoScreen.EXTRA_SELECTED_PHOTOS);
        mSelected = selected != null ? new ArrayList<>(selected) : new ArrayList<String>();
        loadPhotos();

        mRoot = PhotoScreen.root(this);
        PhotoScreen.button(mRoot, "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoScreen.EXTRA_SELECTED_PHOTOS, mSelected));
                finish();
            }
        });
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        int gap = Math.round(2 * getResources().getDisplayMetrics().density);
        grid.setHorizontalSpacing(gap);
        grid.setVerticalSpacing(gap);
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public Object getItem(int position) {
                return mPhotos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout item = (FrameLayout) convertView;
                if (item == null) {
                    item = new FrameLayout(BGAPhotoPickerActivity.this);
                    item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                    ImageView image = new ImageView(BGAPhotoPickerActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    TextView check = PhotoScreen.text(BGAPhotoPickerActivity.this, "✓");
                    check.setBackgroundColor(0xFF1AAD19);
                    item.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
                }
                String path = mPhotos.get(position);
                Glide.with(BGAPhotoPickerActivity.this).load(path).into((ImageView) item.getChildAt(0));
                item.getChildAt(0).setContentDescription(new File(path).getName());
                item.getChildAt(1).setVisibility(mSelected.contains(path) ? View.VISIBLE : View.GONE);
                return item;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mPhotos.get(position);
                if (mSelected.contains(path)) {
                    mSelected.remove(path);
                } else if (mSelected.size() < mMaxChooseCount) {
                    mSelected.add(path);
                } else {
                    Toast.makeText(BGAPhotoPickerActivity.this, "最多只能选择" + mMaxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                showCount();
                mAdapter.notifyDataSetChanged();
            }
        });
        if (getIntent().getBooleanExtra(EXTRA_PAUSE_ON_SCROLL, false)) {
            grid.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_FLING) {
                        Glide.with(BGAPhotoPickerActivity.this).pauseRequests();
                    } else {
                        Glide.with(BGAPhotoPickerActivity.this).resumeRequests();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
        FrameLayout content = new FrameLayout(this);
        content.addView(grid);
        TextView empty = PhotoScreen.text(this, "没有找到图片");
        empty.setTextColor(Color.LTGRAY);
        content.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        grid.setEmptyView(empty);
        mRoot.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        showCount();
        setContentView(mRoot);
    }

    private void showCount() {
        PhotoScreen.title(mRoot).setText("选择图片 " + mSelected.size() + "/" + mMaxChooseCount);
    }

    /**
     * Reads the whole external image store into one list and skips rows whose file is missing. The
     * library's picker also sorts pictures into folders to choose from, which this stub does not
     * offer.
     */
    private void loadPhotos() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    mPhotos.add(path);
                }
            }
        } finally {
            cursor.close();
        }
    }
}

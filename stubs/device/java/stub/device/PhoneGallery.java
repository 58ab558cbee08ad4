// The phone's gallery: a media store holding a few plain pictures, made when the device starts (no files are shipped).
// It answers image queries (the columns asked for, newest first) as a phone's media provider does.
package stub.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhoneGallery extends ContentProvider {
    private static final int[] COLOURS = {0xFF43A047, 0xFF1E88E5, 0xFFFB8C00, 0xFF8E24AA};

    private final List<File> pictures = new ArrayList<>();

    /** The pictures, newest first. */
    List<File> pictures() {
        return pictures;
    }

    @Override
    public boolean onCreate() {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        for (int i = 0; i < COLOURS.length; i++) {
            Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            photo.eraseColor(COLOURS[i]);
            File file = new File(camera, "IMG_000" + (i + 1) + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            pictures.add(0, file);
        }
        return true;
    }

    /**
     * Ignores selection, selectionArgs and sortOrder and always returns every picture newest
     * first, unlike Android's media provider, which filters and sorts its rows as asked.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int row = 0; row < pictures.size(); row++) {
            File file = pictures.get(row);
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case MediaStore.Images.Media._ID: values[i] = pictures.size() - row; break;
                    case MediaStore.Images.Media.DATA: values[i] = file.getPath(); break;
                    case MediaStore.Images.Media.DISPLAY_NAME: values[i] = file.getName(); break;
                    case MediaStore.Images.Media.DATE_ADDED: values[i] = file.lastModified() / 1000; break;
                    case MediaStore.Images.Media.MIME_TYPE: values[i] = "image/jpeg"; break;
                    default: values[i] = null;
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    /**
     * Stores nothing and returns null, and delete and update below change nothing and return 0,
     * where Android's media provider adds, removes or changes rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

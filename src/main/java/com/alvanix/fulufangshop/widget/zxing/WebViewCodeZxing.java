/*
 * Finds a QR code in an image at a URL and shows the result. setImgUrl starts a new thread on each
 * call, and that thread runs decode. decode downloads the image, turns it into pixels and asks
 * ZXing for a QR code. The text, or null, is posted to mHandler so that show runs on the main
 * thread. Calls are independent: nothing is queued or cancelled, so two quick calls can show two
 * results.
 */
package com.alvanix.fulufangshop.widget.zxing;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR code in a long-pressed web image: the image is fetched and decoded off the main thread; a code
 * found is shown in a dialog whose "打开" button opens it, otherwise a toast says none was found.
 */
public class WebViewCodeZxing {

    private final Context mContext;
    /**
     * Bound to the main looper, so show builds its toast and dialog on the UI thread whichever
     * thread posted.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public WebViewCodeZxing(Context context) {
        mContext = context;
    }

    public void setImgUrl(final String imgUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = decode(imgUrl);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(text);
                    }
                });
            }
        }).start();
    }

    /**
     * @return the text of the QR code in the image, null when the image has none or cannot be loaded
     */
    private String decode(String imgUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imgUrl).openConnection();
            // Both 10 s limits turn a stalled server into an exception, which the catch below maps
            // to null, rather than blocking the worker thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // decodeStream gives null for bytes that are not a decodable image.
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Needs one int per pixel: a 1000 x 1000 image takes 1,000,000 ints, about 4 MB, on
            // top of the bitmap itself.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            // ZXing throws when it finds no QR code; the catch below turns that, like any network
            // or parse failure, into null.
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void show(final String text) {
        // null stands for every failure in decode, so a network error and an image without a code
        // show the same toast.
        if (text == null) {
            Toast.makeText(mContext, "未识别到二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        // mContext must be able to host a dialog, such as an Activity.
        new AlertDialog.Builder(mContext)
                .setTitle("识别到二维码")
                .setMessage(text)
                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The decoded text is parsed as a URI exactly as it stands. If no
                            // installed app handles it, the caught exception becomes a toast
                            // showing the text.
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(mContext, "无法打开：" + text, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

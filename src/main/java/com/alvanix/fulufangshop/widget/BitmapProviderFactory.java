/*
 * Builds, on each call, six solid circle bitmaps sized to 24 dp on this screen, and returns a
 * provider that picks one of them at random on each request. The bitmaps are drawn once up front
 * and shared by every later call to the provider, so getRandomBitmap allocates nothing.
 */
package com.alvanix.fulufangshop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.sum.slike.BitmapProvider;

import java.util.Random;

/**
 * Pictures for the like animation: plain coloured dots drawn in code, 24 dp wide.
 */
public class BitmapProviderFactory {

    private static final int[] COLORS = {0xFFE94B3C, 0xFFF5A623, 0xFFF8E71C, 0xFF7ED321, 0xFF4A90E2, 0xFFBD10E0};

    public static BitmapProvider.Provider getHDProvider(Context context) {
        // At density 3.0 this is 72 px, and at 1.5 it is 36 px; Math.round keeps fractional
        // densities from losing a pixel.
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        final Bitmap[] bitmaps = new Bitmap[COLORS.length];
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < COLORS.length; i++) {
            bitmaps[i] = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            paint.setColor(COLORS[i]);
            // Centre and radius are all half the side, so the circle touches all four edges and
            // the corners stay transparent.
            new Canvas(bitmaps[i]).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        }
        final Random random = new Random();
        return new BitmapProvider.Provider() {
            @Override
            public Bitmap getRandomBitmap() {
                // nextInt(6) yields 0 to 5, so every colour is equally likely and the index never
                // leaves the array.
                return bitmaps[random.nextInt(bitmaps.length)];
            }
        };
    }
}

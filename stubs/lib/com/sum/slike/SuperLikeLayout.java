// Stands in for SuperLike's SuperLikeLayout (com.sum.slike): a small replacement written from the app's callers.
package com.sum.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * An overlay that, on each launch at a point on the screen, throws a few of its provider's
 * pictures up from there; they fan out, slow, fall back a little and fade within a second.
 * It draws only while pictures are flying.
 */
public class SuperLikeLayout extends View {

    private static final int PER_LAUNCH = 4;
    private static final long DURATION = 900;

    private final List<Particle> mParticles = new ArrayList<>();
    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private BitmapProvider.Provider mProvider;

    private static class Particle {
        Bitmap bitmap;
        float x;
        float y;
        float vx;
        float vy;
        long start;
    }

    public SuperLikeLayout(Context context) {
        this(context, null);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(BitmapProvider.Provider provider) {
        mProvider = provider;
    }

    /** Throws pictures up from (x, y), given in screen coordinates. */
    public void launch(int x, int y) {
        if (mProvider == null) {
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        float density = getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < PER_LAUNCH; i++) {
            Particle p = new Particle();
            p.bitmap = mProvider.getRandomBitmap();
            p.x = x - location[0];
            p.y = y - location[1];
            p.vx = (mRandom.nextFloat() - 0.5f) * 300 * density;
            p.vy = -(250 + mRandom.nextFloat() * 200) * density;
            p.start = now;
            mParticles.add(p);
        }
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        float gravity = 500 * getResources().getDisplayMetrics().density;
        Iterator<Particle> it = mParticles.iterator();
        while (it.hasNext()) {
            Particle p = it.next();
            float t = (now - p.start) / 1000f;
            if (now - p.start >= DURATION) {
                it.remove();
                continue;
            }
            float cx = p.x + p.vx * t;
            float cy = p.y + p.vy * t + gravity * t * t / 2;
            mPaint.setAlpha((int) (255 * (1 - (now - p.start) / (float) DURATION)));
            canvas.drawBitmap(p.bitmap, cx - p.bitmap.getWidth() / 2f, cy - p.bitmap.getHeight() / 2f, mPaint);
        }
        if (!mParticles.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}

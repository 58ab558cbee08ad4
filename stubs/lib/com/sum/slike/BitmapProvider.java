// Stands in for SuperLike's BitmapProvider (com.sum.slike): a small replacement written from the app's callers.
package com.sum.slike;

import android.graphics.Bitmap;

/**
 * Where {@link SuperLikeLayout} gets the pictures it throws up.
 */
public class BitmapProvider {

    /** Hands out one of its pictures at random for each particle. */
    public interface Provider {
        Bitmap getRandomBitmap();
    }
}

// Stands in for Biscuit's CompressListener: a small replacement written from the app's callers.
package com.seek.biscuit;

/** Told, on the main thread, the outcome of each image. */
public interface CompressListener {
    void onSuccess(String compressedPath);

    void onError(CompressException exception);
}

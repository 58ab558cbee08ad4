// Stands in for Biscuit's OnCompressCompletedListener: a small replacement written from the app's callers.
package com.seek.biscuit;

/** Told, on the main thread, once every image of the batch is done. */
public interface OnCompressCompletedListener {
    void onCompressCompleted(CompressResult result);
}

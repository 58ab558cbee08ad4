// Stands in for Biscuit's CompressResult: a small replacement written from the app's callers.
package com.seek.biscuit;

import java.util.ArrayList;

/** The written files of a batch, and the source paths that failed. */
public class CompressResult {
    public final ArrayList<String> mSuccessPaths = new ArrayList<>();
    public final ArrayList<String> mExceptionPaths = new ArrayList<>();
}

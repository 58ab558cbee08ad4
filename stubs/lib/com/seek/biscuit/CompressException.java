// Stands in for Biscuit's CompressException: a small replacement written from the app's callers.
package com.seek.biscuit;

/** Why one image could not be compressed. */
public class CompressException extends Exception {
    public CompressException(String message, Throwable cause) {
        super(message, cause);
    }
}

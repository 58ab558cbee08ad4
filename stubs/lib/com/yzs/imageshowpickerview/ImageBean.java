// Stands in for ImageShowPickerView's ImageBean: a small replacement written from the app's callers.
package com.yzs.imageshowpickerview;

/** One picked image, kept by its path or URL. */
public class ImageBean {

    private final String url;

    public ImageBean(String url) {
        this.url = url;
    }

    public String getImageShowPickerUrl() {
        return url;
    }
}

package com.alvanix.fulufangshop.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads an image (URL or path) into an ImageView with Glide; also serves as a banner's loader.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // load takes the Object as given, so a URL string, File or Uri all work.
        Glide.with(context).load(path).into(imageView);
    }
}

package com.alvanix.fulufangshop.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvanix.fulufangshop.modle.LocalUser;
import com.youth.banner.loader.ImageLoader;

/**
 * The home banner's loader: each image at the screen's width and half that height, with rounded
 * corners of 8 dp.
 */
public class GlideImageLoaderCorners extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Radius and size in px. At density 2 on a 1080 px wide screen this gives a radius of 16
        // and a size of 1080 x 540.
        Glide.with(context).load(path)
                .apply(LocalUser.newCorners(Math.round(8 * dm.density), dm.widthPixels, dm.widthPixels / 2))
                .into(imageView);
    }
}

/*
 * Image loader for the zoom preview library: it loads a path or URL into the given view with
 * Glide, scaled fit-center, and shows the default icon on failure.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.seldenix.space.zh3721.organization.R;

/**
 * 大图预览的图片加载（Glide）
 */
public class ImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // Using the application context ties the request to the application lifecycle, not the
        // activity's.
        Glide.with(context.getApplicationContext())
                .load(path)
                .apply(new RequestOptions().error(R.mipmap.default_icon).fitCenter())
                .into(imageView);
    }
}

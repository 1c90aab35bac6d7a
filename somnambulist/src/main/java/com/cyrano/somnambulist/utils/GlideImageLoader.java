/*
 * Adapts Glide to the banner's image loader, loading each banner path into its ImageView with
 * Glide bound to the given context.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner用Glide加载图片
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}

/*
 * Image loader for the banner library that center-crops each slide and has Glide load the given
 * path, whatever its type, as a string.
 */
package com.cyrano.zgjsb.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(String.valueOf(path)).into(imageView);
    }
}

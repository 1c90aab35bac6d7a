/*
 * Pages a fixed array of ImageViews for the first-launch guide. Each view is handed out by
 * position, given the same start drawable, added to the pager, and removed again when the pager
 * drops it.
 */
package com.cyrano.zgjsb.loading.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyrano.zgjsb.R;

/**
 * 首次启动的引导页
 */
public class LoadingAdapter extends PagerAdapter {
    private ImageView[] mImages;

    public LoadingAdapter(ImageView[] images) {
        mImages = images;
    }

    @Override
    public int getCount() {
        // Page count is the array length, so position always indexes a valid element.
        return mImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = mImages[position];
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every page shows the same drawable, whatever its position.
        imageView.setImageResource(R.drawable.new_start_2);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

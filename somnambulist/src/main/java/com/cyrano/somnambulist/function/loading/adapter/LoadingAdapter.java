/*
 * Pages a caller-supplied array of ImageViews. Each page, when it is instantiated, gets the
 * drawable at the same index, taken from the online or the offline set according to the
 * connectivity at that moment. The caller creates the views and attaches their listeners; this
 * class only sizes them, fills them, and adds them to or removes them from the container. The page
 * count comes from the view array, so the array must not be longer than the three-entry drawable
 * arrays.
 */
package com.cyrano.somnambulist.function.loading.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.FhfxUtil;

/**
 * 开屏界面显示
 **/
public class LoadingAdapter extends PagerAdapter {
    private ImageView[] images;
    private int[] mResIds = new int[]{
            R.drawable.show1,
            R.drawable.show2,
            R.drawable.show3
    };

    private int[] mResIdsNoNetwork = new int[]{
            R.drawable.show_no1,
            R.drawable.show_no2,
            R.drawable.show_no3
    };

    public LoadingAdapter(ImageView[] images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a check of identity is
        // enough.
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. The ImageView stays in the array and is reused if the page is
        // instantiated again.
        container.removeView(images[position]);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = images[position];
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Connectivity is checked per page, so pages created at different times can mix the two
        // drawable sets.
        if (FhfxUtil.isNetworkConnected(container.getContext())) {
            Glide.with(container.getContext())
                    .asBitmap()
                    .load(mResIds[position])
                    .into(imageView);
        } else {
            Glide.with(container.getContext())
                    .asBitmap()
                    .load(mResIdsNoNetwork[position])
                    .into(imageView);
        }
        container.addView(imageView);//添加到container中
        return imageView;
    }
}

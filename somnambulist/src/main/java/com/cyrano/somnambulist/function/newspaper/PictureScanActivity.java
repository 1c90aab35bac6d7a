/*
 * Shows a swipeable, pinch-zoomable gallery of images whose URLs arrive in the launching intent,
 * starting at a chosen page. initData reads the "images" array and the "position" index from the
 * intent and moves the back button below the status bar. initView then gives the array to an inner
 * PagerAdapter and jumps to that index, so it depends on initData having filled mImglist and
 * mPosition first. Each page is a new PinchImageView that Glide loads from the URL at that index.
 */
package com.cyrano.somnambulist.function.newspaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.view.PinchImageView;

/**
 * description： 图片浏览界面
 */

public class PictureScanActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView mImgBack;

    private String[] mImglist;
    /**
     * Index of the page shown first; it is 0 when the intent carries no "position" extra.
     */
    private int mPosition;

    @Override
    public void start() {

    }

    @Override
    protected int getResId() {
        return R.layout.activity_picture_scan;
    }

    @Override
    protected void initView() {
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new MyViewPagerAdapter(PictureScanActivity.this, mImglist));
        viewPager.setCurrentItem(mPosition);
    }

    @Override
    protected void initData() {
        mImglist = getIntent().getStringArrayExtra("images");
        mPosition = getIntent().getIntExtra("position", 0);
        // Adds a top margin equal to the status-bar height so the back button sits below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mImgBack);
    }

    @Override
    protected void initListener() {

    }

    public void onBack(View view){
        onBackPressed();
    }

    private class MyViewPagerAdapter extends PagerAdapter {
        private String[] imgList;
        private Context context;
        /**
         * Caps Glide's decoded size at the screen's width and height and fits the image inside
         * that box, so a large image is downsampled rather than kept at full resolution.
         */
        private final RequestOptions options = new RequestOptions()
                .override(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels)
                .fitCenter();

        MyViewPagerAdapter(Context context, String[] imgList) {
            this.imgList = imgList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return imgList.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The key object returned by instantiateItem is the page view itself, so an identity
            // check is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PinchImageView imageView = new PinchImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context)
                    .load(imgList[position])
                    .apply(options)
                    .into(imageView);
            // ViewPager expects the page to be attached to the container here; destroyItem removes
            // the same view when the page leaves the cached range.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

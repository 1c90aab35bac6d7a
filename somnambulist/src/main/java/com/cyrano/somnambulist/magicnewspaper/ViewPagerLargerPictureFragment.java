/*
 * Full-screen dialog that shows page images in a swipeable pager with an "n/total name" label.
 * getInstance hands over the page list through a field and the start position through the
 * arguments Bundle. initView sets the adapter, the page listener, the start item and the first
 * label. The adapter builds one ImageView per page and prefers a downloaded local image over the
 * cover URL.
 */
package com.cyrano.somnambulist.magicnewspaper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.image.HackyViewPager;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看版面大图，左右滑动切换版面；已下载的版面用本地图片
 */
public class ViewPagerLargerPictureFragment extends BaseDialogFragment {

    /**
     * Starts as an empty list so getCount and showIndex work even before getInstance assigns one.
     */
    private List<PageListBean> mPageList = new ArrayList<>();
    private TextView tvIndex;

    public static ViewPagerLargerPictureFragment getInstance(List<PageListBean> pageList, int position) {
        ViewPagerLargerPictureFragment fragment = new ViewPagerLargerPictureFragment();
        // A null list is replaced by an empty one, so the adapter's count is 0 rather than
        // throwing. Only the position goes into the arguments; the list stays in this field.
        fragment.mPageList = pageList == null ? new ArrayList<PageListBean>() : pageList;
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the black full-screen
        // no-title theme to apply.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    protected void initView(View view) {
        tvIndex = view.findViewById(R.id.tv_index);
        HackyViewPager viewPager = view.findViewById(R.id.vp_larger_picture);
        viewPager.setAdapter(new LargerPictureAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // With no arguments the pager opens at page 0.
        int position = getArguments() == null ? 0 : getArguments().getInt("position");
        viewPager.setCurrentItem(position);
        // The label is filled explicitly for the start position instead of relying on the
        // page-change listener to fire for it.
        showIndex(position);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    private void showIndex(int position) {
        // Keeps get() within bounds. For example, an empty list at position 0 leaves the label
        // untouched.
        if (position < mPageList.size()) {
            // For example, position 0 of 5 pages named "A" shows "1/5  A", with two spaces before
            // the name.
            tvIndex.setText((position + 1) + "/" + mPageList.size() + "  " + mPageList.get(position).getPageName());
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_view_pager_larger_picture;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    /**
     * Reads mPageList directly, so its count and pages always reflect the list given to
     * getInstance.
     */
    private class LargerPictureAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            PageListBean bean = mPageList.get(position);
            String path = bean.getImagePath();
            // The local file is used only when the path is non-empty and the file exists. For
            // example, if the path is set but the file was deleted, the cover image URL is loaded
            // instead.
            ImageLoadUtil.loadJustUrl(!TextUtils.isEmpty(path) && new File(path).exists() ? path : bean.getCoverImg(), imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same ImageView that instantiateItem added, since it was also returned as
            // the key.
            container.removeView((View) object);
        }
    }
}

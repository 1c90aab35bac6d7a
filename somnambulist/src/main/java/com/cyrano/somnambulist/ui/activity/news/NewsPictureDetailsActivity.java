/*
 * Shows a picture-gallery article as a swipeable pager, with a page index, caption, title, comment
 * count, like button and collect button. start hands the article from extra "data" to
 * NewsPictureDetailsPresenter, which reports back through updateView, supportFailure,
 * collectSuccess and showMessage. The activity and the inner PictureAdapter share mImages:
 * updateView refills it and notifies the pager. The presenter is attached in start and detached in
 * onDestroy.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.NewsArticleDetailInfoResultBean;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.image.HackyViewPager;
import com.cyrano.somnambulist.mvp.contract.news.NewsPictureDetailsContract;
import com.cyrano.somnambulist.mvp.presenter.news.NewsPictureDetailsPresenter;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图集详情：extra "data" 为图集文章，左右滑动看图，可点赞、收藏
 */
public class NewsPictureDetailsActivity extends BaseActivity implements NewsPictureDetailsContract.View, View.OnClickListener {

    private HackyViewPager vpPicture;
    private TextView tvIndex;
    private TextView tvTitle;
    private TextView tvDescribe;
    private TextView tvCommentCount;
    private ImageView imgCollect;
    private ImageView imgSupport;

    private NewsPictureDetailsPresenter mPresenter;
    /**
     * Backing list for the pager, refilled in place so the adapter always reads the current
     * images.
     */
    private List<NewsArticleDetailInfoResultBean.ResultBean.Image> mImages = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.activity_news_picture_details;
    }

    @Override
    protected void initView() {
        vpPicture = findViewById(R.id.vp_picture);
        tvIndex = findViewById(R.id.tv_index);
        tvTitle = findViewById(R.id.tv_title);
        tvDescribe = findViewById(R.id.tv_describe);
        tvCommentCount = findViewById(R.id.tv_comment_count);
        imgCollect = findViewById(R.id.img_collect);
        imgSupport = findViewById(R.id.img_support);
        // The adapter starts with an empty list; pages appear only after updateView.
        vpPicture.setAdapter(new PictureAdapter());
        vpPicture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the index and caption in step with each swipe.
                showImageInfo(position);
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.img_back).setOnClickListener(this);
        imgCollect.setOnClickListener(this);
        imgSupport.setOnClickListener(this);
    }

    @Override
    public void start() {
        // Extra "data" is cast to NewspaperNewsTitleBean, so the caller must put that type there.
        mPresenter = new NewsPictureDetailsPresenter((NewsArticleListResultBean.NewspaperNewsTitleBean) getIntent().getSerializableExtra("data"));
        mPresenter.attachView(this);
        mPresenter.saveHistoryArticle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_collect:
                mPresenter.collect();
                break;
            case R.id.img_support:
                // Likes only when is_support is not 1; the icon turns pressed before the request,
                // and supportFailure turns it back.
                if (mPresenter.getArticle() != null && 1 != mPresenter.getArticle().getIs_support()) {
                    imgSupport.setImageResource(R.mipmap.article_bottom_like_icon_pres);
                    mPresenter.support();
                }
                break;
        }
    }

    private void showImageInfo(int position) {
        // Skips positions past the list, for example current item 0 while mImages is empty,
        // leaving the texts unchanged.
        if (position < mImages.size()) {
            // Shown 1-based: position 2 of 5 images shows "3/5".
            tvIndex.setText((position + 1) + "/" + mImages.size());
            tvDescribe.setText(mImages.get(position).getImage_title());
        }
    }

    @Override
    public void showMessage(String message) {
        ToastStaticUtils.showShortMessage(message);
    }

    @Override
    public void updateView(NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean info) {
        // Ignores a presenter reply that arrives after the activity began finishing.
        if (isFinishing()) {
            return;
        }
        tvTitle.setText(info.getTitle());
        tvCommentCount.setText(getString(R.string.picture_comment_count, info.getComment_count()));
        imgSupport.setImageResource(1 == info.getIs_support() ? R.mipmap.article_bottom_like_icon_pres : R.mipmap.article_bottom_like_icon_nots);
        imgCollect.setImageResource(1 == info.getIs_collect() ? R.mipmap.article_bottom_collect_icon_press : R.mipmap.article_bottom_collect_icon_not);
        mImages.clear();
        // A null image list leaves the pager empty.
        if (info.getImage_list() != null) {
            mImages.addAll(info.getImage_list());
        }
        vpPicture.getAdapter().notifyDataSetChanged();
        // The caption for the current page is refreshed here because onPageSelected does not fire
        // when the data changes.
        showImageInfo(vpPicture.getCurrentItem());
    }

    @Override
    public void supportFailure(String message) {
        imgSupport.setImageResource(R.mipmap.article_bottom_like_icon_nots);
        ToastStaticUtils.showShortMessage(message);
    }

    @Override
    public void collectSuccess() {
        // The icon follows whatever is_collect the presenter's article holds at this call.
        imgCollect.setImageResource(1 == mPresenter.getArticle().getIs_collect() ? R.mipmap.article_bottom_collect_icon_press : R.mipmap.article_bottom_collect_icon_not);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Builds one full-size ImageView per page, loaded from the image's image_path.
     */
    private class PictureAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its ImageView, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoadUtil.loadJustUrl(mImages.get(position).getImage_path(), imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a
            // refilled mImages is reloaded instead of keeping old views.
            return POSITION_NONE;
        }
    }
}

/*
 * One page of the ad picture pager. It loads a single ad picture like PictureAdViewFragment does,
 * but as a plain fragment, and a tap closes the parent pager dialog instead of itself.
 */
package com.cyrano.zgjsb.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.home.info.AppAdListBean;

public class PictureAdViewSingleFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.image)
    PhotoView image;

    /**
     * Set only when the "data" argument is an AppAdListBean.
     */
    private AppAdListBean info = null;

    public static PictureAdViewSingleFragment instance(AppAdListBean _data) {
        PictureAdViewSingleFragment pictureAdViewSingleFragment = new PictureAdViewSingleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", _data);
        pictureAdViewSingleFragment.setArguments(bundle);
        return pictureAdViewSingleFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_picture_ad_view;
    }

    @Override
    protected void initView(View v) {
        // A missing or wrongly typed argument leaves the page blank, but the tap listener is still
        // set below.
        if (getArguments() != null && getArguments().get("data") != null && getArguments().get("data") instanceof AppAdListBean) {
            info = (AppAdListBean) getArguments().get("data");
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(getActivity()).load(info.getAd_resource_path()).into(image);
        }
        image.setOnClickListener(this);
    }

    /**
     * Nothing to load beyond initView, so this hook is empty.
     */
    @Override
    protected void initData() {

    }

    /**
     * The only event, the tap, is wired in initView.
     */
    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View v) {
        // This fragment must be a child of ViewPagerPictureFragment, which adds it through its
        // child fragment manager, so the cast and the dismiss close the whole pager.
        ViewPagerPictureFragment parentFragment = (ViewPagerPictureFragment) getParentFragment();
        parentFragment.dismiss();
    }
}

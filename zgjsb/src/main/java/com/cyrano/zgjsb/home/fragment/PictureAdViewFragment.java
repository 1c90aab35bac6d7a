/*
 * A full-screen dialog shows one ad picture in a zoomable PhotoView. instance() stores the ad bean
 * in the arguments, initView loads its resource path with Glide, and a tap on the picture
 * dismisses the dialog.
 */
package com.cyrano.zgjsb.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;
import com.cyrano.zgjsb.bean.home.info.AppAdListBean;

public class PictureAdViewFragment extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.image)
    PhotoView image;

    /**
     * Set only when the arguments hold an AppAdListBean; otherwise it stays null.
     */
    private AppAdListBean info = null;

    public static PictureAdViewFragment instance(AppAdListBean _data) {
        PictureAdViewFragment pictureAdViewFragment = new PictureAdViewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", _data);
        pictureAdViewFragment.setArguments(bundle);
        return pictureAdViewFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window over the whole screen each time the dialog starts.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_picture_ad_view;
    }

    @Override
    protected void initView(View v) {
        // If the argument is missing or of another type, no picture is loaded, but tapping still
        // closes the dialog.
        if (getArguments() != null && getArguments().get("data") != null && getArguments().get("data") instanceof AppAdListBean) {
            info = (AppAdListBean) getArguments().get("data");
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(getActivity()).load(info.getAd_resource_path()).into(image);
        }
        image.setOnClickListener(this);
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // dismissAllowingStateLoss also works after the host's state has been saved.
        dismissAllowingStateLoss();
    }
}

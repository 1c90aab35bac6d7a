/*
 * Shows one newspaper page image in a full-screen dialog that can be zoomed between 1x and 5x. The
 * factory stores the page bean in the arguments under "data". onCreateView sets up the dialog
 * window, inflates the layout, binds the views and calls initView. initView reads the bean back,
 * picks the image address and has Glide load it into the zoomable view while the progress bar is
 * shown. onStart stretches the window over the screen, and tapping the resize icon closes the
 * dialog. View fields are bound in onCreateView and released by the unbinder in onDestroyView.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shizhefei.view.largeimage.LargeImageView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.magicnewspaper.PageListBean;

/**
 * 栏目页面大图查看弹窗
 */
public class ColumnsReadLargeFragment extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.image)
    LargeImageView image;
    @BindView(R.id.img_resize)
    ImageView imgResize;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    Unbinder unbinder;
    private PageListBean info = null;

    /**
     * The key "data" must match the one initView reads. putSerializable means the bean has to be
     * Serializable.
     */
    public static ColumnsReadLargeFragment instance(PageListBean info) {
        ColumnsReadLargeFragment mColumnsReadFragment = new ColumnsReadLargeFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", info);
        mColumnsReadFragment.setArguments(args);
        return mColumnsReadFragment;
    }

    /**
     * Runs before inflation because window features have to be requested before content is set. It
     * returns early when the fragment is used without a dialog or window.
     */
    private void initialization() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // setBottom is false in this class, so the dialog is always centered here.
        if (this.setBottom()) {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else {
            params.gravity = Gravity.CENTER;
        }
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(params);
        // A touch outside the window dismisses the dialog, which then runs onDismiss.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initialization();
        View root = inflater.inflate(this.getLayoutRes(), null);
        unbinder = ButterKnife.bind(this, root);
        this.initView(root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window is sized after super.onStart has shown it, so MATCH_PARENT on both
        // axes makes it fill the screen.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_columns_read_large;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // If the fragment is detached or the bean is missing, no image is loaded, but the close
        // listener below is still set.
        if (getActivity() != null && ColumnsReadLargeFragment.this.getArguments() != null && getArguments().get("data") != null) {
            if (getArguments().get("data") instanceof PageListBean) {
                info = (PageListBean) getArguments().get("data");
                // Replaces the library's computed zoom limits with a fixed range from 1x to 5x,
                // whatever the image size.
                image.setCriticalScaleValueHook(new LargeImageView.CriticalScaleValueHook() {
                    @Override
                    public float getMaxScale(LargeImageView view, int imageWidth, int imageHeight, float maxScale) {
                        return 5f;
                    }

                    @Override
                    public float getMinScale(LargeImageView view, int imageWidth, int imageHeight, float minScale) {
                        return 1f;
                    }
                });
                // Falls back to the cover image when the page image path is null or empty.
                String url = TextUtils.isEmpty(info.getImagePath()) ? info.getCoverImg() : info.getImagePath();
                // Decodes for a fixed 2160 by 3840 target instead of the view's measured size, so
                // the page keeps its detail when zoomed.
                Glide.with(getActivity()).load(url).override(2160, 3840).into(
                        new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                showProgress(false);
                                // The view may already have been cleared by unbinding or onDestroy
                                // if the load finishes after the dialog closed.
                                if (image != null) {
                                    image.setImage(resource);
                                }
                            }

                            @Override
                            public void onStart() {
                                showProgress(true);
                            }
                        }
                );
            }
        }
        imgResize.setOnClickListener(this);
    }

    /**
     * The null check covers callbacks that arrive after onDestroy or unbinding has cleared the
     * field.
     */
    private void showProgress(boolean show) {
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Allowing state loss lets the close tap work even after the host's state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        image = null;
        progressBar = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the spinner so it is not left visible when the dialog goes away during a load.
        showProgress(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding again after this needs a new unbinder, because calling unbind twice throws.
        unbinder.unbind();
    }
}

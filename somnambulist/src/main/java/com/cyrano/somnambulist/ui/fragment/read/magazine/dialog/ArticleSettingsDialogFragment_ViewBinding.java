/*
 * Binds the mode icon and label fields of the settings sheet and routes clicks on the font, mode
 * and cancel views to the fragment's onViewClicked. The clicked view is passed along so that
 * method can switch on its id. unbind removes the listeners and nulls both the fragment's fields
 * and its own view references, so none of them outlive the fragment's view.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class ArticleSettingsDialogFragment_ViewBinding implements Unbinder {
    private ArticleSettingsDialogFragment target;

    private View fontView;
    private View modeView;
    private View cancelView;


    public ArticleSettingsDialogFragment_ViewBinding(final ArticleSettingsDialogFragment target, View source) {
        this.target = target;

        target.imgMode = Utils.findRequiredViewAsType(source, R.id.img_mode, "field 'imgMode'",
                ImageView.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'",
                TextView.class);

        fontView = Utils.findRequiredView(source, R.id.view_font, "method 'onViewClicked'");
        // Debounced listeners drop rapid repeat taps until the first one has been handled. Each
        // listener forwards p0, whose id onViewClicked matches against view_font, view_mode and
        // tv_cancel.
        fontView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        modeView = Utils.findRequiredView(source, R.id.view_mode, "method 'onViewClicked'");
        modeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ArticleSettingsDialogFragment target = this.target;
        // Calling unbind twice throws, since the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgMode = null;
        target.tvMode = null;

        fontView.setOnClickListener(null);
        fontView = null;
        modeView.setOnClickListener(null);
        modeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

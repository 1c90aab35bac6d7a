/*
 * Binds AnnexDownloadReadActivity's back button, reader container and progress bar to their layout
 * ids, and nulls them on unbind. The lookups fail with an error naming the field if a view is
 * missing or has the wrong type.
 */
package com.cyrano.somnambulist.ui_custom.activity.push;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class AnnexDownloadReadActivity_ViewBinding implements Unbinder {

    private AnnexDownloadReadActivity target;

    public AnnexDownloadReadActivity_ViewBinding(AnnexDownloadReadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnnexDownloadReadActivity_ViewBinding(AnnexDownloadReadActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.readerLayout = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'readerLayout'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

    }

    @Override
    public void unbind() {
        AnnexDownloadReadActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding its views after unbinding.
        target.imgBack = null;
        target.readerLayout = null;
        target.progressBar = null;

    }
}

/*
 * Connects the large-image dialog's three view fields to the inflated layout and clears them
 * again. The constructor looks up each id in the given root and fails when a view is missing or
 * has the wrong type. unbind nulls the fields and can run only once.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.largeimage.LargeImageView;
import com.cyrano.somnambulist.R;

public class ColumnsReadLargeFragment_ViewBinding implements Unbinder {
  private ColumnsReadLargeFragment target;

  public ColumnsReadLargeFragment_ViewBinding(ColumnsReadLargeFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", LargeImageView.class);
    target.imgResize = Utils.findRequiredViewAsType(source, R.id.img_resize, "field 'imgResize'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ColumnsReadLargeFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imgResize = null;
    target.progressBar = null;
  }
}

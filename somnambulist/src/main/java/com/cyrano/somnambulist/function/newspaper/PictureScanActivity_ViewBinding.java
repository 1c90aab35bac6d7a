/*
 * Sets the activity's mImgBack field to the ImageView with id img_back and sets it back to null on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set when it runs.
 */
package com.cyrano.somnambulist.function.newspaper;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PictureScanActivity_ViewBinding implements Unbinder {
  private PictureScanActivity target;

  public PictureScanActivity_ViewBinding(PictureScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureScanActivity_ViewBinding(PictureScanActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PictureScanActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
  }
}

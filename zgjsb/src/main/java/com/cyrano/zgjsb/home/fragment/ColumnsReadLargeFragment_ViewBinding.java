/*
 * Finds the large image view and the resize button in the fragment's root view, stores them on the
 * fragment, and clears both on unbind.
 */
package com.cyrano.zgjsb.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.shizhefei.view.largeimage.LargeImageView;

public class ColumnsReadLargeFragment_ViewBinding implements Unbinder {
  private ColumnsReadLargeFragment target;

  @UiThread
  public ColumnsReadLargeFragment_ViewBinding(ColumnsReadLargeFragment target, View source) {
    this.target = target;

    // image must be a LargeImageView from the largeimage library; any other class under R.id.image
    // throws here.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", LargeImageView.class);
    target.imgResize = Utils.findRequiredViewAsType(source, R.id.img_resize, "field 'imgResize'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnsReadLargeFragment target = this.target;
    // Thrown if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imgResize = null;
  }
}

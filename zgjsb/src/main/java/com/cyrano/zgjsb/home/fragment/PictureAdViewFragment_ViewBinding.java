/*
 * Binds the zoomable PhotoView under R.id.image onto the fragment and clears it on unbind.
 */
package com.cyrano.zgjsb.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.github.chrisbanes.photoview.PhotoView;

public class PictureAdViewFragment_ViewBinding implements Unbinder {
  private PictureAdViewFragment target;

  @UiThread
  public PictureAdViewFragment_ViewBinding(PictureAdViewFragment target, View source) {
    this.target = target;

    // Throws if R.id.image is missing or is not a PhotoView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureAdViewFragment target = this.target;
    // Calling unbind twice throws, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}

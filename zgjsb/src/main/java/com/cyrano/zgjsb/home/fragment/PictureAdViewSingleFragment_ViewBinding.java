/*
 * Attaches the PhotoView found under R.id.image in the root view to the fragment's image field,
 * and nulls it on unbind.
 */
package com.cyrano.zgjsb.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.github.chrisbanes.photoview.PhotoView;

public class PictureAdViewSingleFragment_ViewBinding implements Unbinder {
  private PictureAdViewSingleFragment target;

  @UiThread
  public PictureAdViewSingleFragment_ViewBinding(PictureAdViewSingleFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view there is not a PhotoView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureAdViewSingleFragment target = this.target;
    // A second unbind call throws here, as target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}

/*
 * Wires the dialog's photo button to its OnClick handler through a debouncing click listener at
 * construction; unbind() later removes that listener and clears both references.
 */
package com.cyrano.zgjsb.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class AndroidPermissionDialog_ViewBinding implements Unbinder {
  private AndroidPermissionDialog target;

  private View btnPhoto;

  @UiThread
  public AndroidPermissionDialog_ViewBinding(AndroidPermissionDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the source layout lacks dialog_btn_photo; the description string names the method
    // that needed the view.
    btnPhoto = Utils.findRequiredView(source, R.id.dialog_btn_photo, "method 'OnClick'");
    view = btnPhoto;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind nulls target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnPhoto.setOnClickListener(null);
    btnPhoto = null;
  }
}

/*
 * Wires a ChoseDialog's three text views from a given root view into its fields, and clears them
 * again on unbind; no click listeners are attached.
 */
package com.cyrano.zgjsb.prefecture.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class ChoseDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ChoseDialog target;

  @UiThread
  public ChoseDialog_ViewBinding(ChoseDialog target, View source) {
    this.target = target;

    // Each view is looked up by id under source and cast to TextView; the quoted text names the
    // field in the error raised when the view is missing.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseDialog target = this.target;
    // unbind may run only once; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}

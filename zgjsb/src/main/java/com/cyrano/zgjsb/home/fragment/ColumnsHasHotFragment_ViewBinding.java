/*
 * Butter Knife binding that, when constructed, looks up two ImageViews in the source view and
 * assigns them to the fragment's fields; a required lookup throws if its id is absent. Unbinding
 * nulls both fields and the stored target.
 */
package com.cyrano.zgjsb.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class ColumnsHasHotFragment_ViewBinding implements Unbinder {
  private ColumnsHasHotFragment target;

  @UiThread
  public ColumnsHasHotFragment_ViewBinding(ColumnsHasHotFragment target, View source) {
    this.target = target;

    target.columns_iv = Utils.findRequiredViewAsType(source, R.id.columns_iv, "field 'columns_iv'", ImageView.class);
    target.show_view = Utils.findRequiredViewAsType(source, R.id.clickview, "field 'show_view'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnsHasHotFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columns_iv = null;
    target.show_view = null;
  }
}

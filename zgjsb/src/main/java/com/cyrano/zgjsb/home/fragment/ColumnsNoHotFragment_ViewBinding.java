/*
 * Binds and unbinds the fragment's single list view. The constructor looks up ptrrv_column in the
 * inflated source view and fails if that view is missing or of the wrong type. unbind clears both
 * the field and the target, so a second unbind throws IllegalStateException.
 */
package com.cyrano.zgjsb.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.cyrano.zgjsb.R;

public class ColumnsNoHotFragment_ViewBinding implements Unbinder {
  private ColumnsNoHotFragment target;

  @UiThread
  public ColumnsNoHotFragment_ViewBinding(ColumnsNoHotFragment target, View source) {
    this.target = target;

    target.ptrrv_column = Utils.findRequiredViewAsType(source, R.id.ptrrv_column, "field 'ptrrv_column'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnsNoHotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrrv_column = null;
  }
}

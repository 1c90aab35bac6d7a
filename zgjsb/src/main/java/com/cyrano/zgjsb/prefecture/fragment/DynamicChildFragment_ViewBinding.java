/*
 * Binds DynamicChildFragment's pull-to-refresh list from the fragment's root view; unbind clears
 * it and throws if called twice.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.androidkun.PullToRefreshRecyclerView;

public class DynamicChildFragment_ViewBinding implements Unbinder {
  private DynamicChildFragment target;

  @UiThread
  public DynamicChildFragment_ViewBinding(DynamicChildFragment target, View source) {
    this.target = target;

    // The fragment passes its own inflated view; a missing dynamic_recycle_child id throws here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_recycle_child, "field 'recyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field reads null afterwards, so code running after unbind must not use it.
    target.recyclerView = null;
  }
}

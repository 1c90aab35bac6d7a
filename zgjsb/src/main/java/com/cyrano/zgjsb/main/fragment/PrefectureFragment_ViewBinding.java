/*
 * Binds a PrefectureFragment's list field to a view in the given layout root and clears it on
 * unbind. There are no click listeners, so unbind only has to null the field.
 */
package com.cyrano.zgjsb.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.androidkun.PullToRefreshRecyclerView;

public class PrefectureFragment_ViewBinding implements Unbinder {
  private PrefectureFragment target;

  @UiThread
  public PrefectureFragment_ViewBinding(PrefectureFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming 'recyclerView' if the prefecture id is missing from
    // source or is not a PullToRefreshRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.prefecture, "field 'recyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefectureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

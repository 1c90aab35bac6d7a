/*
 * Binds SearchGuideFragment's recycler view and tag flow layout into its fields. No click handlers
 * are set here, so unbind only clears the fields.
 */
package com.cyrano.zgjsb.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchGuideFragment_ViewBinding implements Unbinder {
  private SearchGuideFragment target;

  @UiThread
  public SearchGuideFragment_ViewBinding(SearchGuideFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws as soon as either id is missing from the layout or has the
    // wrong view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGuideFragment target = this.target;
    // The target is cleared before the fields, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFlowLayout = null;
  }
}

/*
 * Attaches a ranking fragment to the views of its inflated layout and detaches it again. The
 * constructor looks up the recycler and the swipe-refresh layout inside the given root view and
 * stores them in the fragment's fields. unbind nulls those fields and may run only once per
 * binding.
 */
package com.cyrano.zgjsb.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class FindRankingFragment_ViewBinding implements Unbinder {
  private FindRankingFragment target;

  @UiThread
  public FindRankingFragment_ViewBinding(FindRankingFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class throws here
    // instead of leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

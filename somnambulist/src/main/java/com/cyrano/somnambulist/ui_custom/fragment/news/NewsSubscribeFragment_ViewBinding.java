/*
 * Finds the fragment's list, status view and refresh layout by id and stores them in its fields,
 * then sets them back to null on unbind, which the fragment's null checks rely on.
 */
package com.cyrano.somnambulist.ui_custom.fragment.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

public class NewsSubscribeFragment_ViewBinding implements Unbinder {
  private NewsSubscribeFragment target;

  public NewsSubscribeFragment_ViewBinding(NewsSubscribeFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes this lookup throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsSubscribeFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.statusView = null;
    target.mRefreshLayout = null;
  }
}

/*
 * Binds SearchMagazineFragment's four view fields to views looked up by id in the inflated layout,
 * and clears them again on unbind. Each lookup is required and typed, so a missing view id or a
 * view of the wrong type fails at bind time rather than at first use.
 */
package com.cyrano.somnambulist.ui.fragment.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

public class SearchMagazineFragment_ViewBinding implements Unbinder {
  private SearchMagazineFragment target;

  public SearchMagazineFragment_ViewBinding(SearchMagazineFragment target, View source) {
    this.target = target;

    target.searchNumber = Utils.findRequiredViewAsType(source, R.id.tv_search_number, "field 'searchNumber'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.rcvMagazineList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rcvMagazineList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchMagazineFragment target = this.target;
    // unbind can run only once: target is nulled before the fields are cleared, so a second call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchNumber = null;
    target.refreshLayout = null;
    target.statusView = null;
    target.rcvMagazineList = null;
  }
}

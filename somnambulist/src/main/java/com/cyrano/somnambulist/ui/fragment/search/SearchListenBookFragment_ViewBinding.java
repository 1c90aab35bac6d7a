/*
 * Connects SearchListenBookFragment's annotated view fields to its inflated layout through
 * ButterKnife. The constructor assigns each view found by id under the root, and unbind clears
 * them again.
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

public class SearchListenBookFragment_ViewBinding implements Unbinder {
  private SearchListenBookFragment target;

  public SearchListenBookFragment_ViewBinding(SearchListenBookFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or has a different view type, so the layout must
    // provide all four.
    target.searchNumber = Utils.findRequiredViewAsType(source, R.id.tv_search_number, "field 'searchNumber'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.rcvListenBookList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rcvListenBookList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchListenBookFragment target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchNumber = null;
    target.refreshLayout = null;
    target.statusView = null;
    target.rcvListenBookList = null;
  }
}

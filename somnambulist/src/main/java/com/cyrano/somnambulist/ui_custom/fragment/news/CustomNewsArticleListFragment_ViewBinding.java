/*
 * Binds the refresh layout, status view and list of CustomNewsArticleListFragment to their views
 * by id, and clears those fields again on unbind.
 */
package com.cyrano.somnambulist.ui_custom.fragment.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

public class CustomNewsArticleListFragment_ViewBinding implements Unbinder {
  private CustomNewsArticleListFragment target;

  public CustomNewsArticleListFragment_ViewBinding(CustomNewsArticleListFragment target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and type to exist; the quoted field name describes
    // the view that is missing or has the wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomNewsArticleListFragment target = this.target;
    // Unbinding works once: the target reference is cleared first, so a second call throws. The
    // cleared fields are why the fragment null-checks its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.statusView = null;
    target.rcvList = null;
  }
}

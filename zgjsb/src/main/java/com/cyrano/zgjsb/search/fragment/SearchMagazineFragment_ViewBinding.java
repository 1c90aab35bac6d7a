/*
 * View binding for SearchMagazineFragment in the Butter Knife style. The constructor finds the
 * recycler view, refresh layout, network-error layout and empty-state text inside the given root
 * view and stores them in the fragment's fields. It then routes clicks on the refresh and
 * check-network buttons to the fragment's onViewClicked. The two button views are kept so unbind
 * can remove their listeners. unbind nulls every field and works only once per binding.
 */
package com.cyrano.zgjsb.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class SearchMagazineFragment_ViewBinding implements Unbinder {
  private SearchMagazineFragment target;

  private View btnRefreshView;

  private View btnCheckNetworkView;

  @UiThread
  public SearchMagazineFragment_ViewBinding(final SearchMagazineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another type, so the
    // layout must contain all four views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mNetworkLayout = Utils.findRequiredViewAsType(source, R.id.layout_network_error, "field 'mNetworkLayout'", LinearLayout.class);
    target.bgEmpty = Utils.findRequiredViewAsType(source, R.id.bg_empty, "field 'bgEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    btnRefreshView = view;
    // Both buttons share onViewClicked, which gets the clicked view and so can tell them apart by
    // id; the debouncing listener drops taps that come before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_network, "method 'onViewClicked'");
    btnCheckNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMagazineFragment target = this.target;
    // A second call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mNetworkLayout = null;
    target.bgEmpty = null;

    // Removing the listeners releases the anonymous classes that hold the fragment, so the button
    // views no longer keep it alive after unbind.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnCheckNetworkView.setOnClickListener(null);
    btnCheckNetworkView = null;
  }
}

/*
 * Connects FindExchangeActivity's fields and click handlers to its inflated layout. The
 * constructor looks up each required view by id, stores it in the activity, and attaches
 * debouncing click listeners to the back, refresh and check-network buttons, which all call back
 * into onViewClicked. The three view fields keep the clicked views so that unbind can later detach
 * their listeners. Construct it only after the layout is set, and call unbind exactly once.
 */
package com.cyrano.zgjsb.find.activity;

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

public class FindExchangeActivity_ViewBinding implements Unbinder {
  private FindExchangeActivity target;

  private View backImageView;

  private View btnRefreshView;

  private View btnCheckNetworkView;

  @UiThread
  public FindExchangeActivity_ViewBinding(FindExchangeActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or each
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindExchangeActivity_ViewBinding(final FindExchangeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class; the quoted field name only appears in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mLayoutNetworkError = Utils.findRequiredViewAsType(source, R.id.layout_network_error, "field 'mLayoutNetworkError'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    // Back calls the no-argument onViewClicked, while refresh and check-network call the overload
    // that takes the clicked view, which is how the activity tells those two apart.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    // The debouncing listener drops further clicks on any bound view until the main thread
    // re-enables clicking, which stops double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    btnRefreshView = view;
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
    FindExchangeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLayoutNetworkError = null;
    target.mContentLayout = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so a view that
    // outlives it no longer keeps it in memory.
    backImageView.setOnClickListener(null);
    backImageView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnCheckNetworkView.setOnClickListener(null);
    btnCheckNetworkView = null;
  }
}

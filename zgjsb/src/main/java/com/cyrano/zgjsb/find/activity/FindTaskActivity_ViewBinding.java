/*
 * Connects FindTaskActivity's views to its fields and its three buttons to its onViewClicked
 * overloads. It binds the title, two separate recycler views for today's tasks and new-user tasks,
 * the refresh layout, and the content and network-error layouts. Back uses the no-argument
 * handler; refresh and check-network pass the clicked view. unbind clears every field and listener
 * in one pass and throws when called again.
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

public class FindTaskActivity_ViewBinding implements Unbinder {
  private FindTaskActivity target;

  private View btnBackView;

  private View btnRefreshView;

  private View btnCheckNetworkView;

  @UiThread
  public FindTaskActivity_ViewBinding(FindTaskActivity target) {
    // The decor view must already contain the activity's layout for these lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindTaskActivity_ViewBinding(final FindTaskActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Two lists are bound from distinct ids, so the layout must define both
    // today_task_recycler_view and new_user_recycler_view.
    target.mTodayTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.today_task_recycler_view, "field 'mTodayTaskRecyclerView'", RecyclerView.class);
    target.mNewUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_user_recycler_view, "field 'mNewUserRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The activity field here is named contentLayout, without the m prefix used by the others; the
    // binding writes to it under that name.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.mLayoutNetworkError = Utils.findRequiredViewAsType(source, R.id.layout_network_error, "field 'mLayoutNetworkError'", LinearLayout.class);
    // All three listeners debounce, so a tap on one button ignores taps on the others until the
    // main thread re-enables clicks.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Refresh and check-network go to the overload that receives the view, which must branch on
    // that view to decide what to do.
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
    FindTaskActivity target = this.target;
    // Fails fast on a repeated unbind because target is nulled immediately after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTodayTaskRecyclerView = null;
    target.mNewUserRecyclerView = null;
    target.mRefreshLayout = null;
    target.contentLayout = null;
    target.mLayoutNetworkError = null;

    // The listeners are detached from views still held here, so they no longer reference the
    // activity once unbound.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnCheckNetworkView.setOnClickListener(null);
    btnCheckNetworkView = null;
  }
}

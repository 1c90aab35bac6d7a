/*
 * Finds the home fragment's pull-to-refresh list, its refresh and network-check buttons, and the
 * network error layout. It stores them in the fragment's fields and clears them on unbind. Each
 * lookup throws if its view is missing or has another type, so the layout must contain all four
 * ids.
 */
package com.cyrano.zgjsb.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.androidkun.PullToRefreshRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The list is a PullToRefreshRecyclerView from the com.androidkun library, and the layout
    // element must be of that type.
    target.home_rv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'home_rv'", PullToRefreshRecyclerView.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
    target.layout_network_error2 = Utils.findRequiredViewAsType(source, R.id.layout_network_error2, "field 'layout_network_error2'", LinearLayout.class);
    target.btn_check_network = Utils.findRequiredViewAsType(source, R.id.btn_check_network, "field 'btn_check_network'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // unbind may run once; target is cleared next, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_rv = null;
    target.btn_refresh = null;
    target.layout_network_error2 = null;
    target.btn_check_network = null;
  }
}

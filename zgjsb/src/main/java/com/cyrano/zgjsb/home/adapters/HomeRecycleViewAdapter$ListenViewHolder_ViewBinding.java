/*
 * Stores six views of a list item (author, name, num, time, icon and item_home) on the holder by
 * looking each id up in the row's root view, and nulls them all on unbind.
 */
package com.cyrano.zgjsb.home.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class HomeRecycleViewAdapter$ListenViewHolder_ViewBinding implements Unbinder {
  private HomeRecycleViewAdapter.ListenViewHolder target;

  @UiThread
  public HomeRecycleViewAdapter$ListenViewHolder_ViewBinding(HomeRecycleViewAdapter.ListenViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing, so a row layout without all six ids fails
    // while binding.
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // item_home must be a RelativeLayout in the row's layout; any other view class under that id
    // makes this lookup throw.
    target.item_home = Utils.findRequiredViewAsType(source, R.id.item_home, "field 'item_home'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecycleViewAdapter.ListenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.author = null;
    target.name = null;
    target.num = null;
    target.time = null;
    target.icon = null;
    target.item_home = null;
  }
}

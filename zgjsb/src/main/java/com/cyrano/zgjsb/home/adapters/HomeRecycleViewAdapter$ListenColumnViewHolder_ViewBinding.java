/*
 * Binds the column name and the 'more' view of a section header row from the row's root view, and
 * clears both fields on unbind.
 */
package com.cyrano.zgjsb.home.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class HomeRecycleViewAdapter$ListenColumnViewHolder_ViewBinding implements Unbinder {
  private HomeRecycleViewAdapter.ListenColumnViewHolder target;

  @UiThread
  public HomeRecycleViewAdapter$ListenColumnViewHolder_ViewBinding(HomeRecycleViewAdapter.ListenColumnViewHolder target, View source) {
    this.target = target;

    target.column_name = Utils.findRequiredViewAsType(source, R.id.columns_name, "field 'column_name'", TextView.class);
    // Throws if the columns_more id is missing from source or is not a TextView.
    target.more = Utils.findRequiredViewAsType(source, R.id.columns_more, "field 'more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecycleViewAdapter.ListenColumnViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.column_name = null;
    target.more = null;
  }
}

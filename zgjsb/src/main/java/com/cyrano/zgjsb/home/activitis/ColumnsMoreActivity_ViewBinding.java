/*
 * Fills the pull-to-refresh list and close icon fields of the all-columns activity from its views,
 * and clears them on unbind. The one-argument constructor binds against the window's decor view,
 * so it must run after the activity has set its content view.
 */
package com.cyrano.zgjsb.home.activitis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.androidkun.PullToRefreshRecyclerView;

public class ColumnsMoreActivity_ViewBinding implements Unbinder {
  private ColumnsMoreActivity target;

  @UiThread
  public ColumnsMoreActivity_ViewBinding(ColumnsMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnsMoreActivity_ViewBinding(ColumnsMoreActivity target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a wrong view type throws at binding time instead
    // of leaving a null field.
    target.columns_more_rv = Utils.findRequiredViewAsType(source, R.id.columns_more_rv, "field 'columns_more_rv'", PullToRefreshRecyclerView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnsMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columns_more_rv = null;
    target.close = null;
  }
}

/*
 * Looks up the back arrow, SmartRefreshLayout, status view and order list of PersonOrderActivity
 * into its fields. It throws at once if any id is missing or has a different view class. No click
 * handlers are bound here. unbind() sets the four fields to null and may run only once; a second
 * call throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class PersonOrderActivity_ViewBinding implements Unbinder {
  private PersonOrderActivity target;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view.
   */
  public PersonOrderActivity_ViewBinding(PersonOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonOrderActivity_ViewBinding(PersonOrderActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.rcvOrderList = Utils.findRequiredViewAsType(source, R.id.rcv_order_list, "field 'rcvOrderList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonOrderActivity target = this.target;
    // this.target is null only after an earlier unbind(), so a second call is rejected before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mRefreshLayout = null;
    target.mStatusView = null;
    target.rcvOrderList = null;
  }
}

/*
 * Binds the back button, refresh layout, status view and list of PersonActivationListActivity by
 * id, and clears those fields on unbind, which may run only once.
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

public class PersonActivationListActivity_ViewBinding implements Unbinder {
  private PersonActivationListActivity target;

  public PersonActivationListActivity_ViewBinding(PersonActivationListActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public PersonActivationListActivity_ViewBinding(PersonActivationListActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Each view is required and must match the given class; otherwise the lookup fails with an
    // error naming the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.rcvActivationList = Utils.findRequiredViewAsType(source, R.id.rcv_activation_list, "field 'rcvActivationList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonActivationListActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mRefreshLayout = null;
    target.mStatusView = null;
    target.rcvActivationList = null;
  }
}

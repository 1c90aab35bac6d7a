/*
 * Binds ContributeHistoryActivity's four view fields by id, from the decor view or a given root,
 * and nulls them on unbind; a second unbind throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui_custom.activity.person;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

public class ContributeHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private ContributeHistoryActivity target;

  public ContributeHistoryActivity_ViewBinding(ContributeHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContributeHistoryActivity_ViewBinding(ContributeHistoryActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContributeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // onResume, onRefresh and closeAnimation check these fields for null before use, so they
    // tolerate callbacks that arrive after this.
    target.imgBack = null;
    target.refreshLayout = null;
    target.statusView = null;
    target.rcvList = null;
  }
}

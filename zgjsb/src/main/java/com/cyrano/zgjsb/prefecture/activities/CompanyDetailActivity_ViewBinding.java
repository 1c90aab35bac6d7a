/*
 * Binds CompanyDetailActivity's single field, arrondiDetailRv, to the PullToRefreshRecyclerView in
 * its layout, and sets it back to null on unbind. The lookup throws if the view is absent or has
 * another type. A second unbind throws because the target is already cleared.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.cyrano.zgjsb.R;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  private CompanyDetailActivity target;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target, View source) {
    this.target = target;

    target.arrondiDetailRv = Utils.findRequiredViewAsType(source, R.id.arrondi_detail_rv, "field 'arrondiDetailRv'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrondiDetailRv = null;
  }
}

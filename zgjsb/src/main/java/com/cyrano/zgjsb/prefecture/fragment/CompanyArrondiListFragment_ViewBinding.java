/*
 * Connects CompanyArrondiListFragment's arrondiRv field to the arrondi_rv view of the inflated
 * layout, and clears that field again on unbind.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.cyrano.zgjsb.R;

public class CompanyArrondiListFragment_ViewBinding implements Unbinder {
  private CompanyArrondiListFragment target;

  @UiThread
  public CompanyArrondiListFragment_ViewBinding(CompanyArrondiListFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no arrondi_rv view, or if that view is not a
    // PullToRefreshRecyclerView.
    target.arrondiRv = Utils.findRequiredViewAsType(source, R.id.arrondi_rv, "field 'arrondiRv'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyArrondiListFragment target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's delayed runnables see a null arrondiRv and skip their calls.
    target.arrondiRv = null;
  }
}

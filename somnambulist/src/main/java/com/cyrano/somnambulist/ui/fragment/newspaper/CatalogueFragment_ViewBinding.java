/*
 * Finds CatalogueFragment's ListView, SmartRefreshLayout and MultipleStatusView in the root view
 * and assigns them to the fragment's fields, then nulls them on unbind. Construction throws if any
 * view is missing or of another type. unbind throws on a second call, because the first call
 * clears the target reference.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class CatalogueFragment_ViewBinding implements Unbinder {
  private CatalogueFragment target;

  public CatalogueFragment_ViewBinding(CatalogueFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field's name in its message if the id is absent or the view has
    // a different class.
    target.mCatalogueListView = Utils.findRequiredViewAsType(source, R.id.catalogueListView, "field 'mCatalogueListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    CatalogueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.mCatalogueListView = null;
    target.mRefreshLayout = null;
    target.mMultipleStatusView = null;
  }
}

/*
 * Connects the issue page fragment's pager, refresh layout and status view fields to the inflated
 * layout and clears them again. Each lookup fails when the id is missing or the view is not of the
 * expected type. unbind sets all three fields to null and may run only once per binding.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.VpSwipeRefreshLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class TypeAreaFragment_ViewBinding implements Unbinder {
  private TypeAreaFragment target;

  public TypeAreaFragment_ViewBinding(TypeAreaFragment target, View source) {
    this.target = target;

    target.mTypeAreaViewPager = Utils.findRequiredViewAsType(source, R.id.typeAreaViewPager, "field 'mTypeAreaViewPager'", VerticalViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", VpSwipeRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    TypeAreaFragment target = this.target;
    // The first call clears the target, so calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeAreaViewPager = null;
    target.mRefreshLayout = null;
    target.mMultipleStatusView = null;
  }
}

/*
 * Connects the history list fragment's list, refresh layout and status view fields to the inflated
 * layout and clears them again. Each lookup fails when the id is missing or the view has another
 * type. unbind nulls all three fields and may run only once per binding.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cyrano.somnambulist.R;

public class PreviousFragment_ViewBinding implements Unbinder {
  private PreviousFragment target;

  public PreviousFragment_ViewBinding(PreviousFragment target, View source) {
    this.target = target;

    target.mPreviousListView = Utils.findRequiredViewAsType(source, R.id.previousListView, "field 'mPreviousListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    PreviousFragment target = this.target;
    // The target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviousListView = null;
    target.refreshLayout = null;
    target.mMultipleStatusView = null;
  }
}

/*
 * Binds MagazineHistoryItemFragment's views by hand, as ButterKnife's generated binding would.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

/**
 * The constructor fills ReadSelect-style single field recyclerView on MagazineHistoryItemFragment
 * from the source view, and unbind clears it; no click listeners are bound.
 */
public class MagazineHistoryItemFragment_ViewBinding implements Unbinder {
  private MagazineHistoryItemFragment target;

  public MagazineHistoryItemFragment_ViewBinding(MagazineHistoryItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.recycler_view is missing from source or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MagazineHistoryItemFragment target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

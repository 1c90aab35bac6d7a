/*
 * Binds the one recycler_view of a MagazineOrigionDetailsImageFragment layout to its mRecyclerView
 * field, and unbind nulls that field again. A second unbind call throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.ZoomRecyclerView;

public class MagazineOrigionDetailsImageFragment_ViewBinding implements Unbinder {
  private MagazineOrigionDetailsImageFragment target;

  public MagazineOrigionDetailsImageFragment_ViewBinding(
      MagazineOrigionDetailsImageFragment target, View source) {
    this.target = target;

    // Fails at once if the layout has no recycler_view or if that view is not a ZoomRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", ZoomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MagazineOrigionDetailsImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

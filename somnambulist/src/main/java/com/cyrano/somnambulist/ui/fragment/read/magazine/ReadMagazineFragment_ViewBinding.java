/*
 * Binds ReadMagazineFragment's views by hand, as ButterKnife's generated binding would.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class ReadMagazineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind call throws instead of touching a released fragment.
   */
  private ReadMagazineFragment target;

  public ReadMagazineFragment_ViewBinding(ReadMagazineFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no RecyclerView under this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadMagazineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the reference so the fragment doesn't keep its torn-down view alive.
    target.recyclerView = null;
  }
}

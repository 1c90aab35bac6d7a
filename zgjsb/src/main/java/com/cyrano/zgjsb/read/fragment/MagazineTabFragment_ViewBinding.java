/*
 * Binds the fragment's RecyclerView field from its inflated layout and clears it again on unbind,
 * which may run only once per binding object.
 */
package com.cyrano.zgjsb.read.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class MagazineTabFragment_ViewBinding implements Unbinder {
  private MagazineTabFragment target;

  @UiThread
  public MagazineTabFragment_ViewBinding(MagazineTabFragment target, View source) {
    this.target = target;

    // Throws, naming this field in the message, if the layout has no view with this id or that
    // view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagazineTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

/*
 * Binds an AudioTimersDialog's recycler view from its layout into mRecycler, and clears that field
 * again on unbind.
 */
package com.cyrano.zgjsb.read.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class AudioTimersDialog_ViewBinding implements Unbinder {
  private AudioTimersDialog target;

  @UiThread
  public AudioTimersDialog_ViewBinding(AudioTimersDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no recycler id or if that view is not a
    // RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioTimersDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}

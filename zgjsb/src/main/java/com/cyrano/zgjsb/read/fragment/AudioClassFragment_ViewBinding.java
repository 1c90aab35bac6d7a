/*
 * Finds the list view in the fragment's inflated view and stores it in the fragment. unbind,
 * allowed once, nulls that field and the fragment reference.
 */
package com.cyrano.zgjsb.read.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class AudioClassFragment_ViewBinding implements Unbinder {
  private AudioClassFragment target;

  @UiThread
  public AudioClassFragment_ViewBinding(AudioClassFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioClassFragment target = this.target;
    // target is nulled below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}

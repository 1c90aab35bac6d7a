/*
 * Binds MeetingAfficheFragment's pull-to-refresh list, found under meet_aff_rv in the view the
 * fragment supplies; unbind clears it.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.androidkun.PullToRefreshRecyclerView;

public class MeetingAfficheFragment_ViewBinding implements Unbinder {
  private MeetingAfficheFragment target;

  /**
   * There is no activity form; the caller must pass the fragment's root view.
   */
  @UiThread
  public MeetingAfficheFragment_ViewBinding(MeetingAfficheFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.meet_aff_rv, "field 'recyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingAfficheFragment target = this.target;
    // Guards against a double unbind, which throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

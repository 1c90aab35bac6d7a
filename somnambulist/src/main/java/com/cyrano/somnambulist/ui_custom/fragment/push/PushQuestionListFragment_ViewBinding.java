/*
 * Wires the questionnaire list fragment's three bound fields to the views with matching ids in the
 * given layout, throwing if a view is missing or of another type. unbind clears those fields and
 * the target reference.
 */
package com.cyrano.somnambulist.ui_custom.fragment.push;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

public class PushQuestionListFragment_ViewBinding implements Unbinder {
  private PushQuestionListFragment target;

  public PushQuestionListFragment_ViewBinding(PushQuestionListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PushQuestionListFragment target = this.target;
    // Clearing the target before the fields lets a repeated unbind fail with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.statusView = null;
    target.rcvList = null;
  }
}

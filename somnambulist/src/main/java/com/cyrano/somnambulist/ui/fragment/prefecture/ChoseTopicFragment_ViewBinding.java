/*
 * Assigns the topic list's recycler view, refresh layout and status view from the inflated view to
 * the fragment's fields, and clears them again in unbind.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class ChoseTopicFragment_ViewBinding implements Unbinder {
  private ChoseTopicFragment target;

  public ChoseTopicFragment_ViewBinding(ChoseTopicFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout without
    // any of these views fails at bind time.
    target.rcvChoseTopic = Utils.findRequiredViewAsType(source, R.id.rcv_chose_topic, "field 'rcvChoseTopic'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    ChoseTopicFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvChoseTopic = null;
    target.mRefreshLayout = null;
    target.mStatusView = null;
  }
}

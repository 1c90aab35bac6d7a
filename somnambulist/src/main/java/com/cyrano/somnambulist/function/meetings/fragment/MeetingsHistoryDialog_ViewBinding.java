/*
 * Connects MeetingsHistoryDialog's close button, refresh layout and title text to the views in an
 * inflated layout, and releases them again. The constructor fills the three fields, and unbind
 * sets them back to null exactly once.
 */
package com.cyrano.somnambulist.function.meetings.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class MeetingsHistoryDialog_ViewBinding implements Unbinder {
  private MeetingsHistoryDialog target;

  public MeetingsHistoryDialog_ViewBinding(MeetingsHistoryDialog target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to the field's type; a missing or wrong-typed view
    // fails here, and the field name is given for the error.
    target.mClosebtn = Utils.findRequiredViewAsType(source, R.id.closebtn, "field 'mClosebtn'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.chHistory = Utils.findRequiredViewAsType(source, R.id.chHistory, "field 'chHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingsHistoryDialog target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClosebtn = null;
    target.refreshLayout = null;
    target.chHistory = null;
  }
}

/*
 * Connects MeetingsMemberDialog's member list, avatar image, name text, refresh layout and own
 * sign-in list to the views in an inflated layout. The constructor fills all five fields, and
 * unbind clears them so the dialog no longer holds the views.
 */
package com.cyrano.somnambulist.function.meetings.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class MeetingsMemberDialog_ViewBinding implements Unbinder {
  private MeetingsMemberDialog target;

  public MeetingsMemberDialog_ViewBinding(MeetingsMemberDialog target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to the field's type; a missing or wrong-typed view
    // fails here, and the field name is given for the error.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mSelfImage = Utils.findRequiredViewAsType(source, R.id.img_self_cover, "field 'mSelfImage'", ImageView.class);
    target.mSelfName = Utils.findRequiredViewAsType(source, R.id.tv_self_name, "field 'mSelfName'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.selfListView = Utils.findRequiredViewAsType(source, R.id.lv_self, "field 'selfListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MeetingsMemberDialog target = this.target;
    // Unbinding twice throws, because the target is cleared before the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSelfImage = null;
    target.mSelfName = null;
    target.refreshLayout = null;
    target.selfListView = null;
  }
}

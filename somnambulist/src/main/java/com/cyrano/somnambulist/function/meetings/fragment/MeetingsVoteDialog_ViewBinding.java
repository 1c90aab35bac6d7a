/*
 * Wires the views of a MeetingsVoteDialog layout to that dialog's fields and later clears them,
 * following the ButterKnife Unbinder contract. The constructor looks up each view under the given
 * source view and stores it in the dialog. unbind drops the dialog reference and nulls every field
 * so the views can be released, and it may run only once per binding.
 */
package com.cyrano.somnambulist.function.meetings.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.ObservableScrollView;

public class MeetingsVoteDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private MeetingsVoteDialog target;

  public MeetingsVoteDialog_ViewBinding(MeetingsVoteDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class, and the
    // quoted string names the field in that error message.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mReset = Utils.findRequiredViewAsType(source, R.id.img_reset, "field 'mReset'", ImageView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.img_submit, "field 'mSubmit'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mThemeTitle = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'mThemeTitle'", TextView.class);
    target.voteLayout = Utils.findRequiredViewAsType(source, R.id.layout_vote, "field 'voteLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingsVoteDialog target = this.target;
    // A second call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mLayoutHeader = null;
    target.headerTitle = null;
    target.mTitleView = null;
    target.mReset = null;
    target.mSubmit = null;
    target.mListView = null;
    target.mThemeTitle = null;
    target.voteLayout = null;
  }
}

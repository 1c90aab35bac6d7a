/*
 * Links MeetingCommunicationFragment's annotated fields to the views in its layout and routes
 * submit-button clicks to onViewClicked. The constructor looks up each id and fails if a view is
 * absent or has another type. unbind reverses this work and may be called only once.
 */
package com.cyrano.zgjsb.prefecture.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class MeetingCommunicationFragment_ViewBinding implements Unbinder {
  private MeetingCommunicationFragment target;

  private View view2131624484;

  @UiThread
  public MeetingCommunicationFragment_ViewBinding(final MeetingCommunicationFragment target,
      View source) {
    this.target = target;

    target.meetingReportTitleTv = Utils.findRequiredViewAsType(source, R.id.meeting_report_title, "field 'meetingReportTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.et_comtent = Utils.findRequiredViewAsType(source, R.id.et_comtent, "field 'et_comtent'", EditText.class);
    // The submit view is looked up once and serves both the field and the click listener. It is
    // kept in view2131624484 so that unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131624484 = view;
    // DebouncingOnClickListener drops a click that follows another one immediately, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingCommunicationFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetingReportTitleTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.et_comtent = null;
    target.btn_submit = null;

    view2131624484.setOnClickListener(null);
    view2131624484 = null;
  }
}

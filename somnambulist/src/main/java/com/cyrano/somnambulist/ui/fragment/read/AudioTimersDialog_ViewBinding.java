/*
 * Binds AudioTimersDialog's views and clicks by hand, as ButterKnife's generated binding would.
 */
package com.cyrano.somnambulist.ui.fragment.read;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

/**
 * Keeps the target and the three clickable views so unbind can detach their listeners and drop
 * every reference.
 */
public class AudioTimersDialog_ViewBinding implements Unbinder {
  private AudioTimersDialog target;

  private View viewTvClose;

  private View viewTvCurrentPlayFinish;

  private View viewTvCancel;

  /**
   * Each findRequired call throws if its view id is missing from source, so the dialog's layout
   * must contain all four ids.
   */
  public AudioTimersDialog_ViewBinding(final AudioTimersDialog target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_current_play_finish, "field 'tvCurrentPlayFinish' and method 'onClick'");
    target.tvCurrentPlayFinish = Utils.castView(view, R.id.tv_current_play_finish, "field 'tvCurrentPlayFinish'", TextView.class);
    viewTvCurrentPlayFinish = view;
    // DebouncingOnClickListener filters rapid repeated clicks. All three views forward to the same
    // target.onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_close is bound only for its click; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioTimersDialog target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the bindings are marked as released from this
    // point on.
    this.target = null;

    target.mRecycler = null;
    target.tvCurrentPlayFinish = null;
    target.tvCancel = null;

    // Removing each listener stops clicks from reaching a dialog that has already been unbound.
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;

    viewTvCurrentPlayFinish.setOnClickListener(null);
    viewTvCurrentPlayFinish = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}

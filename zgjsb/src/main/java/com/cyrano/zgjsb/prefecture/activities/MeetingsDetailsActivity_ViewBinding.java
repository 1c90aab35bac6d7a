/*
 * Connects a MeetingsDetailsActivity to its layout with Butter Knife. The constructor finds seven
 * views by id, stores each one in a field of the activity, and sends clicks on the back image to
 * the activity's onViewClicked. unbind reverses both steps and may run only once.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import shanyao.tabpagerindictor.TabPageIndicator;

public class MeetingsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private MeetingsDetailsActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View backImageView;

  @UiThread
  public MeetingsDetailsActivity_ViewBinding(MeetingsDetailsActivity target) {
    // Searches the whole window, so the activity's content view must already be set; a required id
    // that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingsDetailsActivity_ViewBinding(final MeetingsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.meetingsImg = Utils.findRequiredViewAsType(source, R.id.meetings_img, "field 'meetingsImg'", ImageView.class);
    target.meetingsTime = Utils.findRequiredViewAsType(source, R.id.meetings_time, "field 'meetingsTime'", TextView.class);
    target.meetingsFrom = Utils.findRequiredViewAsType(source, R.id.meetings_from, "field 'meetingsFrom'", TextView.class);
    target.meetingsAddress = Utils.findRequiredViewAsType(source, R.id.meetings_address, "field 'meetingsAddress'", TextView.class);
    target.meetingsIndicator = Utils.findRequiredViewAsType(source, R.id.meetings_indicator, "field 'meetingsIndicator'", TabPageIndicator.class);
    target.meetingsVp = Utils.findRequiredViewAsType(source, R.id.meetings_vp, "field 'meetingsVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    // The debouncing listener ignores a click that arrives before the main thread has handled the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.meetingsImg = null;
    target.meetingsTime = null;
    target.meetingsFrom = null;
    target.meetingsAddress = null;
    target.meetingsIndicator = null;
    target.meetingsVp = null;

    // The listener captures the activity, so removing it stops the back view from keeping the
    // activity reachable.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

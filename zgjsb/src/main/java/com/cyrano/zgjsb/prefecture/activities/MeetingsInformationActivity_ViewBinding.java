/*
 * Butter Knife binding for MeetingsInformationActivity: it finds the title, the tab indicator and
 * the view pager by id, writes them into the activity's fields, and sends back-image clicks to
 * onViewClicked. unbind clears those fields and the listener, and may be called only once.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import shanyao.tabpagerindictor.TabPageIndicator;

public class MeetingsInformationActivity_ViewBinding implements Unbinder {
  private MeetingsInformationActivity target;

  private View backImageView;

  @UiThread
  public MeetingsInformationActivity_ViewBinding(MeetingsInformationActivity target) {
    // Uses the window's decor view as root, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingsInformationActivity_ViewBinding(final MeetingsInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has a different type; the quoted text
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.meetingsIndicator = Utils.findRequiredViewAsType(source, R.id.meetings_indicator, "field 'meetingsIndicator'", TabPageIndicator.class);
    target.meetingsVp = Utils.findRequiredViewAsType(source, R.id.meetings_vp, "field 'meetingsVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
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
    MeetingsInformationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.meetingsIndicator = null;
    target.meetingsVp = null;

    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

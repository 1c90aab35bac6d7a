/*
 * Fills an AudioMoreActivity's title, tab indicator and view pager fields from its view tree, and
 * routes clicks on the back view to onViewClicked. The back view is kept only so unbind can remove
 * its listener. unbind then nulls the fields and that stored view, and it may run only once.
 */
package com.cyrano.zgjsb.read.activity;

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

public class AudioMoreActivity_ViewBinding implements Unbinder {
  private AudioMoreActivity target;

  /**
   * The back view has no field on the activity, so this is the only reference to it.
   */
  private View backView;

  @UiThread
  public AudioMoreActivity_ViewBinding(AudioMoreActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioMoreActivity_ViewBinding(final AudioMoreActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabPageIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabPageIndicator'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the click to the
    // activity.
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
    AudioMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabPageIndicator = null;
    target.mViewPager = null;

    // The listener is removed before the reference is dropped, so the back view no longer calls
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Fills a MagazineHistoryActivity's title, tab indicator and view pager fields from its view tree,
 * and sends clicks on back_image to onViewClicked. The back image has no activity field; it is
 * kept here only so unbind can remove its listener. unbind nulls the fields and that stored view,
 * and it may run only once.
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

public class MagazineHistoryActivity_ViewBinding implements Unbinder {
  private MagazineHistoryActivity target;

  private View backImageView;

  @UiThread
  public MagazineHistoryActivity_ViewBinding(MagazineHistoryActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MagazineHistoryActivity_ViewBinding(final MagazineHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabPageIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabPageIndicator'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to
    // onViewClicked.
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
    MagazineHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind throws instead of running again.
    this.target = null;

    target.mTitle = null;
    target.mTabPageIndicator = null;
    target.mViewPager = null;

    // The listener is detached before the reference is dropped, so the back image no longer calls
    // into the activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

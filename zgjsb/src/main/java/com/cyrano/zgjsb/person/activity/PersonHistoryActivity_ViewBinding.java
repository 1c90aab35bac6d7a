/*
 * Attaches PersonHistoryActivity's title, ViewPager and tab indicator from a root view and wires
 * the back image to the activity's no-argument onViewClicked(). The back image is the only view
 * kept here, so unbind() can remove its listener after nulling the three bound fields. A second
 * unbind() throws.
 */
package com.cyrano.zgjsb.person.activity;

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

public class PersonHistoryActivity_ViewBinding implements Unbinder {
  private PersonHistoryActivity target;

  private View backImageView;

  @UiThread
  public PersonHistoryActivity_ViewBinding(PersonHistoryActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonHistoryActivity_ViewBinding(final PersonHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabIndicator'", TabPageIndicator.class);
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    // The debouncing listener filters rapid repeat taps before calling the activity, so the
    // clicked view is not forwarded.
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
    PersonHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mViewPager = null;
    target.mTabIndicator = null;

    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

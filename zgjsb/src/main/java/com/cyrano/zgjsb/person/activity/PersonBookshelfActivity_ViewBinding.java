/*
 * Binds PersonBookshelfActivity's title, right-hand title text, view pager and tab indicator, and
 * gives the back view a click listener calling the no-argument onViewClicked(). mTitleRightEdit is
 * only stored here, with no listener. unbind may run once; it nulls the four fields and detaches
 * the back listener.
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

public class PersonBookshelfActivity_ViewBinding implements Unbinder {
  private PersonBookshelfActivity target;

  /**
   * The only clickable view bound here, and it has no activity field, so this is unbind's only way
   * to reach it.
   */
  private View backView;

  @UiThread
  public PersonBookshelfActivity_ViewBinding(PersonBookshelfActivity target) {
    // The decor view is the search root, so setContentView must come before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonBookshelfActivity_ViewBinding(final PersonBookshelfActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleRightEdit = Utils.findRequiredViewAsType(source, R.id.title_right_edit, "field 'mTitleRightEdit'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The tab_indicator id must be a TabPageIndicator, or the cast throws IllegalStateException.
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabIndicator'", TabPageIndicator.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, so the handler cannot tell which view was clicked; only the back view
        // uses it in this class.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonBookshelfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target already null and throws.
    this.target = null;

    target.mTitle = null;
    target.mTitleRightEdit = null;
    target.mViewPager = null;
    target.mTabIndicator = null;

    // Removing the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

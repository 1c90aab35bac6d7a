/*
 * Binds a CompanyActivity's tab indicator, ViewPager and title from its layout, and routes taps on
 * the back image to onViewClicked through a debouncing listener. The back image is not stored on
 * the activity; it is kept here only so that unbind can remove its listener. The one-argument
 * constructor roots the lookup at the window's decor view. unbind nulls the three activity fields
 * and the listener, and throws on a repeat call.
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

public class CompanyActivity_ViewBinding implements Unbinder {
  private CompanyActivity target;

  private View backImageView;

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target) {
    // The decor view is used as the root, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
    this.target = target;

    View view;
    target.companyIndicator = Utils.findRequiredViewAsType(source, R.id.company_indicator, "field 'companyIndicator'", TabPageIndicator.class);
    target.companyVp = Utils.findRequiredViewAsType(source, R.id.company_vp, "field 'companyVp'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Only a click handler is attached to back_image. No activity field receives this view.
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
    CompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above fail on any later unbind.
    this.target = null;

    target.companyIndicator = null;
    target.companyVp = null;
    target.title = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

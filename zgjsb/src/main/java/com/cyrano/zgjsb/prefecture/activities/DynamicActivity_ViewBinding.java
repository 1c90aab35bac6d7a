/*
 * Binds a DynamicActivity's tab indicator, ViewPager and title from its layout, and makes the back
 * image call onViewClicked through a debouncing listener. The back image is not stored on the
 * activity. It is kept here only so that unbind can remove its listener. The one-argument
 * constructor looks views up under the window's decor view. unbind nulls the fields and the
 * listener, and it throws on a second call.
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

public class DynamicActivity_ViewBinding implements Unbinder {
  private DynamicActivity target;

  private View backImageView;

  @UiThread
  public DynamicActivity_ViewBinding(DynamicActivity target) {
    // The decor view is the window root, so this works only once the content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicActivity_ViewBinding(final DynamicActivity target, View source) {
    this.target = target;

    View view;
    // The indicator must be a TabPageIndicator from the shanyao library, or the lookup throws.
    target.dynamicIndicator = Utils.findRequiredViewAsType(source, R.id.dynamic_indicator, "field 'dynamicIndicator'", TabPageIndicator.class);
    target.dynamicVp = Utils.findRequiredViewAsType(source, R.id.dynamic_vp, "field 'dynamicVp'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    DynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that any later unbind fails the null check.
    this.target = null;

    target.dynamicIndicator = null;
    target.dynamicVp = null;
    target.title = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

/*
 * Finds the picture fragment's single ViewPager by id and stores it in the fragment's field, then
 * nulls that field on unbind. A missing view or wrong type makes the lookup throw.
 */
package com.cyrano.zgjsb.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class ViewPagerPictureFragment_ViewBinding implements Unbinder {
  private ViewPagerPictureFragment target;

  @UiThread
  public ViewPagerPictureFragment_ViewBinding(ViewPagerPictureFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerPictureFragment target = this.target;
    // target is cleared right below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}

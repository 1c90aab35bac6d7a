/*
 * Binds SearchContentFragment's tab indicator and view pager from the inflated root into its
 * fields, and nulls them on unbind.
 */
package com.cyrano.zgjsb.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import shanyao.tabpagerindictor.TabPageIndicator;

public class SearchContentFragment_ViewBinding implements Unbinder {
  private SearchContentFragment target;

  @UiThread
  public SearchContentFragment_ViewBinding(SearchContentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a mismatched layout
    // fails at bind time.
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabIndicator'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentFragment target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabIndicator = null;
    target.mViewPager = null;
  }
}

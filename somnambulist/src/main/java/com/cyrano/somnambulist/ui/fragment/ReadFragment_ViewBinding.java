/*
 * Binds ReadFragment's annotated fields to views in its layout and routes clicks on the logo,
 * search and newspaper views to onViewClicked. The constructor fills the fields and listeners;
 * unbind clears them and can run only once per binding.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps the target and the clickable views so unbind can detach the exact listeners it attached.
 */
public class ReadFragment_ViewBinding implements Unbinder {
  private ReadFragment target;

  private View imgLogoView;

  private View tvNewspaperView;

  private View imgSearchView;

  /**
   * Each lookup fails with an error naming the field or method when the id is missing from source,
   * so layout changes surface at bind time.
   */
  public ReadFragment_ViewBinding(final ReadFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The logo view serves as both the imgTitle field and a click source, so one lookup feeds
    // both.
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgTitle' and method 'onViewClicked'");
    target.imgTitle = Utils.castView(view, R.id.img_logo, "field 'imgTitle'", ImageView.class);
    imgLogoView = view;
    // Debounced listeners ignore rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBookshelf = Utils.findRequiredView(source, R.id.view_bookshelf, "field 'viewBookshelf'");
    target.tagsuggest = Utils.findRequiredViewAsType(source, R.id.tagsuggest, "field 'tagsuggest'", LinearLayout.class);
    // The newspaper and search views have no field; they are kept only to remove their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.tv_newspaper, "method 'onViewClicked'");
    tvNewspaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.layoutRefresh = null;
    target.indicator = null;
    target.viewPager = null;
    target.imgTitle = null;
    target.viewBookshelf = null;
    target.tagsuggest = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment.
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
    tvNewspaperView.setOnClickListener(null);
    tvNewspaperView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}

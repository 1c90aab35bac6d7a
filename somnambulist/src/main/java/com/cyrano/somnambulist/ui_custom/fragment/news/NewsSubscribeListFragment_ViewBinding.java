/*
 * Binds the fragment's annotated views and click handler. The constructor looks up each required
 * view in the source layout, stores it on the target, and sends clicks from the three region
 * labels, three arrow images and confirm button to target.onClick through a debouncing listener.
 * unbind clears those fields and listeners and may run only once per binding instance.
 */
package com.cyrano.somnambulist.ui_custom.fragment.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class NewsSubscribeListFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is set to null once unbinding is done.
   */
  private NewsSubscribeListFragment target;

  /**
   * Click-bound views are kept here so unbind can remove their listeners, including the arrow
   * images that have no field on the fragment.
   */
  private View tvProvinceView;

  private View tvCityView;

  private View tvAreaView;

  private View tvConfirmView;

  private View imgDropProvinceView;

  private View imgDropCityView;

  private View imgDropAreaView;

  public NewsSubscribeListFragment_ViewBinding(final NewsSubscribeListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every bound id must exist in the fragment's layout.
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap produces one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The arrow images are only click targets, so they are looked up and wired but never stored on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.img_drop_province, "method 'onClick'");
    imgDropProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_drop_city, "method 'onClick'");
    imgDropCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_drop_area, "method 'onClick'");
    imgDropAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsSubscribeListFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRefresh = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvArea = null;
    target.tvConfirm = null;
    target.recyclerView = null;

    // Removing the listeners stops each view from keeping a reference to the fragment through the
    // listener.
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    imgDropProvinceView.setOnClickListener(null);
    imgDropProvinceView = null;
    imgDropCityView.setOnClickListener(null);
    imgDropCityView = null;
    imgDropAreaView.setOnClickListener(null);
    imgDropAreaView = null;
  }
}

/*
 * Finds eight views in the activity's layout: back image, title, list, special image and
 * description, toolbar, a relative layout and the app bar. It stores each in the activity field of
 * the same role and sends clicks on the back view to the activity's onViewClicked. unbind may run
 * only once after construction. It clears the activity reference, nulls all eight fields and
 * removes the click listener.
 */
package com.cyrano.zgjsb.read.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class MagazineSpecialActivity_ViewBinding implements Unbinder {
  private MagazineSpecialActivity target;

  /**
   * Holds the clicked view only so unbind can remove its listener later.
   */
  private View backView;

  @UiThread
  public MagazineSpecialActivity_ViewBinding(MagazineSpecialActivity target) {
    // With no explicit root, the decor view is searched, covering the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MagazineSpecialActivity_ViewBinding(final MagazineSpecialActivity target, View source) {
    this.target = target;

    View view;
    // R.id.back_image is only stored as a field here; the click handler goes on the separate
    // R.id.back view further down.
    target.mBackImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'mBackImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSpecialImage = Utils.findRequiredViewAsType(source, R.id.special_image, "field 'mSpecialImage'", ImageView.class);
    target.mSpecialDescription = Utils.findRequiredViewAsType(source, R.id.special_description, "field 'mSpecialDescription'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appbar'", AppBarLayout.class);
    // Any missing id throws during construction, so the layout must contain R.id.back.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no argument, so the clicked view is not passed to the activity.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MagazineSpecialActivity target = this.target;
    // target is nulled right after this check, so a repeat call throws rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImage = null;
    target.mTitle = null;
    target.mRecycler = null;
    target.mSpecialImage = null;
    target.mSpecialDescription = null;
    target.mToolbar = null;
    target.relativelayout = null;
    target.appbar = null;

    // Detaching the listener drops its reference to the activity before the view reference itself
    // is released.
    backView.setOnClickListener(null);
    backView = null;
  }
}

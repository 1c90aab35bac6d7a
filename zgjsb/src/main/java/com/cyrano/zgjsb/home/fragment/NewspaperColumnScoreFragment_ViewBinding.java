/*
 * Binds the title, rating area and confirm button of the score fragment and routes clicks on both
 * confirm and cancel to target.onViewClicked; unbind nulls the fields and detaches both click
 * listeners.
 */
package com.cyrano.zgjsb.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class NewspaperColumnScoreFragment_ViewBinding implements Unbinder {
  private NewspaperColumnScoreFragment target;

  /**
   * Held only so unbind can detach the confirm listener.
   */
  private View tvConfirmView;

  /**
   * Cancel has no field on the fragment; this is the only reference used to detach its listener
   * later.
   */
  private View tvCancelView;

  @UiThread
  public NewspaperColumnScoreFragment_ViewBinding(final NewspaperColumnScoreFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutRatingScore = Utils.findRequiredViewAsType(source, R.id.layout_rating_score, "field 'layoutRatingScore'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one is handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    NewspaperColumnScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layoutRatingScore = null;
    target.tvConfirm = null;

    // Removing the listeners keeps the anonymous classes, which hold the fragment, from staying
    // reachable through the views.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

/*
 * Finds the find fragment's list, refresh layout, points image and text, and four action rows.
 * Each row is wired to the fragment's single onViewClicked, which receives the clicked view.
 * unbind nulls every field and detaches the four listeners. Each lookup throws if its view is
 * missing or has another type.
 */
package com.cyrano.zgjsb.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * The four clickable views are kept here, not only in the fragment, so unbind can remove their
   * listeners after clearing the fragment's fields.
   */
  private View findTaskView;

  private View findDetailsView;

  private View findRankingView;

  private View findExchangeView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mIntegralImage = Utils.findRequiredViewAsType(source, R.id.integral_image, "field 'mIntegralImage'", ImageView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'mIntegral'", TextView.class);
    // The view is looked up once and used both for the typed field and for the listener, which is
    // why findRequiredView and castView are separate steps.
    view = Utils.findRequiredView(source, R.id.find_task, "field 'mFindTask' and method 'onViewClicked'");
    target.mFindTask = Utils.castView(view, R.id.find_task, "field 'mFindTask'", LinearLayout.class);
    findTaskView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one's re-enable
    // post has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_details, "field 'mFindDetails' and method 'onViewClicked'");
    target.mFindDetails = Utils.castView(view, R.id.find_details, "field 'mFindDetails'", LinearLayout.class);
    findDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_ranking, "field 'mFindRanking' and method 'onViewClicked'");
    target.mFindRanking = Utils.castView(view, R.id.find_ranking, "field 'mFindRanking'", LinearLayout.class);
    findRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_exchange, "field 'mFindExchange' and method 'onViewClicked'");
    target.mFindExchange = Utils.castView(view, R.id.find_exchange, "field 'mFindExchange'", LinearLayout.class);
    findExchangeView = view;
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
    FindFragment target = this.target;
    // Bindings clear only once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mIntegralImage = null;
    target.mIntegral = null;
    target.mFindTask = null;
    target.mFindDetails = null;
    target.mFindRanking = null;
    target.mFindExchange = null;

    // Removing each listener drops its reference to the fragment, held through target.
    findTaskView.setOnClickListener(null);
    findTaskView = null;
    findDetailsView.setOnClickListener(null);
    findDetailsView = null;
    findRankingView.setOnClickListener(null);
    findRankingView = null;
    findExchangeView.setOnClickListener(null);
    findExchangeView = null;
  }
}

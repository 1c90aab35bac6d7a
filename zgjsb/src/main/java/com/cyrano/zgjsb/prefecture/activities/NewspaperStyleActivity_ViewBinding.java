/*
 * Binds NewspaperStyleActivity's title text and pull-to-refresh list into its fields and routes
 * back-image clicks to onViewClicked; unbind undoes this exactly once.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.androidkun.PullToRefreshRecyclerView;

public class NewspaperStyleActivity_ViewBinding implements Unbinder {
  private NewspaperStyleActivity target;

  private View backImageView;

  @UiThread
  public NewspaperStyleActivity_ViewBinding(NewspaperStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewspaperStyleActivity_ViewBinding(final NewspaperStyleActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The list is looked up under news_style_rv; a missing or wrongly typed view fails here with
    // an exception naming recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.news_style_rv, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    // The debouncing listener ignores repeated clicks that arrive within one main-thread pass.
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
    NewspaperStyleActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.recyclerView = null;

    // Detaching the listener drops its reference to the activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

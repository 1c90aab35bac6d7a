/*
 * Binds the subscription list screen: title, list and pull-to-refresh container become activity
 * fields, and the back button calls the no-argument onViewClicked(). unbind sets the fields to
 * null, removes the listener, and may run only once.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonSubscribeActivity_ViewBinding implements Unbinder {
  private PersonSubscribeActivity target;

  private View backImageView;

  @UiThread
  public PersonSubscribeActivity_ViewBinding(PersonSubscribeActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSubscribeActivity_ViewBinding(final PersonSubscribeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // refreshLayout must be a SwipeRefreshLayout, or binding throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload is called, so the handler does not learn which view was
        // clicked.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSubscribeActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code run after unbind finds these three fields null.
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

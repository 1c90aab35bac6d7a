/*
 * Binds a DiscussNewspaperActivity's pull-to-refresh list and title from its layout, and makes the
 * back image call onViewClicked through a debouncing listener. The back image is kept only so that
 * unbind can detach its listener. The one-argument constructor searches from the window's decor
 * view. unbind nulls the activity fields and the listener, and it fails if it is called twice.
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

public class DiscussNewspaperActivity_ViewBinding implements Unbinder {
  private DiscussNewspaperActivity target;

  private View backImageView;

  @UiThread
  public DiscussNewspaperActivity_ViewBinding(DiscussNewspaperActivity target) {
    // Rooting at the decor view means this must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussNewspaperActivity_ViewBinding(final DiscussNewspaperActivity target, View source) {
    this.target = target;

    View view;
    // The list must be a PullToRefreshRecyclerView from the androidkun library, or the cast check
    // throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.discuss_rv, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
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
    DiscussNewspaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.recyclerView = null;
    target.mTitle = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

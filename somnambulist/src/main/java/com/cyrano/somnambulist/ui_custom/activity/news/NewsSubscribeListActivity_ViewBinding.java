/*
 * Binds topTitle and routes clicks on top_back to onViewClicked through a
 * DebouncingOnClickListener, which drops clicks that follow each other too quickly. topBackView
 * keeps a reference to that view so unbind() can remove the listener. As in the other binding,
 * unbind() clears the fields and throws if it is called a second time.
 */
package com.cyrano.somnambulist.ui_custom.activity.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class NewsSubscribeListActivity_ViewBinding implements Unbinder {
  private NewsSubscribeListActivity target;

  /**
   * Held only so unbind() can detach the click listener.
   */
  private View topBackView;

  public NewsSubscribeListActivity_ViewBinding(NewsSubscribeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsSubscribeListActivity_ViewBinding(final NewsSubscribeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsSubscribeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;

    // Removing the listener stops a later click from calling onViewClicked on an activity whose
    // bindings are gone.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}

/*
 * Binds an ArticleReadActivity's title text, X5 content web view and swipe-refresh layout into its
 * fields, and routes clicks on the back view to onViewClicked(). unbind clears all of these and
 * may run only once.
 */
package com.cyrano.zgjsb.receiver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.tencent.smtt.sdk.WebView;

public class ArticleReadActivity_ViewBinding implements Unbinder {
  private ArticleReadActivity target;

  /**
   * Stored so that unbind can remove the back view's click listener.
   */
  private View backView;

  /**
   * For an activity, the search root is the window's decor view, so any view in the content layout
   * can be found.
   */
  @UiThread
  public ArticleReadActivity_ViewBinding(ArticleReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleReadActivity_ViewBinding(final ArticleReadActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCanContentView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'mCanContentView'", WebView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap calls onViewClicked once.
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
    ArticleReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCanContentView = null;
    target.mRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

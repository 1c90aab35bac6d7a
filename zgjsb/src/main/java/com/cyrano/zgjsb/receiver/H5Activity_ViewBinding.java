/*
 * Binds H5Activity's title text and web view into its fields and sends back-image clicks to
 * onViewClicked(), the method H5Activity marks with @OnClick. unbind reverses this and may run
 * only once.
 */
package com.cyrano.zgjsb.receiver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

import com.tencent.smtt.sdk.WebView;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View backImageView;

  /**
   * Uses the window's decor view as the root in which the ids are looked up.
   */
  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // Only the click is bound here; the back image has no field of its own.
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
    H5Activity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWebView = null;

    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

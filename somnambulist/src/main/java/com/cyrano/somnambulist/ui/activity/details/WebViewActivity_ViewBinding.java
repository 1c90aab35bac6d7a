/*
 * Binds the back button, title text and WebView of WebViewActivity from its layout, and clears
 * them on unbind. The WebView here is android.webkit's. The one-argument form searches the decor
 * view, so the content view must be in place first. Each lookup is required and throws on a
 * missing id or wrong class.
 */
package com.cyrano.somnambulist.ui.activity.details;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding is spent, and a second unbind() throws at the check above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.webContent = null;
  }
}

/*
 * Assigns the back image, the title TextView and a WebView of an AgreementWebviewActivity from its
 * layout, with no listeners. The one-argument form searches the window's decor view, so it needs
 * the content view to be set first. unbind nulls all three fields and may run only once.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class AgreementWebviewActivity_ViewBinding implements Unbinder {
  private AgreementWebviewActivity target;

  @UiThread
  public AgreementWebviewActivity_ViewBinding(AgreementWebviewActivity target) {
    // getWindow().getDecorView() is the window root, so views from the content layout are found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementWebviewActivity_ViewBinding(AgreementWebviewActivity target, View source) {
    this.target = target;

    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // This throws unless the webView id exists in source and is a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.backImg = null;
    target.tvTitle = null;
    target.webView = null;
  }
}

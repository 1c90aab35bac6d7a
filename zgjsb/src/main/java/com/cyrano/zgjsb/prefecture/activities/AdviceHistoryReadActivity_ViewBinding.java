/*
 * Connects AdviceHistoryReadActivity's six view fields, including the SDK WebView and the reply
 * panel views, to the matching views in its layout, and sets them back to null on unbind. The
 * one-argument constructor looks them up from the activity window's decor view. Each lookup throws
 * if an id is absent or its view is not of the declared type, and the message names the field.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.cyrano.zgjsb.R;

public class AdviceHistoryReadActivity_ViewBinding implements Unbinder {
  private AdviceHistoryReadActivity target;

  @UiThread
  public AdviceHistoryReadActivity_ViewBinding(AdviceHistoryReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceHistoryReadActivity_ViewBinding(AdviceHistoryReadActivity target, View source) {
    this.target = target;

    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImg'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webView'", WebView.class);
    target.layReply = Utils.findRequiredViewAsType(source, R.id.lay_reply, "field 'layReply'", ConstraintLayout.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'replyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceHistoryReadActivity target = this.target;
    // A second unbind throws here, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    // From here on, activity code that touches webView, layReply or the status views finds null.
    target.webView = null;
    target.layReply = null;
    target.imgStatus = null;
    target.tvStatus = null;
    target.replyContent = null;
  }
}

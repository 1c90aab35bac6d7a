/*
 * Binds the scanner view and the back button of ArticlQrCodeActivity from its layout, and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must be set first. Both lookups are required and fail on a missing or mistyped view.
 */
package com.cyrano.somnambulist.ui.activity.details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cyrano.somnambulist.R;

public class ArticlQrCodeActivity_ViewBinding implements Unbinder {
  private ArticlQrCodeActivity target;

  public ArticlQrCodeActivity_ViewBinding(ArticlQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticlQrCodeActivity_ViewBinding(ArticlQrCodeActivity target, View source) {
    this.target = target;

    target.mZxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZxingview'", ZXingView.class);
    target.mQrCodeBack = Utils.findRequiredViewAsType(source, R.id.qrCodeBack, "field 'mQrCodeBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() hits the check above and throws instead of
    // nulling fields twice.
    this.target = null;

    target.mZxingview = null;
    target.mQrCodeBack = null;
  }
}

/*
 * Binds the WebView, close button, title and share button of QRCodeWebActivity from its layout,
 * and clears them on unbind. The WebView bound here is the smtt class, not android.webkit, so the
 * layout must declare that same class. If it does not, the typed lookup fails. The one-argument
 * form searches the decor view, so the content view must already be set.
 */
package com.cyrano.somnambulist.ui.activity.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.cyrano.somnambulist.R;

public class QRCodeWebActivity_ViewBinding implements Unbinder {
  private QRCodeWebActivity target;

  public QRCodeWebActivity_ViewBinding(QRCodeWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeWebActivity_ViewBinding(QRCodeWebActivity target, View source) {
    this.target = target;

    // The type passed here must match the view in the layout; a plain android.webkit WebView under
    // this id would make the required lookup throw.
    target.mQrCodeWebView = Utils.findRequiredViewAsType(source, R.id.qrCodeWebView, "field 'mQrCodeWebView'", WebView.class);
    target.mQrCodeWebClose = Utils.findRequiredViewAsType(source, R.id.qrCodeWebClose, "field 'mQrCodeWebClose'", LinearLayout.class);
    target.mQrCodeWebTitle = Utils.findRequiredViewAsType(source, R.id.qrCodeWebTitle, "field 'mQrCodeWebTitle'", TextView.class);
    target.mQrCodeWebShare = Utils.findRequiredViewAsType(source, R.id.qrCodeWebShare, "field 'mQrCodeWebShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat unbind() throw at the check above.
    this.target = null;

    target.mQrCodeWebView = null;
    target.mQrCodeWebClose = null;
    target.mQrCodeWebTitle = null;
    target.mQrCodeWebShare = null;
  }
}

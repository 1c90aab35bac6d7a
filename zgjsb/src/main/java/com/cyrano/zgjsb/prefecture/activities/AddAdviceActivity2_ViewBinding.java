/*
 * Looks up each of the six views that AddAdviceActivity2 declares with @BindView in a root view
 * and assigns it to the matching field. The lookup fails if any of these views is missing or has
 * the wrong type. unbind nulls those fields again and may be called only once.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class AddAdviceActivity2_ViewBinding implements Unbinder {
  private AddAdviceActivity2 target;

  @UiThread
  public AddAdviceActivity2_ViewBinding(AddAdviceActivity2 target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAdviceActivity2_ViewBinding(AddAdviceActivity2 target, View source) {
    this.target = target;

    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImg'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rcvImgs = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImgs'", RecyclerView.class);
    target.tvSendHis = Utils.findRequiredViewAsType(source, R.id.tv_send_his, "field 'tvSendHis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAdviceActivity2 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.tvSend = null;
    target.etTitle = null;
    target.etContent = null;
    target.rcvImgs = null;
    target.tvSendHis = null;
  }
}

/*
 * Wires a message dialog to the four text views of its layout: the title, the message text, and
 * the cancel and confirm buttons. Construction resolves each view by id in the given root and
 * writes it into the dialog's fields. unbind reverses this and throws if it is called a second
 * time.
 */
package com.cyrano.zgjsb.find.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class FindMessageDialog_ViewBinding implements Unbinder {
  private FindMessageDialog target;

  @UiThread
  public FindMessageDialog_ViewBinding(FindMessageDialog target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    target.mBtnEnsure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'mBtnEnsure'", TextView.class);
    target.mTxtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'mTxtMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMessageDialog target = this.target;
    // A null target means unbind has already run, so a repeated call fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBtnCancel = null;
    target.mBtnEnsure = null;
    target.mTxtMsg = null;
  }
}

/*
 * Assigns GetFreeSuccessDialogFragment's btn_goto Button and close LinearLayout to btnGotoSeeInfo
 * and closeLayout, and fails with the quoted field name when either view is absent or has the
 * wrong type. unbind nulls both fields and throws if it is called a second time.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class GetFreeSuccessDialogFragment_ViewBinding implements Unbinder {
  private GetFreeSuccessDialogFragment target;

  public GetFreeSuccessDialogFragment_ViewBinding(GetFreeSuccessDialogFragment target,
      View source) {
    this.target = target;

    target.btnGotoSeeInfo = Utils.findRequiredViewAsType(source, R.id.btn_goto, "field 'btnGotoSeeInfo'", Button.class);
    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GetFreeSuccessDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGotoSeeInfo = null;
    target.closeLayout = null;
  }
}

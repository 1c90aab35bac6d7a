/*
 * Looks up the cancel and sure TextViews in the source view by id and assigns them to the dialog's
 * fields when constructed. unbind nulls them and releases the target.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class AddSuggestCloseDialogFragment_ViewBinding implements Unbinder {
  private AddSuggestCloseDialogFragment target;

  public AddSuggestCloseDialogFragment_ViewBinding(AddSuggestCloseDialogFragment target,
      View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    AddSuggestCloseDialogFragment target = this.target;
    // unbind may run only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
  }
}

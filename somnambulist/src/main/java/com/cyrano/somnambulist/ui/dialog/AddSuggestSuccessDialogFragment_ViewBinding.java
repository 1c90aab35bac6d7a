/*
 * Assigns the success ImageView from the source view to the dialog's imgSuccess field on
 * construction. unbind releases the target and nulls the field.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class AddSuggestSuccessDialogFragment_ViewBinding implements Unbinder {
  private AddSuggestSuccessDialogFragment target;

  public AddSuggestSuccessDialogFragment_ViewBinding(AddSuggestSuccessDialogFragment target,
      View source) {
    this.target = target;

    target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgSuccess'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddSuggestSuccessDialogFragment target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSuccess = null;
  }
}

/*
 * Finds the required TextView with id text in source and assigns it to the fragment's text field.
 * unbind clears that field and the stored target; a second call throws IllegalStateException
 * because target is already null.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class ErrorMessageDialogFragment_ViewBinding implements Unbinder {
  private ErrorMessageDialogFragment target;

  public ErrorMessageDialogFragment_ViewBinding(ErrorMessageDialogFragment target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorMessageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}

/*
 * Assigns the comment EditText and the send view from the source view to the dialog's fields, and
 * nulls them again in unbind.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class CommentInputDialogFragment_ViewBinding implements Unbinder {
  private CommentInputDialogFragment target;

  public CommentInputDialogFragment_ViewBinding(CommentInputDialogFragment target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_comment_input, "field 'etInput'", EditText.class);
    // The send view is bound as a plain View with no type check, since the dialog only needs its
    // click.
    target.sendContent = Utils.findRequiredView(source, R.id.tv_send, "field 'sendContent'");
  }

  @Override
  public void unbind() {
    CommentInputDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws instead of running
    // twice.
    this.target = null;

    target.etInput = null;
    target.sendContent = null;
  }
}

/*
 * Binds the dialog's two password fields and save button from the inflated view, and routes save
 * clicks to onViewClicked. unbind reverses this exactly once.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonSetPasswordDialogFragment_ViewBinding implements Unbinder {
  private PersonSetPasswordDialogFragment target;

  /**
   * The clicked view is kept so that unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View tvSaveView;

  public PersonSetPasswordDialogFragment_ViewBinding(final PersonSetPasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops clicks that arrive in quick succession before they reach the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonSetPasswordDialogFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword1 = null;
    target.etPassword2 = null;
    target.tvSave = null;

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // fragment, alive.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}

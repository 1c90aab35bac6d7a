/*
 * Binds the reset-password screen: title, divider, two password inputs, their visibility images
 * and the next button become activity fields. The two images, the next button and the back button
 * each call onViewClicked(View). unbind sets those fields to null, removes the four listeners, and
 * may run only once.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonResetPasswordActivity_ViewBinding implements Unbinder {
  private PersonResetPasswordActivity target;

  private View passwordStatusView;

  private View againPasswordStatusView;

  private View nextView;

  private View backImageView;

  @UiThread
  public PersonResetPasswordActivity_ViewBinding(PersonResetPasswordActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonResetPasswordActivity_ViewBinding(final PersonResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The divider is kept as a plain View, so no type check is made.
    target.mHeaderDivider = Utils.findRequiredView(source, R.id.header_divider, "field 'mHeaderDivider'");
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", EditText.class);
    // castView throws if password_status is not an ImageView. The same object is kept below for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.password_status, "field 'mPasswordStatus' and method 'onViewClicked'");
    target.mPasswordStatus = Utils.castView(view, R.id.password_status, "field 'mPasswordStatus'", ImageView.class);
    passwordStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second password input. The activity presumably compares it with mEditPassword, but that
    // comparison is not part of this binding.
    target.mEditAgainPassword = Utils.findRequiredViewAsType(source, R.id.edit_again_password, "field 'mEditAgainPassword'", EditText.class);
    // The second visibility image reaches onViewClicked with its own id, again_password_status.
    view = Utils.findRequiredView(source, R.id.again_password_status, "field 'mAgainPasswordStatus' and method 'onViewClicked'");
    target.mAgainPasswordStatus = Utils.castView(view, R.id.again_password_status, "field 'mAgainPasswordStatus'", ImageView.class);
    againPasswordStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is click-only and has no activity field, so only this binding keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonResetPasswordActivity target = this.target;
    // Because target was set to null on the first call, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mHeaderDivider = null;
    target.mEditPassword = null;
    target.mPasswordStatus = null;
    target.mEditAgainPassword = null;
    target.mAgainPasswordStatus = null;
    target.mNext = null;

    // Listeners are removed through these fields, since the activity's mPasswordStatus,
    // mAgainPasswordStatus and mNext are already null.
    passwordStatusView.setOnClickListener(null);
    passwordStatusView = null;
    againPasswordStatusView.setOnClickListener(null);
    againPasswordStatusView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

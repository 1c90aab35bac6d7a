/*
 * Binds PersonLoginActivity's title, right-hand title text, phone and password inputs, password
 * status image, forgot-password text, login text and header divider from a root view. Five views
 * share one click path into onViewClicked(View): the right-hand title, the status image, the
 * forgot-password text, the login text and the back image. The activity must tell them apart by
 * the view passed in. Those five are kept here for unbind(), which nulls the eight activity
 * fields, detaches the listeners and refuses a second call.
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

public class PersonLoginActivity_ViewBinding implements Unbinder {
  private PersonLoginActivity target;

  private View titleRightEditView;

  private View passwordStatusView;

  private View forgetPasswordView;

  private View loginView;

  private View backImageView;

  @UiThread
  public PersonLoginActivity_ViewBinding(PersonLoginActivity target) {
    // Searches from the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonLoginActivity_ViewBinding(final PersonLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The title_right_edit id is bound to the field mTitleRegister; the field and the listener
    // both come from this one lookup.
    view = Utils.findRequiredView(source, R.id.title_right_edit, "field 'mTitleRegister' and method 'onViewClicked'");
    target.mTitleRegister = Utils.castView(view, R.id.title_right_edit, "field 'mTitleRegister'", TextView.class);
    titleRightEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two EditTexts are bound without click handlers.
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_status, "field 'mPasswordStatus' and method 'onViewClicked'");
    target.mPasswordStatus = Utils.castView(view, R.id.password_status, "field 'mPasswordStatus'", ImageView.class);
    passwordStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword' and method 'onViewClicked'");
    target.mForgetPassword = Utils.castView(view, R.id.forget_password, "field 'mForgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, with no cast check.
    target.mHeaderDivider = Utils.findRequiredView(source, R.id.header_divider, "field 'mHeaderDivider'");
    // The back image is stored only here, not on the activity.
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
    PersonLoginActivity target = this.target;
    // A second unbind() throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleRegister = null;
    target.mEditPhone = null;
    target.mEditPassword = null;
    target.mPasswordStatus = null;
    target.mForgetPassword = null;
    target.mLogin = null;
    target.mHeaderDivider = null;

    // Listeners are removed before the references are dropped, so the views stop calling
    // onViewClicked.
    titleRightEditView.setOnClickListener(null);
    titleRightEditView = null;
    passwordStatusView.setOnClickListener(null);
    passwordStatusView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

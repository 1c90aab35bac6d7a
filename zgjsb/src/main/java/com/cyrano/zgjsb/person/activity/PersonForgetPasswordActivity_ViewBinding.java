/*
 * Binds PersonForgetPasswordActivity's title, phone and code inputs, send-code and next texts, and
 * a header divider. The send-code text, next text and back image each get a listener that passes
 * the clicked view to onViewClicked(View). unbind may run once; it nulls the six fields and
 * detaches the three listeners.
 */
package com.cyrano.zgjsb.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.zgjsb.R;

public class PersonForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings are cleared.
   */
  private PersonForgetPasswordActivity target;

  /**
   * The three clickable views, kept so unbind can remove their listeners. The back image exists
   * only here.
   */
  private View sendCodeView;

  private View nextView;

  private View backImageView;

  @UiThread
  public PersonForgetPasswordActivity_ViewBinding(PersonForgetPasswordActivity target) {
    // Uses the decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonForgetPasswordActivity_ViewBinding(final PersonForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    // One lookup serves both the mSendCode field and the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'onViewClicked'");
    target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", TextView.class);
    sendCodeView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicking after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with findRequiredView and no cast, so any view type is accepted and the field holds a
    // plain View.
    target.mHeaderDivider = Utils.findRequiredView(source, R.id.header_divider, "field 'mHeaderDivider'");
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
    PersonForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check.
    this.target = null;

    target.mTitle = null;
    target.mEditPhone = null;
    target.mSendCode = null;
    target.mEditCode = null;
    target.mNext = null;
    target.mHeaderDivider = null;

    // The listeners captured target, so detaching them releases the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

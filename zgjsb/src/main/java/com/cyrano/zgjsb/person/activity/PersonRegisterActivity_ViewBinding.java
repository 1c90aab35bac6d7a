/*
 * Binds the registration screen: ten activity fields (phone, password and code inputs, title,
 * divider and several clickable text and image views) and eight click targets. Every click target
 * calls onViewClicked(View). A view that is both a field and a click target is found once, cast
 * into the activity field, and also kept here as a plain View so its listener can be removed
 * later. The constructor must run after the layout is in place. unbind releases every field and
 * listener and may run only once.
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

public class PersonRegisterActivity_ViewBinding implements Unbinder {
  private PersonRegisterActivity target;

  private View sendCodeView;

  private View passwordStatusView;

  private View finishView;

  private View tvSexView;

  private View tvOccupationView;

  private View backImageView;

  private View lblSexView;

  private View lblOccupationView;

  @UiThread
  public PersonRegisterActivity_ViewBinding(PersonRegisterActivity target) {
    // The search root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonRegisterActivity_ViewBinding(final PersonRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The divider is stored as a plain View, so no cast or type check happens.
    target.mHeaderDivider = Utils.findRequiredView(source, R.id.header_divider, "field 'mHeaderDivider'");
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", EditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    // The description names both the field and the method, so the error for a missing id lists
    // both uses.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'onViewClicked'");
    // castView throws if send_code is not a TextView. The same object then also gets the click
    // listener below.
    target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", TextView.class);
    // Kept here because unbind sets the activity's mSendCode to null before it removes listeners.
    // Click-only views such as back_image have no activity field at all.
    sendCodeView = view;
    // Each listener passes the clicked view on, and onViewClicked tells the eight targets apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password visibility image is both an ImageView field and a click target.
    view = Utils.findRequiredView(source, R.id.password_status, "field 'mPasswordStatus' and method 'onViewClicked'");
    target.mPasswordStatus = Utils.castView(view, R.id.password_status, "field 'mPasswordStatus'", ImageView.class);
    passwordStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.finish, "field 'mFinish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is display-only. Lookup order decides only which missing id is reported first.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onViewClicked'");
    target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_occupation, "field 'mTvOccupation' and method 'onViewClicked'");
    target.mTvOccupation = Utils.castView(view, R.id.tv_occupation, "field 'mTvOccupation'", TextView.class);
    tvOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_image, lbl_sex and lbl_occupation are bound only as click targets, so the activity
    // holds no field for them.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label and its value view (lbl_sex and tv_sex) both reach onViewClicked, each with its
    // own id.
    view = Utils.findRequiredView(source, R.id.lbl_sex, "method 'onViewClicked'");
    lblSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbl_occupation, "method 'onViewClicked'");
    lblOccupationView = view;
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
    PersonRegisterActivity target = this.target;
    // Setting target to null before the other steps makes any later unbind call fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten activity view fields are released, so any later access to them in the activity finds
    // null.
    target.mHeaderDivider = null;
    target.mEditPhone = null;
    target.mEditPassword = null;
    target.mEditCode = null;
    target.mSendCode = null;
    target.mPasswordStatus = null;
    target.mFinish = null;
    target.mTitle = null;
    target.mTvSex = null;
    target.mTvOccupation = null;

    // Listeners are removed through the fields kept here, because the activity's copies were just
    // set to null.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    passwordStatusView.setOnClickListener(null);
    passwordStatusView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvOccupationView.setOnClickListener(null);
    tvOccupationView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    lblSexView.setOnClickListener(null);
    lblSexView = null;
    lblOccupationView.setOnClickListener(null);
    lblOccupationView = null;
  }
}

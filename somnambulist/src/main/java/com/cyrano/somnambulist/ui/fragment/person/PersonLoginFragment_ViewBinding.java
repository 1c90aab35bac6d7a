/*
 * Binds PersonLoginFragment's views and clicks by hand, as ButterKnife's generated binding would.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

/**
 * Sets PersonLoginFragment's view fields from a given root view and routes clicks on seven views
 * to its onViewClicked; unbind reverses both.
 */
public class PersonLoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, which uses it to detect a repeated
   * call.
   */
  private PersonLoginFragment target;

  /**
   * The seven click sources are kept so unbind can detach their listeners; img_wechat and img_qq
   * get no fragment field, only a listener.
   */
  private View viewImgWechat;

  private View viewImgQq;

  private View viewTvLogin;

  private View viewTvGetCode;

  private View viewTvRetrieve;

  private View viewViewTabAccount;

  private View viewViewTabVercode;

  /**
   * Every lookup uses a Required variant, which throws if the id is absent from source, so the
   * layout must contain all these ids. onViewClicked receives the clicked view itself, so one
   * handler serves all seven.
   */
  public PersonLoginFragment_ViewBinding(final PersonLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts, and fails with the given description if the view has
    // another type.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.chkProtocol = Utils.findRequiredViewAsType(source, R.id.chk_protocol, "field 'chkProtocol'", CheckBox.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.lblAccount = Utils.findRequiredViewAsType(source, R.id.lbl_account, "field 'lblAccount'", TextView.class);
    target.lblVerCode = Utils.findRequiredViewAsType(source, R.id.lbl_ver_code, "field 'lblVerCode'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // Looked up once as a plain View and then cast into the field, so the same view object gets
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retrieve, "field 'tvRetrieve' and method 'onViewClicked'");
    target.tvRetrieve = Utils.castView(view, R.id.tv_retrieve, "field 'tvRetrieve'", TextView.class);
    viewTvRetrieve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab views are stored as plain View fields, with no cast.
    view = Utils.findRequiredView(source, R.id.view_tab_vercode, "field 'viewTabVercode' and method 'onViewClicked'");
    target.viewTabVercode = view;
    viewViewTabVercode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Label views are bound without a listener, so unbind only nulls their fields.
    target.viewLabelVercode = Utils.findRequiredView(source, R.id.view_label_vercode, "field 'viewLabelVercode'");
    view = Utils.findRequiredView(source, R.id.view_tab_account, "field 'viewTabAccount' and method 'onViewClicked'");
    target.viewTabAccount = view;
    viewViewTabAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLabelAccount = Utils.findRequiredView(source, R.id.view_label_account, "field 'viewLabelAccount'");
    view = Utils.findRequiredView(source, R.id.img_wechat, "method 'onViewClicked'");
    viewImgWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'onViewClicked'");
    viewImgQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonLoginFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound views.
    target.etAccount = null;
    target.etNumber = null;
    target.etCode = null;
    target.etPassword = null;
    target.chkProtocol = null;
    target.tvError = null;
    target.lblAccount = null;
    target.lblVerCode = null;
    target.tvAgreement = null;
    target.tvGetCode = null;
    target.tvLogin = null;
    target.tvRetrieve = null;
    target.viewTabVercode = null;
    target.viewLabelVercode = null;
    target.viewTabAccount = null;
    target.viewLabelAccount = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    viewImgWechat.setOnClickListener(null);
    viewImgWechat = null;

    viewImgQq.setOnClickListener(null);
    viewImgQq = null;

    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;

    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;

    viewTvRetrieve.setOnClickListener(null);
    viewTvRetrieve = null;

    viewViewTabAccount.setOnClickListener(null);
    viewViewTabAccount = null;

    viewViewTabVercode.setOnClickListener(null);
    viewViewTabVercode = null;
  }
}

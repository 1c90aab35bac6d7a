/*
 * Bottom-aligned dialog where a user sets a new password, given a phone number and code through
 * its arguments. initView reads those arguments, creates the presenter and registers this fragment
 * as the text watcher for both password fields. Each edit re-runs validate, which turns the save
 * button on or off. A save click checks that the two entries match and posts phone, code and
 * password through the presenter. The presenter answers through doPostPasswordSuccess or
 * loginFailed.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.login.presenter.PersonSetPasswordContract;
import com.cyrano.somnambulist.function.login.presenter.PersonSetPasswordPresenter;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * @描述 为用户设置新密码界面
 */
public class PersonSetPasswordDialogFragment extends BaseDialogFragment implements TextWatcher, PersonSetPasswordContract.View {

    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private String mPhone;
    private String mCode;
    private PersonSetPasswordPresenter mPasswordPresenter;

    /**
     * Arguments are stored under the keys "phone" and "code", the same keys initView reads back,
     * so the two must be kept in step.
     */
    public static PersonSetPasswordDialogFragment newInstance(String phone, String code) {
        PersonSetPasswordDialogFragment fragment = new PersonSetPasswordDialogFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized here because the dialog window exists once super.onStart has run. It
        // fills the screen width and wraps its content height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_person_set_password;
    }

    @Override
    protected void initView(View view) {
        try {
            mPhone = getArguments().getString("phone");
            mCode = getArguments().getString("code");
            // The presenter holds this view and calls back into doPostPasswordSuccess or
            // loginFailed when the request finishes.
            mPasswordPresenter = new PersonSetPasswordPresenter(this);
            // Both fields share one watcher, so an edit in either one re-checks both fields
            // through afterTextChanged.
            etPassword1.addTextChangedListener(this);
            etPassword2.addTextChangedListener(this);
            validate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    private void validate() {
        // Save is enabled only when both trimmed entries have at least six characters. For
        // example, "abc123" and " abc12 " trim to lengths 6 and 5, so the button stays grey and
        // unclickable. Whether the two entries match is not checked here; save does that.
        if (!TextUtils.isEmpty(etPassword1.getText().toString().trim()) && !TextUtils.isEmpty(etPassword2.getText().toString().trim()) && etPassword2.getText().toString().trim().length() >= 6 && etPassword1.getText().toString().trim().length() >= 6) {
            tvSave.setBackgroundResource(R.drawable.background_login_button);
            tvSave.setTextColor(Color.WHITE);
            tvSave.setClickable(true);
        } else {
            tvSave.setBackgroundResource(R.drawable.background_f2f2f2_corner);
            tvSave.setTextColor(Color.parseColor("#333333"));
            tvSave.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        validate();
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        save();
    }

    private void save() {
        FhfxUtil.preventQuickClicks(tvSave);
        // Both sides are trimmed before comparing, so "abc123 " matches "abc123". On a mismatch
        // only a toast is shown and no request is sent.
        if (!etPassword1.getText().toString().trim().equals(etPassword2.getText().toString().trim())) {
            ToastUtils.showShort("两次密码输入不一致，请重新输入");
        } else {
            String password = etPassword1.getText().toString().trim();
            // The trimmed password is sent with the phone and code taken from the arguments.
            mPasswordPresenter.doPostPassword(mPhone, mCode, password);
        }
    }

    @Override
    public void doPostPasswordSuccess() {
        ToastStaticUtils.showShortMessage(R.string.save_password_success);
        // Only a PersonLoginFragment parent is told of the success. With any other parent, or
        // none, the toast is the only result.
        if (getParentFragment() instanceof PersonLoginFragment) {
            ((PersonLoginFragment) getParentFragment()).loginSuccess();
        }
    }

    @Override
    public void loginFailed(String msg) {
        // The toast shows fixed text, and msg is not displayed.
        ToastStaticUtils.showShortMessage("登录失败");
    }
}

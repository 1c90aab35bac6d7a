/*
 * Collects a new password twice and, once both entries match, passes it to the presenter along
 * with the phone number and code received in the launching Intent. onCreate must run
 * initializeView, initData and initEvent in that order, because initData reads the extras and
 * creates the presenter that later clicks rely on. Two text watchers keep mPasswordOk and
 * mAgainPasswordOk current and call checkBtnClickable, so the next button is clickable only when
 * both trimmed fields hold text. The presenter replies through updateSuccess, updateFailed or
 * LoadingOutTime. These either finish with RESULT_OK, re-enable the button, or clear the stored
 * login session.
 */
package com.cyrano.zgjsb.person.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.common.OnEditChangedListener;
import com.cyrano.zgjsb.person.contract.PersonResetPasswordContract;
import com.cyrano.zgjsb.person.presenter.PersonResetPasswordPresenter;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;

public class PersonResetPasswordActivity extends BaseActivity implements PersonResetPasswordContract.View {
    /**
     * Intent extra keys that callers use to hand over the phone number and code. Both are read
     * once in initData, and a missing extra leaves its field null, which is passed on to the
     * presenter as is.
     */
    public static final String EXTRA_PHONE = "extra_phone";
    public static final String EXTRA_CODE = "extra_code";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.header_divider)
    View mHeaderDivider;
    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.password_status)
    ImageView mPasswordStatus;
    @BindView(R.id.edit_again_password)
    EditText mEditAgainPassword;
    @BindView(R.id.again_password_status)
    ImageView mAgainPasswordStatus;
    @BindView(R.id.next)
    TextView mNext;
    private PersonResetPasswordPresenter mResetPasswordPresenter;
    private String mPhoneNum;
    private String mCode;
    /**
     * Whether each field holds non-blank text. Both start false, so the button begins gray and
     * unclickable.
     */
    private boolean mPasswordOk = false;
    private boolean mAgainPasswordOk = false;
    /**
     * Whether each password field currently shows its text; each flag is flipped on every tap of
     * that field's status icon.
     */
    private boolean mPasswordShow = false;
    private boolean mAgainPasswordShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetr_password);
        ButterKnife.bind(this);

        initializeView();
        initData();
        initEvent();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_reset_password);
        mHeaderDivider.setVisibility(View.INVISIBLE);
        // Runs before any watcher exists, so with both flags still false this sets the initial
        // gray, unclickable state.
        checkBtnClickable();
    }

    private void initData() {
        mPhoneNum = getIntent().getStringExtra(EXTRA_PHONE);
        mCode = getIntent().getStringExtra(EXTRA_CODE);

        mResetPasswordPresenter = new PersonResetPasswordPresenter(this);
    }

    private void initEvent() {
        mEditPassword.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // The text is trimmed, so a field holding only spaces counts as empty; for example
                // "  " gives false.
                mPasswordOk = !TextUtils.isEmpty(s.toString().trim());
                checkBtnClickable();
            }
        });

        mEditAgainPassword.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                mAgainPasswordOk = !TextUtils.isEmpty(s.toString().trim());
                checkBtnClickable();
            }
        });
    }

    /**
     * The button state depends only on the two non-empty flags, not on whether the fields match;
     * matching is checked on click in doResetPassword.
     */
    private void checkBtnClickable() {
        if (mAgainPasswordOk && mPasswordOk) {
            mNext.setClickable(true);
            mNext.setBackgroundResource(R.drawable.shape_btn_blue_circle);
        } else {
            mNext.setClickable(false);
            mNext.setBackgroundResource(R.drawable.shape_btn_gray_circle);
        }
    }

    @OnClick({R.id.back_image, R.id.next, R.id.password_status, R.id.again_password_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;

            case R.id.password_status:
                showOrHidePassword();
                break;

            case R.id.again_password_status:
                showOrHideAgainPassword();
                break;

            case R.id.next:
                doResetPassword();
                break;

            default:
                break;
        }
    }

    private void doResetPassword() {
        // The button is disabled before the comparison so repeated taps cannot send a second
        // request while one is pending. Every path that doesn't finish the screen turns it back
        // on: the mismatch branch here and updateFailed.
        mNext.setEnabled(false);
        String password = mEditPassword.getText().toString().trim();
        String againPassword = mEditAgainPassword.getText().toString().trim();
        // Compares trimmed text, so "abc " and "abc" match, and the trimmed value is what gets
        // sent.
        if (password.equals(againPassword)) {
            mResetPasswordPresenter.doResetPassword(mPhoneNum, mCode, password);
        } else {
            Toast.makeText(this, "两次密码不一致！", Toast.LENGTH_SHORT).show();
            mNext.setEnabled(true);
        }
    }

    private void showOrHidePassword() {
        mPasswordShow = !mPasswordShow;

        mPasswordStatus.setImageResource(mPasswordShow ? R.drawable.password_show_true : R.drawable.password_show_false);
        // Visible mode sets only the visible-password variation, while hidden mode combines the
        // text class with the password variation.
        mEditPassword.setInputType(mPasswordShow ?
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                :
                (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));

        // 光标移动到末尾
        String content = mEditPassword.getText().toString();
        mEditPassword.setSelection(content.length());
    }

    /**
     * Same toggle as showOrHidePassword, applied to the confirmation field with its own flag and
     * icon.
     */
    private void showOrHideAgainPassword() {
        mAgainPasswordShow = !mAgainPasswordShow;

        mAgainPasswordStatus.setImageResource(mAgainPasswordShow ? R.drawable.password_show_true : R.drawable.password_show_false);
        mEditAgainPassword.setInputType(mAgainPasswordShow ?
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                :
                (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));

        // 光标移动到末尾
        String content = mEditAgainPassword.getText().toString();
        mEditAgainPassword.setSelection(content.length());
    }

    @Override
    public void updateSuccess() {
        Toast.makeText(this, "找回密码成功！", Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the launching screen that the reset succeeded before this one closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void updateFailed(String statusMessage) {
        Toast.makeText(this, statusMessage, Toast.LENGTH_SHORT).show();
        // Re-enables the button that doResetPassword disabled, so the user can correct the input
        // and retry.
        mNext.setEnabled(true);
    }

    @Override
    public void LoadingOutTime() {
        Toast.makeText(this, "用户已退出登录！", Toast.LENGTH_SHORT).show();
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);
        PersonSharedPreferences sharedPreferences = new PersonSharedPreferences(App.getContext());
        sharedPreferences.saveLoginState(false);
        sharedPreferences.cleanUserInfo();
    }
}

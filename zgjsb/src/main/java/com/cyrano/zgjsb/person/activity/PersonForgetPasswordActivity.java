/*
 * Runs the first step of password recovery: it checks the phone number's format, asks the
 * presenter whether the number is registered, and confirms the number in a dialog before
 * requesting an SMS code. A send_code tap goes through checkPhoneAndSend to the presenter. The
 * presenter answers with phoneNotRegister, showErrorMessage or toGetMSMCode, and once sending
 * succeeds a 60-second countdown runs. Two flags, updated by text watchers, control whether Next
 * can be tapped. Next passes the phone and code to the reset screen, and this screen finishes when
 * that one returns RESULT_OK.
 */
package com.cyrano.zgjsb.person.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.common.OnEditChangedListener;
import com.cyrano.zgjsb.find.view.FindMessageDialog;
import com.cyrano.zgjsb.person.contract.PersonForgetPasswordContract;
import com.cyrano.zgjsb.person.presenter.PersonForgetPasswordPresenter;

public class PersonForgetPasswordActivity extends BaseActivity implements PersonForgetPasswordContract.View {

    /**
     * Request code matched in onActivityResult to recognize the reset screen's result.
     */
    private static final int REQUEST_RESET_PASSWORD = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.send_code)
    TextView mSendCode;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.header_divider)
    View mHeaderDivider;

    private PersonForgetPasswordPresenter mPasswordPresenter;

    /**
     * Set by the text watchers. Both must be true for Next to become clickable.
     */
    private boolean mPhoneOk = false;
    private boolean mCodeOk = false;

    /**
     * Kept so onDestroy can interrupt a countdown that is still running.
     */
    private Thread mTimerThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        initializeView();
        initData();
        initEvent();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_forget_password);
        mHeaderDivider.setVisibility(View.INVISIBLE);
        // Both flags start false, so Next begins unclickable with the gray background.
        checkBtnClickable();
    }

    private void initData() {
        mPasswordPresenter = new PersonForgetPasswordPresenter(this);
    }

    private void initEvent() {
        mEditPhone.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String phoneString = s.toString().trim();
                // The send-code text color follows the phone check live as the user types.
                mPhoneOk = RegexUtils.isMobileSimple(phoneString);
                mSendCode.setTextColor(mPhoneOk ? Color.parseColor("#ee7471") : Color.parseColor("#cccccc"));
                checkBtnClickable();
            }
        });
        mEditCode.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The code only needs to be non-blank here. It is passed on without being checked
                // on this screen.
                mCodeOk = !TextUtils.isEmpty(s.toString().trim());
                checkBtnClickable();
            }
        });
    }

    private void checkBtnClickable() {
        if (mPhoneOk && mCodeOk) {
            mNext.setClickable(true);
            mNext.setBackgroundResource(R.drawable.shape_btn_blue_circle);
        } else {
            mNext.setClickable(false);
            mNext.setBackgroundResource(R.drawable.shape_btn_gray_circle);
        }
    }

    @OnClick({R.id.next, R.id.back_image, R.id.send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                final String phoneNum = mEditPhone.getText().toString().trim();
                final String code = mEditCode.getText().toString().trim();
                // Phone and code are sent as the extras "extra_phone" and "extra_code". The result
                // comes back to onActivityResult.
                startActivityForResult(new Intent(PersonForgetPasswordActivity.this, PersonResetPasswordActivity.class)
                        .putExtra("extra_phone", phoneNum)
                        .putExtra("extra_code", code), REQUEST_RESET_PASSWORD);
                break;
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.send_code:
                checkPhoneAndSend();
                break;
        }
    }

    private void checkPhoneAndSend() {
        // Disabled while the registration check is pending to block repeat taps. Every reply path,
        // and a failed format check, enables it again.
        mSendCode.setEnabled(false);
        String phoneString = mEditPhone.getText().toString().trim();
        if (!RegexUtils.isMobileSimple(phoneString)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            mSendCode.setEnabled(true);
        } else {
            mPasswordPresenter.checkPhoneNumRegister(phoneString);
        }
    }

    /**
     * Left empty, so this callback has no effect on this screen.
     */
    @Override
    public void smsCodeIsRight(String phone, String code) {

    }

    @Override
    public void toGetMSMCode(final String phoneNum) {
        // The number is appended to the message so the user can confirm it before any SMS is
        // requested.
        final String message = "我们将发送验证码短信到这个号码" + phoneNum;
        final FindMessageDialog messageDialog = FindMessageDialog
                .getInstance("确认手机号码", message, "好");
        messageDialog.setOnEnsureButtonClickListener(new FindMessageDialog.OnEnsureButtonClickListener() {
            @Override
            public void ensureButtonClick() {
                mPasswordPresenter.getMSMCode(phoneNum);
            }
        });
        messageDialog.show(getSupportFragmentManager(), messageDialog.getClass().getName());
        // Enabled again once the dialog is up. The code is requested only if the user taps the
        // dialog's confirm button.
        mSendCode.setEnabled(true);
    }

    @Override
    public void showErrorMessage(String msg) {
        // Enables the button only if an earlier step disabled it, so a pending check can't leave
        // it stuck.
        if (!mSendCode.isEnabled()) mSendCode.setEnabled(true);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void phoneNotRegister() {
        mSendCode.setEnabled(true);
        Toast.makeText(this, "手机号未注册", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sendMSMCodeSuccess() {
        // setEnabled(true) does not undo setClickable(false) from showTimer, so taps stay blocked
        // until the countdown restores clickability.
        showTimer();
        mSendCode.setEnabled(true);
    }

    // Counts down 60 seconds before the code can be sent again
    private void showTimer() {
        mSendCode.setTextColor(Color.parseColor("#ee7471"));
        mSendCode.setClickable(false);
        // Runs on a background thread and posts every text change to the view's UI thread. The
        // label counts 60s, 59s … 1s about once a second, then shows "重新发送" and becomes clickable
        // again.
        mTimerThread = new Thread(new Runnable() {
            int i = 60;

            @Override
            public void run() {
                while (i > 0) {
                    final int seconds = i;
                    mSendCode.post(new Runnable() {
                        @Override
                        public void run() {
                            mSendCode.setText(seconds + "s");
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    i--;
                }
                mSendCode.post(new Runnable() {
                    @Override
                    public void run() {
                        mSendCode.setClickable(true);
                        mSendCode.setText("重新发送");
                    }
                });
            }
        });
        mTimerThread.start();
    }

    @Override
    protected void onDestroy() {
        if (mTimerThread != null) {
            mTimerThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful reset ends this screen too, so going back doesn't return to the code step.
        if (requestCode == REQUEST_RESET_PASSWORD && resultCode == RESULT_OK) {
            finish();
        }
    }
}

/*
 * Drives phone-number registration: the user enters phone, password and SMS code, picks a sex and
 * an occupation, and submits to PersonRegisterPresenter, which answers through the
 * PersonRegisterContract.View methods. Text watchers and picker callbacks set state that
 * checkBtnClickable combines to enable the finish button only when every field is filled and an
 * occupation id is chosen. Sending a code runs in steps: a local format check, a registration
 * check by the presenter, then either alreadyRegister offering login or toGetMSMCode confirming
 * the number and requesting the SMS, after which sendMSMCodeSuccess starts a 60-second countdown
 * on a background thread. The presenter is subscribed in initData and unsubscribed, with the timer
 * interrupted, in onDestroy.
 */
package com.cyrano.zgjsb.person.activity;

import android.content.Intent;
import android.graphics.Color;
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.person.BaseOptionsPickerViewData;
import com.cyrano.zgjsb.common.OnEditChangedListener;
import com.cyrano.zgjsb.find.view.FindMessageDialog;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.person.contract.PersonRegisterContract;
import com.cyrano.zgjsb.person.presenter.PersonRegisterPresenter;
import com.cyrano.zgjsb.person.view.PersonSexChooseDialog;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

/**
 * 登录注册页面
 */

public class PersonRegisterActivity extends BaseActivity implements PersonRegisterContract.View {
    @BindView(R.id.header_divider)
    View mHeaderDivider;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.send_code)
    TextView mSendCode;
    @BindView(R.id.password_status)
    ImageView mPasswordStatus;
    @BindView(R.id.finish)
    TextView mFinish;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_occupation)
    TextView mTvOccupation;
    /**
     * Validity flags kept current by the text watchers in initEvent and read together in
     * checkBtnClickable.
     */
    private boolean mPhoneOk = false;
    private boolean mPasswordOk = false;
    private boolean mCodeOk = false;
    /**
     * Whether the password is shown as plain text; flipped by showOrHidePassword.
     */
    private boolean mPasswordShow = false;
    /**
     * Built on the first successful data load and reused; setPicker is called only at that time,
     * while the select listener reads the current list fields below.
     */
    private OptionsPickerView mOccupationPicker = null;
    /**
     * Parent occupations; the entry at the same index in mOccupationList2 holds that parent's
     * child options.
     */
    private List<BaseOptionsPickerViewData> mOccupationList1 = null;
    private List<List<BaseOptionsPickerViewData>> mOccupationList2 = null;
    /**
     * Id of the chosen child occupation, sent on register; null until a selection is made, which
     * keeps the finish button disabled.
     */
    private String mOccupationId = null;
    private PersonRegisterPresenter mRegisterPresenter;
    /**
     * Countdown thread from showTimer, kept so onDestroy can interrupt it.
     */
    private Thread mTimerThread = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_register);
        ButterKnife.bind(this);
        initializeView();
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and stops the countdown thread, which otherwise keeps posting
        // updates to mSendCode for up to 60 seconds after the screen is gone.
        if (mRegisterPresenter != null) {
            mRegisterPresenter.unsubscribe();
        }
        if (mTimerThread != null) {
            mTimerThread.interrupt();
        }
        super.onDestroy();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_register);
        mHeaderDivider.setVisibility(View.INVISIBLE);
        // Runs with all flags false, so the finish button starts gray and disabled.
        checkBtnClickable();
    }

    private void initData() {
        mRegisterPresenter = new PersonRegisterPresenter(this);
        mRegisterPresenter.subscribe();
    }

    private void initEvent() {
        mEditPhone.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String phoneString = s.toString().trim();
                // Validity comes from RegexUtils.isMobileSimple on the trimmed text; only the
                // send-code text color follows it, the button itself stays tappable and
                // checkPhoneAndSend repeats the check.
                mPhoneOk = RegexUtils.isMobileSimple(phoneString);
                mSendCode.setTextColor(mPhoneOk ? Color.parseColor("#ee7471") : Color.parseColor("#cccccc"));
                checkBtnClickable();
            }
        });
        mEditPassword.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any non-blank password counts; no length or strength rule is applied here.
                mPasswordOk = !TextUtils.isEmpty(s.toString().trim());
                checkBtnClickable();
            }
        });
        mEditCode.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mCodeOk = !TextUtils.isEmpty(s.toString().trim());
                checkBtnClickable();
            }
        });
    }

    private void checkBtnClickable() {
        // All six conditions must hold: the three input flags, non-blank sex and occupation
        // labels, and a non-empty occupation id. Example: with every field filled but no
        // occupation chosen, mOccupationId is null, so the button stays gray and disabled.
        if (mPhoneOk && mPasswordOk && mCodeOk && !TextUtils.isEmpty(mTvSex.getText().toString().trim()) && !TextUtils.isEmpty(mTvOccupation.getText().toString().trim()) && !TextUtils.isEmpty(mOccupationId)) {
            mFinish.setClickable(true);
            mFinish.setEnabled(true);
            mFinish.setBackgroundResource(R.drawable.shape_btn_blue_circle);
        } else {
            mFinish.setClickable(false);
            mFinish.setEnabled(false);
            mFinish.setBackgroundResource(R.drawable.shape_btn_gray_circle);
        }
    }

    /**
     * Sex and occupation open from either the label or the value view; each pair of ids falls
     * through to the same case.
     */
    @OnClick({R.id.back_image, R.id.send_code, R.id.password_status, R.id.tv_sex, R.id.lbl_sex,
            R.id.tv_occupation, R.id.lbl_occupation, R.id.finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                this.onBackPressed();
                break;
            case R.id.send_code://检测手机号码并发送验证码
                checkPhoneAndSend();
                break;
            case R.id.password_status://切换明文密文状态
                showOrHidePassword();
                break;
            case R.id.tv_sex:
            case R.id.lbl_sex:
                showSexPicker();
                break;
            case R.id.tv_occupation:
            case R.id.lbl_occupation:
                showOccupationPicker();
                break;
            case R.id.finish://确认注册并登录
                doCodeRegister();
                break;
        }
    }

    /**
     * 确认验证码注册
     */
    private void doCodeRegister() {
        FhfxUtil.hideSoftInput(this);
        String phone = mEditPhone.getText().toString().trim();
        String smsCode = mEditCode.getText().toString().trim();
        String password = mEditPassword.getText().toString().trim();
        // Inputs are read trimmed; sex is sent as "1" when the label equals the one set for picker
        // position 0 and as "0" otherwise.
        mRegisterPresenter.doCodeRegister(phone, smsCode, password, TextUtils.equals("男", mTvSex.getText().toString().trim()) ? "1" : "0", mOccupationId);
        // Blocks further taps so one tap sends one request; registerFailed makes it clickable
        // again.
        mFinish.setClickable(false);
    }

    /**
     * 检测手机号码格式，检测通过后发送验证码
     */
    private void checkPhoneAndSend() {
        FhfxUtil.hideSoftInput(this);
        // Disabled during the check so repeated taps do not start parallel requests;
        // alreadyRegister, toGetMSMCode and showErrorMessage each enable it again.
        mSendCode.setEnabled(false);
        String phoneString = mEditPhone.getText().toString().trim();
        if (!RegexUtils.isMobileSimple(phoneString)) {
            Toast.makeText(PersonRegisterActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            mSendCode.setEnabled(true);
        } else {
            mRegisterPresenter.checkPhoneNumRegister(phoneString);
        }
    }

    /**
     * 切换明文密文状态
     */
    private void showOrHidePassword() {
        mPasswordShow = !mPasswordShow;
        mPasswordStatus.setImageResource(mPasswordShow ? R.drawable.password_show_true : R.drawable.password_show_false);
        // Visible mode sets only the visible-password variation; hidden mode combines the password
        // variation with TYPE_CLASS_TEXT.
        mEditPassword.setInputType(mPasswordShow ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        String content = mEditPassword.getText().toString();
        // Puts the cursor back at the end of the text after the input type change.
        mEditPassword.setSelection(content.length());
    }

    @Override
    public void alreadyRegister() {
        String message = "该手机号已注册，您可以直接去登录";
        String ensure = "去登录";
        FindMessageDialog dialog = FindMessageDialog.getInstance(message, ensure);
        // Confirming the dialog closes this screen so the user can go and log in instead.
        dialog.setOnEnsureButtonClickListener(new FindMessageDialog.OnEnsureButtonClickListener() {
            @Override
            public void ensureButtonClick() {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
        mSendCode.setEnabled(true);
    }

    @Override
    public void sendMSMCodeSuccess() {
        //发送验证码成功
        showTimer();
        // Enabled again, but the countdown keeps it unclickable while the seconds run.
        mSendCode.setEnabled(true);
    }

    @Override
    public void toGetMSMCode(String phoneNum) {
        String message = "我们将发送验证码短信到这个号码" + phoneNum;
        FindMessageDialog messageDialog = FindMessageDialog.getInstance("确认手机号码", message, "好");
        messageDialog.setOnEnsureButtonClickListener(new FindMessageDialog.OnEnsureButtonClickListener() {
            @Override
            public void ensureButtonClick() {
                // The SMS is requested only from the dialog's confirm button.
                mRegisterPresenter.getMSMCode(phoneNum);
            }
        });
        messageDialog.show(getSupportFragmentManager(), messageDialog.getClass().getName());
        mSendCode.setEnabled(true);
    }

    @Override
    public void showErrorMessage(String message) {
        // Any presenter error frees the send button that checkPhoneAndSend disabled.
        if (!mSendCode.isEnabled()) {
            mSendCode.setEnabled(true);
        }
        Toast.makeText(PersonRegisterActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void registerFailed(String statusMessage) {
        Toast.makeText(PersonRegisterActivity.this, statusMessage, Toast.LENGTH_SHORT).show();
        // Allows finish to be tapped again after doCodeRegister blocked it.
        mFinish.setClickable(true);
    }

    @Override
    public void LoadingOutTime() {
        Toast.makeText(PersonRegisterActivity.this, "用户已退出登录！", Toast.LENGTH_SHORT).show();
        // Handles an expired session by clearing the in-memory member and validation info, then
        // the saved login state and user data.
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);
        PersonSharedPreferences preferences = new PersonSharedPreferences(App.getContext());
        preferences.saveLoginState(false);
        preferences.cleanUserInfo();
    }

    @Override
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void showOccupationPicker(List<BaseOptionsPickerViewData> occupationList1, List<List<BaseOptionsPickerViewData>> occupationList2) {
        // Missing or empty data at either level shows a warning built from the warn_get_data
        // format and the occupation label, and no picker opens.
        if (occupationList1 == null || occupationList1.size() == 0 || occupationList2 == null || occupationList2.size() == 0) {
            showMessage(String.format(getString(R.string.warn_get_data), getString(R.string.occupation)));
        } else {
            mOccupationList1 = occupationList1;
            mOccupationList2 = occupationList2;
            if (mOccupationPicker == null) {
                mOccupationPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (mOccupationList1 != null && options1 < mOccupationList1.size() && mOccupationList1.get(options1) != null && mOccupationList2 != null && options1 < mOccupationList2.size() && mOccupationList2.get(options1) != null && options2 < mOccupationList2.get(options1).size() && mOccupationList2.get(options1).get(options2) != null) {
                            BaseOptionsPickerViewData parentOptions = mOccupationList1.get(options1);
                            BaseOptionsPickerViewData childOptions = mOccupationList2.get(options1).get(options2);
                            mTvOccupation.setText(parentOptions.getName() + "-" + childOptions.getName());
                            mOccupationId = childOptions.getId();
                            checkBtnClickable();
                        }
                    }
                })
                        .setDividerColor(Color.parseColor("#428CFF"))
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .setDividerType(WheelView.DividerType.WRAP)
                        .build();
                mOccupationPicker.setPicker(mOccupationList1, mOccupationList2);
            }
            mOccupationPicker.show();
        }
    }

    @Override
    public void loginFailed(String msg) {
        Toast.makeText(PersonRegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
        // A login failure after registering closes this screen.
        finish();
    }

    @Override
    public void loginSuccess() {
        // This screen is not finished here, so it stays below the main screen.
        startActivity(new Intent(PersonRegisterActivity.this, MainActivity.class));
    }

    /**
     * 验证码倒计时
     */
    private void showTimer() {
        mSendCode.setTextColor(Color.parseColor("#ee7471"));
        mTimerThread = new Thread(new Runnable() {
            // Counter owned by this runnable; each loop posts the current value, sleeps one
            // second, then decrements, so the label runs 60s, 59s, down to 1s.
            int seconds = 60;

            @Override
            public void run() {
                while (seconds > 0) {
                    mSendCode.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread through post; the button stays unclickable for
                            // the whole countdown.
                            mSendCode.setClickable(false);
                            mSendCode.setText(seconds + "s");
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt from onDestroy ends the thread at once, skipping the final
                        // reset below.
                        return;
                    }
                    seconds--;
                }
                // After the last second the button becomes clickable again and shows the resend
                // text.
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

    private void showSexPicker() {
        // A new dialog each time; the chosen position maps 0 to the first sex label and any other
        // value to the second, then the button state is rechecked.
        final PersonSexChooseDialog sexChooseDialog = new PersonSexChooseDialog();
        sexChooseDialog.show(getSupportFragmentManager(), sexChooseDialog.getClass().getName());
        sexChooseDialog.setOnChooseSexClickListener(new PersonSexChooseDialog.OnChooseSexClickListener() {
            @Override
            public void chooseSexClick(int position) {
                sexChooseDialog.dismiss();
                mTvSex.setText(position == 0 ? "男" : "女");
                checkBtnClickable();
            }
        });

    }

    private void showOccupationPicker() {
        // Delegates to the presenter; the picker itself is built and shown in the two-list
        // showOccupationPicker overload.
        if (mRegisterPresenter != null) {
            mRegisterPresenter.showOccupationPicker();
        }
    }

}

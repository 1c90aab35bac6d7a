/*
 * Drives a login screen with two modes, phone number plus SMS code and account plus password. The
 * protocol checkbox's visibility doubles as the mode flag. Text watchers and the checkbox call
 * validate(), which enables or disables the login button. Asking for a code first passes through a
 * check dialog, whose result goes to the presenter. The presenter reports back through
 * getCodeSuccess, loginSuccess and the failure callbacks. A code request starts a 60-second
 * countdown held in mSubscription, which closeTimer() cancels when the view or fragment is
 * destroyed.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.LoginStateEvent;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.login.presenter.PersonLoginContract;
import com.cyrano.somnambulist.function.login.presenter.PersonLoginPresenter;
import com.cyrano.somnambulist.tencentCheck.check.CheckDialogFragment;
import com.cyrano.somnambulist.tencentCheck.check.CheckSuccessListener;
import com.cyrano.somnambulist.ui.activity.person.PersonUserAgreementActivity;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

/**
 * describe 个人登陆
 *
 */
public class PersonLoginFragment extends BaseFragment implements TextWatcher, CompoundButton.OnCheckedChangeListener, PersonLoginContract.View, CheckSuccessListener {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.chk_protocol)
    CheckBox chkProtocol;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.lbl_account)
    TextView lblAccount;
    @BindView(R.id.lbl_ver_code)
    TextView lblVerCode;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_retrieve)
    TextView tvRetrieve;
    @BindView(R.id.view_tab_vercode)
    View viewTabVercode;
    @BindView(R.id.view_label_vercode)
    View viewLabelVercode;
    @BindView(R.id.view_tab_account)
    View viewTabAccount;
    @BindView(R.id.view_label_account)
    View viewLabelAccount;

    /**
     * Created and attached in the constructor and detached in onDestroy, so presenter callbacks
     * can arrive while the views are already unbound, hence the null checks on views in those
     * callbacks.
     */
    private PersonLoginPresenter mLoginPresenter;
    /**
     * Holds the countdown's subscription so closeTimer() can cancel it from onNext or on destroy.
     */
    private Subscription mSubscription = null;
    private CheckDialogFragment checkDialogFragment;
    /**
     * Set only by the retrieve-password dialog; when non-empty, tencentCheckResult sends this
     * number instead of etNumber's.
     */
    private String phone;
    //是否注册
    private boolean mIsRegistered = false;
    //是否获取了验证码
    private boolean hasGetSmsCode = false;

    /**
     * The presenter is wired before any view exists, so initView and other lifecycle methods can
     * rely on mLoginPresenter being non-null.
     */
    public PersonLoginFragment() {
        mLoginPresenter = new PersonLoginPresenter();
        mLoginPresenter.attachView(this);
        setPresenter(mLoginPresenter);
    }

    @Override
    public void onDestroyView() {
        closeTimer();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_login;
    }

    @Override
    protected void initView() {
        // All four inputs and the checkbox share this class as listener, so any edit in either
        // mode re-runs validate().
        etCode.addTextChangedListener(this);
        etNumber.addTextChangedListener(this);
        chkProtocol.setOnCheckedChangeListener(this);
        etAccount.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户协议
                startActivity(new Intent(getContext(), PersonUserAgreementActivity.class));
            }
        });
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * The keyboard is hidden before dispatch so the tab switch, dialogs and error text are not
     * covered by it.
     */
    @OnClick({R.id.img_wechat, R.id.img_qq, R.id.tv_login, R.id.tv_get_code, R.id.tv_retrieve, R.id.view_tab_account, R.id.view_tab_vercode})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.view_tab_account:
                switchLoginModel(true);
                break;
            case R.id.view_tab_vercode:
                switchLoginModel(false);
                break;
            case R.id.tv_retrieve:
                retrieve();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_login:
                // Disables the button before submitting so repeated taps cannot send duplicate
                // requests; validate() or a failure callback re-enables it.
                switchLoginClickable(false);
                login();
                break;
            case R.id.img_wechat:
            case R.id.img_qq:
                // Both social logins only show a placeholder toast.
                ToastUtils.showShort("敬请期待~");
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        validate();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        validate();
    }

    /**
     * Computes on the main thread, where the input fields are read, and applies the result there,
     * where switchLoginClickable changes the button.
     */
    private void validate() {
        final int visibility = chkProtocol.getVisibility();
        // VISIBLE checkbox means code mode.
        if (visibility == View.VISIBLE) {
            Flowable.just(true)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Boolean, Boolean>() {
                        @Override
                        public Boolean apply(Boolean aBoolean) throws Exception {
                            // Code mode needs a trimmed number of exactly 11 characters, a
                            // non-empty code and the protocol ticked. For example, 11 digits plus
                            // a code with the box unticked still gives false.
                            return (!TextUtils.isEmpty(etNumber.getText().toString().trim())
                                    && etNumber.getText().toString().trim().length() == 11
                                    && !TextUtils.isEmpty(etCode.getText().toString().trim())
                                    && etCode.getText().toString().trim().length() > 0
                                    && chkProtocol.isChecked());
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean o) {
                            super.onNext(o);
                            switchLoginClickable(o);
                        }
                    });
        } else {
            Flowable.just(true)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Boolean, Boolean>() {
                        @Override
                        public Boolean apply(Boolean aBoolean) {
                            // Account mode only needs both trimmed fields non-empty.
                            return !TextUtils.isEmpty(etAccount.getText().toString().trim())
                                    && !TextUtils.isEmpty(etPassword.getText().toString().trim());
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean o) {
                            super.onNext(o);
                            switchLoginClickable(o);
                        }
                    });
        }
    }

    /**
     * Only the length is checked here. A 10- or 12-character number shows the error toast and
     * opens no dialog.
     */
    private void getCode() {
        String number = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number) || number.length() != 11) {
            ToastUtils.showShort(R.string.phone_number_error);
            return;
        }

        phone = null;
        showCheckDialog();
    }

    /**
     * Without a check URL the dialog cannot load, so this asks the presenter to fetch the app
     * config and tells the user to retry. The dialog instance is created once and reused on later
     * calls.
     */
    private synchronized void showCheckDialog() {
        if (TextUtils.isEmpty(AppInfoManager.getCheckH5Url())) {
            if (null != mLoginPresenter)
                mLoginPresenter.getAppConfig();
            ToastStaticUtils.showShortMessage("验证地址获取中,请稍后再试~");
            return;
        }
        if (null == checkDialogFragment)
            checkDialogFragment = CheckDialogFragment.newInstance().setSuccessListener(this);
        checkDialogFragment.show(getChildFragmentManager(), "checkDialog");
    }

    /**
     * In code mode a registered number logs in directly. An unregistered number must first set a
     * password, and that is allowed only after a code was obtained in this fragment's lifetime.
     */
    private void login() {
        int visibility = chkProtocol.getVisibility();
        if (visibility == View.VISIBLE) {
            String code = etCode.getText().toString().trim();
            if (code.length() > 0) {
                tvError.setVisibility(View.GONE);
                String number = etNumber.getText().toString().trim();
                if (mIsRegistered) {
                    mLoginPresenter.doSmsLogin(number, code, "");
                } else {
                    // Re-enables the button if the inputs are still valid, since the click
                    // disabled it.
                    validate();
                    if (hasGetSmsCode) {
                        showSetPasswordDialog(number, code);
                        // Returns with the button still disabled; it comes back on the next text
                        // or checkbox change.
                        return;
                    } else {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText("请点击获取最新的验证码");
                    }
                }
            } else {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(R.string.error_vercode);
                validate();
            }
        } else {
            tvError.setVisibility(View.GONE);
            String account = etAccount.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            mLoginPresenter.doAccountPasswordLogin(account, password);
        }
    }

    private void closeTimer() {
        if (null != mSubscription) mSubscription.cancel();
    }

    /**
     * The dialog receives the number and code so the unregistered flow can continue there.
     */
    public void showSetPasswordDialog(String phoneNumber, String code) {
        PersonSetPasswordDialogFragment.newInstance(phoneNumber, code).show(getChildFragmentManager(), "PersonSetPasswordDialog");
    }

    /**
     * 登录成功
     */
    @Override
    public void loginSuccess() {
        // Sticky, so subscribers registered after this fragment's activity finishes still receive
        // the login state.
        EventBusUtils.sendStickyEvent(new LoginStateEvent());
        if (null != getActivity()) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void loginFailed(String error) {
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(error);
        }
        // validate() is skipped once views are unbound, which also stands for the other view
        // fields being gone.
        if (tvLogin != null) validate();
    }

    @Override
    public void loginFailedForCode(String error) {
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(error);
        }

        if (tvLogin != null) validate();
    }

    /**
     * The retrieve dialog is seeded with the account text. Its get-code button reuses this
     * fragment's check dialog, storing its number in phone first so the later SMS request targets
     * it.
     */
    private void retrieve() {
        PersonRetrievePasswordDialogFragment.newInstance(etAccount.getText().toString().trim())
                .setGetCodeListener(new PersonRetrievePasswordDialogFragment.GetCodeListener() {
                    @Override
                    public void clickGetCode(String phone) {
                        PersonLoginFragment.this.phone = phone;
                        showCheckDialog();
                    }
                })
                .show(getChildFragmentManager(), "PersonRetrievePassword");
    }

    /**
     * describe 切换登陆模式
     *
     * @param accountLogin true:账号登陆模式
     */
    private void switchLoginModel(boolean accountLogin) {
        // Returns when the requested mode is already shown. Account mode sets the checkbox to
        // INVISIBLE rather than GONE, and this test relies on that exact value.
        if ((accountLogin && View.INVISIBLE == chkProtocol.getVisibility()) || (!accountLogin && View.VISIBLE == chkProtocol.getVisibility())) {
            return;
        }
        if (accountLogin) {
            viewTabVercode.setBackgroundResource(R.drawable.background_login_tab);
            viewTabAccount.setBackgroundResource(android.R.color.transparent);
            etAccount.setVisibility(View.VISIBLE);
            etPassword.setVisibility(View.VISIBLE);
            tvRetrieve.setVisibility(View.VISIBLE);
            chkProtocol.setVisibility(View.INVISIBLE);
            tvAgreement.setVisibility(View.INVISIBLE);
            lblAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            lblVerCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            viewLabelAccount.setVisibility(View.VISIBLE);
            viewLabelVercode.setVisibility(View.GONE);
        } else {
            viewTabVercode.setBackgroundResource(android.R.color.transparent);
            viewTabAccount.setBackgroundResource(R.drawable.background_login_tab);
            etAccount.setVisibility(View.GONE);
            etPassword.setVisibility(View.GONE);
            tvRetrieve.setVisibility(View.GONE);
            chkProtocol.setVisibility(View.VISIBLE);
            tvAgreement.setVisibility(View.VISIBLE);
            lblVerCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            lblAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            viewLabelVercode.setVisibility(View.VISIBLE);
            viewLabelAccount.setVisibility(View.GONE);
        }
        // The button state is recomputed for the new mode's fields, and any error from the other
        // mode is cleared.
        validate();
        tvError.setVisibility(View.GONE);
    }

    /**
     * describe 设置登陆按钮状态
     *
     * @param clickable true 可用
     */
    private void switchLoginClickable(boolean clickable) {
        // Guards callbacks that run after the view is unbound.
        if (tvLogin == null) return;
        if (clickable) {
            tvLogin.setBackgroundResource(R.drawable.background_login_button);
            tvLogin.setTextColor(Color.WHITE);
            tvLogin.setClickable(true);
        } else {
            tvLogin.setBackgroundResource(R.drawable.background_f2f2f2_corner);
            tvLogin.setTextColor(Color.parseColor("#333333"));
            tvLogin.setClickable(false);
        }
    }

    @Override
    public void getCodeSuccess(int status) {
        // A status of 1 marks the number as registered, which login() uses to choose doSmsLogin
        // over the set-password dialog.
        mIsRegistered = (status == 1);
        hasGetSmsCode = true;
        ToastUtils.showShort(R.string.get_ver_code_success);
        tvGetCode.setClickable(false);
        // interval emits 0 at once and then 1 per second. Values 0 to 59 show 60 down to 1 seconds
        // left, and 60 restores the label, re-enables the button and cancels the timer.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<Long>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        if (60 <= aLong) {
                            if (tvGetCode != null) {
                                tvGetCode.setText(R.string.get_ver_code);
                                tvGetCode.setClickable(true);
                                closeTimer();
                            }
                        } else {
                            if (tvGetCode != null) {
                                tvGetCode.setText(String.format(Locale.CHINA, "剩余%ds", 60 - aLong));
                            }
                        }
                    }
                });
    }

    @Override
    public void getCodeError() {
        // Re-enables only the get-code text; no countdown was started.
        if (tvGetCode != null) tvGetCode.setClickable(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        closeTimer();
        if (null != mLoginPresenter) mLoginPresenter.detachView();
    }

    @Override
    public void tencentCheckResult(boolean success, String message) {
        // The activity check keeps a result that arrives during or after finishing from touching
        // views or starting requests.
        if (null == getActivity() || getActivity().isFinishing()) return;
        if (success) {
            // Blocks further code requests while the SMS request is in flight; getCodeSuccess or
            // getCodeError decides what happens next.
            if (null != tvGetCode) tvGetCode.setClickable(false);
            if (TextUtils.isEmpty(phone))
                phone = etNumber.getText().toString().trim();
            if (null != mLoginPresenter) mLoginPresenter.checkAndGetSmsCode(phone);
        } else ToastStaticUtils.showShortMessage(message);
    }

    @Override
    public void checkSuccess(String checkResult) {
        if (null == getActivity() || getActivity().isFinishing()) return;
        if (null != checkDialogFragment) checkDialogFragment.dismiss();
        // An empty result closes the dialog without any request.
        if (TextUtils.isEmpty(checkResult)) return;
        try {
            JSONObject jsonObject = new JSONObject(checkResult);
            // get throws JSONException if either key is missing. The exception is printed and no
            // check is sent, and non-string values are ignored the same way.
            Object randstr = jsonObject.get("randstr");
            Object ticket = jsonObject.get("ticket");
            if (randstr instanceof String && ticket instanceof String
                    && null != mLoginPresenter)
                mLoginPresenter.tencentCheck((String) randstr, (String) ticket);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Login screen for a person account. Two text watchers record whether the phone and password
 * fields hold non-blank text, and checkBtnClickable turns those two flags into the login button's
 * clickable state and colour. A login click disables the button, hides the keyboard and passes the
 * trimmed phone, password and device IMEI to the presenter. The presenter answers through
 * loginSuccess, which closes the screen, or loginFailed, which re-enables the button. onCreate
 * must bind views before any init step, since every init method touches bound fields.
 */
package com.cyrano.zgjsb.person.activity;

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

import com.blankj.utilcode.util.ActivityUtils;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.common.OnEditChangedListener;
import com.cyrano.zgjsb.person.contract.PersonLoginContract;
import com.cyrano.zgjsb.person.presenter.PersonLoginPresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;

/**
 * 个人登录界面
 */

public class PersonLoginActivity extends BaseActivity implements PersonLoginContract.View {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_right_edit)
    TextView mTitleRegister;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.password_status)
    ImageView mPasswordStatus;
    @BindView(R.id.forget_password)
    TextView mForgetPassword;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.header_divider)
    View mHeaderDivider;

    /**
     * 是否显示密码的标靶
     */
    private boolean mPasswordShow = false;
    /**
     * Set only by the phone field's watcher; together with mPasswordOk it decides whether login is
     * offered.
     */
    private boolean mPhoneOk=false;
    private boolean mPasswordOk=false;
    private PersonLoginPresenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_login);
        ButterKnife.bind(this);
        initializeView();
        initEvent();
        initData();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_login);
        mTitleRegister.setText(getString(R.string.title_register));
        mHeaderDivider.setVisibility(View.INVISIBLE);
        // Both flags start false, so the button begins unclickable with the gray background.
        checkBtnClickable();
    }

    private void initData(){
        // Created after the watchers are attached, but only used on a login click, which needs
        // both fields filled first.
        mLoginPresenter=new PersonLoginPresenter(PersonLoginActivity.this,this);
    }

    private void initEvent(){
        mEditPhone.addTextChangedListener(new OnEditChangedListener(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                    String phoneString=s.toString().trim();
                    // Whitespace-only input such as "  " trims to length 0 and keeps the button
                    // disabled.
                    mPhoneOk=phoneString.length()>0;
                checkBtnClickable();
            }
        });
        mEditPassword.addTextChangedListener(new OnEditChangedListener(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Same rule as the phone field: text that is empty after trimming counts as
                // missing.
                mPasswordOk = !TextUtils.isEmpty(s.toString().trim());
                checkBtnClickable();
            }
        });
    }

    /**
     * Called after every edit and once at start-up, so the button always reflects both fields'
     * current state.
     */
    private void checkBtnClickable() {
        if (mPhoneOk && mPasswordOk){
            mLogin.setClickable(true);
            mLogin.setBackgroundResource(R.drawable.shape_btn_blue_circle);
        }else{
            mLogin.setClickable(false);
            mLogin.setBackgroundResource(R.drawable.shape_btn_gray_circle);
        }
    }

    @OnClick({R.id.back_image, R.id.title_right_edit, R.id.password_status, R.id.login, R.id.forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                //后标题点击事件
                onBackPressed();
                break;
            case R.id.title_right_edit:
                //注册按钮点击事件,跳转到注册界面
                ActivityUtils.startActivity(PersonRegisterActivity.class);
                break;
            case R.id.password_status:
                //是否显示密码点击时间
                showOrHidePassword();
                break;
            case R.id.login:
                String phone = mEditPhone.getText().toString().trim();
                String password = mEditPassword.getText().toString().trim();
                // Uses the enabled flag, separate from the clickable flag in checkBtnClickable, to
                // block repeat taps while the request runs; loginFailed clears it again.
                mLogin.setEnabled(false);
                FhfxUtil.hideSoftInput(this);
                // The credentials sent are trimmed, so leading or trailing spaces typed in either
                // field are not sent.
                mLoginPresenter.doAutoLogin(phone,password, FhfxUtil.getIMEI(this));
                break;
            case R.id.forget_password:
                //忘记密码界面点击事件
                ActivityUtils.startActivity(PersonForgetPasswordActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 显示或者隐藏输入的密码
     * */
    private void showOrHidePassword() {
        // Each tap flips the flag; the icon and the input type both follow the new value.
        mPasswordShow = !mPasswordShow;
        mPasswordStatus.setImageResource(mPasswordShow ? R.drawable.password_show_true : R.drawable.password_show_false);
        mEditPassword.setInputType(mPasswordShow ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        String content = mEditPassword.getText().toString();
        int length = content.length();
        // Puts the cursor after the last character once the input type has changed; for "abc" the
        // selection becomes 3.
        mEditPassword.setSelection(length);
    }

    @Override
    public void loginSuccess() {
        Toast.makeText(this, "登录成功！", Toast.LENGTH_SHORT).show();
        // Closing the screen returns the user to the previous activity; the login button stays
        // disabled, which is harmless because the screen is gone.
        finish();
    }

    @Override
    public void loginFailed(String message) {
        mLogin.setEnabled(true);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void LoadingOutTime() {
        // Handles an expired session by clearing the in-memory member and validation info first,
        // then the saved login flag and stored user info.
        Toast.makeText( this,"用户已退出登录！", Toast.LENGTH_SHORT ).show();
        //清空缓存数据
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);
        PersonSharedPreferences preferences = new PersonSharedPreferences(App.getContext());
        //保存登录状态为false
        preferences.saveLoginState(false);
        preferences.cleanUserInfo();
    }
}

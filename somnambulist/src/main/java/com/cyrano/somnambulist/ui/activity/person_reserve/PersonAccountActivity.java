/*
 * Account management screen: it shows the member's stored mobile number and opens a bottom popup
 * either for binding a phone number or for changing the password. Both forms live in one inflated
 * layout, and one section is hidden. Requests go through PersonAccountPresenter, which reports
 * back through the PersonAccountContract.View methods here. Getting an SMS code is a chain: the
 * code button checks the phone, showCheckDialog shows CheckDialogFragment, checkSuccess passes its
 * randstr and ticket to the presenter, tencentCheckResult then asks for the SMS code, and a
 * code-sent callback starts the 60-second countdown. The popup's listeners and these callbacks
 * share the fields etPhone, yanzhengma, mPopWindow and the password strings, and each new popup
 * replaces them.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.login.presenter.PersonAccountContract;
import com.cyrano.somnambulist.function.login.presenter.PersonAccountPresenter;
import com.cyrano.somnambulist.tencentCheck.check.CheckDialogFragment;
import com.cyrano.somnambulist.tencentCheck.check.CheckSuccessListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号管理
 */
public class PersonAccountActivity extends BaseActivity implements PersonAccountContract.View, CheckSuccessListener {
    @BindView(R.id.accountClose)
    LinearLayout accountClose;
    @BindView(R.id.bangdingshoujihao)
    RelativeLayout bangdingshoujihao;
    @BindView(R.id.xiugaimima)
    RelativeLayout xiugaimima;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Holds the popup built by the latest showPersonnelPopupWindow call; the success callbacks
     * close it through this reference.
     */
    private PopupWindow mPopWindow;
    private PersonAccountPresenter mAccountPresenter;
    @BindView(R.id.Switch1)
    Switch Switch1;
    @BindView(R.id.Switch2)
    Switch Switch2;
    /**
     * Switch that was just turned off and is waiting for the confirmation dialog's answer.
     */
    private Switch pendingUnbindSwitch;
    /**
     * Phone input of the latest popup, kept in a field because tencentCheckResult reads it after
     * the captcha dialog returns; it stays null until the first popup is built.
     */
    private EditText etPhone;
    /**
     * Set in initView from whether the stored mobile is empty, and set to true after a successful
     * bind. It picks between the bind and change wording in the popup title and in the success toast.
     */
    private boolean hasBindPhone = false;
    /**
     * Created during activity construction on the main thread. Its only use is to delay restoring
     * the window alpha after the popup closes.
     */
    Handler handler = new Handler();
    /**
     * Code-request button of the latest popup; the countdown always writes to whichever instance
     * was assigned last, even if an earlier popup started it.
     */
    TextView yanzhengma;

    /**
     * Trimmed contents of the three password fields; every watcher and the save button re-read
     * them before use.
     */
    String oldPassword;
    String newPassword;
    String againPassword;
    /**
     * True from the first tick until onFinish; the code button ignores taps while it is set, which
     * blocks a second request within the 60 seconds.
     */
    boolean runningThree = false;

    /**
     * 验证码倒计时，使用CountDownTimer,避免重复获取验证码
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Called about once per second over 60000 ms. Integer division shows whole seconds
            // left: 42,700 ms remaining displays 42秒.
            runningThree = true;
            yanzhengma.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_light));
            yanzhengma.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Clears the flag so the next tap on the code button can start a new request.
            runningThree = false;
            yanzhengma.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTitle2));
            yanzhengma.setText("重新发送");
        }
    };

    @Override
    public void start() {

    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_account;
    }

    @Override
    protected void initView() {
        // The presenter receives this activity as its view, and all of its results come back
        // through the callbacks below.
        mAccountPresenter = new PersonAccountPresenter(this);
        tvPhone.setText(AppInfoManager.getMemberInfo().getMobile());
        // TextUtils.isEmpty treats both null and "" as unbound.
        hasBindPhone = !TextUtils.isEmpty(AppInfoManager.getMemberInfo().getMobile());
    }

    @Override
    protected void initListener() {
        accountClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click arrives after the switch has already toggled, so isChecked() being
                // false means it was just turned off; only that direction asks for confirmation.
                if (!Switch1.isChecked()) {
                    pendingUnbindSwitch = Switch1;
                    AccountInfoDialog("确定要解除绑定微信？\n        三思啊~");
                }

            }
        });
        Switch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Switch2.isChecked()) {
                    pendingUnbindSwitch = Switch2;
                    AccountInfoDialog("确定要解除绑定QQ？\n        三思啊~");
                }
            }
        });
        bangdingshoujihao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 selects the phone-binding section; any other value, such as the 2 below, shows
                // the password form.
                showPersonnelPopupWindow(1);
            }
        });
        xiugaimima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPersonnelPopupWindow(2);
            }
        });
    }

    /**
     * 解除绑定确认对话框
     */
    public void AccountInfoDialog(String message) {
        // Both buttons dismiss the dialog; neither one calls the presenter. The cancel button also
        // turns the pending switch back on.
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.layout_account_info_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparencyDialog);
        dialog.setContentView(v);
        //实例化布局对象
        TextView dialogTitle = (TextView) v.findViewById(R.id.dialogTitle);
        TextView yes_text = (TextView) v.findViewById(R.id.yes_text);
        TextView no_text = (TextView) v.findViewById(R.id.no_text);
        dialogTitle.setText(message);
        yes_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        no_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pendingUnbindSwitch != null) {
                    pendingUnbindSwitch.setChecked(true);
                }
                dialog.dismiss();
            }
        });

        // Width is 300 dp, turned into pixels by FhfxUtil.dip2px, and height wraps the content;
        // the attributes object is edited in place before show().
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = FhfxUtil.dip2px(PersonAccountActivity.this, 300f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
    }

    /**
     * 改变背景透明度
     *
     * @param isOpen 是否打开成为灰色
     */
    private void showPopWindowBackground(boolean isOpen) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window: alpha 0.4 while the popup is open, 1 when it closes.
        // FLAG_DIM_BEHIND is added on both calls and never cleared.
        params.alpha = isOpen ? 0.4f : 1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * 弹出popupwindow
     */
    private void showPersonnelPopupWindow(int type) {
        //黑色透明背景
        showPopWindowBackground(true);
        // A fresh layout is inflated on every call, so nothing typed in an earlier popup carries
        // over.
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.layout_binding_phone_popupwindow, null);
        //layout1是绑定手机
        LinearLayout linearLayout1 = (LinearLayout) popupWindow_view.findViewById(R.id.LinearLayout1);
        //layout2是修改密码
        LinearLayout linearLayout2 = (LinearLayout) popupWindow_view.findViewById(R.id.LinearLayout2);
        etPhone = (EditText) popupWindow_view.findViewById(R.id.et_phone);
        final EditText et_code = (EditText) popupWindow_view.findViewById(R.id.et_code);
        final EditText et_Oldnumber = (EditText) popupWindow_view.findViewById(R.id.et_old_password);
        final EditText et_Newnumber = (EditText) popupWindow_view.findViewById(R.id.et_new_password);
        final EditText et_Againnumber = (EditText) popupWindow_view.findViewById(R.id.et_again_password);
        yanzhengma = (TextView) popupWindow_view.findViewById(R.id.yanzhengma);
        yanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A phone number is accepted only when its trimmed text is exactly 11 characters
                // long; the characters themselves are not checked here.
                if (etPhone.getText() != null && (etPhone.getText().toString().trim().length() == 11)) {
                    // A tap during the countdown is ignored, with no message.
                    if (!runningThree) {
                        //腾讯云验证
                        showCheckDialog();
                    }
                } else {
                    if (mPopWindow != null) {
                        KeyboardUtils.hideSoftInput(mPopWindow.getContentView());
                    }
                    ToastStaticUtils.showShortMessage("请输入正确的手机号码~");
                }
            }
        });

        final TextView dialogtitleText = (TextView) popupWindow_view.findViewById(R.id.dialogtitleText);
        final TextView baocun_btn = (TextView) popupWindow_view.findViewById(R.id.baocun_btn);
        baocun_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FhfxUtil.preventQuickClicks(v);
                oldPassword = et_Oldnumber.getText().toString().trim();
                newPassword = et_Newnumber.getText().toString().trim();
                againPassword = et_Againnumber.getText().toString().trim();
                // Both new entries must have at least 6 characters and must match: abc123 and
                // abc124 pass the length test but fail the match. The old password is not checked
                // here; only the watchers require it to be non-empty.
                if (newPassword.length() >= 6 && againPassword.length() >= 6) {
                    if (newPassword.equals(againPassword)) {
                        mAccountPresenter.doUpdatePassword(oldPassword, newPassword);
                    } else {
                        ToastUtils.showShort("两次密码输入不一致，请重新输入");
                    }
                } else {
                    ToastUtils.showShort("密码长度需要至少6位");
                }
            }
        });
        TextView ok_btn = (TextView) popupWindow_view.findViewById(R.id.ok_btn);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind request needs an 11-character phone and a non-empty code. The popup
                // stays open until bindPhoneSuccess closes it.
                if (etPhone.getText() != null && (etPhone.getText().toString().trim().length() == 11)) {
                    if (et_code.getText() != null && (et_code.getText().toString().trim().length() != 0)) {
                        String phone = etPhone.getText().toString().trim();
                        String code = et_code.getText().toString().trim();
                        mAccountPresenter.doBindPhone(phone, code);
                        if (mPopWindow != null) {
                            KeyboardUtils.hideSoftInput(mPopWindow.getContentView());
                        }
                    } else {
                        if (mPopWindow != null) {
                            KeyboardUtils.hideSoftInput(mPopWindow.getContentView());
                        }
                        ToastStaticUtils.showShortMessage("请输入验证码~");
                    }
                } else {
                    if (mPopWindow != null) {
                        KeyboardUtils.hideSoftInput(mPopWindow.getContentView());
                    }
                    ToastStaticUtils.showShortMessage("请输入正确的手机号码~");
                }
            }
        });
        // The three watchers are identical. After any password field changes, they re-read all
        // three and enable the save button only when the old password is non-empty and both new
        // ones have at least 6 characters. Until the first edit, the button keeps the state its
        // layout gives it.
        TextWatcher watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                oldPassword = et_Oldnumber.getText().toString().trim();
                newPassword = et_Newnumber.getText().toString().trim();
                againPassword = et_Againnumber.getText().toString().trim();
                if ((oldPassword.length() > 0) && (newPassword.length() >= 6) && (againPassword.length() >= 6)) {
                    // Enabled look: highlighted background, white text, clickable.
                    baocun_btn.setBackgroundResource(R.drawable.drawable_side_color);
                    baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.white));
                    baocun_btn.setClickable(true);
                } else {
                    baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.article_text));
                    baocun_btn.setBackgroundResource(R.drawable.person_system_setting_btn_background);
                    baocun_btn.setClickable(false);
                }
            }
        };
        TextWatcher watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                oldPassword = et_Oldnumber.getText().toString().trim();
                newPassword = et_Newnumber.getText().toString().trim();
                againPassword = et_Againnumber.getText().toString().trim();
                if ((oldPassword.length() > 0) && (newPassword.length() >= 6) && (againPassword.length() >= 6)) {
                    baocun_btn.setBackgroundResource(R.drawable.drawable_side_color);
                    baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.white));
                    baocun_btn.setClickable(true);
                } else {
                    baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.article_text));
                    baocun_btn.setBackgroundResource(R.drawable.person_system_setting_btn_background);
                    baocun_btn.setClickable(false);
                }
            }
        };
        TextWatcher watcher3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                oldPassword = et_Oldnumber.getText().toString().trim();
                newPassword = et_Newnumber.getText().toString().trim();
                againPassword = et_Againnumber.getText().toString().trim();
                if ((oldPassword.length() > 0) && (newPassword.length() >= 6) && (againPassword.length() >= 6)) {
                    baocun_btn.setBackgroundResource(R.drawable.drawable_side_color);
                    baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.white));
                    baocun_btn.setClickable(true);
                } else {
                    baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.article_text));
                    baocun_btn.setBackgroundResource(R.drawable.person_system_setting_btn_background);
                    baocun_btn.setClickable(false);
                }
            }
        };

        et_Oldnumber.addTextChangedListener(watcher1);
        et_Newnumber.addTextChangedListener(watcher2);
        et_Againnumber.addTextChangedListener(watcher3);

        // Type decides which section is visible and what the title says.
        if (type == 1) {
            linearLayout1.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.GONE);
            dialogtitleText.setText(hasBindPhone ? "更换绑定的手机号码\n之后可以用新手机号及当前密码登录" : "绑定手机号");
        } else {
            dialogtitleText.setText("修改密码");
            linearLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.VISIBLE);
        }

        // The popup spans the full display width and 83% of its height, cut down to an int: a 1920
        // px display gives (int) 1593.6 = 1593 px.
        int popupwidth = getWindowManager().getDefaultDisplay().getWidth();
        int popupHeight = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.83);
        // The final true makes the popup focusable, so its EditTexts can receive keyboard input.
        mPopWindow = new PopupWindow(popupWindow_view, popupwidth, popupHeight, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        //设置动画
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        //设置PopupWindow外部区域是否可触摸
        mPopWindow.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
        mPopWindow.setContentView(popupWindow_view);
        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        // INPUT_METHOD_NEEDED lets the soft keyboard open for the popup's fields.
        mPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Every dismissal, whether by outside touch or a success callback, restores the
        // window alpha only after a 250 ms delay posted on handler.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPopWindowBackground(false);
                    }
                }, 250);
            }
        });
        if (mPopWindow != null) {
            mPopWindow.showAtLocation(popupWindow_view, Gravity.BOTTOM, 0, 0);
        }

    }


    @Override
    protected void initData() {

    }

    @Override
    public void getPhoneCodeSuccess(int time) {
        // Both this and sendMSMCodeSuccess start the same downTimer; the time argument is not
        // used.
        downTimer.start();
    }

    @Override
    public void bindPhoneSuccess() {
        // The toast wording uses hasBindPhone, which is then set to true; the shown number is then
        // refreshed from AppInfoManager.
        ToastUtils.showShort(hasBindPhone ? "更换绑定手机号码成功" : "绑定手机号码成功");
        hasBindPhone = true;
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        tvPhone.setText(AppInfoManager.getMemberInfo().getMobile());
    }

    @Override
    public void doUpdatePasswordSuccess() {
        if (mPopWindow != null) {
            // The popup closes before the toast shows; the password fields go away with it.
            mPopWindow.dismiss();
        }
        ToastUtils.showShort("修改密码成功");
    }

    @Override
    public void sendMSMCodeSuccess() {
        downTimer.start();
    }

    /**
     * 接口返回值的，异常处理
     */
    @Override
    public void showErrorMessage(String msg) {
        // Shows the presenter's error text unchanged.
        ToastUtils.showShort(msg);
    }


    @Override
    protected void onDestroy() {
        downTimer.cancel();
        super.onDestroy();
    }

    //腾讯验证码弹窗
    private CheckDialogFragment checkDialogFragment;

    private synchronized void showCheckDialog() {
        // With no check URL stored yet, the method asks the presenter for the app config and
        // returns. The user must tap the code button again once that config arrives.
        if (TextUtils.isEmpty(AppInfoManager.getCheckH5Url())) {
            if (mAccountPresenter != null) {
                mAccountPresenter.getAppConfig();
            }
            ToastStaticUtils.showShortMessage("验证地址获取中,请稍后再试~");
            return;
        }
        // One CheckDialogFragment is created lazily with this activity as its success listener and
        // reused for every later check.
        if (checkDialogFragment == null) {
            checkDialogFragment = CheckDialogFragment.newInstance().setSuccessListener(this);
        }
        checkDialogFragment.show(getSupportFragmentManager(), "checkDialog");
    }

    @Override
    public void checkSuccess(String checkResult) {
        // Results that arrive after finish() are dropped.
        if (isFinishing()) return;
        // The dialog closes before parsing, so it is gone even when the result is empty or
        // malformed.
        if (checkDialogFragment != null) checkDialogFragment.dismiss();
        if (!TextUtils.isEmpty(checkResult)) {
            try {
                JSONObject jsonObject = new JSONObject(checkResult);
                // JSONObject.get throws JSONException when a key is missing; that and any parse
                // error are only printed, so no request is sent and the countdown never starts.
                Object randstr = jsonObject.get("randstr");
                Object ticket = jsonObject.get("ticket");
                // Both values must be JSON strings; numbers or nulls are skipped without a
                // message.
                if ((randstr instanceof String) && (ticket instanceof String)) {
                    if (mAccountPresenter != null) {
                        mAccountPresenter.tencentCheck((String) randstr, (String) ticket);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void tencentCheckResult(boolean isSuccess, String errorMsg) {
        if (isFinishing()) return;
        // On success, the phone is read from etPhone again at this moment, so edits made while the
        // captcha dialog was open are used.
        if (isSuccess){
            if (etPhone != null) {
                if (mAccountPresenter != null) {
                    String phone = etPhone.getText().toString().trim();
                    mAccountPresenter.checkAndGetSmsCode(phone);
                }
            }
        }else {
            // The failure text from the presenter is shown as it stands, and the countdown does
            // not start.
            ToastStaticUtils.showShortMessage(errorMsg);
        }
    }
}

/*
 * Drives the personal activation screen, choosing between activation by code alone and activation
 * by personal details (optionally with a code) according to the activation type in
 * AppInfoManager's app base info. initData attaches the presenter and resolves that type, initView
 * shows the matching form, and onClick validates input before handing it to the presenter. Region
 * picks arrive through choseInformation and fill tvFrom, which later feeds the submitted address.
 * The presenter reports back through activationResult, which on success records the state, posts
 * event 19 so the activation list reloads, and moves to that list.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.mvp.contract.person.PersonActivationContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonActivationPresenter;
import com.cyrano.somnambulist.ui.fragment.prefecture.ChoseFinishListener;
import com.cyrano.somnambulist.ui.fragment.prefecture.CityChoseDialogFragment;
import com.cyrano.somnambulist.ui.viewmodel.UserStateManager;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PersonActivationActivity extends BaseActivity implements PersonActivationContract.View, View.OnClickListener, ChoseFinishListener {

    /**
     * Activation type values compared against the string from the app base info; initView and
     * onClick branch on them.
     */
    public static final String TYPE_CODE = "1";
    public static final String TYPE_INFO = "2";
    public static final String TYPE_NONE = "3";
    public static final String TYPE_CODE_INFO = "4";
    private PersonActivationPresenter presenter;

    @BindView(R.id.img_back)
    ImageView imgBack;

    // 通过激活码激活
    @BindView(R.id.lay_activation_by_code)
    ConstraintLayout layActivationByCode;

    @BindView(R.id.et_input_code)
    EditText etInputCodeOnly;

    @BindView(R.id.tv_activation_by_code)
    TextView activationByCode;

    // 通过用户信息激活
    @BindView(R.id.lay_activation_by_info)
    ConstraintLayout layActivationByInfo;

    @BindView(R.id.lay_code)
    LinearLayout layCode;

    @BindView(R.id.lay_city)
    RelativeLayout layFromCity;

    @BindView(R.id.tv_from)
    TextView tvFrom;

    @BindView(R.id.et_input_info_code)
    EditText etInputInfoCode;

    @BindView(R.id.et_input_info_name)
    EditText etInputInfoName;

    @BindView(R.id.et_input_info_phone)
    EditText etInputInfoPhone;

    @BindView(R.id.et_input_info_office)
    EditText etInputInfoOffice;

    @BindView(R.id.et_input_info_address)
    EditText etInputInfoAddress;

    @BindView(R.id.tv_activation_by_info)
    TextView activationByInfo;


    /**
     * Created on first use in choseCity and then reused, so its listener is registered only once.
     */
    private CityChoseDialogFragment cityChoseDialogFragment;
    /**
     * Set in initData and never null afterwards, since an empty value falls back to TYPE_CODE.
     */
    private String activationType;

    @Override
    protected int getResId() {
        return R.layout.activity_person_activation;
    }

    @Override
    protected void initData() {
        // The presenter is only created when absent, but attachView runs every time initData does.
        if (presenter == null) {
            presenter = new PersonActivationPresenter();
        }
        presenter.attachView(this);

        activationType = AppInfoManager.getAppBaseInfo().getActivation_type();
        // TextUtils.isEmpty covers both null and "", so a missing type defaults to code-only
        // activation.
        if (TextUtils.isEmpty(activationType)) {
            activationType = TYPE_CODE;
        }
    }

    @Override
    protected void initView() {
        // A switch on a null String throws NullPointerException, so this relies on initData having
        // run first. A type outside the four constants matches no case and leaves every layout as
        // the layout file declares it.
        switch (activationType) {
            case TYPE_CODE:
                layActivationByInfo.setVisibility(View.GONE);
                layActivationByCode.setVisibility(View.VISIBLE);
                break;
            case TYPE_INFO:
                layActivationByCode.setVisibility(View.GONE);
                layCode.setVisibility(View.GONE);
                layActivationByInfo.setVisibility(View.VISIBLE);
                break;
            // No form applies here: the screen closes and the activation list opens instead.
            case TYPE_NONE:
                finish();
                ActivityUtils.startActivity(PersonActivationListActivity.class);
                break;
            // Details form plus the code row; activationByCodeAndInformation(true) then requires
            // etInputInfoCode.
            case TYPE_CODE_INFO:
                layActivationByCode.setVisibility(View.GONE);
                layCode.setVisibility(View.VISIBLE);
                layActivationByInfo.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        activationByCode.setOnClickListener(this);
        layFromCity.setOnClickListener(this);
        activationByInfo.setOnClickListener(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onClick(View v) {
        // Applied to every clicked view before dispatch, including the back button.
        FhfxUtil.preventQuickClicks(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.lay_city:
                choseCity();
                break;
            case R.id.tv_activation_by_code:
                activationByCode();
                FhfxUtil.hideSoftInput(this);
                break;
            case R.id.tv_activation_by_info:
                // The details button does nothing for TYPE_CODE or TYPE_NONE; useCode is true only
                // for TYPE_CODE_INFO.
                if (TYPE_INFO.equals(activationType)) {
                    activationByCodeAndInformation(false);
                } else if (TYPE_CODE_INFO.equals(activationType)) {
                    activationByCodeAndInformation(true);
                }
                break;
        }
    }

    private void choseCity() {
        if (cityChoseDialogFragment == null) {
            cityChoseDialogFragment = CityChoseDialogFragment.newInstance();
            cityChoseDialogFragment.setChoseFinishListener(this);
        }
        // The fragment's class name serves as the tag passed to show.
        cityChoseDialogFragment.show(getSupportFragmentManager(), cityChoseDialogFragment.getClass().getName());
    }

    private void activationByCode() {
        // code stays null when the field has no text, and TextUtils.isEmpty treats that as missing
        // too, so whitespace-only input is rejected after trim.
        String code = null;
        if (etInputCodeOnly.getText() != null) {
            code = etInputCodeOnly.getText().toString().trim();
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入激活码");
            return;
        }
        presenter.activationByCode(code);
    }

    /**
     * Validation stops at the first failing field, in this order: code (only when useCode), name,
     * phone, region, detailed address. Each failure shows its own toast and nothing is sent.
     */
    private void activationByCodeAndInformation(final boolean useCode) {
        if(useCode){
            if(inputIsNull(etInputInfoCode)){
                ToastStaticUtils.showShortMessage("请输入激活码~");
                return;
            }
        }

        if(inputIsNull(etInputInfoName)){
            ToastStaticUtils.showShortMessage("请输入姓名~");
            return;
        }
        if(inputIsNull(etInputInfoPhone)){
            ToastStaticUtils.showShortMessage("请输入手机号码~");
            return;
        } else {
            // Only the trimmed length is checked: "13800000000" (11 characters) passes,
            // "1380000000" (10) fails.
            if(getInput(etInputInfoPhone).length() != 11){
                ToastStaticUtils.showShortMessage("请输入正确的手机号码~");
                return;
            }
        }
        // tvFrom is filled only by choseInformation, so this fails until a full region has been
        // picked.
        if(inputIsNull(tvFrom)){
            ToastStaticUtils.showShortMessage("请选择地址~");
            return;
        }
        if(inputIsNull(etInputInfoAddress)){
            ToastStaticUtils.showShortMessage("请输入详细地址~");
            return;
        }
        // Submission waits on READ_PHONE_STATE; the presenter is called only when the grant result
        // is true, and the callback runs on the main thread so it can read the views.
        RxPermissions rxPermissions = new RxPermissions(PersonActivationActivity.this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            String nickName = getInput(etInputInfoName);
                            String phone = getInput(etInputInfoPhone);
                            // Removes the dashes choseInformation inserted, and any inside region
                            // names, then prefixes the detailed address: "A-B-C" and "Rd 5" become
                            // "ABCRd 5".
                            String from = getInput(tvFrom).replace("-","");
                            String address = from + getInput(etInputInfoAddress);
                            // Read in both branches but passed on only when useCode is true.
                            String code = getInput(etInputInfoCode);
                            if(useCode){
                                presenter.activationByCodeAndInfo(code, nickName, phone, null, address, "000000");
                            } else {
                                presenter.activationByInfo(nickName, phone, null, address, "000000");
                            }
                        } else {
                            ToastStaticUtils.showShortMessage("请打开获取手机设备信息的权限~");
                        }
                    }
                });
    }

    // 取输入框或文本框中去掉首尾空白的文字
    private String getInput(View view){
        // Returns null for a null view or one that is not a TextView. EditText is a TextView
        // subclass, so both branches return the trimmed current text.
        if(view == null){
            return null;
        } else {
            if(view instanceof EditText){
                return ((EditText) view).getText().toString().trim();
            } else if(view instanceof TextView){
                return ((TextView) view).getText().toString().trim();
            } else {
                return null;
            }
        }
    }

    /**
     * True for a null view, null text, or text that is empty after trimming.
     */
    private boolean inputIsNull(View view){
        if(view == null || TextUtils.isEmpty(getInput(view))){
            return true;
        } else {
            return false;
        }
    }


    //=========================================mvp===================================

    @Override
    public void choseInformation(Region province, Region city, Region county) {
        // The pick is ignored unless all three levels are present, leaving tvFrom unchanged.
        if (province == null || city == null || county == null) {
            return;
        }
        // Joined with "-", for example "A-B-C"; the dashes are stripped again when the address is
        // built.
        tvFrom.setText(String.format("%s-%s-%s", province.getName(), city.getName(), county.getName()));
    }

    @Override
    public void activationResult(boolean success, boolean isNet, String msg) {
        LogUtils.e(">>> 激活是否成功：" + success + " isNet: " + isNet + " 返回信息：" + msg);
        // Saving the issue status, updating UserStateManager and posting event 19 run even if the
        // activity is already finishing; only the toast and navigation are skipped then.
        if (success) {
            PersonSharedPreferences sp = new PersonSharedPreferences(App.getContext());
            sp.saveIssueStatus("1");
            UserStateManager.getInstance().updateUserState(true);
            EventBusUtils.sendEvent(new Event<>(19));

            if (!isFinishing()) {
                ToastStaticUtils.showShortMessage("激活成功~");
                startActivity(new Intent(this, PersonActivationListActivity.class));
                finish();
            }
        } else {
            if (!isFinishing()) {
                // With isNet true, a fixed retry message replaces msg; otherwise msg is shown as
                // given.
                if (isNet) {
                    ToastStaticUtils.showShortMessage("激活失败，请稍后再试~");
                } else {
                    ToastStaticUtils.showShortMessage(msg);
                }
            }
        }
    }

}

/*
 * Shows a screen where the user types an activation code and submits it with the device IMEI to
 * PersonActivationCodePresenter. A text watcher keeps the trimmed code in a field and sets the
 * submit button's background and clickability from whether that code is empty. The presenter
 * reports back through onSuccess, which shows a toast and closes the screen, or through onFailed,
 * which shows the given message as a toast.
 */
package com.cyrano.zgjsb.person.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.common.OnEditChangedListener;
import com.cyrano.zgjsb.person.contract.PersonActivationCodeContract;
import com.cyrano.zgjsb.person.presenter.PersonActivationCodePresenter;

/**
 * Description: 激活码激活界面
 */
public class PersonActivationCodeActivity extends BaseActivity implements PersonActivationCodeContract.View {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.person_code)
    EditText mPersonCode;
    @BindView(R.id.person_activation)
    TextView mPersonActivation;

    /**
     * Trimmed text of the code field, refreshed on every edit; it stays null until the first edit.
     */
    private String mActivationCode;
    private PersonActivationCodePresenter mCodePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_activation_code);
        // Fills the @BindView fields; it has to run before initializeView and initEvent use them.
        ButterKnife.bind(this);
        initializeView();
        initData();
        initEvent();
    }

    //初始化View
    private void initializeView() {
        mTitle.setText(R.string.title_activation);
    }

    private void initData() {
        // The presenter gets this activity as its view, so its results come back through onSuccess
        // and onFailed.
        mCodePresenter = new PersonActivationCodePresenter(this);
    }

    private void initEvent() {
        mPersonCode.addTextChangedListener(new OnEditChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes a code of only spaces count as empty: "  " has length 0 after
                // trim, so the button stays gray and not clickable.
                mActivationCode = s.toString().trim();
                changeButtonStatus();
            }
        });
    }

    private void changeButtonStatus() {
        // Background and clickability come from the same length test, so the gray look always
        // matches a button that cannot be pressed.
        mPersonActivation.setBackgroundResource(mActivationCode.length() > 0 ? R.drawable.shape_btn_blue_circle : R.drawable.shape_btn_gray_circle);
        mPersonActivation.setClickable(mActivationCode.length() > 0);
    }

    @OnClick({R.id.back_image, R.id.person_activation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.person_activation:
                doActiveByCDKey();
                break;
        }
    }

    private void doActiveByCDKey() {
        mCodePresenter.doCDKeyActive(mActivationCode, PhoneUtils.getIMEI());
    }




    @Override
    public void onSuccess() {
        // Closing the screen right after the toast returns the user to the previous screen once
        // the activation succeeds.
        Toast.makeText(this, "激活成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFailed(String failedString) {
        Toast.makeText(this, failedString, Toast.LENGTH_SHORT).show();
    }


}

/*
 * Dialog that asks for a phone number, pre-filled from the phone argument, and hands it to the
 * caller through GetCodeListener. newInstance stores the number in the arguments, and
 * setGetCodeListener returns this so it can be chained onto newInstance. The button trims the
 * input, rejects an empty number with a toast, closes the dialog and only then calls the listener.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 找回密码：输入手机号后交给登录页做验证并发送验证码，用验证码登录后再设置新密码
 */
public class PersonRetrievePasswordDialogFragment extends BaseDialogFragment {

    private GetCodeListener mGetCodeListener;

    public static PersonRetrievePasswordDialogFragment newInstance(String phone) {
        PersonRetrievePasswordDialogFragment fragment = new PersonRetrievePasswordDialogFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        fragment.setArguments(args);
        return fragment;
    }

    public PersonRetrievePasswordDialogFragment setGetCodeListener(GetCodeListener listener) {
        mGetCodeListener = listener;
        return this;
    }

    @Override
    protected void initView(View view) {
        final EditText etPhone = view.findViewById(R.id.et_phone);
        // With no arguments the field starts empty.
        etPhone.setText(getArguments() == null ? "" : getArguments().getString("phone"));
        view.findViewById(R.id.btn_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastStaticUtils.showShortMessage("请输入手机号码");
                    return;
                }
                // dismissAllowingStateLoss also closes when the host's state is already saved,
                // where a plain dismiss would throw.
                dismissAllowingStateLoss();
                // With no listener set, the number is dropped once the dialog closes.
                if (mGetCodeListener != null) {
                    mGetCodeListener.clickGetCode(phone);
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_person_retrieve_password;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    public interface GetCodeListener {
        void clickGetCode(String phone);
    }
}

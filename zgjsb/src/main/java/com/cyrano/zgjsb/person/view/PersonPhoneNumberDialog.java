/*
 * Shows a full-width dialog anchored at the bottom for entering a phone number. On item_somesure,
 * the text is checked with RegexUtils.isMobileSimple. A match goes to the listener set through
 * setClickListener, and anything else shows a toast.
 */
package com.cyrano.zgjsb.person.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;

/**
 * 修改电话号码  的 dialog
 */

public class PersonPhoneNumberDialog extends BaseDialogFragment {
    private OnUpdatePhoneClickListener mClickListener;

    public interface OnUpdatePhoneClickListener {
        void updatePhoneClick(String phone);
    }

    @BindView(R.id.phone_edit)
    EditText mPhoneEdit;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_person_phone;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, when the window exists, so the dialog fills the screen width.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @OnClick(R.id.item_somesure)
    public void onViewClicked() {
        String phoneNumber = mPhoneEdit.getText().toString();
        // False for empty text or for text that does not fit the library's simple mobile-number
        // pattern. Such input never reaches the listener.
        boolean match = RegexUtils.isMobileSimple(phoneNumber);
        if (!match) {
            Toast.makeText(mContext, "请添加正确的手机号码", Toast.LENGTH_SHORT).show();
        } else {
            // A valid number is handed over without dismissing the dialog.
            if (mClickListener != null) {
                mClickListener.updatePhoneClick(phoneNumber);
            }
        }
    }


    public void setClickListener(OnUpdatePhoneClickListener clickListener) {
        mClickListener = clickListener;
    }
}

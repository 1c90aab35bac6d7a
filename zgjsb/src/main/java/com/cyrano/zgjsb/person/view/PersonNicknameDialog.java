/*
 * Shows a full-width dialog anchored at the bottom with a text field for a nickname. When
 * item_somesure is tapped, the text is checked for length and then passed to a listener set
 * through setClickListener. If the text fails the check, a toast is shown instead.
 */
package com.cyrano.zgjsb.person.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;

/**
 * 修改昵称 的 dialog
 */

public class PersonNicknameDialog extends BaseDialogFragment {

    private OnUpdateNicknameClickListener mClickListener;
    public interface OnUpdateNicknameClickListener {
        void updateNickClick(String nick);
    }
    @BindView(R.id.nick_name_edit)
    EditText mNickNameEdit;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_person_nickname;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, when the dialog window is available, so the dialog spans the screen
        // width.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @OnClick(R.id.item_somesure)
    public void onViewClicked() {
        String nickName = mNickNameEdit.getText().toString();
        // Length is counted in UTF-16 chars and must be 2 to 8 inclusive. For example, "ab"
        // passes, while "" or a 9-char name shows the toast. Passing the check does not dismiss
        // the dialog.
        if (nickName.length() <2 || nickName.length()>8){
            Toast.makeText(mContext, "请换一个昵称", Toast.LENGTH_SHORT).show();
        }else {
            if (mClickListener != null) {
                mClickListener.updateNickClick(nickName);
            }
        }
    }


    public void setClickListener(OnUpdateNicknameClickListener clickListener) {
        mClickListener = clickListener;
    }
}

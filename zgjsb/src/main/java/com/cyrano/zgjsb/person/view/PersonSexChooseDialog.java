/*
 * Shows a full-width dialog anchored at the bottom with two choice items and a cancel item. It
 * reports a pick as 0 or 1 to a listener set through setOnChooseSexClickListener. ButterKnife
 * routes all three clicks to one handler.
 */
package com.cyrano.zgjsb.person.view;

import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;

/**
 * 选择 性别 的 dialog
 */

public class PersonSexChooseDialog extends BaseDialogFragment {

    private OnChooseSexClickListener mOnChooseSexClickListener;

    /**
     * Callback for the pick: onViewClicked passes 0 for item_man and 1 for item_female.
     */
    public interface OnChooseSexClickListener {
        //        0：man，1：female
        void chooseSexClick(int chooseSex);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_person_sex_choose;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then. The dialog becomes full width
        // with its height fitted to the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @OnClick({R.id.item_cancel, R.id.item_man, R.id.item_female})
    public void onViewClicked(View view) {
        if (mOnChooseSexClickListener != null) {
            // Picking item_man or item_female notifies the listener but keeps the dialog open.
            // Only item_cancel dismisses.
            switch (view.getId()) {
                case R.id.item_cancel:
                    dismiss();
                    break;
                case R.id.item_man:
                    mOnChooseSexClickListener.chooseSexClick(0);
                    break;
                case R.id.item_female:
                    mOnChooseSexClickListener.chooseSexClick(1);
                    break;
                default:
                    break;
            }
        }
    }

    public void setOnChooseSexClickListener(OnChooseSexClickListener onChooseSexClickListener) {
        mOnChooseSexClickListener = onChooseSexClickListener;
    }
}

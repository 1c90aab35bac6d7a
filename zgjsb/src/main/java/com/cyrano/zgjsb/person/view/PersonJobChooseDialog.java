/*
 * Shows a full-width dialog anchored at the bottom with two choice items and a cancel item. It
 * reports a pick as 0 or 1 to a listener set through setOnChooseJobClickListener. ButterKnife
 * routes all three items to one click handler.
 */
package com.cyrano.zgjsb.person.view;

import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;

/**
 * 选择 职业 的 dialog
 */

public class PersonJobChooseDialog extends BaseDialogFragment {

    private OnChooseJobClickListener mOnChooseJobClickListener;

    /**
     * Callback for the pick: onViewClicked passes 0 for item_man and 1 for item_female.
     */
    public interface OnChooseJobClickListener {
//        0：man，1：female
        void chooseJobClick(int chooseJob);
    }



    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_person_job_choose;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, after the dialog window exists, and sizes it to full width with its
        // height fitted to the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @OnClick({R.id.item_cancel, R.id.item_man, R.id.item_female})
    public void onViewClicked(View view) {
        if (mOnChooseJobClickListener !=null){
            // A choice only notifies the listener and leaves the dialog open. Only item_cancel
            // calls dismiss.
            switch (view.getId()) {
                case R.id.item_cancel:
                    dismiss();
                    break;
                case R.id.item_man:
                    mOnChooseJobClickListener.chooseJobClick(0);
                    break;
                case R.id.item_female:
                    mOnChooseJobClickListener.chooseJobClick(1);
                    break;
                default:
                    break;
            }
        }
    }
    public void setOnChooseJobClickListener(OnChooseJobClickListener onChooseJobClickListener) {
        mOnChooseJobClickListener = onChooseJobClickListener;
    }
}

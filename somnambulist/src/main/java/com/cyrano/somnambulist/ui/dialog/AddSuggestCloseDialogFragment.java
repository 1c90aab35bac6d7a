/*
 * Confirmation dialog with cancel and confirm buttons. Both buttons close it, and only confirm
 * then calls the listener. setSureListener returns the dialog, so the call can be chained after
 * newInstance.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;

import butterknife.BindView;

/**
 * 建言未提交时退出的确认弹框，确定后回调SureListener
 */
public class AddSuggestCloseDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private SureListener mSureListener;

    public static AddSuggestCloseDialogFragment newInstance() {
        return new AddSuggestCloseDialogFragment();
    }

    public AddSuggestCloseDialogFragment setSureListener(SureListener listener) {
        mSureListener = listener;
        return this;
    }

    @Override
    protected void initView(View view) {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before the callback runs. Allowing state loss avoids an exception if the state
        // was already saved.
        dismissAllowingStateLoss();
        // Without a listener, confirm behaves like cancel.
        if (v.getId() == R.id.tv_sure && mSureListener != null) {
            mSureListener.sureClick();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_add_suggest_close;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    /**
     * Implemented by the caller to react to the confirm button.
     */
    public interface SureListener {
        void sureClick();
    }
}

/*
 * Dialog shown after a free claim. Both the goto button and the close area dismiss it, and only
 * the goto button then calls the SureStateListener. That listener is optional and is set by
 * chaining setSureStateListener.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;

import butterknife.BindView;

/**
 * 免费领取成功的弹框，点击查看订单回调SureStateListener
 */
public class GetFreeSuccessDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.btn_goto)
    Button btnGotoSeeInfo;
    @BindView(R.id.close)
    LinearLayout closeLayout;

    private SureStateListener mSureStateListener;

    public static GetFreeSuccessDialogFragment newInstance() {
        return new GetFreeSuccessDialogFragment();
    }

    public GetFreeSuccessDialogFragment setSureStateListener(SureStateListener listener) {
        mSureStateListener = listener;
        return this;
    }

    @Override
    protected void initView(View view) {
        btnGotoSeeInfo.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes first for either view, then checks which view was clicked. Allowing state loss
        // avoids an exception after the state is saved.
        dismissAllowingStateLoss();
        // With a null listener, the goto button is just a close.
        if (v.getId() == R.id.btn_goto && mSureStateListener != null) {
            mSureStateListener.sureClick();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_get_free_success;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    public interface SureStateListener {
        void sureClick();
    }
}

/*
 * Shows the agreement text in a dialog with two buttons. The dialog can only be closed by a tap,
 * and it reports the choice to an optional listener. Callers build it with getInstance, chain
 * setActionListener, then show it. ButterKnife binds the views from the dialog_agreement layout,
 * and initView fills the content and wires both buttons to onClick. A tap on tv_know maps to
 * agreementSuccess and a tap on any other view maps to agreementError.
 */
package com.cyrano.somnambulist.function.loading;

import android.view.View;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;

import butterknife.BindView;

/**
 * 首次启动的用户协议弹框：同意继续启动，不同意退出
 */
public class AgreementDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.text)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    private AgreementActionListener mActionListener;

    public static AgreementDialogFragment getInstance() {
        return new AgreementDialogFragment();
    }

    /**
     * Returns this so the call chains before show. With no listener set, a tap only dismisses the
     * dialog.
     */
    public AgreementDialogFragment setActionListener(AgreementActionListener listener) {
        mActionListener = listener;
        return this;
    }

    @Override
    protected void initView(View view) {
        // Back presses and outside taps cannot close it, so one of the two buttons decides.
        setCancelable(false);
        tvContent.setText(R.string.agreement_content);
        tvKnow.setOnClickListener(this);
        tvExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the callback. Allowing state loss lets it dismiss even after the
        // host has saved its state.
        dismissAllowingStateLoss();
        if (mActionListener == null) {
            return;
        }
        // Every clicked view other than tv_know, which here is only tv_exit, counts as a refusal.
        if (v.getId() == R.id.tv_know) {
            mActionListener.agreementSuccess();
        } else {
            mActionListener.agreementError();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_agreement;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    public interface AgreementActionListener {
        void agreementSuccess();

        void agreementError();
    }
}

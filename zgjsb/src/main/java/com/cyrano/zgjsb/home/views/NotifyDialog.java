/*
 * Shows a confirmation dialog with a title, a content text and cancel and confirm buttons, sized
 * to three quarters of the screen width. The layout comes from getLayoutRes, and initView wires
 * both buttons to onClick; both are hooks overridden from BaseDialogFragment. A tap on either
 * button dismisses the dialog, but only the confirm button calls the SureClickListener. show first
 * removes any fragment already held under the same tag, so repeated calls replace the dialog
 * instead of stacking copies.
 */
package com.cyrano.zgjsb.home.views;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;

public class NotifyDialog extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_notify_title)
    TextView notifyTitle;
    @BindView(R.id.tv_notify_content)
    TextView notifyContent;
    @BindView(R.id.tv_cancel)
    TextView cancel;
    @BindView(R.id.tv_sure)
    TextView sure;

    /**
     * Optional callback set through the setter; it lives only in this field and is not stored in
     * the arguments Bundle.
     */
    private SureClickListener sureClickListener;

    public void setSureClickListener(SureClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }

    /**
     * Attaches an empty arguments Bundle; title and content are not filled in here.
     */
    public static NotifyDialog newInstance() {
        NotifyDialog notifyDialog = new NotifyDialog();
        Bundle bundle = new Bundle();
        notifyDialog.setArguments(bundle);
        return notifyDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.notifyDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the full display width from system resources; for example, 1080 px gives 810 px,
        // with the cast truncating any fraction.
        int dWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.75);
        if (getDialog() != null)
            getDialog().getWindow().setLayout(dWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The old fragment is removed in a separate transaction before super.show commits its own,
        // so only one dialog exists per tag.
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragmentByTag = manager.findFragmentByTag(tag);
        if (fragmentByTag != null) {
            transaction.remove(fragmentByTag);
        }
        transaction.commit();
        super.show(manager, tag);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_notify_dialog;
    }

    @Override
    protected void initView(View v) {
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Any other id, such as tv_cancel, skips the callback and just falls through to dismiss.
        switch (v.getId()) {
            case R.id.tv_sure:
                if (sureClickListener != null) {
                    sureClickListener.sureClick();
                }
                break;
        }
        dismiss();
    }

    public interface SureClickListener {
        void sureClick();
    }
}

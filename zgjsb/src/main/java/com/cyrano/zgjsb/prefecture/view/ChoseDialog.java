/*
 * Confirmation dialog showing a message with cancel and confirm buttons. It is built with
 * newInstance, set up through chained setters, then shown. onStart sizes the window to 70% of the
 * screen width and applies the message text. Either button dismisses the dialog; confirm first
 * calls the listener with the tag set by setDifferentTag. Showing with a tag already in use
 * removes the earlier fragment first.
 */
package com.cyrano.zgjsb.prefecture.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;

public class ChoseDialog extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * While null, the layout's own text stays in tvContent.
     */
    private String showContent = null;
    private ClickSureListener clickSureListener;
    /**
     * Passed back unchanged to sureClick, so one listener can tell several dialogs apart.
     */
    private String differentTag;

    public ChoseDialog setDifferentTag(String differentTag) {
        this.differentTag = differentTag;
        return this;
    }

    public ChoseDialog setShowContent(String showContent) {
        this.showContent = showContent;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it has to end a chain.
     */
    public void setClickSureListener(ClickSureListener clickSureListener) {
        this.clickSureListener = clickSureListener;
    }

    public static ChoseDialog newInstance() {
        ChoseDialog notifyDialog = new ChoseDialog();
        Bundle bundle = new Bundle();
        notifyDialog.setArguments(bundle);
        return notifyDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the untitled style and custom theme are in place before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.notifyDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the system display width, e.g. 1080 px gives 756 px.
        int dWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.7);
        // getDialog can be null when the fragment is not shown as a dialog, so resizing is skipped
        // then.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(dWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Applied in onStart, so content set any time before showing still appears.
        if (showContent != null) {
            tvContent.setText(showContent);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_prompt_dialog;
    }

    @Override
    protected void initView(View view) {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removal runs in its own transaction, committed before super.show adds the new fragment
        // under the same tag.
        FragmentTransaction transaction = manager.beginTransaction();
        //Fragment对象使用重复标记时，删除原来的fragment防止重复操作
        Fragment fragmentByTag = manager.findFragmentByTag(tag);
        if (fragmentByTag != null) {
            transaction.remove(fragmentByTag);
        }
        transaction.commit();
        super.show(manager, tag);
    }

    @Override
    public void onClick(View view) {
        // Only confirm has a case; cancel falls through to the dismiss below.
        switch (view.getId()) {

            case R.id.tv_sure:
                if (clickSureListener!=null){
                    clickSureListener.sureClick(differentTag);
                }
                break;
        }
        // Every click on either button closes the dialog.
        dismiss();

    }

    /**
     * Receives the tag from setDifferentTag, or null if it was never set.
     */
    public interface ClickSureListener {
        void sureClick(String tag);
    }
}

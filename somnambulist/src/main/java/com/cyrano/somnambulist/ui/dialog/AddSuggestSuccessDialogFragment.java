/*
 * Success notice dialog with no buttons, where the whole content view closes it.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;

import butterknife.BindView;

/**
 * 建言提交成功的提示弹框，点击关闭
 */
public class AddSuggestSuccessDialogFragment extends BaseDialogFragment {

    @BindView(R.id.img_success)
    ImageView imgSuccess;

    public static AddSuggestSuccessDialogFragment newInstance() {
        return new AddSuggestSuccessDialogFragment();
    }

    @Override
    protected void initView(View view) {
        // Registered on the root view that BaseDialogFragment passes in, so a tap on the content
        // closes the dialog. dismissAllowingStateLoss does not throw if the state is already
        // saved.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_add_suggest_success;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }
}

/*
 * Shown when a permission has been refused: it inflates dialog_android_permission, and a click on
 * dialog_btn_photo calls FhfxUtil.gotoSettingActivity with the host activity, then dismisses the
 * dialog.
 */
package com.cyrano.zgjsb.view;

import android.view.View;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;
import com.cyrano.zgjsb.utils.FhfxUtil;

import butterknife.OnClick;

//权限被拒绝后的提示：去设置页开启权限
public class AndroidPermissionDialog extends BaseDialogFragment {

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_android_permission;
    }

    @Override
    protected void initView(View view) {
    }

    @OnClick(R.id.dialog_btn_photo)
    public void OnClick(View view) {
        FhfxUtil.gotoSettingActivity(getActivity());
        // The dialog closes only after the settings screen has been started.
        dismiss();
    }
}

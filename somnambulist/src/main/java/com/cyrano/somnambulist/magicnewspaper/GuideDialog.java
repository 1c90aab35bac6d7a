/*
 * Shows a guide overlay as a dialog fragment whose content area is sized by the caller.
 * onCreateView makes the window background transparent so only the layout draws. initView applies
 * the stored height to layout_content and wires img_ok, which records the guide flag and then
 * closes the dialog.
 */
package com.cyrano.somnambulist.magicnewspaper;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;

public class GuideDialog extends BaseDialogFragment {
    //布局的高度
    private static final String KEY_HEIGHT = "height";

    /**
     * Used by the framework to recreate the dialog; the height comes back from the arguments.
     */
    public GuideDialog() {
    }

    /**
     * height goes straight into LayoutParams.height, so it is a pixel value or one of the
     * MATCH_PARENT or WRAP_CONTENT constants. It is kept in the arguments so that it survives
     * recreation.
     */
    public GuideDialog(int height) {
        Bundle args = new Bundle();
        args.putInt(KEY_HEIGHT, height);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getDialog() is null when the fragment is shown as an ordinary embedded fragment, and the
        // window can also be missing, hence both checks before changing the background.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color
                    .TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        ImageView btn_ok = (ImageView) view.findViewById(R.id.img_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录引导已显示过
                AppInfoManager.getSettingsSharedPreferences().saveFirstGuide();
                dismiss();
            }

        });


        // The height is applied by editing the layout's existing params; if the layout has none,
        // the height is not applied.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_content);
        ViewGroup.LayoutParams parmas = layout.getLayoutParams();
        if (parmas != null) {
            parmas.height = getArguments().getInt(KEY_HEIGHT);
        }
        layout.setLayoutParams(parmas);
    }

    @Override
    protected boolean setBottom() {
        return false;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_newspaper_guide;
    }
}

/*
 * Shows a bottom settings sheet with a font entry, a read-mode toggle and a cancel button, and
 * reports the first two to an optional Callback set by the host. The mode toggle reads and writes
 * the stored background read mode through AppInfoManager's settings preferences. initView shows
 * the label and icon for the stored value, and switchMode flips the stored value and the display
 * together. Picking font closes the sheet, while toggling the mode leaves it open.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.SettingsSharedPreferences;

public class ArticleSettingsDialogFragment extends BaseDialogFragment {
    @BindView(R.id.img_mode)
    ImageView imgMode;
    @BindView(R.id.tv_mode)
    TextView tvMode;


    /**
     * Null unless setCallback was called; every use checks for null, so the clicks still work
     * without a host listener.
     */
    private Callback mCallback = null;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void clickFontSet();

        void clickModeSet();
    }

    public static ArticleSettingsDialogFragment newInstance() {
        ArticleSettingsDialogFragment fragment = new ArticleSettingsDialogFragment();

        // Create and set the argument of Fragment
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_article_settings_dialog;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog or window there is nothing to size, so the layout and background steps
        // are skipped. Otherwise the sheet spans the full width and is only as tall as its
        // content.
        if (getDialog() == null || getDialog().getWindow() == null) return;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner);
    }

    @Override
    protected void initView(View view) {
        // Only a stored value of 1 picks the first label and icon pair; every other value, 5
        // included, shows the other pair. switchMode uses the same pairs, so both places must
        // change together.
        if (1 == AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode()) {
            tvMode.setText(R.string.mode_right);
            imgMode.setImageResource(R.mipmap.article_settings_yjms_icon);
        } else {
            tvMode.setText(R.string.mode_day);
            imgMode.setImageResource(R.mipmap.article_settings_rjms_icon);
        }

    }

    @OnClick({R.id.tv_cancel, R.id.view_font, R.id.view_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_font:
                if (mCallback != null) {
                    mCallback.clickFontSet();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.view_mode:
                // The preference is written before clickModeSet runs, so the host already sees the
                // new value.
                switchMode();
                if (mCallback != null) {
                    mCallback.clickModeSet();
                }
                break;
            case R.id.tv_cancel:
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    private void switchMode() {
        try {
            SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
            // Flips between 1 and 5: a stored 1 becomes 5, and any other value, 5 included,
            // becomes 1.
            if (1 == settingsSharedPreferences.getBackgroundReadMode()) {
                settingsSharedPreferences.setBackgroundReadMode(5);
                tvMode.setText(R.string.mode_day);
                imgMode.setImageResource(R.mipmap.article_settings_rjms_icon);
            } else {
                settingsSharedPreferences.setBackgroundReadMode(1);
                tvMode.setText(R.string.mode_right);
                imgMode.setImageResource(R.mipmap.article_settings_yjms_icon);
            }
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }
}

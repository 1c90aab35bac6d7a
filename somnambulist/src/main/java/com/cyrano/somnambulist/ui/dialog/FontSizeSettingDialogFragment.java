/*
 * Shows a bottom dialog where the user picks one of four font size levels, either by tapping a
 * size row or by stepping with the minus and plus buttons. The current level is held in textSize
 * and starts from the value stored in the settings preferences. Every change goes through
 * showNowSize, which highlights the matching row, writes the level back to the preferences and,
 * for user actions only, tells the FontSizeChangeListener. The back button calls
 * TextViewBackClickListener and then dismisses. Callers build the dialog with newInstance, attach
 * listeners with the chainable setters, and then call show.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

public class FontSizeSettingDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * The four levels are consecutive integers, so minus and plus can step by one and stay within
     * SIZE1..SIZE4.
     */
    private static final int SIZE1 = 1;
    private static final int SIZE2 = 2;
    private static final int SIZE3 = 3;
    private static final int SIZE4 = 4;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.lay_size1)
    RelativeLayout laySize1;
    @BindView(R.id.lay_size2)
    RelativeLayout laySize2;
    @BindView(R.id.lay_size3)
    RelativeLayout laySize3;
    @BindView(R.id.lay_size4)
    RelativeLayout laySize4;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * The level currently highlighted, with 0 meaning none yet; showNowSize compares against it to
     * skip a repeat of the same level.
     */
    private int textSize;
    private FontSizeChangeListener fontSizeChangeListener;
    private TextViewBackClickListener textViewBackClickListener;

    /**
     * Returns this so that both setters can be chained after newInstance.
     */
    public FontSizeSettingDialogFragment setFontSizeChangeListener(FontSizeChangeListener fontSizeChangeListener) {
        this.fontSizeChangeListener = fontSizeChangeListener;
        return this;
    }

    public FontSizeSettingDialogFragment setTextViewBackClickListener(TextViewBackClickListener textViewBackClickListener) {
        this.textViewBackClickListener = textViewBackClickListener;
        return this;
    }

    /**
     * The arguments bundle stays empty; the dialog takes its state from the preferences and the
     * setters.
     */
    public static FontSizeSettingDialogFragment newInstance() {
        FontSizeSettingDialogFragment fragment = new FontSizeSettingDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // A transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Resetting to 0 makes the showNowSize call below always do its work, even if the field
        // still holds the stored level from an earlier view of this fragment; otherwise no row
        // would be highlighted.
        textSize = 0;

        // Passing true keeps the listener from firing when the dialog opens; the stored level is
        // only read back and saved unchanged.
        showNowSize(AppInfoManager.getSettingsSharedPreferences().getTextSize(), true);

        tvMinus.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        laySize1.setOnClickListener(this);
        laySize2.setOnClickListener(this);
        laySize3.setOnClickListener(this);
        laySize4.setOnClickListener(this);
        tvBack.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets full width and content height on the window each time the dialog starts.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Clears all four rows, then highlights the row for size. For example, with textSize 2 and
     * size 3, laySize3 is shown, textSize becomes 3, 3 is saved, and the listener gets 3 unless
     * cancelCallBack is true. A size outside 1..4 highlights no row and saves the old textSize
     * again.
     */
    private void showNowSize(int size, boolean cancelCallBack) {
        // Returning here when nothing changed means no save and no callback, so tapping the row
        // that is already selected has no effect.
        if (textSize == size) {
            return;
        }
        showView(laySize1, false);
        showView(laySize2, false);
        showView(laySize3, false);
        showView(laySize4, false);
        switch (size) {
            case SIZE1:
                showView(laySize1, true);
                textSize = SIZE1;
                break;
            case SIZE2:
                showView(laySize2, true);
                textSize = SIZE2;
                break;
            case SIZE3:
                showView(laySize3, true);
                textSize = SIZE3;
                break;
            case SIZE4:
                showView(laySize4, true);
                textSize = SIZE4;
                break;
        }
        //保存选中字号索引
        AppInfoManager.getSettingsSharedPreferences().saveTextSize(textSize);
        // Only initView passes true; every click path passes false and so reaches the listener.
        if (cancelCallBack) {//取消回调
            return;
        }
        if (fontSizeChangeListener != null) {
            fontSizeChangeListener.fontSizeChange(textSize);
        }
    }

    /**
     * Changes the visibility of each child and not of the row itself, so the row stays clickable.
     * INVISIBLE keeps the children's space, so the rows never shift.
     */
    private void showView(RelativeLayout layout, boolean show) {
        if (null == layout) {
            return;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes any fragment already added under this tag before showing, so repeated show calls
        // do not stack two copies.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        super.show(manager, tag);
    }

    @Override
    public void onClick(View v) {
        FhfxUtil.preventQuickClicks(v, 200L);
        switch (v.getId()) {
            case R.id.tv_minus://点击减号
                // Minus steps down only while above SIZE1. At level 1 it shows a toast instead,
                // and at level 4 it calls showNowSize(3).
                if (textSize > SIZE1) {
                    showNowSize(textSize - 1, false);
                } else {
                    ToastStaticUtils.showShortMessage("当前字号已设置最小~");
                }
                break;
            case R.id.tv_add://点击加号
                // Plus mirrors minus: it steps up while below SIZE4, and at SIZE4 it shows the
                // maximum toast.
                if (textSize < SIZE4) {
                    showNowSize(textSize + 1, false);
                } else {
                    ToastStaticUtils.showShortMessage("当前字号已设置最大~");
                }
                break;
            case R.id.lay_size1:
                showNowSize(SIZE1, false);
                break;
            case R.id.lay_size2:
                showNowSize(SIZE2, false);
                break;
            case R.id.lay_size3:
                showNowSize(SIZE3, false);
                break;
            case R.id.lay_size4:
                showNowSize(SIZE4, false);
                break;
            case R.id.tv_back://返回
                // The back listener runs before dismiss, while the dialog is still attached.
                if (textViewBackClickListener != null) {
                    textViewBackClickListener.textViewBackClick();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_font_size_setting_dialog;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    /**
     * Receives the new level (1..4) after a user change; the level has already been saved to the
     * preferences by then.
     */
    public interface FontSizeChangeListener {
        void fontSizeChange(int textSize);
    }

    public interface TextViewBackClickListener {
        void textViewBackClick();
    }

}

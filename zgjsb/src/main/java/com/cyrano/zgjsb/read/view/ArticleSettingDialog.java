/*
 * Bottom sheet for reading preferences: a font-size step, one of five backgrounds, one of two
 * indentation modes, and a screen brightness slider. On setup it reads the saved background and
 * indentation from SettingsSharedPreferences to highlight the current choices, then prepares the
 * brightness slider. Each tap redraws the matching highlight and then reports a TYPE_ constant
 * plus a 1-based value to the listener set through setOnArticleSettingClickListener; this class
 * does not save those choices itself. Brightness is applied directly to the host activity's window
 * and also written to the system setting.
 */
package com.cyrano.zgjsb.read.view;

import android.graphics.Color;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseDialogFragment;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;

public class ArticleSettingDialog extends BaseDialogFragment {

    @BindView(R.id.font_size_reduce)
    ImageView mFontSizeReduce;
    @BindView(R.id.font_size_plus)
    ImageView mFontSizePlus;
    @BindView(R.id.background_1)
    ImageView mBackground1;
    @BindView(R.id.background2)
    ImageView mBackground2;
    @BindView(R.id.background3)
    ImageView mBackground3;
    @BindView(R.id.background4)
    ImageView mBackground4;
    @BindView(R.id.background5)
    ImageView mBackground5;
    @BindView(R.id.indentation_left)
    TextView mIndentationLeft;
    @BindView(R.id.indentation_right)
    TextView mIndentationRight;
    @BindView(R.id.seekBar_light)
    SeekBar mSeekBar;
    /**
     * Receives every tap; while it is null, onViewClicked ignores taps entirely, so even the
     * highlights stay unchanged.
     */
    private OnArticleSettingClickListener mSettingClickListener;
    /**
     * Type keys passed to settingClick, each paired with a small 1-based value: 1 or 2 for font
     * size and indentation, 1 to 5 for background.
     */
    public static final String TYPE_FONT_SIZE = "type_font_size";
    public static final String TYPE_BACKGROUND = "type_background";
    public static final String TYPE_INDENTATION = "type_indentation";

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_article_setting;
    }

    @Override
    protected void initView(View view) {
        // Only background and indentation are restored from preferences, so neither font-size
        // button is highlighted when the dialog opens.
        SettingsSharedPreferences preferences = new SettingsSharedPreferences(getContext());
        int readMode = preferences.getBackgroundReadMode();
        int indentation = preferences.getIndentation();
        updateBackgroundTheme(readMode);
        updateIndentation(indentation);
        screenBrightnessCheck();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window can be null, so the full-width, content-height layout is applied only when
        // one exists.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected boolean setBottom() {
        return true;
    }


    /**
     * 屏幕亮度设置
     */
    private void screenBrightnessCheck() {
        //判断是否为自动亮度,是则切换为手动亮度
        try {
            // Writing system settings needs permission; a missing setting or a SecurityException
            // is only logged, and the slider below is still set up.
            int lightMode = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (lightMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Settings.System.putInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // This overload takes a default, so when the setting is absent the slider starts at 255
        // instead of throwing.
        int intScreenBrightness = Settings.System.getInt(getContext().getContentResolver(), "screen_brightness", 255);
        mSeekBar.setProgress(intScreenBrightness);
        // The listener is attached after setProgress, so the initial value does not trigger
        // setScreenBrightness.
        mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListenerImp());

    }

    /**
     * Clamps the value to at least 1 so the window never goes fully dark: progress 0 becomes 1 and
     * gives screenBrightness 1/255 ≈ 0.004, while 128 gives about 0.502. The window value affects
     * only the host activity; the same integer is also written to the system setting, where a
     * SecurityException is logged and ignored.
     */
    private void setScreenBrightness(int intScreenBrightness) {
        int nowProgress;
        if (intScreenBrightness <= 1) {
            nowProgress = 1;
        } else {
            nowProgress = intScreenBrightness;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        float f = nowProgress / 255.0f;
        lp.screenBrightness = f;// 在0到1之间
        getActivity().getWindow().setAttributes(lp); // lp保存着亮度信息,用于改变屏幕亮度

        //保存亮度设置
        // Settings 亮度的存储为0~255之间
        try {
            Settings.System.putInt(getContext().getContentResolver(), "screen_brightness", nowProgress);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public class SeekBarChangeListenerImp implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Reads the progress back from the bar and applies it on every change, whether it came
            // from the user or from code.
            int i = seekBar.getProgress();
            setScreenBrightness(i);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    @OnClick({R.id.font_size_reduce, R.id.font_size_plus, R.id.background_1, R.id.background2, R.id.background3, R.id.background4, R.id
            .background5, R.id.indentation_left, R.id.indentation_right})
    public void onViewClicked(View view) {
        // Each case first redraws its group's highlight and then reports the same value, so what
        // the dialog shows matches what the listener receives.
        if (mSettingClickListener != null) {
            switch (view.getId()) {
                case R.id.font_size_reduce:
                    updateFontSizeTheme(1);
                    mSettingClickListener.settingClick(TYPE_FONT_SIZE, 1);
                    break;
                case R.id.font_size_plus:
                    updateFontSizeTheme(2);
                    mSettingClickListener.settingClick(TYPE_FONT_SIZE, 2);
                    break;
                case R.id.background_1:
                    updateBackgroundTheme(1);
                    mSettingClickListener.settingClick(TYPE_BACKGROUND, 1);
                    break;
                case R.id.background2:
                    updateBackgroundTheme(2);
                    mSettingClickListener.settingClick(TYPE_BACKGROUND, 2);
                    break;
                case R.id.background3:
                    updateBackgroundTheme(3);
                    mSettingClickListener.settingClick(TYPE_BACKGROUND, 3);
                    break;
                case R.id.background4:
                    updateBackgroundTheme(4);
                    mSettingClickListener.settingClick(TYPE_BACKGROUND, 4);
                    break;
                case R.id.background5:
                    updateBackgroundTheme(5);
                    mSettingClickListener.settingClick(TYPE_BACKGROUND, 5);
                    break;
                case R.id.indentation_left:
                    updateIndentation(1);
                    mSettingClickListener.settingClick(TYPE_INDENTATION, 1);
                    break;
                case R.id.indentation_right:
                    updateIndentation(2);
                    mSettingClickListener.settingClick(TYPE_INDENTATION, 2);
                    break;
            }
        }
    }

    /**
     * Highlights one of the two font buttons: 1 for reduce, 2 for plus; any other index shows both
     * unselected.
     */
    private void updateFontSizeTheme(int index) {
        mFontSizeReduce.setImageResource(index == 1 ? R.drawable.setting_font_size_reduce_true : R.drawable.setting_font_size_reduce_false);
        mFontSizePlus.setImageResource(index == 2 ? R.drawable.setting_font_size_plus_true : R.drawable.setting_font_size_plus_false);
    }

    /**
     * An index from 1 to 5 selects one background image; any other value, such as an unexpected
     * saved mode, leaves all five unselected.
     */
    private void updateBackgroundTheme(int index) {
        mBackground1.setImageResource(index == 1 ? R.drawable.setting_background1_true : R.drawable.setting_background1_false);
        mBackground2.setImageResource(index == 2 ? R.drawable.setting_background2_true : R.drawable.setting_background2_false);
        mBackground3.setImageResource(index == 3 ? R.drawable.setting_background3_true : R.drawable.setting_background3_false);
        mBackground4.setImageResource(index == 4 ? R.drawable.setting_background4_true : R.drawable.setting_background4_false);
        mBackground5.setImageResource(index == 5 ? R.drawable.setting_background5_true : R.drawable.setting_background5_false);
    }

    /**
     * The selected button gets white text on the selected shape, the other gets colorPrimary text
     * on the default shape; this needs a Context, so call it only while the fragment is attached.
     */
    private void updateIndentation(int index) {
        mIndentationLeft.setTextColor(index == 1 ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mIndentationRight.setTextColor(index == 2 ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mIndentationLeft.setBackgroundResource(index == 1 ? R.drawable.shape_article_read_setting_indentation_selected : R.drawable
                .shape_article_read_setting_indentation_default);
        mIndentationRight.setBackgroundResource(index == 2 ? R.drawable.shape_article_read_setting_indentation_selected : R.drawable
                .shape_article_read_setting_indentation_default);
    }


    public void setOnArticleSettingClickListener(OnArticleSettingClickListener listener) {
        mSettingClickListener = listener;
    }

    /**
     * settingClick receives one of the TYPE_ constants and the value whose highlight was just
     * applied.
     */
    public interface OnArticleSettingClickListener {
        void settingClick(String type, int value);
    }
}

/*
 * Shows a bottom sheet with a row of share targets and, optionally, a block of reading settings
 * for text size, day or night mode, and paragraph alignment. The caller chains the setters for the
 * two visibility flags and the four listeners, then shows the dialog; initView wires the clicks
 * and reSetSettingLayout applies the flags once. Every click forwards a value to the matching
 * listener, if there is one, and then closes the sheet. Settings state is read from
 * AppInfoManager's shared preferences both when drawing and when clicked, so the sheet passes on
 * the toggled value but never stores it.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;

/**
 * 分享平台选择横向列表
 */

public class SharePlatformChoseDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.layout_platform1)
    LinearLayout layoutPlatform1;
    @BindView(R.id.layout_platform2)
    LinearLayout layoutPlatform2;
    @BindView(R.id.layout_platform3)
    LinearLayout layoutPlatform3;
    @BindView(R.id.layout_platform4)
    LinearLayout layoutPlatform4;
    @BindView(R.id.layout_platform5)
    LinearLayout layoutPlatform5;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.platform_list)
    HorizontalScrollView layShare;      //分享平台

    @BindView(R.id.lay_setting)
    ConstraintLayout laySetting;        //阅读设置

    @BindView(R.id.layout_size_set)
    LinearLayout laySizeSet;
    @BindView(R.id.layout_model_set)
    LinearLayout layModelSet;        //阅读设置
    @BindView(R.id.img_model_set)
    ImageView imgModelSet;
    @BindView(R.id.tv_model_set)
    TextView tvModelSet;

    @BindView(R.id.layout_line_set)
    LinearLayout layLineSet;         //阅读设置
    @BindView(R.id.img_line_set)
    ImageView imgLineSet;
    @BindView(R.id.tv_line_set)
    TextView tvLineSet;
    /**
     * All listeners are optional; a click whose listener is null only closes the sheet.
     */
    private PlatformChoseListener platformChoseListener;
    private TextSizeClickListener textSizeClickListener;
    private ReadModelClickListener readModelClickListener;
    private AlignWayClickListener alignWayClickListener;

    /**
     * Read only when the view is built, so it must be set before showing; a change made later does
     * not affect a visible sheet.
     */
    public SharePlatformChoseDialogFragment setShowSet(boolean showSet) {
        this.showSet = showSet;
        return this;
    }

    /*阅读设置*/
    private boolean showSet = false;

    /**
     * Defaults to true, and like setShowSet it takes effect only if set before initView runs.
     */
    public SharePlatformChoseDialogFragment setShowShare(boolean showShare) {
        this.showShare = showShare;
        return this;
    }

    /*分享平台*/
    private boolean showShare = true;


    public SharePlatformChoseDialogFragment setTextSizeClickListener(TextSizeClickListener textSizeClickListener) {
        this.textSizeClickListener = textSizeClickListener;
        return this;
    }

    public SharePlatformChoseDialogFragment setReadModelClickListener(ReadModelClickListener readModelClickListener) {
        this.readModelClickListener = readModelClickListener;
        return this;
    }

    public SharePlatformChoseDialogFragment setAlignWayClickListener(AlignWayClickListener alignWayClickListener) {
        this.alignWayClickListener = alignWayClickListener;
        return this;
    }

    public SharePlatformChoseDialogFragment setPlatformChoseListener(PlatformChoseListener platformChoseListener) {
        this.platformChoseListener = platformChoseListener;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_share_platform_chose_dialog;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    /**
     * The bundle stays empty; all configuration goes through the chained setters, which are not
     * stored in the arguments.
     */
    public static SharePlatformChoseDialogFragment newInstance() {
        SharePlatformChoseDialogFragment dialogFragment = new SharePlatformChoseDialogFragment();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected void initView(View view) {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Cancel and the share targets are always wired, even when the share row is hidden.
        tvCancel.setOnClickListener(this);
        layoutPlatform1.setOnClickListener(this);
        layoutPlatform2.setOnClickListener(this);
        layoutPlatform3.setOnClickListener(this);
        layoutPlatform4.setOnClickListener(this);
        layoutPlatform5.setOnClickListener(this);
        reSetSettingLayout();
    }

    /**
     * Applies the two flags. When settings are hidden, it stops before reading preferences or
     * wiring the three settings items, which then never respond.
     */
    private void reSetSettingLayout() {
        layShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
        laySetting.setVisibility(showSet ? View.VISIBLE : View.GONE);
        if (!showSet) return;

        /*cancel设置*/
        tvCancel.setText("取消");

        /*阅读模式*/
        int readModelType = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode();
        // A mode value of 1 shows the night-mode icon and label; any other value shows the
        // day-mode pair.
        imgModelSet.setImageResource(readModelType == 1 ? R.mipmap.article_settings_yjms_icon : R.mipmap.article_settings_rjms_icon);
        tvModelSet.setText(readModelType == 1 ? "夜间模式" : "日间模式");

        /*对齐方式*/
        int setIndentation = AppInfoManager.getSettingsSharedPreferences().getIndentation();
        // An indentation value of 1 shows the first-line aligned pair; any other value shows the
        // first-line indent pair.
        imgLineSet.setImageResource(setIndentation == 1 ? R.mipmap.article_settings_shdq_icon : R.mipmap.article_settings_shsj_icon);
        tvLineSet.setText(setIndentation == 1 ? "首行对齐" : "首行缩进");

        /*设置监听*/
        laySizeSet.setOnClickListener(this);
        layModelSet.setOnClickListener(this);
        layLineSet.setOnClickListener(this);

    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            // Full width, and only as tall as the content, which changes with the two visibility
            // flags.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes any fragment already attached under this tag, so showing again does not stack
        // two sheets.
        Fragment dialogFragment = manager.findFragmentByTag(tag);
        if (dialogFragment != null) {
            manager.beginTransaction().remove(dialogFragment).commit();
        }
        super.show(manager, tag);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.layout_platform1:
                // Each target maps to a fixed key string that is handed to the listener.
                shareClick("shareToWeiXin");
                break;
            case R.id.layout_platform2:
                shareClick("shareToWeiXinCircle");
                break;
            case R.id.layout_platform3:
                shareClick("shareToWeiBo");
                break;
            case R.id.layout_platform4:
                shareClick("shareToQQ");
                break;
            case R.id.layout_platform5:
                shareClick("shareToQQZone");
                break;

            case R.id.layout_size_set:
                if (textSizeClickListener != null) {
                    textSizeClickListener.textSizeSetClick();
                }
                break;
            case R.id.layout_line_set:
                if (alignWayClickListener != null) {
                    int setIndentation = AppInfoManager.getSettingsSharedPreferences().getIndentation();
                    // Passes the opposite of the stored value: 1 becomes 2, and any other value
                    // becomes 1.
                    alignWayClickListener.AlignWayClick(setIndentation == 1 ? 2 : 1);
                }
                break;
            case R.id.layout_model_set:
                if (readModelClickListener != null) {
                    int readModelType = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode();
                    // Read mode toggles between 1 and 5: a stored 1 sends 5, and any other value
                    // sends 1.
                    readModelClickListener.readModelClick(readModelType == 1 ? 5 : 1);
                }
                break;
        }
        // Runs after every click, cancel included; the state-loss variant avoids an exception if
        // the state was already saved.
        dismissAllowingStateLoss();
    }

    private void shareClick(String shareType) {
        if (platformChoseListener != null) {
            platformChoseListener.platformClick(shareType);
        }

    }

    /**
     * Receives one of the five key strings from onClick.
     */
    public interface PlatformChoseListener {
        void platformClick(String shareType);
    }

    public interface TextSizeClickListener {
        void textSizeSetClick();

    }

    /**
     * Receives the mode to apply, either 1 or 5, as chosen in onClick.
     */
    public interface ReadModelClickListener {
        void readModelClick(int readModelType);

    }

    /**
     * Receives 1 or 2, the opposite of the stored indentation.
     */
    public interface AlignWayClickListener {
        void AlignWayClick(int setIndentation);

    }
}

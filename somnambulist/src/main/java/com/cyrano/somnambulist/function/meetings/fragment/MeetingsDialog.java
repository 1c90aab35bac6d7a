/*
 * Shows a centered prompt dialog with a top image chosen by positiveType, a message, and either
 * one button or a cancel/confirm pair, depending on showSubmitType. Button clicks always dismiss
 * first and then run the optional submit or cancel callbacks. A static flag records whether any
 * instance is showing: it is set in onCreate and show and cleared in dismiss and onDestroyView,
 * and callers read it through isShow().
 */
package com.cyrano.somnambulist.function.meetings.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;

public class MeetingsDialog extends BaseDialogFragment {

    public static final int TYPE_BOTTOM_0 = 0;
    public static final int TYPE_BOTTOM_1 = 1;
    public static final int TYPE_BOTTOM_2 = 2;
    public static final int TYPE_BOTTOM_3 = 3;
    public static final int TYPE_BOTTOM_4 = 4;

    /**
     * Static, so it is shared by every instance; one dialog closing clears it even if another is
     * still showing.
     */
    private static boolean mIsShow;
    private boolean positiveType;
    private String content;
    private int showSubmitType;
    public OnSubmitClick mOnSubmitClick;
    public OnCancelClick mOnCancelClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mIsShow = true;
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MeetingsDialog);
        // A dialog rebuilt by the framework through the empty constructor takes back what it showed.
        if (savedInstanceState != null) {
            positiveType = savedInstanceState.getBoolean("positiveType");
            content = savedInstanceState.getString("content");
            showSubmitType = savedInstanceState.getInt("showSubmitType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("positiveType", positiveType);
        outState.putString("content", content);
        outState.putInt("showSubmitType", showSubmitType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsShow = false;
    }

    /**
     * Leaves showSubmitType at 0, which gives the two-button layout, a false positiveType and a
     * null message, unless onCreate takes them back from a saved state.
     */
    public MeetingsDialog() {

    }

    /**
     * 默认底部按钮
     *
     * @param positiveType true/false 决定顶部图片
     * @param content      提示文本
     */
    public MeetingsDialog(boolean positiveType, String content) {
        this.positiveType = positiveType;
        this.content = content;
        showSubmitType = TYPE_BOTTOM_1;
    }

    /**
     * @param positiveType   true/false 决定顶部图片
     * @param content        提示文本
     * @param showSubmitType 类型，见TYPE_BOTTOM_0等
     */
    public MeetingsDialog(boolean positiveType, String content, int showSubmitType) {
        this.positiveType = positiveType;
        this.content = content;
        this.showSubmitType = showSubmitType;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the width to 60% of the screen width; for example, 1080 px gives 648 px, at full
        // height.
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.6);
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_meetings_toast;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    @Override
    protected void initView(View vContent) {
        RelativeLayout layoutDoubleButton = vContent.findViewById(R.id.submit_layout);
        TextView tvCancel = vContent.findViewById(R.id.tv_cancel);
        TextView tvSubmit = vContent.findViewById(R.id.tv_submit);
        TextView tvButton = vContent.findViewById(R.id.tv_button);
        ImageView imgTop = vContent.findViewById(R.id.img_top);
        TextView tvMessage = vContent.findViewById(R.id.tv_message);

        imgTop.setImageResource(positiveType ? R.drawable.meetings_dialog_top_true : R.drawable.meetings_dialog_top_false);
        // Types 0 and 4 show the cancel/confirm pair; every other value shows only the single
        // button.
        layoutDoubleButton.setVisibility(showSubmitType == TYPE_BOTTOM_4 || showSubmitType == TYPE_BOTTOM_0 ? View.VISIBLE : View.GONE);
        tvButton.setVisibility(showSubmitType == TYPE_BOTTOM_4 || showSubmitType == TYPE_BOTTOM_0 ? View.GONE : View.VISIBLE);
        // The single button reads "去修改" for type 2, "去认证" for type 3, and "我知道了" otherwise. The
        // confirm button reads "一键开启" only for type 4.
        tvButton.setText(showSubmitType == TYPE_BOTTOM_2 ? "去修改" : showSubmitType == TYPE_BOTTOM_3 ? "去认证" : "我知道了");
        tvSubmit.setText(showSubmitType == TYPE_BOTTOM_4 ? "一键开启" : "确定");
        tvMessage.setText(content);


        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // For types other than 2 and 3, the single button only closes the dialog and runs
                // no callback.
                if ((showSubmitType == TYPE_BOTTOM_2 || showSubmitType == TYPE_BOTTOM_3) && mOnSubmitClick != null)
                    mOnSubmitClick.onClick();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnCancelClick != null)
                    mOnCancelClick.onClick();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSubmitClick != null)
                    mOnSubmitClick.onClick();
            }
        });

    }


    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        super.show(manager, tag);
        // The flag is set after super.show, which also covers an instance whose onCreate already
        // ran and is being shown again.
        mIsShow = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mIsShow = false;
    }

    public void setCancelClickListener(OnCancelClick onCancelClick) {
        mOnCancelClick = onCancelClick;
    }

    public void setOnSubmitClickListener(OnSubmitClick onSubmitClick) {
        mOnSubmitClick = onSubmitClick;
    }

    /**
     * Writes the shared static flag directly, so it affects what isShow() reports for all
     * instances.
     */
    public void setIsShow(boolean isShow) {
        mIsShow = isShow;
    }

    public static boolean isShow() {
        return mIsShow;
    }

    public interface OnCancelClick {
        void onClick();
    }

    public interface OnSubmitClick {
        void onClick();
    }
}

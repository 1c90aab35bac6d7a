/*
 * Shows one message in a small dialog with a single dismiss button. getInstance puts the text into
 * the fragment's arguments under "message"; initView reads it back into tv_message and wires
 * tv_know to close the dialog. If there are no arguments, the text is empty.
 */
package com.cyrano.somnambulist.function.meetings.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;

/**
 * 会议提示信息弹框
 */
public class MeetingMessageDialog extends BaseDialogFragment {

    /**
     * The text goes into the arguments rather than a field because arguments are kept when the
     * framework recreates the fragment, while a field would be lost.
     */
    public static MeetingMessageDialog getInstance(String message) {
        MeetingMessageDialog dialog = new MeetingMessageDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_message)).setText(getArguments() == null ? "" : getArguments().getString("message"));
        view.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike dismiss(), this call does not throw if the host has already saved its
                // state.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_meeting_message;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }
}

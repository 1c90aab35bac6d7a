/*
 * Shows a small centred card with one member's name, masked phone number and job. getInstance
 * stores the three strings in the fragment arguments. initView reads them back, masks the phone
 * number and fills the views. Without arguments the views are left empty and the close icon gets
 * no click listener.
 */
package com.cyrano.somnambulist.function.meetings.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;

/**
 * 简介dialog
 */
public class MeetingsIntroDialog extends BaseDialogFragment {

    /**
     * The values go in the arguments Bundle under the keys "name", "mobile" and "job", which
     * initView reads back.
     */
    public static MeetingsIntroDialog getInstance(String username, String mobile, String jobs) {
        MeetingsIntroDialog meetingsIntroDialog = new MeetingsIntroDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", username);
        bundle.putString("mobile", mobile);
        bundle.putString("job", jobs);
        meetingsIntroDialog.setArguments(bundle);
        return meetingsIntroDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MeetingsDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is 80% of the screen width, so 1080 px gives 864 px; the height fits the
        // content.
        int dialogWidth = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_meetings_intro;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    @Override
    protected void initView(View view) {
        String username, tel, job;
        if (getArguments() != null) {
            username = getArguments().getString("name");
            tel = getArguments().getString("mobile");
            job = getArguments().getString("job");
            // Keeps the first three characters, puts four asterisks in place of characters 3 to 6
            // and keeps the rest, so "13812345678" becomes "138****5678". Shorter or null numbers
            // are shown as they are.
            if (null != tel && tel.length() >= 7) {
                tel =tel.substring(0,3)+"****"+tel.substring(7,tel.length()); //隐藏手机号
            }
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_mobile = view.findViewById(R.id.tv_mobile);
            TextView tv_job = view.findViewById(R.id.tv_job);
            ImageView img_close = view.findViewById(R.id.img_close);
            tv_name.setText(username);
            tv_mobile.setText(tel);
            tv_job.setText(job);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}

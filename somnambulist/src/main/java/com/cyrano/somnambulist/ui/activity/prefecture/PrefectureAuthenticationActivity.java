/*
 * Shows an authentication screen whose OK button opens a centered popup over a dimmed window; the
 * popup's own button leads on to PrefectureConferenceEventsActivity and closes this screen.
 * showCommentPopupWindowShare builds a new popup on every click and stores it in mPopWindow, which
 * the popup button's listener later dismisses. showPopWindowBackground does the dimming, and its
 * undo runs through handler 250 ms after the popup is dismissed.
 */
package com.cyrano.somnambulist.ui.activity.prefecture;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.meetings.PrefectureConferenceEventsActivity;

public class PrefectureAuthenticationActivity extends BaseActivity {

    /**
     * Holds the most recently built popup; it is replaced on every OK click.
     */
    private PopupWindow mPopWindow;


    @BindView(R.id.okTextView_btn)
    TextView okTextView_btn;

    @BindView(R.id.Authenticationclose)
    LinearLayout Authenticationclose;

    /**
     * Not bound by annotation; it is set from the popup's inflated layout each time the popup is
     * built.
     */
    ImageView dialog_img;

    @BindView(R.id.dizhiLayout)
    RelativeLayout dizhiLayout;

    @BindView(R.id.diqutext)
    TextView diqutext;

    /**
     * Created with the activity and used only to delay restoring the window's opacity.
     */
    Handler handler = new Handler();

    @Override
    protected void initData() {

        // Needs okTextView_btn to be bound before initData runs.
        okTextView_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentPopupWindowShare(1);
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        Authenticationclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected int getResId() {
        return R.layout.activity_prefecture_authentication;
    }

    //灰色显示
    private void showPopWindowBackground(boolean visible) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.4 dims the window and 1 restores full opacity; the dim flag is added in both cases.
        lp.alpha = visible ? 0.4f : 1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void start() {}

    private void showCommentPopupWindowShare(int textType) {
        showPopWindowBackground(true);

        // Inflated without a parent because the popup becomes its host.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_authentication_text_dialog, null);

        TextView tvComment = (TextView) v.findViewById(R.id.ok_btn);

        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing runs onDismiss, which still schedules the undimming even though the
                // activity finishes right after.
                mPopWindow.dismiss();
                Intent intent = new Intent(v.getContext(), PrefectureConferenceEventsActivity.class);
                startActivity(intent);
                finish();
            }
        });

        dialog_img = (ImageView) v.findViewById(R.id.dialog_img);

        if (textType == 1) {
            dialog_img.setBackgroundResource(R.mipmap.renzheng_touxiang_icon);
        } else {
            dialog_img.setBackgroundResource(R.mipmap.renzheng_touxiang_icon);
        }
        // The popup spans the full display width and 40% of its height; a 1920 px tall display
        // gives 768 px.
        final int width = getWindowManager().getDefaultDisplay().getWidth();
        final int height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.4);
        mPopWindow = new PopupWindow(v, width, height, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow2);
        //点击背景dismiss
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(v);
        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Waits 250 ms after dismissal before returning the window to full opacity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPopWindowBackground(false);
                    }
                }, 250);
            }
        });
        // Centered on screen with no offset.
        mPopWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

}

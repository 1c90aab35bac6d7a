/*
 * Displays the app's QR image and offers a share dialog that sends that same image URL through
 * UmShareUtil to one of three targets. Glide loads the image URL from PersonUtil.appBaseInfo, so
 * that object must be populated before this screen opens. The dialog is built once and reused on
 * later taps. Because sharing hands control to the share SDK, onActivityResult forwards results to
 * UMShareAPI and onDestroy releases it.
 */
package com.cyrano.zgjsb.person.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.person.view.ShareAppDialog;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.UmShareUtil;

public class PersonShareAppActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.code_image)
    ImageView mCodeImage;
    @BindView(R.id.share_name)
    TextView mShareName;
    @BindView(R.id.tv_share_hint)
    TextView shareHint;
    private ShareAppDialog shareAppDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_share_app);
        ButterKnife.bind(this);

        initializeView();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_share_app);
        // Loaded as a bitmap straight into mCodeImage, using the same URL that is later shared.
        Glide.with(this).load(PersonUtil.appBaseInfo.getQrImgUrl()).asBitmap().into(mCodeImage);
        mShareName.setText(getString(R.string.share_middle_text, getString(R.string.app_name)));
        shareHint.setVisibility(View.GONE);
    }

    @OnClick({R.id.back_image, R.id.share_app})
    public void onViewClicked(View view) {
        // Runs before the switch, so both the back and share buttons are locked the same way.
        preventQuickClick(view);
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.share_app:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 控件1000毫秒内禁止快速多次点击
     * @param view
     */
    private void preventQuickClick(final View view) {
        view.setEnabled(false);
        // The re-enable is posted to the tapped view itself, so the view that was disabled is the
        // one restored.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog() {
        // The dialog and its listener are created only on the first call; later calls show the
        // same instance again.
        if (shareAppDialog == null) {
            shareAppDialog = shareAppDialog.newInstance();
            shareAppDialog.setShareItemClickListener(new ShareAppDialog.ShareItemClickListener() {
                @Override
                public void itemClick(String shareWay) {
                    // The URL is read at click time, so it follows the current appBaseInfo rather
                    // than the value when the dialog was built.
                    String imageUrl = PersonUtil.appBaseInfo.getQrImgUrl();
                    // The shareWay string is passed on unchanged as the target key; any other
                    // value does nothing.
                    switch (shareWay) {
                        case "shareToWeiXinCircle":
                            UmShareUtil.shareImage(PersonShareAppActivity.this, "shareToWeiXinCircle", imageUrl);
                            break;
                        case "shareToWeiXin":
                            UmShareUtil.shareImage(PersonShareAppActivity.this, "shareToWeiXin", imageUrl);
                            break;
                        case "shareToWeiBo":
                            UmShareUtil.shareImage(PersonShareAppActivity.this, "shareToWeiBo", imageUrl);
                            break;
                    }
                }
            });
        }

        shareAppDialog.show(getSupportFragmentManager(), "shareAppDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives results from the screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }
}

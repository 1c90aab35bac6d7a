/*
 * Shows a QR code card and lets the user share it. initView chooses the image: a non-empty
 * 'subscribe' intent extra is loaded and the title and description switch to the
 * discount-subscription text. Otherwise the app QR image from AppBaseInfo is shown if there is
 * one. Tapping the share icon or the code opens a platform chooser dialog, and platformClick
 * shares the image URL picked by the same rule. onActivityResult forwards results to UMShareAPI so
 * the share SDK receives the results of the apps it launched.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment;
import com.cyrano.somnambulist.utils.UmShareUtil;

/**
 * 个人 -- 二维码名片
 */
public class PersonTwoCodeCardActivity extends BaseActivity implements View.OnClickListener, SharePlatformChoseDialogFragment.PlatformChoseListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_code_description)
    TextView tvDescription;

    /**
     * Non-empty only when the screen was opened with a 'subscribe' extra; both initView and
     * platformClick branch on it.
     */
    private String mSubscribeQrUrl;

    /**
     * Built on first use and reused for later share taps.
     */
    private SharePlatformChoseDialogFragment sharePlatformChoseDialog;

    @Override
    protected int getResId() {
        return R.layout.activity_person_two_code_card;
    }

    @Override
    protected void initData() {
        // Asks for dark status bar icons as soon as data setup runs.
        changStatusIconColor(true);
    }

    @Override
    public void changStatusIconColor(boolean dark) {//设置状态栏黑色字体图标，
        // The light-status-bar flag exists from API 23; on older versions the status bar is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (dark) {
                    // Setting the flag gives dark icons, and clearing it with the inverted mask
                    // leaves every other visibility bit as it was.
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    @Override
    protected void initView() {
        mSubscribeQrUrl = getIntent().getStringExtra("subscribe");
        if (!TextUtils.isEmpty(mSubscribeQrUrl)) {
            Glide.with(this).load(mSubscribeQrUrl).into(imgCode);
            tvTitle.setText("优惠订阅二维码");
            tvDescription.setText("扫描上方二维码，进行优惠订阅");
        }else {
            AppBaseInfo baseInfo = AppInfoManager.getAppBaseInfo();
            // With no base info or an empty QR URL, the image view is not loaded and the layout's
            // default texts stay.
            if (null != baseInfo && !TextUtils.isEmpty(baseInfo.getQrImgUrl())) {
                Glide.with(this).load(baseInfo.getQrImgUrl()).into(imgCode);
            }
        }
    }

    @Override
    public void start() {
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        imgCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Tapping the code itself behaves the same as tapping the share icon.
            case R.id.img_code:
            case R.id.img_share:
                showSharePlatform();
                break;
            default:
                break;
        }
    }

    private void showSharePlatform() {
        if (null == sharePlatformChoseDialog) {
            sharePlatformChoseDialog = SharePlatformChoseDialogFragment.newInstance().setPlatformChoseListener(this);
        }
        // The dialog's class name serves as the fragment tag.
        sharePlatformChoseDialog.show(getSupportFragmentManager(), sharePlatformChoseDialog.getClass().getName());
    }

    @Override
    public void platformClick(String share_platform) {//选好了分享平台，拉起对应的分享方式
        LogUtils.e("选择分享平台：" + share_platform);
        if (!TextUtils.isEmpty(mSubscribeQrUrl)) {
            UmShareUtil.shareImage(this, share_platform, mSubscribeQrUrl);    //分享优惠订阅二维码
        } else {
            AppBaseInfo baseInfo = AppInfoManager.getAppBaseInfo();
            // Without base info or an app QR image URL nothing is shared.
            if (null != baseInfo && !TextUtils.isEmpty(baseInfo.getQrImgUrl())) {
                UmShareUtil.shareImage(this, share_platform, baseInfo.getQrImgUrl());    //分享APP二维码之类的
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

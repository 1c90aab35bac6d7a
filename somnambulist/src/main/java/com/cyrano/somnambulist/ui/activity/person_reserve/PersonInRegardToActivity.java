/*
 * Shows the app's about screen. start() copies the company info from AppInfoManager and the
 * installed version name into the bound text views and picks an icon. The close row finishes the
 * activity, and a tap on the agreement text opens PersonUserAgreementActivity. Views are bound by
 * PersonInRegardToActivity_ViewBinding, which also routes the agreement tap to onViewClicked.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;
import com.cyrano.somnambulist.ui.activity.person.PersonUserAgreementActivity;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

/**
 * 个人中心----->>设置------>>关于本产品
 */
public class PersonInRegardToActivity extends BaseActivity {


    /**
     * This row has no click annotation, so its listener is attached by hand in initListener.
     */
    @BindView(R.id.inregardtoClose)
    LinearLayout inregardtoClose;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.appName_version)
    TextView mAppNameVersion;
    @BindView(R.id.mobile)
    TextView mMobile;
    @BindView(R.id.website)
    TextView mWebsite;
    @BindView(R.id.weibo)
    TextView mWeibo;
    @BindView(R.id.wechat)
    TextView mWechat;
    @BindView(R.id.user_agreement)
    TextView mUserAgreement;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }



    @Override
    public void start() {
        AppCompanyInfo appCompanyInfo = AppInfoManager.getAppCompanyInfo();
        // Joins the configured app name with the installed version name: for example, name
        // "Reader" and version "2.1.0" give "Reader V2.1.0".
        mAppNameVersion.setText(String.format("%s V%s",appCompanyInfo.getApp_name(),AppUtils.getAppVersionName()));
        mMobile.setText(appCompanyInfo.getMobile());
        mWebsite.setText(appCompanyInfo.getWebsite());
        mWeibo.setText(appCompanyInfo.getWeibo());
        mWechat.setText(appCompanyInfo.getWeChat());
        // A null or empty icon address falls back to the bundled launcher icon, so the image view
        // is never left without a picture.
        if (TextUtils.isEmpty(appCompanyInfo.getIcon())){
            mIcon.setImageResource(R.mipmap.ic_launcher);
        } else{
            ImageLoadUtil.loadJustUrl(appCompanyInfo.getIcon(),mIcon);
        }

    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_in_regard_to;
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        inregardtoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reached through the debounced listener that the binding class attaches, not through
     * initListener.
     */
    @OnClick(R.id.user_agreement)
    public void onViewClicked() {
        startActivity(new Intent(this,PersonUserAgreementActivity.class));
    }
}

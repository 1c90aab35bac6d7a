/*
 * Shows the logged-in member's nickname, activation state and avatar, and routes taps to the
 * profile screen or an activation screen. updateUserInfo reads all of this from PersonUtil. It
 * runs when the view is created, and again on resume and on becoming visible when a current user
 * id is present. The avatar comes from a locally saved file keyed by user id when that file
 * exists, and from the member's remote avatar otherwise. Clicks arrive through the generated view
 * binding.
 */
package com.cyrano.zgjsb.person.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.person.activity.PersonActivationCodeActivity;
import com.cyrano.zgjsb.person.activity.PersonAuthenticateActivity;
import com.cyrano.zgjsb.person.activity.PersonInformationActivity;
import com.cyrano.zgjsb.utils.CacheUtils;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.io.File;

public class PersonLoginFragment extends BaseFragment {


    @BindView(R.id.person_avatar)
    RoundedImageView mPersonAvatar;
    @BindView(R.id.person_name)
    TextView mPersonName;
    @BindView(R.id.person_activation)
    TextView mPersonActivation;
    @BindView(R.id.person_to_activation)
    TextView mPersonToActivation;


    @Override
    protected int getLayoutRes() {

        return R.layout.layout_person_logined;
    }


    @Override
    protected void initView(View view) {

        updateUserInfo();
    }

    private void updateUserInfo() {

        mPersonName.setText(PersonUtil.getMemberInfo().getNickName());
        // The status text and the go-to-activation link follow the same permission check.
        // INVISIBLE hides the link but keeps its space in the layout.
        mPersonActivation.setText(PersonUtil.hasNewspaperPermission() ? "已激活" : "当前未激活");
        mPersonToActivation.setVisibility(PersonUtil.hasNewspaperPermission() ? View.INVISIBLE : View.VISIBLE);

        String savePath = new CacheUtils(getContext()).getImgCache();

        // Path is <image cache>/<user id>/avatar.jpeg, so each account has its own saved avatar.
        File filePic = new File(savePath + File.separator + PersonUtil.getCurrentUserId() + File.separator + "avatar.jpeg");

        if (filePic.exists()) {
            // With memory caching skipped and disk caching off, Glide reloads on every call, so a
            // file overwritten at the same path shows its new image.
            Glide.with(this).load(filePic).asBitmap().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.person_avatar)
                    .into(mPersonAvatar);
        } else {
            Glide.with(this).load(PersonUtil.getMemberInfo().getAvatar()).asBitmap().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.person_avatar)
                    .into(mPersonAvatar);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when a user id is non-empty, whereas initView calls updateUserInfo
        // without this check.
        if (!TextUtils.isEmpty(PersonUtil.getCurrentUserId()))
            updateUserInfo();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!TextUtils.isEmpty(PersonUtil.getCurrentUserId()))
            updateUserInfo();

    }

    @OnClick({R.id.person_to_activation, R.id.login_layout})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.login_layout://登录
                ActivityUtils.startActivity(PersonInformationActivity.class);
                break;
            case R.id.person_to_activation://激活

                // The activation type is turned into a string before matching: 1 and 4 open the
                // code entry screen, 2 opens identity authentication, and any other value does
                // nothing.
                switch (PersonUtil.appConfigInfo.getActivationType() + "") {
                    case "1":
                    case "4":
                        //激活码激活
                        ActivityUtils.startActivity(PersonActivationCodeActivity.class);
                        break;
                    case "2":
                        //账号身份证
                        ActivityUtils.startActivity(PersonAuthenticateActivity.class);
                        break;
                    default:
                        break;
                }

                break;
        }
    }
}

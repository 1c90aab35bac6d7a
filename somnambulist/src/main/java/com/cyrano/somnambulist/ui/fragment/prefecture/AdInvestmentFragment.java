/*
 * Fills the advertising page: it sets the title, reads the company mobile number from
 * AppInfoManager and puts it on the call button. Tapping the button opens the dialer with that
 * number, or shows a toast when no number is known.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import butterknife.BindView;

/**
 * 广告招商：介绍图和联系电话，点击拨打报社电话
 */
public class AdInvestmentFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.bt_phone_call)
    Button btCallPhone;
    @BindView(R.id.img_info)
    ImageView imgInfo;

    public static AdInvestmentFragment newInstance() {
        AdInvestmentFragment fragment = new AdInvestmentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad_investment;
    }

    @Override
    protected void initView() {
        mTitleView.setText("广告招商");
        AppCompanyInfo companyInfo = AppInfoManager.getAppCompanyInfo();
        // Missing company info and an empty mobile both fall into the same no-number case, which
        // uses the generic button label.
        final String mobile = companyInfo == null ? null : companyInfo.getMobile();
        btCallPhone.setText(TextUtils.isEmpty(mobile) ? "联系我们" : "联系电话：" + mobile);
        btCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mobile)) {
                    ToastStaticUtils.showShortMessage("暂无联系电话");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call
                // and needs no call permission.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
            }
        });
    }
}

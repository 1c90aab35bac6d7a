/*
 * Shows the user's verification status and submitted details, and lets a rejected user reopen
 * PersonUserAuthenticationActivity to edit and resubmit. initData creates and attaches
 * PersonAuthenticationStatesPresenter, start asks it for the info, and the presenter answers
 * through showAuthenticationInfo or getInfoError. A successful return from the edit screen
 * triggers a fresh fetch, and onDestroy detaches the presenter.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonAuthenticationStatusContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonAuthenticationStatesPresenter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 用户认证信息及状态界面
 */
public class PersonAuthenticationStateActivity extends BaseActivity implements PersonAuthenticationStatusContract.View, View.OnClickListener {

    /**
     * Request code (256) for the edit screen; onActivityResult reloads only when this code arrives
     * together with RESULT_OK.
     */
    public static final int CHANGE_CODE = 0x100;

    /**
     * Holds the last rejected record so it can be sent as the changeBean extra; only status "2"
     * assigns it.
     */
    private AuthenticationInfoBean.ResultBean.UserAuthInfoBean changeUserInfo;

    private PersonAuthenticationStatesPresenter presenter;


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_state)
    ImageView imgState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_info)
    TextView tvStateInfo;
    @BindView(R.id.tv_change_info)
    TextView tvChangeInfo;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_work_info)
    TextView tvWorkInfo;


    @Override
    protected int getResId() {
        return R.layout.activity_person_authentication_state;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new PersonAuthenticationStatesPresenter();
        }
        presenter.attachView(this);
    }


    @Override
    public void start() {
        // Relies on initData having created the presenter first, since there is no null check
        // here.
        presenter.getAuthenticationInfo();
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        tvChangeInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_change_info:
                // Disabled before launching so repeated taps cannot open several edit screens;
                // a later status "2" result or a cancelled edit screen enables it again.
                tvChangeInfo.setEnabled(false);
                startActivityForResult(new Intent(this, PersonUserAuthenticationActivity.class).putExtra("changeBean", changeUserInfo), CHANGE_CODE);
                break;
        }
    }


    /**
     * 0等待审核 1审核通过 2审核未通过
     */
    @Override
    public void showAuthenticationInfo(AuthenticationInfoBean.ResultBean.UserAuthInfoBean bean) {
        // The presenter can answer after the user has left, so no view is touched once the
        // activity is finishing.
        if (isFinishing()) return;

        // A null status throws NullPointerException in this String switch. Any other unknown value
        // skips the state views but still fills in the details below.
        switch (bean.getStatus()) {
            // 等待审核
            case "0":
                imgState.setImageResource(R.mipmap.audit_underway_icon);
                tvState.setText("正在进行审核");
                tvStateInfo.setText("请耐心等待审核结果，我们将会在1-3个工作日内反馈");
                tvChangeInfo.setVisibility(View.GONE);
                break;
            // 审核通过
            case "1":
                imgState.setImageResource(R.mipmap.audit_ok_icon);
                tvState.setText("您的用户认证审核已通过");
                tvStateInfo.setText(null);
                tvChangeInfo.setVisibility(View.GONE);
                break;
            // 审核未通过
            case "2":
                changeUserInfo = bean;
                imgState.setImageResource(R.mipmap.audit_no_icon);
                tvState.setText("审核未通过");
                tvStateInfo.setText(bean.getCancle_reason());
                tvChangeInfo.setEnabled(true);
                tvChangeInfo.setVisibility(View.VISIBLE);
                break;
        }
        // The birthplace joins province, city and an optional zone with no separator, and the
        // street goes into its own slot; for example province "A", city "B" and an empty zone give
        // "AB".
        tvUserInfo.setText(String.format(getString(R.string.text_person_info), bean.getReal_name()
                , bean.getMobile(), bean.getBirthprovince() + bean.getBirthcity() + (TextUtils.isEmpty(bean.getBirthzone()) ? "" : bean.getBirthzone()), TextUtils.isEmpty(bean.getBirthstreet()) ? "" : bean.getBirthstreet()
        ));
        // Empty or null work fields become empty strings, so the formatted text never shows null
        // for them.
        tvWorkInfo.setText(String.format(getString(R.string.text_work_info), TextUtils.isEmpty(bean.getCorporation()) ? "" : bean.getCorporation()
                , TextUtils.isEmpty(bean.getDepartment()) ? "" : bean.getDepartment(), (!TextUtils.isEmpty(bean.getJob_name())) ? bean.getJob_name() : ""));

    }


    @Override
    public void getInfoError(boolean isNetwork, String msg) {
        if (isFinishing())
            return;

        // Network failures get a generic toast and the raw message is only logged; other failures
        // show the message itself.
        if (isNetwork) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
            LogUtils.e(msg);
        } else {
            ToastStaticUtils.showShortMessage(msg);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CHANGE_CODE && presenter != null) {
                presenter.getAuthenticationInfo();
            }
        } else if (requestCode == CHANGE_CODE) {
            tvChangeInfo.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
    }
}

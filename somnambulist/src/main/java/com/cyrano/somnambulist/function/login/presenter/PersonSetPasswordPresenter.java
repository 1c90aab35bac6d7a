/*
 * Resets a password with a phone verification code and then logs in with the new password,
 * reporting the outcome to an attached view. doPostPassword sends the reset request, and only when
 * that succeeds does it chain into login. login saves the returned member info through
 * AppInfoManager and then tells the view it is done. A failure at either step, whether a server
 * status or a thrown error, reaches the view through loginFailed. The view is attached in the
 * constructor and read as mRootView, which every callback null-checks before use.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.login.model.ChangePasswordResult;
import com.cyrano.somnambulist.function.login.model.PersonLoginResponse;

public class PersonSetPasswordPresenter extends BasePresenter<PersonSetPasswordContract.View> {

    public PersonSetPasswordPresenter(PersonSetPasswordContract.View view) {
        attachView(view);
    }

    /**
     * 设置密码
     */
    public void doPostPassword(String phone, String code, String password) {
        ApiManager.getPersonService().doResetPassword(ParamFactory.getResetPasswordParams(phone, code, password))
                .compose(new IoMainScheduler<BaseResponse<ChangePasswordResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<ChangePasswordResult>>() {
                    @Override
                    public void onNext(BaseResponse<ChangePasswordResult> response) {
                        // Returning here when the view is gone also stops the chain, so no login
                        // request is sent for a screen that no longer listens.
                        if (mRootView == null) {
                            return;
                        }
                        StatusInfo status_info = response.getResult().getStatus_info();
                        // Both checks must pass. For example, status_code 100 with result status 0
                        // still goes to loginFailed, carrying the server's status message. The
                        // same phone and the just-set password are then used to log in.
                        if (status_info.getStatus_code() == 100 && response.getResult().getStatus() == 1) {
                            login(phone, password);
                        } else {
                            mRootView.loginFailed(status_info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRootView != null) {
                            // e.getMessage() can be null for a Throwable built without a message,
                            // so the view may receive null here.
                            mRootView.loginFailed(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 用新密码登录
     */
    private void login(String phone, String password) {
        ApiManager.getPersonService().doSmsLogin(ParamFactory.accountPasswordParam(phone, password))
                .compose(new IoMainScheduler<PersonLoginResponse>())
                .subscribe(new AdoreSubscriber<PersonLoginResponse>() {
                    @Override
                    public void onNext(PersonLoginResponse response) {
                        StatusInfo status_info = response.getResult().getStatus_info();
                        // Member info is saved whenever the code is 100, even if the view has
                        // already detached, so the login state persists without a screen to show
                        // it.
                        if (status_info.getStatus_code() == 100) {
                            AppInfoManager.saveMemberInfo(response.getResult().getMember_info());
                        }
                        if (mRootView != null && status_info.getStatus_code() == 100) {
                            mRootView.doPostPasswordSuccess();
                        } else if (mRootView != null) {
                            mRootView.loginFailed(status_info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRootView != null) {
                            mRootView.loginFailed(e.getMessage());
                        }
                    }
                });
    }
}

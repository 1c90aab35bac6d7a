/*
 * Handles the forgotten-password flow by requesting a verification code for a phone, then
 * submitting the new password with that phone and code, and reporting each result to the view. The
 * view is attached in the constructor through BasePresenter and read from mRootView, which each
 * callback checks for null, returning early when the screen is gone. Both requests use the same
 * ParamFactory, IoMainScheduler and AdoreSubscriber pipeline as login.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.login.model.ChangePasswordResult;
import com.cyrano.somnambulist.function.login.model.SendSmsResponse;

public class PersonRetrievePasswordPresenter extends BasePresenter<PersonRetrievePasswordContract.View> {

    /**
     * Attaching here makes the presenter ready as soon as it is constructed, with no separate
     * attachView call.
     */
    public PersonRetrievePasswordPresenter(PersonRetrievePasswordContract.View view) {
        attachView(view);
    }

    /**
     * 检测并获取验证码
     */
    public void checkAndGetSmsCode(String phone) {
        // The phone is sent without an emptiness check, with "2" as the second argument where the
        // login presenter passes "1".
        ApiManager.getPersonService().checkAndGetSmsCode(ParamFactory.checkAndGetSmsCode(phone,"2"))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<SendSmsResponse>() {
                    @Override
                    public void onNext(SendSmsResponse response) {
                        if (mRootView == null){
                            return;
                        }
                        SendSmsResponse.ResultBean result = response.getResult();
                        if (result.getStatus_info().getStatus_code() == 100) {
                            int register = result.getSms_send_info().getIs_register();
                            // An is_register of 1 is the only value taken as registered; any other
                            // value calls phoneNotRegister, and no code-sent callback fires.
                            if (register == 1){
                                mRootView.sendMSMCodeSuccess();
                            }else {
                                mRootView.phoneNotRegister();
                            }
                        } else {
                            mRootView.showErrorMessage(response.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRootView == null){
                            return;
                        }
                        // Here the exception's own message is shown rather than a fixed network
                        // text.
                        mRootView.showErrorMessage(e.getMessage());
                    }
                });
    }


    /**
     * 修改密码
     *
     * @param password 密码
     * @param phone    电话
     * @param code     验证码
     */
    public void doResetPassword(String password, String phone, String code) {
        ApiManager.getPersonService().doResetPassword(ParamFactory.getResetPasswordParams(password,
                phone,code))
                .compose(new IoMainScheduler<BaseResponse<ChangePasswordResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<ChangePasswordResult>>() {
                    @Override
                    public void onNext(BaseResponse<ChangePasswordResult> response) {
                        // super.onNext runs before the view check, so the base subscriber sees
                        // every response even after the view is gone.
                        super.onNext(response);
                        if (mRootView == null){
                            return;
                        }
                        StatusInfo status_info = response.getResult().getStatus_info();
                        // Success needs two checks: status code 100 and a result status of 1. A
                        // 100 with any other status gets a generic failure message, and a non-100
                        // code shows the server's message.
                        if (status_info.getStatus_code() == 100) {
                            int status = response.getResult().getStatus();
                            if (status == 1) {
                                mRootView.updateSuccess();
                            } else {
                                mRootView.showErrorMessage("密码修改失败，请稍后再试~");
                            }
                        } else {
                            mRootView.showErrorMessage(status_info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRootView == null){
                            return;
                        }
                        mRootView.showErrorMessage(e.getMessage());
                    }
                });
    }

}

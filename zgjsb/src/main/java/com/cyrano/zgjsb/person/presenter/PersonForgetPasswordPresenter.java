/*
 * Runs the forgot-password flow in two network steps. checkPhoneNumRegister asks whether the
 * number is registered and, if so, tells the view to go on to getting a code. getMSMCode then asks
 * the server to send the SMS code. Network errors in both steps show the same retry message.
 */
package com.cyrano.zgjsb.person.presenter;

import android.text.TextUtils;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.person.PersonCheckPhoneResponse;
import com.cyrano.zgjsb.bean.person.PersonSmsCodeResponse;
import com.cyrano.zgjsb.person.contract.PersonForgetPasswordContract;

/**
 * 忘记密码：检查手机号已注册后发送短信验证码
 */
public class PersonForgetPasswordPresenter implements PersonForgetPasswordContract.Presenter {
    private PersonForgetPasswordContract.View mView;

    public PersonForgetPasswordPresenter(PersonForgetPasswordContract.View view) {
        this.mView = view;
    }

    /**
     * phoneNum is final so the success callback can pass the same number on to toGetMSMCode.
     */
    public void checkPhoneNumRegister(final String phoneNum) {
        ApiManager.getPersonService().checkPhoneNumRegister(ParamsFactory.getCheckPhoneNumParams(phoneNum))
                .compose(new ThreadScheduler<PersonCheckPhoneResponse>())
                .subscribe(new AdoreSubscriber<PersonCheckPhoneResponse>() {
                    @Override
                    public void onNext(PersonCheckPhoneResponse personCheckPhoneResponse) {
                        PersonCheckPhoneResponse.Result result = personCheckPhoneResponse.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            //状态为1表示手机号码未注册
                            if (result.getMobilenumInfo().getMobilenumStatus() == 1) {
                                mView.phoneNotRegister();
                            } else {
                                // Any mobile status other than 1 is taken as registered, so the
                                // view moves on to the code step.
                                mView.toGetMSMCode(phoneNum);
                            }
                        } else if (!TextUtils.isEmpty(result.getStatusInfo().getStatusMessage())) {
                            // When the status is not 100 and the message is empty, nothing is
                            // shown and the screen stays as it was.
                            mView.showErrorMessage(result.getStatusInfo().getStatusMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showErrorMessage("网络异常，请您稍候重试！");
                    }
                });
    }

    //发送短信验证码
    public void getMSMCode(String phoneNum) {
        // Both checks must pass: a status of 100 with a send status other than 1 still counts as
        // failure and shows the generic message.
        ApiManager.getPersonService().getSMSCode(ParamsFactory.getSmsCodeParams(phoneNum))
                .compose(new ThreadScheduler<PersonSmsCodeResponse>())
                .subscribe(new AdoreSubscriber<PersonSmsCodeResponse>() {
                    @Override
                    public void onNext(PersonSmsCodeResponse personSmsCodeResponse) {
                        PersonSmsCodeResponse.Result result = personSmsCodeResponse.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100 && result.getSmsSendInfo().getSmsSendStatus() == 1) {
                            mView.sendMSMCodeSuccess();
                        } else {
                            mView.showErrorMessage("获取验证码失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showErrorMessage("网络异常，请您稍候重试！");
                    }
                });
    }
}

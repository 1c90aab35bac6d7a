/*
 * Submits a password reset with phone number, verification code and new password, and maps the
 * reply to the view. Status 100 with change status 1 is success, and 100 with any other change
 * status gives a fixed failure text. Status 338 goes to LoadingOutTime, and other codes pass the
 * server's status message to updateFailed.
 */
package com.cyrano.zgjsb.person.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.person.ResetPasswordResponse;
import com.cyrano.zgjsb.person.contract.PersonResetPasswordContract;

/**
 * 修改密码
 */

public class PersonResetPasswordPresenter implements PersonResetPasswordContract.Presenter{
    private PersonResetPasswordContract.View mView;
    public PersonResetPasswordPresenter(PersonResetPasswordContract.View resetPasswordView){
        this.mView = resetPasswordView;
    }


    public void doResetPassword(String phoneNum, String code, String newPW) {
        ApiManager.getPersonService().doResetPassword(ParamsFactory.getResetPasswordParams(phoneNum,code,newPW))
                .compose(new ThreadScheduler<ResetPasswordResponse>())
                .subscribe(new AdoreSubscriber<ResetPasswordResponse>() {
                    @Override
                    public void onNext(ResetPasswordResponse resetPasswordResponse) {
                        ResetPasswordResponse.Result result = resetPasswordResponse.getResult();
                        // A 100 code alone is not success; the change status inside the reply must
                        // also be 1.
                        if(result.getStatusInfo().getStatusCode() == 100){
                            if(result.getFindPasswordStatus().getChangeStatus() == 1){
                                mView.updateSuccess();
                            }else{
                                mView.updateFailed("修改密码失败");
                            }
                        }else if(result.getStatusInfo().getStatusCode() == 338)
                        {
                            mView.LoadingOutTime();
                        }else {
                            mView.updateFailed(resetPasswordResponse.getResult().getStatusInfo().getStatusMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport failure passes on the throwable's own message, so the text
                        // the user sees depends on the kind of exception.
                        mView.updateFailed(t.getMessage());
                    }
                 });
    }
}

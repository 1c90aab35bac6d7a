/*
 * Fetches the current user's authentication info and either shows it or reports an error to the
 * view. getInfoError receives false and the server message when the status is not 100. It receives
 * true and the throwable's message on a transport failure.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.person.PersonAuthenticationStatusContract;

public class PersonAuthenticationStatesPresenter extends BasePresenter<PersonAuthenticationStatusContract.View> implements PersonAuthenticationStatusContract.Presenter {

    @Override
    public void getAuthenticationInfo() {
        // The user id is read from AppInfoManager each time the request is built.
        ApiManager.getPersonService().getAuthenticationInfo(ParamFactory.getAuthenticationInfoParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<AuthenticationInfoBean>())
                .subscribe(new AdoreSubscriber<AuthenticationInfoBean>() {
                    @Override
                    public void onNext(AuthenticationInfoBean bean) {
                        // The callback can run after the view is detached, so a null mRootView
                        // drops the response.
                        if (mRootView == null) return;
                        StatusInfo statusInfo = bean.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            // Only the user_auth_info part of the result reaches the view. The
                            // status info is used only here.
                            mRootView.showAuthenticationInfo(bean.getResult().getUser_auth_info());
                        } else {
                            mRootView.getInfoError(false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) mRootView.getInfoError(true, t.getMessage());
                    }
                });
    }
}

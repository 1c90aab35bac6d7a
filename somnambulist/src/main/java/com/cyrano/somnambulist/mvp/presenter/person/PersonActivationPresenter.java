/*
 * Sends one of three activation requests for the current user and reports the outcome to the view.
 * Each public method builds a Flowable from the person service with ParamFactory and hands it to
 * activation. activation subscribes once and turns both server replies and transport errors into a
 * single activationResult call.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonActivationContract;

import io.reactivex.Flowable;

public class PersonActivationPresenter extends BasePresenter<PersonActivationContract.View> implements PersonActivationContract.Presenter {

    @Override
    public void activationByCode(String code) {
        activation(ApiManager.getPersonService().activationByCode(ParamFactory.activationByCodeParams(code)));
    }

    @Override
    public void activationByCodeAndInfo(String code, String name, String phone, String department, String address, String postcode) {
        // The user id is read from AppInfoManager when the request is built, not passed in by the
        // caller.
        activation(ApiManager.getPersonService().activationByCodeAndInfo(ParamFactory.getActivationByCodeAndInfoParams(
                AppInfoManager.getUserId(), code, name, phone, department, address, postcode)));
    }

    @Override
    public void activationByInfo(String name, String phone, String department, String address, String postcode) {
        activation(ApiManager.getPersonService().activationByInfo(ParamFactory.activationByInfoParams(
                AppInfoManager.getUserId(), name, phone, department, address)));
    }

    private void activation(Flowable<BaseStatusResultBean> flowable) {
        flowable.compose(new IoMainScheduler<BaseStatusResultBean>())
                .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                    @Override
                    public void onNext(BaseStatusResultBean bean) {
                        if (mRootView == null) return;
                        BaseStatusResultBean.ResultBean.StatusInfoBean statusInfo = bean.getResult().getStatus_info();
                        // Success means a status code of exactly 100, and false in the second
                        // argument marks a server reply. For example, code 101 gives
                        // activationResult(false, false, message) with the server's status
                        // message.
                        mRootView.activationResult(100 == statusInfo.getStatus_code(), false, statusInfo.getStatus_message());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport or parsing failure reports false, sets the error flag to
                        // true, and passes the throwable's message, which can be null.
                        if (mRootView != null) mRootView.activationResult(false, true, t.getMessage());
                    }
                });
    }
}

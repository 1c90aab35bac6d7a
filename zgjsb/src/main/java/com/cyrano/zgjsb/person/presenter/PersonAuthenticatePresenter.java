/*
 * Sends the current user's real name, phone number and address for identity checking, and reports
 * the server's verdict to the view.
 */
package com.cyrano.zgjsb.person.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.SingleResponse;
import com.cyrano.zgjsb.person.contract.PersonAuthenticateContract;
import com.cyrano.zgjsb.utils.PersonUtil;

public class PersonAuthenticatePresenter implements PersonAuthenticateContract.Presenter{

    private PersonAuthenticateContract.View mView;

    public PersonAuthenticatePresenter(PersonAuthenticateContract.View view) {
        mView = view;
    }

    /**
     * Outer status 100 means success; any other status passes the server's own status message to
     * onFailed. The user id is read from PersonUtil when the request is built.
     */
    public void doUserAuthenticate(String realName, String phoneNumber, String address) {
        ApiManager
                .getPersonService()
                .doUserAuthenticate(ParamsFactory.doUserAuthenticate(PersonUtil.getCurrentUserId(), realName, phoneNumber, address))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<SingleResponse>() {
                    @Override
                    public void onNext(SingleResponse response) {
                        SingleResponse.Result result = response.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            mView.onSuccess();
                        } else {
                            mView.onFailed(result.getStatusInfo().getStatusMessage());
                        }
                    }
                });
    }
}

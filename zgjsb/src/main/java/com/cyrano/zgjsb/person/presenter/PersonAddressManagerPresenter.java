/*
 * Presenter that requests the current user's address list from the person service. The request
 * parameters are built from the user id alone. The response is subscribed to as a raw string
 * through ThreadScheduler and an AdoreSubscriber.
 */
package com.cyrano.zgjsb.person.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.person.contract.PersonAddressManagerContract;
import com.cyrano.zgjsb.utils.PersonUtil;

public class PersonAddressManagerPresenter implements PersonAddressManagerContract.Presenter {

    private PersonAddressManagerContract.View mView;

    public PersonAddressManagerPresenter(PersonAddressManagerContract.View view) {
        mView = view;
    }

    /**
     * The user id is read from PersonUtil at call time, so it reflects whoever is signed in at
     * that moment.
     */
    public void getUserAddressList() {
        ApiManager
                .getPersonService()
                .getUserAddressList(ParamsFactory.getUserAddressListParam(PersonUtil.getCurrentUserId()))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<String>() {
                    @Override
                    public void onNext(String response) {
                    }
                });
    }
}

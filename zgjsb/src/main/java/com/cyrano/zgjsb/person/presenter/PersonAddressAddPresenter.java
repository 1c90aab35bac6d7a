/*
 * Presenter that submits a user address for the current user. doUserAddressSet builds the request
 * from the user id, the address and an operation flag. It applies the ThreadScheduler transformer
 * and subscribes with an AdoreSubscriber over the raw string response.
 */
package com.cyrano.zgjsb.person.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.person.other.UserAddress;
import com.cyrano.zgjsb.person.contract.PersonAddressAddContract;
import com.cyrano.zgjsb.utils.PersonUtil;

public class PersonAddressAddPresenter implements PersonAddressAddContract.Presenter {

    private PersonAddressAddContract.View mView;

    public PersonAddressAddPresenter(PersonAddressAddContract.View view) {
        mView = view;
    }

    /**
     * operateFlag is passed unchanged to ParamsFactory, which decides how it shapes the request.
     */
    public void doUserAddressSet(UserAddress userAddress, String operateFlag) {
        ApiManager
                .getPersonService()
                .doUserAddressSet(ParamsFactory.getUserAddressSetParam(PersonUtil.getCurrentUserId(), userAddress, operateFlag))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<String>() {
                    @Override
                    public void onNext(String response) {
                    }
                });
    }
}

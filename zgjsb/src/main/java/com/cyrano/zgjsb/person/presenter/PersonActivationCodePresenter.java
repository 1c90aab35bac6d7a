/*
 * Redeems an activation code for the current user. The code's format is checked locally, then sent
 * with the user id and device identity, and the response is mapped onto the view's onSuccess or
 * onFailed.
 */
package com.cyrano.zgjsb.person.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.person.PersonActivationResponse;
import com.cyrano.zgjsb.person.contract.PersonActivationCodeContract;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.cyrano.zgjsb.utils.PersonUtil;

public class PersonActivationCodePresenter implements PersonActivationCodeContract.Presenter {

    private PersonActivationCodeContract.View mView;

    public PersonActivationCodePresenter(PersonActivationCodeContract.View view) {
        mView = view;
    }

    /**
     * A code that fails the format check is rejected before any request is made. When the outer
     * status is 100, a code-info status of 1 sets the cached member's issue status to "1" before
     * onSuccess. Any other code-info status reports an activation failure. Any other outer status
     * reports an invalid code, and a thrown error asks the user to check the network.
     */
    public void doCDKeyActive(String cdKey, String deviceIdentity) {
        if (!FhfxUtil.isCDKey(cdKey)) {
            mView.onFailed("无效激活码！");
            return;
        }
        ApiManager
                .getPersonService()
                .doActiveByCDKey(ParamsFactory.getCDKeyActiveParams(PersonUtil.getCurrentUserId(), cdKey, deviceIdentity))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<PersonActivationResponse>() {
                    @Override
                    public void onNext(PersonActivationResponse response) {
                        PersonActivationResponse.Result result = response.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            if (result.getCodeInfo().getStatusCode() == 1) {
                                PersonUtil.memberInfo.setIssueStatus("1");
                                mView.onSuccess();
                            } else {
                                mView.onFailed("激活失败！");
                            }
                        } else {
                            mView.onFailed("无效激活码！");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.onFailed("请您检查网络连接！");
                    }
                });
    }
}

/*
 * Sends the user's feedback text and contact number, together with the current user id from
 * PersonUtil, and reports plain success or failure to the view. Success needs status 100 and an
 * opinion status of 1.
 */
package com.cyrano.zgjsb.person.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.person.PersonSuggestResponse;
import com.cyrano.zgjsb.person.contract.PersonSuggestContract;
import com.cyrano.zgjsb.utils.PersonUtil;

/**
 * 点击意见反馈后提交意见和联系方式
 */

public class PersonSuggestPresenter implements PersonSuggestContract.Presenter {
    private PersonSuggestContract.View mView;

    public PersonSuggestPresenter(PersonSuggestContract.View personSuggestView) {
        this.mView = personSuggestView;
    }

    /**
     * Content and contact number are passed to ParamsFactory as given; nothing here checks them
     * for emptiness before sending.
     */
    public void doPostSuggestion(String suggestContent, String contactNumber) {
        ApiManager.getPersonService().doUserSuggestion(ParamsFactory.doUserSuggestParam(PersonUtil.getCurrentUserId(), suggestContent, contactNumber))
                .compose(new ThreadScheduler<PersonSuggestResponse>())
                .subscribe(new AdoreSubscriber<PersonSuggestResponse>() {
                    @Override
                    public void onNext(PersonSuggestResponse suggestResponse) {
                        PersonSuggestResponse.Result result = suggestResponse.getResult();
                        // A non-100 code, a 100 code with any other opinion status, and a
                        // transport error all call postSuggestFailed with no detail, so the view
                        // cannot show why it failed.
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            if (result.getOpinionInfo().getOpinionStatus() == 1) {
                                mView.postSuggestSuccess();
                            } else {
                                mView.postSuggestFailed();
                            }
                        } else {
                            mView.postSuggestFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.postSuggestFailed();
                    }
                });
    }
}

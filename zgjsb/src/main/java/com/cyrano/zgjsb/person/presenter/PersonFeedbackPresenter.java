/*
 * Loads one page of the current user's feedback and hands the items and page info to the view. The
 * loading indicator is shown before the request and hidden on both success and error.
 */
package com.cyrano.zgjsb.person.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.person.PersonFeedbackResponse;
import com.cyrano.zgjsb.person.contract.PersonFeedbackContract;
import com.cyrano.zgjsb.utils.PersonUtil;

/**
 * 我的反馈列表
 */
public class PersonFeedbackPresenter implements PersonFeedbackContract.Presenter {
    private PersonFeedbackContract.View mView;

    public PersonFeedbackPresenter(PersonFeedbackContract.View view) {
        this.mView = view;
    }

    /**
     * pageNum goes into the request params unchanged, together with the current user id.
     */
    public void getPersonAppOpinion(int pageNum) {
        mView.showLoading();
        ApiManager.getPersonService().getPersonAppOpinion(ParamsFactory.getPersonAppOpinion(PersonUtil.getCurrentUserId(), pageNum))
                .compose(new ThreadScheduler<PersonFeedbackResponse>())
                .subscribe(new AdoreSubscriber<PersonFeedbackResponse>() {
                    @Override
                    public void onNext(PersonFeedbackResponse response) {
                        mView.hideLoading();
                        PersonFeedbackResponse.Result result = response.getResult();
                        // Any other status code leaves the list as it was and shows nothing beyond
                        // hiding the loader.
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            mView.updateOpinionList(result.getOpinionList(), result.getPageInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are silent apart from hiding the loader.
                        mView.hideLoading();
                    }
                });
    }
}

/*
 * Submits a score for one newspaper page and tells the attached view whether it worked. The page
 * id is fixed at construction. subscribe attaches the view and unsubscribe only clears the
 * reference, so a request still in flight completes and each callback first checks the view for
 * null, dropping the result if it is detached. A status code of 100 counts as success.
 */
package com.cyrano.somnambulist.magicnewspaper;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseStateResponse;

/**
 * 给报纸版面评分
 */
public class NewspaperColumnScorePresenter implements NewspaperColumnScoreContract.Presenter {

    private String mPageId;
    private NewspaperColumnScoreContract.View mView;

    public NewspaperColumnScorePresenter(String pageId) {
        mPageId = pageId;
    }

    @Override
    public void submitScore(float score) {
        // The request sends the page id, the newspaper module id from AppInfoManager, a fixed "1"
        // and the score as given. It is composed with IoMainScheduler before the subscriber below
        // receives the result.
        ApiManager.getNewspaperService().scoreOperate(ParamFactory.getScoreOperate(mPageId, AppInfoManager.getNewspaperModuleId(), "1", score))
                .compose(new IoMainScheduler<BaseStateResponse>())
                .subscribe(new AdoreSubscriber<BaseStateResponse>() {
                    @Override
                    public void onNext(BaseStateResponse response) {
                        if (mView == null) return;
                        if (response != null && response.getResult() != null && 100 == response.getResult().getStatus_info().getStatus_code()) {
                            mView.submitScoreSuccess();
                        } else {
                            // A null response or result falls back to the generic warn_submit_fail
                            // string. Otherwise the server's own status message is shown, for
                            // example when the status code is anything other than 100.
                            mView.showMessage(response == null || response.getResult() == null
                                    ? App.getContext().getString(R.string.warn_submit_fail) : response.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mView != null) mView.showMessage(App.getContext().getString(R.string.warn_submit_fail));
                    }
                });
    }

    @Override
    public void subscribe(NewspaperColumnScoreContract.View view) {
        mView = view;
    }

    @Override
    public void unsubscribe() {
        mView = null;
    }
}

/*
 * Drives the reading-credits screen: it loads the user's reading credit tasks and claims the
 * credits for one task. getReadCreditsTaskList wraps its request between showLoading(true) and
 * showLoading(false). doShopUserReadCreditsGet reports its outcome through getCreditsSuccess or
 * getCreditsFailed. Both methods read the current user id from PersonUtil at call time and treat
 * only status code 100 as success.
 */
package com.cyrano.zgjsb.find.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.find.ReadCreditsGetResponse;
import com.cyrano.zgjsb.bean.find.ReadCreditsTaskResponse;
import com.cyrano.zgjsb.find.contract.FindReadContract;
import com.cyrano.zgjsb.utils.PersonUtil;

public class FindReadPresenter implements FindReadContract.Presenter {
    private FindReadContract.View mView;

    public FindReadPresenter(FindReadContract.View mView) {
        this.mView = mView;
    }

    public void getReadCreditsTaskList() {
        // Loading is turned on before the request. Both onNext and onError turn it off, so the
        // indicator clears on any status code or failure.
        mView.showLoading(true);
        ApiManager.getFindService().getReadCreditsTaskList(ParamsFactory.getReadCreditsTaskListParam(PersonUtil.getCurrentUserId()))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<ReadCreditsTaskResponse>() {
                    @Override
                    public void onNext(ReadCreditsTaskResponse readCreditsTaskResponse) {
                        ReadCreditsTaskResponse.Result result = readCreditsTaskResponse.getResult();
                        if(result.getStatusInfo().getStatusCode() == 100){
                            // The whole Result object goes to the view, not a single list taken
                            // from it.
                            mView.updateReadListInfo(result);
                        }
                        mView.showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoading(false);
                    }
                });
    }

    public void doShopUserReadCreditsGet(String  taskID) {
        ApiManager.getFindService().doShopUserReadCreditsGet(ParamsFactory.doShopUserReadCreditsGetParam(PersonUtil.getCurrentUserId(),taskID))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<ReadCreditsGetResponse>() {
                    @Override
                    public void onNext(ReadCreditsGetResponse readCreditsGetResponse) {
                        StatusInfo statusInfo = readCreditsGetResponse.getResult().getStatusInfo();
                        if(statusInfo.getStatusCode() == 100){
                            mView.getCreditsSuccess();
                        }else{
                            // A non-100 status gives the view a fixed message rather than anything
                            // taken from the server's status info.
                            mView.getCreditsFailed("暂时不满足积分领取的条件");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view receives the throwable's message, which can be null.
                        mView.getCreditsFailed(e.getMessage());
                    }
                });
    }
}

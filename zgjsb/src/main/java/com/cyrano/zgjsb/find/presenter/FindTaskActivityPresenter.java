/*
 * Loads the current user's credit tasks, split into everyday tasks and new-user tasks, for the
 * task activity's view. getUserIntegralTask shows loading first. On status code 100 it sends both
 * lists in one updateTaskList call; any other code shows the network error view. hideLoading runs
 * after either branch of onNext.
 */
package com.cyrano.zgjsb.find.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.find.UserIntegralTaskResponse;
import com.cyrano.zgjsb.bean.find.info.EverydayTaskListItem;
import com.cyrano.zgjsb.bean.find.info.NewUserTaskListItem;
import com.cyrano.zgjsb.find.contract.FindTaskActivityContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class FindTaskActivityPresenter implements FindTaskActivityContract.Presenter {

    private FindTaskActivityContract.View mView;

    public FindTaskActivityPresenter(FindTaskActivityContract.View mView) {
        this.mView = mView;
    }

    /**
     * The user id is read from PersonUtil at call time, so repeated calls follow whichever user is
     * current at that moment.
     */
    public void getUserIntegralTask() {
        mView.showLoading();
        ApiManager.getFindService().getUserIntegralTask(ParamsFactory.getUserCreditsTask(PersonUtil.getCurrentUserId()))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<UserIntegralTaskResponse>() {
                    @Override
                    public void onNext(UserIntegralTaskResponse userIntegralTaskResponse) {
                        UserIntegralTaskResponse.Result result = userIntegralTaskResponse.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<EverydayTaskListItem> everydayTaskList = result.getEverydayTaskList();
                            List<NewUserTaskListItem> newUserTaskList = result.getNewUserTaskList();
                            mView.updateTaskList(everydayTaskList, newUserTaskList);

                        } else {
                            mView.showNetError();
                        }
                        mView.hideLoading();
                    }

                    // A failed request goes straight to showNetError, the same view call used for
                    // a non-100 status.
                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                    }
                });
    }
}

/*
 * Loads one page of the current user's credits detail list and hands the items and page info to
 * the view. The loading indicator is shown before the request is sent. A response with status 100
 * fills the list, and any response hides loading. A request error calls showNetworkError instead.
 */
package com.cyrano.zgjsb.find.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.find.TaskDetailsResponse;
import com.cyrano.zgjsb.bean.find.info.CreditsDetailListItem;
import com.cyrano.zgjsb.find.contract.FindDetailsActivityContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class FindDetailsActivityPresenter implements FindDetailsActivityContract.Presenter {
    private FindDetailsActivityContract.View mView;

    //初始化构造方法，将view的实例对象传递过来
    public FindDetailsActivityPresenter(FindDetailsActivityContract.View view) {
        this.mView = view;
    }

    /**
     * currentPage is passed with the current user id to ParamsFactory to build the request
     * parameters.
     */
    public void getCreditsDetailsList(int currentPage) {
        mView.showLoading();
        ApiManager.getFindService().getCreditsDetailsList(
                ParamsFactory.getUserIntegralDetailList(PersonUtil.getCurrentUserId(),
                        currentPage))
                .compose(new ThreadScheduler<TaskDetailsResponse>())
                .subscribe(new AdoreSubscriber<TaskDetailsResponse>() {
                    @Override
                    public void onNext(TaskDetailsResponse response) {
                        TaskDetailsResponse.Result result = response.getResult();
                        // Only status code 100 updates the list; any other code skips the update
                        // and just reaches hideLoading.
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<CreditsDetailListItem> creditsList =
                                    result.getCreditsDetialList();
                            PageInfo pageInfo = result.getPageInfo();
                            mView.updateDetailsList(creditsList, pageInfo);
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showNetworkError();
                    }
                });
    }
}

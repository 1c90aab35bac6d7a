/*
 * Loads one page of the current user's subscriptions and drives the loading indicator around the
 * request. The page number is sent as a string along with the user id taken from PersonUtil.
 * Status 100 hands the list and PageInfo to the view, 105 shows the empty view and 338 goes to
 * LoadingOutTime.
 */
package com.cyrano.zgjsb.person.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.person.PersonSubscribeResponse;
import com.cyrano.zgjsb.bean.person.info.UserSubscribeListItem;
import com.cyrano.zgjsb.person.contract.PersonSubscribeContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

/**
 * 实现点击订阅事件，获取用户订阅资讯报组信息
 */

public class PersonSubscribePresenter implements PersonSubscribeContract.Presenter{

    private PersonSubscribeContract.View mView;

    public PersonSubscribePresenter(PersonSubscribeContract.View personSubscribeView) {
        this.mView = personSubscribeView;
    }


    public void getPersonSubscribeList(int currentPage) {
        // Shown before the request starts; onNext and onError both call hideLoading, so every
        // request that completes or fails clears it.
        mView.showLoading();
        ApiManager.getPersonService().getSubscribeList(ParamsFactory.getPersonSubscribeList(PersonUtil.getCurrentUserId(),String.valueOf(currentPage)))
                .compose(new ThreadScheduler<PersonSubscribeResponse>())
                .subscribe(new AdoreSubscriber<PersonSubscribeResponse>() {
                    @Override
                    public void onNext(PersonSubscribeResponse personSubscribeResponse) {
                        PersonSubscribeResponse.Result result = personSubscribeResponse.getResult();
                        if(result.getStatusInfo().getStatusCode() == 100){
                            PageInfo pageInfo = result.getPageInfo();
                            List<UserSubscribeListItem> userSubscribeListItems = result.getUserSubscribeList();
                            mView.updateSubscribeList(userSubscribeListItems,pageInfo);
                        }else if(result.getStatusInfo().getStatusCode() == 105)
                        {
                           mView.showEmptyView();
                        }else if(result.getStatusInfo().getStatusCode() == 338)
                        {
                            mView.LoadingOutTime();
                        }
                        // Runs for every status code, including codes other than 100, 105 and 338,
                        // which otherwise change nothing on screen.
                        mView.hideLoading();
                    }
                    @Override
                    public void onError(Throwable t) {
                        mView.hideLoading();
                    }
                 });
    }
}

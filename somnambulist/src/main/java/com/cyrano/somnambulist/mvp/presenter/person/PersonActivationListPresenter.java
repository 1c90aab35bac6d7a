/*
 * Fetches the user's activation record and hands it to the attached view, read as mRootView. No
 * constructor attaches the view, so attachView must come first, or every result is dropped at the
 * null check. The request runs through IoMainScheduler and an AdoreSubscriber. On status 100, the
 * single item_info object is wrapped in a list for updateActivationList, and any other outcome
 * goes to getDataError.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PersonActivationListResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.person.PersonActivationListContract;

import java.util.ArrayList;
import java.util.List;

public class PersonActivationListPresenter extends BasePresenter<PersonActivationListContract.View> implements PersonActivationListContract.Presenter {

    @Override
    public void getActivationList() {
        // The request takes no arguments here, and ParamFactory supplies every parameter.
        ApiManager.getPersonService().getActivationList(ParamFactory.getActivationListParams())
                .compose(new IoMainScheduler<BaseResponse<PersonActivationListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonActivationListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<PersonActivationListResultBean> response) {
                        if (mRootView == null) return;
                        // closeAnimation runs before the status check, so a server error also ends
                        // the animation.
                        mRootView.closeAnimation();
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            // The server returns one item, but the view expects a list, so a fresh
                            // list is built. If item_info is absent, an empty list is still sent,
                            // which tells the view there is nothing to show rather than reporting
                            // an error.
                            List<PersonActivationListResultBean.ResourceListBean> list = new ArrayList<>();
                            if (response.getResult().getItem_info() != null) {
                                list.add(response.getResult().getItem_info());
                            }
                            mRootView.updateActivationList(list);
                        } else {
                            // false means the server answered with a status other than 100, and
                            // its status message is passed on.
                            mRootView.getDataError(false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) return;
                        mRootView.closeAnimation();
                        // true marks a failed request, and the throwable's message becomes the
                        // error text.
                        mRootView.getDataError(true, t.getMessage());
                    }
                });
    }
}

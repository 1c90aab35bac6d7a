/*
 * Requests the list of industry news classes for the current user and passes the class_list to the
 * view when the status is 100.
 */
package com.cyrano.somnambulist.mvp.presenter.prefecture;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.IndustryClassResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.prefecture.IndustryNewsContract;

public class IndustryNewsPresenter extends BasePresenter<IndustryNewsContract.View> implements IndustryNewsContract.Presenter {

    @Override
    public void getIndustryNewsType() {
        ApiManager.getPrefectService().getIndustryNewsTypeList(ParamFactory.getIndustryNewsTypeParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<IndustryClassResultBean>())
                .subscribe(new AdoreSubscriber<IndustryClassResultBean>() {
                    @Override
                    public void onNext(IndustryClassResultBean bean) {
                        // A detached view turns the reply into a no-op.
                        if (mRootView == null) return;
                        StatusInfo statusInfo = bean.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            mRootView.updateIndustryNewsType(bean.getResult().getClass_list());
                        } else {
                            // false marks a server-side rejection carrying the server's status
                            // message. The network path below passes true with the throwable's
                            // message instead.
                            mRootView.getDataError(false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) mRootView.getDataError(true, t.getMessage());
                    }
                });
    }
}

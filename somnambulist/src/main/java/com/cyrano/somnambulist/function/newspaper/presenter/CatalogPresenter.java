/*
 * Loads a newspaper issue's catalogue and its banner ads and hands them to a CatalogContract.View.
 * Each method builds request parameters with ParamFactory, calls the newspaper service from
 * ApiManager, applies IoMainScheduler through compose and subscribes with an AdoreSubscriber.
 * Every callback first checks that a view is present. Catalogue replies are split by status code,
 * while banner replies are passed on only when their result and ad list exist.
 */
package com.cyrano.somnambulist.function.newspaper.presenter;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.bean.CatalogInfoResult;
import com.cyrano.somnambulist.function.newspaper.model.AdResponse;

public class CatalogPresenter extends BasePresenter<CatalogContract.View> {

    public CatalogPresenter(CatalogContract.View view) {
        attachView(view);
    }

    public void getCatalogList(String item_id) {
        ApiManager.getNewspaperService().getNewspaperCatalogList(ParamFactory.getCatalogList(item_id))
                .compose(new IoMainScheduler<CatalogInfoResult>())
                .subscribe(new AdoreSubscriber<CatalogInfoResult>() {
                    @Override
                    public void onNext(CatalogInfoResult response) {
                        if (mRootView == null) return;
                        // Only status code 100 leads to updateData; any other code, for example
                        // 101, shows the message instead.
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            mRootView.updateData(response.getResult().getItem_info(), response.getResult().getCatalog_info());
                        } else {
                            mRootView.showMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRootView != null) mRootView.showMessage();
                    }
                });
    }

    /**
     * There is no onError override here, so a failed banner request goes to AdoreSubscriber's own
     * onError, and this method shows no message.
     */
    public void getCatalogBannerInfo(String adPositionId) {
        ApiManager.getNewspaperService().getCatalogBannerInfo(ParamFactory.getBannerAdListParams(adPositionId))
                .compose(new IoMainScheduler<AdResponse>())
                .subscribe(new AdoreSubscriber<AdResponse>() {
                    @Override
                    public void onNext(AdResponse response) {
                        if (mRootView == null || response.getResult() == null || response.getResult().getAd_list() == null) return;
                        mRootView.updateAdList(response.getResult().getAd_list());
                    }
                });
    }
}

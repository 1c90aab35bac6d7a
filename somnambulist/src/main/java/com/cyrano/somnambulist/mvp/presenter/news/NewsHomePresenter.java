/*
 * Backs the news home screen, loading a paged list of news titles and a banner of ads. Neither
 * method attaches a view, so attachView must be called before requests are made, or the mRootView
 * checks drop every result. Both requests run through IoMainScheduler and an AdoreSubscriber. List
 * results go to updateList or getListDataError, and banner results go to updateAdBanner or
 * getAdDataError.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.NewsHomeListResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.newspaper.model.AdResponse;
import com.cyrano.somnambulist.mvp.contract.news.NewsHomeContract;

public class NewsHomePresenter extends BasePresenter<NewsHomeContract.View> implements NewsHomeContract.Presenter {

    @Override
    public void getNewsHomeData(String resourceType, String categoryId, final int page) {
        ApiManager.getNewsService().getNewsHomeList(ParamFactory.getNewsDataParams(categoryId, resourceType, page,
                App.getContext().getResources().getInteger(R.integer.page_size)))
                .compose(new IoMainScheduler<BaseResponse<NewsHomeListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsHomeListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<NewsHomeListResultBean> response) {
                        if (mRootView == null) return;
                        // closeAnimation runs on both the success and the server-error paths,
                        // before the status is examined.
                        mRootView.closeAnimation();
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            mRootView.updateList(page, response.getResult().getNewspaper_news_title(), response.getResult().getPage_info());
                        } else {
                            // getListDataError takes page first and the network flag second,
                            // unlike ItemNewsPresenter's getDataError. Here false means the server
                            // answered with a status other than 100.
                            mRootView.getListDataError(page, false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) return;
                        mRootView.closeAnimation();
                        // true marks a request that failed before any status arrived, and the
                        // throwable's message becomes the error text.
                        mRootView.getListDataError(page, true, t.getMessage());
                    }
                });
    }

    @Override
    public void getBannerInfo(String adPositionId) {
        ApiManager.getNewspaperService().getCatalogBannerInfo(ParamFactory.getBannerAdListParams(adPositionId))
                .compose(new IoMainScheduler<AdResponse>())
                .subscribe(new AdoreSubscriber<AdResponse>() {
                    @Override
                    public void onNext(AdResponse adResponse) {
                        if (mRootView == null) return;
                        // Each getter runs only after the object before it is known to be
                        // non-null. If any link in the chain is missing, getAdDataError is called
                        // and updateAdBanner is skipped.
                        if (adResponse == null || adResponse.getResult() == null || adResponse.getResult().getAd_list() == null) {
                            mRootView.getAdDataError();
                            return;
                        }
                        mRootView.updateAdBanner(adResponse.getResult().getAd_list());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request leads to the same getAdDataError call as a missing ad
                        // list, and the error itself is discarded.
                        if (mRootView != null) mRootView.getAdDataError();
                    }
                });
    }
}

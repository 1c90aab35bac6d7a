/*
 * Backs a news tab that shows a paged list of news titles and a banner. The view is attached in
 * the constructor and read as mRootView from BasePresenter. getDataByTypeId sends a list request
 * with the page size from the page_size resource, and getBannerImgs fetches ad entries for one ad
 * position. Both run through IoMainScheduler and an AdoreSubscriber, and both drop their result
 * when mRootView is null.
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
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.newspaper.model.AdResponse;
import com.cyrano.somnambulist.mvp.contract.news.ItemNewsContract;

public class ItemNewsPresenter extends BasePresenter<ItemNewsContract.View> implements ItemNewsContract.Presenter {

    public ItemNewsPresenter(ItemNewsContract.View view) {
        attachView(view);
    }

    @Override
    public void getDataByTypeId(String resourceType, String categoryId, final int page) {
        ApiManager.getNewsService().getNewsArticleList(ParamFactory.getNewsDataParams(categoryId, resourceType, page,
                App.getContext().getResources().getInteger(R.integer.page_size)))
                .compose(new IoMainScheduler<BaseResponse<NewsArticleListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsArticleListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<NewsArticleListResultBean> response) {
                        if (mRootView == null) return;
                        // closeAnimation runs before the status check, so it is called on both the
                        // success and the server-error paths.
                        mRootView.closeAnimation();
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        // Only status code 100 reaches updateDataList. Any other code goes to
                        // getDataError with false and the server's status message, for example a
                        // code of 0.
                        if (100 == statusInfo.getStatus_code()) {
                            mRootView.updateDataList(page, response.getResult().getNewspaper_news_title(), response.getResult().getPage_info());
                        } else {
                            mRootView.getDataError(false, page, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) return;
                        mRootView.closeAnimation();
                        // true marks a request failure as opposed to a server status, and the
                        // throwable's message is passed as the text.
                        mRootView.getDataError(true, page, t.getMessage());
                    }
                });
    }

    @Override
    public void getBannerImgs(String adPositionId) {
        ApiManager.getNewspaperService().getCatalogBannerInfo(ParamFactory.getBannerAdListParams(adPositionId))
                .compose(new IoMainScheduler<AdResponse>())
                .subscribe(new AdoreSubscriber<AdResponse>() {
                    @Override
                    public void onNext(AdResponse adResponse) {
                        if (mRootView == null) return;
                        // The checks run left to right, so each getter is called only on a
                        // non-null object. A missing response, result or ad list all lead to
                        // getBannerError.
                        if (adResponse == null || adResponse.getResult() == null || adResponse.getResult().getAd_list() == null) {
                            mRootView.getBannerError();
                            return;
                        }
                        // An empty but non-null ad list still counts as success and is passed on
                        // as it is.
                        mRootView.updateBannerInfo(adResponse.getResult().getAd_list());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request is reported the same way as a missing ad list, with no
                        // message passed.
                        if (mRootView != null) mRootView.getBannerError();
                    }
                });
    }
}

/*
 * Loads one page of live review items and hands them to the attached view, read as mRootView. No
 * constructor attaches the view, so attachView must have been called first, or the null check
 * drops the result. The request runs through IoMainScheduler and an AdoreSubscriber. Status 100
 * leads to updateListData, and anything else leads to getDataError.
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
import com.cyrano.somnambulist.function.bean.NewsLiveReviewListResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.news.NewsLiveReviewContract;

public class NewsLiveReviewPresenter extends BasePresenter<NewsLiveReviewContract.View> implements NewsLiveReviewContract.Presenter {

    @Override
    public void getLiveReviewList(String categoryId, String resourceType, final int page) {
        ApiManager.getNewsService().getLiveReviewList(ParamFactory.getNewsDataParams(categoryId, resourceType, page,
                App.getContext().getResources().getInteger(R.integer.page_size)))
                .compose(new IoMainScheduler<BaseResponse<NewsLiveReviewListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsLiveReviewListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<NewsLiveReviewListResultBean> response) {
                        if (mRootView == null) return;
                        // The animation closes before the status check, so it ends whether or not
                        // the server reports success.
                        mRootView.closeAnimation();
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            // updateListData takes the list first and the page second, a different
                            // argument order from the other news presenters' update calls.
                            mRootView.updateListData(response.getResult().getNewspaper_news_title(), page, response.getResult().getPage_info());
                        } else {
                            mRootView.getDataError(page, false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) return;
                        mRootView.closeAnimation();
                        // true separates a request failure from a server status answered with
                        // false, and the throwable's message is the text shown.
                        mRootView.getDataError(page, true, t.getMessage());
                    }
                });
    }
}

/*
 * Loads one page of news titles for a category and resource type and hands the result to the view
 * attached in the constructor, held as mRootView from BasePresenter. The request runs through
 * IoMainScheduler and an AdoreSubscriber. A status code of 100 becomes updateList, and any other
 * code or a thrown error becomes getDataError.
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
import com.cyrano.somnambulist.mvp.contract.news.ItemNewsArticleListContract;

public class ItemNewsArticleListPresenter extends BasePresenter<ItemNewsArticleListContract.View> implements ItemNewsArticleListContract.Presenter {

    /**
     * Attaching here means mRootView is set before any request can be made.
     */
    public ItemNewsArticleListPresenter(ItemNewsArticleListContract.View view) {
        attachView(view);
    }

    @Override
    public void getDataByType(String categoryId, String resourceType, final int page) {
        ApiManager.getNewsService().getNewsArticleList(ParamFactory.getNewsDataParams(categoryId, resourceType, page,
                App.getContext().getResources().getInteger(R.integer.page_size)))
                .compose(new IoMainScheduler<BaseResponse<NewsArticleListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsArticleListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<NewsArticleListResultBean> response) {
                        // A null mRootView stops handling here, so no view method is called on
                        // null.
                        if (mRootView == null) return;
                        mRootView.closeAnimation();
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        // Only 100 counts as success. A status code of 200, for example, goes to
                        // getDataError with false and the server's own message.
                        if (100 == statusInfo.getStatus_code()) {
                            mRootView.updateList(page, response.getResult().getNewspaper_news_title(), response.getResult().getPage_info());
                        } else {
                            mRootView.getDataError(false, page, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) return;
                        mRootView.closeAnimation();
                        // true marks a failed request rather than a server-side status, and the
                        // throwable's message becomes the error text.
                        mRootView.getDataError(true, page, t.getMessage());
                    }
                });
    }
}

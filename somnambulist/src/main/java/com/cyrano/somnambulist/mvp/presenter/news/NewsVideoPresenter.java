/*
 * Loads a paged list of news items for one category and pushes them into a view that is held only
 * weakly, so the presenter never keeps a closed screen alive. attachView stores the view and
 * starts refresh at once. refresh resets the page counter to 1 and loadMore advances it, and both
 * then call getData, which reads that shared counter. The request runs on an IO thread and its
 * result arrives on the Android main thread. There the response decides whether the view's list is
 * cleared, marked finished, extended, or shown a message.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.mvp.contract.news.NewsVideoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.reactivestreams.Subscription;

public class NewsVideoPresenter implements NewsVideoContract.Presenter {
    /**
     * Null until attachView runs, so every callback checks both the reference and its referent
     * before touching the view.
     */
    private WeakReference<NewsVideoContract.View> mView = null;
    /**
     * Category given at construction. When it is null or empty, getData returns without any
     * request, yet refresh and loadMore still change mPage.
     */
    private String mCategoryId = null;
    /**
     * 1-based page sent with the next request. After refresh it is page 1, and one loadMore then
     * asks for page 2.
     */
    private int mPage = 1;

    public NewsVideoPresenter(String id) {
        mCategoryId = id;
    }

    @Override
    public void attachView(NewsVideoContract.View view) {
        // Because refresh runs here, attaching always starts a first-page load.
        mView = new WeakReference<>(view);
        refresh();
    }

    @Override
    public void detachView() {
        if (mView != null) {
            // After clearing, mView.get() returns null, so late responses are dropped by the
            // checks in onNext and onError.
            mView.clear();
        }
    }

    @Override
    public void refresh() {
        mPage = 1;
        getData();
    }

    @Override
    public void loadMore() {
        mPage++;
        getData();
    }

    @Override
    public void getData() {
        if (TextUtils.isEmpty(mCategoryId)) {
            return;
        }
        final int page = mPage;

        // Page size is read from the page_size integer resource on every call, and mPage is read
        // when the params are built.
        ApiManager.getNewsService().getVideoNewsList(ParamFactory.getNewsDataParams(
                mCategoryId,
                "2",
                mPage,
                App.getContext().getResources().getInteger(R.integer.page_size)
        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsArticleListResultBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                    }

                    @Override
                    public void onNext(BaseResponse<NewsArticleListResultBean> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        if (mView != null && mView.get() != null) {
                            // A missing response, result or status block gets the same generic
                            // failure message as a transport error.
                            if (listBaseResponse == null || listBaseResponse.getResult() == null || listBaseResponse.getResult().getStatus_info() == null) {
                                mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
                            } else {
                                // Success means the status code equals the success_code integer
                                // resource. Any other code shows the server's own status message
                                // instead of data.
                                if (App.getContext().getResources().getInteger(R.integer.success_code) == listBaseResponse.getResult().getStatus_info().getStatus_code()) {
                                    PageInfo pageInfo = listBaseResponse.getResult().getPage_info();
                                    if (pageInfo != null) {
                                        // The server's page number decides clearing, not mPage:
                                        // page 1 empties the view's list before new items are
                                        // added.
                                        if (1 == pageInfo.getCurrent_page_num()) {
                                            mView.get().clearData();
                                        }

                                        // Current 3 of total 3 calls loadEnd. A single page (1 of
                                        // 1) both clears and ends.
                                        if (pageInfo.getCurrent_page_num() == pageInfo.getTotal_page_num()) {
                                            mView.get().loadEnd();
                                        }
                                    }
                                    // Items are handed over even when page_info is missing; in
                                    // that case nothing is cleared or ended.
                                    mView.get().updateView(listBaseResponse.getResult().getNewspaper_news_title());
                                } else {
                                    mView.get().showMessage(listBaseResponse.getResult().getStatus_info().getStatus_message());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (page > 1 && mPage == page) {
                            mPage = page - 1;
                        }
                        if (mView != null && mView.get() != null) {
                            // A failed request shows the generic message; a failed later page
                            // steps mPage back so the same page is requested again.
                            mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
                        }
                    }
                });
    }

}

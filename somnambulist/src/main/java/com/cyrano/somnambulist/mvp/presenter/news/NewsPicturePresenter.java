/*
 * Loads picture news for one category, page by page, into a list view. Attaching a view triggers a
 * refresh from page 1, and loadMore advances the page counter and fetches the next page. Each
 * response's page info drives the view: page 1 clears existing data before items are passed on,
 * and reaching the last page signals the end of loading. The view is held weakly and checked in
 * every callback.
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
import com.cyrano.somnambulist.mvp.contract.news.NewsPictureContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.reactivestreams.Subscription;

public class NewsPicturePresenter implements NewsPictureContract.Presenter {

    /**
     * Held weakly; callbacks return early when it is null or its view has been collected.
     */
    private WeakReference<NewsPictureContract.View> mView = null;

    /**
     * Without a category id getData sends nothing, although refresh and loadMore still change the
     * page counter.
     */
    private String mCategoryId = null;
    private int mPage = 1;

    public NewsPicturePresenter(String categoryId){
        mCategoryId = categoryId;
    }

    @Override
    public void attachView(NewsPictureContract.View view) {
        mView = new WeakReference<>(view);
        // Attaching always begins from page 1.
        refresh();
    }

    @Override
    public void detachView() {
        if (null != mView){
            // Only the referent is cleared and mView stays non-null, so callbacks see get() return
            // null and stop there.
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
        // Incremented before the request; from page 1, two loadMore calls request page 3.
        mPage ++;
        getData();
    }

    @Override
    public void getData() {
        if (TextUtils.isEmpty(mCategoryId))
            return;

        final int requestedPage = mPage;
        // The page size is read from an integer resource and sent with the category id and the
        // current page; delivery happens on the main thread.
        ApiManager.getNewsService().getPictureNewsList(ParamFactory.getNewsDataParams(mCategoryId,
                "3",
                mPage,
                App.getContext().getResources().getInteger(R.integer.page_size)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsArticleListResultBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                    }

                    @Override
                    public void onNext(BaseResponse<NewsArticleListResultBean> resultBeanBaseResponse) {
                        super.onNext(resultBeanBaseResponse);
                        if (null == mView || null == mView.get())
                            return;

                        if (null == resultBeanBaseResponse || null == resultBeanBaseResponse.getResult() || null == resultBeanBaseResponse.getResult().getStatus_info()){
                            mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
                        }else {
                            int success = App.getContext().getResources().getInteger(R.integer.success_code);
                            // Success is measured against the integer resource success_code; any
                            // other code shows the server's message.
                            if (success == resultBeanBaseResponse.getResult().getStatus_info().getStatus_code()){
                                PageInfo pageInfo = resultBeanBaseResponse.getResult().getPage_info();
                                if (pageInfo != null ){
                                    // Clearing on page 1 lets a refresh replace the list instead
                                    // of adding to it; with no page info neither step runs and
                                    // only updateView is called.
                                    if (1 == pageInfo.getCurrent_page_num()){
                                        mView.get().clearData();
                                    }
                                    // For example, current page 3 of 3 calls loadEnd before the
                                    // last items are passed on.
                                    if (pageInfo.getCurrent_page_num() == pageInfo.getTotal_page_num()){
                                        mView.get().loadEnd();
                                    }
                                }

                                mView.get().updateView(resultBeanBaseResponse.getResult().getNewspaper_news_title());

                            }else {
                                mView.get().showMessage(resultBeanBaseResponse.getResult().getStatus_info().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (requestedPage > 1 && mPage == requestedPage)
                            mPage --;
                        if (null == mView || null == mView.get())
                            return;

                        // Network or parse errors all show the same generic message; a failed
                        // later page has already stepped the page counter back above.
                        mView.get().showMessage(App.getContext().getString(R.string.warn_get_content_fail));
                    }
                });
    }
}

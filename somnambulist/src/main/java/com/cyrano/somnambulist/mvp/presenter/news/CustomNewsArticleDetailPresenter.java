/*
 * Loads one custom news article and reports it to a weakly held view. A response that arrives
 * after detachView, or before attachView, is dropped. Status code 100 delivers the article; any
 * other code reports a non-network error with the server message, and a transport failure reports
 * a network error with the exception message.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.news.ArticleInfoBean;
import com.cyrano.somnambulist.function.news.CustomNewsArticleDetailResult;
import com.cyrano.somnambulist.mvp.contract.news.CustomNewsArticleDetailContract;

import java.lang.ref.WeakReference;

public class CustomNewsArticleDetailPresenter implements CustomNewsArticleDetailContract.Presenter {

    /**
     * Held weakly so a pending request does not keep the view alive; each callback re-checks it
     * through viewNotNull before use.
     */
    private WeakReference<CustomNewsArticleDetailContract.View> mView;

    @Override
    public void attachView(CustomNewsArticleDetailContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // After this viewNotNull is false, so responses still in flight are discarded instead of
        // reaching a detached view.
        if (mView != null) mView.clear();
        mView = null;
    }

    /**
     * Checks both the field and its referent, since the field is null after detachView while the
     * referent can be collected at any time.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    @Override
    public void getArticleDetail(String article_id, String channel_id, String user_id) {
        ApiManager.getNewsService().getArticleDetail(ParamFactory.getCustomNewsArticleDetailParams(article_id, channel_id, user_id))
                .compose(new IoMainScheduler<BaseResponse<CustomNewsArticleDetailResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<CustomNewsArticleDetailResult>>() {
                    @Override
                    public void onNext(BaseResponse<CustomNewsArticleDetailResult> baseResponse) {
                        super.onNext(baseResponse);
                        if (viewNotNull()) {
                            StatusInfo status_info = baseResponse.getResult().getStatus_info();
                            // Status code 100 is the success value here; for example 100 shows the
                            // article, while any other code passes status_message to the view with
                            // isNetError false.
                            if (100 == status_info.getStatus_code()) {
                                ArticleInfoBean article_info = baseResponse.getResult().getArticle_info();
                                mView.get().updateArticleContent(article_info);
                            } else {
                                mView.get().getArticleDetailError(false, status_info.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        if (viewNotNull()) {
                            // isNetError true marks a transport failure, so the view can tell it
                            // from a server status error.
                            mView.get().getArticleDetailError(true, ex.getMessage());
                        }
                    }
                });
    }

}

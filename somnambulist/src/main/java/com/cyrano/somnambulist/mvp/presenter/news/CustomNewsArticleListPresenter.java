/*
 * Fetches paged article lists for a news channel, fifteen per page, and pushes them to a weakly
 * held view. Every response first stops the view's refresh animation; on status 100 it delivers
 * the page's articles with its PageInfo, and page 1 also carries the banner list. Non-100 statuses
 * and transport errors both go to getDataError with the page number, flagged false or true, so the
 * view can react differently to a failed first page and a failed later page.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.news.ArticleListBean;
import com.cyrano.somnambulist.function.news.BannerListBean;
import com.cyrano.somnambulist.function.news.CustomNewsArticleListResult;
import com.cyrano.somnambulist.mvp.contract.news.CustomNewsArticleListContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class CustomNewsArticleListPresenter implements CustomNewsArticleListContract.Presenter {

    private WeakReference<CustomNewsArticleListContract.View> mView;
    /**
     * Sent as a string on every request; this is the page size asked of the server, not a
     * client-side limit on the list.
     */
    private String pageLimit = "15";

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    @Override
    public void attachView(CustomNewsArticleListContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) mView.clear();
        mView = null;
    }

    @Override
    public void getNewsArticleList(final int page, String channelId) {
        ApiManager.getNewsService()
                .getArticleContentList(ParamFactory.getCustomNewsArticleListParams(channelId, page, pageLimit))
                .compose(new IoMainScheduler<BaseResponse<CustomNewsArticleListResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<CustomNewsArticleListResult>>() {
                    @Override
                    public void onNext(BaseResponse<CustomNewsArticleListResult> baseResponse) {
                        super.onNext(baseResponse);
                        if (viewNotNull()) {
                            // Called before the status check so the animation stops on success and
                            // server errors alike; onError does the same.
                            mView.get().closeAnimation();
                            StatusInfo status_info = baseResponse.getResult().getStatus_info();
                            if (100 == status_info.getStatus_code()) {
                                PageInfo page_info = baseResponse.getResult().getPage_info();
                                List<ArticleListBean> article_list = baseResponse.getResult().getArticle_list();
                                // Only the first page refreshes banners; from page 2 on any banner
                                // list in the response is ignored.
                                if (page == 1) {
                                    List<BannerListBean> banner_list = baseResponse.getResult().getBanner_list();
                                    // An empty or missing banner list calls getBannerError, yet
                                    // the articles are still delivered below, so banners and
                                    // articles fail independently.
                                    if (banner_list != null && !banner_list.isEmpty()) {
                                        mView.get().updateBannerList(banner_list);
                                    } else {
                                        mView.get().getBannerError();
                                    }
                                }
                                // article_list and page_info are passed as received, with no null
                                // or empty check, so the view decides what an empty page means.
                                mView.get().updateArticleList(page, article_list, page_info);
                            } else {
                                mView.get().getDataError(false, page, status_info.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        if (viewNotNull()) {
                            // Stopping the animation on failure too keeps a pull-to-refresh from
                            // spinning forever after a network error.
                            mView.get().closeAnimation();
                            mView.get().getDataError(true, page, ex.getMessage());
                        }
                    }
                });
    }
}

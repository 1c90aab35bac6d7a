/*
 * Serves a map screen with two requests: the location list, and paged articles for a location's
 * channel. Location loads run on their own, but article loads are kept to one at a time:
 * getPositionNewsList cancels any request recorded in mSubscription, the new subscriber records
 * its own Subscription in onSubscribe, and both onNext and onError cancel and clear it once
 * handled. A second article call made before the first responds therefore cancels the first, so an
 * older page cannot overwrite a newer one. All view calls go through a weak reference and are
 * skipped once it is cleared.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.SubscribeArticleListResult;
import com.cyrano.somnambulist.function.news.CustomNewsMapListResult;
import com.cyrano.somnambulist.function.news.MapListBean;
import com.cyrano.somnambulist.mvp.contract.news.MapFragmentContract;

import java.lang.ref.WeakReference;
import java.util.List;

import org.reactivestreams.Subscription;

public class MapFragmentPresenter implements MapFragmentContract.Presenter {

    private WeakReference<MapFragmentContract.View> mView;
    /**
     * Subscription of the article request in flight, or null; only the subscriber in
     * getPositionNewsList sets it, and cancelRequest is the only place it is cancelled and reset.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(MapFragmentContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) mView.clear();
        mView = null;
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    @Override
    public void getLocationList(String user_id) {
        ApiManager.getNewsService().getLocationList(ParamFactory.getLocationListParams())
                .compose(new IoMainScheduler<BaseResponse<CustomNewsMapListResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<CustomNewsMapListResult>>() {
                    @Override
                    public void onNext(BaseResponse<CustomNewsMapListResult> baseResponse) {
                        super.onNext(baseResponse);
                        // Returns before reading the response when no view is attached, so a
                        // detached screen never has the result parsed for it.
                        if (!viewNotNull()) {
                            return;
                        }
                        StatusInfo status_info = baseResponse.getResult().getStatus_info();
                        if (100 == status_info.getStatus_code()) {
                            List<MapListBean> map_list = baseResponse.getResult().getMap_list();
                            // A successful but empty location list is reported as a non-network
                            // error with a fixed no-data message rather than passed on as an empty
                            // list.
                            if (map_list == null || map_list.isEmpty()) {
                                mView.get().getLocationListError(false, "暂无数据");
                                return;
                            }
                            mView.get().updateLocationList(map_list);
                        } else {
                            mView.get().getLocationListError(false, status_info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        if (viewNotNull()) {
                            // Location failures have their own callback, getLocationListError,
                            // separate from the article getDataError, so one list failing does not
                            // disturb the other.
                            mView.get().getLocationListError(true, ex.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getPositionNewsList(String channel_id, String user_id, final int page) {
        // Cancelling first means a previous article request still pending never delivers; for
        // example asking for page 2 and then page 1 before page 2 returns leaves only the page 1
        // response.
        cancelRequest();
        ApiManager.getNewsService().getMapArticleList(ParamFactory.getOfficialMapArticleList(channel_id, user_id, page))
                .compose(new IoMainScheduler<BaseResponse<SubscribeArticleListResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<SubscribeArticleListResult>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // The parent still receives the subscription; keeping it in mSubscription
                        // is what lets cancelRequest stop this request later.
                        super.onSubscribe(s);
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(BaseResponse<SubscribeArticleListResult> baseResponse) {
                        super.onNext(baseResponse);
                        if (viewNotNull()) {
                            // Stopped before the status check so the animation ends on success,
                            // server error and empty result alike.
                            mView.get().closeAnimation();
                            StatusInfo status_info = baseResponse.getResult().getStatus_info();
                            if (100 == status_info.getStatus_code()) {
                                List<SubscribeArticleListResult.ArticleListBean> articleList = baseResponse.getResult().getArticleList();
                                // An empty article list goes to getDataError with isNetError
                                // false, the same path as a server error; this view's getDataError
                                // takes the page first, then the network flag.
                                if (articleList == null || articleList.isEmpty()) {
                                    mView.get().getDataError(page, false, "暂无内容");
                                    return;
                                }
                                PageInfo page_info = baseResponse.getResult().getPage_info();
                                mView.get().updateArticleList(page, articleList, page_info);
                            } else {
                                mView.get().getDataError(page, false, status_info.getStatus_message());
                            }
                        }
                        // Runs whether or not a view is attached, so the stored subscription is
                        // always released once the single response has been handled.
                        cancelRequest();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            mView.get().getDataError(page, true, ex.getMessage());
                        }
                        // Clearing on failure as well keeps mSubscription from pointing at a
                        // finished request, so the next call does not cancel a stale subscription.
                        cancelRequest();
                    }
                });
    }

    @Override
    public void cancelRequest() {
        // Calling it with nothing pending does nothing, and mSubscription is always null
        // afterwards.
        if (mSubscription != null) mSubscription.cancel();
        mSubscription = null;
    }
}

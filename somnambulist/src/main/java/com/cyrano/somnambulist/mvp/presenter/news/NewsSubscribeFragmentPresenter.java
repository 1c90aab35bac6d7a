/*
 * Backs the subscription tab. On the first page it fetches the official-account list for the top
 * section. On every page it fetches the daily-updated article list, and it also sends follow and
 * unfollow requests for a single row. The constructor attaches the view, so requests can be made
 * right after construction. Every callback checks viewNotNull before touching the weakly held
 * view. Follow results are sent to the top list or the daily list according to isTop, at the
 * position the caller passed in.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.util.Log;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.OperateResult;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SubscribeArticleDailyListResult;
import com.cyrano.somnambulist.function.bean.SubscribeListResult;
import com.cyrano.somnambulist.mvp.contract.news.NewsSubscribeFragmentContract;
import com.cyrano.somnambulist.utils.EventBusUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @description: 头条模块订阅页面Presenter
 */
public class NewsSubscribeFragmentPresenter implements NewsSubscribeFragmentContract.Presenter{

    /**
     * Weak reference set by the constructor; detachView clears what it refers to, so viewNotNull
     * returns false afterwards.
     */
    private WeakReference<NewsSubscribeFragmentContract.View> mView;

    public NewsSubscribeFragmentPresenter(NewsSubscribeFragmentContract.View mView) {
        attachView(mView);
    }

    @Override
    public void getAttentionHomeData(String type, final int page) {

        //只有第一页才获取订阅中心列表
        if (page == 1) {
            // Requested only for page 1, so loading later pages does not fetch the top list again.
            ApiManager.getNewsService().getOfficialClassList(ParamFactory.getNewsSubscribeList())
                    .compose(new IoMainScheduler<>())
                    .subscribe(new AdoreSubscriber<BaseResponse<SubscribeListResult>>() {
                        @Override
                        public void onNext(BaseResponse<SubscribeListResult> baseResponse) {
                            super.onNext(baseResponse);
                            if (viewNotNull()) {
                                // The loading animation closes as soon as a response arrives,
                                // whatever its status.
                                mView.get().closeAnimation();
                                if (baseResponse != null && baseResponse.getResult() != null) {
                                    SubscribeListResult bean = baseResponse.getResult();
                                    // Only status 100 delivers the list; any other code goes to
                                    // getDataError, and a null response or result does nothing
                                    // beyond closing the animation.
                                    if (bean.getStatus_info().getStatus_code() == 100) {
                                        List<SubscribeListResult.OfficialListBean> gzTopList = bean.getOfficialList();
                                        //绑定数据
                                        mView.get().updateTopList(gzTopList);
                                    } else {
                                        mView.get().getDataError();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (viewNotNull()) {
                                mView.get().closeAnimation();
                            }
                        }
                    });
}

        //订阅每日更新列表
        ApiManager.getNewsService()
                .getOfficialArticleDailyList(ParamFactory.getOfficialDailyArticleList(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<BaseResponse<SubscribeArticleDailyListResult>>() {
                    @Override
                    public void onNext(BaseResponse<SubscribeArticleDailyListResult> baseResponse) {
                        // On page 1 this runs at the same time as the top-list request, and both
                        // close the animation, whichever finishes first.
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                        }
                        if (baseResponse != null && baseResponse.getResult() != null) {
                            if (viewNotNull()) {
                                SubscribeArticleDailyListResult bean = baseResponse.getResult();
                                // Only status 100 passes data on; the page number goes with the
                                // list and page info so the view knows which page the rows belong
                                // to.
                                if (bean.getStatus_info().getStatus_code() == 100) {
                                    List<SubscribeArticleDailyListResult.OfficialListBean> dailyList = bean.getOfficialList();
                                    PageInfo pageInfo = bean.getPage_info();
                                    mView.get().updateDailyList(page, dailyList, pageInfo);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures close the animation and are only logged; the view gets no error
                        // callback.
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                        }
                        Log.d("CPPCCRecommend", String.valueOf(e.getMessage()));
                    }
                });
    }

    @Override
    public void attachView(NewsSubscribeFragmentContract.View mView) {
        // Replaces any previously attached view.
        this.mView = new WeakReference<>(mView);
    }

    @Override
    public void detachView() {
        if (null != mView){
            mView.clear();
        }
    }

    //视图是否存在
    private boolean viewNotNull() {
        // Both checks are needed, because the reference may be null or may have been cleared by
        // detachView or garbage collection.
        if (mView != null && mView.get() != null){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 订阅或取消订阅操作
     */
    public void doMemberFollowOperate(final boolean isTop, final int position, String officialId, String operateType) {
        // officialId and operateType are passed straight into the request parameters; the caller
        // decides which operate type to send.
        ApiManager.getNewsService().doMemberUserFollowOperate(ParamFactory.getMemberFollowOperate(officialId, operateType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<BaseResponse<OperateResult>>() {
                    @Override
                    public void onNext(BaseResponse<OperateResult> baseResponse) {
                        super.onNext(baseResponse);
                        if (viewNotNull()) {
                            // Status 100 updates the row only when operate_status is 1; status 100
                            // with any other operate_status changes nothing.
                            if (baseResponse.getResult().getStatus_info().getStatus_code() == 100) {
                                //订阅or取消订阅成功
                                if (baseResponse.getResult().getOperate_status() == 1) {
                                    // isTop chooses whether position indexes the top list or the
                                    // daily list.
                                    if (isTop) {
                                        mView.get().updateMemberTopFollowStatus(position);
                                    } else {
                                        mView.get().updateMemberFollowStatus(position);
                                    }

                                }
                            } else if (baseResponse.getResult().getStatus_info().getStatus_code() == 128){
                                if (isTop) {
                                    mView.get().updateMemberTopFollowStatus(position);
                                } else {
                                    mView.get().updateMemberFollowStatus(position);
                                }
                            } else if (baseResponse.getResult().getStatus_info().getStatus_code() == 166){

                                if (isTop) {
                                    mView.get().updateMemberTopFollowStatus(position);
                                }else {
                                    mView.get().updateMemberFollowStatus(position);
                                }
                            } else {
                                // Any other status posts Event 29 through EventBusUtils instead of
                                // updating the view.
                                EventBusUtils.sendEvent(new Event<>(29));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors go only to the base handler, so the row's follow state
                        // stays unchanged.
                        super.onError(e);
                    }
                });
    }

}

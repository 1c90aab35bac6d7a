/*
 * Drives the detail screen for one subscribed official account: it loads that account's articles
 * page by page and toggles whether the user follows it. The bean passed to the constructor is the
 * shared state. loadData reads its id and copies the server's follow flag back into it, and
 * followSuccess flips that flag locally. attachView must be called first, because it stores the
 * weak view reference and starts the first page load. refresh resets the page to 1 and loadMore
 * advances it before each request, and results reach the view only while the weak reference still
 * holds it.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.OfficialInfoBean;
import com.cyrano.somnambulist.function.bean.OperateResult;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SubscribeArticleListResult;
import com.cyrano.somnambulist.function.bean.SubscribeListResult;
import com.cyrano.somnambulist.mvp.contract.news.NewsSubscribeDetailsContract;
import com.cyrano.somnambulist.utils.ErrorMsgUtils;
import com.cyrano.somnambulist.utils.StringUtils;

import java.lang.ref.WeakReference;

/**
 * @description：头条模块订阅详情Presenter
 */
public class NewsSubscribeDetailsPresenter implements NewsSubscribeDetailsContract.Presenter {

    /**
     * Held weakly so a pending request does not keep the view alive; it is null before attachView
     * and after detachView, so callbacks check both the reference and get().
     */
    private WeakReference<NewsSubscribeDetailsContract.View> mView = null;
    /**
     * Latest account info from an article-list response that carried one; each such response
     * replaces it.
     */
    private OfficialInfoBean mNumberInfo = null;
    /**
     * One-based page for the next request; loadMore increments before loading, so a loadMore after
     * the first page asks for page 2.
     */
    private int mCurrentPage = 1;
    /**
     * Shared with the caller and mutated here: its follow flag is overwritten by server data and
     * flipped after a successful follow or unfollow.
     */
    private final SubscribeListResult.OfficialListBean info;

    public NewsSubscribeDetailsPresenter(SubscribeListResult.OfficialListBean info) {
        this.info = info;
    }

    @Override
    public void attachView(NewsSubscribeDetailsContract.View view) {
        mView = new WeakReference<>(view);
        // Attaching immediately loads page 1, so the view must be ready to receive data as soon as
        // it attaches.
        refresh();
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public void refresh() {
        mCurrentPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        mCurrentPage++;
        loadData();
    }

    @Override
    public SubscribeListResult.OfficialListBean getNumberInfo() {
        // Returns the constructor bean, whose follow flag tracks the latest server and local
        // changes.
        return info;
    }

    @Override
    public void follow() {
        if (info == null || TextUtils.isEmpty(info.getOfficialId())) {
            return;
        }

        // Sends "1" when the flag is 0 and "2" otherwise, so the same call follows or unfollows;
        // the flag itself changes only in followSuccess.
        ApiManager.getNewsService().doMemberUserFollowOperate(ParamFactory.getMemberFollowOperate(info.getOfficialId(), (info.getIsFollowOfficial() == 0 ? "1" : "2")))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<OperateResult>>() {
                    @Override
                    public void onNext(BaseResponse<OperateResult> baseResponse) {
                        super.onNext(baseResponse);

                        // When validateOccurErr reports no error, operate_status 1 counts as
                        // success; when it reports one, status code 166 is still treated as
                        // success.
                        if (!ErrorMsgUtils.validateOccurErr(mView, baseResponse)) {

                            if (1 == baseResponse.getResult().getOperate_status()) {

                                followSuccess();
                            } else {

                                followFail();
                            }
                        } else {

                            if (baseResponse.getResult().getStatus_info().getStatus_code() == 166) {

                                followSuccess();
                            } else {

                                followFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        followFail();
                    }
                });
    }

    /**
     * 订阅失败
     */
    private void followFail() {

        if (info == null || TextUtils.isEmpty(info.getOfficialName())) {
            return;
        }

        if (mView != null && mView.get() != null) {

            // The flag still holds its pre-request value here, so 0 means a follow attempt failed
            // and 1 means an unfollow failed.
            if (info.getIsFollowOfficial() == 0) {

                mView.get().showMessage(String.format("订阅%s失败", info.getOfficialName()));
            } else {

                mView.get().showMessage(String.format("取消订阅%s失败", info.getOfficialName()));
            }

            mView.get().followFail();
        }
    }

    /**
     * 订阅成功
     */
    private void followSuccess() {

        if (info == null || TextUtils.isEmpty(info.getOfficialId())) {
            return;
        }
        // Flipped before the message is chosen, so the checks below read the new state: for
        // example, a flag of 0 sends "1", and on success it becomes 1 and shows the follow-success
        // text.
        info.setIsFollowOfficial(info.getIsFollowOfficial() == 0 ? 1 : 0);

        if (mView != null && mView.get() != null) {

            if (info.getIsFollowOfficial() == 0) {

                mView.get().showMessage(String.format("取消订阅%s成功", StringUtils.securityStr(info.getOfficialName())));
            } else {

                mView.get().showMessage(String.format("订阅%s成功", StringUtils.securityStr(info.getOfficialName())));
            }

            // Notifies both the detail area and the top subscribe area of the new state.
            mView.get().followSuccess();
            mView.get().followTopSuccess();
        }
    }

    private void restorePage(int page) {
        if (page > 1 && mCurrentPage == page) {
            mCurrentPage = page - 1;
        }
    }

    private void loadData() {
        if (info == null || TextUtils.isEmpty(info.getOfficialId())) {
            // With no id, no request is built; the view only gets the error message.
            ErrorMsgUtils.showErrorMsg(mView);
            return;
        }

        final int page = mCurrentPage;
        ApiManager.getNewsService().getOfficialArticleList(ParamFactory.getOfficialArticleList(info.getOfficialId(), mCurrentPage))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<SubscribeArticleListResult>>() {

                    @Override
                    public void onNext(BaseResponse<SubscribeArticleListResult> baseResponse) {
                        super.onNext(baseResponse);
                        if (!ErrorMsgUtils.validateOccurErr(mView, baseResponse)) {
                            //分页信息
                            PageInfo pageInfo = baseResponse.getResult().getPage_info();
                            if (pageInfo != null) {
                                // A page-1 response clears the current list, so refresh replaces
                                // the rows instead of appending to them.
                                if (pageInfo.getCurrent_page_num() == 1) {
                                    mView.get().clearData();
                                }
                                // Ends load-more once the current page equals the total, for
                                // example page 3 of 3.
                                if (pageInfo.getCurrent_page_num() == pageInfo.getTotal_page_num()) {
                                    mView.get().loadMoreEnd();
                                }
                            }
                            if (baseResponse.getResult().getOfficialInfo() != null) {
                                mNumberInfo = baseResponse.getResult().getOfficialInfo();
                                // The server's flag overrides the local one, so the next follow()
                                // sends the right operate type.
                                info.setIsFollowOfficial(mNumberInfo.getIsFollowOfficial());
                                mView.get().updateView(mNumberInfo);
                                mView.get().updateTopSubscribeView(mNumberInfo);
                            }
                            mView.get().updateView(baseResponse.getResult().getArticleList());
                        } else {
                            restorePage(page);
                        }
                        // Runs whether or not an error was reported, so the load-more indicator
                        // always stops.
                        if (mView != null && mView.get() != null) {
                            mView.get().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        restorePage(page);
                        ErrorMsgUtils.showErrorMsg(mView);
                        if (mView != null && mView.get() != null) {
                            // A network failure also stops the load-more indicator after the error
                            // message.
                            mView.get().loadMoreComplete();
                        }
                    }
                });
    }
}

/*
 * Loads one page of a topic article list for the current user and hands it to the view attached in
 * the constructor. Every reply, success or failure, first closes the view's loading animation. It
 * then either passes the articles with the page number and paging info, or reports an error tagged
 * with the same page so the view can tell which load failed.
 */
package com.cyrano.somnambulist.mvp.presenter.prefecture;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.ChoseTopicListResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.prefecture.ChoseTopicContract;

public class ChoseTopicPresenter extends BasePresenter<ChoseTopicContract.View> implements ChoseTopicContract.Presenter {

    public ChoseTopicPresenter(ChoseTopicContract.View view) {
        // The view is attached at construction, so mRootView is set before getChoseTopicList can
        // run.
        attachView(view);
    }

    @Override
    public void getChoseTopicList(final int page) {
        // The second parameter is the fixed string "1". The page size comes from the page_size
        // integer resource, so changing that resource changes every request.
        ApiManager.getPrefectService().getChoseTopicList(ParamFactory.getChoseTopicListParams(AppInfoManager.getUserId(), "1", page,
                App.getContext().getResources().getInteger(R.integer.page_size)))
                .compose(new IoMainScheduler<BaseResponse<ChoseTopicListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<ChoseTopicListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<ChoseTopicListResultBean> response) {
                        if (mRootView == null) return;
                        // closeAnimation runs before the status check, so the loading indicator
                        // ends on success and on server rejection alike.
                        mRootView.closeAnimation();
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            mRootView.updateChoseTopicList(response.getResult().getNews_article_list(), page, response.getResult().getPage_info());
                        } else {
                            mRootView.getDataError(false, page, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On a network failure the animation is closed and the error flag is true.
                        if (mRootView == null) return;
                        mRootView.closeAnimation();
                        mRootView.getDataError(true, page, t.getMessage());
                    }
                });
    }
}

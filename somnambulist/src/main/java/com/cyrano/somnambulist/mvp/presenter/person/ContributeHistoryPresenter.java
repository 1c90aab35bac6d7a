/*
 * Loads one page of the user's submission history for the view, 15 items per page. The caller
 * passes the page number to getContributeList, and every callback hands that number back. This
 * lets the view decide whether to replace or append, and tells it which page failed. A status of
 * 100 with a non-empty list is success. An empty list, a non-100 status or a request failure each
 * become getDataError, with the flag set to true only for request failures.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.contribute.ContributeHistoryResult;
import com.cyrano.somnambulist.function.contribute.ContributeListBean;
import com.cyrano.somnambulist.mvp.contract.person.ContributeHistoryContract;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 文章回顾
 */

public class ContributeHistoryPresenter implements ContributeHistoryContract.Presenter{
    private WeakReference<ContributeHistoryContract.View> mView;
    /**
     * Page size sent as a string with every request, fixed at 15.
     */
    private String pageLimit = "15";

    @Override
    public void attachView(ContributeHistoryContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null){
            mView.clear();
        }
        mView = null;
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    @Override
    public void getContributeList(final int page) {
        // The anonymous subscriber captures page; the presenter keeps no page state of its own.
        ApiManager.getPersonService().getContributeHistoryList(ParamFactory.getContributeHistoryParams(page,pageLimit))
                .compose(new IoMainScheduler<BaseResponse<ContributeHistoryResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<ContributeHistoryResult>>() {
                    @Override
                    public void onNext(BaseResponse<ContributeHistoryResult> contributeHistoryResultBaseResponse) {
                        super.onNext(contributeHistoryResultBaseResponse);
                        if (viewNotNull()) {
                            // The loading animation is stopped before any branch, so both the
                            // success path and the error path end it.
                            mView.get().closeAnimation();
                            StatusInfo statusInfo = contributeHistoryResultBaseResponse.getResult().getStatus_info();
                            if (100 == statusInfo.getStatus_code()) {
                                List<ContributeListBean> listData = contributeHistoryResultBaseResponse.getResult().getContribute_list();
                                if (listData == null || listData.isEmpty()) {
                                    // An empty or missing list counts as an error with a fixed
                                    // message, so the view gets getDataError with that page number
                                    // rather than an empty success.
                                    mView.get().getDataError(false,page,"暂无内容");
                                } else {
                                    PageInfo pageInfo = contributeHistoryResultBaseResponse.getResult().getPage_info();
                                    // page_info is passed through unchecked and may be null.
                                    mView.get().getListDataSuccess(page,listData,pageInfo);
                                }
                            } else {
                                mView.get().getDataError(false,page,statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (viewNotNull()) {
                            // Same order as onNext: stop the animation first, then report, here
                            // with true to mark a request failure.
                            mView.get().closeAnimation();
                            mView.get().getDataError(true,page,t.getMessage());
                        }
                    }
                });
    }

}

/*
 * Lists the user's saved drafts page by page and deletes a chosen draft, reporting to a weakly
 * held view. getDraftsList sends the caller's page with a fixed limit of 15 and hands the same
 * page number back in every callback, so the paging state lives in the view, not here. Deletion
 * uses the same delete request and params as ContributeDetailPresenter.deleteItem, and reports
 * back by returning the id. Status 100 is success, and the boolean in getDataError is true only
 * for request failures; here that flag comes after the page argument.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.text.TextUtils;
import android.util.Log;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.contribute.DraftListBean;
import com.cyrano.somnambulist.function.contribute.DraftsListResult;
import com.cyrano.somnambulist.mvp.contract.person.DraftsListContract;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 草稿列表
 */

public class DraftsListPresenter implements DraftsListContract.Presenter {
    private WeakReference<DraftsListContract.View> mView;
    /**
     * Page size sent as a string on every list request.
     */
    private String pageLimit = "15";
    @Override
    public void attachView(DraftsListContract.View view) {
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
    public void getDraftsList(final int page) {
        // The subscriber captures page; nothing on the presenter remembers it.
        ApiManager.getPersonService().getDraftsList(ParamFactory.getDraftsListParams(page,pageLimit))
                .compose(new IoMainScheduler<BaseResponse<DraftsListResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<DraftsListResult>>() {
                    @Override
                    public void onNext(BaseResponse<DraftsListResult> draftsListResultBaseResponse) {
                        super.onNext(draftsListResultBaseResponse);
                        if (viewNotNull()) {
                            // The animation is stopped before the status is checked, so every
                            // delivered response ends it.
                            mView.get().closeAnimation();
                            StatusInfo statusInfo = draftsListResultBaseResponse.getResult().getStatus_info();
                            if (100 == statusInfo.getStatus_code()) {
                                List<DraftListBean> listData = draftsListResultBaseResponse.getResult().getDraft_list();
                                if (listData == null || listData.isEmpty()) {
                                    // An empty or missing list is reported as an error with a
                                    // fixed message rather than as an empty page.
                                    mView.get().getDataError(page,false,"暂无内容");
                                } else {
                                    PageInfo pageInfo = draftsListResultBaseResponse.getResult().getPage_info();
                                    // page_info is forwarded without a check.
                                    mView.get().updateDraftsList(page,listData,pageInfo);
                                }
                            } else {
                                mView.get().getDataError(page,false,statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            // Same order as onNext: animation off first, then the error with true
                            // to mark a request failure.
                            mView.get().getDataError(page,true,t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void deleteChoseDraftsItem(final String listId) {
        // A null or empty id ends the call silently, with no request and no view callback.
        if (TextUtils.isEmpty(listId)) {
            return;
        }
        ApiManager.getPersonService().deleteContributeItem(ParamFactory.getDeleteContributeItemParams(listId))
                .compose(new IoMainScheduler<BaseResponse<BaseResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {
                    @Override
                    public void onNext(BaseResponse<BaseResult> baseResultBaseResponse) {
                        super.onNext(baseResultBaseResponse);
                        Log.e(">>>>>", "onNext: ----- " + listId );
                        BaseResult result = baseResultBaseResponse.getResult();
                        if (viewNotNull() && result != null && result.getStatus_info() != null
                                && 100 == result.getStatus_info().getStatus_code()) {
                            // The id captured from the call is passed back so the view can remove
                            // that entry.
                            mView.get().deleteItemSuccess(listId);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure only the id is logged, and no view callback is made.
                        Log.e(">>>>>", "onError: ----- "+ listId );
                    }
                });
    }
}

/*
 * Drives the detail screen of one submission: fetching it, deleting it and submitting it, each by
 * its list id. Each operation builds its request params with ParamFactory, composes the call with
 * IoMainScheduler, and reports back through a weakly held view. Server status 100 counts as
 * success, and any other status is passed on with the server's message. Request failures carry a
 * flag of true, which sets them apart from server-reported errors, which carry false. attachView
 * must come before any call, and detachView drops the view so late responses are ignored.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.contribute.ArticleInfoBean;
import com.cyrano.somnambulist.function.contribute.ContributeDetailResult;
import com.cyrano.somnambulist.mvp.contract.person.ContributeDetailContract;

import java.lang.ref.WeakReference;

/**
 * 投稿箱详情
 */

public class ContributeDetailPresenter implements ContributeDetailContract.Presenter {
    /**
     * Weak reference so a pending request never keeps the view alive. It is null before attachView
     * and after detachView.
     */
    private WeakReference<ContributeDetailContract.View> mView;

    @Override
    public void getContributeDetail(String listId) {
        // A null or empty id is reported as a non-request error, and no request is sent.
        if (TextUtils.isEmpty(listId)) {
            mView.get().getDataError(false,"资源id不存在");
            return;
        }
        ApiManager.getPersonService().getContributeDetail(ParamFactory.getContributeDetailParams(listId))
                .compose(new IoMainScheduler<BaseResponse<ContributeDetailResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<ContributeDetailResult>>() {
                    @Override
                    public void onNext(BaseResponse<ContributeDetailResult> contributeDetailResultBaseResponse) {
                        super.onNext(contributeDetailResultBaseResponse);
                        if (viewNotNull()) {
                            ContributeDetailResult result = contributeDetailResultBaseResponse.getResult();
                            StatusInfo statusInfo = result == null ? null : result.getStatus_info();
                            if (statusInfo == null) {
                                mView.get().getDataError(false,"数据异常");
                                return;
                            }
                            // Only code 100 is success. Even then, a missing article_info is shown
                            // as an error with a fixed empty-content message instead of as
                            // content.
                            if (100 == statusInfo.getStatus_code()) {
                                ArticleInfoBean articleInfo = contributeDetailResultBaseResponse.getResult().getArticle_info();
                                if (articleInfo == null) {
                                    mView.get().getDataError(false,"暂无内容");
                                } else {
                                    mView.get().updateContent(articleInfo);
                                }
                            } else {
                                // A non-100 status carries the server's message with false,
                                // marking it as a business error.
                                mView.get().getDataError(false,statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (viewNotNull()) {
                            // true marks a request failure, so the view can tell it apart from the
                            // server-reported errors above, which pass false.
                            mView.get().getDataError(true,t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void deleteItem(String listId) {
        if (TextUtils.isEmpty(listId)) {
            // Same id guard as getContributeDetail, but reported through operateItemError because
            // this is an item operation.
            mView.get().operateItemError(false,"资源id不存在");
            return;
        }
        ApiManager.getPersonService().deleteContributeItem(ParamFactory.getDeleteContributeItemParams(listId))
                .compose(new IoMainScheduler<BaseResponse<BaseResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {
                    @Override
                    public void onNext(BaseResponse<BaseResult> baseResultBaseResponse) {
                        super.onNext(baseResultBaseResponse);
                        if (viewNotNull()) {
                            BaseResult result = baseResultBaseResponse.getResult();
                            StatusInfo statusInfo = result == null ? null : result.getStatus_info();
                            if (statusInfo == null) {
                                mView.get().operateItemError(false,"数据异常");
                                return;
                            }
                            if (100 == statusInfo.getStatus_code()) {
                                // The caller's id is echoed back so the view knows which entry was
                                // removed. Nothing else from the response body is used.
                                mView.get().operateItemSuccess(listId);
                            } else {
                                mView.get().operateItemError(false,statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (viewNotNull()) {
                            mView.get().operateItemError(true,t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void commitToServer(String listId, String title, String realname, String mobile, String email) {
        if (TextUtils.isEmpty(listId)) {
            mView.get().operateItemError(false,"资源id不存在");
            return;
        }
        // Title and contact fields are forwarded as given; only listId is checked here.
        ApiManager.getPersonService().commitDraftContent(ParamFactory.getCommitDraftContentParams(listId,title,realname,mobile,email))
                .compose(new IoMainScheduler<BaseResponse<BaseResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {
                    @Override
                    public void onNext(BaseResponse<BaseResult> baseResultBaseResponse) {
                        super.onNext(baseResultBaseResponse);
                        if (viewNotNull()) {
                            BaseResult result = baseResultBaseResponse.getResult();
                            StatusInfo statusInfo = result == null ? null : result.getStatus_info();
                            if (statusInfo == null) {
                                mView.get().operateItemError(false,"数据异常");
                                return;
                            }
                            if (100 == statusInfo.getStatus_code()) {
                                // Submitting reports success through the same operateItemSuccess
                                // callback as deletion, with the same listId.
                                mView.get().operateItemSuccess(listId);
                            } else {
                                mView.get().operateItemError(false,statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (viewNotNull()) {
                            mView.get().operateItemError(true,t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void attachView(ContributeDetailContract.View view) {
        // Replaces any view attached earlier.
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null){
            mView.clear();
        }
        // Nulling the field as well as clearing it makes viewNotNull fail on its first test.
        mView = null;
    }

    private boolean viewNotNull() {
        // Both tests are needed. The field is null before attach and after detach, and the
        // referent can be collected while the reference still exists.
        return mView != null && mView.get() != null;
    }
}

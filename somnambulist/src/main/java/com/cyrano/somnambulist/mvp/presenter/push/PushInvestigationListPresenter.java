/*
 * Loads pages of questionnaires within one push class and passes each page to the weakly held view
 * with its page number and paging info. Every outcome first stops the view's refresh animation. It
 * then calls updateContentList on status code 100, or getDataError with the page number, using
 * false for server status errors and true for request failures. attachView must come first; after
 * detachView the field is null and responses are dropped.
 */
package com.cyrano.somnambulist.mvp.presenter.push;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.push.PublishQuestionListResult;
import com.cyrano.somnambulist.function.push.QuestionnaireListBean;
import com.cyrano.somnambulist.mvp.contract.push.PushInvestigationListContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class PushInvestigationListPresenter implements PushInvestigationListContract.Presenter {
    private WeakReference<PushInvestigationListContract.View> mView;
    /**
     * Page size, kept as a string and sent unchanged with every request.
     */
    private String pageLimit = "15";

    @Override
    public void attachView(PushInvestigationListContract.View view) {
        mView = new WeakReference<PushInvestigationListContract.View>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
        mView = null;
    }

    /**
     * Whether the view is still attached.
     */
    private boolean viewNotNull() {
        return null != mView && mView.get() != null;
    }

    @Override
    public void getPushContentList(String classId, final int page) {
        // The method name "publish.class.questionnaire.list" and the type "2" are fixed here; only
        // classId and page vary, and page is final so the callbacks can read it.
        ApiManager.getPushService().getPushQuestionList(ParamFactory.getPushContentListParams("publish.class.questionnaire.list", classId, "2", page, pageLimit))
                .compose(new IoMainScheduler<BaseResponse<PublishQuestionListResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PublishQuestionListResult>>() {
                    @Override
                    public void onNext(BaseResponse<PublishQuestionListResult> baseResponse) {
                        super.onNext(baseResponse);
                        // When the view is gone the animation reset is skipped along with
                        // everything else.
                        if (viewNotNull()) {
                            //关闭刷新样式
                            mView.get().closeAnimation();
                            StatusInfo statusInfo = baseResponse.getResult().getStatus_info();
                            if (100 == statusInfo.getStatus_code()) {
                                PageInfo pageInfo = baseResponse.getResult().getPage_info();
                                List<QuestionnaireListBean> questionnaireListBeanList = baseResponse.getResult().getQuestionnaire_list();
                                // The questionnaire list is passed as received, with no null or
                                // empty check, together with the page so the view can tell a
                                // refresh from a later page.
                                mView.get().updateContentList(page, questionnaireListBeanList, pageInfo);
                            } else {
                                //提示错误
                                mView.get().getDataError(false, page, statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            //关闭刷新样式
                            mView.get().closeAnimation();
                            // The page number goes back with the error so the view knows which
                            // load failed.
                            mView.get().getDataError(true, page, e.getMessage());
                        }
                    }
                });
    }
}

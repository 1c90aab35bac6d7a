/*
 * Loads a pushed question with its list of entries and posts answers to it. Each request goes
 * through ApiManager's push service, with parameters built by ParamFactory, and the reply is
 * routed to the attached view. The view is held only weakly: attachView sets it and detachView
 * drops it. Every callback checks viewNotNull first, so a reply that arrives after detach, or
 * after the view is collected, is ignored. Both requests follow one pattern: a status code of 100
 * in the result's status info counts as success, any other code sends the server message to the
 * view with a false flag, and a thrown error sends its message with a true flag.
 */
package com.cyrano.somnambulist.mvp.presenter.push;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.push.PublishQuestionDetailResult;
import com.cyrano.somnambulist.function.push.QuestionInfoBean;
import com.cyrano.somnambulist.function.push.QuestionListBean;
import com.cyrano.somnambulist.mvp.contract.push.PushQuestionDetailContract;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 问答推送详情
 */
public class PushQuestionDetailPresenter implements PushQuestionDetailContract.Presenter {
    /**
     * Held weakly so an in-flight request does not keep the view alive; it is null before
     * attachView and after detachView.
     */
    private WeakReference<PushQuestionDetailContract.View> mView;

    @Override
    public void attachView(PushQuestionDetailContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // The null check lets detachView run safely even when attachView was never called.
        if (mView != null) {
            mView.clear();
        }
        mView = null;
    }

    /**
     * True only while a view is attached and not yet garbage-collected; every callback calls it
     * before using mView.get().
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    @Override
    public void getQuestionDetail(String question_id, String user_id) {
        // Each call fires a new request and nothing stores the subscription, so repeated calls can
        // overlap and each reply is handled on its own.
        ApiManager.getPushService().getPushQuestionDetail(ParamFactory.getQuestionDetailParams(question_id, user_id))
                .compose(new IoMainScheduler<BaseResponse<PublishQuestionDetailResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PublishQuestionDetailResult>>() {
                    @Override
                    public void onNext(BaseResponse<PublishQuestionDetailResult> baseResponse) {
                        super.onNext(baseResponse);
                        if (viewNotNull()) {
                            // The status block is read first, and the payload getters run only
                            // when it reports success.
                            StatusInfo status_info = baseResponse.getResult().getStatus_info();
                            if (100 == status_info.getStatus_code()) {
                                QuestionInfoBean questionInfoData = baseResponse.getResult().getQuestion_info();
                                List<QuestionListBean> questionListData = baseResponse.getResult().getQuestion_list();
                                // The question and its list of entries reach the view together in
                                // one call.
                                mView.get().updateQuestionDetail(questionInfoData, questionListData);
                            } else {
                                // false marks a failure reported by the server, as opposed to the
                                // true that onError uses for a thrown error.
                                mView.get().getDataError(false, status_info.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            // The message comes from the exception and may be null.
                            mView.get().getDataError(true, e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void sendAnswer(String questionId, String userId, String content) {
        // Sends the answer content for the given question and user; on success the view only gets
        // a signal, with no data.
        ApiManager.getPushService().sendQuestionAnswer(ParamFactory.getSendQuestionAnswerParams(questionId, userId, content))
                .compose(new IoMainScheduler<BaseResponse<BaseResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {
                    @Override
                    public void onNext(BaseResponse<BaseResult> baseResponse) {
                        super.onNext(baseResponse);
                        if (viewNotNull()) {
                            StatusInfo status_info = baseResponse.getResult().getStatus_info();
                            if (100 == status_info.getStatus_code()) {
                                mView.get().sendSuccess();
                            } else {
                                // Answer failures go to seenError and use the same false/true
                                // convention as getDataError above.
                                mView.get().seenError(false, status_info.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            mView.get().seenError(true, e.getMessage());
                        }
                    }
                });
    }
}

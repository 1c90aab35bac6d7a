/*
 * Loads the FAQ question list and the logged-in user's own feedback list, page by page, for the
 * help screen. Both requests go through the person service on IoMainScheduler, and results reach
 * the weakly held view only while viewNotNull holds. getAdviceList checks the stored user token
 * first and makes no network call when there is none.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.PersonAdviceListResultBean;
import com.cyrano.somnambulist.function.bean.QuestListResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.person.PersonHelpContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class PersonHelpPresenter implements PersonHelpContract.Presenter {
    private WeakReference<PersonHelpContract.View> mView;
    /**
     * Page size kept as a String and passed unchanged to getAdviceListParams.
     */
    private String pageLimit = "15";

    @Override
    public void attachView(PersonHelpContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
    }

    /**
     * Fetches the question list with no token or paging; on 100 the list goes to updateQuestList,
     * otherwise the server's status message is shown.
     */
    public void getQuestionList(){
        ApiManager.getPersonService().getQuestionList(ParamFactory.getQuestionListParam())
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<QuestListResponse>() {
                    @Override
                    public void onNext(QuestListResponse response) {
                        QuestListResponse.Result result = response.getResult();
                        StatusInfo status_info = result.getStatus_info();
                        if (status_info.getStatus_code() == 100){
                            List<QuestListResponse.Result.ListBean> list = result.getList();
                            if (viewNotNull())
                                mView.get().updateQuestList(list);
                        }else {
                            if (viewNotNull())
                                mView.get().showMessage(status_info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows a fixed connection prompt instead of the exception
                        // message.
                        if (viewNotNull())
                            mView.get().showMessage("请检查网络连接");
                    }
                });
    }

    @Override
    public void getAdviceList(final int page) {
        // Login is judged by the token alone: when it is empty or null, the animation is stopped,
        // the view gets a non-network error for the requested page, and no request is sent.
        if (TextUtils.isEmpty(AppInfoManager.getUserToken())) {
            if (viewNotNull()) {
                mView.get().closeAnimation();
                mView.get().getAdviceError(page, false, "您还未登录~");
            }
            return;
        }
        ApiManager.getPersonService().getAdviceList(ParamFactory.getAdviceListParams(AppInfoManager.getUserToken(), page, pageLimit))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonAdviceListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<PersonAdviceListResultBean> response) {
                        // Unlike the comment presenter, this one closes the animation and reads
                        // the status only when the view is still present; otherwise the response
                        // is dropped.
                        if (viewNotNull()) {
                            mView.get().closeAnimation();

                            StatusInfo info = response.getResult().getStatus_info();
                            if (100 == info.getStatus_code()) {
                                List<PersonAdviceListResultBean.OpinionListBean> adviceList = response.getResult().getOpinion_list();
                                PageInfo pageInfo = response.getResult().getPage_info();
                                // The requested page is passed back alongside the opinion list and
                                // the server's page info.
                                mView.get().updateAdviceList(adviceList, page, pageInfo);
                            } else {
                                mView.get().getAdviceError(page, false, info.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            // The argument order here is page then flag, the reverse of
                            // getCollectDataError; true marks a request failure.
                            mView.get().getAdviceError(page, true, e.getMessage());
                        }
                    }
                });
    }

    private boolean viewNotNull() {
        return !(mView == null || mView.get() == null);
    }
}

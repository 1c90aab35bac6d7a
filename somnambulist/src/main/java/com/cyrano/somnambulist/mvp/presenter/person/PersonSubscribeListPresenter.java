/*
 * Loads the current member's followed official accounts page by page and toggles the follow state
 * of one account, reporting every outcome to a view held through a weak reference. attachView must
 * run before a request for its callbacks to reach anything. Each callback checks that the
 * reference and its target still exist, so responses arriving after detachView, or after the view
 * is collected, are dropped silently. follow chooses the operation from the bean's current flag,
 * and followSuccess flips that same bean in place before telling the view.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MemberUserFollowListResult;
import com.cyrano.somnambulist.function.bean.OfficialInfoBean;
import com.cyrano.somnambulist.function.bean.OperateResult;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.mvp.contract.person.PersonSubscribeListContract;
import com.cyrano.somnambulist.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 描述：我的订阅的Presenter
 */
public class PersonSubscribeListPresenter implements PersonSubscribeListContract.Presenter{

    /**
     * Weak so that a pending request does not keep the view alive; null until attachView, and
     * cleared but never reset by detachView, which is why both the field and its referent are
     * checked before use.
     */
    private WeakReference<PersonSubscribeListContract.View> mView;

    @Override
    public void attachView(PersonSubscribeListContract.View view) {
        this.mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // Lets detachView run safely before attachView has ever been called.
        if (mView != null) {
            mView.clear();
        }
    }

    /**
     * Fetches one page of the follow list; page only goes into the request parameters and is not
     * passed back, so the view relies on the server's PageInfo for paging.
     */
    @Override
    public void getNewsSubscribeList(final int page) {
        ApiManager.getPersonService().getMemberUserFollowList(ParamFactory.getMemberUserFollowList(page))
                .compose(new IoMainScheduler<BaseResponse<MemberUserFollowListResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<MemberUserFollowListResult>>(){
                    @Override
                    public void onNext(BaseResponse<MemberUserFollowListResult> result) {
                        super.onNext(result);
                        if (viewNotNull()) {
                            // The loading animation is closed before the result is inspected, so
                            // it stops on every delivered response; a null response or null result
                            // then ends the callback with no update and no error shown.
                            mView.get().closeAnimation();
                            if (result != null && result.getResult() != null) {
                                MemberUserFollowListResult bean = result.getResult();
                                // Status 100 is the only success value; any other code forwards
                                // the server message with false, while onError passes true,
                                // letting the view tell a server refusal from a transport failure.
                                if (bean.getStatus_info().getStatus_code() == 100) {
                                    PageInfo pageInfo = bean.getPage_info();
                                    List<OfficialInfoBean> list = bean.getFollowList();
                                    // Every entry in this list is already followed, so each bean's
                                    // flag is forced to 1; follow later reads this flag and turns
                                    // a tap into an unfollow request.
                                    for (OfficialInfoBean officialInfoBean : list) {
                                        officialInfoBean.setIsFollowOfficial(1);
                                    }
                                    mView.get().updateSubscribeList(pageInfo, list);
                                } else {
                                    mView.get().getDataError(false, bean.getStatus_info().getStatus_message());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            // The throwable's message may be null and is passed on as is.
                            mView.get().getDataError(true, e.getMessage());
                        }
                    }
                });
    }

    /**
     * Ignores a null bean or one without an official id. The operation argument is "1" when the
     * flag is 0 and "2" otherwise; a bean from getNewsSubscribeList has flag 1 and therefore sends
     * "2".
     */
    @Override
    public void follow(final OfficialInfoBean followInfo) {
        if (followInfo != null && !TextUtils.isEmpty(followInfo.getOfficialId())) {
            ApiManager.getNewsService().doMemberUserFollowOperate(ParamFactory.getMemberFollowOperate(followInfo.getOfficialId(),
                    followInfo.getIsFollowOfficial() == 0 ? "1" : "2"))
                    .compose(new IoMainScheduler<BaseResponse<OperateResult>>())
                    .subscribe(new AdoreSubscriber<BaseResponse<OperateResult>>() {
                        @Override
                        public void onNext(BaseResponse<OperateResult> result) {
                            super.onNext(result);
                            if (result != null && result.getResult() != null) {
                                if (result.getResult().getStatus_info().getStatus_code() == 100) {
                                    // Success needs both status 100 and operate_status 1; status
                                    // 100 with any other operate_status is still treated as a
                                    // failure and shows the server's message.
                                    if (1 == result.getResult().getOperate_status()) {
                                        // 关注成功
                                        followSuccess(followInfo);
                                    } else {
                                        followFail(followInfo, result.getResult().getStatus_info().getStatus_message());
                                    }
                                } else {
                                    followFail(followInfo, result.getResult().getStatus_info().getStatus_message());
                                }
                            } else {
                                // A null message makes followFail build its own text from the
                                // bean's name and flag.
                                followFail(followInfo, null);
                            }

                        }

                        // Transport errors also reach followFail with no message, so the user sees
                        // the generic text and not the exception.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            followFail(followInfo, null);
                        }
                    });
        }
    }

    /**
     * Shows nothing when the bean has no name, even if the server sent a message. With no message,
     * the wording follows the flag as it was before the attempt: 0 gives the subscribe-failed
     * text, anything else the unsubscribe-failed text. The flag is left unchanged on failure.
     */
    private void followFail(OfficialInfoBean followInfo, String message) {
        if (followInfo == null || TextUtils.isEmpty(followInfo.getOfficialName())) {
            return;
        }

        if (mView != null && mView.get() != null) {

            if (TextUtils.isEmpty(message)) {
                if (followInfo.getIsFollowOfficial() == 0) {
                    mView.get().showMessage(String.format("订阅%s失败", followInfo.getOfficialName()));
                } else {
                    mView.get().showMessage(String.format("取消订阅%s失败", followInfo.getOfficialName()));
                }
            } else {
                mView.get().showMessage(message);
            }
        }
    }

    private void followSuccess(OfficialInfoBean followInfo) {
        if(followInfo == null || TextUtils.isEmpty(followInfo.getOfficialId())) {
            return;
        }

        // The flip comes before the message is chosen, so the test below reads the new state: a
        // bean at 1 becomes 0 and gets the unsubscribe-succeeded text. The bean is changed in
        // place even when the view is gone, so any list holding it sees the new flag.
        followInfo.setIsFollowOfficial(followInfo.getIsFollowOfficial() == 0 ? 1 : 0);

        if (mView != null && mView.get() != null) {

            if (followInfo.getIsFollowOfficial() == 0){
                mView.get().showMessage(String.format("取消订阅%s成功", StringUtils.securityStr(followInfo.getOfficialName())));
            } else {
                mView.get().showMessage(String.format("订阅%s成功", StringUtils.securityStr(followInfo.getOfficialName())));
            }

            // The view gets only the id, after the message has been shown.
            mView.get().followSuccess(followInfo.getOfficialId());
        }
    }

    /**
     * Both the field and its referent may be null: the field before attachView, the referent after
     * detachView or collection.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

}

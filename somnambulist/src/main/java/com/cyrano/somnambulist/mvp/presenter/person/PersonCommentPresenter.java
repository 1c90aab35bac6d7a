/*
 * Loads the member's own comments page by page and sends comment delete requests. The view is held
 * through a WeakReference set in attachView, and every callback checks viewNotNull before it
 * touches the view. As a result, responses that arrive before attach, after detach or after the
 * view has been collected are dropped without error.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.MemberUserCommentListResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.newspaper.model.DoUserCommentResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonCommentContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class PersonCommentPresenter implements PersonCommentContract.Presenter {

    /**
     * Weak so the presenter does not keep a destroyed view alive; it is null before attachView and
     * after detachView.
     */
    private WeakReference<PersonCommentContract.View> mView;
    private PersonSharedPreferences preferences;
    /**
     * Page size sent with each comment-list request.
     */
    private int pageLimit = 10;

    @Override
    public void attachView(PersonCommentContract.View view) {
        mView = new WeakReference<>(view);

        preferences = new PersonSharedPreferences(App.getContext());
    }

    @Override
    public void detachView() {
        // Nulling the field makes viewNotNull return false, so responses still in flight are
        // ignored after detach.
        mView = null;
    }

    @Override
    public void getCommentData(final int page) {
        ApiManager.getPersonService().getPersonCommentList(ParamFactory.getPersonCommentListParam(AppInfoManager.getUserToken(), page, pageLimit))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<MemberUserCommentListResponse>() {
                    @Override
                    public void onNext(MemberUserCommentListResponse bean) {
                        if (viewNotNull()) {
                            // The animation is closed before the status check, so it stops on a
                            // server-reported failure as well as on success.
                            mView.get().closeAnimation();
                        }

                        StatusInfo statusInfo = bean.getResult().getStatusInfo();
                        // On 100, the comment list and page info go to the view together with the
                        // requested page; any other code sends the server's message as a
                        // non-network error.
                        if (100 == statusInfo.getStatus_code()) {

                            List<MemberUserCommentListResponse.ResultBean.CommentListBean> data = bean.getResult().getCommentList();
                            PageInfo pageInfo = bean.getResult().getPageInfo();
                            if (viewNotNull()) {
                                mView.get().showCommentData(page, data, pageInfo);
                            }
                        } else {
                            if (viewNotNull())
                                mView.get().getCommentDataError(false, page, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first; the view then gets true as the
                        // request-failure flag along with the exception message.
                        super.onError(e);

                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            mView.get().getCommentDataError(true, page, e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void deleteComment(String contentId, String replyId, String toUserId, String commentId, String type) {
        // Only onNext is overridden here, so a failed request is left to AdoreSubscriber's default
        // onError.
        ApiManager.getNewspaperService().doMemberUserCommentOperate(ParamFactory.doNewspaperArticleUserComment(AppInfoManager.getUserToken(), contentId, replyId, toUserId, "2", commentId, type))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<DoUserCommentResponse>() {
                    @Override
                    public void onNext(DoUserCommentResponse bean) {
                        int code = bean.getResult().getStatusInfo().getStatusCode();
                        if (code == 100) {
                            viewNotNull();
                        }
                    }
                });
    }

    /**
     * Both checks are needed: mView is null before attach and after detach, and get() returns null
     * once the view has been garbage-collected.
     */
    private boolean viewNotNull() {
        return !(mView == null || mView.get() == null);
    }
}

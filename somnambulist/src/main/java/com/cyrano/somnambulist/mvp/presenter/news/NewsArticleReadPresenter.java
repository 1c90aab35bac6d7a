/*
 * Drives the news article reading screen. Each method builds request parameters through
 * ParamFactory, sends one network call through ApiManager and reports the outcome to the attached
 * view. The view is held through a WeakReference that attachView sets and detachView clears. Every
 * callback checks for a live view before touching it, so responses that arrive after detach are
 * dropped. A fetched article is also saved into the local reading history before it is shown, and
 * comments, likes, collections and follows each report success, or a failure flag plus a message,
 * through the contract's View methods.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.OperateResult;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.news.ArticleInfoBean;
import com.cyrano.somnambulist.function.news.CustomNewsArticleDetailResult;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;
import com.cyrano.somnambulist.magicnewspaper.CommentResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoMemberCollectionResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoSupportResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoUserCommentResponse;
import com.cyrano.somnambulist.greendao.GreenDaoDatabaseHelper;
import com.cyrano.somnambulist.mvp.contract.news.NewsArticleReadContract;
import com.cyrano.somnambulist.utils.BeanConvertUtils;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 新闻文章阅读界面presenter
 */

public class NewsArticleReadPresenter implements NewsArticleReadContract.Presenter {

    /**
     * Weak, so a pending request does not keep the view alive; it is null before attachView and
     * after detachView.
     */
    private WeakReference<NewsArticleReadContract.View> mView;

    /**
     * Fixed comment type sent with every comment list request from this presenter; nothing shown
     * here changes it.
     */
    private String articleType = "1";// 评论类型

    @Override
    public void attachView(NewsArticleReadContract.View view) {
        // Must be called before requests are made for their results to reach a view; a callback
        // that finds no view simply does nothing.
        mView = new WeakReference<NewsArticleReadContract.View>(view);
    }

    @Override
    public void detachView() {
        // Clearing and then nulling the reference makes both conditions in viewNotNull fail for
        // any later callback.
        if (mView != null)
            mView.clear();
        mView = null;
    }

    @Override
    public void getNewsItemArticleInfo(final String moduleId, final String classId, String articleId) {
        // moduleId and classId are final because the subscriber copies them onto the returned
        // article.
        ApiManager.getNewsService().getArticleDetail(ParamFactory.getCustomNewsArticleDetailParams(moduleId, classId, articleId))
                .compose(new IoMainScheduler<BaseResponse<CustomNewsArticleDetailResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<CustomNewsArticleDetailResult>>() {
                    @Override
                    public void onNext(BaseResponse<CustomNewsArticleDetailResult> response) {
                        super.onNext(response);
                        if (viewNotNull()) {
                            // Status info is read without a null check. A status code of 100 takes
                            // the success path, and any other code goes to getArticleDetailError
                            // with false; onError passes true, which separates server-reported
                            // failures from thrown errors.
                            StatusInfo statusInfo = response.getResult().getStatus_info();
                            if (100 == statusInfo.getStatus_code()) {
                                ArticleInfoBean article = response.getResult().getArticle_info();
                                if (article != null) {
                                    // The ids this request was made with are stamped onto the
                                    // article before it is converted and saved, so the history
                                    // record carries them.
                                    article.setModule_id(moduleId);
                                    article.setClass_id(classId);
                                    GreenDaoDatabaseHelper.getInstance().save(BeanConvertUtils.newsArticle2HistoryArticle(article));// 加入到阅读记录
                                }
                                // Called for every status 100, including when the response had no
                                // article; in that case null is passed and nothing was saved to
                                // history.
                                mView.get().updateArticleInfo(article);
                            } else {
                                mView.get().getArticleDetailError(false, statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            mView.get().getArticleDetailError(true, e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getNewsArticleCommentList(String articleId, int page, String lastCommentId) {
        // Page and lastCommentId are passed through unchanged, and the comment type is always
        // articleType.
        ApiManager.getNewspaperService().getNewspaperArticleCommentList(ParamFactory.getNewspaperArticleCommentList(articleId, articleType, page, lastCommentId))
                .compose(new IoMainScheduler<CommentResponse>())
                .subscribe(new AdoreSubscriber<CommentResponse>() {
                    @Override
                    public void onNext(CommentResponse response) {
                        // A missing view, response or result ends the callback with no error
                        // shown.
                        if (!viewNotNull() || response == null || response.getResult() == null)
                            return;

                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            PageInfo pageInfo = response.getResult().getPage_info();
                            if (pageInfo != null) {
                                // If the server reports a page past the total, for example page 4
                                // of 3, only loadMoreComplete is called and no list is passed;
                                // page 3 of 3 still delivers its list. A success status with a
                                // null pageInfo produces no view call.
                                if (pageInfo.getCurrent_page_num() > pageInfo.getTotal_page_num()) {
                                    mView.get().loadMoreComplete();
                                } else {
                                    List<CommentListItem> articleList = response.getResult().getComment_list();
                                    mView.get().updateCommentList(articleList, pageInfo);
                                }
                            }
                        } else {
                            mView.get().getCommentListError(false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The same test as viewNotNull, written inline.
                        if (mView != null && mView.get() != null) {
                            mView.get().getCommentListError(true, e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void doUserComment(String articleId, String articleClassType, final String operateType, String content, String commentId) {
        // The user is identified by token, with the app's news module id and the caller's operate
        // type; operateType is final so every outcome can hand it back to the view.
        ApiManager.getNewspaperService().doMemberUserCommentOperate(ParamFactory.doNewspaperArticleUserComment(
                AppInfoManager.getUserToken(), articleId, AppInfoManager.getNewsModuleId(), articleClassType, operateType, content, commentId))
                .compose(new IoMainScheduler<DoUserCommentResponse>())
                .subscribe(new AdoreSubscriber<DoUserCommentResponse>() {
                    @Override
                    public void onNext(DoUserCommentResponse response) {
                        DoUserCommentResponse.ResultBean result = response.getResult();
                        // There are three outcomes: status 100 with operate status 1 calls
                        // commentSuccess; status 100 with any other operate status calls only
                        // commentFailed; any other status calls commentFailed and also toasts the
                        // server's message.
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            if (result.getOperateStatus() == 1) {
                                if (viewNotNull()) {
                                    mView.get().commentSuccess(operateType);
                                }
                            } else {
                                if (viewNotNull()) {
                                    mView.get().commentFailed(operateType);
                                }
                            }
                        } else {
                            if (viewNotNull()) {
                                mView.get().commentFailed(operateType);
                                ToastStaticUtils.showShortMessage(result.getStatusInfo().getStatusMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error also reports commentFailed, but with a fixed toast text
                        // instead of a server message.
                        if (viewNotNull()) {
                            mView.get().commentFailed(operateType);
                            ToastStaticUtils.showShortMessage("评论失败");
                        }
                    }
                });
    }

    @Override
    public void doNewsArticleSupport(String articleId, String moduleId, String publicationId) {
        // The user is identified by id here, whereas doUserComment sends the token.
        ApiManager.getNewspaperService().doNewspaperArticleSupport(
                ParamFactory.getNewsReadSupport(AppInfoManager.getUserId(), articleId, moduleId, publicationId))
                .compose(new IoMainScheduler<DoSupportResponse>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {
                    @Override
                    public void onNext(DoSupportResponse response) {
                        if (viewNotNull()) {
                            DoSupportResponse.ResultBean result = response.getResult();
                            if (result.getStatus_info().getStatus_code() == 100) {
                                // Status 100 with an operate status other than 1 calls neither
                                // supportSuccess nor supportFailed, so the view gets no callback.
                                if (result.getOperate_status() == 1) {
                                    mView.get().supportSuccess();
                                }
                            } else {
                                mView.get().supportFailed(false, result.getStatus_info().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            mView.get().supportFailed(true, e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void doNewsArticleCollection(String itemId, String moduleId, String publicationId, final String status) {
        // The argument order differs between this method and the factory: the factory receives
        // publicationId before moduleId.
        ApiManager.getNewspaperService().doMemberUserCollectOperate(ParamFactory.getNewspaperArticleCollect(itemId, publicationId, moduleId, status))
                .compose(new IoMainScheduler<DoMemberCollectionResponse>())
                .subscribe(new AdoreSubscriber<DoMemberCollectionResponse>() {
                    @Override
                    public void onNext(DoMemberCollectionResponse response) {
                        DoMemberCollectionResponse.ResultBean result = response.getResult();
                        // Only a live view gets past this test; status 100 then passes the
                        // requested status back to collectSuccess, and any other status calls
                        // collectFailed.
                        if (viewNotNull()) {
                            if (result.getStatusInfo().getStatus_code() == 100) {
                                mView.get().collectSuccess(status);
                            } else {
                                mView.get().collectFailed();
                            }
                        }
                    }

                    // Any thrown error ends in collectFailed, which carries no message.
                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            mView.get().collectFailed();
                        }
                    }
                });
    }

    /**
     * 关注
     *
     * @param memberId
     */
    public void doSubscribeMember(String memberId, String moduleId) {
        // Threads are set directly here: the request runs on the io scheduler and the callbacks
        // run on the Android main thread.
        ApiManager.getNewsService().doMemberUserFollowOperate(ParamFactory.getMemberFollowOperate(memberId, moduleId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<BaseResponse<OperateResult>>() {
                    @Override
                    public void onNext(BaseResponse<OperateResult> response) {
                        super.onNext(response);
                        if (!viewNotNull())
                            return;
                        // Under status 100, only operate status 1 refreshes the official info
                        // status; any other status shows the server's message.
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            if (1 == response.getResult().getOperate_status()) {
                                mView.get().updateOfficialInfoStatus();
                            }
                        } else {
                            mView.get().showOfficialInfoMessage(response.getResult().getStatus_info().getStatus_message());
                        }
                        // Sent after either branch whenever a view is attached; it is not sent
                        // when the view is gone or when the request errors.
                        EventBusUtils.sendEvent(new Event<>(29));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes only to the base subscriber; the view is not told.
                        super.onError(e);

                    }
                });
    }

    /**
     * True only while a view is attached and has not been collected; the callbacks call this, or
     * repeat the same test inline, before each mView.get().
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}

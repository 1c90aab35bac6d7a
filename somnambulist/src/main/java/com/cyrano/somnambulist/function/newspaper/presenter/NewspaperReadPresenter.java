/*
 * Drives the article reading screen. Each public method sends one request through ApiManager,
 * applies IoMainScheduler and reports the result to the attached view. An article is loaded from
 * either the newspaper service or the special service, and a successfully loaded article is both
 * shown and saved as a history entry through GreenDaoDatabaseHelper. The other methods page
 * comments and run comment, like, collect and score operations. The presenter keeps no state of
 * its own, so callers pass ids, page numbers and flags on every call and get each result only
 * through the view callbacks.
 */
package com.cyrano.somnambulist.function.newspaper.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseStateResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SpecialArticleInfoResult;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;
import com.cyrano.somnambulist.magicnewspaper.CommentResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoMemberCollectionResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoSupportResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoUserCommentResponse;
import com.cyrano.somnambulist.function.newspaper.model.NewsPaperArticleResponse;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleInfo;
import com.cyrano.somnambulist.greendao.GreenDaoDatabaseHelper;
import com.cyrano.somnambulist.utils.BeanConvertUtils;

import java.util.List;

/**
 * 阅读界面
 */

public class NewspaperReadPresenter extends BasePresenter<NewspaperReadContract.View> {
    public NewspaperReadPresenter(NewspaperReadContract.View view) {
        attachView(view);
    }

    /**
     * Success needs status code 100 in the result; any other code is only logged with its message,
     * and the view is not told.
     */
    public void getNewspaperItemArticleInfo(String articleId) {
        ApiManager.getNewspaperService().getMagicNewspaperItemArticleInfo(ParamFactory.getMagicNewsDetailsParam(articleId))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<NewsPaperArticleResponse>() {
                    @Override
                    public void onNext(NewsPaperArticleResponse newsPaperArticleResponse) {
                        NewsPaperArticleResponse.ResultBean articleResponse = newsPaperArticleResponse.getResult();
                        if (articleResponse.getStatus_info().getStatus_code() == 100) {
                            NewspaperArticleInfo newspaperArticleInfo = articleResponse.getNewspaper_article_info();
                            // The history save sits inside the view check, so if the view is gone
                            // when the response arrives, the article is neither shown nor saved.
                            if (null != mRootView) {
                                mRootView.updateArticleInfo(newspaperArticleInfo);
                                // The article is converted by
                                // BeanConvertUtils.article2HistoryArticle before saving, so each
                                // successful open is recorded in the local database.
                                GreenDaoDatabaseHelper.getInstance()
                                        .save(BeanConvertUtils.article2HistoryArticle(newspaperArticleInfo));
                            }
                        } else {
                            LogUtils.i(articleResponse.getStatus_info().getStatus_code() + "--------------" + articleResponse.getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.i("--------------" + t.getMessage());
                    }
                });
    }

    /**
     * 获取报纸文章评论列表
     */
    public void getNewspaperArticleCommentList(String articleid, String aec_id, int index, String pageLimit) {
        // index is the page to fetch, passed as an int, and pageLimit is its size as a string; the
        // caller tracks paging, since the presenter stores none.
        ApiManager.getNewspaperService()
                .getNewspaperArticleCommentList(ParamFactory.getNewspaperArticleCommentList(articleid, aec_id, index, pageLimit))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<CommentResponse>() {
                    @Override
                    public void onNext(CommentResponse commentResponse) {
                        // Nothing happens unless the view, the response, its result and its page
                        // info are all present.
                        if (null != mRootView && null != commentResponse && null != commentResponse.getResult() && null != commentResponse.getResult().getPage_info()) {
                            // Page 1 clears the list first, so a refresh replaces the old comments
                            // instead of appending to them.
                            if (1 == commentResponse.getResult().getPage_info().getCurrent_page_num()) {
                                mRootView.clearList();
                            }
                            // Example: with a total of 3, responses for pages 1 and 2 deliver their
                            // items and then loadMoreComplete, page 3 its items and then
                            // loadMoreEnd; a response for page 4 gives only loadMoreComplete. A
                            // response that reports page 1 of 0 clears the list and ends in
                            // loadMoreComplete.
                            if (commentResponse.getResult().getPage_info().getCurrent_page_num() <= commentResponse.getResult().getPage_info().getTotal_page_num()) {
                                List<CommentListItem> comment_list = commentResponse.getResult().getComment_list();
                                PageInfo page_info = commentResponse.getResult().getPage_info();
                                mRootView.updateCommentList(comment_list, page_info);
                                if (page_info.getCurrent_page_num() < page_info.getTotal_page_num()) {
                                    mRootView.loadMoreComplete();
                                } else {
                                    mRootView.loadMoreEnd();
                                }
                            } else {
                                mRootView.loadMoreComplete();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 操作用户评论
     */
    public void doUserComment(String articleId, String columnId, String commentContent, final String opType, String audioUrl, String crId) {
        // opType is final so the callback can hand the same value back to the view. This request
        // identifies the user by token, while the like request uses the user id.
        ApiManager.getNewspaperService()
                .doMemberUserCommentOperate(ParamFactory.doNewspaperArticleUserComment(AppInfoManager.getUserToken(), articleId, columnId, commentContent, opType, audioUrl, crId))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<DoUserCommentResponse>() {
                    @Override
                    public void onNext(DoUserCommentResponse doUserCommentResponse) {
                        DoUserCommentResponse.ResultBean resultBean = doUserCommentResponse.getResult();
                        if (null != mRootView) {
                            // Success needs both status code 100 and operate status 1. A 100 with
                            // any other operate status counts as a failure, just like a non-100
                            // code.
                            if (resultBean.getStatusInfo().getStatusCode() == 100) {
                                if (1 == resultBean.getOperateStatus()) {
                                    mRootView.commentSuccess(opType);
                                } else {
                                    mRootView.commentFailed(opType);
                                }
                            } else {
                                mRootView.commentFailed(opType);
                            }
                        }
                    }
                });
    }

    /**
     * 文章点赞
     */
    public void doNewspaperArticleSupport(String articleId, String columnId) {
        // The user is taken from AppInfoManager.getUserId rather than passed in by the caller.
        ApiManager
                .getNewspaperService()
                .doNewspaperArticleSupport(ParamFactory.getNewspaperReadSupport(AppInfoManager.getUserId(), articleId, columnId))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {
                    @Override
                    public void onNext(DoSupportResponse doSupportResponse) {
                        DoSupportResponse.ResultBean resultBean = doSupportResponse.getResult();
                        // Only status code 100 with operate status 1 produces supportSuccess;
                        // every other response gives the view no callback.
                        if (resultBean.getStatus_info().getStatus_code() == 100) {
                            if (resultBean.getOperate_status() == 1 && null != mRootView) {
                                mRootView.supportSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * 文章收藏
     */
    public void doNewspaperArticleCollection(String memberId, String articleId, String columnId, final String isCollect) {
        // memberId comes from the caller, not from AppInfoManager, and isCollect is final so the
        // view learns which state it asked for.
        ApiManager.getNewspaperService()
                .doMemberUserCollectOperate(ParamFactory.getNewspaperArticleCollect(memberId, columnId, articleId, isCollect))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<DoMemberCollectionResponse>() {
                    @Override
                    public void onNext(DoMemberCollectionResponse doMemberCollectionResponse) {
                        DoMemberCollectionResponse.ResultBean resultBean = doMemberCollectionResponse.getResult();
                        // A non-100 status gives the view no callback; a 100 reply chooses between
                        // collectSuccess and collectFailed by operate status 1.
                        if (resultBean.getStatusInfo().getStatus_code() == 100) {
                            if (null != mRootView) {
                                if (1 == resultBean.getOperateStatus()) {
                                    mRootView.collectSuccess(isCollect);
                                } else {
                                    mRootView.collectFailed();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request ends in collectFailed when a view is attached.
                        super.onError(t);
                        if (null != mRootView) {
                            mRootView.collectFailed();
                        }
                    }
                });
    }

    /**
     * 文章评分
     */
    public void submitScore(String acId, String columnId, final float score) {
        // Checked before any request: an empty id or a score of 0 or below shows an error message
        // without calling the server. Example: a score of 0 is rejected, while 0.5 or 4.0 is sent.
        if (TextUtils.isEmpty(acId) || 0 >= score) {
            if (null != mRootView) {
                mRootView.showMessage("评价出错，请联系管理员");
            }
        } else {
            // The module id is taken from AppInfoManager.getNewspaperModuleId instead of from the
            // caller.
            ApiManager.getNewspaperService()
                    .scoreOperate(ParamFactory.getScoreOperate(acId, AppInfoManager.getNewspaperModuleId(), columnId, score))
                    .compose(new IoMainScheduler<>())
                    .subscribe(new AdoreSubscriber<BaseStateResponse>() {
                        @Override
                        public void onNext(BaseStateResponse baseStateResponse) {
                            super.onNext(baseStateResponse);
                            // If the view went away while the request ran, this reply does
                            // nothing.
                            if (null == mRootView)
                                return;
                            // A response missing its result or status info gets the same generic
                            // message as a failed local check.
                            if (null != baseStateResponse && null != baseStateResponse.getResult() && null != baseStateResponse.getResult().getStatus_info()) {
                                if (100 == baseStateResponse.getResult().getStatus_info().getStatus_code()) {
                                    // The view gets the score captured when the call was made, not
                                    // a value from the server.
                                    mRootView.submitScoreSuccess(score);
                                } else {
                                    // Any other status shows the server's own status message.
                                    mRootView.showMessage(baseStateResponse.getResult().getStatus_info().getStatus_message());
                                }
                            } else {
                                mRootView.showMessage("评价出错，请联系管理员");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (null != mRootView) {
                                // Errors show the same generic message as a failed local check.
                                mRootView.showMessage("评价出错，请联系管理员");
                            }
                        }
                    });
        }
    }

    /**
     * 获取专题文章信息
     */
    public void getSpecialArticleInfo(String articleId, String columnId) {
        // Loads the article through the special service and handles it like
        // getNewspaperItemArticleInfo: status code 100 shows it and saves it to history, and any
        // other code is only logged.
        ApiManager.getSpecialService().getSpecialArticleInfo(ParamFactory.getSpecialArticleInfoParam(articleId, columnId))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<SpecialArticleInfoResult>>() {
                    @Override
                    public void onNext(BaseResponse<SpecialArticleInfoResult> specialArticleInfoResultBaseResponse) {
                        SpecialArticleInfoResult articleResponse = specialArticleInfoResultBaseResponse.getResult();
                        NewspaperArticleInfo info;
                        if (articleResponse.getStatus_info().getStatus_code() == 100) {
                            info = articleResponse.getArticleInfo();
                            if (null != mRootView) {
                                mRootView.updateArticleInfo(info);
                            }
                            GreenDaoDatabaseHelper.getInstance()
                                    .save(BeanConvertUtils.article2HistoryArticle(info));
                        } else {
                            LogUtils.i(articleResponse.getStatus_info().getStatus_code() + "--------------" + articleResponse.getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.i("--------------" + t.getMessage());
                    }
                });
    }
}

/*
 * Fetches a newspaper article's details, sends support, collect, comment and score requests, and
 * loads paged comment lists, reporting each outcome to a view. Each method builds its request
 * parameters with ParamsFactory, several of them with the current user id from PersonUtil. It
 * sends them through an ApiManager service, applies ThreadScheduler, and handles the reply in an
 * AdoreSubscriber whose onNext calls back into the view in mView. Status code 100 is the only code
 * treated as success, and the support, collection and comment handlers send code 338 to
 * LoadingOutTime. Apart from the view reference no state is kept between calls, so the methods can
 * be called in any order.
 */
package com.cyrano.zgjsb.home.presenter;

import android.text.TextUtils;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.home.NewsPaperArticleResponse;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleInfo;
import com.cyrano.zgjsb.bean.prefecture.BaseStateResponse;
import com.cyrano.zgjsb.bean.read.CollectionResponse;
import com.cyrano.zgjsb.bean.read.MagazineCommentResponse;
import com.cyrano.zgjsb.bean.read.MagazineDoCommentResponse;
import com.cyrano.zgjsb.bean.read.SupportResponse;
import com.cyrano.zgjsb.bean.read.info.CommentListItem;
import com.cyrano.zgjsb.home.contract.NewspaperArticleContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class NewspaperArticlePresenter implements NewspaperArticleContract.Presenter {
    /**
     * Assigned only in the constructor. The comment-list and score handlers check it for null
     * before use, while the other handlers call it directly.
     */
    private NewspaperArticleContract.View mView;

    public NewspaperArticlePresenter(NewspaperArticleContract.View view) {
        this.mView = view;
    }

    public void getNewspaperItemArticleInfo(String articleId) {
        ApiManager.getHomeService().getNewspaperItemArticleInfo(ParamsFactory.getNewsDetailsParamApi(articleId))
                .compose(new ThreadScheduler<NewsPaperArticleResponse>())
                .subscribe(new AdoreSubscriber<NewsPaperArticleResponse>() {
                    @Override
                    public void onNext(NewsPaperArticleResponse newspaperArticleResponse) {
                        // On status 100 the score is pushed before the full info object, so the
                        // view always receives updateArticleScore ahead of updateArticleInfo.
                        NewsPaperArticleResponse.ResultBean result = newspaperArticleResponse.getResult();
                        if (result.getStatus_info().getStatusCode() == 100) {
                            NewspaperArticleInfo articleInfo = result.getNewspaper_article_info();
                            mView.updateArticleScore(articleInfo.getScore());
                            mView.updateArticleInfo(articleInfo);
                        }
                    }
                });

    }

    public void doNewspaperArticleSupport(String articleId) {
        // A support request always carries the value "1"; this method has no path that sends any
        // other value.
        String support = "1";
        ApiManager.getHomeService().doNewspaperArticleSupport(ParamsFactory.getArticleReadSupport(PersonUtil.getCurrentUserId(), articleId, support))
                .compose(new ThreadScheduler<SupportResponse>())
                .subscribe(new AdoreSubscriber<SupportResponse>() {
                    @Override
                    public void onNext(SupportResponse supportResponse) {
                        SupportResponse.Result result = supportResponse.getResult();
                        int statusCode = result.getStatusInfo().getStatusCode();
                        if (statusCode == 100) {
                            SupportResponse.Result.ArticleInfo articleInfo = result.getArticleInfo();
                            // The view hears back only when status is 100 and supportStatus is 1,
                            // or when status is 338. A status-100 reply with any other
                            // supportStatus, or any other status code, produces no callback.
                            if (articleInfo.getSupportStatus() == 1) {
                                mView.supportSuccess();
                            }
                        } else if (statusCode == 338) {
                            mView.LoadingOutTime();
                        }
                    }
                });

    }

    /**
     * actionType is passed unchanged to both the request and collectSuccess, so the view can tell
     * which action succeeded. It is final so the anonymous subscriber can capture it.
     */
    public void doNewspaperArticleCollection(String articleId, final String actionType) {
        ApiManager.getHomeService().doNewspaperArticleCollect(ParamsFactory.getNewspaperArticleCollect(PersonUtil.getCurrentUserId(), articleId, actionType))
                .compose(new ThreadScheduler<CollectionResponse>())
                .subscribe(new AdoreSubscriber<CollectionResponse>() {
                    @Override
                    public void onNext(CollectionResponse collectionResponse) {
                        CollectionResponse.Result result = collectionResponse.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            CollectionResponse.Result.CollectInfo collectInfo = result.getCollectInfo();
                            // A collect status of 1 reports success and any other value reports
                            // failure. Status codes other than 100 and 338 produce no callback at
                            // all.
                            if (collectInfo.getStatus() == 1) {
                                mView.collectSuccess(actionType);
                            } else {
                                mView.collectFailed();
                            }
                        } else if (result.getStatusInfo().getStatusCode() == 338) {
                            mView.LoadingOutTime();
                        }
                    }
                });

    }

    public void getNewspaperArticleCommentList(String articleId, int pageNum) {
        ApiManager.getHomeService().getNewspaperArticleCommentList(ParamsFactory.getNewspaperArticleCommentList(articleId, pageNum)).compose(new ThreadScheduler<MagazineCommentResponse>()).subscribe(new AdoreSubscriber<MagazineCommentResponse>() {
            @Override
            public void onNext(MagazineCommentResponse magazineCommentResponse) {
                // The paging callbacks below run before the status check, so they fire even when
                // the status is not 100.
                if (mView != null && magazineCommentResponse != null && magazineCommentResponse.getResult() != null) {
                    if (magazineCommentResponse.getResult().getPageInfo() != null) {
                        // Page 1 clears the existing list before new items arrive; later pages
                        // append. For example, page 1 of 3 clears the list and then calls
                        // loadMoreComplete.
                        if (1 == magazineCommentResponse.getResult().getPageInfo().getCurrentPageNum()) {
                            mView.clearList();
                        }
                        // Reaching or passing the last page ends loading. Page 3 of 3 calls
                        // loadMoreEnd, and so does page 1 of 1, after the list has been cleared.
                        if (magazineCommentResponse.getResult().getPageInfo().getCurrentPageNum() >= magazineCommentResponse.getResult().getPageInfo().getTotalPageNum()) {
                            mView.loadMoreEnd();
                        } else {
                            mView.loadMoreComplete();
                        }
                    }

                    MagazineCommentResponse.Result result = magazineCommentResponse.getResult();
                    // When pageInfo is null the paging callbacks are skipped, but a status-100
                    // reply still updates the list, passing that null pageInfo along.
                    if (result.getStatusInfo().getStatusCode() == 100) {
                        List<CommentListItem> commentList = result.getCommentList();
                        PageInfo pageInfo = result.getPageInfo();
                        mView.updateCommentList(commentList, pageInfo);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     * commentId and commentContent go into the request unchanged. actionType is final so the
     * subscriber can pass it to commentSuccess or commentFailed.
     */
    public void doUserComment(String articleId, final String actionType, String commentContent, String commentId) {
        ApiManager.getHomeService().doUserComment(ParamsFactory.doNewspaperArticleUserComment(PersonUtil.getCurrentUserId(), articleId, actionType, commentContent, commentId))
                .compose(new ThreadScheduler<MagazineDoCommentResponse>())
                .subscribe(new AdoreSubscriber<MagazineDoCommentResponse>() {
                    @Override
                    public void onNext(MagazineDoCommentResponse magazineDoCommentResponse) {
                        MagazineDoCommentResponse.Result result = magazineDoCommentResponse.getResult();

                        // Unlike the collection handler, every status other than 100 and 338 also
                        // reports commentFailed, so the view hears back for each reply.
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            MagazineDoCommentResponse.Result.CommentInfo commentInfo = result.getCommentInfo();
                            if (commentInfo.getStatus() == 1) {
                                mView.commentSuccess(actionType);
                            } else {
                                mView.commentFailed(actionType);
                            }
                        } else if (result.getStatusInfo().getStatusCode() == 338) {
                            mView.LoadingOutTime();
                        } else {
                            mView.commentFailed(actionType);
                        }
                    }
                });

    }

    public void submitScore(String articleId, float score) {
        // Checked before any network call: an empty article id or a score of 0 or below shows a
        // fixed message and returns. A score of 0.0 is rejected this way, while 0.5 is sent.
        if (TextUtils.isEmpty(articleId) || 0 >= score) {
            if (null != mView) {
                mView.showMessage("\u8bc4\u4ef7\u51fa\u9519\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
            }
            return;
        }
        // Both flags are passed to the shared score operation; the column presenter uses the same
        // call with content flag "2".
        String contentFlag = "1";
        String dedicatedFlag = "1";
        ApiManager.getPersonService().scoreOperate(ParamsFactory.getScoreOperate(articleId, contentFlag, dedicatedFlag, score)).compose(new ThreadScheduler<BaseStateResponse>())
                .subscribe(new AdoreSubscriber<BaseStateResponse>() {
                    @Override
                    public void onNext(BaseStateResponse baseStateResponse) {
                        super.onNext(baseStateResponse);
                        if (mView != null) {
                            // A reply missing its result or status info shows the same fixed
                            // message as a failed check. A present but non-100 status shows the
                            // server's own status message instead.
                            if (null != baseStateResponse && null != baseStateResponse.getResult() && null != baseStateResponse.getResult().getStatus_info()) {
                                if (100 == baseStateResponse.getResult().getStatus_info().getStatus_code()) {
                                    mView.submitScoreSuccess();
                                } else {
                                    mView.showMessage(baseStateResponse.getResult().getStatus_info().getStatus_message());
                                }
                            } else {
                                mView.showMessage("\u8bc4\u4ef7\u51fa\u9519\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors end in the same fixed message, so the user
                        // sees one wording for every local failure.
                        super.onError(e);
                        if (mView != null) {
                            mView.showMessage("\u8bc4\u4ef7\u51fa\u9519\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
                        }
                    }
                });
    }

}

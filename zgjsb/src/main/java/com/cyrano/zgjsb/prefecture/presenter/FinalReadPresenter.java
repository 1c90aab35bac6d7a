/*
 * Drives an article reading screen. It loads the article body in one of three formats, pages
 * through the article's comments, and sends like, collect and comment actions for the current
 * user. Each method fires one request and reads the response in onNext. No method overrides
 * onError, so request errors are left to AdoreSubscriber. The three action methods call
 * view.LoadingOutTime on status 338. The presenter holds no state besides the view, so nothing in
 * it ties the calls to an order.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.home.NewsPaperArticleResponse;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleInfo;
import com.cyrano.zgjsb.bean.prefecture.CompanyReadResponse;
import com.cyrano.zgjsb.bean.prefecture.PrefectureReadResponse;
import com.cyrano.zgjsb.bean.prefecture.ReplyListBean;
import com.cyrano.zgjsb.bean.read.CollectionResponse;
import com.cyrano.zgjsb.bean.read.MagazineCommentResponse;
import com.cyrano.zgjsb.bean.read.MagazineDoCommentResponse;
import com.cyrano.zgjsb.bean.read.SupportResponse;
import com.cyrano.zgjsb.bean.read.info.CommentListItem;
import com.cyrano.zgjsb.prefecture.contract.FinalReadContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class FinalReadPresenter implements FinalReadContract.Presenter {
    FinalReadContract.View view;

    public FinalReadPresenter(FinalReadContract.View view) {
        this.view = view;
    }

    /**
     * style chooses both the endpoint and the view method. 1 uses the newspaper detail call and
     * updateWebViewNewspaper, 2 uses the prefecture detail call and updateWebViewDynamic, and 4
     * uses the company detail call and updateWebViewCompany. Any other value sends no request.
     * zondId is read only for style 4, where it goes into the parameters alongside articleId.
     */
    public void getFinalReadInfo(int style, String articleId, String zondId) {
        switch (style) {
            case 1://报刊
                ApiManager.getPrefectureService()
                        .getFinalReadNewspaperInfo(ParamsFactory.getNewsDetailsParamApi(articleId))
                        .compose(new ThreadScheduler<NewsPaperArticleResponse>())
                        .subscribe(new AdoreSubscriber<NewsPaperArticleResponse>() {
                            @Override
                            public void onNext(NewsPaperArticleResponse response) {
                                NewsPaperArticleResponse.ResultBean result = response.getResult();
                                // This response type names its getter getStatusCode, but the test
                                // is the same: only 100 gets the article info to the view.
                                if(result.getStatus_info().getStatusCode()== 100){
                                    NewspaperArticleInfo articleInfo = result.getNewspaper_article_info();
                                    view.updateWebViewNewspaper(articleInfo);
                                }
                            }
                        });
                break;
            case 2://动新
                ApiManager.getPrefectureService()
                        .getFinalReadPrefectureInfo(ParamsFactory.getNewsDetailsParamApi(articleId))
                        .compose(new ThreadScheduler<PrefectureReadResponse>())
                        .subscribe(new AdoreSubscriber<PrefectureReadResponse>() {
                            @Override
                            public void onNext(PrefectureReadResponse response) {
                                PrefectureReadResponse.ResultBean result = response.getResult();
                                if(result.getStatus_info().getStatus_code()==100){
                                    // The article body goes to the view before the reply list. The
                                    // reply list is optional: when the response has none,
                                    // updateFeedbackView is not called.
                                    view.updateWebViewDynamic(result.getNewspaper_news_article_info());
                                    ReplyListBean replyListBean = 
                                            response.getResult().getReply_list();
                                    if(replyListBean!=null){
                                        view.updateFeedbackView(replyListBean);
                                    }
                                }
                            }
                        });
                break;
            case 4:
                ApiManager.getPrefectureService()
                        .getFinalReadCompanyInfo(ParamsFactory
                                .getCompanyArrondiArticleDetailParams(zondId, articleId))
                        .compose(new ThreadScheduler<CompanyReadResponse>())
                        .subscribe(new AdoreSubscriber<CompanyReadResponse>() {
                            @Override
                            public void onNext(CompanyReadResponse response) {
                                CompanyReadResponse.ResultBean result = response.getResult();
                                if(result.getStatus_info().getStatus_code()==100){
                                    view.updateWebViewCompany(result.getArticle_info());
                                }
                            }
                        });
                break;
        }
    }

    /**
     * articleClassType is forwarded to ParamsFactory with the article id and page number. No page
     * size is passed from here.
     */
    public void getFinalReadComment(String articleId, int pageNum, String articleClassType) {
        ApiManager.getPrefectureService()
                .getMagazineArticleCommentList(ParamsFactory
                        .getArticleCommentList(articleId, pageNum, articleClassType))
                .compose(new ThreadScheduler<MagazineCommentResponse>())
                .subscribe(new AdoreSubscriber<MagazineCommentResponse>() {
                    @Override
                    public void onNext(MagazineCommentResponse response) {

                        // Returns before anything is read if the view is gone or the body is
                        // empty.
                        if (view == null || response == null || response.getResult() == null) {
                            return;
                        }

                        MagazineCommentResponse.Result result = response.getResult();

                        if (result.getStatusInfo().getStatusCode() ==
                                100) {
                            if (result.getPageInfo() != null) {
                                // Page 1 clears the view's list first, so a reload does not stack
                                // new comments under old ones.
                                if (1 == result.getPageInfo().getCurrentPageNum()) {
                                    view.clearList();
                                }
                                // Example: current page 2 of 5 calls loadMoreEnd, and page 5 of 5
                                // calls loadMoreComplete. Both run before the list itself is
                                // delivered. Both are skipped when page info is absent, though
                                // updateCommentList still runs with a null pageInfo.
                                if (result.getPageInfo().getCurrentPageNum() <
                                        result.getPageInfo().getTotalPageNum()) {
                                    view.loadMoreEnd();
                                } else {
                                    view.loadMoreComplete();
                                }
                            }
                            List<CommentListItem> commentList = result.getCommentList();
                            PageInfo pageInfo = result.getPageInfo();
                            view.updateCommentList(commentList, pageInfo);
                        }
                    }
                });

    }

    /**
     * style is sent as a string, together with the article id and the current user id, to the read
     * service.
     */
    public void doMagazineArticleSupport(String articleId, int style) {
        ApiManager.getReadService()
                .doMagazineArticleSupport(ParamsFactory
                        .getArticleReadSupport(PersonUtil.getCurrentUserId(), articleId, style+""
                        ))
                .compose(new ThreadScheduler<SupportResponse>())
                .subscribe(new AdoreSubscriber<SupportResponse>() {
                    @Override
                    public void onNext(SupportResponse response) {
                        SupportResponse.Result result = response.getResult();
                        int statusCode = result.getStatusInfo().getStatusCode();
                        if (statusCode == 100) {
                            // Under status 100, only a support status of 1 calls supportSuccess.
                            // Any other support status produces no callback.
                            int supportStatus = result.getArticleInfo().getSupportStatus();
                            if (supportStatus == 1) {//已赞
                                view.supportSuccess();
                            }
                        } else if (statusCode == 338) {
                            // 338 is the only non-100 code this handler acts on, and other codes
                            // are ignored.
                            view.LoadingOutTime();
                        }
                    }
                });
    }

    /**
     * actionType is final because the callback passes it back through collectSuccess, so the view
     * learns which action succeeded.
     */
    public void doMagazineArticleCollection(String articleId, final String actionType, String articleclass_type) {
        ApiManager.getReadService()
                .doMagazineArticleCollect(ParamsFactory
                        .getPrefectureArticleCollect(PersonUtil.getCurrentUserId(), articleId,
                                actionType, articleclass_type))
                .compose(new ThreadScheduler<CollectionResponse>())
                .subscribe(new AdoreSubscriber<CollectionResponse>() {
                    @Override
                    public void onNext(CollectionResponse response) {
                        CollectionResponse.Result result = response.getResult();
                        if (result.getStatusInfo().getStatusCode() ==
                                100) {
                            // A status of 100 with a collect status other than 1 still counts as
                            // failure and calls collectFailed, which takes no arguments.
                            if (result.getCollectInfo().getStatus() == 1) {//收藏成功
                                view.collectSuccess(actionType);
                            } else {//收藏失败
                                view.collectFailed();
                            }
                        } else if (result.getStatusInfo().getStatusCode() == 338) {
                            view.LoadingOutTime();
                        }
                    }
                });
    }


    /**
     * commentId and articleclass_type go into the request along with the content. actionType is
     * echoed to both commentSuccess and commentFailed, so the view can tell which kind of comment
     * the result belongs to.
     */
    public void doUserComment(String articleId, final String actionType, String content,
                              String commentId, String articleclass_type) {
        ApiManager.getPrefectureService()
                .doUserComment(ParamsFactory
                        .doPrefectureArticleUserComment(PersonUtil.getCurrentUserId(), articleId,
                                actionType, content, commentId, articleclass_type))
                .compose(new ThreadScheduler<MagazineDoCommentResponse>())
                .subscribe(new AdoreSubscriber<MagazineDoCommentResponse>() {
                    @Override
                    public void onNext(MagazineDoCommentResponse response) {
                        MagazineDoCommentResponse.Result result = response.getResult();
                        if (result.getStatusInfo().getStatusCode() ==
                                100) {
                            if (result.getCommentInfo().getStatus() == 1) {//评论成功
                                view.commentSuccess(actionType);
                            } else {//评论失败
                                view.commentFailed(actionType);
                            }
                        } else if (result.getStatusInfo().getStatusCode() == 338) {
                            view.LoadingOutTime();
                        } else {//评论失败
                            view.commentFailed(actionType);
                        }
                    }
                });
    }
}

/*
 * Drives the magazine article screen: it loads article details and paged comments, and sends like,
 * collect and comment actions for the current user. Each method issues one read-service request
 * through ThreadScheduler and an AdoreSubscriber and turns the response into a view callback.
 * Status 100 means the request went through, and an inner status of 1 marks success for like,
 * collect and comment. Status 338 maps to LoadingOutTime in the three action methods.
 */
package com.cyrano.zgjsb.read.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.read.CollectionResponse;
import com.cyrano.zgjsb.bean.read.MagazineArticleResponse;
import com.cyrano.zgjsb.bean.read.MagazineCommentResponse;
import com.cyrano.zgjsb.bean.read.MagazineDoCommentResponse;
import com.cyrano.zgjsb.bean.read.SupportResponse;
import com.cyrano.zgjsb.bean.read.info.CommentListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleInfo;
import com.cyrano.zgjsb.read.contract.MagazineArticleContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class MagazineArticlePresenter implements MagazineArticleContract.Presenter {

    private MagazineArticleContract.View mView;

    public MagazineArticlePresenter(MagazineArticleContract.View view){
        this.mView = view;
    }


    /**
     * 图文文章阅读参数信息
     * @param articleId
     */
    public void getMagazineItemArticleInfo(String articleId) {

        ApiManager.getReadService()
                .getMagazineItemArticleInfo(ParamsFactory.getMagazineArticlesReadParamInfoApi(articleId))
                .compose(new ThreadScheduler<MagazineArticleResponse>())
                .subscribe(new AdoreSubscriber<MagazineArticleResponse>() {
                    @Override
                    public void onNext(MagazineArticleResponse magazineArticleResponse) {

                        MagazineArticleResponse.Result result = magazineArticleResponse.getResult();
                        int statusCode = result.getStatusInfo().getStatusCode();

                        // Only status 100 reaches the view; other codes and stream errors produce
                        // no callback for the article info.
                        if(statusCode == 100){

                            MagazineArticleInfo articleInfo = result.getMagazineArticleInfo();
                            mView.updateArticleInfo(articleInfo);

                        }

                    }

                });
    }


    public void doMagazineArticleSupport(String articleId) {

        // The request is built from the current user id taken from PersonUtil at call time, the
        // article id and the fixed string "5".
        ApiManager.getReadService()
                .doMagazineArticleSupport(ParamsFactory.getArticleReadSupport(PersonUtil.getCurrentUserId(),
                        articleId, "5")).compose(new ThreadScheduler<SupportResponse>())
                .subscribe(new AdoreSubscriber<SupportResponse>() {
                    @Override
                    public void onNext(SupportResponse supportResponse) {

                        SupportResponse.Result result = supportResponse.getResult();
                        int statusCode = result.getStatusInfo().getStatusCode();

                        if(statusCode == 100){

                            int supportStatus = result.getArticleInfo().getSupportStatus();

                            // A supportStatus other than 1 under status 100 gives no view callback
                            // at all.
                            if(supportStatus == 1){//点赞成功
                                mView.supportSuccess();
                            }

                        }else if(statusCode == 338){

                            mView.LoadingOutTime();

                        }

                    }

                });
    }

    /**
     * actionType is sent to the server and echoed back in collectSuccess, so the view can tell
     * which collect action succeeded.
     */
    public void doMagazineArticleCollection(String articleId, String actionType) {

        ApiManager.getReadService()
                .doMagazineArticleCollect(ParamsFactory
                        .getMagazineArticleCollect(PersonUtil.getCurrentUserId(),
                                articleId, actionType))
                .compose(new ThreadScheduler<CollectionResponse>())
                .subscribe(new AdoreSubscriber<CollectionResponse>() {
                    @Override
                    public void onNext(CollectionResponse collectionResponse) {

                        CollectionResponse.Result result = collectionResponse.getResult();
                        int statusCode = result.getStatusInfo().getStatusCode();

                        if(statusCode == 100){

                            int status = result.getCollectInfo().getStatus();

                            // Under status 100, an inner status other than 1 goes to
                            // collectFailed. The like handler, by contrast, stays silent in that
                            // case.
                            if(status == 1){//返回值是1，(收藏成功)

                                mView.collectSuccess(actionType);
                            }else{
                                mView.collectFailed();
                            }
                        }else if(result.getStatusInfo().getStatusCode() == 338){

                            // This branch reads the status code again from result. Code 338 maps
                            // to LoadingOutTime, and any other code is ignored.
                            mView.LoadingOutTime();

                        }
                    }

                });

    }


    /**
     * pageNum is sent to the server, but the branching below relies on the page number in the
     * response's PageInfo, not on this argument.
     */
    public void getMagazineArticleCommentList(String articleId, final int pageNum) {

        ApiManager.getReadService()
                .getMagazineArticleCommentList(ParamsFactory.getMagazineArticleCommentList(articleId, pageNum))
                .compose(new ThreadScheduler<MagazineCommentResponse>())
                .subscribe(new AdoreSubscriber<MagazineCommentResponse>() {
                    @Override
                    public void onNext(MagazineCommentResponse magazineCommentResponse) {

                        // A null view, response or result skips the whole handler without any view
                        // call.
                        if(mView != null && magazineCommentResponse != null && magazineCommentResponse.getResult() != null ){//防止空指针

                            MagazineCommentResponse.Result result = magazineCommentResponse.getResult();
                            int statusCode = result.getStatusInfo().getStatusCode();

                        if(statusCode  == 100){

                            if(result.getPageInfo() != null ){
                                //刷新页面
                                if(1 == result.getPageInfo().getCurrentPageNum()){
                                    // When the response reports page 1, the existing list is
                                    // cleared before the new items arrive, so a refresh replaces
                                    // the list instead of appending to it.
                                    mView.clearList();
                                }

                                //加载完成
                                if(result.getPageInfo().getCurrentPageNum() < result.getPageInfo().getTotalPageNum()){
                                    // When the current page is below the total, loadMoreEnd is
                                    // called; otherwise loadMoreComplete is called. For example,
                                    // page 2 of 5 calls loadMoreEnd, and page 5 of 5 calls
                                    // loadMoreComplete.
                                    mView.loadMoreEnd();
                                }else{
                                    //没有更多数据
                                    mView.loadMoreComplete();
                                }

                            }

                            // The list and page info are handed over even when PageInfo is null,
                            // in which case neither the clear nor the load-more callbacks ran.
                            List<CommentListItem> commentList = result.getCommentList();

                            PageInfo pageInfo = result.getPageInfo();

                            mView.updateCommentList(commentList, pageInfo);

                        }

                        }
                    }
                });


    }


    /**
     * 用户对文章进行(评论||回复)
     * @param articleId
     * @param actionType 操作类型
     * @param content 评论信息
     * @param commentId 评论ID
     */
    public void doUserComment(String articleId, final String actionType,
                              String content, String commentId) {

        // actionType and commentId are passed to the server unchanged. actionType is also echoed
        // in both commentSuccess and commentFailed.
        ApiManager.getReadService()
                .doUserComment(ParamsFactory
                        .doMagazineArticleUserComment(PersonUtil.getCurrentUserId(),
                                articleId, actionType, content, commentId))
                .compose(new ThreadScheduler<MagazineDoCommentResponse>())
                .subscribe(new AdoreSubscriber<MagazineDoCommentResponse>() {
                    @Override
                    public void onNext(MagazineDoCommentResponse magazineDoCommentResponse) {

                        MagazineDoCommentResponse.Result result = magazineDoCommentResponse.getResult();
                        int statusCode = result.getStatusInfo().getStatusCode();

                        // Every status code gets a view callback here. Status 100 with inner
                        // status 1 is a success, and 100 with any other inner status fails. Code
                        // 338 goes to LoadingOutTime, and any other code fails.
                        if(statusCode  == 100){

                            int status = result.getCommentInfo().getStatus();

                            if(status == 1){
                                mView.commentSuccess(actionType);
                            }else{
                                mView.commentFailed(actionType);
                            }

                        }else if(statusCode == 338){

                            mView.LoadingOutTime();

                        }else{
                            mView.commentFailed(actionType);
                        }
                    }
                });
    }
}

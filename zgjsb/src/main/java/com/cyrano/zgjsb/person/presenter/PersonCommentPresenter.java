/*
 * Loads the current user's comments page by page and deletes them singly or in a batch of picked
 * items. Outcomes reach the view through list updates, delete success or failure callbacks, and
 * LoadingOutTime for status 338.
 */
package com.cyrano.zgjsb.person.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.person.PersonCommentListResponse;
import com.cyrano.zgjsb.bean.read.MagazineDoCommentResponse;
import com.cyrano.zgjsb.person.contract.PersonCommentContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class PersonCommentPresenter implements PersonCommentContract.Presenter {

    private PersonCommentContract.View mView;

    public PersonCommentPresenter(PersonCommentContract.View view) {
        mView = view;
    }

    /**
     * showLoading runs before the request, and hideLoading runs after every response and on error.
     * Status 100 passes the article list and page info to updateCommentList, and 338 calls
     * LoadingOutTime. Other statuses only hide loading. The page is sent as a string, so 3 becomes
     * "3".
     */
    public void getPersonCommentList(int currentPage) {
        mView.showLoading();
        ApiManager
                .getPersonService()
                .getPersonCommentList(ParamsFactory.getPersonCommentListParam(PersonUtil.getCurrentUserId(), String.valueOf(currentPage)))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<PersonCommentListResponse>() {
                    @Override
                    public void onNext(PersonCommentListResponse response) {
                        PersonCommentListResponse.Result result = response.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            List<PersonCommentListResponse.Result.ArticleListItem> articleList = result.getArticleList();
                            PageInfo pageInfo = result.getPageInfo();
                            mView.updateCommentList(articleList, pageInfo);
                        } else if (result.getStatusInfo().getStatusCode() == 338) {
                            mView.LoadingOutTime();
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Deletion goes through the read service's comment endpoint with the fixed argument "2" and
     * the comment id. Success needs both outer status 100 and comment status 1. Status 100 with
     * any other comment status, or any status other than 100 and 338, reports failure with the
     * server's message. Status 338 calls LoadingOutTime, and a thrown error reports failure with
     * the throwable's message.
     */
    public void deleteUserComment(String articleID, String articleTitle, String commentID) {
        ApiManager
                .getReadService()
                .doUserComment(ParamsFactory.doMagazineArticleUserComment(PersonUtil.getCurrentUserId(), articleID, "2", articleTitle, commentID))
                .compose(new ThreadScheduler<>())
                .subscribe(new AdoreSubscriber<MagazineDoCommentResponse>() {
                    @Override
                    public void onNext(MagazineDoCommentResponse response) {
                        MagazineDoCommentResponse.Result result = response.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            if (result.getCommentInfo().getStatus() == 1) {
                                mView.deleteCommentSuccess();
                            } else {
                                mView.deleteCommentFailed(result.getStatusInfo().getStatusMessage());
                            }
                        } else if (result.getStatusInfo().getStatusCode() == 338){
                            mView.LoadingOutTime();
                        } else {
                            mView.deleteCommentFailed(result.getStatusInfo().getStatusMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.deleteCommentFailed(t.getMessage());
                    }
                });
    }

    /**
     * Sends one delete request per picked item, one after another, without waiting for earlier
     * ones. The view may therefore get one success or failure callback per item, in any order.
     * Each item's content is passed as the article title argument. An empty list, or one with
     * nothing picked, sends nothing.
     */
    public void deleteChooseComment(List<PersonCommentListResponse.Result.ArticleListItem> items) {
        for (PersonCommentListResponse.Result.ArticleListItem item: items) {
            if (item.isPicked()) {
                String article_id = item.getArticleId();
                String article_title = item.getContent();
                String comment_id = item.getCommentId();
                deleteUserComment(article_id, article_title, comment_id);
            }
        }
    }

}

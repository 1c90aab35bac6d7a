/*
 * Contract for reading one news article: the presenter fetches the article and its paged comments
 * and performs like, collect and comment actions, each keyed by article id and answered through a
 * matching success or failure callback on the view.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.news.ArticleInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;

import java.util.List;

public interface NewsArticleReadContract {
    interface View extends IBaseView {
        void updateArticleInfo(ArticleInfoBean articleInfo);

        void getArticleDetailError(boolean isLoadData,String message);

        void updateCommentList(List<CommentListItem> commentListItems, PageInfo pageInfo);

        void loadMoreComplete();

        void getCommentListError(boolean isLoadData,String message);
        //点赞
        void supportSuccess();
        /**
         * Besides the message, the failure carries a flag telling whether the like had already
         * been made.
         */
        void supportFailed(boolean isAlready,String message);
        //收藏
        void collectSuccess(String message);
        void collectFailed();
        //评论
        void commentSuccess(String message);
        void commentFailed(String message);

        void updateOfficialInfoStatus();

        void showOfficialInfoMessage(String message);
    }

    interface Presenter extends IPresenter<View> {
        void getNewsItemArticleInfo(String articleId, String userId,String token);

        void getNewsArticleCommentList(String articleId, int page,String token);

        /**
         * Unlike the other actions, liking takes a plain param string and no token.
         */
        void doNewsArticleSupport(String articleId, String userId,String param);

        void doNewsArticleCollection(String articleId, String userId, String status,String token);

        /**
         * The argument order differs from the other calls: the comment text comes first and the
         * article id last, so callers must keep the positions straight.
         */
        void doUserComment(String commentContext, String userId, String status,String token,String articleId);
    }
}

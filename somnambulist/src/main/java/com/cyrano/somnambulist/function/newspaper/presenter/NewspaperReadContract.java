/*
 * Declares the callbacks NewspaperReadPresenter uses to report article details, comment pages,
 * comment, collect, score and like results, and plain messages to the reading screen.
 */
package com.cyrano.somnambulist.function.newspaper.presenter;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleInfo;

import java.util.List;

public interface NewspaperReadContract {
    interface View extends IBaseView {

        void updateArticleInfo(NewspaperArticleInfo newspaperArticleInfo);

        void updateCommentList(List<CommentListItem> commentListItems, PageInfo pageInfo);

        void clearList();

        void loadMoreEnd();

        void loadMoreComplete();

        /**
         * Both comment callbacks receive the opType string the presenter sent, so the view can
         * tell which operation finished.
         */
        void commentFailed(String commentType);

        void commentSuccess(String commentType);

        /**
         * Receives the isCollect value given to the request, passed back on success.
         */
        void collectSuccess(String isCollect);

        void collectFailed();

        void submitScoreSuccess(float score);// 成功评分后更新显示评分

        void supportSuccess();// 点赞成功回调

        void showMessage(String message);
    }
}

/*
 * Declares an article detail contract whose view is driven by callbacks: progress and message
 * display, article info, paged comment lists with load-more state, scoring, support, commenting
 * and collecting outcomes. The presenter declares no methods beyond BasePresenter.
 */
package com.cyrano.zgjsb.home.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleInfo;
import com.cyrano.zgjsb.bean.read.info.CommentListItem;

import java.util.List;

public interface NewspaperArticleContract {
    interface View extends BaseView {

        void hideProgress();

        void showProgress();

        void showMessage(String message);

        void clearList();

        void updateArticleInfo(NewspaperArticleInfo data);

        void LoadingOutTime();

        void loadMoreEnd();

        void loadMoreComplete();

        void updateCommentList(List<CommentListItem> commentList, PageInfo pageInfo);

        void updateArticleScore(String score);

        void submitScoreSuccess();

        void supportSuccess();

        void commentSuccess(String message);

        /**
         * Comment outcomes carry a message on both success and failure, whereas collectFailed
         * takes no argument.
         */
        void commentFailed(String message);

        void collectSuccess(String message);

        void collectFailed();

    }

    interface Presenter extends BasePresenter {

    }
}

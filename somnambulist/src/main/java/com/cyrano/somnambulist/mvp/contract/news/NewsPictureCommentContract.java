/*
 * Comment list for a picture article. The presenter exposes the article through getArticle and
 * takes getData, refresh, loadMore and sendComment. The view can append, clear, or clear and
 * replace the list, and is told when loading ends or completes and when a comment is sent.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;

import java.util.List;

public interface NewsPictureCommentContract {
    interface View extends IBaseView {
        void showMessage(String message);

        void updateView(List<CommentListItem> list);

        void clearList();

        void clearAndUpdateView(List<CommentListItem> list);

        void loadEnd();

        void loadComplete();

        void sendCommentSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getData();

        void refresh();

        void loadMore();

        void sendComment(String content);

        NewsArticleListResultBean.NewspaperNewsTitleBean getArticle();
    }
}

/*
 * Detail screen of a picture article. The presenter loads the article info and its comment pages,
 * handles support and collect, and saves the article to history. The view receives the info
 * through updateView, a success callback only for collect and a failure message only for support.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.NewsArticleDetailInfoResultBean;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;

public interface NewsPictureDetailsContract {
    interface View extends IBaseView {
        void showMessage(String message);

        void updateView(NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean info);

        void supportFailure(String message);

        void collectSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void refresh();

        void loadMore();

        void getCommentList();

        void getNewsPictureDetails();

        void support();

        void collect();

        NewsArticleListResultBean.NewspaperNewsTitleBean getArticle();

        void saveHistoryArticle();
    }
}

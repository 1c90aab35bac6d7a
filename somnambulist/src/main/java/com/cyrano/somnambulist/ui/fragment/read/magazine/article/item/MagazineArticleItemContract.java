/*
 * Declares the view and presenter pair for an article item, shaped like the single-article
 * contract. The presenter supplies the article, saves it to history, collects it and sets its
 * collect state. The view gets the article, the collect outcome and state changes through
 * callbacks.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.article.item;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;

public interface MagazineArticleItemContract {
    interface View extends IBaseView {
        void showMessage(String message);

        void updateView(boolean isDelayed, MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean info);

        void collectSuccess(boolean isCollected);

        void collectFail(String message);

        void updateCollectState(int collectState);

        void saveHistoryArticle();
    }

    interface Presenter extends IPresenter<View> {
        MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean getArticle();

        void saveHistoryArticle();

        void collect();

        void updateCollectState(int isCollect);
    }
}

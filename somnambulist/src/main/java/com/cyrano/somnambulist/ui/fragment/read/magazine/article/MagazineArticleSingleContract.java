/*
 * Declares the view and presenter pair for the single-article screen. The presenter hands out the
 * current article, records it in history, collects it and sets its collect state. The view
 * receives the loaded article, the collect outcome and collect-state updates.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.article;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;

public interface MagazineArticleSingleContract {
    interface View extends IBaseView {
        void showMessage(String msg);

        void updateView(boolean isLoadInBg, MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean info);

        void collectSuccess(boolean isCollect);

        void collectFail(String failureMsg);

        void updateCollectState(int isCollect);

        void saveHistoryArticle();
    }

    interface Presenter extends IPresenter<View> {
        MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean getArticle();

        void saveHistoryArticle();

        void collect();

        void updateCollectState(int collectState);
    }
}

/*
 * Defines how the magazine article screen and its presenter share data: the presenter supplies the
 * article catalog, the pager's total page count and the magazine's download state, and pushes a
 * looked-up state to the view through updateView(short); the view exposes the article page
 * currently shown.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.article;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.MagazineDetailsResult;
import com.cyrano.somnambulist.ui.fragment.read.magazine.article.item.MagazineArticleItemFragment;

import java.util.List;

public interface MagazineArticleContract {
    interface View extends IBaseView {
        void updateView(short state);

        MagazineArticleItemFragment getCurrentItemFragment();
    }

    interface Presenter extends IPresenter<View> {
        List<MagazineArticleListResult.ArticleCatalogBean> getChapterList();

        void getDownloadState();

        MagazineDetailsResult.DataBean getMagazine();

        short getMagazineDownloadState();

        void setMagazineDownloadState(short state);

        int getViewPagerTotal();
    }
}

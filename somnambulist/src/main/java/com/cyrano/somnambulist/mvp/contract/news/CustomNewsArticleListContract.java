/*
 * Defines the paged news list for one class: the presenter loads a page for a class id, and the
 * refreshable view receives banners and articles, or a separate error callback for each.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.news.ArticleListBean;
import com.cyrano.somnambulist.function.news.BannerListBean;

import java.util.List;

public interface CustomNewsArticleListContract {
    interface View extends IRefreshBaseView {
        void updateBannerList(List<BannerListBean> bannerItems);

        void getBannerError();

        /**
         * Receives the requested page number alongside the paging info for that result.
         */
        void updateArticleList(int page, List<ArticleListBean> articles, PageInfo pageInfo);

        void getDataError(boolean isLoadData, int page, String message);
    }

    interface Presenter extends IPresenter<View> {
        void getNewsArticleList(int page, String classId);
    }
}

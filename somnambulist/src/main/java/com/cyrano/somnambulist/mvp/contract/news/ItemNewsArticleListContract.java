/*
 * Pairs a refreshable view with a presenter for a paged article list. getDataByType asks for one
 * page of a category and resource type. The view then gets updateList with that page number, the
 * items and PageInfo, or getDataError with a flag, a code and a message.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;

import java.util.List;

public interface ItemNewsArticleListContract {
    interface View extends IRefreshBaseView {
        void updateList(int page, List<NewsArticleListResultBean.NewspaperNewsTitleBean> list, PageInfo pageInfo);

        void getDataError(boolean typeError, int code, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void getDataByType(String categoryId, String resourceType, int page);
    }
}

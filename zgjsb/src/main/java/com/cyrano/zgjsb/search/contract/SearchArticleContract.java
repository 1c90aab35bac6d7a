/*
 * Pairs a paged article search view with its presenter. Unlike the combined contract, the view can
 * clear its list, and each update carries a PageInfo so paging state arrives with the items.
 */
package com.cyrano.zgjsb.search.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;

import java.util.List;

/**
 * 搜索文章列表Contract
 */
public interface SearchArticleContract {
    /**
     * View
     */
    interface View extends BaseView {
        void clearArticleList();

        void showLoading();

        void hideLoading();

        void showNetworkLayout();

        void updateArticleList(List<MagazineArticleListItem> magazineArticleList, PageInfo pageInfo);
    }

    /**
     * Presenter
     */
    interface Presenter extends BasePresenter {

    }
}

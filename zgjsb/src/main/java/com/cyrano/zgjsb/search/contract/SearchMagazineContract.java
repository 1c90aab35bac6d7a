/*
 * Pairs a paged magazine search view with its presenter. The view can clear its list, and each
 * update carries a PageInfo so paging state arrives with the items.
 */
package com.cyrano.zgjsb.search.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;

import java.util.List;

/**
 * 搜索期刊列表Contract
 */
public interface SearchMagazineContract {
    /**
     * View
     */
    interface View extends BaseView {
        void clearMagazineList();

        void showLoading();

        void hideLoading();

        void showNetworkLayout();

        void updateMagazineList(List<MagazineListItem> magazineList, PageInfo pageInfo);
    }

    /**
     * Presenter
     */
    interface Presenter extends BasePresenter {

    }
}

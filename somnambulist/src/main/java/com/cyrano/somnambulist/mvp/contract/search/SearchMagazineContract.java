package com.cyrano.somnambulist.mvp.contract.search;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchMagazineResultBean;

import java.util.List;

/**
 * Declares the magazine search screen and its presenter. searchMagazineByKeyword takes a keyword
 * and a page. The view has updateKeyword for the term and updateMagazines for the results with
 * PageInfo, and getDataError carries the page last.
 */
public interface SearchMagazineContract {
    interface View extends IRefreshBaseView {
        void updateKeyword(String keyword);

        void updateMagazines(List<SearchMagazineResultBean.MagazineListBean> list, PageInfo pageInfo);

        void getDataError(boolean isNetError, String msg, int page);
    }

    interface Presenter extends IPresenter<View> {
        void searchMagazineByKeyword(String keyword, int page);
    }
}

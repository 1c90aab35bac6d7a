package com.cyrano.somnambulist.mvp.contract.search;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchArticleResultBean;

import java.util.List;

/**
 * Declares the article search screen and its presenter. searchArticleByKeyword takes a keyword and
 * a page. The view has updateKeyword for the term and updateArticles for the results with
 * PageInfo, and getDataError carries the page as its last argument.
 */
public interface SearchArticleContract {
    interface View extends IRefreshBaseView {
        void updateKeyword(String keyword);

        void updateArticles(List<SearchArticleResultBean.NewspaperArticleListBean> list, PageInfo pageInfo);

        void getDataError(boolean isNetError, String msg, int page);
    }

    interface Presenter extends IPresenter<View> {
        void searchArticleByKeyword(String keyword, int page);
    }
}

/*
 * Pairs a screen interface with a presenter interface for a list of news title items. The
 * presenter side is typed on this View through IPresenter, and refresh, loadMore and getData name
 * its three loading actions.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;

import java.util.List;

public interface NewsVideoContract {
    interface View extends IBaseView {
        void showMessage(String message);

        void updateView(List<NewsArticleListResultBean.NewspaperNewsTitleBean> list);

        void clearData();

        void loadEnd();
    }

    interface Presenter extends IPresenter<View> {
        void refresh();

        void loadMore();

        void getData();
    }
}

/*
 * Describes a subscribed account's detail page: refresh, loadMore and follow take no arguments, so
 * the presenter must hold the current account and page itself, while the view receives articles,
 * account info, and follow or load-more outcomes.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseHandleView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.OfficialInfoBean;
import com.cyrano.somnambulist.function.bean.SubscribeArticleListResult;
import com.cyrano.somnambulist.function.bean.SubscribeListResult;

import java.util.List;

public interface NewsSubscribeDetailsContract {
    interface View extends IBaseHandleView {
        /**
         * Overloaded on argument type: a list updates the articles, while a single bean updates
         * the account info.
         */
        void updateView(List<SubscribeArticleListResult.ArticleListBean> articleList);

        void updateView(OfficialInfoBean officialInfoBean);

        void updateTopSubscribeView(OfficialInfoBean bean);

        void clearData();

        void followSuccess();

        void followFail();

        void loadMoreComplete();
        void loadMoreEnd();

        void followTopSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void refresh();

        void loadMore();

        void follow();

        /**
         * Returns the account the presenter currently works on.
         */
        SubscribeListResult.OfficialListBean getNumberInfo();
    }
}

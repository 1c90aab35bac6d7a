/*
 * Pairs a presenter that loads one page of advice history by a page index string with a view that
 * receives that page, a no-more-data signal, or an error.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.UserArticleListBean;

import java.util.List;

public interface AdviceHistoryActivityContract {

    interface Presenter extends BasePresenter {
        void getHistoryList(String pageIndex, boolean isRefresh);
    }

    interface View extends BaseView {

        void noMoreDate();

        void updateHistoryList(boolean isRefresh, List<UserArticleListBean> resultList);

        void getHistoryListError(boolean isRefresh, String err_msg);
    }
}

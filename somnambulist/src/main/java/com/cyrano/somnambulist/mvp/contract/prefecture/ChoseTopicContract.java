package com.cyrano.somnambulist.mvp.contract.prefecture;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.ChoseTopicListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;

import java.util.List;

/**
 * Declares the topic list screen and its presenter. getChoseTopicList takes a page number, and
 * both updateChoseTopicList and getDataError carry a page number back alongside the data or the
 * message.
 */
public interface ChoseTopicContract {
    interface View extends IRefreshBaseView {
        void updateChoseTopicList(List<ChoseTopicListResultBean.NewsArticleListBean> data, int page, PageInfo pageInfo);

        void getDataError(boolean isLog, int page, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void getChoseTopicList(int page);
    }
}

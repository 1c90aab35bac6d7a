/*
 * Defines a refreshable push article list where the presenter loads one page per publishId; the
 * view receives the page number, its entries and PageInfo, or an error that also carries the page
 * so a failed first load and a failed later page can be told apart.
 */
package com.cyrano.somnambulist.mvp.contract.push;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.push.PublishContentListBean;

import java.util.List;

public interface PushArticleListContract {

    interface View extends IRefreshBaseView {

        void updateArticleList(int page, List<PublishContentListBean> content_list, PageInfo pageInfo);

        void getDataError(boolean isNetError, int page, String errorMsg);
    }

    interface Presenter extends IPresenter<View> {

        void getPushArticleList(String publishId, int page);
    }
}

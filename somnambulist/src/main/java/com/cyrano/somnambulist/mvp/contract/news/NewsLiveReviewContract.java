/*
 * getLiveReviewList takes categoryId, resourceType and page. The view gets updateListData, with
 * the list first and the state before PageInfo, or getDataError with the state, a server-error
 * flag and a message.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.NewsLiveReviewListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;

import java.util.List;

public interface NewsLiveReviewContract {
    interface View extends IRefreshBaseView {
        void updateListData(List<NewsLiveReviewListResultBean.NewspaperNewsTitleBean> list, int state, PageInfo pageInfo);

        void getDataError(int state, boolean onErrorServer, String message);
    }

    interface Presenter extends IPresenter<View> {
        void getLiveReviewList(String categoryId, String resourceType, int page);
    }
}

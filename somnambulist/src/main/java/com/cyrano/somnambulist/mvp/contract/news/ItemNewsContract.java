/*
 * Couples a paged news list with a banner. The presenter loads list pages and banner ads through
 * separate calls, so the view has one success and one error callback for each.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;

import java.util.List;

public interface ItemNewsContract {
    interface View extends IRefreshBaseView {
        void updateDataList(int state, List<NewsArticleListResultBean.NewspaperNewsTitleBean> list, PageInfo page);

        void getDataError(boolean isEmpty, int state, String error);

        void updateBannerInfo(List<AppAdListBean> imgList);

        void getBannerError();
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Takes resourceType before categoryId, the reverse of getDataByType in
         * ItemNewsArticleListContract. Both are Strings, so swapped arguments still compile.
         */
        void getDataByTypeId(String resourceType, String categoryId, int page);

        void getBannerImgs(String adPositionId);
    }
}

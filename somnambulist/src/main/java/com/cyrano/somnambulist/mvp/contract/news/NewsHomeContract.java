/*
 * Home feed contract: getNewsHomeData loads one list page and getBannerInfo loads ads for a
 * position id. List errors carry the page number and a refresh flag, while the banner error
 * carries no detail.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.bean.NewsHomeListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;

import java.util.List;

public interface NewsHomeContract {
    interface View extends IRefreshBaseView {
        void updateList(int pageNum, List<NewsHomeListResultBean.NewspaperNewsTitleBean> list, PageInfo pageInfo);

        void getListDataError(int pageNum, boolean isRefresh, String errorMessage);

        void updateAdBanner(List<AppAdListBean> response);

        void getAdDataError();
    }

    interface Presenter extends IPresenter<View> {
        void getNewsHomeData(String resourceType, String categoryId, int page);

        void getBannerInfo(String adPositionId);
    }
}

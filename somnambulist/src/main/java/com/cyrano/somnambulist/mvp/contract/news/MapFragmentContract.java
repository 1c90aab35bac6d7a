/*
 * Drives a map-based news screen in two steps: the presenter loads locations with a token, then
 * loads articles near a longitude and latitude by page, and each result or failure goes to its own
 * view callback.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SubscribeArticleListResult;
import com.cyrano.somnambulist.function.news.MapListBean;

import java.util.List;

public interface MapFragmentContract {
    interface View extends IRefreshBaseView{
        void updateLocationList(List<MapListBean> mapListBeans);
        void getLocationListError(boolean isLoadData, String message);

        void updateArticleList(int page, List<SubscribeArticleListResult.ArticleListBean> articles, PageInfo pageInfo);

        void getDataError(int page,boolean isLoadData,String message);
    }

    interface Presenter extends IPresenter<MapFragmentContract.View>{
        void getLocationList(String token);

        void getPositionNewsList(String longitude, String latitude,int page);
        /**
         * Gives the view a way to cancel requests the presenter has started.
         */
        void cancelRequest();
    }
}

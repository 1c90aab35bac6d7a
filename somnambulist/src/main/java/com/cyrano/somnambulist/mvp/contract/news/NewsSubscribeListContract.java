/*
 * Covers browsing and following public accounts filtered by region: the presenter holds the chosen
 * province, city and area, fetches region lists for the selection dialogs, and loads the account
 * list through refresh and loadMore.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseHandleView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.function.bean.SubscribeListResult;

import java.util.List;

public interface NewsSubscribeListContract {
    /**
     * Label shared by view and presenter as the default region name, standing for all regions.
     */
    String DEFAULT_REGION_NAME = "全部";

    interface View extends IBaseHandleView {
        /**
         * 更新订阅页面数据
         *
         * @param updateListBeanList 被更新后的数据
         */
        void updateView(List<SubscribeListResult.OfficialListBean> updateListBeanList);

        void setNewData(List<SubscribeListResult.OfficialListBean> newsItemListBeans);

        void loadMoreComplete();
        void loadMoreEnd();

        void followSuccess(String officialName);

        /**
         * 显示市级政协选择框
         *
         * @param cityListBeans 市级政协列表
         */
        void showCitySelectDialog(List<Region> cityListBeans);

        /**
         * 显示区县级政协选择框
         *
         * @param arealist 区县级政协列表
         */
        void showCountySelectDialog(List<Region> arealist);

        /**
         * 显示省级政协选择框
         *
         * @param overallList 省级政协列表
         */
        void showProvinceSelectDialog(List<Region> overallList);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * The province is set by name, while the city and area are set by id.
         */
        void setProvince(String province);

        void setCity(String id);

        void setArea(String id);

        void refresh();
        void loadMore();

        void getCityList();

        void getAreaList();

        void getCPPCCNumberList();

        /**
         * 关注操作
         *
         * @param official 公众号数据
         */
        void follow(SubscribeListResult.OfficialListBean official);

        /**
         * getArea takes no id, so it relies on the region state set earlier.
         */
        void getArea();

        void getProvinceList();
    }
}

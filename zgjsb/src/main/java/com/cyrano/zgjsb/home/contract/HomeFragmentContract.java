/*
 * Declares the home screen's view and presenter pair: the presenter has two parameterless
 * requests, while the view takes a FatherBean list, an AppAdListBean list and a single string.
 */
package com.cyrano.zgjsb.home.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.home.info.AppAdListBean;
import com.cyrano.zgjsb.bean.home.info.FatherBean;

import java.util.List;

public interface HomeFragmentContract {

    interface View extends BaseView {
    //更新Adapter中的数据
        void updateAdpter(List<FatherBean> listData);
        void updateHomeAd(List<AppAdListBean> list_ad);
        void updateTime(String data);
    }

    interface Presenter extends BasePresenter {
        void getHomeData();
        void getDayData();
    }


}

/*
 * Lets a view receive the list of app ad items to show; the presenter interface declares no
 * methods beyond BasePresenter.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.DynamicAdResponse;

import java.util.List;

public interface BannerPrefectureContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

        void updateAdList(List<DynamicAdResponse.ResultBean.AppAdListBean> appAdListBeen);
    }

}

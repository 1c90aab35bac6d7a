/*
 * Declares a view that receives a list of nested column detail beans together with their PageInfo,
 * or a bare failure signal; the presenter declares nothing beyond BasePresenter.
 */
package com.cyrano.zgjsb.home.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.home.MoreMagazineResponse;

import java.util.List;

public interface MoreMagazineContract {
    interface View extends BaseView {
     void updateMagazineAdapter(List<MoreMagazineResponse.ResultBean.ColumnInfoBean.ColumndetailBean> columndetailBeanList, PageInfo pageInfo);
      void   loadDataFailed();
    }

    interface Presenter extends BasePresenter {

    }
}

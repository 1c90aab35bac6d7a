/*
 * View callbacks for selected topic items, using the same news title type as DynamicChildContract:
 * replace the list, append a page with an all-loaded flag, or report failure.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.DynamicChildResponse;

import java.util.List;

public interface SelectedTopicContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

        void updateListAdapter(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> titleBeen);

        void addListAdapter(List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean> titleBeen, boolean isAllLoad);

        void failListAdapter(boolean isLoadMore);

    }
}

/*
 * View callbacks for a paged newspaper list: replace the list, append a page with a flag telling
 * whether all items are loaded, or report a failure. The presenter adds no methods.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.DiscussResponse;

import java.util.List;

public interface DiscussContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

        void updateListAdapter(List<DiscussResponse.ResultBean.NewspaperListBean> newspaperListBeen);

        void addListAdapter(List<DiscussResponse.ResultBean.NewspaperListBean> newspaperListBeen, boolean isAllLoad);

        void failListAdapter(boolean isLoadMore);

    }
}

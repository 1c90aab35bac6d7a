/*
 * View callbacks for a paged zone list: replace the list, append a page flagged as all loaded or
 * not, or report a failure; the presenter adds no methods.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.ArrondiResponse;

import java.util.List;

public interface ArrondiContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

        void updateListAdapter(List<ArrondiResponse.ResultBean.ZoneListBean> zoneListBeen);

        void addListAdapter(List<ArrondiResponse.ResultBean.ZoneListBean> zoneListBeen, boolean isAllLoad);

        void failListAdapter(boolean isLoadMore);

    }
}

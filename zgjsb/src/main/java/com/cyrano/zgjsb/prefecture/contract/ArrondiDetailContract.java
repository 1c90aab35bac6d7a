/*
 * Gives the view one callback that replaces its list with zone article items; the presenter
 * interface adds nothing to BasePresenter.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.ArrondiDetailResponse;

import java.util.List;

public interface ArrondiDetailContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

        void updateListAdapter(List<ArrondiDetailResponse.ResultBean.ZoneArticleListBean> zoneArticleListBeen);

    }
}

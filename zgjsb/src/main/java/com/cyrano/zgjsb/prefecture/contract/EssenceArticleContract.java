/*
 * Gives the view one callback that receives a list of essence zone article items; the presenter
 * interface declares no methods of its own.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.EssenceArticleResponse;

import java.util.List;

public interface EssenceArticleContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

        void updateEssenceList(List<EssenceArticleResponse.ResultBean.ZoneArticleListBean> zoneArticleListBeen);

    }
}

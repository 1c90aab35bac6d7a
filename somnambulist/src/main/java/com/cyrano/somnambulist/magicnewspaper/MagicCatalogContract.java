/*
 * Pairs the catalog view with its presenter: the view receives item info with catalog entries, an
 * ad list, or a call to show a message, and MagicCatalogPresenter is what calls these methods.
 */
package com.cyrano.somnambulist.magicnewspaper;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.newspaper.model.CatalogInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;

import java.util.List;

public interface MagicCatalogContract {
    interface View extends IBaseView {
        /**
         * 更新目录数据
         *
         * @param item_info
         * @param catalogInfoBeans
         */
        void updateData(ItemInfoBean item_info, List<CatalogInfoBean> catalogInfoBeans);

        /***
         * 显示信息
         */
        void showMessage();

        void updateAdList(List<AppAdListBean> ad_list);
    }

    interface Presenter extends IPresenter<MagicCatalogContract.View> {

    }
}

/*
 * Declares the view calls CatalogPresenter makes: updateData with issue info and pages on status
 * 100, showMessage on other statuses or errors, and updateAdList with a non-null ad list.
 */
package com.cyrano.somnambulist.function.newspaper.presenter;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.newspaper.model.CatalogInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;

import java.util.List;

public interface CatalogContract {
    interface View extends IBaseView {
        void updateData(ItemInfoBean itemInfo, List<CatalogInfoBean> list);

        void showMessage();

        void updateAdList(List<AppAdListBean> list);
    }
}

/*
 * View callbacks that ColumnsReadPresenter drives: updateColumnsInfo receives the converted page
 * list on success, and showMessage signals any failed load.
 */
package com.cyrano.somnambulist.function.newspaper.presenter;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.function.newspaper.model.PageListInfoBean;

import java.util.List;

public interface ColumnsReadContract {
    interface View extends IBaseView {
        void updateColumnsInfo(List<PageListInfoBean> pageList);

        void showMessage();
    }
}

/*
 * Pairs the columns-reading view with its presenter: the view either receives a result to display
 * or is told to show a message, and the presenter adds nothing beyond IPresenter.
 */
package com.cyrano.somnambulist.magicnewspaper;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

public interface ColumnsReadContract {
    interface View extends IBaseView {
        /**
         * 设置各种杂志信息
         * @param result
         */
        void updateColumnsInfo(ColumnsReadColumnsResponse.ResultBean result);

        /**
         * 展示信息
         */
        void showMessage();
    }

    interface Presenter extends IPresenter<ColumnsReadContract.View> {

    }
}

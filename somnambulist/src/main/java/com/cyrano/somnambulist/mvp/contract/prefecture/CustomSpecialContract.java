/*
 * Defines the refreshable view and presenter for a paged special list: getSpecialListData asks for
 * a page, and the view gets either the result or getDataError with a network flag and that page
 * number.
 */
package com.cyrano.somnambulist.mvp.contract.prefecture;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.SpecialListResult;

public interface CustomSpecialContract {

    interface View extends IRefreshBaseView {

        void getDataError(boolean isNetError, int page);

        void showContent(SpecialListResult result);
    }

    interface Presenter extends IPresenter<View> {

        void getSpecialListData(int page);
    }
}

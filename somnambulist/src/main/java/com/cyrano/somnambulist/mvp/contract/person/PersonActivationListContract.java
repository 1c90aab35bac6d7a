/*
 * Declares the activation list screen and its presenter. PersonActivationListPresenter implements
 * this contract and answers getActivationList with either updateActivationList or getDataError.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.PersonActivationListResultBean;

import java.util.List;

public interface PersonActivationListContract {
    interface View extends IRefreshBaseView {
        /**
         * As PersonActivationListPresenter fills it, the list holds at most one entry, and it is
         * empty when the server returns no item.
         */
        void updateActivationList(List<PersonActivationListResultBean.ResourceListBean> data);

        /**
         * isNetError is true when the request itself failed, and false when the server answered
         * with a non-success status whose message is passed as msg.
         */
        void getDataError(boolean isNetError, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void getActivationList();
    }
}

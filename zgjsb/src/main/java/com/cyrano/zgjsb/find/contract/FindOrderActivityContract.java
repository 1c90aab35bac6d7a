/*
 * Contract for placing an exchange. The view reports success, failure with a message, and the
 * usable credit balance as a string.
 */
package com.cyrano.zgjsb.find.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;

public interface FindOrderActivityContract {
    interface View extends BaseView {
        void exchangeSuccess();
        void exchangeFailed(String msg);
        void updateUsableCredits(String usableCredits);
    }

    interface Presenter extends BasePresenter {

    }
}

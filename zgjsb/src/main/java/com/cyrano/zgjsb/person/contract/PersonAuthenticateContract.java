/*
 * Declares a view told of success or of failure with a message, and a presenter adding nothing to
 * BasePresenter.
 */
package com.cyrano.zgjsb.person.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;

public interface PersonAuthenticateContract {
    interface View extends BaseView {

        void onSuccess();

        void onFailed(String errorMsg);
    }
    interface Presenter extends BasePresenter {

    }
}

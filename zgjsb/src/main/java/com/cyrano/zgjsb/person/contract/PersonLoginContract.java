/*
 * Declares a view told of login success, login failure with a message or a loading timeout; the
 * presenter adds nothing.
 */
package com.cyrano.zgjsb.person.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;

public interface PersonLoginContract {
    interface View extends BaseView {


        void loginSuccess();

        void LoadingOutTime();

        void loginFailed(String errorMsg);
    }

    interface Presenter extends BasePresenter {
    }
}

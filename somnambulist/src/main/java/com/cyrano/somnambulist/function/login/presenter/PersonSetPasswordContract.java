/*
 * Callbacks a set-password view receives: success, or a failure message string.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.base.IBaseView;

public interface PersonSetPasswordContract {
    interface View extends IBaseView {
        void doPostPasswordSuccess();

        void loginFailed(String msg);
    }
}

/*
 * Defines a View callback interface for reporting code sending, an unregistered phone, update
 * success or error text.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.base.IBaseView;

public interface PersonRetrievePasswordContract {
    interface View extends IBaseView {
        void sendMSMCodeSuccess();

        void phoneNotRegister();

        void updateSuccess();

        void showErrorMessage(String msg);
    }
}

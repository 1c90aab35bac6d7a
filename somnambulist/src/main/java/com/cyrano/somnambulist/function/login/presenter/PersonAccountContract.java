/*
 * Defines only a View callback interface, extending IBaseView, through which a presenter reports
 * each account operation's success, or an error message, back to the screen.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.base.IBaseView;

public interface PersonAccountContract {
    interface View extends IBaseView {
        void getPhoneCodeSuccess(int time);

        void bindPhoneSuccess();

        void doUpdatePasswordSuccess();

        void sendMSMCodeSuccess();

        void showErrorMessage(String msg);

        void tencentCheckResult(boolean isSuccess, String errorMsg);
    }
}

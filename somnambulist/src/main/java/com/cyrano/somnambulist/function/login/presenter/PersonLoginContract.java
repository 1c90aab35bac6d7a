/*
 * Declares the login screen's contract: the presenter requests SMS codes, logs in by password or
 * by SMS code, and checks a Tencent ticket, reporting each outcome through the matching view
 * callback.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

public interface PersonLoginContract {

    interface View extends IBaseView {
        void getCodeSuccess(int countDown);
        void getCodeError();

        void loginSuccess();
        void loginFailed(String message);
        void loginFailedForCode(String message);

        /**
         * Same shape as the callback PersonAccountPresenter fills: true with "success", or false
         * with a message.
         */
        void tencentCheckResult(boolean result, String message);
    }

    interface Presenter extends IPresenter<PersonLoginContract.View>{
        void checkAndGetSmsCode(String mobileNo);

        void doAccountPasswordLogin(String account, String password);
        void doSmsLogin(String account, String smsCode,String channel);

        void tencentCheck(String ticket, String randStr);
    }
}

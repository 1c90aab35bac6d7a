/*
 * Declares what the startup screen and its presenter exchange: the presenter loads configuration,
 * identity, login and ad data, and the view then either shows one ad or moves on.
 */
package com.cyrano.somnambulist.function.loading.presenter;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.loading.model.OpenAppAdInfo;

public interface LoadingContract {

    interface View extends IBaseView {

        void showAd(OpenAppAdInfo openAppAdInfo);

        /**
         * In the shown LoadingPresenter, every fallback path passes false here.
         */
        void seekToMainActivityDelay(boolean shouldDelay);
    }

    interface Presenter extends IPresenter<View> {

        void getAppConfig();

        void getIdentification();

        void doAutoRegister(String account, String password);

        void doAutoLogin(String account, String password, String token);
        void doAutoLogin2(String account, String password, String token);

        void autoLogin();

        void getAd();

    }

}

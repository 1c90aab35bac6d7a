/*
 * Declares the calls between the loading screen and its presenter. The presenter side covers
 * automatic registration, login, identification, app configuration and ad requests, while the view
 * offers showAd, LoadingOutTime and seekToMainActivityDelay as callbacks.
 */
package com.cyrano.zgjsb.loading.presenter;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.person.info.OpenAppAdInfo;

public interface LoadingContract {

    interface Presenter extends BasePresenter {

        void autoLogin();

        void doAutoRegister(String imei, String email);

        void doAutoLogin(String username, String password, String imei);

        void doAutoLogin2(String username, String password, String imei);

        void getIdentification();

        void getAppConfig();

        void getAd();
    }

    interface View extends BaseView {

        void seekToMainActivityDelay();

        void showAd(OpenAppAdInfo ad);

        void LoadingOutTime();
    }

}

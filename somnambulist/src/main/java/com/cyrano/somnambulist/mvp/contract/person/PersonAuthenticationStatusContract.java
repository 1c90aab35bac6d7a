/*
 * Declares the authentication status screen and its presenter. The view offers
 * showAuthenticationInfo for the nested user record and getInfoError for failures, which carries a
 * flag named isNetwork and a message.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;

public interface PersonAuthenticationStatusContract {
    interface View extends IBaseView {
        void showAuthenticationInfo(AuthenticationInfoBean.ResultBean.UserAuthInfoBean bean);

        void getInfoError(boolean isNetwork, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void getAuthenticationInfo();
    }
}

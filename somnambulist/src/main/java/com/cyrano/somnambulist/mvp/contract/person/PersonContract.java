/*
 * Backs the personal page: three argument-free presenter calls fetch message state, user info by
 * token and authentication info, and the view is told whether new messages exist and is shown the
 * auth details.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;

public interface PersonContract {
    interface View extends IBaseView{
        void showNewMessageIcon(boolean isHaveNewMessage);
        void showAuthenticationInfo(AuthenticationInfoBean.ResultBean.UserAuthInfoBean userAuthInfoBean);
    }
    interface Presenter extends IPresenter<View>{
        void getMessageInfo();
        void getInfoByToken();
        void getAuthenticationInfo();
    }
}

/*
 * Pairs the main screen's presenter requests with the view callbacks that answer them: the version
 * check returns through showVersion, the alert request through GetAlertInfo, and a login or
 * registration reply with status 338 through LoadingOutTime.
 */
package com.cyrano.zgjsb.main.presenter;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.home.info.AlertInfoBean;
import com.cyrano.zgjsb.bean.person.VersionResponse;

public interface MainActivityContract {
    interface Presenter extends BasePresenter {
        void getModuleAppVersion();
         void AlertInfo(); //获取提醒信息
    }

    interface View extends BaseView {
        void showVersion(VersionResponse response);
        void GetAlertInfo(AlertInfoBean alertInfo);
        void LoadingOutTime();
    }
}

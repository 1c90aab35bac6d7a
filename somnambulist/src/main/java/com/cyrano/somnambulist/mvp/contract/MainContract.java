/*
 * Declares the callbacks the main screen's view receives: a VersionResponse through
 * getUpdateDialog and an AlertInfoBean through AlertInfo. No presenter interface is declared here.
 */
package com.cyrano.somnambulist.mvp.contract;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.function.bean.AlertInfoBean;
import com.cyrano.somnambulist.function.bean.VersionResponse;

public interface MainContract {
    interface View extends IBaseView {
        void getUpdateDialog(VersionResponse response);

        void AlertInfo(AlertInfoBean data);
    }
}

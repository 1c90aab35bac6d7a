/*
 * Declares a view told of update success, failure with a message or a loading timeout; the
 * presenter adds nothing.
 */
package com.cyrano.zgjsb.person.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;

public interface PersonResetPasswordContract {
    interface View extends BaseView{
        void updateSuccess();

        void updateFailed(String errorMsg);

        void LoadingOutTime();
    }
    interface Presenter extends BasePresenter {
    }
}

/*
 * Declares a view that shows errors, is asked to fetch an SMS code for a phone, and learns whether
 * sending worked, the code was right or the phone is unregistered.
 */
package com.cyrano.zgjsb.person.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;

public interface PersonForgetPasswordContract {
    interface View extends BaseView{
        //显示错误信息
        void showErrorMessage(String message);

        void toGetMSMCode(String phone);

        void sendMSMCodeSuccess();

        void smsCodeIsRight(String phone, String pwd);

        void phoneNotRegister();

    }
    interface Presenter extends BasePresenter {
    }
}

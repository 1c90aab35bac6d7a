/*
 * Pairs a view for messages, errors, an occupation picker, SMS code steps, and login and
 * registration outcomes with a presenter that builds the picker and has a subscription lifecycle.
 */
package com.cyrano.zgjsb.person.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.person.BaseOptionsPickerViewData;

import java.util.List;

public interface PersonRegisterContract {
    interface View extends BaseView {

        //显示信息
        void showMessage(String message);

        //显示错误信息
        void showErrorMessage(String message);

        /**
         * Same nested shape as the profile picker: top-level options plus nested child option
         * lists.
         */
        void showOccupationPicker(List<BaseOptionsPickerViewData> options1Items, List<List<BaseOptionsPickerViewData>> options2Items);

        /**
         * The view is asked to request an SMS code for the given phone; sendMSMCodeSuccess reports
         * that it was sent.
         */
        void toGetMSMCode(String phone);

        void sendMSMCodeSuccess();

        void loginSuccess();

        void loginFailed(String errorMsg);

        /**
         * Signals that the number is already registered, as distinct from a general registerFailed
         * message.
         */
        void alreadyRegister();

        void LoadingOutTime();

        void registerFailed(String errorMsg);
    }

    interface Presenter extends BasePresenter {
        void showOccupationPicker();

        /**
         * subscribe and unsubscribe are meant to be called as a pair around the view's lifetime.
         */
        void subscribe();

        void unsubscribe();
    }
}

package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

/**
 * Declares the screen and presenter sides for activating by code, by contact details, or by both
 * together. The view has one callback, activationResult, with a success flag, a flag named isNet
 * and a message.
 */
public interface PersonActivationContract {
    interface View extends IBaseView {
        void activationResult(boolean success, boolean isNet, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void activationByCode(String code);

        void activationByCodeAndInfo(String code, String name, String phone, String department, String address, String postcode);

        void activationByInfo(String name, String phone, String department, String address, String postcode);
    }
}

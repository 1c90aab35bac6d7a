/*
 * Declares the address list screen and its presenter. setDefaultAddress and deleteAddress each
 * take the Android view that triggered them, matching updateViewEnabledStatus, which takes the
 * same kind of view and an enabled flag.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.AddressBean;

import java.util.List;

public interface PersonAddressContract {
    interface View extends IBaseView {
        void updateAddressList(List<AddressBean> list);

        /**
         * The full name android.view.View is needed because the nested View interface shadows the
         * simple name inside this contract.
         */
        void updateViewEnabledStatus(android.view.View view, boolean enabled);

        void updateAddressInfoSuccess();

        void updateAddressInfoError(boolean isInternetError, String error);
    }

    interface Presenter extends IPresenter<View> {
        void getUserAddressList();

        void setDefaultAddress(android.view.View view, String addressId);

        void deleteAddress(android.view.View view, String addressId);
    }
}

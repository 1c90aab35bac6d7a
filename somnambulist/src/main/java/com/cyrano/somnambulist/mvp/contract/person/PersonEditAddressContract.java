/*
 * Declares the address editing screen and its presenter. saveAddress takes every field as a
 * string, including the province, city and county ids, and the view has saveSuccess and saveError.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

public interface PersonEditAddressContract {
    interface View extends IBaseView {
        void saveSuccess();

        void saveError(boolean isNetError, String message);
    }

    interface Presenter extends IPresenter<View> {
        void saveAddress(String id, String consignee, String mobile, String cProvinceId, String cCityId, String cCountyId, String address, String postalCode);
    }
}

package com.cyrano.somnambulist.mvp.contract.prefecture;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.CreditGoodsResult;

/**
 * Declares an address editing screen and its presenter around a CreditGoodsResult.AddressInfoBean.
 * saveAddress takes the bean plus a type string, and saveSuccess hands an address bean back to the
 * view.
 */
public interface EditAddressContract {
    interface View extends IBaseView {
        void saveSuccess(CreditGoodsResult.AddressInfoBean addressInfo);

        void saveError(boolean isNetError, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void saveAddress(CreditGoodsResult.AddressInfoBean addressInfo, String type);
    }
}

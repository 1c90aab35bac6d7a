package com.cyrano.somnambulist.mvp.contract.prefecture;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.AddressBean;
import com.cyrano.somnambulist.function.bean.SubscribeGoodInfoResponse;

/**
 * Declares the order detail screen and its presenter. The presenter can fetch the user's
 * addresses, fetch goods info for an actId, and submit order creation with token, goods, quantity,
 * recipient and address fields, all passed as strings. The view receives the goods info, one
 * address, plain messages and a success notice for the order info.
 */
public interface OrderDetailContract {
    interface View extends IBaseView {
        void updateInfo(SubscribeGoodInfoResponse.ResultBean.SubscribeGoodsList subscribeGoodsInfo);

        void updateAddress(AddressBean address);

        void showMessage(String message);

        void getOrderInfoSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getUserAddressList();

        void getSubscribeOrderGoodInfo(String actId);

        void getSubscribeOrderCreateInfo(String token, String goodsId, String goodsNum, String orderType, String userName, String mobile,
                                         String province, String city, String area, String address, String addressId);
    }
}

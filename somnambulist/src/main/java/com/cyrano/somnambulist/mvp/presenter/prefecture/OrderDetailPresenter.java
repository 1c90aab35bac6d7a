/*
 * Backs an order screen with three independent requests: the user's addresses, the goods info for
 * an activity id, and order creation. Each one subscribes on its own and they share no state, so
 * they can be called in any order. On success the view attached in the constructor gets
 * updateAddress, updateInfo or getOrderInfoSuccess. Server rejections show the status message
 * through showMessage, and every transport failure shows the same fixed network message.
 */
package com.cyrano.somnambulist.mvp.presenter.prefecture;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AddressBean;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PersonAddressListBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.SubscribeGoodInfoResponse;
import com.cyrano.somnambulist.function.bean.SubscribeOrderCreateResponse;
import com.cyrano.somnambulist.mvp.contract.prefecture.OrderDetailContract;

import java.util.List;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    public OrderDetailPresenter(OrderDetailContract.View view) {
        // Attaching here means mRootView is set before any request method runs.
        attachView(view);
    }

    @Override
    public void getUserAddressList() {
        ApiManager.getPersonService().getAddressList(ParamFactory.getAddressListParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<BaseResponse<PersonAddressListBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonAddressListBean>>() {
                    @Override
                    public void onNext(BaseResponse<PersonAddressListBean> response) {
                        if (mRootView == null) return;
                        // Unlike the other two requests, no status code is read here, and the list
                        // alone decides what the view receives.
                        List<AddressBean> list = response.getResult().getAddress_list();
                        // address stays null when the list is null or empty, and the view still
                        // gets updateAddress(null).
                        AddressBean address = null;
                        if (list != null && list.size() > 0) {
                            // The first entry is the fallback when no entry has status "1".
                            address = list.get(0);
                            // The loop does not break, so the last entry with status "1" wins. For
                            // example, statuses 0, 1, 1 choose the third address, and 0, 0 keep
                            // the first.
                            for (AddressBean bean : list) {
                                if ("1".equals(bean.getStatus())) {
                                    address = bean;
                                }
                            }
                        }
                        mRootView.updateAddress(address);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) mRootView.showMessage("请检查网络连接");
                    }
                });
    }

    @Override
    public void getSubscribeOrderGoodInfo(String actId) {
        ApiManager.getPrefectService().getSubscribeOrderGoodsInfo(ParamFactory.getSubscribeOrderGoodInfo(AppInfoManager.getUserId(), actId))
                .compose(new IoMainScheduler<SubscribeGoodInfoResponse>())
                .subscribe(new AdoreSubscriber<SubscribeGoodInfoResponse>() {
                    @Override
                    public void onNext(SubscribeGoodInfoResponse response) {
                        if (mRootView == null) return;
                        StatusInfo statusInfo = response.getResult().getStatusInfo();
                        if (100 == statusInfo.getStatus_code()) {
                            // On status 100 only the goods list reaches the view.
                            mRootView.updateInfo(response.getResult().getSubscribeGoodsList());
                        } else {
                            mRootView.showMessage(statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) mRootView.showMessage("请检查网络连接");
                    }
                });
    }

    @Override
    public void getSubscribeOrderCreateInfo(String token, String goodsId, String goodsNum, String orderType, String userName, String mobile,
                                            String province, String city, String area, String address, String addressId) {
        // The token is supplied by the caller instead of the user id from AppInfoManager. All
        // eleven values go straight to the parameter builder.
        ApiManager.getPrefectService().getSubscribeOrderCreateInfo(ParamFactory.getSubscribeOrderCreateInfo(token, goodsId, goodsNum, orderType,
                userName, mobile, province, city, area, address, addressId))
                .compose(new IoMainScheduler<SubscribeOrderCreateResponse>())
                .subscribe(new AdoreSubscriber<SubscribeOrderCreateResponse>() {
                    @Override
                    public void onNext(SubscribeOrderCreateResponse response) {
                        if (mRootView == null) return;
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            // Success only signals the view. Nothing from the create response is
                            // read beyond its status.
                            mRootView.getOrderInfoSuccess();
                        } else {
                            mRootView.showMessage(statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) mRootView.showMessage("请检查网络连接");
                    }
                });
    }
}

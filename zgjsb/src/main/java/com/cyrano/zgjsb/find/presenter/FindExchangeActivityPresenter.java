/*
 * Fetches the current user's goods order list and routes the outcome to one of three view
 * callbacks. A result status of 100 delivers the order list, any other status calls showFailed,
 * and an error in the request itself calls showNetworkError. showLoading is called before the
 * request is sent.
 */
package com.cyrano.zgjsb.find.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.find.ExchangeOrderResponse;
import com.cyrano.zgjsb.bean.find.info.UserOrderListItem;
import com.cyrano.zgjsb.find.contract.FindExchangeActivityContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class FindExchangeActivityPresenter implements FindExchangeActivityContract.Presenter {
    private FindExchangeActivityContract.View mView;

    //初始化构造方法，将view的实例对象传递过来
    public FindExchangeActivityPresenter(FindExchangeActivityContract.View view) {
        this.mView = view;
    }

    /**
     * Sends only the current user id, with no page number, unlike the credits details request.
     */
    public void getUserGoodsOrderList() {
        mView.showLoading();
        ApiManager.getFindService().getUserGoodsOrderList(
                ParamsFactory.getUserGoodsOrderList(PersonUtil.getCurrentUserId()))
                .compose(new ThreadScheduler<ExchangeOrderResponse>())
                .subscribe(new AdoreSubscriber<ExchangeOrderResponse>() {
                    @Override
                    public void onNext(ExchangeOrderResponse response) {
                        ExchangeOrderResponse.Result result = response.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            // No null or empty check is made here, so the view receives whatever
                            // the result holds.
                            List<UserOrderListItem> orderList = result.getUserOrderList();
                            mView.updateUserOrderList(orderList);
                        } else {
                            mView.showFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showNetworkError();
                    }
                });
    }
}

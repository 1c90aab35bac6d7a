/*
 * Loads the details of one goods order for the current user and passes them to the details view.
 * The refresh indicator starts before the request and stops on every outcome. For status 100 it
 * stops after the details are delivered, for any other status it stops directly, and on a request
 * error stopping it is the only action.
 */
package com.cyrano.zgjsb.find.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.find.ExchangeDetailsResponse;
import com.cyrano.zgjsb.bean.find.info.UserOrderDetails;
import com.cyrano.zgjsb.find.contract.FindExchangeActivityContract;
import com.cyrano.zgjsb.find.contract.FindExchangeDetailsContract;
import com.cyrano.zgjsb.utils.PersonUtil;

public class FindExchangeDetailsPresenter implements FindExchangeActivityContract.Presenter {
    /**
     * Typed as the details view, whose refresh callbacks bracket each request.
     */
    private FindExchangeDetailsContract.View mView;

    //初始化构造方法，将view的实例对象传递过来
    public FindExchangeDetailsPresenter(FindExchangeDetailsContract.View view) {
        this.mView = view;
    }

    /**
     * orderId is sent together with the current user id to ParamsFactory.getUserGoodsDetail.
     */
    public void getUserOrderDetails(String orderId) {
        mView.showRefreshing();
        ApiManager.getFindService().getUserGoodsOrderDetails(
                ParamsFactory.getUserGoodsDetail(PersonUtil.getCurrentUserId(), orderId))
                .compose(new ThreadScheduler<ExchangeDetailsResponse>())
                .subscribe(new AdoreSubscriber<ExchangeDetailsResponse>() {
                    @Override
                    public void onNext(ExchangeDetailsResponse response) {
                        ExchangeDetailsResponse.Result result = response.getResult();
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            UserOrderDetails orderDetails =
                                    result.getUserOrderDetails();
                            mView.updateOrderDetails(orderDetails);
                            // Refreshing stops after updateOrderDetails, so the new details are in
                            // place before the indicator goes away.
                            mView.hideRefreshing();
                        } else {
                            mView.hideRefreshing();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.hideRefreshing();
                    }
                });
    }
}

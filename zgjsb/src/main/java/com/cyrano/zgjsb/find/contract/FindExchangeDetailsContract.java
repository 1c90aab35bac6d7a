/*
 * Contract for one order's detail screen. The view takes the fetched order details and starts or
 * stops a refresh indicator, and the presenter adds nothing.
 */
package com.cyrano.zgjsb.find.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.find.info.UserOrderDetails;

public interface FindExchangeDetailsContract {
    interface View extends BaseView {
        void updateOrderDetails(UserOrderDetails orderDetails);

        void showRefreshing();

        void hideRefreshing();
    }

    interface Presenter extends BasePresenter {

    }

}

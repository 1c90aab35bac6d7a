/*
 * Pairs a view that shows the user's order list, plus loading, network-error and failure states,
 * with a presenter interface that adds no methods of its own.
 */
package com.cyrano.zgjsb.find.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.find.info.UserOrderListItem;

import java.util.List;

public interface FindExchangeActivityContract {
    interface View extends BaseView {
        void updateUserOrderList(List<UserOrderListItem> orderList);
        void showLoading();
        void showNetworkError();
        void showFailed();

    }

    interface Presenter extends BasePresenter {

    }
}

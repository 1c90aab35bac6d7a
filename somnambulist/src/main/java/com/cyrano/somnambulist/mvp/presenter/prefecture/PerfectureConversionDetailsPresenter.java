/*
 * Holds one order list entry given at construction and pushes it to the view as soon as the view
 * attaches, with no network request.
 */
package com.cyrano.somnambulist.mvp.presenter.prefecture;

import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.bean.ShopUserCreditsOrderListResult;
import com.cyrano.somnambulist.mvp.contract.prefecture.PerfectureConversionDetailsContract;

public class PerfectureConversionDetailsPresenter extends BasePresenter<PerfectureConversionDetailsContract.View> implements PerfectureConversionDetailsContract.Presenter {

    private ShopUserCreditsOrderListResult.UserOrderListBean mData;

    public PerfectureConversionDetailsPresenter(ShopUserCreditsOrderListResult.UserOrderListBean data) {
        mData = data;
    }

    @Override
    public void attachView(PerfectureConversionDetailsContract.View view) {
        super.attachView(view);
        // The view is updated on every attach, so re-attaching shows the same data again.
        view.updateView(mData);
    }
}

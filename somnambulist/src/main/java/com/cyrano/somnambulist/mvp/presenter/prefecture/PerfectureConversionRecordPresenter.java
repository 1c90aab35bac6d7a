/*
 * Loads one page of the credits order list and hands it to the view, tagging every result, success
 * or failure, with the requested page. Unlike the other presenters, it schedules with subscribeOn
 * io and observeOn the main thread directly. It also subscribes with AdoreObserver instead of
 * using a compose transformer.
 */
package com.cyrano.somnambulist.mvp.presenter.prefecture;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.ShopUserCreditsOrderListResult;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.prefecture.PerfectureConversionRecordContract;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PerfectureConversionRecordPresenter extends BasePresenter<PerfectureConversionRecordContract.View> implements PerfectureConversionRecordContract.Presenter {

    @Override
    public void initData(final int page) {
        // The parameters are serialized to a JSON string with a new Gson instance before the call.
        ApiManager.getPrefectService().getShopUserCreditsOrderList(new Gson().toJson(ParamFactory.getUserGoodsOrderList(page)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<ShopUserCreditsOrderListResult>>() {
                    @Override
                    public void onNext(BaseResponse<ShopUserCreditsOrderListResult> response) {
                        if (mRootView == null) return;
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            // On status 100 the view gets the page together with the order list
                            // and the paging info.
                            mRootView.updateView(page, response.getResult().getUser_order_list(), response.getResult().getPage_info());
                        } else {
                            // Server rejections and network failures both reach showMessage with
                            // the page, so the view knows which page's load failed.
                            mRootView.showMessage(statusInfo.getStatus_message(), page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRootView != null) mRootView.showMessage("请检查网络连接", page);
                    }
                });
    }
}

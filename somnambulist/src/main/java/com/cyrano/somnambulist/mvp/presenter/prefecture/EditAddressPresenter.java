/*
 * Sends an address form to the server and, on success, writes the server-assigned id and a
 * combined address string back onto the same bean before returning it to the view. ParamFactory
 * builds the request object, which Gson turns into a JSON string. The call is subscribed on the IO
 * scheduler and observed on the Android main thread, so the callbacks may touch the view. The view
 * is held weakly and checked in each callback. Every failure calls saveError with false.
 */
package com.cyrano.somnambulist.mvp.presenter.prefecture;

import com.google.gson.Gson;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.CreditGoodsResult;
import com.cyrano.somnambulist.function.bean.EditShopUserAddressResult;
import com.cyrano.somnambulist.mvp.contract.prefecture.EditAddressContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

/**
 * @ClassName EditAddressPresenter
 */
public class EditAddressPresenter implements EditAddressContract.Presenter {

    private WeakReference<EditAddressContract.View> mView;

    @Override
    public void attachView(EditAddressContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // Clears and nulls the reference so that later callbacks see no view.
        if(mView != null) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public void saveAddress(final CreditGoodsResult.AddressInfoBean addressInfo, String type) {

        ApiManager.getPrefectService()
                .editShopUserAddress(new Gson()
                        .toJson(ParamFactory.editShopUserAddress(
                                addressInfo.getPeople_name(),
                                addressInfo.getPhone(),
                                addressInfo.getProvince(),
                                addressInfo.getCity(),
                                addressInfo.getArea(),
                                addressInfo.getAddress(),
                                addressInfo.getCode(),
                                type)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<EditShopUserAddressResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<EditShopUserAddressResult> result) {
                        super.onNext(result);
                        if (mView != null && mView.get() != null) {
                            // Any missing layer of the reply counts as a failure and shows the
                            // generic submit-failed string resource.
                            if (result == null || result.getResult() == null || result.getResult().getStatus_info() == null) {
                                mView.get().saveError(false, App.getContext().getString(R.string.warn_submit_fail));
                            } else {
                                if (100 == result.getResult().getStatus_info().getStatus_code()) {
                                    addressInfo.setAddress_id(result.getResult().getAddress_id());
                                    // A plain concatenation with no separators: province "A", city
                                    // "B", area "C" and address "D" give "ABCD".
                                    addressInfo.setAll_address(addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getArea() + addressInfo.getAddress());
                                    mView.get().saveSuccess(addressInfo);
                                } else {
                                    mView.get().saveError(false, result.getResult().getStatus_info().getStatus_message());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null && mView.get() != null) {
                            // Network errors show the same generic string, not the exception
                            // message.
                            mView.get().saveError(false, App.getContext().getString(R.string.warn_submit_fail));
                        }
                    }
                });
    }
}

/*
 * Loads the current user's address list and changes addresses on the server, passing the results
 * to the view. getUserAddressList shows the list on status 100 and reports an error otherwise.
 * setDefaultAddress and deleteAddress both go through updateAddress, which disables the triggering
 * view while the request runs and re-enables it on every outcome before reporting success or
 * error. The first argument of updateAddressInfoError is true for network failures and false for
 * server-side rejections.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.view.View;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.function.bean.PersonAddressListBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.person.PersonAddressContract;

import io.reactivex.Flowable;

public class PersonAddressPresenter extends BasePresenter<PersonAddressContract.View> implements PersonAddressContract.Presenter {

    @Override
    public void getUserAddressList() {
        ApiManager.getPersonService().getAddressList(ParamFactory.getAddressListParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<BaseResponse<PersonAddressListBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonAddressListBean>>() {
                    @Override
                    public void onNext(BaseResponse<PersonAddressListBean> response) {
                        // The reply can arrive after the view is detached, so a null mRootView
                        // drops it.
                        if (mRootView == null) return;
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            mRootView.updateAddressList(response.getResult().getAddress_list());
                        } else {
                            // false marks a server rejection, and the server's status message is
                            // shown.
                            mRootView.updateAddressInfoError(false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) mRootView.updateAddressInfoError(true, t.getMessage());
                    }
                });
    }

    @Override
    public void setDefaultAddress(View view, String addressId) {
        updateAddress(view, ApiManager.getPersonService().setDefaultAddress(ParamFactory.setDefaultAddressParams(AppInfoManager.getUserId(), addressId)));
    }

    @Override
    public void deleteAddress(View view, String addressId) {
        updateAddress(view, ApiManager.getPersonService().deleteAddress(ParamFactory.deleteAddressParams(AppInfoManager.getUserId(), addressId)));
    }

    private void updateAddress(final View view, Flowable<BaseStatusResultBean> flowable) {
        // The view is disabled before subscribing so repeat taps on it are blocked. It stays
        // disabled until onNext or onError enables it again.
        if (mRootView != null) mRootView.updateViewEnabledStatus(view, false);
        flowable.compose(new IoMainScheduler<BaseStatusResultBean>())
                .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                    @Override
                    public void onNext(BaseStatusResultBean bean) {
                        if (mRootView == null) return;
                        // Re-enabling comes before the status check, so the view is usable again
                        // whether the change succeeded or was rejected.
                        mRootView.updateViewEnabledStatus(view, true);
                        BaseStatusResultBean.ResultBean.StatusInfoBean statusInfo = bean.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            mRootView.updateAddressInfoSuccess();
                        } else {
                            mRootView.updateAddressInfoError(false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) return;
                        // The error path re-enables the view as well. Without this, a network
                        // failure would leave the view disabled.
                        mRootView.updateViewEnabledStatus(view, true);
                        mRootView.updateAddressInfoError(true, t.getMessage());
                    }
                });
    }
}

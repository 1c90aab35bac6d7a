/*
 * Saves a new or edited address for the stored user and reports success or failure to the view.
 * attachView stores the view weakly and creates the preferences that supply the user id, so it
 * must run before saveAddress. Results reach the view only while viewNotNull holds.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonEditAddressContract;

import java.lang.ref.WeakReference;

public class PersonEditAddressPresenter implements PersonEditAddressContract.Presenter {

    private WeakReference<PersonEditAddressContract.View> mView;
    private PersonSharedPreferences preferences;

    @Override
    public void attachView(PersonEditAddressContract.View view) {
        mView = new WeakReference<>(view);

        preferences = new PersonSharedPreferences(App.getContext());

    }

    @Override
    public void detachView() {
        // clear() empties the reference without nulling the field, so viewNotNull returns false
        // after detach either way.
        if (mView != null)
            mView.clear();
    }


    @Override
    public void saveAddress(String id, String consignee, String mobile, String cProvinceId, String cCityId, String cCountyId, String address, String postalCode) {
        // Logs every request field at error level before sending; the id is printed under the
        // label "type".
        LogUtils.e("新增/编辑地址请求参数：" + "type: " + id + " name: " + consignee + " phone: " + mobile + " cProvinceId: " + cProvinceId
                + " cCityId: " + cCityId + " cCountyId: " + cCountyId + " detail: " + address + " postalCode: " + postalCode);
        // The user id is read from preferences when the request is sent, not when the view is
        // attached.
        ApiManager.getPersonService().saveUserAddress(ParamFactory.saveAddressParams(preferences.getUserId(), id, consignee, mobile, cProvinceId, cCityId, cCountyId, address, postalCode))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                    @Override
                    public void onNext(BaseStatusResultBean bean) {
                        if (viewNotNull()) {
                            BaseStatusResultBean.ResultBean.StatusInfoBean statusInfo = bean.getResult().getStatus_info();
                            // Code 100 calls saveSuccess; any other code passes the server's
                            // status message to saveError with the network flag false.
                            if (100 == statusInfo.getStatus_code()) {
                                mView.get().saveSuccess();
                            } else {
                                mView.get().saveError(false, statusInfo.getStatus_message());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures pass true, so the view can tell transport errors
                        // apart from server rejections.
                        if (viewNotNull()) {
                            mView.get().saveError(true, e.getMessage());
                        }
                    }
                });
    }

    private boolean viewNotNull() {
        return !(mView == null || mView.get() == null);
    }
}

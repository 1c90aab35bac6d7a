/*
 * Runs two requests for the main screen: a version check and an alert lookup for the current user.
 * Each is built by ParamFactory, moved between threads by IoMainScheduler and consumed by an
 * AdoreSubscriber whose onNext forwards only a fully populated result to mRootView. Neither
 * subscriber overrides onError, so failures are left to AdoreSubscriber and never reach the view
 * from here.
 */
package com.cyrano.somnambulist.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AlertInfoResponse;
import com.cyrano.somnambulist.function.bean.VersionResponse;
import com.cyrano.somnambulist.mvp.contract.MainContract;

public class MainPresenter extends BasePresenter<MainContract.View> {

    /**
     * Attaching in the constructor means mRootView is set before either request can be started.
     */
    public MainPresenter(MainContract.View mView) {
        attachView(mView);
    }

    public void getModuleAppVersion() {
        // The installed version name from AppUtils is the request parameter; no comparison happens
        // on this side, so any response with version info opens the update dialog.
        ApiManager.getPersonService().getAppVersionNum(ParamFactory.getModuleAppVersion(AppUtils.getAppVersionName()))
                .compose(new IoMainScheduler<VersionResponse>())
                .subscribe(new AdoreSubscriber<VersionResponse>() {
                    @Override
                    public void onNext(VersionResponse versionResponse) {
                        // A null at any level, or a view already gone, drops the response
                        // silently, so a missing version_info simply means no dialog.
                        if (mRootView == null || versionResponse == null || versionResponse.getResult() == null || versionResponse.getResult().getVersionInfo() == null)
                            return;
                        mRootView.getUpdateDialog(versionResponse);
                    }
                });
    }

    public void AlertInfo() {
        // The user id comes from AppInfoManager at call time, so the lookup follows whichever user
        // is current when AlertInfo is called.
        ApiManager.getPersonService().getAlertInfo(ParamFactory.getAlertInfo(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<AlertInfoResponse>())
                .subscribe(new AdoreSubscriber<AlertInfoResponse>() {
                    @Override
                    public void onNext(AlertInfoResponse alertInfoResponse) {
                        if (mRootView == null) return;
                        // After the view check, a missing result or alert_info drops the response
                        // without telling the view.
                        if (alertInfoResponse == null || alertInfoResponse.getResult() == null || alertInfoResponse.getResult().getAlert_info() == null)
                            return;
                        mRootView.AlertInfo(alertInfoResponse.getResult().getAlert_info());
                    }
                });
    }
}

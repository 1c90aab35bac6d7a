/*
 * Runs the startup screen's network calls: app configuration, the opening ad, and a refresh of the
 * stored member info. Each method builds parameters with ParamFactory and calls the person service
 * from ApiManager. It then composes the call with IoMainScheduler and handles the reply in an
 * AdoreSubscriber. A status code of 100 is the only one treated as success. getAppConfig and
 * checkUserInfoByToken only store results through AppInfoManager. getAd is the one that drives the
 * view: while the view is attached, it ends in either showAd or seekToMainActivityDelay. The three
 * calls do not depend on each other and can run in any order.
 */
package com.cyrano.somnambulist.function.loading.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;
import com.cyrano.somnambulist.function.bean.AppModuleInfo;
import com.cyrano.somnambulist.function.loading.model.AdResponse;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.function.loading.model.OpenAppAdInfo;
import com.cyrano.somnambulist.function.login.model.PersonLoginResponse;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

public class LoadingPresenter extends BasePresenter<LoadingContract.View> {

    /**
     * Activity kept only for the display-standard lookup in getAd.
     */
    private Activity mContext;

    public LoadingPresenter(Activity context, LoadingContract.View view) {
        mContext = context;
        attachView(view);
    }

    /**
     * Stores the base, company and module parts of the configuration only when the status is 100;
     * on any other code nothing is saved and earlier stored values remain. The view is never
     * touched, so this works without an attached view.
     */
    public void getAppConfig() {
        ApiManager.getPersonService().getAppConfig(ParamFactory.getAppConfig())
                .compose(new IoMainScheduler<ConfigResponse>())
                .subscribe(new AdoreSubscriber<ConfigResponse>(){
                    @Override
                    public void onNext(ConfigResponse response) {
                        //校验返回码是否正常
                        if (response.getResult().getStatusInfo().getStatus_code() == 100) {
                            AppBaseInfo appBaseInfo = response.getResult().getAppBaseInfo();
                            AppCompanyInfo appCompanyInfo = response.getResult().getAppCompanyInfo();
                            List<AppModuleInfo> appModuleInfo = response.getResult().getAppModuleInfo();
                            AppInfoManager.saveAppBaseInfo(appBaseInfo);
                            AppInfoManager.saveAppCompanyInfo(appCompanyInfo);
                            AppInfoManager.saveAppModuleInfo(appModuleInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    public void getAd() {
        // The display standard from FhfxUtil becomes part of the ad request parameters.
        int standardType = FhfxUtil.getDisplayStandard(mContext);
        ApiManager.getPersonService().getAd(ParamFactory.getOpenAppAd(standardType))
                .compose(new IoMainScheduler<AdResponse>())
                .subscribe(new AdoreSubscriber<AdResponse>(){
                    @Override
                    public void onNext(AdResponse response) {
                        // With no attached view the reply is dropped, so no navigation is
                        // triggered.
                        if (mRootView != null) {
                            //校验返回码是否正常
                            if (response.getResult().getStatusInfo().getStatus_code() == 100) {
                                List<OpenAppAdInfo> adList = response.getResult().getAdList();
                                // Only the first ad of the list is shown; an empty or null list,
                                // like a non-100 status, sends the view on immediately.
                                if (adList!=null && adList.size() > 0) {
                                    mRootView.showAd(adList.get(0));
                                } else {
                                    mRootView.seekToMainActivityDelay(false);
                                }
                            } else {
                                mRootView.seekToMainActivityDelay(false);
                            }
                            // Logged for every reply that reaches onNext, including those with a
                            // failing status code.
                            LogUtils.i("请求开机广告成功");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            // A failed request also moves on without delay, so the startup screen
                            // does not wait on the ad.
                            mRootView.seekToMainActivityDelay(false);
                        }
                    }
                });

    }

    /**
     * Skipped entirely when the stored login state is false; otherwise the saved user token is
     * sent, and only a status of 100 overwrites the stored member info.
     */
    public void checkUserInfoByToken(){
        if (!AppInfoManager.getPersonSharedPreferences().getLoginState()){
            return;
        }

        ApiManager.getPersonService().checkUserInfoByToken(ParamFactory.getCheckUserInfoParams(AppInfoManager.getUserToken()))
                .compose(new IoMainScheduler<PersonLoginResponse>())
                .subscribe(new AdoreSubscriber<PersonLoginResponse>() {
                    @Override
                    public void onNext(PersonLoginResponse value) {
                        if(100 == value.getResult().getStatus_info().getStatus_code()){
                            AppInfoManager.saveMemberInfo(value.getResult().getMember_info());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}

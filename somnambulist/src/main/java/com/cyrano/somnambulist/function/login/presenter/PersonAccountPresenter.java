/*
 * Handles account actions for a view: requesting an SMS code, binding a phone, changing the
 * password, reloading the app configuration and checking a ticket with the Tencent check service.
 * Each action is one request built by ParamFactory, composed with IoMainScheduler and answered in
 * an AdoreSubscriber. There, status code 100 counts as success, and any other code forwards the
 * server's status message to the view through showErrorMessage. The token-based calls read the
 * current user token from AppInfoManager at call time, and phone binding also rewrites the stored
 * MemberInfo. Only tencentCheck checks for a detached view before calling it.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;
import com.cyrano.somnambulist.function.bean.AppModuleInfo;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.UpdatePasswordResponse;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.login.model.SendSmsResponse;
import com.cyrano.somnambulist.tencentCheck.bean.TencentCheckResult;

import java.util.List;
import java.util.Map;

public class PersonAccountPresenter extends BasePresenter<PersonAccountContract.View> {

    /**
     * Attaches the view so the reply callbacks below can report to it.
     */
    public PersonAccountPresenter(PersonAccountContract.View view) {
        attachView(view);
    }

    /**
     * The second request parameter is always the fixed value "3"; on success the view is only told
     * the code was sent, and nothing is stored.
     */
    public void checkAndGetSmsCode(String mobile) {
        ApiManager.getPersonService()
                .checkAndGetSmsCode(ParamFactory.checkAndGetSmsCode(mobile, "3"))
                .compose(new IoMainScheduler<SendSmsResponse>())
                .subscribe(new AdoreSubscriber<SendSmsResponse>() {
                    @Override
                    public void onNext(SendSmsResponse response) {
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            mRootView.sendMSMCodeSuccess();
                        } else {
                            mRootView.showErrorMessage(response.getResult().getStatus_info().getStatus_message());
                        }
                    }
                });
    }

    /**
     * phoneNo is final because the anonymous subscriber reads it after the reply arrives.
     */
    public void doBindPhone(final String phoneNo, final String smsCode) {
        Map<String, String> map = ParamFactory.getUpdateOrBindPhone(AppInfoManager.getUserToken(),phoneNo,smsCode);
        ApiManager.getPersonService()
                .doUpdateOrBindPhone(map)
                .compose(new IoMainScheduler<BaseResponse<BaseResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {
                    @Override
                    public void onNext(BaseResponse<BaseResult> response) {
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if(statusInfo.getStatus_code() == 100){
                            // The stored member info is changed and saved back before
                            // bindPhoneSuccess is called, so the view already sees the new mobile.
                            MemberInfo memberInfo = AppInfoManager.getMemberInfo();
                            //绑定成功后，保存打码后的手机号
                            memberInfo.setMobile(phoneNo.substring(0, 2) + "*******" + phoneNo.substring(9, 11));
                            AppInfoManager.saveMemberInfo(memberInfo);
                            mRootView.bindPhoneSuccess();
                        }else{
                            mRootView.showErrorMessage(statusInfo.getStatus_message());
                        }
                    }
                });
    }

    public void doUpdatePassword(String oldPassword, String newPassword) {
        Map<String,String> map = ParamFactory.getUpdatePassword(
                AppInfoManager.getUserToken(),oldPassword,newPassword);
        ApiManager.getPersonService()
                .getUpdatePassword(map)
                .compose(new IoMainScheduler<UpdatePasswordResponse>())
                .subscribe(new AdoreSubscriber<UpdatePasswordResponse>() {
                    @Override
                    public void onNext(UpdatePasswordResponse response) {
                        UpdatePasswordResponse.ResultBean resultBean = response.getResult();
                        StatusInfo statusInfo = resultBean.getStatusInfo();
                        // Success needs both status 100 and a change status of 1; a 100 with any
                        // other change status shows the server's status message, the same path as
                        // a failing status.
                        if(statusInfo.getStatus_code() == 100){
                            if(resultBean.getChangeStatus() == 1){
                                mRootView.doUpdatePasswordSuccess();
                            }else{
                                mRootView.showErrorMessage(statusInfo.getStatus_message());
                            }
                        }else{
                            mRootView.showErrorMessage(statusInfo.getStatus_message());
                        }
                    }
                });
    }

    /**
     * Same behaviour as LoadingPresenter.getAppConfig: stores base, company and module info only
     * on status 100, never touches the view, and does not override onError.
     */
    public void getAppConfig() {
        ApiManager.getPersonService()
                .getAppConfig(ParamFactory.getAppConfig())
                .compose(new IoMainScheduler<ConfigResponse>())
                .subscribe(new AdoreSubscriber<ConfigResponse>() {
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
                });

    }

    public void tencentCheck(String ticket, String randStr) {
        ApiManager.getTencentCheckService().checkToServices(ParamFactory.getTencentCheckParams(ticket, randStr))
                .compose(new IoMainScheduler<TencentCheckResult>())
                .subscribe(new AdoreSubscriber<TencentCheckResult>(){
                    @Override
                    public void onNext(TencentCheckResult response) {
                        super.onNext(response);
                        if( mRootView == null){
                            return;
                        }
                        // Each level of the reply is null-checked, and any missing level yields
                        // the same generic failure message as a network error.
                        if(null != response && null != response.getResult() && null != response.getResult().getStatusInfo()){
                            TencentCheckResult.ResultBean.StatusInfoBean statusInfoBean = response.getResult().getStatusInfo();
                            // Only 100 passes; any other code reports false with the service's own
                            // status message.
                            if (statusInfoBean.getStatusCode() == 100){
                                mRootView.tencentCheckResult(true, "success");
                            }else {
                                mRootView.tencentCheckResult(false, statusInfoBean.getStatusMessage());
                            }
                        }else{
                            mRootView.tencentCheckResult(false, "验证失败，请稍后再试~");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network failures report false with the generic message, so an attached
                        // view hears back whether the request completes or fails.
                        super.onError(t);
                        if( mRootView == null){
                            return;
                        }
                        mRootView.tencentCheckResult(false, "验证失败，请稍后再试~");
                    }
                });
    }
}

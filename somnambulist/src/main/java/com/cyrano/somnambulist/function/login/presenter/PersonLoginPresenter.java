/*
 * Drives the person login screen by sending requests to the person service for an SMS code,
 * account-password login, SMS login, a ticket check and app configuration, then pushing each
 * outcome back to the view. Every request is built by ParamFactory, passed through IoMainScheduler
 * and consumed by an AdoreSubscriber whose callbacks run once the request returns. The view is
 * held only through a WeakReference set by attachView and cleared by detachView, so each callback
 * first checks that the view is still there and otherwise drops the result. On a successful login
 * the member info is saved through AppInfoManager before the view is told.
 */
package com.cyrano.somnambulist.function.login.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;
import com.cyrano.somnambulist.function.bean.AppModuleInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.login.model.PersonLoginResponse;
import com.cyrano.somnambulist.function.login.model.SendSmsResponse;
import com.cyrano.somnambulist.tencentCheck.bean.TencentCheckResult;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class PersonLoginPresenter implements PersonLoginContract.Presenter{

    /**
     * Weak so that a pending network callback does not keep a closed screen reachable; it is null
     * until attachView and again after detachView, which is why every use goes through a null
     * check.
     */
    private WeakReference<PersonLoginContract.View> mView = null;

    @Override
    public void attachView(PersonLoginContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // The null check lets detachView run twice, or before any attachView, without failing;
        // clearing and then nulling makes both conditions in viewNotNull false.
        if (mView != null) {
            mView.clear();
        }
        mView = null;
    }

    /**
     * True only when a view was attached, has not been detached and has not been garbage
     * collected.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    /**
     * 检测并获取短信验证码
     * @param phone 手机号
     */
    @Override
    public void checkAndGetSmsCode(String phone) {
        // TextUtils.isEmpty treats both a null and a zero-length phone as empty, so no request is
        // sent for either; the toast shows even with no view, while getCodeError only reaches an
        // attached one.
        if (TextUtils.isEmpty(phone)) {
            ToastStaticUtils.showShortMessage("手机号不能为空");
            if (viewNotNull()){
                mView.get().getCodeError();
            }

            return;
        }

        // Only emptiness is checked before sending; the number's format is left to the server.
        ApiManager.getPersonService().checkAndGetSmsCode(ParamFactory.checkAndGetSmsCode(phone,"1"))
                .compose(new IoMainScheduler<SendSmsResponse>())
                .subscribe(new AdoreSubscriber<SendSmsResponse>() {
                    @Override
                    public void onNext(SendSmsResponse response) {
                        SendSmsResponse.ResultBean result = response.getResult();
                        // Status code 100 is the only success branch; is_register from the send
                        // info is passed to the view unchanged, leaving the next step to the view.
                        if (result.getStatus_info().getStatus_code() == 100) {
                            int register = result.getSms_send_info().getIs_register();
                            if (viewNotNull()){
                                mView.get().getCodeSuccess(register);
                            }
                        } else {
                            // Any other status shows the server's own message and also calls
                            // getCodeError, so the view gets both the text and the error signal.
                            if (viewNotNull()){
                                mView.get().loginFailedForCode(response.getResult().getStatus_info().getStatus_message());
                                mView.get().getCodeError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures get a fixed network message rather than the exception
                        // text, again followed by getCodeError.
                        if (viewNotNull()){
                            mView.get().loginFailed("网络异常，请您稍候重试！");
                            mView.get().getCodeError();
                        }
                    }
                });
    }

    /**
     * 账号密码登录
     *
     * @param account  账号
     * @param password 密码
     */
    @Override


    public void doAccountPasswordLogin(String account, String password) {
        // Uses the same doSmsLogin service call as phone login; only the parameters from
        // accountPasswordParam differ, so both share PersonLoginResponse and the same status
        // handling.
        ApiManager.getPersonService().doSmsLogin(ParamFactory.accountPasswordParam(account,password))
                .compose(new IoMainScheduler<PersonLoginResponse>())
                .subscribe(new AdoreSubscriber<PersonLoginResponse>() {
                    @Override
                    public void onNext(PersonLoginResponse response) {
                        StatusInfo status_info = response.getResult().getStatus_info();
                        // On 100 the member info is stored before loginSuccess fires, so a view
                        // that moves on can already read it from AppInfoManager.
                        if (status_info.getStatus_code() == 100) {
                            //账号密码登录成功，保存信息，页面跳转
                            AppInfoManager.saveMemberInfo(response.getResult().getMember_info());
                            getAuthenticationInfo();
                            if (viewNotNull()){
                                mView.get().loginSuccess();
                            }
                            LogUtils.e("保存登录信息成功");
                        }else if (status_info.getStatus_code() == 153){
                            if (viewNotNull()) {
                                mView.get().loginFailed(status_info.getStatus_message());
                            }
                        } else {
                            if (viewNotNull()){
                                mView.get().loginFailed("账号和密码不匹配，请重新输入");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base subscriber's own error handling
                        // still happens before the view is told.
                        super.onError(e);
                        if (viewNotNull()){
                            mView.get().loginFailed("网络异常，请您稍候重试！");
                        }
                    }
                });
    }

    /**
     * 手机号及验证码登录
     *
     * @param phone 手机号
     * @param smsCode 短信验证码
     */
    @Override
    public void doSmsLogin(String phone, String smsCode, String tokenId) {
        // tokenId is forwarded into the login parameters along with phone and smsCode; unlike
        // account login, every failure reaches the view through loginFailedForCode.
        ApiManager.getPersonService().doSmsLogin(ParamFactory.doMsmLoginParam(phone,smsCode,tokenId))
                .compose(new IoMainScheduler<PersonLoginResponse>())
                .subscribe(new AdoreSubscriber<PersonLoginResponse>() {
                    @Override
                    public void onNext(PersonLoginResponse response) {
                        StatusInfo status_info = response.getResult().getStatus_info();
                        // Member info is read before the status check but is only saved when the
                        // code is 100.
                        MemberInfo member_info = response.getResult().getMember_info();
                        if (status_info.getStatus_code() == 100) {
                            //短信登录成功，保存信息，页面跳转
                            AppInfoManager.saveMemberInfo(member_info);
                            getAuthenticationInfo();
                            if (viewNotNull()){
                                mView.get().loginSuccess();
                            }
                            LogUtils.e("保存登录信息成功");
                        } else if (status_info.getStatus_code() == 153){
                            if (viewNotNull()){
                                mView.get().loginFailedForCode(status_info.getStatus_message());
                            }
                        }else {
                            if (viewNotNull()){
                                mView.get().loginFailedForCode("您输入的验证码有误,请重新输入");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()){
                            mView.get().loginFailedForCode("网络异常，请您稍候重试！");
                        }
                    }
                });
    }

    private void getAuthenticationInfo() {
        if (!AppInfoManager.getPersonSharedPreferences().getLoginState()) {
        }
    }


    @Override
    public void tencentCheck(String ticket, String randStr) {
        // Sends ticket and randStr to the check service; while a view is attached, every path ends
        // in exactly one tencentCheckResult call with a boolean and a message.
        ApiManager.getTencentCheckService().checkToServices(ParamFactory.getTencentCheckParams(ticket,
                randStr)).compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<TencentCheckResult>() {
            @Override
            public void onNext(TencentCheckResult tencentCheckResult) {
                super.onNext(tencentCheckResult);
                if (mView == null || mView.get() == null){
                    return;
                }
                // A null response, result or status info counts as a failed check with a fixed
                // retry message instead of throwing.
                if (tencentCheckResult == null || tencentCheckResult.getResult() == null
                        || tencentCheckResult.getResult().getStatusInfo() == null){
                    mView.get().tencentCheckResult(false,"验证失败，请稍后再试~");

                }else {
                    TencentCheckResult.ResultBean.StatusInfoBean statusInfo = tencentCheckResult.getResult().getStatusInfo();
                    int statusCode = statusInfo.getStatusCode();
                    // Only status 100 passes; any other code forwards the server's status message
                    // with false.
                    if (statusCode == 100){
                        mView.get().tencentCheckResult(true,"success");
                    } else {
                        mView.get().tencentCheckResult(false,statusInfo.getStatusMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request reports the same fixed message as a malformed response, so the
                // view cannot tell the two apart.
                if (mView == null || mView.get() == null){
                    return;
                }
                mView.get().tencentCheckResult(false,"验证失败，请稍后再试~");
            }
        });
    }

    //获取app配置信息
    public void getAppConfig(){
        // Not declared through the contract and never touches the view, so it works with no view
        // attached; on status 100 it stores base, company and module info in AppInfoManager, while
        // any other status, or an error left to AdoreSubscriber's own onError, saves nothing.
        ApiManager.getPersonService().getAppConfig(ParamFactory.getAppConfig())
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<ConfigResponse>() {
                    @Override
                    public void onNext(ConfigResponse appConfigResponse) {
                        if (appConfigResponse.getResult().getStatusInfo().getStatus_code() == 100){
                            AppBaseInfo appBaseInfo = appConfigResponse.getResult().getAppBaseInfo();
                            AppCompanyInfo appCompanyInfo = appConfigResponse.getResult().getAppCompanyInfo();
                            List<AppModuleInfo> appModuleInfos = appConfigResponse.getResult().getAppModuleInfo();
                            //存储
                            AppInfoManager.saveAppBaseInfo(appBaseInfo);
                            AppInfoManager.saveAppCompanyInfo(appCompanyInfo);
                            AppInfoManager.saveAppModuleInfo(appModuleInfos);
                        }
                    }
                });
    }
}

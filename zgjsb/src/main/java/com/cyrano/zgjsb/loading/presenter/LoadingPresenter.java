/*
 * Runs the loading screen's network requests: each method sends one request through ApiManager's
 * person service, applies ThreadScheduler, and handles the reply in an AdoreSubscriber. Sign-in
 * state flows from PersonSharedPreferences through autoLogin into a register or login call. A
 * login reply with status code 100 is written back both to the preferences and to static
 * PersonUtil state. getAppConfig also stores its results in PersonUtil, and getAd answers the view
 * with showAd in every branch. Status code 338 in any register or login reply is passed to the
 * view as LoadingOutTime.
 */
package com.cyrano.zgjsb.loading.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.person.AdResponse;
import com.cyrano.zgjsb.bean.person.ConfigResponse;
import com.cyrano.zgjsb.bean.person.IdentificationResponse;
import com.cyrano.zgjsb.bean.person.PersonResponse;
import com.cyrano.zgjsb.bean.person.info.AppBaseInfo;
import com.cyrano.zgjsb.bean.person.info.AppConfigInfo;
import com.cyrano.zgjsb.bean.person.info.AppSelfResourceConfigInfo;
import com.cyrano.zgjsb.bean.person.info.MemberInfo;
import com.cyrano.zgjsb.bean.person.info.OpenAppAdInfo;
import com.cyrano.zgjsb.bean.person.info.ValidateInfo;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class LoadingPresenter implements LoadingContract.Presenter {

    /**
     * Held only to compute the display standard for the ad request in getAd.
     */
    private final Activity mContext;
    private LoadingContract.View loadingView;
    /**
     * Persistent store for MemberInfo: autoLogin reads it, and both login handlers overwrite it
     * when the reply has status code 100.
     */
    private PersonSharedPreferences mPsp;

    public LoadingPresenter(Activity context, LoadingContract.View loadingView) {
        this.mContext = context;
        this.mPsp = new PersonSharedPreferences(context);
        this.loadingView = loadingView;
    }


    @Override
    public void autoLogin() {
        // The stored MemberInfo decides the path: a non-empty user name means a saved account to
        // sign in again, and its tourist flag chooses which login method and parameter set to use.
        MemberInfo memberInfo = mPsp.getMemberInfo();
        String userName = memberInfo.getUserName();
        String password = memberInfo.getPassword();

        if (!TextUtils.isEmpty(userName)) {
            //用户已经是登录状态
            if (memberInfo.is_tourist()) {
                //游客
                doAutoLogin2(userName, password, PhoneUtils.getIMEI());
            } else {
                // Every branch passes the device IMEI from PhoneUtils, which the login handlers
                // later keep in PersonUtil.IMEI.
                doAutoLogin(userName, password, PhoneUtils.getIMEI());
            }
        } else {
            //先进行游客登录
            doAutoRegister(PhoneUtils.getIMEI(), null);
        }
    }

    /**
     * Registers an account for this device, with email null when called from autoLogin. A reply
     * with status 100 and a non-empty user name is followed at once by doAutoLogin2 with the
     * returned credentials, so a fresh registration is signed in as a tourist. An empty user name,
     * or any status other than 100 or 338, ends the chain without telling the view.
     */
    @Override
    public void doAutoRegister(final String imei, String email) {
        ApiManager.getPersonService().doAutoRegister(ParamsFactory.getAutoRegisterParams(imei, email))
                .compose(new ThreadScheduler<PersonResponse>())
                .subscribe(new AdoreSubscriber<PersonResponse>() {

                    @Override
                    public void onNext(PersonResponse personResponse) {
                        if (personResponse.getResult().getStatusInfo().getStatusCode() == 100) {
                            MemberInfo memberInfo = personResponse.getResult().getMemberInfo();
                            if (!TextUtils.isEmpty(memberInfo.getUserName())) {
                                doAutoLogin2(memberInfo.getUserName(), memberInfo.getPassword(), imei);
                            }
                        }
                        else if(personResponse.getResult().getStatusInfo().getStatusCode()== 338){
                            // The login handlers below pass status 338 to the view in the same
                            // way.
                            loadingView.LoadingOutTime();
                        }

                    }
                });
    }

    /**
     * Signs in a non-tourist account using getLoginParams1. Only status 100 changes any state, and
     * status 338 notifies the view. Other codes are ignored, so the view hears nothing.
     */
    @Override
    public void doAutoLogin(String username, final String password, final String imei) {

        Log.d("user", "doAutoLogin: ----------" + username);

        ApiManager.getPersonService().doLogin(ParamsFactory.getLoginParams1(username, password, imei))
                .compose(new ThreadScheduler<PersonResponse>())
                .subscribe(new AdoreSubscriber<PersonResponse>() {
                    @Override
                    public void onNext(PersonResponse personResponse) {
                        if (personResponse.getResult().getStatusInfo().getStatusCode() == 100) {

                            MemberInfo memberInfo = personResponse.getResult().getMemberInfo();
                            // The tourist flag is forced to false so that autoLogin routes this
                            // account to doAutoLogin again next time. The password sent in the
                            // request replaces whatever the reply carries, so the saved record can
                            // feed the next autoLogin.
                            memberInfo.setIs_tourist(false);
                            memberInfo.setPassword(password);
                            // Persisting here is what makes autoLogin take the saved-account path
                            // on a later launch.
                            mPsp.saveMemberInfo(memberInfo);
                            // IMEI and member info are also kept in static PersonUtil state, which
                            // is shared beyond this presenter.
                            PersonUtil.IMEI = imei;
                            PersonUtil.setMemberInfo(memberInfo);

                        }
                        else if(personResponse.getResult().getStatusInfo().getStatusCode()== 338){
                            loadingView.LoadingOutTime();
                        }
                    }
                });
    }

    /**
     * Same flow as doAutoLogin but with getLoginParams2 and the tourist flag set to true. It
     * serves both saved tourist accounts from autoLogin and newly registered accounts from
     * doAutoRegister.
     */
    @Override
    public void doAutoLogin2(String username, final String password, final String imei) {

        Log.d("user", "doAutoLogin: ----------" + username);

        ApiManager.getPersonService().doLogin(ParamsFactory.getLoginParams2(username, password, imei))
                .compose(new ThreadScheduler<PersonResponse>())
                .subscribe(new AdoreSubscriber<PersonResponse>() {
                    @Override
                    public void onNext(PersonResponse personResponse) {
                        if (personResponse.getResult().getStatusInfo().getStatusCode() == 100) {

                            MemberInfo memberInfo = personResponse.getResult().getMemberInfo();
                            memberInfo.setPassword(password);
                            // Marking the record as a tourist keeps autoLogin routing this account
                            // back through doAutoLogin2 on later launches.
                            memberInfo.setIs_tourist(true);
                            mPsp.saveMemberInfo(memberInfo);
                            PersonUtil.IMEI = imei;
                            PersonUtil.setMemberInfo(memberInfo);
                        }
                        else if(personResponse.getResult().getStatusInfo().getStatusCode()== 338){
                            loadingView.LoadingOutTime();
                        }
                    }
                });
    }

    @Override
    public void getIdentification() {
        // The user id is read from PersonUtil when this is called, so a login reply still in
        // flight does not affect which id is sent.
        ApiManager.getPersonService().getIdentification(ParamsFactory.getIdentificationStatusParams(PersonUtil.getCurrentUserId()))
                .compose(new ThreadScheduler<IdentificationResponse>())
                .subscribe(new AdoreSubscriber<IdentificationResponse>() {
                    @Override
                    public void onNext(IdentificationResponse identificationResponse) {
                        if (identificationResponse.getResult().getStatusInfo().getStatusCode() == 100) {
                            ValidateInfo validateInfo = identificationResponse.getResult().getValidateInfo();
                            PersonUtil.setValidateInfo(validateInfo);
                        } else {
                            // Any status other than 100 clears the cached ValidateInfo, so an
                            // earlier value is not kept.
                            PersonUtil.setValidateInfo(null);
                        }
                    }
                });
    }

    /**
     * On status 100 the three parts of the configuration are published as static PersonUtil
     * fields. Any other status leaves earlier values in place.
     */
    @Override
    public void getAppConfig() {
        ApiManager.getPersonService().getAppConfig(ParamsFactory.getAppConfig())
                .compose(new ThreadScheduler<ConfigResponse>())
                .subscribe(new AdoreSubscriber<ConfigResponse>() {
                    @Override
                    public void onNext(ConfigResponse configResponse) {
                        if (configResponse.getResult().getStatusInfo().getStatusCode() == 100) {

                            AppBaseInfo appBaseInfo = configResponse.getResult().getAppBaseInfo();
                            AppConfigInfo appConfigInfo = configResponse.getResult().getAppConfigInfo();
                            AppSelfResourceConfigInfo appSelfResourceConfigInfo = configResponse.getResult().getAppSelfResourceConfigInfo();
                            PersonUtil.appBaseInfo = appBaseInfo;
                            PersonUtil.appConfigInfo = appConfigInfo;
                            PersonUtil.appSelfResourceConfigInfo = appSelfResourceConfigInfo;

                        }
                    }
                });
    }

    @Override
    public void getAd() {
        // The display standard computed from the Activity is sent with the ad request.
        int displayStandard = FhfxUtil.getDisplayStandard(mContext);
        ApiManager.getPersonService().getAd(ParamsFactory.getOpenAppAd(displayStandard))
                .compose(new ThreadScheduler<AdResponse>())
                .subscribe(new AdoreSubscriber<AdResponse>() {
                    @Override
                    public void onNext(AdResponse adResponse) {
                        StatusInfo statusInfo = adResponse.getResult().getStatusInfo();
                        // The view is answered in every case: with the first ad of a non-empty
                        // list, or with null for an empty or missing list, a status other than
                        // 100, or a request error. For example, a status 100 reply with three ads
                        // shows only the first.
                        if (statusInfo.getStatusCode() == 100) {
                            List<OpenAppAdInfo> adList = adResponse.getResult().getAdList();
                            if (adList != null && adList.size() > 0) {
                                loadingView.showAd(adList.get(0));
                            } else {
                                loadingView.showAd(null);
                            }
                        } else {
                            loadingView.showAd(null);
                        }

                    }

                    // getAd is the only method here that overrides onError, so a failed ad request
                    // still reaches the view with null.
                    @Override
                    public void onError(Throwable e) {
                        loadingView.showAd(null);
                    }
                });
    }




}

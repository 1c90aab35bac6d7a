/*
 * Signs a member in against the person service and keeps the result for the rest of the app.
 * doAutoLogin sends the phone number, password and IMEI built by ParamsFactory. On status code 100
 * it fills in the returned MemberInfo, saves it through PersonSharedPreferences and PersonUtil,
 * and then tells the view. Code 338 goes to LoadingOutTime, and any other code or a transport
 * error goes to loginFailed. getIdentification reads the current user id from PersonUtil, so it
 * only means something after a login has stored one, and it updates PersonUtil's ValidateInfo
 * without calling the view.
 */
package com.cyrano.zgjsb.person.presenter;

import android.content.Context;

import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.person.IdentificationResponse;
import com.cyrano.zgjsb.bean.person.PersonResponse;
import com.cyrano.zgjsb.bean.person.info.MemberInfo;
import com.cyrano.zgjsb.bean.person.info.ValidateInfo;
import com.cyrano.zgjsb.person.contract.PersonLoginContract;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;

/**
 * 用户登录界面
 */

public class PersonLoginPresenter implements PersonLoginContract.Presenter {
    /**
     * Receives every login outcome; it is assigned once in the constructor and called directly
     * from the network callbacks.
     */
    private PersonLoginContract.View mView;

    public PersonLoginPresenter(Context context, PersonLoginContract.View loginView){
        this.mView = loginView;
    }

    /**
     * @param phoneNum 手机号
     * @param password 密码
     */
    public void doAutoLogin(final String phoneNum, final String password, final String IMEI){
        ApiManager.getPersonService().doLogin(ParamsFactory.getLoginParams1(phoneNum,password,IMEI))
                .compose(new ThreadScheduler<PersonResponse>())
                .subscribe(new AdoreSubscriber<PersonResponse>() {
                    @Override
                    public void onNext(PersonResponse personResponse) {
                        if(personResponse.getResult().getStatusInfo().getStatusCode() == 100){
                            MemberInfo memberInfo = personResponse.getResult().getMemberInfo();
                            // The password is taken from the method argument, not from the
                            // response, so the saved MemberInfo holds exactly what the user
                            // entered and is marked as not a tourist.
                            memberInfo.setPassword(password);
                            memberInfo.setIs_tourist(false);
                            // Saving to preferences and setting PersonUtil both happen before
                            // loginSuccess, so the view can read the current member and IMEI as
                            // soon as it is notified.
                            PersonSharedPreferences pSP = new PersonSharedPreferences(App.getContext());
                            pSP.saveMemberInfo(memberInfo);
                            PersonUtil.setMemberInfo(memberInfo);
                            PersonUtil.IMEI=IMEI;
                            mView.loginSuccess();

                        } else if(personResponse.getResult().getStatusInfo().getStatusCode() == 338) {
                            mView.LoadingOutTime();
                        }else{
                            mView.loginFailed("账号或密码错误，请您输入正确的账号和密码");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.loginFailed("登录出错了，请稍候重试");
                    }
                });
    }

    public void getIdentification() {
        ApiManager.getPersonService().getIdentification(ParamsFactory.getIdentificationStatusParams(PersonUtil.getCurrentUserId()))
                .compose(new ThreadScheduler<IdentificationResponse>())
                .subscribe(new AdoreSubscriber<IdentificationResponse>() {
                    @Override
                    public void onNext(IdentificationResponse identificationResponse) {
                        if(identificationResponse.getResult().getStatusInfo().getStatusCode() == 100){
                            ValidateInfo validateInfo = identificationResponse.getResult().getValidateInfo();
                            PersonUtil.setValidateInfo(validateInfo);
                        }else{
                            // Any non-100 code clears the stored ValidateInfo instead of leaving
                            // an earlier value in place.
                            PersonUtil.setValidateInfo(null);
                        }
                    }

                });
    }





}

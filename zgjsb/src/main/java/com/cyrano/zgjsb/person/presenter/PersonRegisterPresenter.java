/*
 * Runs the registration flow against the person service and keeps a cached occupation list for the
 * job picker. checkPhoneNumRegister reports whether a number is free, and getMSMCode reports
 * whether a verification SMS was sent. On success, doCodeRegister chains into doAutoLogin, which
 * stores the new member the same way a normal login does. subscribe prefetches the occupations,
 * and showOccupationPicker reuses that cache or fetches the list itself. Both fetches share
 * mSubscription, so a new one cancels the old. unsubscribe cancels that fetch and nulls mView, and
 * the network callbacks test mView so later replies do not reach the view.
 */
package com.cyrano.zgjsb.person.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.person.OccupationListResponse;
import com.cyrano.zgjsb.bean.person.PersonCheckPhoneResponse;
import com.cyrano.zgjsb.bean.person.PersonResponse;
import com.cyrano.zgjsb.bean.person.PersonSmsCodeResponse;
import com.cyrano.zgjsb.bean.person.RegisterInformationBean;
import com.cyrano.zgjsb.bean.person.info.MemberInfo;
import com.cyrano.zgjsb.person.contract.PersonRegisterContract;
import com.cyrano.zgjsb.utils.BeanConvertUtils;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscription;

/**
 * 用户注册界面
 */

public class PersonRegisterPresenter implements PersonRegisterContract.Presenter {
    /**
     * Set to null by unsubscribe; the network callbacks test it before calling the view, so
     * results that arrive after the screen is gone are dropped.
     */
    private PersonRegisterContract.View mView;
    /**
     * Cached job list, filled only from a response with status 100 and a non-empty list; null
     * means not yet loaded, which makes showOccupationPicker fetch the list again.
     */
    private List<OccupationListResponse.ResultBean.JobListBean> mOccupationList = null;
    /**
     * The single occupation request that may be in flight: each new fetch cancels whatever this
     * holds before replacing it, and unsubscribe cancels and clears it.
     */
    private Subscription mSubscription = null;
    public PersonRegisterPresenter(PersonRegisterContract.View registerView) {
        this.mView =registerView;
    }
    /**
     * Status 100 with mobilenum status 1 means the number can be registered, and the same number
     * is handed back through toGetMSMCode; status 100 with any other value goes to
     * alreadyRegister.
     */
    public void checkPhoneNumRegister(final String phoneNum) {
        ApiManager.getPersonService().checkPhoneNumRegister(ParamsFactory.getCheckPhoneNumParams(phoneNum))
                .compose(new ThreadScheduler<PersonCheckPhoneResponse>())
                .subscribe(new AdoreSubscriber<PersonCheckPhoneResponse>() {
                    @Override
                    public void onNext(PersonCheckPhoneResponse personCheckPhoneResponse) {
                        PersonCheckPhoneResponse.Result result = personCheckPhoneResponse.getResult();
                        //手机号码可以注册到下一步去获取验证码
                        if(mView == null){
                            return;
                        }
                        if(result.getStatusInfo().getStatusCode() == 100){
                            if(result.getMobilenumInfo().getMobilenumStatus() == 1){
                                mView.toGetMSMCode(phoneNum);

                            }else{
                                //手机号码已经注册
                                mView.alreadyRegister();
                            }
                        }else{
                            // The server message is shown only when it is non-empty, so an error
                            // code with a blank message gives the user no feedback.
                            if(mView !=null && !TextUtils.isEmpty(result.getStatusInfo().getStatusMessage())){
                                mView.showErrorMessage(result.getStatusInfo().getStatusMessage());
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        if(mView != null){
                            mView.showErrorMessage("网络异常，请您稍候重试！");
                        }
                    }
                });
    }

    //发送短信验证码
    public void getMSMCode(String phoneNum) {
        // A non-100 code and a 100 code whose send status is not 1 produce the same failure text,
        // so the view cannot tell them apart.
        ApiManager.getPersonService().getSMSCode(ParamsFactory.getSmsCodeParams(phoneNum))
                .compose(new ThreadScheduler<PersonSmsCodeResponse>())
                .subscribe(new AdoreSubscriber<PersonSmsCodeResponse>() {
                    @Override
                    public void onNext(PersonSmsCodeResponse personSmsCodeResponse) {
                        PersonSmsCodeResponse.Result result = personSmsCodeResponse.getResult();
                        if(mView == null){
                            return;
                        }
                        if(result.getStatusInfo().getStatusCode() == 100){
                            if(result.getSmsSendInfo().getSmsSendStatus() ==1){
                                mView.sendMSMCodeSuccess();
                            }else{
                                mView.showErrorMessage("获取验证码失败，请稍后重试");
                            }
                        }else{
                            mView.showErrorMessage("获取验证码失败，请稍后重试");
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        if(mView != null){
                            mView.showErrorMessage("网络异常，请您稍候重试！");
                        }
                    }
                });
    }

    /**
     * Only code 100 moves on: it chains straight into doAutoLogin with the same user name and
     * password, so the new account is signed in without a separate login step.
     */
    public void doCodeRegister(final String userName, String smsCode,final String pw, String sex, String job) {

        String jsonParam = ParamsFactory.getRegisterParams(userName,smsCode,pw,sex,job);
        Log.d("pa", "doCodeRegister: --------");
        ApiManager.getPersonService().doCodeRegister(jsonParam)
                .compose(new ThreadScheduler<RegisterInformationBean>())
                .subscribe(new AdoreSubscriber<RegisterInformationBean>() {
                    @Override
                    public void onNext(RegisterInformationBean registerInformationBean) {
                        RegisterInformationBean.ResultBean.StatusInfoBean  statusInfo = registerInformationBean.getResult().getStatus_info();
                        // The success branch is tested before the mView null check, so the
                        // follow-up login still runs after unsubscribe; doAutoLogin then guards
                        // its own view calls.
                        if(statusInfo.getStatus_code() == 100){
                            doAutoLogin(userName,pw);
                        }else if(mView == null){
                            return;
                        }else if(statusInfo.getStatus_code() == 338){
                            mView.LoadingOutTime();
                        }else{
                            mView.registerFailed(statusInfo.getStatus_message());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        if(mView != null){
                            mView.registerFailed("网络异常，请您稍候重试！");
                        }
                    }
                });
    }

    /**
     * Same login request as PersonLoginPresenter.doAutoLogin, except that the IMEI is read here
     * and the failure text tells the user that registration itself succeeded.
     */
    public void doAutoLogin(String phoneNum, String password){
        // Read once before the request, so the value sent to the server is the same one stored in
        // PersonUtil.IMEI on success.
        final String IMEI = FhfxUtil.getIMEI(App.getContext());
        ApiManager.getPersonService().doLogin(ParamsFactory.getLoginParams1(phoneNum,password,IMEI))
                .compose(new ThreadScheduler<PersonResponse>())
                .subscribe(new AdoreSubscriber<PersonResponse>() {
                    @Override
                    public void onNext(PersonResponse personResponse) {
                        // On success, MemberInfo is saved and set in PersonUtil even when mView is
                        // null; only the loginSuccess call is skipped.
                        if(personResponse.getResult().getStatusInfo().getStatusCode() == 100){
                            MemberInfo memberInfo = personResponse.getResult().getMemberInfo();
                            memberInfo.setIs_tourist(false);
                            memberInfo.setPassword(password);
                            PersonSharedPreferences pSP = new PersonSharedPreferences(App.getContext());
                            pSP.saveMemberInfo(memberInfo);
                            PersonUtil.setMemberInfo(memberInfo);
                            PersonUtil.IMEI=IMEI;
                            if(mView != null){
                                mView.loginSuccess();
                            }

                        } else if(mView == null){
                            return;
                        } else if(personResponse.getResult().getStatusInfo().getStatusCode() == 338){
                            mView.LoadingOutTime();

                        }else{
                            mView.loginFailed("注册成功，登录失败，请重试登录");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if(mView != null){
                            mView.loginFailed("登录出错了，请稍候重试");
                        }
                    }
                });
    }


    /**
     * Prefetches the occupation list so the picker can open without waiting; the view is not
     * notified, and a failed or empty response leaves mOccupationList null.
     */
    @Override
    public void subscribe() {
        getOccupationListByService()
                .subscribe(new AdoreSubscriber<OccupationListResponse>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                        // Cancelling the earlier subscription keeps one occupation fetch alive at
                        // a time, so a slow older response cannot overwrite a newer one.
                        if (mSubscription != null) {
                            mSubscription.cancel();
                        }
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(OccupationListResponse occupationListResponse) {
                        super.onNext(occupationListResponse);
                        // Every link of the response chain is null-checked, the code must be 100
                        // and the list must be non-empty; anything else is ignored.
                        if (occupationListResponse != null &&
                                occupationListResponse.getResult() != null &&
                                occupationListResponse.getResult().getStatus_info() != null &&
                                100 == occupationListResponse.getResult().getStatus_info().getStatusCode() &&
                                occupationListResponse.getResult().getJob_list() != null &&
                                occupationListResponse.getResult().getJob_list().size() != 0) {
                            mOccupationList = occupationListResponse.getResult().getJob_list();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the base handling runs; a prefetch failure is not shown to the
                        // user.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        if (mSubscription != null) {
            mSubscription.cancel();
            mSubscription = null;
        }
        mView = null;
    }

    /**
     * Uses the cached list when there is one; otherwise it fetches the list, caches it on success
     * and then shows the picker, so the first tap may wait on the network.
     */
    @Override
    public void showOccupationPicker() {
        if (mOccupationList == null) {
            getOccupationListByService()
                    .subscribe(new AdoreSubscriber<OccupationListResponse>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            super.onSubscribe(s);
                            if (mSubscription != null) {
                                mSubscription.cancel();
                            }
                            mSubscription = s;
                        }

                        @Override
                        public void onNext(OccupationListResponse occupationListResponse) {
                            super.onNext(occupationListResponse);
                            if (mView != null) {
                                if (occupationListResponse != null &&
                                        occupationListResponse.getResult() != null &&
                                        occupationListResponse.getResult().getStatus_info() != null &&
                                        occupationListResponse.getResult().getJob_list() != null &&
                                        occupationListResponse.getResult().getJob_list().size() != 0) {
                                    // Here the status code is tested after the list checks. A
                                    // non-empty list with a non-100 code shows the server's status
                                    // message, while a missing or empty list shows the generic
                                    // fetch warning whatever the code.
                                    if (100 == occupationListResponse.getResult().getStatus_info().getStatusCode()) {
                                        mOccupationList = occupationListResponse.getResult().getJob_list();
                                        mView.showOccupationPicker(
                                                BeanConvertUtils.occupationList2BaseOptionsPickerViewData(mOccupationList),
                                                BeanConvertUtils.occupationSubList2BaseOptionsPickerViewData(mOccupationList));
                                    } else {
                                        mView.showMessage(occupationListResponse.getResult().getStatus_info().getStatusMessage());
                                    }
                                } else {
                                    // When App.getContext() returns null the string resources
                                    // cannot be read, so a literal message is shown instead of
                                    // formatting R.string.warn_get_data with R.string.occupation.
                                    Context context = App.getContext();
                                    if (context ==null){
                                        mView.showMessage("获取职业信息失败");
                                    }else{
                                        mView.showMessage(String.format(context.getString(R.string.warn_get_data), context.getString(R.string.occupation)));
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // This branch is reached only after the retries in
                            // getOccupationListByService are used up, and it shows the same
                            // warning as an empty response.
                            super.onError(t);
                            if (mView != null) {
                                Context context = App.getContext();
                                if (context ==null){
                                    mView.showMessage("获取职业信息失败");
                                }else{
                                    mView.showMessage(String.format(context.getString(R.string.warn_get_data), context.getString(R.string.occupation)));
                                }
                            }
                        }
                    });
        } else {
            // Both picker arrays are built by BeanConvertUtils from the same cached list on every
            // call.
            mView.showOccupationPicker(
                    BeanConvertUtils.occupationList2BaseOptionsPickerViewData(mOccupationList),
                    BeanConvertUtils.occupationSubList2BaseOptionsPickerViewData(mOccupationList));
        }
    }

    /**
     * Shared source for both occupation fetches: the request body is ParamsFactory.build()
     * serialized with Gson, it runs on the io scheduler and is delivered on the Android main
     * thread. retry(3) resubscribes up to three more times on error, so onError fires only after
     * the fourth failed attempt.
     */
    private Flowable<OccupationListResponse> getOccupationListByService() {
        return ApiManager.getPersonService().getOccupationList(new Gson().toJson(ParamsFactory.build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3);
    }




}

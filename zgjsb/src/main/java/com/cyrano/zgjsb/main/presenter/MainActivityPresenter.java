/*
 * Runs the main screen's server calls: the version check, reminder alerts, login-time updates, and
 * silent login or registration from the stored member record. Each request goes through
 * ApiManager's person service, is composed with ThreadScheduler and handed to an AdoreSubscriber
 * whose onNext either forwards the result to the view or updates login state. autoLogin picks the
 * path: a saved user name logs in as a regular or tourist account, and a missing one registers by
 * IMEI and then logs in as a tourist. A successful login saves the member to preferences, sets
 * PersonUtil's IMEI and member, and broadcasts LOGIN_SUCCESS within this package.
 */
package com.cyrano.zgjsb.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.home.AlertInfoResponse;
import com.cyrano.zgjsb.bean.home.info.AlertInfoBean;
import com.cyrano.zgjsb.bean.person.PersonResponse;
import com.cyrano.zgjsb.bean.person.VersionResponse;
import com.cyrano.zgjsb.bean.person.info.MemberInfo;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;

public class MainActivityPresenter implements MainActivityContract.Presenter {
    private final Context context;
    private MainActivityContract.View mainView;
    /**
     * Holds the stored MemberInfo that autoLogin reads and that each successful login overwrites.
     */
    private final PersonSharedPreferences mPsp;


    public MainActivityPresenter(Context context, MainActivityContract.View mainView) {
        this.context = context;
        this.mainView = mainView;
        mPsp = new PersonSharedPreferences(context);
    }

    @Override
    public void getModuleAppVersion() {
        System.out.println("版本比较");
        // Sends the installed app's version name; the response goes to the view unexamined, so any
        // comparison is left to showVersion.
        ApiManager.getPersonService().getAppVersionNum(ParamsFactory.getModuleAppVersion(AppUtils.getAppVersionName()))
                .compose(new ThreadScheduler<VersionResponse>())
                .subscribe(new AdoreSubscriber<VersionResponse>() {
                    @Override
                    public void onNext(VersionResponse response) {

                        mainView.showVersion(response);


                    }
                });
    }

    @Override
    public void AlertInfo() {//获取提醒信息
        // Logs the request URL with the same parameters the next call sends, built from the
        // current user id.
        Log.e("hjpAlertInfo","https://api.reader.example/open_api/rest6.php?act=module.get.reminder.alert&param="+com.cyrano.zgjsb.api.common.ParamsFactory.getAlertInfo(PersonUtil.getCurrentUserId()));
        ApiManager.getPersonService().getAlertInfo(com.cyrano.zgjsb.api.common.ParamsFactory.getAlertInfo(PersonUtil.getCurrentUserId()))
                .compose(new ThreadScheduler<AlertInfoResponse>())
                .subscribe(new AdoreSubscriber<AlertInfoResponse>() {
                    @Override
                    public void onNext(AlertInfoResponse response) {
                        // Expects the response to carry a result; only its alert_info part reaches
                        // the view.
                        AlertInfoBean aib = response.getResult().getAlert_info();
                        mainView.GetAlertInfo(aib);

                    }

                });
    }


    //更细用户登录与退出时间
    public void updateMemberLoginTime(String login_time,String exit_time){
        // Sends both times along with the current user id; the reply string is ignored because
        // onNext is empty.
        ApiManager.getPersonService().updateMemberLoginTime(ParamsFactory.updateMemberLoginTime(PersonUtil.getCurrentUserId(),login_time,exit_time))
                .compose(new ThreadScheduler<String>())
                .subscribe(new AdoreSubscriber<String>() {
                    @Override
                    public void onNext(String response) {

                    }
                });

    }

    /**
     * Chooses between login and registration using only the saved member record, so it relies on
     * an earlier login or registration having saved one.
     */
    public void autoLogin() {
        MemberInfo memberInfo = mPsp.getMemberInfo();
        String username = memberInfo.getUserName();
        String password = memberInfo.getPassword();
        // An empty or null saved user name means there is no account yet, so a new one is
        // registered from the device IMEI.
        if (!TextUtils.isEmpty(username)) {
            // The saved tourist flag selects the login parameters: tourists use getLoginParams2
            // through doAutoLogin2, others use getLoginParams1 through doAutoLogin.
            if (memberInfo.is_tourist()) {
                doAutoLogin2(username, password, PhoneUtils.getIMEI());
            } else {
                doAutoLogin(username, password, PhoneUtils.getIMEI());
            }
        } else {
            doAutoRegister(PhoneUtils.getIMEI(),null); // 自动注册
        }
    }

    /**
     * email may be null, which is how autoLogin calls it. Status 100 logs the new account in as a
     * tourist with the returned user name and password, 338 calls the view's LoadingOutTime, and
     * any other status is dropped without a callback.
     */
    public void doAutoRegister(final String imei, final String email) {
        ApiManager.getPersonService().doAutoRegister(ParamsFactory.getAutoRegisterParams(imei,email))
                .compose(new ThreadScheduler<PersonResponse>())
                .subscribe(new AdoreSubscriber<PersonResponse>() {
                    @Override
                    public void onNext(PersonResponse response) {
                        if (response.getResult().getStatusInfo().getStatusCode() == 100) {
                            MemberInfo memberInfo = response.getResult().getMemberInfo();
                            // A successful reply without a user name leaves the user logged out
                            // and makes no further call.
                            if (!TextUtils.isEmpty(memberInfo.getUserName())){
                                doAutoLogin2(memberInfo.getUserName(), memberInfo.getPassword(), imei);
                            }
                        }else if (response.getResult().getStatusInfo().getStatusCode() == 338){
                            mainView.LoadingOutTime();
                        }
                    }
                });
    }

    /**
     * The password passed in is written onto the returned member before saving, so a later
     * autoLogin can send it again from preferences.
     */
    public void doAutoLogin(final String username, final String password, final String imei) {
        ApiManager.getPersonService().doLogin(ParamsFactory.getLoginParams1(username, password, imei))
                .compose(new ThreadScheduler<PersonResponse>())
                .subscribe(new AdoreSubscriber<PersonResponse>() {
                    @Override
                    public void onNext(PersonResponse response) {
                        if (response.getResult().getStatusInfo().getStatusCode() == 100) {
                            MemberInfo memberInfo = response.getResult().getMemberInfo();
                            // Marking the member as not a tourist makes the next autoLogin take
                            // this path again instead of doAutoLogin2.
                            memberInfo.setIs_tourist(false);
                            memberInfo.setPassword(password);
                            mPsp.saveMemberInfo(memberInfo);
                            PersonUtil.IMEI = imei;
                            PersonUtil.setMemberInfo(memberInfo);
                            // setPackage limits delivery to receivers in this app, such as the one
                            // PersonActivity registers for LOGIN_SUCCESS.
                            context.sendBroadcast(new Intent("LOGIN_SUCCESS").setPackage(context.getPackageName()));
                        }else if (response.getResult().getStatusInfo().getStatusCode() == 338){
                            mainView.LoadingOutTime();
                        }
                    }
                });

    }

    /**
     * Matches doAutoLogin except that it sends getLoginParams2 and saves the member with the
     * tourist flag set to true, so later autoLogin calls come back here.
     */
    public void doAutoLogin2(final String username, final String password, final String imei) {
        ApiManager.getPersonService().doLogin(ParamsFactory.getLoginParams2(username, password, imei))
                .compose(new ThreadScheduler<PersonResponse>())
                .subscribe(new AdoreSubscriber<PersonResponse>() {
                    @Override
                    public void onNext(PersonResponse response) {
                        if (response.getResult().getStatusInfo().getStatusCode() == 100) {
                            MemberInfo memberInfo = response.getResult().getMemberInfo();
                            memberInfo.setPassword(password);
                            memberInfo.setIs_tourist(true);
                            mPsp.saveMemberInfo(memberInfo);
                            PersonUtil.IMEI = imei;
                            PersonUtil.setMemberInfo(memberInfo);
                            context.sendBroadcast(new Intent("LOGIN_SUCCESS").setPackage(context.getPackageName()));
                        }else if (response.getResult().getStatusInfo().getStatusCode() == 338){
                            mainView.LoadingOutTime();
                        }
                    }
                });

    }
}

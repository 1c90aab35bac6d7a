/*
 * Runs the settings screen. It shows the signed-in user row and the logout button only when the
 * stored login state says so, and it mirrors four toggles from SettingsSharedPreferences. It also
 * reports and clears cached data and opens the account, agreement, third-party list and about
 * screens. initView reads preferences and isLogin, which only initData sets, so initData has to
 * have run first. Toggle taps only flip each button's selected state, and onPause writes those
 * states back. Logout wipes member data, posts a sticky login event and closes the screen.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.LoginStateEvent;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.SettingsSharedPreferences;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.utils.DataCleanManager;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人中心-----系统设置
 */

public class PersonSystemSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;

    @BindView(R.id.switch_day_night)
    ImageButton switchDayNight;

    @BindView(R.id.switch_message)
    ImageButton switchMessage;

    @BindView(R.id.switch_gsm_play)
    ImageButton switchGSMPlay;

    @BindView(R.id.switch_wifi_play)
    ImageButton switchWifiPlay;

    @BindView(R.id.lay_clear)
    RelativeLayout layoutClear;

    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    @BindView(R.id.layout_agreement)
    RelativeLayout layoutAgreement;

    @BindView(R.id.layout_other_sdk)
    RelativeLayout layoutOtherSDK;

    @BindView(R.id.layout_about)
    RelativeLayout layoutAbout;

    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Created in initData; initView uses it only on the signed-in path, so it is not read while
     * isLogin is false.
     */
    private PersonSharedPreferences preferences;

    /**
     * Starts false and is set once from stored state in initData; it decides whether the avatar,
     * the user row and the logout button appear.
     */
    private boolean isLogin=false;

    /**
     * Address opened by the third-party information sharing list row.
     */
    public  static final String SDK_AGREEMENT_URL="http://protocol.example/sdk/APP_ID_PLACEHOLDER";


    @Override
    protected void initView() {
        // The avatar is loaded only for a signed-in user. An empty stored avatar shows the default
        // drawable; otherwise the image is loaded cropped to a circle.
        if (isLogin){
            if (TextUtils.isEmpty(preferences.getAvatar())) {
                imgAvatar.setImageResource(R.drawable.ic_default_avatar);
            }else {
                ImageLoadUtil.loadCircle(preferences.getAvatar(),imgAvatar);
            }

        }
        layoutUser.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvLogout.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        // Each toggle is an ImageButton whose selected state means on; these values are written
        // back to the same preferences in onPause.
        SettingsSharedPreferences settingPreferences = AppInfoManager.getSettingsSharedPreferences();

        switchDayNight.setSelected(settingPreferences.getNightModeState());
        switchMessage.setSelected(settingPreferences.getMessageState());
        switchGSMPlay.setSelected(settingPreferences.get2G_3G_4G());
        switchWifiPlay.setSelected(settingPreferences.getWifiState());

    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        layoutUser.setOnClickListener(this);
        layoutClear.setOnClickListener(this);
        layoutAgreement.setOnClickListener(this);
        layoutOtherSDK.setOnClickListener(this);
        layoutAbout.setOnClickListener(this);
        tvLogout.setOnClickListener(this);

        switchDayNight.setOnClickListener(this);
        switchMessage.setOnClickListener(this);
        switchGSMPlay.setOnClickListener(this);
        switchWifiPlay.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        preferences = new PersonSharedPreferences(this);
        isLogin = preferences.getLoginState();

        // If measuring the cache fails, the stack trace is only printed and the size text keeps
        // whatever the layout set.
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(getApplication());
            tvCacheSize.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_system_setting;
    }

    @Override
    public void start() {

    }

    @Override
    public void onClick(View v) {
        FhfxUtil.preventQuickClicks(v);
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_logout:
                logout();
                break;
            case R.id.layout_user:
                startActivity(new Intent(v.getContext(), PersonAccountActivity.class));
                break;
            case R.id.lay_clear:
                doClear();
                break;
            case R.id.layout_agreement:
                NavigationManager.gotoWebActivity(this,
                        "http://protocol.example/index/APP_ID_PLACEHOLDER","用户隐私协议");
                break;
            case R.id.layout_other_sdk:
                NavigationManager.gotoWebActivity(this,
                        SDK_AGREEMENT_URL,"第三方信息共享清单");
                break;
            case R.id.layout_about:
                startActivity(new Intent(v.getContext(), PersonInRegardToActivity.class));
                break;

            // These cases flip only the on-screen state. Nothing is saved until onPause, so
            // leaving the screen is what commits a change.
            case R.id.switch_day_night://夜间模式
                switchDayNight.setSelected(!switchDayNight.isSelected());
                break;
            case R.id.switch_message://接收系统通知
                switchMessage.setSelected(!switchMessage.isSelected());
                break;
            case R.id.switch_gsm_play://2G/3G/4G 播放
                switchGSMPlay.setSelected(!switchGSMPlay.isSelected());
                break;
            case R.id.switch_wifi_play://WIFI 播放
                switchWifiPlay.setSelected(!switchWifiPlay.isSelected());
                break;
            default:
                break;
        }
    }
    /**
     * 退出登录
     */
    private void logout(){

        layoutUser.setVisibility(View.GONE);
        tvLogout.setVisibility(View.GONE);

        PersonSharedPreferences personSharedPreferences = new PersonSharedPreferences(App.getContext());
        personSharedPreferences.saveUserValidateStatus("never");
        personSharedPreferences.cleanMemberInfo();

        // A sticky event stays available to subscribers that register later, so screens that show
        // up after this one closes can still see the login change.
        EventBusUtils.sendStickyEvent(new LoginStateEvent());


        finish();
    }

    private void doClear() {
        // Disabling the row blocks a second clear while one is still running; the row is enabled
        // again only after the new size has been read.
        layoutClear.setEnabled(false);
        ToastStaticUtils.showShortMessage("清理中...");
        Observable<Boolean> observable = Observable.just(true)
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                        // Runs on an io thread. The sleep delays the result by at least 500 ms, so
                        // the "clearing" toast stays up even when there is little to remove.
                        DataCleanManager.clearAllCache(getApplication());
                        Thread.sleep(500);
                        return true;
                    }
                });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                        // The result is delivered on the main thread, possibly after the screen is
                        // gone. The binding's unbind nulls these fields, so a null field means the
                        // views were released, and the update is skipped.
                        if (tvCacheSize == null || layoutClear == null){
                            return;
                        }
                        try {
                            String cacheSize = DataCleanManager.getTotalCacheSize(getApplication());
                            tvCacheSize.setText(cacheSize);
                            layoutClear.setEnabled(true);
                            ToastStaticUtils.showShortMessage("清理完成");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (layoutClear != null){
                            layoutClear.setEnabled(true);
                        }
                    }
                });
    }


    /**
     * Saving here instead of on each tap means every way of leaving the screen, including back,
     * logout and the back arrow (all of which call finish), stores the four toggle states.
     */
    @Override
    protected void onPause() {
        super.onPause();

        boolean openNightMode = switchDayNight.isSelected();
        boolean openMessageReceive = switchMessage.isSelected();
        boolean openGSMPlay = switchGSMPlay.isSelected();
        boolean openWifiPlay = switchWifiPlay.isSelected();

        LogUtils.e(" 夜间模式：openNightMode = " + openNightMode
                +"\n"
                +" 接收系统消息：openMessageReceive = " + openMessageReceive
                +"\n"
                +" 非WiFi状态下播放：openGSMPlay = " + openGSMPlay
                +"\n"
                +" WIFI网络情况下自动播放视频：openWifiPlay = " + openWifiPlay);


        SettingsSharedPreferences settingPreferences = AppInfoManager.getSettingsSharedPreferences();

        settingPreferences.saveNightModeState(openNightMode);
        settingPreferences.saveMessageState(openMessageReceive);
        settingPreferences.save2G_3G_4G(openGSMPlay);
        settingPreferences.saveWifiState(openWifiPlay);
    }
}

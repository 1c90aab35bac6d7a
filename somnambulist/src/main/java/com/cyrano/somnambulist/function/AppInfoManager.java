/*
 * Static facade over four preference stores, each built lazily on first use, plus the dialogs that
 * gate content behind login and read permission. Save helpers forward to the stores and ignore
 * null input. The judge methods test the stored token first, then a permission flag. On failure
 * they show a MeetingsDialog whose submit button opens the login or activation screen, and they
 * return false so the caller stops. The audio methods run the same checks against the item now
 * playing, then either pause playback and refuse prev/next or allow it.
 */
package com.cyrano.somnambulist.function;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;
import com.cyrano.somnambulist.function.bean.AppModuleInfo;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.AppConfigSharedPreferences;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsDialog;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.person.PersonActivationActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonActivationListActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.viewmodel.UserStateManager;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.ViewUtil;

import java.util.List;

public class AppInfoManager {

    /**
     * Each store stays null until its getter first runs, and that one instance is then shared by
     * every later caller.
     */
    private static PersonSharedPreferences mPersonSharedPreferences;
    private static AppConfigSharedPreferences mAppConfigSharedPreferences;
    private static SettingsSharedPreferences mSettingsSharedPreferences;
    private static MusicPlayerSharedPreferences mMusicPlayerSharePreferences;
    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building a store; the store's own class object serves as the lock.
     */
    public static PersonSharedPreferences getPersonSharedPreferences() {
        if (mPersonSharedPreferences == null) {
            synchronized (PersonSharedPreferences.class) {
                if (mPersonSharedPreferences == null) {
                    // Built from App.getContext() rather than a caller's context, so it can be
                    // created from any call site.
                    mPersonSharedPreferences = new PersonSharedPreferences(App.getContext());
                }
            }
        }
        return mPersonSharedPreferences;
    }

    /**
     * Private, so config data is reached only through the save and get helpers below.
     */
    private static AppConfigSharedPreferences getAppConfigSharedPreferences() {
        if (mAppConfigSharedPreferences == null) {
            synchronized (AppConfigSharedPreferences.class) {
                if (mAppConfigSharedPreferences == null) {
                    mAppConfigSharedPreferences = new AppConfigSharedPreferences();
                }
            }
        }
        return mAppConfigSharedPreferences;
    }

    public static SettingsSharedPreferences getSettingsSharedPreferences() {
        if (mSettingsSharedPreferences == null) {
            synchronized (SettingsSharedPreferences.class) {
                if (mSettingsSharedPreferences == null) {
                    mSettingsSharedPreferences = new SettingsSharedPreferences();
                }
            }
        }
        return mSettingsSharedPreferences;
    }

    public static MusicPlayerSharedPreferences getMusicPlayerSharePreferences() {
        if (mMusicPlayerSharePreferences == null) {
            synchronized (MusicPlayerSharedPreferences.class) {
                if (mMusicPlayerSharePreferences == null) {
                    mMusicPlayerSharePreferences = new MusicPlayerSharedPreferences();
                }
            }
        }
        return mMusicPlayerSharePreferences;
    }

    //获取是否实名认证
    public static boolean isCertified() {
        // Certified only when the stored validate status is exactly the string "1"; any other
        // value, such as "0", yields false.
        return getPersonSharedPreferences().getUserValidateStatus().equals("1");
    }

    public static MemberInfo getMemberInfo() {
        return getPersonSharedPreferences().getMemberInfo();
    }

    //是否有查看权限
    public static boolean hasPermisssion() {
        // With the literal written first, a null issue status gives false instead of throwing.
        return "1".equals(getMemberInfo().getIssue_status());
    }

    public static String getUserId() {
        // Returns the member info's token, not a separate id field; checkLoginToPermission uses
        // this value as its logged-in test.
        return getMemberInfo().getToken();
    }

    public static String getUserToken() {

        // The token comes straight from the person store, and judgeLogin, judgeLoginAndPermission
        // and judgeLoginAndReadAuth test it for emptiness.
        return getPersonSharedPreferences().getUserToken();
    }


    /**
     * A null member is ignored; otherwise the member is persisted before UserStateManager is told
     * the user is logged in.
     */
    public static void saveMemberInfo(MemberInfo value) {
        if (value != null) {
            getPersonSharedPreferences().saveMemberInfo(value);
            UserStateManager.getInstance().updateUserState(true);
        }
    }


    public static void saveAppBaseInfo(AppBaseInfo value) {
        if (value != null) {
            getAppConfigSharedPreferences().saveAppBaseInfo(value);
        }
    }


    public static AppBaseInfo getAppBaseInfo() {
        return getAppConfigSharedPreferences().getAppBaseInfo();
    }

    public static void saveAppCompanyInfo(AppCompanyInfo value) {
        if (value != null) {
            getAppConfigSharedPreferences().saveAppCompanyInfo(value);
        }
    }

    public static AppCompanyInfo getAppCompanyInfo() {
        return getAppConfigSharedPreferences().getAppCompanyInfo();
    }

    /**
     * An empty list is treated like null, so this call never replaces a saved module list with an
     * empty one.
     */
    public static void saveAppModuleInfo(List<AppModuleInfo> value) {
        if (value != null && !value.isEmpty()) {
            getAppConfigSharedPreferences().saveAppModuleListInfo(value);
        }
    }

    /**
     * Navigation height and the player's Y position pass straight to the music player store, which
     * returns 200 and 0 when nothing was saved.
     */
    public static void saveNavigationHeight(int heigth){getMusicPlayerSharePreferences().saveNavigationHeight(heigth);}

    public static int getNavigationHeight(){return getMusicPlayerSharePreferences().getNavigationHeight();}

    public static void saveMusicPlayY(int y){getMusicPlayerSharePreferences().saveMusicPlayY(y);}

    public static int getMusicPlayY(){return getMusicPlayerSharePreferences().getMusicPlayY();}

    private static final int DEFAULT_POWER_NUMBER_AUDIO = 0;
    private static final int DEFAULT_POWER_NUMBER_MAGAZINE = 0;
    private static final int DEFAULT_POWER_NUMBER_NESPAPER = 0;



    /**
     * Returns true only when a token exists and hasPermisssion holds; otherwise it shows exactly
     * one dialog and returns false. While a MeetingsDialog is flagged as shown, it returns false
     * with no new dialog, so repeated taps don't stack prompts.
     */
    public static boolean judgeLoginAndPermission(FragmentManager manager, Context context) {
        if(MeetingsDialog.isShow())
            return false;
        // No token: prompt to log in; submitting starts PersonLoginActivity from the given
        // context.
        if (TextUtils.isEmpty(getUserToken())) {
            MeetingsDialog loginPrompt = new MeetingsDialog(true,
                    context.getResources().getString(R.string.message_toast_login), 0);
            loginPrompt.show(manager, loginPrompt.getClass().getName());
            loginPrompt.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                @Override
                public void onClick() {
                    context.startActivity(new Intent(context, PersonLoginActivity.class));
                }
            });
            // Setting the flag makes the isShow guard at the top of each gate method refuse new
            // prompts until the flag is reset.
            loginPrompt.setIsShow(true);
            return false;
        } else if (!hasPermisssion()) {
            MeetingsDialog loginPrompt = new MeetingsDialog(true,
                    context.getResources().getString(R.string.message_toast_permission), 0);
            loginPrompt.show(manager, loginPrompt.getClass().getName());
            loginPrompt.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                @Override
                public void onClick() {
                    // The stored activation type picks the screen: "1" opens the activation list,
                    // "2" the single activation page, and any other value makes submit do nothing.
                    AppBaseInfo baseInfo = getAppBaseInfo();
                    switch (baseInfo == null || baseInfo.getActivation_type() == null ? "" : baseInfo.getActivation_type()) {
                        case "1":
                            ActivityUtils.startActivity(PersonActivationListActivity.class);
                            break;
                        case "2":
                            ActivityUtils.startActivity(PersonActivationActivity.class);
                            break;
                    }
                }
            });
            loginPrompt.setIsShow(true);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same flow as judgeLoginAndPermission, but permission comes from the caller's status string
     * instead of member info. Only "1" passes; null or any other value shows the permission
     * prompt, whose submit always opens the activation list.
     */
    public static boolean judgeLoginAndReadAuth(FragmentManager manager, Context context, String status) {
        if(MeetingsDialog.isShow())
            return false;
        if (TextUtils.isEmpty(getUserToken())) {
            MeetingsDialog loginPrompt = new MeetingsDialog(true,
                    context.getResources().getString(R.string.message_toast_login), 0);
            loginPrompt.show(manager, loginPrompt.getClass().getName());
            loginPrompt.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                @Override
                public void onClick() {
                    context.startActivity(new Intent(context, PersonLoginActivity.class));
                }
            });
            loginPrompt.setIsShow(true);
            return false;
        } else if (!"1".equals(status)) {
            MeetingsDialog loginPrompt = new MeetingsDialog(true,
                    context.getResources().getString(R.string.message_toast_permission), 0);
            loginPrompt.show(manager, loginPrompt.getClass().getName());
            loginPrompt.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                @Override
                public void onClick() {
                    ActivityUtils.startActivity(PersonActivationListActivity.class);
                }
            });
            loginPrompt.setIsShow(true);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Returns nothing; it shows the dialog on the top activity's fragment manager, and the cast
     * throws ClassCastException if that activity is not a FragmentActivity. Whenever a token
     * exists it shows the permission prompt without checking permission itself.
     */
    public static void checkLoginToPermission() {
        if(MeetingsDialog.isShow())
            return;
        if (TextUtils.isEmpty(getUserId())) {
            MeetingsDialog loginPrompt = new MeetingsDialog(true,
                    App.getContext().getResources().getString(R.string.message_toast_login), 0);
            loginPrompt.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), loginPrompt.getClass().getName());
            loginPrompt.setOnSubmitClickListener(() -> ActivityUtils.startActivity(PersonLoginActivity.class));
            loginPrompt.setIsShow(true);
        } else {
            MeetingsDialog loginPrompt = new MeetingsDialog(true,
                    App.getContext().getResources().getString(R.string.message_toast_permission), 0);
            loginPrompt.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), loginPrompt.getClass().getName());
            loginPrompt.setOnSubmitClickListener(() -> ActivityUtils.startActivity(PersonActivationActivity.class));
            loginPrompt.setIsShow(true);

        }
    }


    /**
     * Login-only check; unlike the other gates it neither reads nor sets the MeetingsDialog shown
     * flag.
     */
    public static boolean judgeLogin(FragmentManager manager, Context context) {
        if (TextUtils.isEmpty(getUserToken())) {
            MeetingsDialog loginPrompt = new MeetingsDialog(true,
                    context.getResources().getString(R.string.message_toast_login), 0);
            loginPrompt.show(manager, loginPrompt.getClass().getName());
            loginPrompt.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                @Override
                public void onClick() {
                    context.startActivity(new Intent(context, PersonLoginActivity.class));
                }
            });
            return false;
        } else {
            return true;
        }
    }

    /**
     * Looks for the playing article among entries with has_audio "1". If that article fails the
     * read check while the activity is in the foreground, playback pauses and prev/next is
     * refused. In every other case (no match, background, check passes, null or empty list)
     * prev/next is allowed. Nothing changes when the activity, the view or its audio control is
     * null.
     */
    public static void setNewspaperAudioPermission(CustomMusicControl view, FragmentActivity activity, List<NewspaperArticleListBean> newspaperList) {

        if (activity != null && view != null && view.getAudioControl() != null) {
            String id = view.getAudioControl().getPlaySourceId();
            if (newspaperList != null && !newspaperList.isEmpty()) {
                for (int i = 0; i < newspaperList.size(); i++) {
                    NewspaperArticleListBean bean = newspaperList.get(i);
                    // Example: source id "17" matches an entry with has_audio "1", article_id "17"
                    // and user_read_auth "0"; judgeLoginAndReadAuth shows the permission prompt
                    // and returns false, so audio pauses and prev/next is blocked.
                    if ("1".equals(bean.getHas_audio()) && bean.getArticle_id().equals(id)) {
                        if (ViewUtil.isForeground(activity)) {
                            // No read permission for the playing article: stop playback and block prev/next
                            if (!judgeLoginAndReadAuth(activity.getSupportFragmentManager(), activity, bean.getUser_read_auth())) {
                                view.getAudioControl().audioPause();
                                view.setCanPlayPrevNextListener(new AudioPlayService.CanPlayPrevNextListener() {
                                    @Override
                                    public boolean canPlayPrevNext() {
                                        return false;
                                    }
                                });
                                // Returning here skips the allow-all listener below, which would
                                // otherwise undo the block.
                                return;
                            }

                        }

                    }
                }
            }
            view.setCanPlayPrevNextListener(new AudioPlayService.CanPlayPrevNextListener() {
                @Override
                public boolean canPlayPrevNext() {
                    return true;
                }
            });
        }
    }

    /**
     * Same gate for chapter audio, using the current chapter's read auth. It needs an activity
     * that isn't finishing and an audio control with non-empty audio information and a current
     * chapter; otherwise the listener is left unchanged.
     */
    public static void setAudioPermission(CustomMusicControl view, FragmentActivity activity) {

        if (activity == null)
            return;
        if (activity.isFinishing())
            return;

        if (view != null && view.getAudioControl() != null && view.getAudioControl().getAudioInformation() != null && view.getAudioControl().getCurrentPlayChapter() != null && !view.getAudioControl().getAudioInformation().isEmpty()) {
            view.getAudioControl().getCurrentPlayChapter();
            if (ViewUtil.isForeground(activity)) {
                // Concatenating with "" turns the read auth into a string whatever its type, so a
                // value of 1 becomes "1" and passes.
                if (!judgeLoginAndReadAuth(activity.getSupportFragmentManager(), activity, "" + view.getAudioControl().getCurrentPlayChapter().getUser_read_auth())) {
                    view.getAudioControl().audioPause();
                    view.setCanPlayPrevNextListener(new AudioPlayService.CanPlayPrevNextListener() {
                        @Override
                        public boolean canPlayPrevNext() {
                            return false;
                        }
                    });
                    return;
                }

            }
            view.setCanPlayPrevNextListener(new AudioPlayService.CanPlayPrevNextListener() {
                @Override
                public boolean canPlayPrevNext() {
                    return true;
                }
            });
        }

    }

    /**
     * Returns true when mobile-data playback is already enabled or the device is not on mobile
     * data. Otherwise it shows a prompt and returns false at once; submitting saves the setting
     * and shows a toast, but the caller has already stopped, so the user must retry the action.
     */
    public static boolean audioHasPermissionPlayInMobileData(FragmentManager manager) {
        if (!getSettingsSharedPreferences().get2G_3G_4G() && NetworkUtils.isMobileData()) {
            MeetingsDialog loginPrompt = new MeetingsDialog(true, "您现在处于非wifi状态，\n去开启2G/3G/4G网络下播放和下载？", 4);
            loginPrompt.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                @Override
                public void onClick() {
                    getSettingsSharedPreferences().save2G_3G_4G(true);
                    ToastStaticUtils.showLongMessage("您已成功开启移动数据下载播放");
                }
            });
            loginPrompt.show(manager, loginPrompt.getClass().getName());
            return false;
        }
        return true;
    }


    public static String getAppAdviceUpdateUrl() {
        return getAppCompanyInfo().getOpinion_url();
    }

    public static String getAppUserAvatarUpdateUrl() {
        return getAppCompanyInfo().getAvatar_url();
    }

    public static String getAppContributeUpdateUrl() {
        return getAppCompanyInfo().getContribute_url();
    }
    //是否夜间模式
    public static String getIsDark(){
        // With no saved base info, dark mode defaults to "0"; otherwise the stored value is
        // returned unchanged.
        AppBaseInfo info = getAppBaseInfo();
        if (info == null)return "0";
        return info.getIs_dark();
    }

    public static String getCheckH5Url() {

        // Any exception from the lookup, including a NullPointerException when no company info is
        // saved, yields an empty string instead of propagating.
        try {
            return getAppCompanyInfo().getTencent_captcha_url();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }




    /**
     * These module ids are fixed string constants, not read from the saved module list.
     */
    public static String getReadModuleId() {
        return "4";
    }

    public static String getSpecialModuleId() {
        return "2";
    }

    //资讯
    public static String getNewsModuleId() {
        return "1";
    }

    public static String getNewspaperModuleId() {
        return "22";
    }

    public static String getPushModuleId() {
        return "3";
    }

    @Deprecated
    public static String getOldUserId(){
        return "488517";
    }

}

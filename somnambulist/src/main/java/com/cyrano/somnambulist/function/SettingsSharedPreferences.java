/*
 * Holds newspaper reading and app settings in the private "settings" SharedPreferences file: text
 * size, indentation, read mode, and the message, mobile-network and Wi-Fi switches, plus the
 * first-run and guide flags. Each setter writes one key with apply(), and each getter returns that
 * key with a fixed default when it is unset. Night mode has no key of its own; it is encoded in
 * the read-mode value.
 */
package com.cyrano.somnambulist.function;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.cyrano.somnambulist.App;

/**
 * Function: 管理报纸阅读设置的工具类 SharedPreferences.
 */
@SuppressLint("CommitPrefEdits")
public class SettingsSharedPreferences {
    private SharedPreferences settingSharedPreferences;

    private final String NEWSPAPER_FIRST_GUIDE = "newspaperFirstGuide";

    private final String NIGHT_MODE = "theStateOfNightMode";

    private final String RECEIVE_MESSAGE = "theStateOfMessage";

    private final String GSM_PLAY = "theStateOfGSM";

    private final String WIFI_PLAY = "theStateOfWIFI";

    public SettingsSharedPreferences() {
        // Uses the application context from App, so it can be built where no Context is at hand;
        // both constructors open the same file.
        settingSharedPreferences = App.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public SettingsSharedPreferences(Context context) {
        settingSharedPreferences = context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void saveTextSize(int textSize) {
        settingSharedPreferences.edit()
                .putInt("textSize", textSize)
                .apply();
    }

    public void saveIndentation(int Indentation) {
        settingSharedPreferences.edit()
                .putInt("indentation", Indentation)
                .apply();
    }

    public int getTextSize() {
        // Defaults are text size 2 and indentation 1 when nothing has been saved.
        return settingSharedPreferences.getInt("textSize", 2);
    }

    public int getIndentation() {
        return settingSharedPreferences.getInt("indentation", 1);
    }

    public void setIsfirst(boolean isResult) {
        settingSharedPreferences.edit().putBoolean("isAppfirst", isResult).apply();
    }

    public boolean getIsfirst() {
        return settingSharedPreferences.getBoolean("isAppfirst", true);
    }

    /**
     * 保存阅读方式
     *
     * @param mode
     */
    public void setBackgroundReadMode(int mode) {
        settingSharedPreferences.edit().putInt(NIGHT_MODE, mode).apply();
    }

    /**
     * 取阅读方式
     *
     * @return 阅读方式
     */
    public int getBackgroundReadMode() {
        // The default read mode is 1, the same value that saveNightModeState(false) writes.
        return settingSharedPreferences.getInt(NIGHT_MODE, 1);
    }


    /**
     * 保存夜晚模式的开关状态，true为开启夜晚模式，false为关闭夜晚模式
     */
    public void saveNightModeState(boolean state) {
        // Turning night mode on stores mode 5; turning it off stores 1, which replaces any other
        // read mode set earlier.
        setBackgroundReadMode(state ? 5 : 1);
    }

    /**
     * 获取夜晚模式的开关状态，true为开启夜晚模式，false为关闭夜晚模式
     */
    public boolean getNightModeState() {
        // True only when the stored mode is exactly 5.
        return getBackgroundReadMode() == 5 ? true : false;
    }

    /**
     * 保存接受消息的开关状态，true为开启接受消息，false为关闭接受消息
     */
    public void saveMessageState(boolean state) {
        settingSharedPreferences.edit().putBoolean(RECEIVE_MESSAGE, state).apply();
    }

    /**
     * 获取接受消息的开关状态，true为开启接受消息，false为关闭接受消息
     */
    public boolean getMessageState() {
        return settingSharedPreferences.getBoolean(RECEIVE_MESSAGE, false);
    }

    /**
     * 保存2G/3G/4G网络加载的开关状态，true为开启2G/3G/4G网络加载，false为关闭2G/3G/4G网络加载
     */
    public void save2G_3G_4G(boolean state) {
        settingSharedPreferences.edit().putBoolean(GSM_PLAY, state).apply();
    }

    /**
     * 获取2G/3G/4G网络加载的开关状态，true为开启2G/3G/4G网络加载，false为关闭2G/3G/4G 网络加载
     */
    public boolean get2G_3G_4G() {
        return settingSharedPreferences.getBoolean(GSM_PLAY, false);
    }

    /**
     * 保存Wifi网络加载的开关状态，true为开启Wifi网络加载，false为关闭Wifi网络加载
     */
    public void saveWifiState(boolean state) {
        settingSharedPreferences.edit().putBoolean(WIFI_PLAY, state).apply();
    }

    /**
     * 获取Wifi网络加载的开关状态，true为开启Wifi网络加载，false为关闭Wifi 网络加载
     */
    public boolean getWifiState() {
        return settingSharedPreferences.getBoolean(WIFI_PLAY, false);
    }

    /**
     * 判断是否第一次引导
     */
    public boolean getFirstGuide() {
        // Stays true until saveFirstGuide writes false; nothing in this class sets it back to
        // true.
        return settingSharedPreferences.getBoolean(NEWSPAPER_FIRST_GUIDE, true);
    }

    /**
     * 非首次引导，保存状态
     */
    public void saveFirstGuide() {
        settingSharedPreferences.edit().putBoolean(NEWSPAPER_FIRST_GUIDE, false).apply();
    }
}

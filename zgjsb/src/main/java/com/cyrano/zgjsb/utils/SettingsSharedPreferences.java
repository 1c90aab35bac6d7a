/*
 * Stores the reader's display settings and first-run flags in a private preference file named
 * "settings", with one key per setter and getter pair. Writes use apply, so the in-memory values
 * change at once and reach disk in the background. Renaming a key leaves the old saved value
 * unread.
 */
package com.cyrano.zgjsb.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsSharedPreferences {
    private SharedPreferences settingSharedPreferences;


    public SettingsSharedPreferences(Context context) {
        // The application context keeps this object from holding on to an Activity; mode 0 is
        // Context.MODE_PRIVATE.
        this.settingSharedPreferences = context.getApplicationContext().getSharedPreferences("settings", 0);
    }

    public void saveNightMode(boolean night) {
        settingSharedPreferences.edit().putBoolean("night",night).apply();
    }

    public void save2G_3G_4G(boolean _2G_3G_4G) {
        settingSharedPreferences.edit().putBoolean("_2G_3G_4G",_2G_3G_4G).apply();
    }

    public void saveTextSize(int textSize) {
        settingSharedPreferences.edit().putInt("textSize", textSize).apply();
    }

    public void saveIndentation(int indentation) {
        settingSharedPreferences.edit().putInt("indentation", indentation).apply();
    }
    public boolean getNightMode() {
       return  settingSharedPreferences.getBoolean("night",false);
    }

    public boolean get2G_3G_4G() {
      return   settingSharedPreferences.getBoolean("_2G_3G_4G",false);
    }

    public int getTextSize() {
        // Until something is saved, the defaults are text size 2, indentation 1 and read mode 1.
        // The night and network flags default to false.
        return settingSharedPreferences.getInt("textSize", 2);
    }


    public int getIndentation() {
        return settingSharedPreferences.getInt("indentation", 1);
    }

    public void setIsfirst(boolean isfirst) {
        settingSharedPreferences.edit().putBoolean("isfirst", isfirst).apply();
    }

    /**
     * @return 是否首次运行App
     */
    public boolean getIsfirst() {
        // This stays true until setIsfirst(false) is saved, so a fresh install reports its first
        // run. The picker flag below works the same way.
        return settingSharedPreferences.getBoolean("isfirst", true);
    }
    public boolean getIsFirstShowMagazinePicker() {
        return settingSharedPreferences.getBoolean("is_first_show_picker", true);
    }

    public void setIsFirstShowMagazinePicker(boolean firshShow) {
        settingSharedPreferences.edit().putBoolean("is_first_show_picker", firshShow).apply();
    }

    /**
     * 保存设置的页面模式
     *
     * @param model 页面模式
     */
    public void setBackgroundReadMode(int model) {
        settingSharedPreferences.edit().putInt("read_mode", model).apply();
    }

    public int getBackgroundReadMode() {
        return settingSharedPreferences.getInt("read_mode", 1);
    }
    }

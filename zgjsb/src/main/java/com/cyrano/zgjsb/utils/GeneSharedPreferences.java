/*
 * Saves the user's chosen magazine and audio categories as plain strings in the private
 * preferences file "gene". Each load returns an empty string when nothing has been saved.
 */
package com.cyrano.zgjsb.utils;

import android.content.Context;
import android.content.SharedPreferences;

//用户选择的杂志、听刊分类(逗号分隔的分类id)
public class GeneSharedPreferences {

    private static final String NAME = "gene";
    private final SharedPreferences mPreferences;

    public GeneSharedPreferences(Context context) {
        mPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void saveSelectedMagazineClass(String classString) {
        // apply writes to disk in the background, but a load made right after in the same process
        // already sees the new value.
        mPreferences.edit().putString("magazine_class", classString).apply();
    }

    public String loadSelectedMagazineClass() {
        return mPreferences.getString("magazine_class", "");
    }

    public void saveSelectedAudioClass(String classString) {
        mPreferences.edit().putString("audio_class", classString).apply();
    }

    public String loadSelectedAudioClass() {
        return mPreferences.getString("audio_class", "");
    }
}

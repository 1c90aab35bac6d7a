/*
 * Keeps two integers for the music player UI, keyed "navigationHeight" and "musicPlayY", in the
 * private "music_player" preferences file. Each accessor reopens the file from App.getContext()
 * when the field is null. Writes use apply(), so they are queued rather than committed before the
 * method returns.
 */
package com.cyrano.somnambulist.function;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrano.somnambulist.App;

public class MusicPlayerSharedPreferences {
    private SharedPreferences preferences;

    public MusicPlayerSharedPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("music_player", Context.MODE_PRIVATE);
    }

    public MusicPlayerSharedPreferences() {
        preferences = App.getContext().getSharedPreferences("music_player", Context.MODE_PRIVATE);
    }

    public void saveNavigationHeight(int navigationHeight){
        if (preferences == null)
            preferences = App.getContext().getSharedPreferences("music_player", Context.MODE_PRIVATE);
        preferences.edit().putInt("navigationHeight",navigationHeight).apply();
    }

    public int getNavigationHeight(){
        if (preferences == null)
            preferences = App.getContext().getSharedPreferences("music_player", Context.MODE_PRIVATE);
        // A height that was never saved reads as 200, while musicPlayY defaults to 0.
        return preferences.getInt("navigationHeight",200);
    }

    public void saveMusicPlayY(int y){
        if (preferences == null)
            preferences = App.getContext().getSharedPreferences("music_player", Context.MODE_PRIVATE);
        preferences.edit().putInt("musicPlayY",y).apply();
    }

    public int getMusicPlayY(){
        if (preferences == null)
            preferences = App.getContext().getSharedPreferences("music_player", Context.MODE_PRIVATE);
        return preferences.getInt("musicPlayY",0);
    }
}

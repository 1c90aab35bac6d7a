/*
 * Saves browsing history for audio books and magazines through the shared greenDAO session, and
 * keeps an audio's last played chapter across saves.
 */
package com.cyrano.downloadlibrary.helper;

import com.cyrano.downloadlibrary.bean.HistoryAudio;
import com.cyrano.downloadlibrary.bean.HistoryMagazine;

/**
 * 听书和杂志的浏览记录
 */
public class HistoryRecordHelper {

    public static void saveHistoryRecord(HistoryAudio audio) {
        HistoryAudio old = HelperFactory.getDataBaseHelper().getDaoSession().getHistoryAudioDao().load(audio.getId());
        // A lastChapter of 0 counts as unset, so saving fresh history does not reset the stored
        // chapter. For example, a stored 5 with an incoming 0 saves 5, while an incoming 0 with no
        // stored row saves 0.
        if (old != null && audio.getLastChapter() == 0) {
            audio.setLastChapter(old.getLastChapter());
        }
        HelperFactory.getDataBaseHelper().getDaoSession().getHistoryAudioDao().insertOrReplace(audio);
    }

    public static void saveHistoryRecord(HistoryMagazine magazine) {
        HelperFactory.getDataBaseHelper().getDaoSession().getHistoryMagazineDao().insertOrReplace(magazine);
    }

    public static void updateLastPlayChapter(String id, int chapter) {
        // Only existing history rows are updated; an unknown id is ignored without error.
        HistoryAudio audio = HelperFactory.getDataBaseHelper().getDaoSession().getHistoryAudioDao().load(id);
        if (audio != null) {
            audio.setLastChapter(chapter);
            HelperFactory.getDataBaseHelper().getDaoSession().getHistoryAudioDao().update(audio);
        }
    }
}

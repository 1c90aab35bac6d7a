/*
 * Lazily creates one process-wide greenDAO session over the "zgjsb.db" SQLite file and answers
 * existence checks against its tables. Each check builds a query with a where clause, counts the
 * matching rows and returns true when at least one exists, so duplicate rows still give true. The
 * status numbers compared below are stored values whose meaning belongs to the entity classes.
 */
package com.cyrano.zgjsb.database;

import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.bean.read.info.AudioChapterListItem;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.database.greendao.AudioChapterListItemDao;
import com.cyrano.zgjsb.database.greendao.AudioListItemDao;
import com.cyrano.zgjsb.database.greendao.DaoMaster;
import com.cyrano.zgjsb.database.greendao.DaoSession;
import com.cyrano.zgjsb.database.greendao.MagazineListItemDao;
import com.cyrano.zgjsb.database.greendao.PageListInfoBeanDao;

public class GreenDaoManager {

    private static final String DB_NAME = "zgjsb.db";
    private static GreenDaoManager sInstance;
    private final DaoSession mDaoSession;

    private GreenDaoManager() {
        // DevOpenHelper drops and recreates every table when the schema version rises, so stored
        // rows do not survive an upgrade. getWritableDb opens or creates the file on the calling
        // thread.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getContext(), DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * It is synchronized so that two threads racing on the first call cannot build two sessions;
     * every later call still takes the lock.
     */
    public static synchronized GreenDaoManager getInstance() {
        if (sInstance == null) {
            sInstance = new GreenDaoManager();
        }
        return sInstance;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    //报纸是否已下载
    public boolean hasNewspaperDownloaded(String itemId) {
        // Matches any row with this item id, whatever its other columns hold.
        return mDaoSession.getPageListInfoBeanDao().queryBuilder()
                .where(PageListInfoBeanDao.Properties.Item_id.eq(itemId)).count() > 0;
    }

    //杂志是否已下载
    public boolean hasMagazineDownloaded(String lastestId) {
        // Both conditions must hold: the same latest id and a download status of 1. A row with
        // that id but another status counts as not downloaded.
        return mDaoSession.getMagazineListItemDao().queryBuilder()
                .where(MagazineListItemDao.Properties.LastestId.eq(lastestId),
                        MagazineListItemDao.Properties.DownloadStatus.eq(1)).count() > 0;
    }

    //杂志是否已加入书架
    public boolean hasMagazineAddToBookShelf(String lastestId) {
        // It requires the same latest id and a bookshelf status of 1; the download status is not
        // consulted.
        return mDaoSession.getMagazineListItemDao().queryBuilder()
                .where(MagazineListItemDao.Properties.LastestId.eq(lastestId),
                        MagazineListItemDao.Properties.BookselfStatus.eq(1)).count() > 0;
    }

    //听刊是否已加入书架
    public static boolean hasAudioAddToBookShelf(AudioListItem item) {
        // Static, unlike its siblings, so it reaches the session through getInstance(). The item
        // must be non-null because getItemId is called on it, and only the item id is matched.
        return getInstance().mDaoSession.getAudioListItemDao().queryBuilder()
                .where(AudioListItemDao.Properties.ItemId.eq(item.getItemId())).count() > 0;
    }

    //听刊章节是否已下载
    public boolean hasCurrentChapterDownloaded(AudioChapterListItem item) {
        // It requires a download status of 2, not the 1 used by the magazine check, so a chapter
        // row with any other status returns false.
        return mDaoSession.getAudioChapterListItemDao().queryBuilder()
                .where(AudioChapterListItemDao.Properties.ChapterId.eq(item.getChapterId()),
                        AudioChapterListItemDao.Properties.DownloadStatus.eq(2)).count() > 0;
    }
}

/*
 * Records magazines added to the bookshelf in the database and announces each addition over
 * EventBus. exist checks membership by primary key.
 */
package com.cyrano.downloadlibrary.helper;

import com.cyrano.downloadlibrary.bean.BookshelfMagazine;
import com.cyrano.downloadlibrary.callback.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 书架：加入书架的杂志记录
 */
public class BookshelfHelper {

    public static boolean exist(BookshelfMagazine magazine) {
        // Short-circuits, so a null magazine or a null id returns false without touching the
        // database.
        return magazine != null && magazine.getId() != null
                && HelperFactory.getDataBaseHelper().getDaoSession().getBookshelfMagazineDao().load(magazine.getId()) != null;
    }

    public static void addBookshelf(String subId) {
        if (subId == null) {
            return;
        }
        // insertOrReplace means adding the same subId twice just rewrites its row with the current
        // time.
        HelperFactory.getDataBaseHelper().getDaoSession().getBookshelfMagazineDao()
                .insertOrReplace(new BookshelfMagazine(subId, System.currentTimeMillis()));
        // The type 10 event carries the subId so subscribers know which entry was added.
        MessageEvent event = new MessageEvent((short) 10);
        event.setId(subId);
        EventBus.getDefault().post(event);
    }
}

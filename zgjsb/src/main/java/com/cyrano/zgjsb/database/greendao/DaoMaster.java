/*
 * Ties the entity DAOs together for greenDAO: it registers each DAO class, creates or drops every
 * table in one call, and opens sessions that hand out the DAOs. OpenHelper.onCreate runs on a new
 * database file. DevOpenHelper.onUpgrade runs when the stored version is older than
 * SCHEMA_VERSION, and it wipes all data by dropping and recreating every table. createAllTables,
 * dropAllTables and the constructor must name the same DAOs.
 */
package com.cyrano.zgjsb.database.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes Android call onUpgrade on existing databases; with DevOpenHelper
     * that deletes all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Passing ifNotExists true makes each CREATE TABLE skip tables already present; false throws
     * on the first existing one.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AdImageInfoDao.createTable(db, ifNotExists);
        ArticleImageListBeanDao.createTable(db, ifNotExists);
        NewspaperArticleInfoDao.createTable(db, ifNotExists);
        NewspaperArticleListBeanDao.createTable(db, ifNotExists);
        PageListInfoBeanDao.createTable(db, ifNotExists);
        NotificationInfoDao.createTable(db, ifNotExists);
        ReadHistoryInfoDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        UserAddressDao.createTable(db, ifNotExists);
        ArticleImageListItemDao.createTable(db, ifNotExists);
        AudioChapterListItemDao.createTable(db, ifNotExists);
        AudioListItemDao.createTable(db, ifNotExists);
        MagazineArticleInfoDao.createTable(db, ifNotExists);
        MagazineArticleListItemDao.createTable(db, ifNotExists);
        MagazineClassItemDao.createTable(db, ifNotExists);
        MagazineListItemDao.createTable(db, ifNotExists);
    }

    /**
     * ifExists true lets this run on a database where some tables were never created.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AdImageInfoDao.dropTable(db, ifExists);
        ArticleImageListBeanDao.dropTable(db, ifExists);
        NewspaperArticleInfoDao.dropTable(db, ifExists);
        NewspaperArticleListBeanDao.dropTable(db, ifExists);
        PageListInfoBeanDao.dropTable(db, ifExists);
        NotificationInfoDao.dropTable(db, ifExists);
        ReadHistoryInfoDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        UserAddressDao.dropTable(db, ifExists);
        ArticleImageListItemDao.dropTable(db, ifExists);
        AudioChapterListItemDao.dropTable(db, ifExists);
        AudioListItemDao.dropTable(db, ifExists);
        MagazineArticleInfoDao.dropTable(db, ifExists);
        MagazineArticleListItemDao.dropTable(db, ifExists);
        MagazineClassItemDao.dropTable(db, ifExists);
        MagazineListItemDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // registerDaoClass builds one DaoConfig per DAO into daoConfigMap; a DAO left out here
        // gets no config and cannot be used from a session.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AdImageInfoDao.class);
        registerDaoClass(ArticleImageListBeanDao.class);
        registerDaoClass(NewspaperArticleInfoDao.class);
        registerDaoClass(NewspaperArticleListBeanDao.class);
        registerDaoClass(PageListInfoBeanDao.class);
        registerDaoClass(NotificationInfoDao.class);
        registerDaoClass(ReadHistoryInfoDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(UserAddressDao.class);
        registerDaoClass(ArticleImageListItemDao.class);
        registerDaoClass(AudioChapterListItemDao.class);
        registerDaoClass(AudioListItemDao.class);
        registerDaoClass(MagazineArticleInfoDao.class);
        registerDaoClass(MagazineArticleListItemDao.class);
        registerDaoClass(MagazineClassItemDao.class);
        registerDaoClass(MagazineListItemDao.class);
    }

    public DaoSession newSession() {
        // IdentityScopeType.Session caches loaded entities per session, so loading the same row
        // twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope, e.g. IdentityScopeType.None to get a fresh object on
        // every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Base helper that fixes the schema version and creates all tables; upgrade handling is left
     * to subclasses such as DevOpenHelper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is used because onCreate only runs on a new database, where no table exists
            // yet.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Moving from version 1 to 2, for example, deletes every stored row before onCreate
            // rebuilds empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}

/*
 * Ties this package's entity DAOs to one database at schema version 1. The constructor registers
 * each DAO class, and newSession hands out sessions that share the resulting configuration map.
 * The nested helpers create every table when a database file is first made. DevOpenHelper handles
 * any version change by dropping and recreating every table, so stored rows do not survive an
 * upgrade.
 */
package com.cyrano.downloadlibrary.greendao;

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
     * Passed to the open helper; raising it makes Android call onUpgrade on existing databases.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Runs each DAO's createTable with the same flag. With false, an already present table makes
     * the call fail.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AudioDao.createTable(db, ifNotExists);
        AudioChapterDao.createTable(db, ifNotExists);
        BookshelfMagazineDao.createTable(db, ifNotExists);
        HistoryAudioDao.createTable(db, ifNotExists);
        HistoryMagazineDao.createTable(db, ifNotExists);
        MagazineArticleDao.createTable(db, ifNotExists);
        MagazineCatalogDao.createTable(db, ifNotExists);
        MagazineGeneralDao.createTable(db, ifNotExists);
        MagazineImageDao.createTable(db, ifNotExists);
        MagazineSubDao.createTable(db, ifNotExists);
        ReadCacheDao.createTable(db, ifNotExists);
    }

    /**
     * Each DAO's dropTable gets the same flag. With false, any missing table makes the call throw.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AudioDao.dropTable(db, ifExists);
        AudioChapterDao.dropTable(db, ifExists);
        BookshelfMagazineDao.dropTable(db, ifExists);
        HistoryAudioDao.dropTable(db, ifExists);
        HistoryMagazineDao.dropTable(db, ifExists);
        MagazineArticleDao.dropTable(db, ifExists);
        MagazineCatalogDao.dropTable(db, ifExists);
        MagazineGeneralDao.dropTable(db, ifExists);
        MagazineImageDao.dropTable(db, ifExists);
        MagazineSubDao.dropTable(db, ifExists);
        ReadCacheDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the Android database in greenDAO's StandardDatabase so the rest of the code works
     * against the Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig from the class's TABLENAME and Properties and
        // stores it in daoConfigMap for sessions to share.
        registerDaoClass(AudioDao.class);
        registerDaoClass(AudioChapterDao.class);
        registerDaoClass(BookshelfMagazineDao.class);
        registerDaoClass(HistoryAudioDao.class);
        registerDaoClass(HistoryMagazineDao.class);
        registerDaoClass(MagazineArticleDao.class);
        registerDaoClass(MagazineCatalogDao.class);
        registerDaoClass(MagazineGeneralDao.class);
        registerDaoClass(MagazineImageDao.class);
        registerDaoClass(MagazineSubDao.class);
        registerDaoClass(ReadCacheDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope caches loaded entities by key within one session, so loading
        // the same key twice returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs on a freshly created database file.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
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
            // ifExists true keeps the drop from failing on a table that was never created. All
            // rows in these tables are lost before onCreate rebuilds them.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}

/*
 * Maps Audio entities to and from the AUDIO table for greenDAO. createTable and dropTable issue
 * the DDL, bindValues copies an entity's fields into a prepared insert or update statement, and
 * the two readEntity overloads rebuild or refill an entity from a cursor row. Four things must
 * agree: the column order in createTable, the 1-based parameter slots in bindValues, the 0-based
 * cursor offsets in readEntity and the ordinals in Properties. For example, TITLE is the third
 * column, bound at parameter 3, read at offset + 2 and declared with ordinal 2. The primary key is
 * the entity's own string id, so the SQLite row id plays no part in identity.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.Audio;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AudioDao extends AbstractDao<Audio, String> {

    /**
     * greenDAO reads TABLENAME and the Properties class by name when it builds this DAO's
     * configuration, so both must keep these names.
     */
    public static final String TABLENAME = "AUDIO";

    public AudioDao(DaoConfig config) {
        super(config);
    }

    public AudioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, the IF NOT EXISTS clause lets this run against a database that
     * already has the table without failing. CHAPTER_NUMBER and DOWNLOADED are NOT NULL because
     * they are always bound from primitive getters. CREATE_TIME stays nullable to match its Long
     * wrapper.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"COVER\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"TIME_LENGTH\" TEXT," +
                "\"AUTHOR\" TEXT," +
                "\"PLAY_COUNT\" TEXT," +
                "\"CHAPTER_NUMBER\" INTEGER NOT NULL ," +
                "\"CREATE_TIME\" INTEGER," +
                "\"DOWNLOADED\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Audio entity) {
        // Clearing first resets every parameter to NULL. A field skipped by a null check below is
        // then written as NULL instead of keeping the value bound for the previous entity on this
        // reused statement.
        stmt.clearBindings();

        // ID is declared NOT NULL, so the entity must carry an id before it is inserted.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(2, cover);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String timeLength = entity.getTimeLength();
        if (timeLength != null) {
            stmt.bindString(4, timeLength);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(5, author);
        }

        // PLAY_COUNT and TIME_LENGTH are text columns, so these values are stored as strings with
        // no numeric conversion.
        String playCount = entity.getPlayCount();
        if (playCount != null) {
            stmt.bindString(6, playCount);
        }
        // chapterNumber is a primitive and always bound, so 0 is stored as 0, never NULL.
        stmt.bindLong(7, entity.getChapterNumber());

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime);
        }
        // The boolean is stored as 1 or 0.
        stmt.bindLong(9, entity.getDownloaded() ? 1L : 0L);
    }

    /**
     * Binds the same slots as the DatabaseStatement overload, for the path that uses a raw Android
     * SQLiteStatement. Change both together, or rows written through one path will differ from the
     * other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Audio entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(2, cover);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String timeLength = entity.getTimeLength();
        if (timeLength != null) {
            stmt.bindString(4, timeLength);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(5, author);
        }

        String playCount = entity.getPlayCount();
        if (playCount != null) {
            stmt.bindString(6, playCount);
        }
        stmt.bindLong(7, entity.getChapterNumber());

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime);
        }
        stmt.bindLong(9, entity.getDownloaded() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is this entity's first selected column. A NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Audio readEntity(Cursor cursor, int offset) {
        // Arguments are passed in constructor order, which must match the column order. createTime
        // is read only when not NULL, so a missing time stays null rather than becoming a number.
        Audio entity = new Audio( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cover
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // timeLength
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // author
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // playCount
                cursor.getInt(offset + 6), // chapterNumber
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // createTime
                cursor.getShort(offset + 8) != 0 // downloaded
        );
        return entity;
    }

    /**
     * Refills an existing instance from the row instead of allocating a new one, using the same
     * offsets as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, Audio entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCover(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeLength(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlayCount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChapterNumber(cursor.getInt(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        // Any nonzero stored value becomes true; for example, a stored 1 gives 1 != 0, which is
        // true.
        entity.setDownloaded(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(Audio entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(Audio entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Audio entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each Property holds an ordinal, Java type, field name, primary-key flag and column name. The
     * ordinal must equal the cursor offset used above; ChapterNumber is 6 and is read with getInt
     * at offset + 6.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Cover = new Property(1, String.class, "cover", false, "COVER");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property TimeLength = new Property(3, String.class, "timeLength", false, "TIME_LENGTH");
        public final static Property Author = new Property(4, String.class, "author", false, "AUTHOR");
        public final static Property PlayCount = new Property(5, String.class, "playCount", false, "PLAY_COUNT");
        public final static Property ChapterNumber = new Property(6, int.class, "chapterNumber", false, "CHAPTER_NUMBER");
        public final static Property CreateTime = new Property(7, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property Downloaded = new Property(8, boolean.class, "downloaded", false, "DOWNLOADED");
    }
}

/*
 * Persists HistoryAudio entities in the HISTORY_AUDIO table through greenDAO. createTable declares
 * ten columns, and bindValues writes an entity into a prepared statement at parameters 1 to 10.
 * The readEntity overloads turn a cursor row back into either a new entity or a reused instance.
 * Column order differs from the AUDIO table: AUTHOR precedes TIME_LENGTH and CHAPTER_NUMBER
 * precedes PLAY_COUNT, so slots must be taken from this class and not copied from AudioDao. For
 * example, LAST_CHAPTER is the eighth column, bound at parameter 8, read at offset + 7 and
 * declared with ordinal 7.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.HistoryAudio;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HistoryAudioDao extends AbstractDao<HistoryAudio, String> {

    /**
     * greenDAO looks up this field by name when configuring the DAO, so it must stay public static
     * and keep its name.
     */
    public static final String TABLENAME = "HISTORY_AUDIO";

    public HistoryAudioDao(DaoConfig config) {
        super(config);
    }

    public HistoryAudioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Three columns are NOT NULL: CHAPTER_NUMBER and LAST_CHAPTER, bound from int getters, and
        // CHECKED, bound from a boolean. VIEW_TIME is text, not an integer time.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_AUDIO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"COVER\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"AUTHOR\" TEXT," +
                "\"TIME_LENGTH\" TEXT," +
                "\"CHAPTER_NUMBER\" INTEGER NOT NULL ," +
                "\"PLAY_COUNT\" TEXT," +
                "\"LAST_CHAPTER\" INTEGER NOT NULL ," +
                "\"VIEW_TIME\" TEXT," +
                "\"CHECKED\" INTEGER NOT NULL);");
    }

    /**
     * With ifExists false, execSQL throws when the table is absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_AUDIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryAudio entity) {
        // Resets every slot to NULL, so fields skipped for being null do not inherit a value from
        // the last entity bound to this reused statement.
        stmt.clearBindings();

        // ID is the NOT NULL primary key, so the entity needs an id before it is inserted.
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

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }

        String timeLength = entity.getTimeLength();
        if (timeLength != null) {
            stmt.bindString(5, timeLength);
        }
        // chapterNumber is an int and bound unconditionally. It sits at slot 6, between timeLength
        // and playCount.
        stmt.bindLong(6, entity.getChapterNumber());

        String playCount = entity.getPlayCount();
        if (playCount != null) {
            stmt.bindString(7, playCount);
        }
        // lastChapter is also an int and always bound, so 0 is stored as 0, not NULL.
        stmt.bindLong(8, entity.getLastChapter());

        // viewTime is a string, so whatever format the caller uses is stored verbatim and ordering
        // on it is text ordering.
        String viewTime = entity.getViewTime();
        if (viewTime != null) {
            stmt.bindString(9, viewTime);
        }
        // checked is stored as 1 for true and 0 for false.
        stmt.bindLong(10, entity.getChecked() ? 1L : 0L);
    }

    /**
     * Uses the same slots as the DatabaseStatement overload, for the path that uses a raw Android
     * SQLiteStatement. Keep both in sync.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryAudio entity) {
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

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }

        String timeLength = entity.getTimeLength();
        if (timeLength != null) {
            stmt.bindString(5, timeLength);
        }
        stmt.bindLong(6, entity.getChapterNumber());

        String playCount = entity.getPlayCount();
        if (playCount != null) {
            stmt.bindString(7, playCount);
        }
        stmt.bindLong(8, entity.getLastChapter());

        String viewTime = entity.getViewTime();
        if (viewTime != null) {
            stmt.bindString(9, viewTime);
        }
        stmt.bindLong(10, entity.getChecked() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so offset + 0 is ID.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public HistoryAudio readEntity(Cursor cursor, int offset) {
        // Builds a new entity with arguments in column order. Nullable text columns come back as
        // null, while the int columns and checked are read without a null check because the schema
        // forbids NULL there.
        HistoryAudio entity = new HistoryAudio( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cover
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // author
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // timeLength
                cursor.getInt(offset + 5), // chapterNumber
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // playCount
                cursor.getInt(offset + 7), // lastChapter
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // viewTime
                cursor.getShort(offset + 9) != 0 // checked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryAudio entity, int offset) {
        // Overwrites every field of the given instance, including the id, from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCover(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimeLength(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChapterNumber(cursor.getInt(offset + 5));
        entity.setPlayCount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastChapter(cursor.getInt(offset + 7));
        entity.setViewTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any nonzero stored value counts as checked, and 0 means unchecked.
        entity.setChecked(cursor.getShort(offset + 9) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(HistoryAudio entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(HistoryAudio entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryAudio entity) {
        // A null id means the entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals 0 to 9 follow the createTable column order and are the amounts readEntity adds to
     * offset.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Cover = new Property(1, String.class, "cover", false, "COVER");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(3, String.class, "author", false, "AUTHOR");
        public final static Property TimeLength = new Property(4, String.class, "timeLength", false, "TIME_LENGTH");
        public final static Property ChapterNumber = new Property(5, int.class, "chapterNumber", false, "CHAPTER_NUMBER");
        public final static Property PlayCount = new Property(6, String.class, "playCount", false, "PLAY_COUNT");
        public final static Property LastChapter = new Property(7, int.class, "lastChapter", false, "LAST_CHAPTER");
        public final static Property ViewTime = new Property(8, String.class, "viewTime", false, "VIEW_TIME");
        public final static Property Checked = new Property(9, boolean.class, "checked", false, "CHECKED");
    }
}

/*
 * Stores AudioChapterListItem objects in the AUDIO_CHAPTER_LIST_ITEM table for greenDAO's
 * AbstractDao, which drives writes through bindValues and reads through readEntity. The column
 * order set in createTable must match the Properties ordinals, the bind indices (ordinal plus one)
 * and the cursor offsets (offset plus ordinal). For example, HTTP_FILE_NAME has ordinal 4, bind
 * index 5 and cursor column offset + 4. Six of the seven columns may hold NULL; DOWNLOAD_STATUS is
 * a NOT NULL integer and is the only value bound and read without a null test.
 */
package com.cyrano.zgjsb.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.zgjsb.bean.read.info.AudioChapterListItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AudioChapterListItemDao extends AbstractDao<AudioChapterListItem, Long> {

    public static final String TABLENAME = "AUDIO_CHAPTER_LIST_ITEM";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChapterId = new Property(1, String.class, "chapterId", false, "CHAPTER_ID");
        public final static Property ChapterName = new Property(2, String.class, "chapterName", false, "CHAPTER_NAME");
        /**
         * FILE_SIZE is TEXT, so SQL comparisons and ORDER BY on it compare strings, e.g. "10"
         * sorts before "9".
         */
        public final static Property FileSize = new Property(3, String.class, "fileSize", false, "FILE_SIZE");
        public final static Property HttpFileName = new Property(4, String.class, "httpFileName", false, "HTTP_FILE_NAME");
        public final static Property AudioItemId = new Property(5, String.class, "audioItemId", false, "AUDIO_ITEM_ID");
        /**
         * The primitive int type matches the NOT NULL INTEGER column, so this field never maps to
         * NULL.
         */
        public final static Property DownloadStatus = new Property(6, int.class, "downloadStatus", false, "DOWNLOAD_STATUS");
    }

    public AudioChapterListItemDao(DaoConfig config) {
        super(config);
    }

    public AudioChapterListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each constraint must agree with the Java types. TEXT columns take NULL for null strings,
        // while DOWNLOAD_STATUS NOT NULL would reject an insert that left parameter 7 unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_CHAPTER_LIST_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CHAPTER_ID\" TEXT ," +
                "\"CHAPTER_NAME\" TEXT ," +
                "\"FILE_SIZE\" TEXT ," +
                "\"HTTP_FILE_NAME\" TEXT ," +
                "\"AUDIO_ITEM_ID\" TEXT ," +
                "\"DOWNLOAD_STATUS\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns a missing table into a no-op; without it, dropping an absent table
        // throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_CHAPTER_LIST_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioChapterListItem entity) {
        // Clearing before binding stops values from the previously bound entity surviving in the
        // skipped, null fields of this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(2, chapterId);
        }

        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(3, chapterName);
        }

        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(4, fileSize);
        }

        String httpFileName = entity.getHttpFileName();
        if (httpFileName != null) {
            stmt.bindString(5, httpFileName);
        }

        String audioItemId = entity.getAudioItemId();
        if (audioItemId != null) {
            stmt.bindString(6, audioItemId);
        }
        // Bound on every call since an int getter cannot be null; bindLong widens it, e.g. status
        // 2 becomes 2L in parameter 7.
        stmt.bindLong(7, entity.getDownloadStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioChapterListItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(2, chapterId);
        }

        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(3, chapterName);
        }

        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(4, fileSize);
        }

        String httpFileName = entity.getHttpFileName();
        if (httpFileName != null) {
            stmt.bindString(5, httpFileName);
        }

        String audioItemId = entity.getAudioItemId();
        if (audioItemId != null) {
            stmt.bindString(6, audioItemId);
        }
        stmt.bindLong(7, entity.getDownloadStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. It is nonzero when they
        // follow other columns, e.g. offset 3 reads _id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AudioChapterListItem readEntity(Cursor cursor, int offset) {
        // Arguments follow the AudioChapterListItem constructor order. getInt for DOWNLOAD_STATUS
        // skips isNull because the column cannot be NULL.
        AudioChapterListItem entity = new AudioChapterListItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chapterId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chapterName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileSize
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // httpFileName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // audioItemId
                cursor.getInt(offset + 6) // downloadStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AudioChapterListItem entity, int offset) {
        // Overwrites every field of an existing object in place, using the same offsets as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChapterId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChapterName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileSize(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHttpFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAudioItemId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDownloadStatus(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(AudioChapterListItem entity, long rowId) {
        // The generated row id becomes the entity key here, so the same object can be updated or
        // deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AudioChapterListItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AudioChapterListItem entity) {
        // Requires a non-null entity, unlike getKey above; false means the id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write generated keys back into entities after inserts,
        // through updateKeyAfterInsert.
        return true;
    }
}

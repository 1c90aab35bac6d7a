/*
 * Persists MeetingFileInfo objects in the MEETING_FILE_INFO table through greenDAO's AbstractDao,
 * which calls bindValues to fill insert and update statements and readEntity to rebuild objects
 * from query rows. The table holds the _id key, six nullable text columns and an integer PROGRESS
 * column declared NOT NULL. One column order ties together createTable, bind indices 1 to 8,
 * cursor offsets 0 to 7 and the Property ordinals, so a new column must go in the same position
 * everywhere. updateKeyAfterInsert hands the generated row id back to the inserted object.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.somnambulist.function.meetings.bean.MeetingFileInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MeetingFileInfoDao extends AbstractDao<MeetingFileInfo, Long> {

    public static final String TABLENAME = "MEETING_FILE_INFO";

    public MeetingFileInfoDao(DaoConfig config) {
        super(config);
    }

    public MeetingFileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * FILE_SIZE and UPLOAD_TIME are TEXT, so ordering by them compares strings, not numbers: "9"
     * sorts after "10". PROGRESS is the only NOT NULL column besides the key.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEETING_FILE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"FILE_ID\" TEXT," +
                "\"FILE_NAME\" TEXT," +
                "\"FILE_TYPE\" TEXT," +
                "\"FILE_SIZE\" TEXT," +
                "\"FILE_URL\" TEXT," +
                "\"UPLOAD_TIME\" TEXT," +
                "\"PROGRESS\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEETING_FILE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeetingFileInfo entity) {
        // The statement is reused between entities, so clearing its bindings first makes each null
        // field below end up NULL rather than repeating the previous value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL so that AUTOINCREMENT assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String file_id = entity.getFile_id();
        if (file_id != null) {
            stmt.bindString(2, file_id);
        }

        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(3, file_name);
        }

        String file_type = entity.getFile_type();
        if (file_type != null) {
            stmt.bindString(4, file_type);
        }

        String file_size = entity.getFile_size();
        if (file_size != null) {
            stmt.bindString(5, file_size);
        }

        String file_url = entity.getFile_url();
        if (file_url != null) {
            stmt.bindString(6, file_url);
        }

        String upload_time = entity.getUpload_time();
        if (upload_time != null) {
            stmt.bindString(7, upload_time);
        }
        // Progress is a primitive int, so it is always bound, widened to long; a value of 42 is
        // stored as 42. That keeps the NOT NULL PROGRESS column satisfied.
        stmt.bindLong(8, entity.getProgress());
    }

    /**
     * Same order and null handling as the DatabaseStatement overload above, so both must be edited
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MeetingFileInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String file_id = entity.getFile_id();
        if (file_id != null) {
            stmt.bindString(2, file_id);
        }

        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(3, file_name);
        }

        String file_type = entity.getFile_type();
        if (file_type != null) {
            stmt.bindString(4, file_type);
        }

        String file_size = entity.getFile_size();
        if (file_size != null) {
            stmt.bindString(5, file_size);
        }

        String file_url = entity.getFile_url();
        if (file_url != null) {
            stmt.bindString(6, file_url);
        }

        String upload_time = entity.getUpload_time();
        if (upload_time != null) {
            stmt.bindString(7, upload_time);
        }
        stmt.bindLong(8, entity.getProgress());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the first column of the entity's block, so it is read at offset + 0. NULL maps to
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MeetingFileInfo readEntity(Cursor cursor, int offset) {
        // Text columns are guarded with isNull because Cursor getters need not return null for
        // NULL values. PROGRESS at offset + 7 is read directly, since its column cannot hold NULL.
        MeetingFileInfo entity = new MeetingFileInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // file_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // file_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // file_type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // file_size
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // file_url
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // upload_time
                cursor.getInt(offset + 7) // progress
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MeetingFileInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFile_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFile_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFile_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFile_size(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFile_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpload_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Read without a null test for the same reason as in the constructor path: PROGRESS is NOT
        // NULL.
        entity.setProgress(cursor.getInt(offset + 7));
    }

    /**
     * Stores the row id returned by the insert in the entity. For example, an entity inserted with
     * a null id after ids up to 3 have been issued comes back with id 4.
     */
    @Override
    protected final Long updateKeyAfterInsert(MeetingFileInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MeetingFileInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity, so it must not be null, unlike getKey above. It returns true once
     * the entity has an id.
     */
    @Override
    public boolean hasKey(MeetingFileInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinal k is the cursor offset k used in readEntity and bind index k + 1, so Progress is
     * ordinal 7, offset + 7 and index 8. Only Id is marked as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property File_id = new Property(1, String.class, "file_id", false, "FILE_ID");
        public final static Property File_name = new Property(2, String.class, "file_name", false, "FILE_NAME");
        public final static Property File_type = new Property(3, String.class, "file_type", false, "FILE_TYPE");
        public final static Property File_size = new Property(4, String.class, "file_size", false, "FILE_SIZE");
        public final static Property File_url = new Property(5, String.class, "file_url", false, "FILE_URL");
        public final static Property Upload_time = new Property(6, String.class, "upload_time", false, "UPLOAD_TIME");
        /**
         * Primitive int matches the NOT NULL PROGRESS column and the unguarded getInt read.
         */
        public final static Property Progress = new Property(7, int.class, "progress", false, "PROGRESS");
    }
}

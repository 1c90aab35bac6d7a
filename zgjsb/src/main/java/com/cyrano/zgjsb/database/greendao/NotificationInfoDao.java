/*
 * Stores NotificationInfo objects in the NOTIFICATION_INFO table through greenDAO's AbstractDao.
 * bindValues writes the seven fields to parameters 1 to 7, readEntity reads them back from cursor
 * columns offset to offset + 6, and updateKeyAfterInsert writes the new row id into the entity.
 * READ is a boolean stored as 0 or 1 and MESSAGE_ID is an int, and both columns are NOT NULL; the
 * four text fields and the id may be NULL.
 */
package com.cyrano.zgjsb.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.zgjsb.bean.person.info.NotificationInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NotificationInfoDao extends AbstractDao<NotificationInfo, Long> {

    public static final String TABLENAME = "NOTIFICATION_INFO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Read is the only boolean, at ordinal 1; it is bound at parameter 2 as 1L or 0L and read
         * back as true for any non-zero value.
         */
        public final static Property Read = new Property(1, boolean.class, "read", false, "READ");
        public final static Property Message_time = new Property(2, String.class, "message_time", false, "MESSAGE_TIME");
        public final static Property Message_content = new Property(3, String.class, "message_content", false, "MESSAGE_CONTENT");
        public final static Property Message_url = new Property(4, String.class, "message_url", false, "MESSAGE_URL");
        public final static Property Message_name = new Property(5, String.class, "message_name", false, "MESSAGE_NAME");
        public final static Property Message_id = new Property(6, int.class, "message_id", false, "MESSAGE_ID");
    }

    public NotificationInfoDao(DaoConfig config) {
        super(config);
    }

    public NotificationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists adds IF NOT EXISTS so that an existing NOTIFICATION_INFO table is kept; the
     * column order here must match the Property ordinals above.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"READ\" INTEGER NOT NULL ," +
                "\"MESSAGE_TIME\" TEXT ," +
                "\"MESSAGE_CONTENT\" TEXT ," +
                "\"MESSAGE_URL\" TEXT ," +
                "\"MESSAGE_NAME\" TEXT ," +
                "\"MESSAGE_ID\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotificationInfo entity) {
        // Cleared so that text fields left null on this entity are bound as NULL rather than
        // keeping values from an earlier use of the statement; a null id lets SQLite assign _id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRead() ? 1L : 0L);

        String message_time = entity.getMessage_time();
        if (message_time != null) {
            stmt.bindString(3, message_time);
        }

        String message_content = entity.getMessage_content();
        if (message_content != null) {
            stmt.bindString(4, message_content);
        }

        String message_url = entity.getMessage_url();
        if (message_url != null) {
            stmt.bindString(5, message_url);
        }

        String message_name = entity.getMessage_name();
        if (message_name != null) {
            stmt.bindString(6, message_name);
        }
        // message_id is a primitive int and is always bound, filling the NOT NULL MESSAGE_ID
        // column at parameter 7.
        stmt.bindLong(7, entity.getMessage_id());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement, so both must bind the
     * same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NotificationInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRead() ? 1L : 0L);

        String message_time = entity.getMessage_time();
        if (message_time != null) {
            stmt.bindString(3, message_time);
        }

        String message_content = entity.getMessage_content();
        if (message_content != null) {
            stmt.bindString(4, message_content);
        }

        String message_url = entity.getMessage_url();
        if (message_url != null) {
            stmt.bindString(5, message_url);
        }

        String message_name = entity.getMessage_name();
        if (message_name != null) {
            stmt.bindString(6, message_name);
        }
        stmt.bindLong(7, entity.getMessage_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates an empty entity and fills it through the setter-based overload below, so the column
     * mapping lives in one place instead of also appearing in a constructor call.
     */
    @Override
    public NotificationInfo readEntity(Cursor cursor, int offset) {
        NotificationInfo entity = new NotificationInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NotificationInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRead(cursor.getShort(offset + 1) != 0);
        entity.setMessage_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessage_content(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessage_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessage_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessage_id(cursor.getInt(offset + 6));
    }

    /**
     * The row id returned by the insert is the INTEGER PRIMARY KEY value, so it becomes the
     * entity's id.
     */
    @Override
    protected final Long updateKeyAfterInsert(NotificationInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NotificationInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId without a null check, so unlike getKey it needs a non-null entity.
     */
    @Override
    public boolean hasKey(NotificationInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

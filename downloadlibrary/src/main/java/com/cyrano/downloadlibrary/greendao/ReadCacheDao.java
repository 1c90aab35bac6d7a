/*
 * Maps ReadCache entities to the READ_CACHE table through greenDAO. createTable and dropTable
 * manage the schema, and bindValues writes an entity's fields into statement parameters 1 and 2.
 * The readKey and readEntity methods rebuild entities from cursor columns at offset and offset +
 * 1. Column order must agree across Properties, the CREATE statement, the bind indexes and the
 * cursor offsets. Changing one without the others misreads or miswrites the row.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.ReadCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ReadCacheDao extends AbstractDao<ReadCache, Long> {

    public static final String TABLENAME = "READ_CACHE";

    public ReadCacheDao(DaoConfig config) {
        super(config);
    }

    public ReadCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating the table on a database that already has it does nothing
        // instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"READ_CACHE\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," +
                "\"CONTENT\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadCache entity) {
        // Clearing first matters because statements are reused between entities. A null field then
        // stays unbound, which SQLite stores as NULL, instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the plain Android statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    /**
     * A NULL in column offset + 0 yields a null key rather than the 0 that getLong would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReadCache readEntity(Cursor cursor, int offset) {
        ReadCache entity = new ReadCache( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReadCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * ID is an INTEGER PRIMARY KEY, so it is the row id SQLite assigns. Writing that id back into
     * the entity lets later update or delete calls find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(ReadCache entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReadCache entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadCache entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals 0 and 1 match the cursor offsets and bind positions, and Id is flagged as the
     * primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }
}

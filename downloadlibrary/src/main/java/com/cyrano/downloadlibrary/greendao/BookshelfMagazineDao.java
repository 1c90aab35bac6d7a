/*
 * Stores and loads BookshelfMagazine entities through greenDAO, in a two-column table holding a
 * string id and an optional creation time. bindValues writes an entity into statement parameters 1
 * and 2, and readEntity reads them back from cursor offsets 0 and 1. The Properties ordinals 0 and
 * 1 must stay in step with both.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.BookshelfMagazine;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BookshelfMagazineDao extends AbstractDao<BookshelfMagazine, String> {

    /**
     * Looked up by name, together with Properties, when greenDAO configures this DAO.
     */
    public static final String TABLENAME = "BOOKSHELF_MAGAZINE";

    public BookshelfMagazineDao(DaoConfig config) {
        super(config);
    }

    public BookshelfMagazineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CREATE_TIME has no NOT NULL constraint, so a row may exist with only an id.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKSHELF_MAGAZINE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"CREATE_TIME\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOKSHELF_MAGAZINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookshelfMagazine entity) {
        // Clearing bindings first makes a null createTime reach the table as NULL instead of the
        // previous entity's time.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        // createTime is a Long wrapper. When it is null, parameter 2 is left unbound and stored as
        // NULL.
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android statement; both must bind the same
     * slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookshelfMagazine entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookshelfMagazine readEntity(Cursor cursor, int offset) {
        // The isNull check keeps a missing time as null rather than turning it into a number.
        BookshelfMagazine entity = new BookshelfMagazine( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookshelfMagazine entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(BookshelfMagazine entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(BookshelfMagazine entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookshelfMagazine entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinal 0 is the primary key ID and ordinal 1 is CREATE_TIME, matching cursor offsets 0 and
     * 1.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property CreateTime = new Property(1, Long.class, "createTime", false, "CREATE_TIME");
    }
}

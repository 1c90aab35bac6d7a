/*
 * Maps MagazineCatalog objects to the MAGAZINE_CATALOG table for greenDAO. The static methods
 * create and drop the table. The bindValues overloads write an entity's fields into a statement,
 * and readKey and readEntity read them back from a cursor. Every method uses one column order: id,
 * parentId and title sit at bind indexes 1 to 3 and cursor offsets +0 to +2, matching the
 * Properties ordinals. Ids are SQLite row ids, which are copied back into the entity after insert.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.MagazineCatalog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MagazineCatalogDao extends AbstractDao<MagazineCatalog, Long> {

    public static final String TABLENAME = "MAGAZINE_CATALOG";

    public MagazineCatalogDao(DaoConfig config) {
        super(config);
    }

    public MagazineCatalogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY without NOT NULL is SQLite's rowid alias, so a NULL id on insert
        // gets the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_CATALOG\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," +
                "\"PARENT_ID\" TEXT," +
                "\"TITLE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_CATALOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineCatalog entity) {
        // Statements are reused, so clearing first makes every field skipped below bind as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound so SQLite picks the key, and updateKeyAfterInsert then stores it
        // in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineCatalog entity) {
        // Uses the same indexes as the DatabaseStatement overload, so the two must change
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is non-zero when they
        // follow another entity's columns in the same row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MagazineCatalog readEntity(Cursor cursor, int offset) {
        // Example: with offset 4, id comes from column 4, parentId from 5 and title from 6, and
        // any NULL column gives a null field.
        MagazineCatalog entity = new MagazineCatalog( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MagazineCatalog entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(MagazineCatalog entity, long rowId) {
        // rowId is the row id SQLite reported for the insert, which equals ID for this table.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MagazineCatalog entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagazineCatalog entity) {
        // Unlike getKey, this reads from entity directly, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor offsets and the bind indexes minus one used above, and
         * true marks Id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
    }
}

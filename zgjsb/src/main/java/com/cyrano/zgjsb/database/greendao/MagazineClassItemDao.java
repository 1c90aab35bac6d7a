/*
 * Maps MagazineClassItem objects to rows of the MAGAZINE_CLASS_ITEM table through greenDAO's
 * AbstractDao, which calls these overrides when it saves or loads rows. Writing goes through
 * bindValues, which fills the four statement parameters in column order. Reading goes through
 * readKey and readEntity, which take cursor columns starting at an offset. The Properties
 * ordinals, the CREATE TABLE column order, the bind indexes and the cursor indexes must all stay
 * in the same order, or values land in the wrong fields.
 */
package com.cyrano.zgjsb.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MagazineClassItemDao extends AbstractDao<MagazineClassItem, Long> {

    public static final String TABLENAME = "MAGAZINE_CLASS_ITEM";

    /**
     * Each ordinal is the column's position after the cursor offset, and the bind index is the
     * ordinal plus one because SQLite parameters start at 1.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
        public final static Property Selected = new Property(2, boolean.class, "selected", false, "SELECTED");
        public final static Property ClassName = new Property(3, String.class, "className", false, "CLASS_NAME");
    }

    public MagazineClassItemDao(DaoConfig config) {
        super(config);
    }

    public MagazineClassItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // again on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_CLASS_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CLASS_ID\" TEXT ," +
                "\"SELECTED\" INTEGER NOT NULL ," +
                "\"CLASS_NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_CLASS_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineClassItem entity) {
        // The statement can be reused across rows, so clearing first makes each skipped null field
        // bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
        // The boolean is stored as 1 or 0 in the NOT NULL SELECTED column, so it is always bound.
        stmt.bindLong(3, entity.isSelected() ? 1L : 0L);

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(4, className);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload for the platform SQLiteStatement type; any
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineClassItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
        stmt.bindLong(3, entity.isSelected() ? 1L : 0L);

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(4, className);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 4, the key is read from cursor column 4 and the class id from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MagazineClassItem readEntity(Cursor cursor, int offset) {
        MagazineClassItem entity = new MagazineClassItem();
        // Builds an empty entity and fills it through the setter-based overload, so both read
        // paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MagazineClassItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Any non-zero stored value reads back as true; a stored 1 gives selected == true.
        entity.setSelected(cursor.getShort(offset + 2) != 0);
        entity.setClassName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(MagazineClassItem entity, long rowId) {
        // A null id binds as NULL, and AUTOINCREMENT then assigns the row id, which is written
        // back here so the object matches its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MagazineClassItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagazineClassItem entity) {
        // Expects a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

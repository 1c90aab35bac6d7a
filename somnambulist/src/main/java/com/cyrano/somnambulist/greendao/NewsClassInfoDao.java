/*
 * Maps NewsClassInfo objects to rows of the NEWS_CLASS_INFO SQLite table through greenDAO's
 * AbstractDao, which calls these hooks when it inserts, queries and updates. createTable defines
 * five columns. bindValues writes an entity's fields into a prepared statement in that column
 * order, and readEntity builds or refills an entity from a cursor in the same order. The
 * Properties positions, the 1-based bind indexes and the 0-based cursor offsets must all match the
 * CREATE TABLE column order. If one of them changes without the others, every later value lands in
 * the wrong field.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.somnambulist.function.bean.NewsClassInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NewsClassInfoDao extends AbstractDao<NewsClassInfo, Long> {

    public static final String TABLENAME = "NEWS_CLASS_INFO";

    public NewsClassInfoDao(DaoConfig config) {
        super(config);
    }

    public NewsClassInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, an existing table is left as it is, so columns added here never reach
     * a table that was already created. Declaring _id as INTEGER PRIMARY KEY makes it the SQLite
     * row id.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_CLASS_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CATEGORY_ID\" TEXT," +
                "\"CATEGORY_NAME\" TEXT," +
                "\"CLASS_TYPE\" TEXT," +
                "\"RESOURCE_TYPE\" TEXT);");
    }

    /**
     * With ifExists false, dropping a table that does not exist makes execSQL fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_CLASS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsClassInfo entity) {
        // Bindings on a prepared statement persist between executions, so they are cleared first.
        // A null field can then simply be skipped and is stored as SQL NULL, instead of keeping
        // the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id unbound, so on insert SQLite assigns the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(2, category_id);
        }

        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(3, category_name);
        }

        String class_type = entity.getClass_type();
        if (class_type != null) {
            stmt.bindString(4, class_type);
        }

        String resource_type = entity.getResource_type();
        if (resource_type != null) {
            stmt.bindString(5, resource_type);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but on the platform
     * SQLiteStatement. Both overloads must use the same index for each field.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsClassInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(2, category_id);
        }

        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(3, category_name);
        }

        String class_type = entity.getClass_type();
        if (class_type != null) {
            stmt.bindString(4, class_type);
        }

        String resource_type = entity.getResource_type();
        if (resource_type != null) {
            stmt.bindString(5, resource_type);
        }
    }

    /**
     * Reads only the primary key, which is the first column of this entity's block. offset is
     * where that block starts in the cursor row, for example 0 for a plain select of this table.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from cursor positions offset through offset+4. Every column is nullable,
     * so each one is tested with isNull and SQL NULL becomes a Java null, not 0 or an empty
     * string.
     */
    @Override
    public NewsClassInfo readEntity(Cursor cursor, int offset) {
        NewsClassInfo entity = new NewsClassInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // class_type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // resource_type
        );
        return entity;
    }

    /**
     * Refills an existing entity in place from the same five positions and overwrites every field.
     * A NULL column sets its field to null rather than leaving the old value.
     */
    @Override
    public void readEntity(Cursor cursor, NewsClassInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategory_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClass_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResource_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * After an insert, the row id is written back as the entity's id so later updates and deletes
     * find its row. Because _id is INTEGER PRIMARY KEY, the row id equals the _id value.
     */
    @Override
    protected final Long updateKeyAfterInsert(NewsClassInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(NewsClassInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is present, whether the caller set it or updateKeyAfterInsert did.
     */
    @Override
    public boolean hasKey(NewsClassInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao run UPDATE statements for these entities, matched by _id.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Column descriptors for building queries. Each holds the column position, the Java type, the
     * field name, whether it is the primary key, and the SQL column name. The position must equal
     * the cursor offset used in readEntity, for example Category_name at 2 is read at offset+2.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Category_id = new Property(1, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property Category_name = new Property(2, String.class, "category_name", false, "CATEGORY_NAME");
        public final static Property Class_type = new Property(3, String.class, "class_type", false, "CLASS_TYPE");
        public final static Property Resource_type = new Property(4, String.class, "resource_type", false, "RESOURCE_TYPE");
    }
}

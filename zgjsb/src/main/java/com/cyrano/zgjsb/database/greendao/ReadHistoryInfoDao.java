/*
 * Maps ReadHistoryInfo objects to rows of the READ_HISTORY_INFO SQLite table for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues writes an entity's fields
 * into an insert or update statement, readKey and readEntity turn a cursor row back into a key or
 * an object, and updateKeyAfterInsert stores the new row id on the entity. All of these share one
 * column order: the Properties ordinals, the CREATE TABLE column list, the bind indexes (ordinal
 * plus one) and the cursor offsets must stay lined up.
 */
package com.cyrano.zgjsb.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.zgjsb.bean.person.info.ReadHistoryInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ReadHistoryInfoDao extends AbstractDao<ReadHistoryInfo, Long> {

    public static final String TABLENAME = "READ_HISTORY_INFO";

    /**
     * Column descriptors for queries; each ordinal is the column's position in the table and in
     * cursor rows, and only Id is marked as the primary key, mapped to the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Article_id = new Property(1, String.class, "article_id", false, "ARTICLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Item_name = new Property(3, String.class, "item_name", false, "ITEM_NAME");
        public final static Property Volume = new Property(4, String.class, "volume", false, "VOLUME");
        public final static Property ZondId = new Property(5, String.class, "zondId", false, "ZOND_ID");
        /**
         * Style and ReadTime are primitives, so their columns are NOT NULL and they are always
         * bound and read without a null check.
         */
        public final static Property Style = new Property(6, int.class, "style", false, "STYLE");
        public final static Property ReadTime = new Property(7, long.class, "readTime", false, "READ_TIME");
    }

    public ReadHistoryInfoDao(DaoConfig config) {
        super(config);
    }

    public ReadHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, repeated calls leave an existing table alone; with false, a second
     * call fails in SQLite because the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with a NULL id gets a new row id
        // that SQLite does not reuse, even after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"READ_HISTORY_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ARTICLE_ID\" TEXT ," +
                "\"TITLE\" TEXT ," +
                "\"ITEM_NAME\" TEXT ," +
                "\"VOLUME\" TEXT ," +
                "\"ZOND_ID\" TEXT ," +
                "\"STYLE\" INTEGER NOT NULL ," +
                "\"READ_TIME\" INTEGER NOT NULL);");
    }

    /**
     * With ifExists false, dropping a missing table is an SQL error; with true it does nothing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadHistoryInfo entity) {
        // The statement is reused across entities, so clearing first matters: a field that is null
        // now is skipped below, and without the clear it would keep the previous entity's value
        // instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets AUTOINCREMENT pick the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(4, item_name);
        }

        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(5, volume);
        }

        String zondId = entity.getZondId();
        if (zondId != null) {
            stmt.bindString(6, zondId);
        }
        // Bind indexes are 1-based, one above the Properties ordinal: Style (ordinal 6) goes to 7,
        // ReadTime (ordinal 7) to 8.
        stmt.bindLong(7, entity.getStyle());
        stmt.bindLong(8, entity.getReadTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadHistoryInfo entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; the two must
        // change together when columns change.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(4, item_name);
        }

        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(5, volume);
        }

        String zondId = entity.getZondId();
        if (zondId != null) {
            stmt.bindString(6, zondId);
        }
        stmt.bindLong(7, entity.getStyle());
        stmt.bindLong(8, entity.getReadTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so offset + 0 is _id; a NULL
        // there returns null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReadHistoryInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 7; nullable columns are checked with
        // isNull, while the NOT NULL style and readTime columns are read directly.
        ReadHistoryInfo entity = new ReadHistoryInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // article_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // item_name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // volume
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zondId
                cursor.getInt(offset + 6), // style
                cursor.getLong(offset + 7) // readTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReadHistoryInfo entity, int offset) {
        // Refills an existing object in place with the same mapping as the constructor call above,
        // so both need the same edit when a column is added.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticle_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItem_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVolume(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZondId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStyle(cursor.getInt(offset + 6));
        entity.setReadTime(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReadHistoryInfo entity, long rowId) {
        // Writes the row id SQLite assigned back onto the object, so later updates and deletes of
        // that object find its row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReadHistoryInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadHistoryInfo entity) {
        // Unlike getKey, this dereferences entity and so needs a non-null argument; it is true
        // only once an id is set, by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

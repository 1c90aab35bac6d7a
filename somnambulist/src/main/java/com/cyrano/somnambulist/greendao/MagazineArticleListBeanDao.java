/*
 * Stores MagazineArticleListBean objects in the four-column MAGAZINE_ARTICLE_LIST_BEAN table
 * through greenDAO's AbstractDao. The schema methods create or drop the table, bindValues writes
 * an entity into a prepared statement, and readEntity reads one back from a cursor. Every entity
 * field is an object type that may be null, so each field is bound only when non-null and read
 * behind an isNull check. One column order fixes bind indices 1 to 4, cursor offsets 0 to 3 and
 * the Property ordinals 0 to 3.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.somnambulist.function.newspaper.model.MagazineArticleListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MagazineArticleListBeanDao extends AbstractDao<MagazineArticleListBean, Long> {

    public static final String TABLENAME = "MAGAZINE_ARTICLE_LIST_BEAN";

    public MagazineArticleListBeanDao(DaoConfig config) {
        super(config);
    }

    public MagazineArticleListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Apart from _id, all three columns are nullable TEXT. ITEM_ID is a plain text column with no
     * constraint tying it to another table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_ARTICLE_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MAGAZINE_ARTICLE_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"ITEM_ID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_ARTICLE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineArticleListBean entity) {
        // Clearing the reused statement first makes each null field below stay NULL instead of
        // carrying the previous entity's value. A null id lets AUTOINCREMENT pick the key on
        // insert.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String magazine_article_id = entity.getMagazine_article_id();
        if (magazine_article_id != null) {
            stmt.bindString(2, magazine_article_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(4, item_id);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform SQLiteStatement, with the same
     * indices 1 to 4.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineArticleListBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String magazine_article_id = entity.getMagazine_article_id();
        if (magazine_article_id != null) {
            stmt.bindString(2, magazine_article_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(4, item_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MagazineArticleListBean readEntity(Cursor cursor, int offset) {
        // Reads column k at offset + k. For example, with offset 0 the title comes from cursor
        // column 2, and with offset 5 it comes from column 7.
        MagazineArticleListBean entity = new MagazineArticleListBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // magazine_article_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // item_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MagazineArticleListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMagazine_article_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItem_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * Stores the row id SQLite returned for the insert, so later updates or deletes of this object
     * reach the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(MagazineArticleListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MagazineArticleListBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null here. A null id means the entity has not been inserted yet.
     */
    @Override
    public boolean hasKey(MagazineArticleListBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals 0 to 3 equal the cursor offsets in readEntity and are one less than the bind
     * indices. Only Id is flagged as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Magazine_article_id = new Property(1, String.class, "magazine_article_id", false, "MAGAZINE_ARTICLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Item_id = new Property(3, String.class, "item_id", false, "ITEM_ID");
    }
}

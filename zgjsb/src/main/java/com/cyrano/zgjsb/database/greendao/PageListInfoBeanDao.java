/*
 * Maps PageListInfoBean objects to the PAGE_LIST_INFO_BEAN table through greenDAO's AbstractDao,
 * keyed by a nullable Long id in _id. Apart from that key, all eleven columns are nullable TEXT,
 * so each field is bound only when non-null and read back as null when its column is NULL.
 * bindValues writes parameters 1 to 12, the readEntity methods read cursor columns offset to
 * offset + 11 in the same order, and updateKeyAfterInsert stores the row id produced by the
 * insert. The SQL column order, Property ordinals, bind indices and cursor offsets have to stay
 * aligned.
 */
package com.cyrano.zgjsb.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.zgjsb.bean.home.info.PageListInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PageListInfoBeanDao extends AbstractDao<PageListInfoBean, Long> {

    /**
     * Read as the table name for this DAO, and must equal the quoted name used in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "PAGE_LIST_INFO_BEAN";

    /**
     * The ordinal n of each Property is bound at parameter n + 1 and read at offset + n; for
     * example Cover_img, ordinal 4, is bound at 5 and read at offset + 4.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Page_id = new Property(1, String.class, "page_id", false, "PAGE_ID");
        public final static Property Page_name = new Property(2, String.class, "page_name", false, "PAGE_NAME");
        /**
         * Page_number, Support_count and Has_hotspot are held as String and stored as TEXT, so SQL
         * comparisons on them are textual: "10" sorts before "9".
         */
        public final static Property Page_number = new Property(3, String.class, "page_number", false, "PAGE_NUMBER");
        public final static Property Cover_img = new Property(4, String.class, "cover_img", false, "COVER_IMG");
        public final static Property Support_count = new Property(5, String.class, "support_count", false, "SUPPORT_COUNT");
        public final static Property Has_hotspot = new Property(6, String.class, "has_hotspot", false, "HAS_HOTSPOT");
        public final static Property Item_id = new Property(7, String.class, "item_id", false, "ITEM_ID");
        public final static Property Resource_id = new Property(8, String.class, "resource_id", false, "RESOURCE_ID");
        public final static Property Item_name = new Property(9, String.class, "item_name", false, "ITEM_NAME");
        public final static Property Volume = new Property(10, String.class, "volume", false, "VOLUME");
        public final static Property Pub_date = new Property(11, String.class, "pub_date", false, "PUB_DATE");
    }

    public PageListInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public PageListInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Every column except _id is plain TEXT without NOT NULL, so a row may leave any of them
     * empty; ifNotExists adds IF NOT EXISTS so an existing table is kept instead of making execSQL
     * fail.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAGE_LIST_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PAGE_ID\" TEXT ," +
                "\"PAGE_NAME\" TEXT ," +
                "\"PAGE_NUMBER\" TEXT ," +
                "\"COVER_IMG\" TEXT ," +
                "\"SUPPORT_COUNT\" TEXT ," +
                "\"HAS_HOTSPOT\" TEXT ," +
                "\"ITEM_ID\" TEXT ," +
                "\"RESOURCE_ID\" TEXT ," +
                "\"ITEM_NAME\" TEXT ," +
                "\"VOLUME\" TEXT ," +
                "\"PUB_DATE\" TEXT);");
    }

    /**
     * Drops the table together with its rows; with ifExists false, a missing table makes the
     * statement fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAGE_LIST_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds all twelve parameters for the base class's insert and update statements; every field
     * is an object type, so each one, id included, has a null branch.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PageListInfoBean entity) {
        // Needed because skipped nulls must end up as NULL, not as values bound for a previous
        // entity on the same statement.
        stmt.clearBindings();

        // A null id leaves _id unbound, so the insert gives it NULL and SQLite assigns the next
        // AUTOINCREMENT value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String page_id = entity.getPage_id();
        if (page_id != null) {
            stmt.bindString(2, page_id);
        }

        String page_name = entity.getPage_name();
        if (page_name != null) {
            stmt.bindString(3, page_name);
        }

        String page_number = entity.getPage_number();
        if (page_number != null) {
            stmt.bindString(4, page_number);
        }

        String cover_img = entity.getCover_img();
        if (cover_img != null) {
            stmt.bindString(5, cover_img);
        }

        String support_count = entity.getSupport_count();
        if (support_count != null) {
            stmt.bindString(6, support_count);
        }

        String has_hotspot = entity.getHas_hotspot();
        if (has_hotspot != null) {
            stmt.bindString(7, has_hotspot);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(8, item_id);
        }

        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(9, resource_id);
        }

        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(10, item_name);
        }

        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(11, volume);
        }

        // pub_date is the last column, ordinal 11 at parameter 12.
        String pub_date = entity.getPub_date();
        if (pub_date != null) {
            stmt.bindString(12, pub_date);
        }
    }

    /**
     * Does the same binding on Android's SQLiteStatement and must be kept identical to the
     * overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PageListInfoBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String page_id = entity.getPage_id();
        if (page_id != null) {
            stmt.bindString(2, page_id);
        }

        String page_name = entity.getPage_name();
        if (page_name != null) {
            stmt.bindString(3, page_name);
        }

        String page_number = entity.getPage_number();
        if (page_number != null) {
            stmt.bindString(4, page_number);
        }

        String cover_img = entity.getCover_img();
        if (cover_img != null) {
            stmt.bindString(5, cover_img);
        }

        String support_count = entity.getSupport_count();
        if (support_count != null) {
            stmt.bindString(6, support_count);
        }

        String has_hotspot = entity.getHas_hotspot();
        if (has_hotspot != null) {
            stmt.bindString(7, has_hotspot);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(8, item_id);
        }

        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(9, resource_id);
        }

        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(10, item_name);
        }

        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(11, volume);
        }

        String pub_date = entity.getPub_date();
        if (pub_date != null) {
            stmt.bindString(12, pub_date);
        }
    }

    /**
     * Looks only at the _id column at offset and returns null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a fresh entity through its twelve-argument constructor, whose parameter order must
     * match the column order; offset lets these columns start anywhere in a wider cursor row.
     */
    @Override
    public PageListInfoBean readEntity(Cursor cursor, int offset) {
        PageListInfoBean entity = new PageListInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // page_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // page_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // page_number
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cover_img
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // support_count
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // has_hotspot
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // item_id
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // resource_id
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // item_name
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // volume
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // pub_date
        );
        return entity;
    }

    /**
     * Refills an existing entity field by field from the same columns; when columns change, this
     * and the constructor path must be edited together.
     */
    @Override
    public void readEntity(Cursor cursor, PageListInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPage_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPage_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPage_number(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCover_img(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSupport_count(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHas_hotspot(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItem_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setResource_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItem_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVolume(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPub_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /**
     * Takes the row id from the insert, which equals _id for an INTEGER PRIMARY KEY table, writes
     * it into the entity, and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(PageListInfoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity and an unset id both give null.
     */
    @Override
    public Long getKey(PageListInfoBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity because getId is called directly; returns true once an id has
     * been set or assigned by an insert.
     */
    @Override
    public boolean hasKey(PageListInfoBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, matching the setters used on existing entities in readEntity and
     * updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

/*
 * Converts PageListInfoBean objects to and from rows of one SQLite table for greenDAO's
 * AbstractDao, which runs the inserts, queries and updates and calls back into these methods. Each
 * field has one ordinal, and that ordinal is used in several places: in Properties, in the column
 * order of createTable, as the statement parameter index (ordinal plus one) in both bindValues
 * methods, and as the cursor column (offset plus ordinal) in both readEntity methods. Adding or
 * moving a column therefore means changing all of these in step. The key is the autoincrement _id
 * column: an entity without an id gets one from SQLite on insert, and updateKeyAfterInsert copies
 * it back onto the entity.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.somnambulist.function.newspaper.model.PageListInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAGE_LIST_INFO_BEAN".
 */
public class PageListInfoBeanDao extends AbstractDao<PageListInfoBean, Long> {

    /**
     * The same name is written out literally in createTable and dropTable, so a rename has to
     * touch all three places.
     */
    public static final String TABLENAME = "PAGE_LIST_INFO_BEAN";

    /**
     * Properties of entity PageListInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Id is the only primary key, and the only column not named by upper-casing its property,
         * since it maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Page_id = new Property(1, String.class, "page_id", false, "PAGE_ID");
        public final static Property Page_name = new Property(2, String.class, "page_name", false, "PAGE_NAME");
        public final static Property Page_number = new Property(3, String.class, "page_number", false, "PAGE_NUMBER");
        public final static Property Page_num = new Property(4, String.class, "page_num", false, "PAGE_NUM");
        public final static Property Cover_img = new Property(5, String.class, "cover_img", false, "COVER_IMG");
        public final static Property Support_count = new Property(6, String.class, "support_count", false, "SUPPORT_COUNT");
        public final static Property Has_hotspot = new Property(7, String.class, "has_hotspot", false, "HAS_HOTSPOT");
        public final static Property Item_id = new Property(8, String.class, "item_id", false, "ITEM_ID");
        public final static Property Resource_id = new Property(9, String.class, "resource_id", false, "RESOURCE_ID");
        public final static Property Item_name = new Property(10, String.class, "item_name", false, "ITEM_NAME");
        public final static Property Item_volume = new Property(11, String.class, "item_volume", false, "ITEM_VOLUME");
        public final static Property Volume = new Property(12, String.class, "volume", false, "VOLUME");
        public final static Property Pub_date = new Property(13, String.class, "pub_date", false, "PUB_DATE");
        /**
         * IsShow is the only primitive field, so it can never be null; it is stored as INTEGER NOT
         * NULL holding 1 or 0.
         */
        public final static Property IsShow = new Property(14, boolean.class, "isShow", false, "IS_SHOW");
        public final static Property ImagePath = new Property(15, String.class, "imagePath", false, "IMAGE_PATH");
    }


    public PageListInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO is created inside a DaoSession, which is passed on to the base class; the
     * one-argument constructor above gives it none.
     */
    public PageListInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, SQLite raises an error for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except IS_SHOW is TEXT, including numeric-looking ones such as
        // SUPPORT_COUNT and PAGE_NUMBER, so sorting on them in SQL compares characters: "10" sorts
        // before "9".
        db.execSQL("CREATE TABLE " + constraint + "\"PAGE_LIST_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PAGE_ID\" TEXT," + // 1: page_id
                "\"PAGE_NAME\" TEXT," + // 2: page_name
                "\"PAGE_NUMBER\" TEXT," + // 3: page_number
                "\"PAGE_NUM\" TEXT," + // 4: page_num
                "\"COVER_IMG\" TEXT," + // 5: cover_img
                "\"SUPPORT_COUNT\" TEXT," + // 6: support_count
                "\"HAS_HOTSPOT\" TEXT," + // 7: has_hotspot
                "\"ITEM_ID\" TEXT," + // 8: item_id
                "\"RESOURCE_ID\" TEXT," + // 9: resource_id
                "\"ITEM_NAME\" TEXT," + // 10: item_name
                "\"ITEM_VOLUME\" TEXT," + // 11: item_volume
                "\"VOLUME\" TEXT," + // 12: volume
                "\"PUB_DATE\" TEXT," + // 13: pub_date
                "\"IS_SHOW\" INTEGER NOT NULL ," + // 14: isShow
                "\"IMAGE_PATH\" TEXT);"); // 15: imagePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped quietly; with false, dropping a missing
        // table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAGE_LIST_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills the 16 parameters of a prepared insert or update statement, with parameter n taking
     * the field whose ordinal is n-1. A null field is simply not bound, which leaves that
     * parameter NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PageListInfoBean entity) {
        // Clearing first matters because statements are reused: without it, an entity with a null
        // page_name bound after one whose page_name was "A" would write "A" again instead of NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the next row id for the
        // INTEGER PRIMARY KEY AUTOINCREMENT column.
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
 
        String page_num = entity.getPage_num();
        if (page_num != null) {
            stmt.bindString(5, page_num);
        }
 
        String cover_img = entity.getCover_img();
        if (cover_img != null) {
            stmt.bindString(6, cover_img);
        }
 
        String support_count = entity.getSupport_count();
        if (support_count != null) {
            stmt.bindString(7, support_count);
        }
 
        String has_hotspot = entity.getHas_hotspot();
        if (has_hotspot != null) {
            stmt.bindString(8, has_hotspot);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(9, item_id);
        }
 
        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(10, resource_id);
        }
 
        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(11, item_name);
        }
 
        String item_volume = entity.getItem_volume();
        if (item_volume != null) {
            stmt.bindString(12, item_volume);
        }
 
        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(13, volume);
        }
 
        String pub_date = entity.getPub_date();
        if (pub_date != null) {
            stmt.bindString(14, pub_date);
        }
        // isShow is always bound, true as 1 and false as 0, to match the NOT NULL column; it is
        // parameter 15 because its ordinal is 14.
        stmt.bindLong(15, entity.getIsShow() ? 1L: 0L);
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(16, imagePath);
        }
    }

    /**
     * Uses the same mapping as the DatabaseStatement version above, but for the plain Android
     * SQLiteStatement; the two must be edited together or rows written through each path will
     * differ.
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
 
        String page_num = entity.getPage_num();
        if (page_num != null) {
            stmt.bindString(5, page_num);
        }
 
        String cover_img = entity.getCover_img();
        if (cover_img != null) {
            stmt.bindString(6, cover_img);
        }
 
        String support_count = entity.getSupport_count();
        if (support_count != null) {
            stmt.bindString(7, support_count);
        }
 
        String has_hotspot = entity.getHas_hotspot();
        if (has_hotspot != null) {
            stmt.bindString(8, has_hotspot);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(9, item_id);
        }
 
        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(10, resource_id);
        }
 
        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(11, item_name);
        }
 
        String item_volume = entity.getItem_volume();
        if (item_volume != null) {
            stmt.bindString(12, item_volume);
        }
 
        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(13, volume);
        }
 
        String pub_date = entity.getPub_date();
        if (pub_date != null) {
            stmt.bindString(14, pub_date);
        }
        stmt.bindLong(15, entity.getIsShow() ? 1L: 0L);
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(16, imagePath);
        }
    }

    /**
     * Reads only the _id column, at position offset, and returns null when the row has no id.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PageListInfoBean readEntity(Cursor cursor, int offset) {
        // Columns are read from position offset onward in ordinal order: with offset 0, _id is
        // column 0 and IMAGE_PATH is column 15; with offset 16 they are columns 16 and 31.
        // Nullable columns are checked with isNull first so that a SQL NULL becomes a Java null.
        // isShow has no null check because its column is NOT NULL, and any non-zero value reads as
        // true.
        PageListInfoBean entity = new PageListInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // page_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // page_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // page_number
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // page_num
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover_img
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // support_count
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // has_hotspot
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // item_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // resource_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // item_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // item_volume
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // volume
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pub_date
            cursor.getShort(offset + 14) != 0, // isShow
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // imagePath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PageListInfoBean entity, int offset) {
        // Refills an existing entity in place using the same column mapping and overwrites every
        // field, so a field whose column is NULL is set to null rather than kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPage_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPage_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPage_number(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPage_num(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover_img(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSupport_count(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHas_hotspot(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItem_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setResource_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setItem_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setItem_volume(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVolume(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPub_date(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsShow(cursor.getShort(offset + 14) != 0);
        entity.setImagePath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PageListInfoBean entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it on the entity is what lets
        // later update or delete calls find that row through getKey.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PageListInfoBean entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PageListInfoBean entity) {
        // Unlike getKey, this needs a non-null entity; true means the entity already carries an
        // _id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows of this entity and refresh
        // entities from the table.
        return true;
    }
    
}

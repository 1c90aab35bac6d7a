/*
 * Maps ItemInfoBean objects to rows of the ITEM_INFO_BEAN SQLite table for greenDAO's AbstractDao,
 * which drives the calls. createTable and dropTable manage the schema, the two bindValues
 * overloads copy an entity's fields into a prepared insert or update statement, and the readKey
 * and readEntity methods rebuild keys and entities from a cursor row. All of them rely on one
 * fixed column order, from _id first to USER_READ_AUTH last, and the ordinals in Properties follow
 * that same order, so a column change has to be made identically in every method. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ItemInfoBeanDao extends AbstractDao<ItemInfoBean, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ITEM_INFO_BEAN";

    public ItemInfoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the constructor above, but it also hands the owning DaoSession to the base class.
     */
    public ItemInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, "IF NOT EXISTS " is spliced in, so running this on a database that
     * already has the table does nothing instead of failing. _id is INTEGER PRIMARY KEY
     * AUTOINCREMENT, so a row inserted without an id gets a fresh one from SQLite. IS_SHOW is the
     * only other column declared NOT NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ITEM_ID\" TEXT," +
                "\"ITEM_NAME\" TEXT," +
                "\"ITEM_VOLUME\" TEXT," +
                "\"RESOURCE_ID\" TEXT," +
                "\"ITEM_YEAR\" TEXT," +
                "\"ITEM_MONTH\" TEXT," +
                "\"ITEM_NUMBER\" TEXT," +
                "\"PUB_DATE\" TEXT," +
                "\"ITEM_NUMBER_VOLUME\" TEXT," +
                "\"COVER_IMG\" TEXT," +
                "\"SAVE_PATH\" TEXT," +
                "\"IS_SHOW\" INTEGER NOT NULL ," +
                "\"USER_READ_AUTH\" TEXT);");
    }

    /**
     * With ifExists true, dropping an absent table is not an error; any existing rows are lost.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Parameter n receives the n-th column of createTable, so index 1 is _id and index 14 is
     * USER_READ_AUTH. This overload takes greenDAO's DatabaseStatement wrapper, and the one below
     * takes the platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemInfoBean entity) {
        // A prepared statement keeps its bindings between executions until they are cleared.
        // Clearing first makes every field skipped below as null end up NULL, instead of reusing
        // the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so on insert the AUTOINCREMENT key chooses the row
        // id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(2, item_id);
        }

        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(3, item_name);
        }

        String item_volume = entity.getItem_volume();
        if (item_volume != null) {
            stmt.bindString(4, item_volume);
        }

        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(5, resource_id);
        }

        String item_year = entity.getItem_year();
        if (item_year != null) {
            stmt.bindString(6, item_year);
        }

        String item_month = entity.getItem_month();
        if (item_month != null) {
            stmt.bindString(7, item_month);
        }

        String item_number = entity.getItem_number();
        if (item_number != null) {
            stmt.bindString(8, item_number);
        }

        String pub_date = entity.getPub_date();
        if (pub_date != null) {
            stmt.bindString(9, pub_date);
        }

        String item_number_volume = entity.getItem_number_volume();
        if (item_number_volume != null) {
            stmt.bindString(10, item_number_volume);
        }

        String coverImg = entity.getCoverImg();
        if (coverImg != null) {
            stmt.bindString(11, coverImg);
        }

        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(12, savePath);
        }
        // isShow is a primitive boolean, so it is always bound, as 1 or 0, which keeps the NOT
        // NULL IS_SHOW column satisfied.
        stmt.bindLong(13, entity.getIsShow() ? 1L : 0L);

        String user_read_auth = entity.getUser_read_auth();
        if (user_read_auth != null) {
            stmt.bindString(14, user_read_auth);
        }
    }

    /**
     * Uses the same indices and null rules as the DatabaseStatement overload above, so both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemInfoBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(2, item_id);
        }

        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(3, item_name);
        }

        String item_volume = entity.getItem_volume();
        if (item_volume != null) {
            stmt.bindString(4, item_volume);
        }

        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(5, resource_id);
        }

        String item_year = entity.getItem_year();
        if (item_year != null) {
            stmt.bindString(6, item_year);
        }

        String item_month = entity.getItem_month();
        if (item_month != null) {
            stmt.bindString(7, item_month);
        }

        String item_number = entity.getItem_number();
        if (item_number != null) {
            stmt.bindString(8, item_number);
        }

        String pub_date = entity.getPub_date();
        if (pub_date != null) {
            stmt.bindString(9, pub_date);
        }

        String item_number_volume = entity.getItem_number_volume();
        if (item_number_volume != null) {
            stmt.bindString(10, item_number_volume);
        }

        String coverImg = entity.getCoverImg();
        if (coverImg != null) {
            stmt.bindString(11, coverImg);
        }

        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(12, savePath);
        }
        stmt.bindLong(13, entity.getIsShow() ? 1L : 0L);

        String user_read_auth = entity.getUser_read_auth();
        if (user_read_auth != null) {
            stmt.bindString(14, user_read_auth);
        }
    }

    /**
     * The key is the first column of the entity's block in the row, so it is read at offset + 0. A
     * NULL value gives null rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Column k of the table is read at offset + k, so a nonzero offset reads an entity whose
     * columns start later in the row.
     */
    @Override
    public ItemInfoBean readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first, because Cursor getters are not
        // guaranteed to return null for a NULL value. IS_SHOW has no such test since its column is
        // NOT NULL, and any nonzero value reads as true: 1 gives true and 0 gives false.
        ItemInfoBean entity = new ItemInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // item_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // item_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // item_volume
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // resource_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // item_year
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // item_month
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // item_number
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pub_date
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // item_number_volume
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // coverImg
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // savePath
                cursor.getShort(offset + 12) != 0, // isShow
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // user_read_auth
        );
        return entity;
    }

    /**
     * Writes every field of an existing object using the same offsets as the constructor path
     * above, so a held instance can be refreshed in place rather than replaced.
     */
    @Override
    public void readEntity(Cursor cursor, ItemInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItem_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItem_volume(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResource_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItem_year(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItem_month(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItem_number(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPub_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItem_number_volume(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCoverImg(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSavePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsShow(cursor.getShort(offset + 12) != 0);
        entity.setUser_read_auth(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /**
     * Receives the row id SQLite reported for the insert and stores it in the entity, so a later
     * update or delete of the same object targets that row. For example, an entity inserted with a
     * null id, when 7 is the largest id ever issued, comes back with id 8.
     */
    @Override
    protected final Long updateKeyAfterInsert(ItemInfoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Gives null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(ItemInfoBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls a method on the entity, so the entity must not be null. A true
     * result means the entity already carries a row id.
     */
    @Override
    public boolean hasKey(ItemInfoBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows update operations on this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Query column descriptors. The first argument is the ordinal, which equals the cursor offset
     * in readEntity and is one less than the bind index, so Item_id is ordinal 1, offset + 1 and
     * bind index 2. The fourth argument marks the primary key, and the last is the SQL column
     * name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_id = new Property(1, String.class, "item_id", false, "ITEM_ID");
        public final static Property Item_name = new Property(2, String.class, "item_name", false, "ITEM_NAME");
        public final static Property Item_volume = new Property(3, String.class, "item_volume", false, "ITEM_VOLUME");
        public final static Property Resource_id = new Property(4, String.class, "resource_id", false, "RESOURCE_ID");
        public final static Property Item_year = new Property(5, String.class, "item_year", false, "ITEM_YEAR");
        public final static Property Item_month = new Property(6, String.class, "item_month", false, "ITEM_MONTH");
        public final static Property Item_number = new Property(7, String.class, "item_number", false, "ITEM_NUMBER");
        public final static Property Pub_date = new Property(8, String.class, "pub_date", false, "PUB_DATE");
        public final static Property Item_number_volume = new Property(9, String.class, "item_number_volume", false, "ITEM_NUMBER_VOLUME");
        public final static Property CoverImg = new Property(10, String.class, "coverImg", false, "COVER_IMG");
        public final static Property SavePath = new Property(11, String.class, "savePath", false, "SAVE_PATH");
        /**
         * Typed as primitive boolean to match the NOT NULL IS_SHOW column and its 0/1 encoding.
         */
        public final static Property IsShow = new Property(12, boolean.class, "isShow", false, "IS_SHOW");
        public final static Property User_read_auth = new Property(13, String.class, "user_read_auth", false, "USER_READ_AUTH");
    }
}

/*
 * Maps UserAddress objects to rows of USER_ADDRESS, which holds a name, phone number, area,
 * address text and a default flag. The boolean flag is stored as an INTEGER 0 or 1: bindValues
 * converts it on the way in and readEntity on the way out. createTable, the Properties ordinals,
 * the bind indexes and the cursor offsets all share the column order _id, NAME, PHONE_NUMBER,
 * AREA, ADDRESS, IS_DEFAULT, and updateKeyAfterInsert gives a newly inserted object its row id.
 */
package com.cyrano.zgjsb.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.zgjsb.bean.person.other.UserAddress;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserAddressDao extends AbstractDao<UserAddress, Long> {

    public static final String TABLENAME = "USER_ADDRESS";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PhoneNumber = new Property(2, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Area = new Property(3, String.class, "area", false, "AREA");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        /**
         * IsDefault is a primitive boolean, so its column is NOT NULL and every entity writes it.
         */
        public final static Property IsDefault = new Property(5, boolean.class, "isDefault", false, "IS_DEFAULT");
    }

    public UserAddressDao(DaoConfig config) {
        super(config);
    }

    public UserAddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * IS_DEFAULT has no default value, so any raw INSERT that omits it fails the NOT NULL
     * constraint.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ADDRESS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NAME\" TEXT ," +
                "\"PHONE_NUMBER\" TEXT ," +
                "\"AREA\" TEXT ," +
                "\"ADDRESS\" TEXT ," +
                "\"IS_DEFAULT\" INTEGER NOT NULL);");
    }

    /**
     * Dropping removes every stored address; ifExists true turns a missing table into a no-op
     * instead of an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ADDRESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserAddress entity) {
        // Bindings are cleared so each null text field below ends up NULL rather than holding the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(3, phoneNumber);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(4, area);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
        // true is stored as 1 and false as 0; it is bound unconditionally because the column
        // cannot be NULL.
        stmt.bindLong(6, entity.getIsDefault() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserAddress entity) {
        // Same bindings for a plain SQLiteStatement; keep both overloads identical when columns
        // change.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(3, phoneNumber);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(4, area);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
        stmt.bindLong(6, entity.getIsDefault() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset; NULL gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserAddress readEntity(Cursor cursor, int offset) {
        // Empty object filled by the overload below, which holds the only copy of the read
        // mapping.
        UserAddress entity = new UserAddress();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserAddress entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoneNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArea(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value reads back as true and 0 reads back as false, matching the 1/0
        // written by bindValues.
        entity.setIsDefault(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserAddress entity, long rowId) {
        // Copies the id SQLite picked into the object, so it can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserAddress entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserAddress entity) {
        // Throws NullPointerException if entity is null, unlike getKey; true only once an id is
        // present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

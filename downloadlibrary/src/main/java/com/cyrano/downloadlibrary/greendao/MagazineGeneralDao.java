/*
 * Stores MagazineGeneral objects in the MAGAZINE_GENERAL table through greenDAO, keyed by a string
 * id that the caller supplies. createTable and dropTable manage the schema. The bindValues
 * overloads write id, name, image, frequency and introduce to bind indexes 1 to 5. The readEntity
 * methods read the same fields from cursor offsets +0 to +4 in the same order, which also matches
 * the Properties ordinals. The key is not a row id, so an insert never supplies one, and each
 * entity must carry its id before it is saved.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.MagazineGeneral;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MagazineGeneralDao extends AbstractDao<MagazineGeneral, String> {

    public static final String TABLENAME = "MAGAZINE_GENERAL";

    public MagazineGeneralDao(DaoConfig config) {
        super(config);
    }

    public MagazineGeneralDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so SQLite does not fill it in as it does for an INTEGER
        // key, and an insert with a null id fails the NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_GENERAL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"NAME\" TEXT," +
                "\"IMAGE\" TEXT," +
                "\"FREQUENCY\" TEXT," +
                "\"INTRODUCE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_GENERAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineGeneral entity) {
        // Statements are reused across entities, so clearing first keeps a null field from
        // inheriting the previous entity's bound value.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id is left as NULL here, which the NOT NULL key then rejects when the statement
        // runs.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        // The optional text columns are bound only when set; otherwise they stay NULL after
        // clearBindings.
        if (name != null) {
            stmt.bindString(2, name);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }

        String frequency = entity.getFrequency();
        if (frequency != null) {
            stmt.bindString(4, frequency);
        }

        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(5, introduce);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineGeneral entity) {
        // Uses the same indexes as the DatabaseStatement overload, so a column change must be made
        // in both.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }

        String frequency = entity.getFrequency();
        if (frequency != null) {
            stmt.bindString(4, frequency);
        }

        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(5, introduce);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as text from this entity's first column, and a NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MagazineGeneral readEntity(Cursor cursor, int offset) {
        // Example: with offset 2, id comes from column 2, name from 3, image from 4, frequency
        // from 5 and introduce from 6, each null where the column is NULL.
        MagazineGeneral entity = new MagazineGeneral( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // frequency
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // introduce
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MagazineGeneral entity, int offset) {
        // Refills an existing instance in place with the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrequency(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntroduce(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(MagazineGeneral entity, long rowId) {
        // rowId is ignored because the key is the entity's own string. For example, an entity
        // inserted with id "m1" keeps "m1" whatever row id SQLite reports.
        return entity.getId();
    }

    @Override
    public String getKey(MagazineGeneral entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagazineGeneral entity) {
        // Unlike getKey, this calls a method on entity directly, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * Id is declared with String.class and true as the primary key, matching the TEXT key
         * column and the String key type of this DAO.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property Frequency = new Property(3, String.class, "frequency", false, "FREQUENCY");
        public final static Property Introduce = new Property(4, String.class, "introduce", false, "INTRODUCE");
    }
}

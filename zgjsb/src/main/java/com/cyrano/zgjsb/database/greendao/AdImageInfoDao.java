/*
 * Maps AdImageInfo objects to the AD_IMAGE_INFO table for greenDAO, using a Long primary key plus
 * three text columns. Rows are written through bindValues and read back through readKey and
 * readEntity, and an insert calls updateKeyAfterInsert to store the new row id. The Properties
 * ordinals, the column order in createTable, the statement indexes (ordinal plus one) and the
 * cursor offsets must stay in step, so adding a column means editing each of them.
 */
package com.cyrano.zgjsb.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.zgjsb.bean.home.info.AdImageInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AdImageInfoDao extends AbstractDao<AdImageInfo, Long> {

    public static final String TABLENAME = "AD_IMAGE_INFO";

    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * ordinal 0 with true marks _id as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Article_id = new Property(1, String.class, "article_id", false, "ARTICLE_ID");
        public final static Property Ad_image = new Property(2, String.class, "ad_image", false, "AD_IMAGE");
        public final static Property Ad_url = new Property(3, String.class, "ad_url", false, "AD_URL");
    }

    public AdImageInfoDao(DaoConfig config) {
        super(config);
    }

    public AdImageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing database does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AD_IMAGE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ARTICLE_ID\" TEXT ," +
                "\"AD_IMAGE\" TEXT ," +
                "\"AD_URL\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_IMAGE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdImageInfo entity) {
        // Clearing comes first because the statement is reused. Without it, a null field would
        // keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();

        // A null id is left unbound and goes in as NULL, which lets SQLite assign the next rowid
        // for the INTEGER PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            // SQLite parameter indexes start at 1, one above the property ordinal: id has ordinal
            // 0 and binds at 1, and ad_url has ordinal 3 and binds at 4.
            stmt.bindLong(1, id);
        }

        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }

        String ad_image = entity.getAd_image();
        if (ad_image != null) {
            stmt.bindString(3, ad_image);
        }

        String ad_url = entity.getAd_url();
        if (ad_url != null) {
            stmt.bindString(4, ad_url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdImageInfo entity) {
        // Same binding as the DatabaseStatement overload but for the platform SQLiteStatement, so
        // the two overloads must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }

        String ad_image = entity.getAd_image();
        if (ad_image != null) {
            stmt.bindString(3, ad_image);
        }

        String ad_url = entity.getAd_url();
        if (ad_url != null) {
            stmt.bindString(4, ad_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns are read relative to offset. With offset 4, the key comes from column 4 and the
        // three text columns from 5 to 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AdImageInfo readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and then filled through the three-argument
        // readEntity below.
        AdImageInfo entity = new AdImageInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdImageInfo entity, int offset) {
        // The isNull checks keep a NULL column as null instead of the 0 that getLong would give.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticle_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAd_image(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAd_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(AdImageInfo entity, long rowId) {
        // For an INTEGER PRIMARY KEY the rowid is the _id value. An entity inserted with a null id
        // leaves with the id SQLite chose, for example 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AdImageInfo entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdImageInfo entity) {
        // Unlike getKey, this calls a method on entity, so a null entity throws
        // NullPointerException. An entity whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

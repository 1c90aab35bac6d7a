/*
 * Stores MagazineImage objects in the MAGAZINE_IMAGE table through greenDAO. Nullable columns (id,
 * sub_id, has_article, thumb_path, path) sit beside three NOT NULL integer columns, has_catalog,
 * page_article_type and page_number, which back primitive int fields. The bindValues overloads
 * write the eight fields to indexes 1 to 8, and the readEntity methods read them from cursor
 * offsets +0 to +7 in the same order as the Properties ordinals. Any column change must therefore
 * touch the create statement, both bind overloads, both readers and Properties together. Ids are
 * SQLite row ids, which are copied back into the entity after insert.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.MagazineImage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MagazineImageDao extends AbstractDao<MagazineImage, Long> {

    public static final String TABLENAME = "MAGAZINE_IMAGE";

    public MagazineImageDao(DaoConfig config) {
        super(config);
    }

    public MagazineImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is an INTEGER PRIMARY KEY without NOT NULL, so a NULL id on insert gets the next row
        // id. HAS_ARTICLE is TEXT, while the three INTEGER columns after it must always hold a
        // value.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_IMAGE\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," +
                "\"SUB_ID\" TEXT," +
                "\"HAS_ARTICLE\" TEXT," +
                "\"HAS_CATALOG\" INTEGER NOT NULL ," +
                "\"PAGE_ARTICLE_TYPE\" INTEGER NOT NULL ," +
                "\"PAGE_NUMBER\" INTEGER NOT NULL ," +
                "\"THUMB_PATH\" TEXT," +
                "\"PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineImage entity) {
        // Statements are reused, so clearing first makes each skipped nullable field bind as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound so SQLite assigns it, and updateKeyAfterInsert then stores it in
        // the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sub_id = entity.getSub_id();
        if (sub_id != null) {
            stmt.bindString(2, sub_id);
        }

        String has_article = entity.getHas_article();
        if (has_article != null) {
            stmt.bindString(3, has_article);
        }
        // These three getters return primitives, so they are bound without a null check and always
        // satisfy the NOT NULL columns; a default int field is written as 0.
        stmt.bindLong(4, entity.getHas_catalog());
        stmt.bindLong(5, entity.getPage_article_type());
        stmt.bindLong(6, entity.getPage_number());

        String thumb_path = entity.getThumb_path();
        if (thumb_path != null) {
            stmt.bindString(7, thumb_path);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineImage entity) {
        // Uses the same indexes as the DatabaseStatement overload, including the unconditional int
        // bindings at 4 to 6, so the two must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sub_id = entity.getSub_id();
        if (sub_id != null) {
            stmt.bindString(2, sub_id);
        }

        String has_article = entity.getHas_article();
        if (has_article != null) {
            stmt.bindString(3, has_article);
        }
        stmt.bindLong(4, entity.getHas_catalog());
        stmt.bindLong(5, entity.getPage_article_type());
        stmt.bindLong(6, entity.getPage_number());

        String thumb_path = entity.getThumb_path();
        if (thumb_path != null) {
            stmt.bindString(7, thumb_path);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which is non-zero when they
        // follow another entity's columns in the same row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MagazineImage readEntity(Cursor cursor, int offset) {
        // Example: with offset 3, id comes from column 3, the int fields from columns 6 to 8 and
        // path from column 10. The int columns skip the isNull check because the schema makes them
        // NOT NULL.
        MagazineImage entity = new MagazineImage( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sub_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // has_article
                cursor.getInt(offset + 3), // has_catalog
                cursor.getInt(offset + 4), // page_article_type
                cursor.getInt(offset + 5), // page_number
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // thumb_path
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // path
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MagazineImage entity, int offset) {
        // Refills an existing instance in place, in the constructor's column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSub_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHas_article(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHas_catalog(cursor.getInt(offset + 3));
        entity.setPage_article_type(cursor.getInt(offset + 4));
        entity.setPage_number(cursor.getInt(offset + 5));
        entity.setThumb_path(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(MagazineImage entity, long rowId) {
        // rowId is the row id SQLite reported for the insert, which for this INTEGER PRIMARY KEY
        // table equals ID.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MagazineImage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagazineImage entity) {
        // Unlike getKey, this calls a method on entity without a null check, so entity must not be
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * Id is the only property flagged true as the primary key, and its Long.class type matches
         * this DAO's key type.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Sub_id = new Property(1, String.class, "sub_id", false, "SUB_ID");
        public final static Property Has_article = new Property(2, String.class, "has_article", false, "HAS_ARTICLE");
        /**
         * int.class, not Integer, matches the primitive fields and the NOT NULL columns for
         * ordinals 3 to 5.
         */
        public final static Property Has_catalog = new Property(3, int.class, "has_catalog", false, "HAS_CATALOG");
        public final static Property Page_article_type = new Property(4, int.class, "page_article_type", false, "PAGE_ARTICLE_TYPE");
        public final static Property Page_number = new Property(5, int.class, "page_number", false, "PAGE_NUMBER");
        public final static Property Thumb_path = new Property(6, String.class, "thumb_path", false, "THUMB_PATH");
        public final static Property Path = new Property(7, String.class, "path", false, "PATH");
    }
}

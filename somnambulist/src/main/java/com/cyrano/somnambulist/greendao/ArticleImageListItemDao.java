/*
 * greenDAO mapping between ArticleImageListItem and the ARTICLE_IMAGE_LIST_ITEM table, whose
 * layout matches ARTICLE_IMAGE_LIST_BEAN except that the second column is MAGAZINE_ARTICLE_ID.
 * createTable and dropTable handle the schema, the bindValues pair fills parameters 1 to 3 from
 * the entity, and the readEntity pair reads cursor columns offset + 0 to offset + 2 back. Changing
 * one column means changing all of these and Properties together.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.somnambulist.function.bean.ArticleImageListItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ArticleImageListItemDao extends AbstractDao<ArticleImageListItem, Long> {

    public static final String TABLENAME = "ARTICLE_IMAGE_LIST_ITEM";

    public ArticleImageListItemDao(DaoConfig config) {
        super(config);
    }

    public ArticleImageListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint yields plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_IMAGE_LIST_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MAGAZINE_ARTICLE_ID\" TEXT," +
                "\"ARTICLE_IMAGE_PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_IMAGE_LIST_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleImageListItem entity) {
        // Clearing first matters because null fields are skipped, and a reused statement would
        // otherwise still carry the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id is NULL, which lets AUTOINCREMENT choose the key; a set id writes that key
        // instead.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String magazine_article_id = entity.getMagazine_article_id();
        if (magazine_article_id != null) {
            stmt.bindString(2, magazine_article_id);
        }

        String article_image_path = entity.getArticle_image_path();
        if (article_image_path != null) {
            stmt.bindString(3, article_image_path);
        }
    }

    /**
     * Duplicate of the DatabaseStatement version, for SQLiteStatement; keep the parameter numbers
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleImageListItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String magazine_article_id = entity.getMagazine_article_id();
        if (magazine_article_id != null) {
            stmt.bindString(2, magazine_article_id);
        }

        String article_image_path = entity.getArticle_image_path();
        if (article_image_path != null) {
            stmt.bindString(3, article_image_path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ArticleImageListItem readEntity(Cursor cursor, int offset) {
        // The two text columns turn SQL NULL into null. For example, a row (3, NULL, 'p.jpg')
        // yields id 3, no magazine article id and image path "p.jpg".
        ArticleImageListItem entity = new ArticleImageListItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // magazine_article_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // article_image_path
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ArticleImageListItem entity, int offset) {
        // Overwrites every field of an existing object, its id included, in the same column order
        // as the constructor above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMagazine_article_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticle_image_path(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ArticleImageListItem entity, long rowId) {
        // rowId comes from the insert; setting it makes hasKey true for this entity afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ArticleImageListItem entity) {
        // Accepts a null entity and returns null, whereas hasKey expects a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArticleImageListItem entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Magazine_article_id = new Property(1, String.class, "magazine_article_id", false, "MAGAZINE_ARTICLE_ID");
        public final static Property Article_image_path = new Property(2, String.class, "article_image_path", false, "ARTICLE_IMAGE_PATH");
    }
}

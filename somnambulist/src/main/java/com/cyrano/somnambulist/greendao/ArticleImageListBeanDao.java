/*
 * greenDAO mapping between ArticleImageListBean and the ARTICLE_IMAGE_LIST_BEAN table: an
 * auto-increment _id plus text columns for an article id and an image path. bindValues writes an
 * entity into a statement, readEntity rebuilds one from a cursor row, and updateKeyAfterInsert
 * returns the new rowid to it. Cursor positions 0 to 2, statement parameters 1 to 3 and the
 * Properties ordinals must stay aligned.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.somnambulist.function.newspaper.model.ArticleImageListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ArticleImageListBeanDao extends AbstractDao<ArticleImageListBean, Long> {

    public static final String TABLENAME = "ARTICLE_IMAGE_LIST_BEAN";

    public ArticleImageListBeanDao(DaoConfig config) {
        super(config);
    }

    public ArticleImageListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists adds IF NOT EXISTS, so calling this on an existing table does nothing instead of
     * raising an SQL error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_IMAGE_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ARTICLE_ID\" TEXT," +
                "\"ARTICLE_IMAGE_PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_IMAGE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleImageListBean entity) {
        // Bindings persist on a reused statement, so they are cleared first. Otherwise a null
        // field, which is skipped below, would keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving parameter 1 unbound makes it NULL, so SQLite assigns the next AUTOINCREMENT key
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }

        String article_image_path = entity.getArticle_image_path();
        if (article_image_path != null) {
            stmt.bindString(3, article_image_path);
        }
    }

    /**
     * Same binding as the overload above, for Android's own statement type; the two must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleImageListBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }

        String article_image_path = entity.getArticle_image_path();
        if (article_image_path != null) {
            stmt.bindString(3, article_image_path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so offset + 0 is _id; a NULL key
        // reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ArticleImageListBean readEntity(Cursor cursor, int offset) {
        // Reads columns in schema order. With offset 0, a row (7, 'a1', NULL) gives id 7,
        // article_id "a1" and a null image path.
        ArticleImageListBean entity = new ArticleImageListBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // article_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // article_image_path
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ArticleImageListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticle_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticle_image_path(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Copies the generated rowid onto the entity, so later updates and deletes address the same
     * row.
     */
    @Override
    protected final Long updateKeyAfterInsert(ArticleImageListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ArticleImageListBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArticleImageListBean entity) {
        // A null id marks an entity that was never inserted; a null entity throws here, unlike in
        // getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals 0 to 2 match the cursor positions in readEntity; true marks _id as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Article_id = new Property(1, String.class, "article_id", false, "ARTICLE_ID");
        public final static Property Article_image_path = new Property(2, String.class, "article_image_path", false, "ARTICLE_IMAGE_PATH");
    }
}

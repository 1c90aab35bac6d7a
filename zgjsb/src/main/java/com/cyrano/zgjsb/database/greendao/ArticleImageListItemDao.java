/*
 * Maps ArticleImageListItem objects to rows of the ARTICLE_IMAGE_LIST_ITEM SQLite table for
 * greenDAO's AbstractDao, which calls bindValues to fill insert and update statements and
 * readEntity to turn query cursors back into objects. The column order fixed in createTable
 * appears three more times: as the Properties ordinals, as the 1-based bind indices and as the
 * 0-based cursor offsets. So the bind index is ordinal + 1, and the read position is offset +
 * ordinal. After an insert, updateKeyAfterInsert copies the SQLite row id into the entity.
 */
package com.cyrano.zgjsb.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.zgjsb.bean.read.info.ArticleImageListItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ArticleImageListItemDao extends AbstractDao<ArticleImageListItem, Long> {

    /**
     * greenDAO reads this name when it builds SQL, while createTable and dropTable spell it out
     * literally, so a rename must touch all three.
     */
    public static final String TABLENAME = "ARTICLE_IMAGE_LIST_ITEM";

    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. Query code uses them, e.g. Properties.MagazineArticleId.eq(x) filters on
         * MAGAZINE_ARTICLE_ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsZip = new Property(1, String.class, "isZip", false, "IS_ZIP");
        public final static Property ArticleImagePath = new Property(2, String.class, "articleImagePath", false, "ARTICLE_IMAGE_PATH");
        public final static Property MagazineArticleId = new Property(3, String.class, "magazineArticleId", false, "MAGAZINE_ARTICLE_ID");
    }

    public ArticleImageListItemDao(DaoConfig config) {
        super(config);
    }

    public ArticleImageListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false, execSQL throws if the table already exists. AUTOINCREMENT makes
        // SQLite pick ids above every one used before, so ids of deleted rows are not handed out
        // again.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_IMAGE_LIST_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"IS_ZIP\" TEXT ," +
                "\"ARTICLE_IMAGE_PATH\" TEXT ," +
                "\"MAGAZINE_ARTICLE_ID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_IMAGE_LIST_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleImageListItem entity) {
        // Resetting all parameters to NULL matters because the statement is reused: a null field
        // skipped below is then stored as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving _id unbound keeps it NULL, so SQLite generates the key; e.g. a new item with id
        // null might get row id 7, which updateKeyAfterInsert then sets on it.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String isZip = entity.getIsZip();
        if (isZip != null) {
            stmt.bindString(2, isZip);
        }

        String articleImagePath = entity.getArticleImagePath();
        if (articleImagePath != null) {
            stmt.bindString(3, articleImagePath);
        }

        String magazineArticleId = entity.getMagazineArticleId();
        if (magazineArticleId != null) {
            stmt.bindString(4, magazineArticleId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleImageListItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String isZip = entity.getIsZip();
        if (isZip != null) {
            stmt.bindString(2, isZip);
        }

        String articleImagePath = entity.getArticleImagePath();
        if (articleImagePath != null) {
            stmt.bindString(3, articleImagePath);
        }

        String magazineArticleId = entity.getMagazineArticleId();
        if (magazineArticleId != null) {
            stmt.bindString(4, magazineArticleId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ArticleImageListItem readEntity(Cursor cursor, int offset) {
        ArticleImageListItem entity = new ArticleImageListItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // isZip
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // articleImagePath
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // magazineArticleId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ArticleImageListItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsZip(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticleImagePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMagazineArticleId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ArticleImageListItem entity, long rowId) {
        // Without this the entity would keep a null id after insert, and later update or delete
        // calls could not find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ArticleImageListItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArticleImageListItem entity) {
        // Unlike getKey, this needs a non-null entity; it returns false for any item whose id is
        // still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

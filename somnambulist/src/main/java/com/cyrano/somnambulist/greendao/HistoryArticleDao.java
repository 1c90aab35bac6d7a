/*
 * greenDAO mapping between HistoryArticle and the HISTORY_ARTICLE table: an auto-increment _id,
 * thirteen text columns, two integer columns and a boolean stored as 0 or 1. The bindValues pair
 * writes an entity into statement parameters 1 to 17, the readEntity pair reads it back from
 * cursor columns offset + 0 to offset + 16, and updateKeyAfterInsert hands the generated rowid
 * back to the entity. GreenDaoDatabaseHelper filters on Properties.Article_id to keep one row per
 * article. Column order must match across createTable, both bindValues, both readEntity and
 * Properties.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.somnambulist.function.bean.HistoryArticle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by the boxed Long _id, so an entity not yet saved can hold a null key.
 */
public class HistoryArticleDao extends AbstractDao<HistoryArticle, Long> {

    /**
     * The quoted table name in the SQL below repeats this constant; both must change together.
     */
    public static final String TABLENAME = "HISTORY_ARTICLE";

    public HistoryArticleDao(DaoConfig config) {
        super(config);
    }

    public HistoryArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The three NOT NULL columns map to primitive fields and are always bound. The text columns
     * accept NULL because their binds are skipped when the field is null.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_ARTICLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ARTICLE_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"PARENT_NAME\" TEXT," +
                "\"PUBLISH_TIME\" TEXT," +
                "\"VOLUME\" TEXT," +
                "\"RESOURCE_ID\" TEXT," +
                "\"RESOURCE_TYPE\" TEXT," +
                "\"MODULE_ID\" TEXT," +
                "\"CLASS_ID\" TEXT," +
                "\"SPECIAL_ID\" TEXT," +
                "\"COVER\" TEXT," +
                "\"URL\" TEXT," +
                "\"CATEGORY\" INTEGER NOT NULL ," +
                "\"ARTICLE_CLASS_TYPE\" INTEGER NOT NULL ," +
                "\"VIEW_TIME\" TEXT," +
                "\"CHECKED\" INTEGER NOT NULL);");
    }

    /**
     * With ifExists false, dropping a missing table raises an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_ARTICLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryArticle entity) {
        // Clears earlier bindings first; without it, a skipped null text field would keep the
        // value bound for the previous entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite picks the next AUTOINCREMENT key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Text fields from here on are bound only when non-null, leaving their parameters NULL
        // otherwise.
        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(4, parentName);
        }

        String publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindString(5, publishTime);
        }

        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(6, volume);
        }

        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(7, resourceId);
        }

        String resourceType = entity.getResourceType();
        if (resourceType != null) {
            stmt.bindString(8, resourceType);
        }

        String module_id = entity.getModule_id();
        if (module_id != null) {
            stmt.bindString(9, module_id);
        }

        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(10, class_id);
        }

        String special_id = entity.getSpecial_id();
        if (special_id != null) {
            stmt.bindString(11, special_id);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(12, cover);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(13, url);
        }
        // These two are primitives and always bound, which satisfies their NOT NULL columns;
        // category, a short, is widened to long.
        stmt.bindLong(14, entity.getCategory());
        stmt.bindLong(15, entity.getArticleClassType());

        // viewTime is a text column bound at position 16, after the two integer columns, so its
        // parameter number is not its place among the text fields.
        String viewTime = entity.getViewTime();
        if (viewTime != null) {
            stmt.bindString(16, viewTime);
        }
        // SQLite has no boolean type, so checked is written as 1 or 0; for example, true becomes
        // 1.
        stmt.bindLong(17, entity.getChecked() ? 1L : 0L);
    }

    /**
     * Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement; the parameter
     * numbers in both must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryArticle entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(4, parentName);
        }

        String publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindString(5, publishTime);
        }

        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(6, volume);
        }

        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(7, resourceId);
        }

        String resourceType = entity.getResourceType();
        if (resourceType != null) {
            stmt.bindString(8, resourceType);
        }

        String module_id = entity.getModule_id();
        if (module_id != null) {
            stmt.bindString(9, module_id);
        }

        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(10, class_id);
        }

        String special_id = entity.getSpecial_id();
        if (special_id != null) {
            stmt.bindString(11, special_id);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(12, cover);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(13, url);
        }
        stmt.bindLong(14, entity.getCategory());
        stmt.bindLong(15, entity.getArticleClassType());

        String viewTime = entity.getViewTime();
        if (viewTime != null) {
            stmt.bindString(16, viewTime);
        }
        stmt.bindLong(17, entity.getChecked() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryArticle readEntity(Cursor cursor, int offset) {
        // Each argument comes from offset plus its column index, 0 for _id to 16 for CHECKED. Text
        // columns turn SQL NULL into null, while the three NOT NULL columns are read directly.
        // With offset 0, a CHECKED of 1 gives checked true and 0 gives false.
        HistoryArticle entity = new HistoryArticle( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // article_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // publishTime
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // volume
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // resourceId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // resourceType
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // module_id
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // class_id
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // special_id
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cover
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // url
                cursor.getShort(offset + 13), // category
                cursor.getInt(offset + 14), // articleClassType
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // viewTime
                cursor.getShort(offset + 16) != 0 // checked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryArticle entity, int offset) {
        // Refills an existing entity, id included, with the same index-to-field mapping as the
        // constructor above; bindValues parameter numbers are these indexes plus one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticle_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPublishTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVolume(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setResourceId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setResourceType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModule_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setClass_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSpecial_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCover(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // getShort narrows the stored integer, so a value beyond the short range wraps; for
        // example, 40000 reads back as -25536.
        entity.setCategory(cursor.getShort(offset + 13));
        entity.setArticleClassType(cursor.getInt(offset + 14));
        entity.setViewTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Any nonzero CHECKED value reads as true, not just 1.
        entity.setChecked(cursor.getShort(offset + 16) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryArticle entity, long rowId) {
        // Stores the rowid from the insert on the entity, so hasKey returns true for it
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryArticle entity) {
        // A null entity gives a null key here, whereas hasKey dereferences its argument and throws
        // on null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryArticle entity) {
        // Treats any entity with a null id as never inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals 0 to 16 are the cursor column indexes used by readEntity; the fourth argument is
     * true only for Id, marking the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The property GreenDaoDatabaseHelper.save filters on when it removes earlier records of
         * the same article.
         */
        public final static Property Article_id = new Property(1, String.class, "article_id", false, "ARTICLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property ParentName = new Property(3, String.class, "parentName", false, "PARENT_NAME");
        public final static Property PublishTime = new Property(4, String.class, "publishTime", false, "PUBLISH_TIME");
        public final static Property Volume = new Property(5, String.class, "volume", false, "VOLUME");
        public final static Property ResourceId = new Property(6, String.class, "resourceId", false, "RESOURCE_ID");
        public final static Property ResourceType = new Property(7, String.class, "resourceType", false, "RESOURCE_TYPE");
        public final static Property Module_id = new Property(8, String.class, "module_id", false, "MODULE_ID");
        public final static Property Class_id = new Property(9, String.class, "class_id", false, "CLASS_ID");
        public final static Property Special_id = new Property(10, String.class, "special_id", false, "SPECIAL_ID");
        public final static Property Cover = new Property(11, String.class, "cover", false, "COVER");
        public final static Property Url = new Property(12, String.class, "url", false, "URL");
        /**
         * Declared as short, matching the getShort reads in readEntity.
         */
        public final static Property Category = new Property(13, short.class, "category", false, "CATEGORY");
        public final static Property ArticleClassType = new Property(14, int.class, "articleClassType", false, "ARTICLE_CLASS_TYPE");
        public final static Property ViewTime = new Property(15, String.class, "viewTime", false, "VIEW_TIME");
        /**
         * Declared boolean although the column is an INTEGER holding 0 or 1.
         */
        public final static Property Checked = new Property(16, boolean.class, "checked", false, "CHECKED");
    }
}

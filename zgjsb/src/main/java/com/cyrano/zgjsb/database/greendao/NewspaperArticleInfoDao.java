/*
 * Maps NewspaperArticleInfo objects to the twenty-two-column NEWSPAPER_ARTICLE_INFO table for
 * greenDAO's AbstractDao. Writing goes through bindValues, which binds each field to the parameter
 * one past its Properties ordinal. Reading goes through readKey and readEntity, which take columns
 * starting at a cursor offset. Nineteen of the fields are nullable text columns. Only
 * ARTICLECLASS_TYPE, IS_SUPPORT and IS_COLLECT are integers, and those are NOT NULL. The column
 * order declared in createTable is the one order that the Properties ordinals, the bind indexes,
 * the constructor arguments and the setter reads all depend on.
 */
package com.cyrano.zgjsb.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.zgjsb.bean.home.info.NewspaperArticleInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by a Long that mirrors the _id column, so a null id marks an object not yet stored.
 */
public class NewspaperArticleInfoDao extends AbstractDao<NewspaperArticleInfo, Long> {

    public static final String TABLENAME = "NEWSPAPER_ARTICLE_INFO";

    /**
     * Ordinals run 0 to 21; Property names use the entity's field names, while the last argument
     * gives the uppercase column name used in SQL.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Article_id = new Property(1, String.class, "article_id", false, "ARTICLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Vicetitle = new Property(3, String.class, "vicetitle", false, "VICETITLE");
        public final static Property Introtitle = new Property(4, String.class, "introtitle", false, "INTROTITLE");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Has_image = new Property(7, String.class, "has_image", false, "HAS_IMAGE");
        /**
         * Times and counts are stored as TEXT, so SQL ordering on them is textual: "9" sorts after
         * "10" unless the values are padded or cast.
         */
        public final static Property Create_time = new Property(8, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Item_id = new Property(9, String.class, "item_id", false, "ITEM_ID");
        public final static Property View_count = new Property(10, String.class, "view_count", false, "VIEW_COUNT");
        public final static Property Art_support_count = new Property(11, String.class, "art_support_count", false, "ART_SUPPORT_COUNT");
        public final static Property Comment_count = new Property(12, String.class, "comment_count", false, "COMMENT_COUNT");
        /**
         * A primitive int field maps to an INTEGER NOT NULL column, so it always has a value, even
         * if only the int default of 0.
         */
        public final static Property Articleclass_type = new Property(13, int.class, "articleclass_type", false, "ARTICLECLASS_TYPE");
        public final static Property Share_image = new Property(14, String.class, "share_image", false, "SHARE_IMAGE");
        public final static Property Share_content = new Property(15, String.class, "share_content", false, "SHARE_CONTENT");
        public final static Property Share_title = new Property(16, String.class, "share_title", false, "SHARE_TITLE");
        public final static Property Share_url = new Property(17, String.class, "share_url", false, "SHARE_URL");
        /**
         * IS_SUPPORT and IS_COLLECT are plain ints in the table; the code places no limit on their
         * range.
         */
        public final static Property Is_support = new Property(18, int.class, "is_support", false, "IS_SUPPORT");
        public final static Property Is_collect = new Property(19, int.class, "is_collect", false, "IS_COLLECT");
        public final static Property Editor = new Property(20, String.class, "editor", false, "EDITOR");
        public final static Property Score = new Property(21, String.class, "score", false, "SCORE");
    }

    public NewspaperArticleInfoDao(DaoConfig config) {
        super(config);
    }

    public NewspaperArticleInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS so the call can run on a database that already has the
        // table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWSPAPER_ARTICLE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ARTICLE_ID\" TEXT ," +
                "\"TITLE\" TEXT ," +
                "\"VICETITLE\" TEXT ," +
                "\"INTROTITLE\" TEXT ," +
                "\"AUTHOR\" TEXT ," +
                "\"CONTENT\" TEXT ," +
                "\"HAS_IMAGE\" TEXT ," +
                "\"CREATE_TIME\" TEXT ," +
                "\"ITEM_ID\" TEXT ," +
                "\"VIEW_COUNT\" TEXT ," +
                "\"ART_SUPPORT_COUNT\" TEXT ," +
                "\"COMMENT_COUNT\" TEXT ," +
                "\"ARTICLECLASS_TYPE\" INTEGER NOT NULL ," +
                "\"SHARE_IMAGE\" TEXT ," +
                "\"SHARE_CONTENT\" TEXT ," +
                "\"SHARE_TITLE\" TEXT ," +
                "\"SHARE_URL\" TEXT ," +
                "\"IS_SUPPORT\" INTEGER NOT NULL ," +
                "\"IS_COLLECT\" INTEGER NOT NULL ," +
                "\"EDITOR\" TEXT ," +
                "\"SCORE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Passing true adds IF EXISTS so the call can run on a database that already lacks the
        // table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWSPAPER_ARTICLE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewspaperArticleInfo entity) {
        // Null text fields are skipped below, so clearing first makes each of them NULL instead of
        // a value left over from an earlier entity.
        stmt.clearBindings();

        // With id null, parameter 1 stays NULL and AUTOINCREMENT assigns the key during insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each text field is bound only when non-null; for example, a null article_id leaves
        // parameter 2 as NULL and the stored column NULL.
        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String vicetitle = entity.getVicetitle();
        if (vicetitle != null) {
            stmt.bindString(4, vicetitle);
        }

        String introtitle = entity.getIntrotitle();
        if (introtitle != null) {
            stmt.bindString(5, introtitle);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }

        String has_image = entity.getHas_image();
        if (has_image != null) {
            stmt.bindString(8, has_image);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(10, item_id);
        }

        // The counts are bound as strings, so whatever text the entity holds, including
        // non-numeric text, is stored unchanged.
        String view_count = entity.getView_count();
        if (view_count != null) {
            stmt.bindString(11, view_count);
        }

        String art_support_count = entity.getArt_support_count();
        if (art_support_count != null) {
            stmt.bindString(12, art_support_count);
        }

        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(13, comment_count);
        }
        // Parameter 14 is bound unconditionally because the int field cannot be null and the
        // column is NOT NULL.
        stmt.bindLong(14, entity.getArticleclass_type());

        String share_image = entity.getShare_image();
        if (share_image != null) {
            stmt.bindString(15, share_image);
        }

        String share_content = entity.getShare_content();
        if (share_content != null) {
            stmt.bindString(16, share_content);
        }

        String share_title = entity.getShare_title();
        if (share_title != null) {
            stmt.bindString(17, share_title);
        }

        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(18, share_url);
        }
        // Parameters 19 and 20 hold the two int flags; an entity with is_support 1 and is_collect
        // 0 binds 1 and 0.
        stmt.bindLong(19, entity.getIs_support());
        stmt.bindLong(20, entity.getIs_collect());

        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(21, editor);
        }

        // Parameter 22 is the last column; the parameter count must stay equal to the column count
        // in createTable.
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(22, score);
        }
    }

    /**
     * Same binding against the platform SQLiteStatement; a change to either overload must be
     * repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewspaperArticleInfo entity) {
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

        String vicetitle = entity.getVicetitle();
        if (vicetitle != null) {
            stmt.bindString(4, vicetitle);
        }

        String introtitle = entity.getIntrotitle();
        if (introtitle != null) {
            stmt.bindString(5, introtitle);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }

        String has_image = entity.getHas_image();
        if (has_image != null) {
            stmt.bindString(8, has_image);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(10, item_id);
        }

        String view_count = entity.getView_count();
        if (view_count != null) {
            stmt.bindString(11, view_count);
        }

        String art_support_count = entity.getArt_support_count();
        if (art_support_count != null) {
            stmt.bindString(12, art_support_count);
        }

        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(13, comment_count);
        }
        stmt.bindLong(14, entity.getArticleclass_type());

        String share_image = entity.getShare_image();
        if (share_image != null) {
            stmt.bindString(15, share_image);
        }

        String share_content = entity.getShare_content();
        if (share_content != null) {
            stmt.bindString(16, share_content);
        }

        String share_title = entity.getShare_title();
        if (share_title != null) {
            stmt.bindString(17, share_title);
        }

        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(18, share_url);
        }
        stmt.bindLong(19, entity.getIs_support());
        stmt.bindLong(20, entity.getIs_collect());

        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(21, editor);
        }

        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(22, score);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the offset, giving null if it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewspaperArticleInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally in column order; because most of them are Strings, a
        // swap between two adjacent fields compiles silently and loads data into the wrong field.
        NewspaperArticleInfo entity = new NewspaperArticleInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // article_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vicetitle
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // introtitle
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // author
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // has_image
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_time
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // item_id
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // view_count
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // art_support_count
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // comment_count
                cursor.getInt(offset + 13), // articleclass_type
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // share_image
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // share_content
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // share_title
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // share_url
                cursor.getInt(offset + 18), // is_support
                cursor.getInt(offset + 19), // is_collect
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // editor
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // score
        );
        // A fresh object comes back on each call; to refill an existing object, use the
        // three-argument overload instead.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewspaperArticleInfo entity, int offset) {
        // Fills an existing object field by field using the same index order as the
        // constructor-based read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticle_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVicetitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntrotitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHas_image(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreate_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItem_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setView_count(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setArt_support_count(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setComment_count(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // getInt without an isNull check relies on ARTICLECLASS_TYPE being NOT NULL.
        entity.setArticleclass_type(cursor.getInt(offset + 13));
        entity.setShare_image(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setShare_content(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShare_title(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShare_url(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // The two flags are likewise read unconditionally, matching their NOT NULL columns.
        entity.setIs_support(cursor.getInt(offset + 18));
        entity.setIs_collect(cursor.getInt(offset + 19));
        entity.setEditor(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setScore(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewspaperArticleInfo entity, long rowId) {
        // Stores the row id that SQLite assigned, so later updates and deletes can find the row by
        // its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewspaperArticleInfo entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewspaperArticleInfo entity) {
        // The entity must not be null; only the id being null makes this false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to modify entity fields, such as setting the key after insert.
        return true;
    }
}

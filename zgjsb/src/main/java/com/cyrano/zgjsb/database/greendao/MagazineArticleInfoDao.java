/*
 * Persists MagazineArticleInfo objects in the MAGAZINE_ARTICLE_INFO table for greenDAO's
 * AbstractDao, which calls bindValues to fill insert and update statements and readEntity to build
 * objects from query cursors. The table has 21 columns in a fixed order, _id at 0 to
 * ARTICLE_CLASS_TYPE at 20. That order is repeated in the Properties ordinals, the bind indices
 * one higher and the cursor offsets. Most columns are nullable TEXT, bound only when non-null.
 * ARTICLE_TYPE, IS_SUPPORT and IS_COLLECT are NOT NULL integers at positions 14 to 16, bound and
 * read without null checks.
 */
package com.cyrano.zgjsb.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.zgjsb.bean.read.info.MagazineArticleInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MagazineArticleInfoDao extends AbstractDao<MagazineArticleInfo, Long> {

    /**
     * greenDAO uses this constant when building queries; the same name is hard-coded in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "MAGAZINE_ARTICLE_INFO";

    /**
     * Property objects give queries typed column references, e.g. Properties.ArticleId.eq(id)
     * builds a condition on ARTICLE_ID; their ordinals fix column positions.
     */
    public static class Properties {
        /**
         * Primary key mapped to _id; it is a Long so an unsaved entity can carry null and let
         * SQLite assign the value.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as plain TEXT with no index or foreign key in createTable, so a query filtering
         * on it scans the table.
         */
        public final static Property MagazineArticleId = new Property(1, String.class, "magazineArticleId", false, "MAGAZINE_ARTICLE_ID");
        public final static Property ArticleId = new Property(2, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Introtitle = new Property(4, String.class, "introtitle", false, "INTROTITLE");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property ItemId = new Property(7, String.class, "itemId", false, "ITEM_ID");
        /**
         * Counts such as VIEW_COUNT, ART_SUPPORT_COUNT and COMMENT_COUNT are TEXT, so SQL ordering
         * compares strings: "9" sorts after "10".
         */
        public final static Property ViewCount = new Property(8, String.class, "viewCount", false, "VIEW_COUNT");
        public final static Property ArtSupportCount = new Property(9, String.class, "artSupportCount", false, "ART_SUPPORT_COUNT");
        public final static Property CommentCount = new Property(10, String.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property ShareImage = new Property(11, String.class, "shareImage", false, "SHARE_IMAGE");
        public final static Property ShareContent = new Property(12, String.class, "shareContent", false, "SHARE_CONTENT");
        public final static Property ShareTitle = new Property(13, String.class, "shareTitle", false, "SHARE_TITLE");
        /**
         * int-typed properties map to NOT NULL INTEGER columns; they have no null state and are
         * bound on every write.
         */
        public final static Property ArticleType = new Property(14, int.class, "articleType", false, "ARTICLE_TYPE");
        /**
         * IsSupport and IsCollect are plain ints, not booleans; whatever int the entity holds is
         * stored as is.
         */
        public final static Property IsSupport = new Property(15, int.class, "isSupport", false, "IS_SUPPORT");
        public final static Property IsCollect = new Property(16, int.class, "isCollect", false, "IS_COLLECT");
        public final static Property ShareUrl = new Property(17, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property Vicetitle = new Property(18, String.class, "vicetitle", false, "VICETITLE");
        public final static Property Editor = new Property(19, String.class, "editor", false, "EDITOR");
        /**
         * Last column, ordinal 20, bound at index 21. A property added after it would take ordinal
         * 21 and need matching edits in every method below.
         */
        public final static Property ArticleClassType = new Property(20, String.class, "articleClassType", false, "ARTICLE_CLASS_TYPE");
    }

    /**
     * Creates the DAO from its DaoConfig without a session.
     */
    public MagazineArticleInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session form of the constructor; DaoMaster registers this class, so a DaoConfig exists for
     * it.
     */
    public MagazineArticleInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false the call throws if the table exists. Because the three INTEGER
        // columns are NOT NULL, any insert statement must bind them, which both bindValues
        // overloads always do.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_ARTICLE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MAGAZINE_ARTICLE_ID\" TEXT ," +
                "\"ARTICLE_ID\" TEXT ," +
                "\"TITLE\" TEXT ," +
                "\"INTROTITLE\" TEXT ," +
                "\"AUTHOR\" TEXT ," +
                "\"CONTENT\" TEXT ," +
                "\"ITEM_ID\" TEXT ," +
                "\"VIEW_COUNT\" TEXT ," +
                "\"ART_SUPPORT_COUNT\" TEXT ," +
                "\"COMMENT_COUNT\" TEXT ," +
                "\"SHARE_IMAGE\" TEXT ," +
                "\"SHARE_CONTENT\" TEXT ," +
                "\"SHARE_TITLE\" TEXT ," +
                "\"ARTICLE_TYPE\" INTEGER NOT NULL ," +
                "\"IS_SUPPORT\" INTEGER NOT NULL ," +
                "\"IS_COLLECT\" INTEGER NOT NULL ," +
                "\"SHARE_URL\" TEXT ," +
                "\"VICETITLE\" TEXT ," +
                "\"EDITOR\" TEXT ," +
                "\"ARTICLE_CLASS_TYPE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table raises
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_ARTICLE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineArticleInfo entity) {
        // Statements are reused between entities, so every parameter is reset to NULL first; a
        // skipped null field then writes NULL, not the last entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which for an INTEGER PRIMARY KEY AUTOINCREMENT column
        // makes SQLite generate the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String magazineArticleId = entity.getMagazineArticleId();
        if (magazineArticleId != null) {
            stmt.bindString(2, magazineArticleId);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(3, articleId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String introtitle = entity.getIntrotitle();
        if (introtitle != null) {
            stmt.bindString(5, introtitle);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }

        // CONTENT is bound like any other string, so the whole text goes into the row; the schema
        // sets no length limit.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }

        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(8, itemId);
        }

        String viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindString(9, viewCount);
        }

        String artSupportCount = entity.getArtSupportCount();
        if (artSupportCount != null) {
            stmt.bindString(10, artSupportCount);
        }

        String commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindString(11, commentCount);
        }

        String shareImage = entity.getShareImage();
        if (shareImage != null) {
            stmt.bindString(12, shareImage);
        }

        String shareContent = entity.getShareContent();
        if (shareContent != null) {
            stmt.bindString(13, shareContent);
        }

        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(14, shareTitle);
        }
        // These three have no null check because the getters return int; bindLong widens them,
        // e.g. articleType 3 is bound as 3L at index 15.
        stmt.bindLong(15, entity.getArticleType());
        stmt.bindLong(16, entity.getIsSupport());
        // The int block sits between SHARE_TITLE and SHARE_URL, so indices after it continue at
        // 18; moving a column shifts every later index.
        stmt.bindLong(17, entity.getIsCollect());

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(18, shareUrl);
        }

        String vicetitle = entity.getVicetitle();
        if (vicetitle != null) {
            stmt.bindString(19, vicetitle);
        }

        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(20, editor);
        }

        // ARTICLE_CLASS_TYPE is TEXT even though ARTICLE_TYPE is an INTEGER; the two are separate
        // columns.
        String articleClassType = entity.getArticleClassType();
        if (articleClassType != null) {
            stmt.bindString(21, articleClassType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineArticleInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String magazineArticleId = entity.getMagazineArticleId();
        if (magazineArticleId != null) {
            stmt.bindString(2, magazineArticleId);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(3, articleId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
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

        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(8, itemId);
        }

        String viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindString(9, viewCount);
        }

        String artSupportCount = entity.getArtSupportCount();
        if (artSupportCount != null) {
            stmt.bindString(10, artSupportCount);
        }

        String commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindString(11, commentCount);
        }

        String shareImage = entity.getShareImage();
        if (shareImage != null) {
            stmt.bindString(12, shareImage);
        }

        String shareContent = entity.getShareContent();
        if (shareContent != null) {
            stmt.bindString(13, shareContent);
        }

        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(14, shareTitle);
        }
        stmt.bindLong(15, entity.getArticleType());
        stmt.bindLong(16, entity.getIsSupport());
        stmt.bindLong(17, entity.getIsCollect());

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(18, shareUrl);
        }

        String vicetitle = entity.getVicetitle();
        if (vicetitle != null) {
            stmt.bindString(19, vicetitle);
        }

        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(20, editor);
        }

        String articleClassType = entity.getArticleClassType();
        if (articleClassType != null) {
            stmt.bindString(21, articleClassType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; offset exceeds 0 when they follow
        // other columns in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MagazineArticleInfo readEntity(Cursor cursor, int offset) {
        // 21 arguments in constructor order. Most are Strings, so a swapped pair would still
        // compile and store fields in the wrong columns. The integers at 14 to 16 use getInt
        // without isNull because those columns are NOT NULL.
        MagazineArticleInfo entity = new MagazineArticleInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // magazineArticleId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // articleId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // introtitle
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // author
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // itemId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // viewCount
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // artSupportCount
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // commentCount
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shareImage
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // shareContent
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // shareTitle
                cursor.getInt(offset + 14), // articleType
                cursor.getInt(offset + 15), // isSupport
                cursor.getInt(offset + 16), // isCollect
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // shareUrl
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // vicetitle
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // editor
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // articleClassType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MagazineArticleInfo entity, int offset) {
        // Writes into an existing instance instead of creating one, e.g. when refresh reloads an
        // object already in memory.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMagazineArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntrotitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItemId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setViewCount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setArtSupportCount(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCommentCount(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShareImage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setShareContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setShareTitle(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // getInt without an isNull test is enough because the schema forbids NULL here.
        entity.setArticleType(cursor.getInt(offset + 14));
        entity.setIsSupport(cursor.getInt(offset + 15));
        entity.setIsCollect(cursor.getInt(offset + 16));
        // String columns resume at offset 17, after the three ints, matching bind index 18 in
        // bindValues.
        entity.setShareUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVicetitle(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEditor(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setArticleClassType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(MagazineArticleInfo entity, long rowId) {
        // rowId is the key SQLite just assigned; setting it lets the same object be updated or
        // deleted later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MagazineArticleInfo entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagazineArticleInfo entity) {
        // Needs a non-null entity; returns false while the id is null, e.g. before the first
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true means greenDAO may change the entity, e.g. set generated keys after batch inserts.
        return true;
    }
}

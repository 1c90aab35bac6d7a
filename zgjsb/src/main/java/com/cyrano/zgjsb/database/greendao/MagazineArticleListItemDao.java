/*
 * Maps MagazineArticleListItem objects to and from rows of the MAGAZINE_ARTICLE_LIST_ITEM SQLite
 * table through greenDAO's AbstractDao. Properties, the CREATE TABLE statement, both bindValues
 * overloads and both readEntity methods describe the same 36 columns in the same order. Column k
 * in Properties is read at cursor index offset + k and bound at statement index k + 1, so a column
 * added, removed or moved in one place must be changed the same way in every other. Writes go
 * through bindValues, reads come back through readKey or readEntity, and after an insert
 * updateKeyAfterInsert copies the SQLite row id into the entity's id.
 */
package com.cyrano.zgjsb.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long, not long, so an entity can have a null id before it is first inserted.
 * getKey, hasKey, readKey and updateKeyAfterInsert all work with that nullable id.
 */
public class MagazineArticleListItemDao extends AbstractDao<MagazineArticleListItem, Long> {

    /**
     * The same name is written again as a quoted literal in createTable and dropTable, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "MAGAZINE_ARTICLE_LIST_ITEM";

    /**
     * Each Property holds its ordinal, Java type, property name, a primary-key flag and a column
     * name, and can be used to build greenDAO query conditions. The ordinal is the column's
     * position in the cursor and is one less than its bind index in bindValues.
     */
    public static class Properties {
        /**
         * This is the only property with the primary-key flag set, and it maps to the "_id"
         * column. Because its type is the boxed Long, a null id can be stored as SQL NULL, which
         * lets AUTOINCREMENT choose the key on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MagazineArticleId = new Property(1, String.class, "magazineArticleId", false, "MAGAZINE_ARTICLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(3, String.class, "author", false, "AUTHOR");
        /**
         * This value is kept as a String and stored as TEXT, so the database does not check it and
         * any text can be saved.
         */
        public final static Property HasAudio = new Property(4, String.class, "hasAudio", false, "HAS_AUDIO");
        public final static Property AppDisplayImage = new Property(5, String.class, "appDisplayImage", false, "APP_DISPLAY_IMAGE");
        public final static Property GetAppDisplayImagePath = new Property(6, String.class, "getAppDisplayImagePath", false, "GET_APP_DISPLAY_IMAGE_PATH");
        public final static Property CreateTime = new Property(7, String.class, "createTime", false, "CREATE_TIME");
        public final static Property SubitemId = new Property(8, String.class, "subitemId", false, "SUBITEM_ID");
        public final static Property ViewCount = new Property(9, String.class, "viewCount", false, "VIEW_COUNT");
        public final static Property Comments = new Property(10, String.class, "comments", false, "COMMENTS");
        public final static Property Introduction = new Property(11, String.class, "introduction", false, "INTRODUCTION");
        public final static Property ArtSupportCount = new Property(12, String.class, "artSupportCount", false, "ART_SUPPORT_COUNT");
        public final static Property MagazineId = new Property(13, String.class, "magazineId", false, "MAGAZINE_ID");
        public final static Property ItemId = new Property(14, String.class, "itemId", false, "ITEM_ID");
        public final static Property ItemName = new Property(15, String.class, "itemName", false, "ITEM_NAME");
        public final static Property ItemVolume = new Property(16, String.class, "itemVolume", false, "ITEM_VOLUME");
        public final static Property TotalNum = new Property(17, String.class, "totalNum", false, "TOTAL_NUM");
        /**
         * A primitive int maps to an INTEGER NOT NULL column. bindValues always binds it with no
         * null check, and readEntity reads it without isNull.
         */
        public final static Property StyleTypeId = new Property(18, int.class, "styleTypeId", false, "STYLE_TYPE_ID");
        public final static Property CategoryId = new Property(19, int.class, "categoryId", false, "CATEGORY_ID");
        /**
         * The three primitive booleans are stored as INTEGER NOT NULL, with 1 for true and 0 for
         * false.
         */
        public final static Property IsSupported = new Property(20, boolean.class, "isSupported", false, "IS_SUPPORTED");
        public final static Property IsCollected = new Property(21, boolean.class, "isCollected", false, "IS_COLLECTED");
        public final static Property IsCommented = new Property(22, boolean.class, "isCommented", false, "IS_COMMENTED");
        public final static Property ArticleId = new Property(23, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property CollectType = new Property(24, String.class, "collectType", false, "COLLECT_TYPE");
        public final static Property ArticleclassType = new Property(25, String.class, "articleclassType", false, "ARTICLECLASS_TYPE");
        public final static Property UserId = new Property(26, String.class, "userId", false, "USER_ID");
        public final static Property CollectTime = new Property(27, String.class, "collectTime", false, "COLLECT_TIME");
        public final static Property PubDate = new Property(28, String.class, "pubDate", false, "PUB_DATE");
        public final static Property PageName = new Property(29, String.class, "pageName", false, "PAGE_NAME");
        public final static Property Introtitle = new Property(30, String.class, "introtitle", false, "INTROTITLE");
        public final static Property Vicetitle = new Property(31, String.class, "vicetitle", false, "VICETITLE");
        /**
         * readTime is a primitive long, so its column is NOT NULL and it is always bound, even
         * when the value is 0.
         */
        public final static Property ReadTime = new Property(32, long.class, "readTime", false, "READ_TIME");
        /**
         * The property names keep the same spelling as the entity accessors they pair with, such
         * as getPdf_page_num and setPdf_page_num.
         */
        public final static Property Pdf_page_num = new Property(33, String.class, "pdf_page_num", false, "PDF_PAGE_NUM");
        public final static Property Pdf_page_id = new Property(34, String.class, "pdf_page_id", false, "PDF_PAGE_ID");
        public final static Property Resource_id = new Property(35, String.class, "resource_id", false, "RESOURCE_ID");
    }

    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to AbstractDao.
     */
    public MagazineArticleListItemDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the owning DaoSession on to AbstractDao.
     */
    public MagazineArticleListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * When ifNotExists is true, "IF NOT EXISTS " is added, so calling this on a database that
     * already has the table does nothing. When it is false, the constraint is the empty string and
     * SQLite reports an error if the table is already there.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The columns are listed in Properties ordinal order. NOT NULL is applied only to the
        // columns backed by Java primitives (STYLE_TYPE_ID, CATEGORY_ID, the three IS_ flags and
        // READ_TIME), so every TEXT column and _id can be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_ARTICLE_LIST_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MAGAZINE_ARTICLE_ID\" TEXT ," +
                "\"TITLE\" TEXT ," +
                "\"AUTHOR\" TEXT ," +
                "\"HAS_AUDIO\" TEXT ," +
                "\"APP_DISPLAY_IMAGE\" TEXT ," +
                "\"GET_APP_DISPLAY_IMAGE_PATH\" TEXT ," +
                "\"CREATE_TIME\" TEXT ," +
                "\"SUBITEM_ID\" TEXT ," +
                "\"VIEW_COUNT\" TEXT ," +
                "\"COMMENTS\" TEXT ," +
                "\"INTRODUCTION\" TEXT ," +
                "\"ART_SUPPORT_COUNT\" TEXT ," +
                "\"MAGAZINE_ID\" TEXT ," +
                "\"ITEM_ID\" TEXT ," +
                "\"ITEM_NAME\" TEXT ," +
                "\"ITEM_VOLUME\" TEXT ," +
                "\"TOTAL_NUM\" TEXT ," +
                "\"STYLE_TYPE_ID\" INTEGER NOT NULL ," +
                "\"CATEGORY_ID\" INTEGER NOT NULL ," +
                "\"IS_SUPPORTED\" INTEGER NOT NULL ," +
                "\"IS_COLLECTED\" INTEGER NOT NULL ," +
                "\"IS_COMMENTED\" INTEGER NOT NULL ," +
                "\"ARTICLE_ID\" TEXT ," +
                "\"COLLECT_TYPE\" TEXT ," +
                "\"ARTICLECLASS_TYPE\" TEXT ," +
                "\"USER_ID\" TEXT ," +
                "\"COLLECT_TIME\" TEXT ," +
                "\"PUB_DATE\" TEXT ," +
                "\"PAGE_NAME\" TEXT ," +
                "\"INTROTITLE\" TEXT ," +
                "\"VICETITLE\" TEXT ," +
                "\"READ_TIME\" INTEGER NOT NULL ," +
                "\"PDF_PAGE_NUM\" TEXT ," +
                "\"PDF_PAGE_ID\" TEXT ," +
                "\"RESOURCE_ID\" TEXT);");
    }

    /**
     * With ifExists set to true, dropping a table that is not there succeeds quietly. With false,
     * SQLite reports an error for a missing table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_ARTICLE_LIST_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Copies every entity field into a prepared statement, using bind index = Properties ordinal +
     * 1; for example, title has ordinal 2 and is bound at 3. The bindings are cleared first
     * because the statement can be reused. Without that, a null field would keep the value bound
     * for the previous entity, since null fields are skipped rather than bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineArticleListItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, which makes it SQL NULL, so on insert SQLite assigns the next
        // AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String magazineArticleId = entity.getMagazineArticleId();
        // Each nullable String follows the same pattern: a null value is left unbound and ends up
        // stored as NULL.
        if (magazineArticleId != null) {
            stmt.bindString(2, magazineArticleId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }

        String hasAudio = entity.getHasAudio();
        if (hasAudio != null) {
            stmt.bindString(5, hasAudio);
        }

        String appDisplayImage = entity.getAppDisplayImage();
        if (appDisplayImage != null) {
            stmt.bindString(6, appDisplayImage);
        }

        String getAppDisplayImagePath = entity.getGetAppDisplayImagePath();
        if (getAppDisplayImagePath != null) {
            stmt.bindString(7, getAppDisplayImagePath);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }

        String subitemId = entity.getSubitemId();
        if (subitemId != null) {
            stmt.bindString(9, subitemId);
        }

        String viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindString(10, viewCount);
        }

        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(11, comments);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(12, introduction);
        }

        String artSupportCount = entity.getArtSupportCount();
        if (artSupportCount != null) {
            stmt.bindString(13, artSupportCount);
        }

        String magazineId = entity.getMagazineId();
        if (magazineId != null) {
            stmt.bindString(14, magazineId);
        }

        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(15, itemId);
        }

        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(16, itemName);
        }

        String itemVolume = entity.getItemVolume();
        if (itemVolume != null) {
            stmt.bindString(17, itemVolume);
        }

        String totalNum = entity.getTotalNum();
        if (totalNum != null) {
            stmt.bindString(18, totalNum);
        }
        // Primitive fields are bound with no null check. These two ints are widened to long and
        // placed at indexes 19 and 20, matching ordinals 18 and 19.
        stmt.bindLong(19, entity.getStyleTypeId());
        stmt.bindLong(20, entity.getCategoryId());
        // Each boolean is turned into 1L or 0L, because SQLite has no boolean type. readEntity
        // turns any nonzero value back into true.
        stmt.bindLong(21, entity.getIsSupported() ? 1L : 0L);
        stmt.bindLong(22, entity.getIsCollected() ? 1L : 0L);
        stmt.bindLong(23, entity.getIsCommented() ? 1L : 0L);

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(24, articleId);
        }

        String collectType = entity.getCollectType();
        if (collectType != null) {
            stmt.bindString(25, collectType);
        }

        String articleclassType = entity.getArticleclassType();
        if (articleclassType != null) {
            stmt.bindString(26, articleclassType);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(27, userId);
        }

        String collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindString(28, collectTime);
        }

        String pubDate = entity.getPubDate();
        if (pubDate != null) {
            stmt.bindString(29, pubDate);
        }

        String pageName = entity.getPageName();
        if (pageName != null) {
            stmt.bindString(30, pageName);
        }

        String introtitle = entity.getIntrotitle();
        if (introtitle != null) {
            stmt.bindString(31, introtitle);
        }

        String vicetitle = entity.getVicetitle();
        if (vicetitle != null) {
            stmt.bindString(32, vicetitle);
        }
        // readTime has ordinal 32, so it goes at index 33. It sits between nullable Strings, which
        // is why the index pattern is not split neatly into strings first and primitives after.
        stmt.bindLong(33, entity.getReadTime());

        String pdf_page_num = entity.getPdf_page_num();
        if (pdf_page_num != null) {
            stmt.bindString(34, pdf_page_num);
        }

        String pdf_page_id = entity.getPdf_page_id();
        if (pdf_page_id != null) {
            stmt.bindString(35, pdf_page_id);
        }

        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            // Index 36 is the last one and matches ordinal 35, RESOURCE_ID, the final column in
            // createTable.
            stmt.bindString(36, resource_id);
        }
    }

    /**
     * This overload takes a raw Android SQLiteStatement instead of greenDAO's DatabaseStatement
     * wrapper. Its index-to-field mapping and null handling must stay exactly the same as the
     * overload above, or rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineArticleListItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // As in the other overload, leaving a null id unbound lets SQLite pick the key.
            stmt.bindLong(1, id);
        }

        String magazineArticleId = entity.getMagazineArticleId();
        if (magazineArticleId != null) {
            stmt.bindString(2, magazineArticleId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }

        String hasAudio = entity.getHasAudio();
        if (hasAudio != null) {
            stmt.bindString(5, hasAudio);
        }

        String appDisplayImage = entity.getAppDisplayImage();
        if (appDisplayImage != null) {
            stmt.bindString(6, appDisplayImage);
        }

        String getAppDisplayImagePath = entity.getGetAppDisplayImagePath();
        if (getAppDisplayImagePath != null) {
            stmt.bindString(7, getAppDisplayImagePath);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }

        String subitemId = entity.getSubitemId();
        if (subitemId != null) {
            stmt.bindString(9, subitemId);
        }

        String viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindString(10, viewCount);
        }

        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(11, comments);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(12, introduction);
        }

        String artSupportCount = entity.getArtSupportCount();
        if (artSupportCount != null) {
            stmt.bindString(13, artSupportCount);
        }

        String magazineId = entity.getMagazineId();
        if (magazineId != null) {
            stmt.bindString(14, magazineId);
        }

        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(15, itemId);
        }

        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(16, itemName);
        }

        String itemVolume = entity.getItemVolume();
        if (itemVolume != null) {
            stmt.bindString(17, itemVolume);
        }

        String totalNum = entity.getTotalNum();
        if (totalNum != null) {
            stmt.bindString(18, totalNum);
        }
        // Primitive ints are always bound, so a default 0 is stored as 0 and not as NULL.
        stmt.bindLong(19, entity.getStyleTypeId());
        stmt.bindLong(20, entity.getCategoryId());
        // The booleans are stored as 1 for true and 0 for false, the same as in the
        // DatabaseStatement overload.
        stmt.bindLong(21, entity.getIsSupported() ? 1L : 0L);
        stmt.bindLong(22, entity.getIsCollected() ? 1L : 0L);
        stmt.bindLong(23, entity.getIsCommented() ? 1L : 0L);

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(24, articleId);
        }

        String collectType = entity.getCollectType();
        if (collectType != null) {
            stmt.bindString(25, collectType);
        }

        String articleclassType = entity.getArticleclassType();
        if (articleclassType != null) {
            stmt.bindString(26, articleclassType);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(27, userId);
        }

        String collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindString(28, collectTime);
        }

        String pubDate = entity.getPubDate();
        if (pubDate != null) {
            stmt.bindString(29, pubDate);
        }

        String pageName = entity.getPageName();
        if (pageName != null) {
            stmt.bindString(30, pageName);
        }

        String introtitle = entity.getIntrotitle();
        if (introtitle != null) {
            stmt.bindString(31, introtitle);
        }

        String vicetitle = entity.getVicetitle();
        if (vicetitle != null) {
            stmt.bindString(32, vicetitle);
        }
        // readTime is always bound, at index 33.
        stmt.bindLong(33, entity.getReadTime());

        String pdf_page_num = entity.getPdf_page_num();
        if (pdf_page_num != null) {
            stmt.bindString(34, pdf_page_num);
        }

        String pdf_page_id = entity.getPdf_page_id();
        if (pdf_page_id != null) {
            stmt.bindString(35, pdf_page_id);
        }

        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(36, resource_id);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin, so it is 0 for a plain query
     * and larger when other columns come first. The isNull check is needed because getLong returns
     * 0 for NULL, which would hide a missing key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity by calling its all-argument constructor with the arguments in Properties
     * ordinal order, reading column offset + k for property k. For example, with offset 0 the
     * title comes from index 2 and readTime from index 32.
     */
    @Override
    public MagazineArticleListItem readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that NULL becomes a Java null instead of 0
        // or a default. Primitive columns are read directly and rely on their NOT NULL constraint.
        // Each boolean is true when its stored short is nonzero.
        MagazineArticleListItem entity = new MagazineArticleListItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // magazineArticleId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // author
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hasAudio
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // appDisplayImage
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // getAppDisplayImagePath
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createTime
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // subitemId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // viewCount
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // comments
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // introduction
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // artSupportCount
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // magazineId
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // itemId
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // itemName
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // itemVolume
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // totalNum
                cursor.getInt(offset + 18), // styleTypeId
                cursor.getInt(offset + 19), // categoryId
                cursor.getShort(offset + 20) != 0, // isSupported
                cursor.getShort(offset + 21) != 0, // isCollected
                cursor.getShort(offset + 22) != 0, // isCommented
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // articleId
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // collectType
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // articleclassType
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // userId
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // collectTime
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // pubDate
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // pageName
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // introtitle
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // vicetitle
                cursor.getLong(offset + 32), // readTime
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // pdf_page_num
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // pdf_page_id
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // resource_id
        );
        // The new instance is returned as it is. Any caching or attaching is left to AbstractDao.
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the current cursor row, using the same
     * offset + ordinal scheme as the constructing overload. This lets one instance be refreshed in
     * place without creating a new object.
     */
    @Override
    public void readEntity(Cursor cursor, MagazineArticleListItem entity, int offset) {
        // The id is set to null when the column is NULL, the same way readKey handles it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMagazineArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHasAudio(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAppDisplayImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGetAppDisplayImagePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSubitemId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setViewCount(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setComments(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIntroduction(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setArtSupportCount(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMagazineId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setItemId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setItemName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setItemVolume(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTotalNum(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Primitive setters take the cursor value directly. A NULL stored here would read back as
        // 0, but the NOT NULL constraint prevents that.
        entity.setStyleTypeId(cursor.getInt(offset + 18));
        entity.setCategoryId(cursor.getInt(offset + 19));
        // A stored 0 becomes false and any other value becomes true, so a 2 written outside this
        // DAO would still read back as true.
        entity.setIsSupported(cursor.getShort(offset + 20) != 0);
        entity.setIsCollected(cursor.getShort(offset + 21) != 0);
        entity.setIsCommented(cursor.getShort(offset + 22) != 0);
        entity.setArticleId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCollectType(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setArticleclassType(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUserId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCollectTime(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPubDate(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPageName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setIntrotitle(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setVicetitle(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // readTime is read with getLong at offset + 32, which matches its bind at index 33.
        entity.setReadTime(cursor.getLong(offset + 32));
        entity.setPdf_page_num(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPdf_page_id(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // This is the last column, at offset + 35, the same position used in the constructing
        // readEntity.
        entity.setResource_id(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
    }

    /**
     * Writes the row id that SQLite returned for the insert into the entity's id, then returns it
     * boxed as the key. For example, an insert that produces rowId 42 leaves entity.getId() equal
     * to 42, so later updates or deletes by key find that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(MagazineArticleListItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Unlike hasKey, this accepts a null entity and returns null for it. It also returns null for
     * an entity that has not been inserted and so has no id.
     */
    @Override
    public Long getKey(MagazineArticleListItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * This calls entity.getId() directly, so the entity passed in must not be null. It returns
     * false while the id is still null, that is, until an insert or an explicit setId gives the
     * entity a key.
     */
    @Override
    public boolean hasKey(MagazineArticleListItem entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that this entity can be changed in place. Because of that,
     * it calls updateKeyAfterInsert after an insert and can refill instances through the in-place
     * readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

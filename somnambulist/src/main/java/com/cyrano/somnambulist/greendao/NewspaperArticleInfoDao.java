/*
 * Maps NewspaperArticleInfo objects to rows of the SQLite table NEWSPAPER_ARTICLE_INFO and back,
 * on top of greenDAO's AbstractDao, which runs inserts, updates, queries and deletes and calls the
 * hooks defined here. createTable and dropTable manage the schema. The two bindValues overloads
 * copy an entity's 45 fields into a prepared statement, and readKey and the readEntity pair copy a
 * cursor row back into an entity. Every one of these depends on a single shared column order: a
 * Property's ordinal is its position in the CREATE TABLE text, its cursor offset, and its bind
 * index minus one. After an insert, updateKeyAfterInsert stores the new row id in the entity, so
 * getKey and hasKey then treat the object as stored.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NEWSPAPER_ARTICLE_INFO".
*/
public class NewspaperArticleInfoDao extends AbstractDao<NewspaperArticleInfo, Long> {

    /**
     * Public table name; createTable and dropTable spell the same name as quoted literals, so a
     * rename has to change all three places together.
     */
    public static final String TABLENAME = "NEWSPAPER_ARTICLE_INFO";

    /**
     * Properties of entity NewspaperArticleInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only key property (the true flag) and maps to column _id. Each
         * Property's first argument is both its cursor offset and its bind index minus one. For
         * example, Title has ordinal 2, so bindValues binds it at index 3 and readEntity reads it
         * at offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A String column separate from the Long _id key; the CREATE TABLE text puts no UNIQUE
         * constraint on it, so several rows may hold the same article_id.
         */
        public final static Property Article_id = new Property(1, String.class, "article_id", false, "ARTICLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Vicetitle = new Property(3, String.class, "vicetitle", false, "VICETITLE");
        public final static Property Introtitle = new Property(4, String.class, "introtitle", false, "INTROTITLE");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Has_image = new Property(7, String.class, "has_image", false, "HAS_IMAGE");
        public final static Property Create_time = new Property(8, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Item_id = new Property(9, String.class, "item_id", false, "ITEM_ID");
        /**
         * Counts such as this one are declared as String and stored as TEXT, so SQL comparisons on
         * them are textual; ordering by VIEW_COUNT places "10" before "9".
         */
        public final static Property View_count = new Property(10, String.class, "view_count", false, "VIEW_COUNT");
        public final static Property Art_support_count = new Property(11, String.class, "art_support_count", false, "ART_SUPPORT_COUNT");
        public final static Property Comment_count = new Property(12, String.class, "comment_count", false, "COMMENT_COUNT");
        /**
         * One of only three primitive int properties, with Is_support and Is_collect. They map to
         * INTEGER NOT NULL columns and are written and read without null checks.
         */
        public final static Property Articleclass_type = new Property(13, int.class, "articleclass_type", false, "ARTICLECLASS_TYPE");
        public final static Property Share_image = new Property(14, String.class, "share_image", false, "SHARE_IMAGE");
        public final static Property Share_content = new Property(15, String.class, "share_content", false, "SHARE_CONTENT");
        public final static Property Share_title = new Property(16, String.class, "share_title", false, "SHARE_TITLE");
        public final static Property Share_url = new Property(17, String.class, "share_url", false, "SHARE_URL");
        public final static Property Is_support = new Property(18, int.class, "is_support", false, "IS_SUPPORT");
        public final static Property Is_collect = new Property(19, int.class, "is_collect", false, "IS_COLLECT");
        public final static Property Editor = new Property(20, String.class, "editor", false, "EDITOR");
        public final static Property Resource_id = new Property(21, String.class, "resource_id", false, "RESOURCE_ID");
        public final static Property Has_audio = new Property(22, String.class, "has_audio", false, "HAS_AUDIO");
        public final static Property Subitem_id = new Property(23, String.class, "subitem_id", false, "SUBITEM_ID");
        public final static Property Pdf_page_id = new Property(24, String.class, "pdf_page_id", false, "PDF_PAGE_ID");
        public final static Property Page_name = new Property(25, String.class, "page_name", false, "PAGE_NAME");
        public final static Property Page_number = new Property(26, String.class, "page_number", false, "PAGE_NUMBER");
        public final static Property Qr_img_url = new Property(27, String.class, "qr_img_url", false, "QR_IMG_URL");
        public final static Property Mp3_http_file = new Property(28, String.class, "mp3_http_file", false, "MP3_HTTP_FILE");
        public final static Property Rand_view_count = new Property(29, String.class, "rand_view_count", false, "RAND_VIEW_COUNT");
        public final static Property Category_id = new Property(30, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property Item_volume = new Property(31, String.class, "item_volume", false, "ITEM_VOLUME");
        /**
         * Is_read is a String, while Is_support and Is_collect are ints. Because of this,
         * flag-like fields are stored in different column types and have to be queried with
         * matching value types.
         */
        public final static Property Is_read = new Property(32, String.class, "is_read", false, "IS_READ");
        public final static Property Is_comment = new Property(33, String.class, "is_comment", false, "IS_COMMENT");
        public final static Property Score = new Property(34, String.class, "score", false, "SCORE");
        public final static Property Has_read_auth = new Property(35, String.class, "has_read_auth", false, "HAS_READ_AUTH");
        public final static Property Summary = new Property(36, String.class, "summary", false, "SUMMARY");
        public final static Property Article_type = new Property(37, String.class, "article_type", false, "ARTICLE_TYPE");
        public final static Property Support_count = new Property(38, String.class, "support_count", false, "SUPPORT_COUNT");
        public final static Property Source_from = new Property(39, String.class, "source_from", false, "SOURCE_FROM");
        public final static Property Is_allowcomment = new Property(40, String.class, "is_allowcomment", false, "IS_ALLOWCOMMENT");
        public final static Property Special_id = new Property(41, String.class, "special_id", false, "SPECIAL_ID");
        public final static Property Module_id = new Property(42, String.class, "module_id", false, "MODULE_ID");
        public final static Property Resource_type = new Property(43, String.class, "resource_type", false, "RESOURCE_TYPE");
        /**
         * Last ordinal is 44, so the table has 45 columns and bind indices run from 1 to 45; a new
         * property would take ordinal 45 and bind index 46.
         */
        public final static Property User_read_auth = new Property(44, String.class, "user_read_auth", false, "USER_READ_AUTH");
    }


    /**
     * Builds a DAO without a session; AbstractDao takes the table name, properties and statements
     * from the given config.
     */
    public NewspaperArticleInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but it also hands AbstractDao the DaoSession this DAO
     * belongs to.
     */
    public NewspaperArticleInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS. Calling it
        // on a database that already has the table then does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals and the readEntity offsets. _id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing ids that are not reused
        // after deletes. Only the three int-backed columns are NOT NULL; every TEXT column accepts
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWSPAPER_ARTICLE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARTICLE_ID\" TEXT," + // 1: article_id
                "\"TITLE\" TEXT," + // 2: title
                "\"VICETITLE\" TEXT," + // 3: vicetitle
                "\"INTROTITLE\" TEXT," + // 4: introtitle
                "\"AUTHOR\" TEXT," + // 5: author
                "\"CONTENT\" TEXT," + // 6: content
                "\"HAS_IMAGE\" TEXT," + // 7: has_image
                "\"CREATE_TIME\" TEXT," + // 8: create_time
                "\"ITEM_ID\" TEXT," + // 9: item_id
                "\"VIEW_COUNT\" TEXT," + // 10: view_count
                "\"ART_SUPPORT_COUNT\" TEXT," + // 11: art_support_count
                "\"COMMENT_COUNT\" TEXT," + // 12: comment_count
                "\"ARTICLECLASS_TYPE\" INTEGER NOT NULL ," + // 13: articleclass_type
                "\"SHARE_IMAGE\" TEXT," + // 14: share_image
                "\"SHARE_CONTENT\" TEXT," + // 15: share_content
                "\"SHARE_TITLE\" TEXT," + // 16: share_title
                "\"SHARE_URL\" TEXT," + // 17: share_url
                "\"IS_SUPPORT\" INTEGER NOT NULL ," + // 18: is_support
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 19: is_collect
                "\"EDITOR\" TEXT," + // 20: editor
                "\"RESOURCE_ID\" TEXT," + // 21: resource_id
                "\"HAS_AUDIO\" TEXT," + // 22: has_audio
                "\"SUBITEM_ID\" TEXT," + // 23: subitem_id
                "\"PDF_PAGE_ID\" TEXT," + // 24: pdf_page_id
                "\"PAGE_NAME\" TEXT," + // 25: page_name
                "\"PAGE_NUMBER\" TEXT," + // 26: page_number
                "\"QR_IMG_URL\" TEXT," + // 27: qr_img_url
                "\"MP3_HTTP_FILE\" TEXT," + // 28: mp3_http_file
                "\"RAND_VIEW_COUNT\" TEXT," + // 29: rand_view_count
                "\"CATEGORY_ID\" TEXT," + // 30: category_id
                "\"ITEM_VOLUME\" TEXT," + // 31: item_volume
                "\"IS_READ\" TEXT," + // 32: is_read
                "\"IS_COMMENT\" TEXT," + // 33: is_comment
                "\"SCORE\" TEXT," + // 34: score
                "\"HAS_READ_AUTH\" TEXT," + // 35: has_read_auth
                "\"SUMMARY\" TEXT," + // 36: summary
                "\"ARTICLE_TYPE\" TEXT," + // 37: article_type
                "\"SUPPORT_COUNT\" TEXT," + // 38: support_count
                "\"SOURCE_FROM\" TEXT," + // 39: source_from
                "\"IS_ALLOWCOMMENT\" TEXT," + // 40: is_allowcomment
                "\"SPECIAL_ID\" TEXT," + // 41: special_id
                "\"MODULE_ID\" TEXT," + // 42: module_id
                "\"RESOURCE_TYPE\" TEXT," + // 43: resource_type
                "\"USER_READ_AUTH\" TEXT);"); // 44: user_read_auth
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent does not fail. Dropping
        // deletes every stored row with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWSPAPER_ARTICLE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through greenDAO's Database abstraction. The
     * SQLiteStatement overload below does the same for the framework type, and the two must stay
     * identical when a column is added or moved.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NewspaperArticleInfo entity) {
        // Prepared statements are reused for many entities, so old bindings are cleared first.
        // Without this, a field that is null now would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound and inserted as NULL, so SQLite picks the next _id. A set id
        // is written as given and can replace or update that exact row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String field follows the same rule: when non-null it is bound at ordinal + 1; when
        // null its slot stays cleared and the column receives NULL.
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
        // Primitive ints cannot be null, so they are always bound. This keeps ARTICLECLASS_TYPE's
        // NOT NULL constraint satisfied, and a field never set in Java is stored as 0.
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
        // is_support and is_collect are bound unconditionally at 19 and 20, one above their
        // ordinals 18 and 19.
        stmt.bindLong(19, entity.getIs_support());
        stmt.bindLong(20, entity.getIs_collect());
 
        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(21, editor);
        }
 
        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(22, resource_id);
        }
 
        String has_audio = entity.getHas_audio();
        if (has_audio != null) {
            stmt.bindString(23, has_audio);
        }
 
        String subitem_id = entity.getSubitem_id();
        if (subitem_id != null) {
            stmt.bindString(24, subitem_id);
        }
 
        String pdf_page_id = entity.getPdf_page_id();
        if (pdf_page_id != null) {
            stmt.bindString(25, pdf_page_id);
        }
 
        String page_name = entity.getPage_name();
        if (page_name != null) {
            stmt.bindString(26, page_name);
        }
 
        String page_number = entity.getPage_number();
        if (page_number != null) {
            stmt.bindString(27, page_number);
        }
 
        String qr_img_url = entity.getQr_img_url();
        if (qr_img_url != null) {
            stmt.bindString(28, qr_img_url);
        }
 
        String mp3_http_file = entity.getMp3_http_file();
        if (mp3_http_file != null) {
            stmt.bindString(29, mp3_http_file);
        }
 
        String rand_view_count = entity.getRand_view_count();
        if (rand_view_count != null) {
            stmt.bindString(30, rand_view_count);
        }
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(31, category_id);
        }
 
        String item_volume = entity.getItem_volume();
        if (item_volume != null) {
            stmt.bindString(32, item_volume);
        }
 
        // is_read is bound as text because its entity getter returns a String; the Java type of
        // each field, not its meaning, decides between bindString and bindLong.
        String is_read = entity.getIs_read();
        if (is_read != null) {
            stmt.bindString(33, is_read);
        }
 
        String is_comment = entity.getIs_comment();
        if (is_comment != null) {
            stmt.bindString(34, is_comment);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(35, score);
        }
 
        String has_read_auth = entity.getHas_read_auth();
        if (has_read_auth != null) {
            stmt.bindString(36, has_read_auth);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(37, summary);
        }
 
        String article_type = entity.getArticle_type();
        if (article_type != null) {
            stmt.bindString(38, article_type);
        }
 
        String support_count = entity.getSupport_count();
        if (support_count != null) {
            stmt.bindString(39, support_count);
        }
 
        String source_from = entity.getSource_from();
        if (source_from != null) {
            stmt.bindString(40, source_from);
        }
 
        String is_allowcomment = entity.getIs_allowcomment();
        if (is_allowcomment != null) {
            stmt.bindString(41, is_allowcomment);
        }
 
        String special_id = entity.getSpecial_id();
        if (special_id != null) {
            stmt.bindString(42, special_id);
        }
 
        String module_id = entity.getModule_id();
        if (module_id != null) {
            stmt.bindString(43, module_id);
        }
 
        String resource_type = entity.getResource_type();
        if (resource_type != null) {
            stmt.bindString(44, resource_type);
        }
 
        // Slot 45 is the last placeholder and matches ordinal 44, the final Property.
        String user_read_auth = entity.getUser_read_auth();
        if (user_read_auth != null) {
            stmt.bindString(45, user_read_auth);
        }
    }

    /**
     * Same field-to-index mapping as the overload above, written against
     * android.database.sqlite.SQLiteStatement, so either statement type produces the same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewspaperArticleInfo entity) {
        // Cleared for the same reason as in the other overload, so that values left over from a
        // previously bound entity never leak into this row.
        stmt.clearBindings();
 
        // Unset id left unbound here too, letting SQLite choose the key on insert.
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
        // Always bound, like in the other overload, so the NOT NULL column always receives a
        // number.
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
        // Same unconditional binding of the two int flags at indices 19 and 20.
        stmt.bindLong(19, entity.getIs_support());
        stmt.bindLong(20, entity.getIs_collect());
 
        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(21, editor);
        }
 
        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(22, resource_id);
        }
 
        String has_audio = entity.getHas_audio();
        if (has_audio != null) {
            stmt.bindString(23, has_audio);
        }
 
        String subitem_id = entity.getSubitem_id();
        if (subitem_id != null) {
            stmt.bindString(24, subitem_id);
        }
 
        String pdf_page_id = entity.getPdf_page_id();
        if (pdf_page_id != null) {
            stmt.bindString(25, pdf_page_id);
        }
 
        String page_name = entity.getPage_name();
        if (page_name != null) {
            stmt.bindString(26, page_name);
        }
 
        String page_number = entity.getPage_number();
        if (page_number != null) {
            stmt.bindString(27, page_number);
        }
 
        String qr_img_url = entity.getQr_img_url();
        if (qr_img_url != null) {
            stmt.bindString(28, qr_img_url);
        }
 
        String mp3_http_file = entity.getMp3_http_file();
        if (mp3_http_file != null) {
            stmt.bindString(29, mp3_http_file);
        }
 
        String rand_view_count = entity.getRand_view_count();
        if (rand_view_count != null) {
            stmt.bindString(30, rand_view_count);
        }
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(31, category_id);
        }
 
        String item_volume = entity.getItem_volume();
        if (item_volume != null) {
            stmt.bindString(32, item_volume);
        }
 
        String is_read = entity.getIs_read();
        if (is_read != null) {
            stmt.bindString(33, is_read);
        }
 
        String is_comment = entity.getIs_comment();
        if (is_comment != null) {
            stmt.bindString(34, is_comment);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(35, score);
        }
 
        String has_read_auth = entity.getHas_read_auth();
        if (has_read_auth != null) {
            stmt.bindString(36, has_read_auth);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(37, summary);
        }
 
        String article_type = entity.getArticle_type();
        if (article_type != null) {
            stmt.bindString(38, article_type);
        }
 
        String support_count = entity.getSupport_count();
        if (support_count != null) {
            stmt.bindString(39, support_count);
        }
 
        String source_from = entity.getSource_from();
        if (source_from != null) {
            stmt.bindString(40, source_from);
        }
 
        String is_allowcomment = entity.getIs_allowcomment();
        if (is_allowcomment != null) {
            stmt.bindString(41, is_allowcomment);
        }
 
        String special_id = entity.getSpecial_id();
        if (special_id != null) {
            stmt.bindString(42, special_id);
        }
 
        String module_id = entity.getModule_id();
        if (module_id != null) {
            stmt.bindString(43, module_id);
        }
 
        String resource_type = entity.getResource_type();
        if (resource_type != null) {
            stmt.bindString(44, resource_type);
        }
 
        // Final slot 45 again; the two overloads end on the same index.
        String user_read_auth = entity.getUser_read_auth();
        if (user_read_auth != null) {
            stmt.bindString(45, user_read_auth);
        }
    }

    /**
     * Reads only the primary key. offset is the cursor column where this entity's columns begin: 0
     * for a plain query on this table, and higher when the cursor carries other columns first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked before getLong so a NULL _id comes back as null rather than as a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row at offset by passing all 45 columns to the constructor in
     * ordinal order. Because many arguments are Strings, swapping two of them would still compile
     * but would store values in the wrong fields.
     */
    @Override
    public NewspaperArticleInfo readEntity(Cursor cursor, int offset) {
        // Each nullable column goes through isNull first, turning SQL NULL into Java null. The int
        // columns at offsets 13, 18 and 19 call getInt directly, since NOT NULL guarantees they
        // hold a value.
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
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // resource_id
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // has_audio
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // subitem_id
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // pdf_page_id
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // page_name
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // page_number
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // qr_img_url
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // mp3_http_file
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // rand_view_count
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // category_id
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // item_volume
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // is_read
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // is_comment
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // score
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // has_read_auth
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // summary
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // article_type
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // support_count
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // source_from
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // is_allowcomment
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // special_id
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // module_id
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // resource_type
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44) // user_read_auth
        );
        // The new entity carries the row's id, so hasKey is true for anything loaded here unless
        // _id was NULL.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset. A caller can reload an
     * object in place, and other references to that same object see the stored values.
     */
    @Override
    public void readEntity(Cursor cursor, NewspaperArticleInfo entity, int offset) {
        // Every setter is called, including with nulls, so values changed in memory but never
        // saved are replaced by what the database holds.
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
        // Primitive columns are read with getInt without a null check. For example, a stored 0 in
        // ARTICLECLASS_TYPE sets articleclass_type to 0.
        entity.setArticleclass_type(cursor.getInt(offset + 13));
        entity.setShare_image(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setShare_content(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShare_title(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShare_url(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // is_support and is_collect are read at offsets 18 and 19, matching the bind indices 19
        // and 20 used when they were written.
        entity.setIs_support(cursor.getInt(offset + 18));
        entity.setIs_collect(cursor.getInt(offset + 19));
        entity.setEditor(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setResource_id(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setHas_audio(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSubitem_id(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPdf_page_id(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPage_name(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPage_number(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setQr_img_url(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMp3_http_file(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setRand_view_count(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCategory_id(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setItem_volume(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIs_read(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIs_comment(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setScore(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setHas_read_auth(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSummary(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setArticle_type(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setSupport_count(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setSource_from(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setIs_allowcomment(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setSpecial_id(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setModule_id(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setResource_type(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // Offset 44 is the last column, the same final position as bind index 45 and ordinal 44.
        entity.setUser_read_auth(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
     }
    
    /**
     * Runs after an insert with the row id SQLite returned. Writing it into the entity lets a
     * later update or delete of the same object address the new row.
     */
    @Override
    protected final Long updateKeyAfterInsert(NewspaperArticleInfo entity, long rowId) {
        // Example: inserting an entity with a null id into an empty table gives rowId 1, and the
        // entity's id becomes 1.
        entity.setId(rowId);
        // The id is returned as a Long so AbstractDao can use it as the key of the inserted
        // object.
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one not yet inserted, so the result alone cannot
     * tell those two cases apart.
     */
    @Override
    public Long getKey(NewspaperArticleInfo entity) {
        // The null check makes getKey accept a null argument, unlike hasKey below.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed once its id is set, which happens after insertion or loading. This
     * method reads entity.getId() directly, so it requires a non-null entity.
     */
    @Override
    public boolean hasKey(NewspaperArticleInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Reports to AbstractDao that entities of this type may be updated by their Long key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

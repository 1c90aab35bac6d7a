/*
 * Maps MagazineArticle entities onto the 26-column MAGAZINE_ARTICLE table for greenDAO. The two
 * bindValues overloads copy an entity into statement parameters 1 to 26, and the readEntity
 * overloads read cursor offsets 0 to 25 back into a new or existing entity. Every column except ID
 * and USER_READ_AUTH is nullable text, including the counts, flags and CREATE_TIME, so those
 * values are stored as strings with no numeric conversion. The parameter slot is always the
 * Properties ordinal plus one: SHARE_URL has ordinal 16, is bound at parameter 17 and is read at
 * offset + 16.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.MagazineArticle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MagazineArticleDao extends AbstractDao<MagazineArticle, String> {

    /**
     * greenDAO reads this constant and the Properties class by name when building the DAO
     * configuration.
     */
    public static final String TABLENAME = "MAGAZINE_ARTICLE";

    public MagazineArticleDao(DaoConfig config) {
        super(config);
    }

    public MagazineArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_READ_AUTH is the only NOT NULL column besides the primary key, matching its
        // always-bound int getter. The remaining 24 columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_ARTICLE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"SUB_ID\" TEXT," +
                "\"CATALOG_ID\" TEXT," +
                "\"INTROTITLE\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"VICETITLE\" TEXT," +
                "\"AUTHOR\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"VIEW_COUNT\" TEXT," +
                "\"ART_SUPPORT_COUNT\" TEXT," +
                "\"COMMENT_COUNT\" TEXT," +
                "\"EDITOR\" TEXT," +
                "\"RESOURCE_ID\" TEXT," +
                "\"SHARE_CONTENT\" TEXT," +
                "\"SHARE_IMAGE\" TEXT," +
                "\"SHARE_TITLE\" TEXT," +
                "\"SHARE_URL\" TEXT," +
                "\"PREV\" TEXT," +
                "\"NEXT\" TEXT," +
                "\"ARTICLECLASS_TYPE\" TEXT," +
                "\"IS_SUPPORT\" TEXT," +
                "\"IS_COLLECT\" TEXT," +
                "\"CREATE_TIME\" TEXT," +
                "\"URL\" TEXT," +
                "\"AUDIO\" TEXT," +
                "\"USER_READ_AUTH\" INTEGER NOT NULL);");
    }

    /**
     * With ifExists false, this throws when the table is absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_ARTICLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineArticle entity) {
        // Resets all 26 parameters to NULL, so every field skipped below is written as NULL
        // instead of reusing a value from the previous entity bound to this statement.
        stmt.clearBindings();

        // ID is TEXT PRIMARY KEY NOT NULL, so an entity must have its id set before insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        // sub_id and catalogId are plain text columns with no foreign-key constraint, so the
        // database does not check them against other tables.
        String sub_id = entity.getSub_id();
        if (sub_id != null) {
            stmt.bindString(2, sub_id);
        }

        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(3, catalogId);
        }

        // Slots 4 to 6 hold introtitle, title and vicetitle in that order, matching columns
        // INTROTITLE, TITLE and VICETITLE.
        String introtitle = entity.getIntrotitle();
        if (introtitle != null) {
            stmt.bindString(4, introtitle);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String vicetitle = entity.getVicetitle();
        if (vicetitle != null) {
            stmt.bindString(6, vicetitle);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }

        // content is bound as a single text value at slot 8, whatever its length.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }

        // The view, support and comment counts in slots 9 to 11 are strings. A count of zero must
        // be supplied as text, and an absent count is stored as NULL rather than 0.
        String viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindString(9, viewCount);
        }

        String art_support_count = entity.getArt_support_count();
        if (art_support_count != null) {
            stmt.bindString(10, art_support_count);
        }

        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(11, comment_count);
        }

        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(12, editor);
        }

        // resource_id at slot 13 is bound as text, like every other optional field here.
        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(13, resource_id);
        }

        // The four share fields take consecutive slots 14 to 17: content, image, title and url.
        String share_content = entity.getShare_content();
        if (share_content != null) {
            stmt.bindString(14, share_content);
        }

        String share_image = entity.getShare_image();
        if (share_image != null) {
            stmt.bindString(15, share_image);
        }

        String share_title = entity.getShare_title();
        if (share_title != null) {
            stmt.bindString(16, share_title);
        }

        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(17, share_url);
        }

        // prev and next, in slots 18 and 19, are stored as plain strings.
        String prev = entity.getPrev();
        if (prev != null) {
            stmt.bindString(18, prev);
        }

        String next = entity.getNext();
        if (next != null) {
            stmt.bindString(19, next);
        }

        String articleclass_type = entity.getArticleclass_type();
        if (articleclass_type != null) {
            stmt.bindString(20, articleclass_type);
        }

        // is_support and is_collect are text, not booleans, so they are stored exactly as given
        // rather than as 1 or 0.
        String is_support = entity.getIs_support();
        if (is_support != null) {
            stmt.bindString(21, is_support);
        }

        String is_collect = entity.getIs_collect();
        if (is_collect != null) {
            stmt.bindString(22, is_collect);
        }

        // create_time is text here, unlike the INTEGER CREATE_TIME of the AUDIO table, so ordering
        // on it compares strings.
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(23, create_time);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(24, url);
        }

        // audio at slot 25 is the last nullable column.
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(25, audio);
        }
        // user_read_auth is an int and always bound, so slot 26 meets its NOT NULL constraint even
        // when the value is 0.
        stmt.bindLong(26, entity.getUser_read_auth());
    }

    /**
     * Repeats the DatabaseStatement bindings for greenDAO's raw Android SQLiteStatement path. Any
     * new or reordered column must be changed in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineArticle entity) {
        // As in the other overload, unbound slots must read as NULL, not as the previous entity's
        // values.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String sub_id = entity.getSub_id();
        if (sub_id != null) {
            stmt.bindString(2, sub_id);
        }

        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(3, catalogId);
        }

        String introtitle = entity.getIntrotitle();
        if (introtitle != null) {
            stmt.bindString(4, introtitle);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String vicetitle = entity.getVicetitle();
        if (vicetitle != null) {
            stmt.bindString(6, vicetitle);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }

        String viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindString(9, viewCount);
        }

        // Slot 10 is ART_SUPPORT_COUNT. readEntity reads it back at offset + 9, one less, because
        // cursor columns are 0-based while statement parameters start at 1.
        String art_support_count = entity.getArt_support_count();
        if (art_support_count != null) {
            stmt.bindString(10, art_support_count);
        }

        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(11, comment_count);
        }

        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(12, editor);
        }

        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(13, resource_id);
        }

        String share_content = entity.getShare_content();
        if (share_content != null) {
            stmt.bindString(14, share_content);
        }

        String share_image = entity.getShare_image();
        if (share_image != null) {
            stmt.bindString(15, share_image);
        }

        String share_title = entity.getShare_title();
        if (share_title != null) {
            stmt.bindString(16, share_title);
        }

        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(17, share_url);
        }

        // prev uses slot 18 here and offset + 17 in readEntity; next follows at 19 and offset +
        // 18.
        String prev = entity.getPrev();
        if (prev != null) {
            stmt.bindString(18, prev);
        }

        String next = entity.getNext();
        if (next != null) {
            stmt.bindString(19, next);
        }

        String articleclass_type = entity.getArticleclass_type();
        if (articleclass_type != null) {
            stmt.bindString(20, articleclass_type);
        }

        String is_support = entity.getIs_support();
        if (is_support != null) {
            stmt.bindString(21, is_support);
        }

        String is_collect = entity.getIs_collect();
        if (is_collect != null) {
            stmt.bindString(22, is_collect);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(23, create_time);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(24, url);
        }

        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(25, audio);
        }
        // The final slot, 26, matches the 26th column and ordinal 25.
        stmt.bindLong(26, entity.getUser_read_auth());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset + 0 is this entity's ID column in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MagazineArticle readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order exactly. Swapping two string columns would
        // still compile but would silently exchange their values, since all but the last are read
        // as strings.
        MagazineArticle entity = new MagazineArticle( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sub_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // catalogId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // introtitle
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vicetitle
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // author
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // viewCount
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // art_support_count
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // comment_count
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // editor
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // resource_id
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // share_content
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // share_image
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // share_title
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // share_url
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // prev
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // next
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // articleclass_type
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // is_support
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // is_collect
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // create_time
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // url
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // audio
                cursor.getInt(offset + 25) // user_read_auth
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MagazineArticle entity, int offset) {
        // Overwrites every field of the given instance, id included, using the same offsets as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSub_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCatalogId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntrotitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVicetitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setViewCount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setArt_support_count(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setComment_count(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEditor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setResource_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setShare_content(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setShare_image(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setShare_title(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShare_url(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPrev(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNext(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // articleclass_type comes from offset + 19, matching slot 20 in bindValues.
        entity.setArticleclass_type(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIs_support(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIs_collect(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCreate_time(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAudio(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // Read without a null check because the column is NOT NULL and always receives the int
        // from getUser_read_auth.
        entity.setUser_read_auth(cursor.getInt(offset + 25));
    }

    @Override
    protected final String updateKeyAfterInsert(MagazineArticle entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(MagazineArticle entity) {
        // Gives null for a null entity rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagazineArticle entity) {
        // An entity whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals 0 to 25 equal the cursor offsets used in readEntity. Query conditions built from
     * these constants name the quoted column; for example, Create_time targets the text column
     * CREATE_TIME.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Sub_id = new Property(1, String.class, "sub_id", false, "SUB_ID");
        public final static Property CatalogId = new Property(2, String.class, "catalogId", false, "CATALOG_ID");
        public final static Property Introtitle = new Property(3, String.class, "introtitle", false, "INTROTITLE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Vicetitle = new Property(5, String.class, "vicetitle", false, "VICETITLE");
        public final static Property Author = new Property(6, String.class, "author", false, "AUTHOR");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property ViewCount = new Property(8, String.class, "viewCount", false, "VIEW_COUNT");
        public final static Property Art_support_count = new Property(9, String.class, "art_support_count", false, "ART_SUPPORT_COUNT");
        public final static Property Comment_count = new Property(10, String.class, "comment_count", false, "COMMENT_COUNT");
        public final static Property Editor = new Property(11, String.class, "editor", false, "EDITOR");
        public final static Property Resource_id = new Property(12, String.class, "resource_id", false, "RESOURCE_ID");
        public final static Property Share_content = new Property(13, String.class, "share_content", false, "SHARE_CONTENT");
        public final static Property Share_image = new Property(14, String.class, "share_image", false, "SHARE_IMAGE");
        public final static Property Share_title = new Property(15, String.class, "share_title", false, "SHARE_TITLE");
        public final static Property Share_url = new Property(16, String.class, "share_url", false, "SHARE_URL");
        public final static Property Prev = new Property(17, String.class, "prev", false, "PREV");
        public final static Property Next = new Property(18, String.class, "next", false, "NEXT");
        public final static Property Articleclass_type = new Property(19, String.class, "articleclass_type", false, "ARTICLECLASS_TYPE");
        public final static Property Is_support = new Property(20, String.class, "is_support", false, "IS_SUPPORT");
        public final static Property Is_collect = new Property(21, String.class, "is_collect", false, "IS_COLLECT");
        public final static Property Create_time = new Property(22, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Url = new Property(23, String.class, "url", false, "URL");
        public final static Property Audio = new Property(24, String.class, "audio", false, "AUDIO");
        public final static Property User_read_auth = new Property(25, int.class, "user_read_auth", false, "USER_READ_AUTH");
    }
}

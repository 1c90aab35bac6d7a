/*
 * Maps NewspaperArticleListBean objects to rows of the NEWSPAPER_ARTICLE_LIST_BEAN table, serving
 * greenDAO's AbstractDao as the bridge between entity fields and 39 SQLite columns. createTable
 * fixes the column order. The two bindValues overloads copy fields into a prepared statement by
 * 1-based index in that order, and the two readEntity methods copy them back from 0-based cursor
 * positions counted from an offset. Most columns are nullable TEXT, three are NOT NULL integers
 * backed by primitive fields, and the image list passes through a converter that turns it into one
 * TEXT value and back. Every index must stay in step across createTable, the binders, the readers
 * and Properties.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.newspaper.model.ArticleImageListBean;
import com.cyrano.somnambulist.magicnewspaper.converter.ArticleImageListBeanConverter;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type is the _id column. It stays null until the row is inserted or an id is set on
 * the entity.
 */
public class NewspaperArticleListBeanDao extends AbstractDao<NewspaperArticleListBean, Long> {

    /**
     * createTable and dropTable repeat this name as literals instead of using the constant, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "NEWSPAPER_ARTICLE_LIST_BEAN";

    /**
     * A single converter instance serves both directions of the ARTICLE_IMAGE_LIST column.
     * bindValues uses it to turn the list into a string, and both readEntity methods use it to
     * turn the stored string back into a list.
     */
    private final ArticleImageListBeanConverter article_image_listConverter = new ArticleImageListBeanConverter();

    public NewspaperArticleListBeanDao(DaoConfig config) {
        super(config);
    }

    public NewspaperArticleListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * This column order fixes every index below. _id is cursor position 0 and bind index 1, and
     * each later column adds one to both, up to USER_READ_AUTH at cursor position 38 and bind
     * index 39. STYLE_TYPE_ID, HAS_COVER and READ_TIME are NOT NULL because their properties are
     * primitive. ARTICLE_IMAGE_LIST holds the converter's string. With ifNotExists true, an
     * existing table is kept unchanged, so columns added here do not appear in it.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWSPAPER_ARTICLE_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ARTICLE_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"VICETITLE\" TEXT," +
                "\"INTROTITLE\" TEXT," +
                "\"HAS_AUDIO\" TEXT," +
                "\"CATEGORY_ID\" TEXT," +
                "\"ART_SUPPORT_COUNT\" TEXT," +
                "\"INTRODUCTION\" TEXT," +
                "\"ITEM_ID\" TEXT," +
                "\"ITEM_NAME\" TEXT," +
                "\"VOLUME\" TEXT," +
                "\"RESOURCE_ID\" TEXT," +
                "\"VIEW_COUNT\" TEXT," +
                "\"COMMENT_COUNT\" TEXT," +
                "\"POINT_LEFT_TOP\" TEXT," +
                "\"POINT_RIGHT_TOP\" TEXT," +
                "\"POINT_RIGHT_BOTTOM\" TEXT," +
                "\"POINT_LEFT_BOTTOM\" TEXT," +
                "\"PDF_PAGE_NUM\" TEXT," +
                "\"PAGE_NAME\" TEXT," +
                "\"PDF_SUPPORT_COUNT\" TEXT," +
                "\"STYLE_TYPE_ID\" INTEGER NOT NULL ," +
                "\"ARTICLE_IMAGE_LIST\" TEXT," +
                "\"PUB_DATE\" TEXT," +
                "\"HAS_COVER\" INTEGER NOT NULL ," +
                "\"COVER_IMG_PATH\" TEXT," +
                "\"READ_TIME\" INTEGER NOT NULL ," +
                "\"PAGE_ID\" TEXT," +
                "\"AUTHOR\" TEXT," +
                "\"PDF_PAGE_ID\" TEXT," +
                "\"SUBITEM_ID\" TEXT," +
                "\"IS_COLLECT\" TEXT," +
                "\"IS_SUPPORT\" TEXT," +
                "\"IS_COMMENT\" TEXT," +
                "\"MP3_HTTP_FILE\" TEXT," +
                "\"MODULE_ID\" TEXT," +
                "\"RESOURCE_TYPE\" TEXT," +
                "\"USER_READ_AUTH\" TEXT);");
    }

    /**
     * With ifExists false, dropping a table that does not exist makes execSQL fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWSPAPER_ARTICLE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes every column of one entity into the statement AbstractDao prepared for this table.
     * Bind index n here must be the n-th column in createTable, for example TITLE is the third
     * column and is bound at 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NewspaperArticleListBean entity) {
        // Bindings persist on a reused statement, so they are cleared first. Each null nullable
        // field is then skipped and stored as SQL NULL, rather than keeping the previous entity's
        // value.
        stmt.clearBindings();

        // A null id leaves _id unbound, so on insert SQLite picks the next AUTOINCREMENT key.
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

        String has_audio = entity.getHas_audio();
        if (has_audio != null) {
            stmt.bindString(6, has_audio);
        }

        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(7, category_id);
        }

        String art_support_count = entity.getArt_support_count();
        if (art_support_count != null) {
            stmt.bindString(8, art_support_count);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(9, introduction);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(10, item_id);
        }

        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(11, item_name);
        }

        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(12, volume);
        }

        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(13, resource_id);
        }

        String view_count = entity.getView_count();
        if (view_count != null) {
            stmt.bindString(14, view_count);
        }

        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(15, comment_count);
        }

        String point_left_top = entity.getPoint_left_top();
        if (point_left_top != null) {
            stmt.bindString(16, point_left_top);
        }

        String point_right_top = entity.getPoint_right_top();
        if (point_right_top != null) {
            stmt.bindString(17, point_right_top);
        }

        String point_right_bottom = entity.getPoint_right_bottom();
        if (point_right_bottom != null) {
            stmt.bindString(18, point_right_bottom);
        }

        String point_left_bottom = entity.getPoint_left_bottom();
        if (point_left_bottom != null) {
            stmt.bindString(19, point_left_bottom);
        }

        String pdf_page_num = entity.getPdf_page_num();
        if (pdf_page_num != null) {
            stmt.bindString(20, pdf_page_num);
        }

        String page_name = entity.getPage_name();
        if (page_name != null) {
            stmt.bindString(21, page_name);
        }

        String pdf_support_count = entity.getPdf_support_count();
        if (pdf_support_count != null) {
            stmt.bindString(22, pdf_support_count);
        }
        // Bound with no null check because the property is a primitive int and the column is NOT
        // NULL, so there is no NULL case to handle.
        stmt.bindLong(23, entity.getStyle_type_id());

        // The whole list is stored as the single string the converter returns. A null list leaves
        // the column NULL and never reaches the converter, while an empty list is still passed to
        // it.
        List<ArticleImageListBean> article_image_list = entity.getArticle_image_list();
        if (article_image_list != null) {
            stmt.bindString(24, article_image_listConverter.convertToDatabaseValue(article_image_list));
        }

        String pub_date = entity.getPub_date();
        if (pub_date != null) {
            stmt.bindString(25, pub_date);
        }
        // Follows the same rule as style_type_id: a primitive that is always bound and never
        // stored as NULL.
        stmt.bindLong(26, entity.getHas_cover());

        String cover_img_path = entity.getCover_img_path();
        if (cover_img_path != null) {
            stmt.bindString(27, cover_img_path);
        }
        // readTime is a long, bound as a 64-bit integer into READ_TIME.
        stmt.bindLong(28, entity.getReadTime());

        // pageId and readTime use camelCase field names while the other fields use underscores.
        // Properties maps each name to its upper-case column.
        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(29, pageId);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(30, author);
        }

        String pdf_page_id = entity.getPdf_page_id();
        if (pdf_page_id != null) {
            stmt.bindString(31, pdf_page_id);
        }

        String subitem_id = entity.getSubitem_id();
        if (subitem_id != null) {
            stmt.bindString(32, subitem_id);
        }

        String is_collect = entity.getIs_collect();
        if (is_collect != null) {
            stmt.bindString(33, is_collect);
        }

        String is_support = entity.getIs_support();
        if (is_support != null) {
            stmt.bindString(34, is_support);
        }

        String is_comment = entity.getIs_comment();
        if (is_comment != null) {
            stmt.bindString(35, is_comment);
        }

        String mp3_http_file = entity.getMp3_http_file();
        if (mp3_http_file != null) {
            stmt.bindString(36, mp3_http_file);
        }

        String module_id = entity.getModule_id();
        if (module_id != null) {
            stmt.bindString(37, module_id);
        }

        String resource_type = entity.getResource_type();
        if (resource_type != null) {
            stmt.bindString(38, resource_type);
        }

        String user_read_auth = entity.getUser_read_auth();
        if (user_read_auth != null) {
            stmt.bindString(39, user_read_auth);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform SQLiteStatement. Any column that is
     * added, removed or reordered must change both overloads, with the same index for each field.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewspaperArticleListBean entity) {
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

        String has_audio = entity.getHas_audio();
        if (has_audio != null) {
            stmt.bindString(6, has_audio);
        }

        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(7, category_id);
        }

        String art_support_count = entity.getArt_support_count();
        if (art_support_count != null) {
            stmt.bindString(8, art_support_count);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(9, introduction);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(10, item_id);
        }

        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(11, item_name);
        }

        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(12, volume);
        }

        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(13, resource_id);
        }

        String view_count = entity.getView_count();
        if (view_count != null) {
            stmt.bindString(14, view_count);
        }

        String comment_count = entity.getComment_count();
        if (comment_count != null) {
            stmt.bindString(15, comment_count);
        }

        String point_left_top = entity.getPoint_left_top();
        if (point_left_top != null) {
            stmt.bindString(16, point_left_top);
        }

        String point_right_top = entity.getPoint_right_top();
        if (point_right_top != null) {
            stmt.bindString(17, point_right_top);
        }

        String point_right_bottom = entity.getPoint_right_bottom();
        if (point_right_bottom != null) {
            stmt.bindString(18, point_right_bottom);
        }

        String point_left_bottom = entity.getPoint_left_bottom();
        if (point_left_bottom != null) {
            stmt.bindString(19, point_left_bottom);
        }

        String pdf_page_num = entity.getPdf_page_num();
        if (pdf_page_num != null) {
            stmt.bindString(20, pdf_page_num);
        }

        String page_name = entity.getPage_name();
        if (page_name != null) {
            stmt.bindString(21, page_name);
        }

        String pdf_support_count = entity.getPdf_support_count();
        if (pdf_support_count != null) {
            stmt.bindString(22, pdf_support_count);
        }
        stmt.bindLong(23, entity.getStyle_type_id());

        List<ArticleImageListBean> article_image_list = entity.getArticle_image_list();
        if (article_image_list != null) {
            stmt.bindString(24, article_image_listConverter.convertToDatabaseValue(article_image_list));
        }

        String pub_date = entity.getPub_date();
        if (pub_date != null) {
            stmt.bindString(25, pub_date);
        }
        stmt.bindLong(26, entity.getHas_cover());

        String cover_img_path = entity.getCover_img_path();
        if (cover_img_path != null) {
            stmt.bindString(27, cover_img_path);
        }
        stmt.bindLong(28, entity.getReadTime());

        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(29, pageId);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(30, author);
        }

        String pdf_page_id = entity.getPdf_page_id();
        if (pdf_page_id != null) {
            stmt.bindString(31, pdf_page_id);
        }

        String subitem_id = entity.getSubitem_id();
        if (subitem_id != null) {
            stmt.bindString(32, subitem_id);
        }

        String is_collect = entity.getIs_collect();
        if (is_collect != null) {
            stmt.bindString(33, is_collect);
        }

        String is_support = entity.getIs_support();
        if (is_support != null) {
            stmt.bindString(34, is_support);
        }

        String is_comment = entity.getIs_comment();
        if (is_comment != null) {
            stmt.bindString(35, is_comment);
        }

        String mp3_http_file = entity.getMp3_http_file();
        if (mp3_http_file != null) {
            stmt.bindString(36, mp3_http_file);
        }

        String module_id = entity.getModule_id();
        if (module_id != null) {
            stmt.bindString(37, module_id);
        }

        String resource_type = entity.getResource_type();
        if (resource_type != null) {
            stmt.bindString(38, resource_type);
        }

        String user_read_auth = entity.getUser_read_auth();
        if (user_read_auth != null) {
            stmt.bindString(39, user_read_auth);
        }
    }

    /**
     * Reads only _id, the first column of this entity's block. offset is where the block starts in
     * the cursor row, 0 for a plain select of this table.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from cursor positions offset through offset+38, passed in the order of
     * the entity constructor's parameters. Nullable columns are tested with isNull so SQL NULL
     * becomes Java null, while the three NOT NULL integer columns are read directly.
     */
    @Override
    public NewspaperArticleListBean readEntity(Cursor cursor, int offset) {
        // Cursor position equals bind index minus one. With offset 0, for example,
        // ARTICLE_IMAGE_LIST is read at position 23 and bound at 24, and READ_TIME is read at 27
        // and bound at 28. The image string goes to the converter only when it is not NULL.
        NewspaperArticleListBean entity = new NewspaperArticleListBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // article_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vicetitle
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // introtitle
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // has_audio
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // category_id
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // art_support_count
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // introduction
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // item_id
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // item_name
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // volume
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // resource_id
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // view_count
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // comment_count
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // point_left_top
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // point_right_top
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // point_right_bottom
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // point_left_bottom
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // pdf_page_num
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // page_name
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // pdf_support_count
                cursor.getInt(offset + 22), // style_type_id
                cursor.isNull(offset + 23) ? null : article_image_listConverter.convertToEntityProperty(cursor.getString(offset + 23)), // article_image_list
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // pub_date
                cursor.getInt(offset + 25), // has_cover
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // cover_img_path
                cursor.getLong(offset + 27), // readTime
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // pageId
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // author
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // pdf_page_id
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // subitem_id
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // is_collect
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // is_support
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // is_comment
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // mp3_http_file
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // module_id
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // resource_type
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38) // user_read_auth
        );
        return entity;
    }

    /**
     * Refills an existing entity in place from the same positions the constructing readEntity
     * uses, overwriting every field. A NULL column sets its field to null rather than leaving the
     * old value.
     */
    @Override
    public void readEntity(Cursor cursor, NewspaperArticleListBean entity, int offset) {
        // Position offset+0 is _id, and a NULL there gives the entity a null id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticle_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVicetitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntrotitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHas_audio(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategory_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArt_support_count(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIntroduction(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItem_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setItem_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVolume(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setResource_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setView_count(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setComment_count(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPoint_left_top(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPoint_right_top(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPoint_right_bottom(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPoint_left_bottom(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPdf_page_num(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPage_name(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPdf_support_count(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // No isNull test is needed here: the column is NOT NULL and backs a primitive int.
        entity.setStyle_type_id(cursor.getInt(offset + 22));
        // The converter is called only for a non-NULL string, so a NULL column gives a null list.
        entity.setArticle_image_list(cursor.isNull(offset + 23) ? null : article_image_listConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setPub_date(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setHas_cover(cursor.getInt(offset + 25));
        entity.setCover_img_path(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // Read with getLong because READ_TIME holds a long, and getInt would cut off values beyond
        // 32 bits.
        entity.setReadTime(cursor.getLong(offset + 27));
        entity.setPageId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAuthor(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPdf_page_id(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSubitem_id(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIs_collect(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIs_support(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setIs_comment(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setMp3_http_file(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setModule_id(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setResource_type(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setUser_read_auth(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
    }

    /**
     * After an insert, the SQLite row id is written back as the entity's id. Because _id is
     * INTEGER PRIMARY KEY, the row id is the _id value, so the entity can later be updated or
     * deleted by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(NewspaperArticleListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(NewspaperArticleListBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id, whether the caller set it or updateKeyAfterInsert set it
     * after an insert.
     */
    @Override
    public boolean hasKey(NewspaperArticleListBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao update existing rows of this entity, matched by _id.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Column descriptors for building queries. Each holds the position, the Java type, the field
     * name, the primary-key flag and the column name. The position must equal the cursor offset
     * used in readEntity, for example Title is 2 and is read at offset+2.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Article_id = new Property(1, String.class, "article_id", false, "ARTICLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Vicetitle = new Property(3, String.class, "vicetitle", false, "VICETITLE");
        public final static Property Introtitle = new Property(4, String.class, "introtitle", false, "INTROTITLE");
        public final static Property Has_audio = new Property(5, String.class, "has_audio", false, "HAS_AUDIO");
        public final static Property Category_id = new Property(6, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property Art_support_count = new Property(7, String.class, "art_support_count", false, "ART_SUPPORT_COUNT");
        public final static Property Introduction = new Property(8, String.class, "introduction", false, "INTRODUCTION");
        public final static Property Item_id = new Property(9, String.class, "item_id", false, "ITEM_ID");
        public final static Property Item_name = new Property(10, String.class, "item_name", false, "ITEM_NAME");
        public final static Property Volume = new Property(11, String.class, "volume", false, "VOLUME");
        public final static Property Resource_id = new Property(12, String.class, "resource_id", false, "RESOURCE_ID");
        public final static Property View_count = new Property(13, String.class, "view_count", false, "VIEW_COUNT");
        public final static Property Comment_count = new Property(14, String.class, "comment_count", false, "COMMENT_COUNT");
        public final static Property Point_left_top = new Property(15, String.class, "point_left_top", false, "POINT_LEFT_TOP");
        public final static Property Point_right_top = new Property(16, String.class, "point_right_top", false, "POINT_RIGHT_TOP");
        public final static Property Point_right_bottom = new Property(17, String.class, "point_right_bottom", false, "POINT_RIGHT_BOTTOM");
        public final static Property Point_left_bottom = new Property(18, String.class, "point_left_bottom", false, "POINT_LEFT_BOTTOM");
        public final static Property Pdf_page_num = new Property(19, String.class, "pdf_page_num", false, "PDF_PAGE_NUM");
        public final static Property Page_name = new Property(20, String.class, "page_name", false, "PAGE_NAME");
        public final static Property Pdf_support_count = new Property(21, String.class, "pdf_support_count", false, "PDF_SUPPORT_COUNT");
        /**
         * Declared as int.class, matching the primitive value that is bound with bindLong and read
         * with getInt.
         */
        public final static Property Style_type_id = new Property(22, int.class, "style_type_id", false, "STYLE_TYPE_ID");
        /**
         * Typed as String.class, the type of the value stored in the column, not the List the
         * entity holds.
         */
        public final static Property Article_image_list = new Property(23, String.class, "article_image_list", false, "ARTICLE_IMAGE_LIST");
        public final static Property Pub_date = new Property(24, String.class, "pub_date", false, "PUB_DATE");
        public final static Property Has_cover = new Property(25, int.class, "has_cover", false, "HAS_COVER");
        public final static Property Cover_img_path = new Property(26, String.class, "cover_img_path", false, "COVER_IMG_PATH");
        /**
         * Declared as long.class, matching the getLong read and bindLong write of READ_TIME.
         */
        public final static Property ReadTime = new Property(27, long.class, "readTime", false, "READ_TIME");
        public final static Property PageId = new Property(28, String.class, "pageId", false, "PAGE_ID");
        public final static Property Author = new Property(29, String.class, "author", false, "AUTHOR");
        public final static Property Pdf_page_id = new Property(30, String.class, "pdf_page_id", false, "PDF_PAGE_ID");
        public final static Property Subitem_id = new Property(31, String.class, "subitem_id", false, "SUBITEM_ID");
        public final static Property Is_collect = new Property(32, String.class, "is_collect", false, "IS_COLLECT");
        public final static Property Is_support = new Property(33, String.class, "is_support", false, "IS_SUPPORT");
        public final static Property Is_comment = new Property(34, String.class, "is_comment", false, "IS_COMMENT");
        public final static Property Mp3_http_file = new Property(35, String.class, "mp3_http_file", false, "MP3_HTTP_FILE");
        public final static Property Module_id = new Property(36, String.class, "module_id", false, "MODULE_ID");
        public final static Property Resource_type = new Property(37, String.class, "resource_type", false, "RESOURCE_TYPE");
        public final static Property User_read_auth = new Property(38, String.class, "user_read_auth", false, "USER_READ_AUTH");
    }
}

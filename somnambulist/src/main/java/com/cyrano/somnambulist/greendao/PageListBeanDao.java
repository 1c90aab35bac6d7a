/*
 * Maps PageListBean to the SQLite table PAGE_LIST_BEAN through greenDAO's AbstractDao, with a Long
 * id as the key. createTable and dropTable build and remove the schema. bindValues copies entity
 * fields into statement slots 1 to 11, and the two readEntity methods copy cursor columns offset+0
 * to offset+10 back into an entity. The article list has no SQL type of its own, so the converter
 * turns it into one TEXT value on write and back into a list on read. Column order in CREATE
 * TABLE, bind indices, cursor offsets and Properties ordinals all follow one sequence and must
 * change together.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.somnambulist.magicnewspaper.PageListBean;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.cyrano.somnambulist.magicnewspaper.converter.NewspaperArticleInfoConverter;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PageListBeanDao extends AbstractDao<PageListBean, Long> {

    /**
     * createTable and dropTable repeat the same literal instead of using this constant, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "PAGE_LIST_BEAN";

    /**
     * Both bindValues overloads and both readEntity methods use this one converter, so the stored
     * text and its parsing always come from the same class.
     */
    private final NewspaperArticleInfoConverter articleListConverter = new NewspaperArticleInfoConverter();

    public PageListBeanDao(DaoConfig config) {
        super(config);
    }

    public PageListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the SQL gains "IF NOT EXISTS ", so running it against a database that
     * already has the table does nothing instead of failing. _id is INTEGER PRIMARY KEY
     * AUTOINCREMENT, so SQLite picks the key when none is bound. Every other column is TEXT,
     * ARTICLE_LIST included.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAGE_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PAGE_ID\" TEXT," +
                "\"PAGE_NAME\" TEXT," +
                "\"PAGE_NUMBER\" TEXT," +
                "\"PAGE_NUM\" TEXT," +
                "\"COVER_IMG\" TEXT," +
                "\"IMAGE_PATH\" TEXT," +
                "\"ITEM_ID\" TEXT," +
                "\"SCORE\" TEXT," +
                "\"USER_READ_AUTH\" TEXT," +
                "\"ARTICLE_LIST\" TEXT);");
    }

    /**
     * With ifExists false, dropping a table that is not there throws instead of doing nothing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAGE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PageListBean entity) {
        // A statement can be reused for many entities, and a null field is simply left unbound.
        // Without this clear, that slot would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so on insert SQLite assigns the next autoincrement
        // value, which updateKeyAfterInsert then writes back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(2, pageId);
        }

        String pageName = entity.getPageName();
        if (pageName != null) {
            stmt.bindString(3, pageName);
        }

        String pageNumber = entity.getPageNumber();
        if (pageNumber != null) {
            stmt.bindString(4, pageNumber);
        }

        String pageNum = entity.getPageNum();
        if (pageNum != null) {
            stmt.bindString(5, pageNum);
        }

        String coverImg = entity.getCoverImg();
        if (coverImg != null) {
            stmt.bindString(6, coverImg);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(7, imagePath);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(8, item_id);
        }

        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(9, score);
        }

        String user_read_auth = entity.getUser_read_auth();
        if (user_read_auth != null) {
            stmt.bindString(10, user_read_auth);
        }

        List<NewspaperArticleListBean> articleList = entity.getArticleList();
        if (articleList != null) {
            // Only a non-null list goes through the converter. A null list leaves column 11 as
            // NULL, and readEntity turns that back into a null list without calling the converter.
            stmt.bindString(11, articleListConverter.convertToDatabaseValue(articleList));
        }
    }

    /**
     * Same slot mapping as the DatabaseStatement overload, for a raw Android SQLiteStatement. Edit
     * the two together, or rows written by different paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PageListBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(2, pageId);
        }

        String pageName = entity.getPageName();
        if (pageName != null) {
            stmt.bindString(3, pageName);
        }

        String pageNumber = entity.getPageNumber();
        if (pageNumber != null) {
            stmt.bindString(4, pageNumber);
        }

        String pageNum = entity.getPageNum();
        if (pageNum != null) {
            stmt.bindString(5, pageNum);
        }

        String coverImg = entity.getCoverImg();
        if (coverImg != null) {
            stmt.bindString(6, coverImg);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(7, imagePath);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(8, item_id);
        }

        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(9, score);
        }

        String user_read_auth = entity.getUser_read_auth();
        if (user_read_auth != null) {
            stmt.bindString(10, user_read_auth);
        }

        List<NewspaperArticleListBean> articleList = entity.getArticleList();
        if (articleList != null) {
            stmt.bindString(11, articleListConverter.convertToDatabaseValue(articleList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0, and offset shifts every read. For example, when the entity's
        // columns start at cursor column 3, _id is read from column 3 and pageId from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PageListBean readEntity(Cursor cursor, int offset) {
        // Arguments reach the eleven-parameter constructor in column order. Ten of them are
        // Strings, so a reordered column or parameter would still compile but put values into the
        // wrong fields.
        PageListBean entity = new PageListBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pageId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pageName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pageNumber
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pageNum
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // coverImg
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imagePath
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // item_id
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // score
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // user_read_auth
                cursor.isNull(offset + 10) ? null : articleListConverter.convertToEntityProperty(cursor.getString(offset + 10)) // articleList
        );
        return entity;
    }

    /**
     * Refills an existing entity in place. Every field is overwritten, so a NULL column sets the
     * field to null rather than keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, PageListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPageNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPageNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoverImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImagePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItem_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setScore(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUser_read_auth(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setArticleList(cursor.isNull(offset + 10) ? null : articleListConverter.convertToEntityProperty(cursor.getString(offset + 10)));
    }

    @Override
    protected final Long updateKeyAfterInsert(PageListBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the insert's rowId equals _id. Storing it keeps the
        // entity tied to its row for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity. hasKey below, by contrast, calls getId directly and needs a
     * non-null entity.
     */
    @Override
    public Long getKey(PageListBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PageListBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each Property pairs an ordinal, equal to its cursor offset, with the Java field name and the
     * column name, for use in query conditions. ArticleList is typed String because the column
     * holds the converter's text, so conditions on it compare against that stored text, not
     * against list elements.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PageId = new Property(1, String.class, "pageId", false, "PAGE_ID");
        public final static Property PageName = new Property(2, String.class, "pageName", false, "PAGE_NAME");
        public final static Property PageNumber = new Property(3, String.class, "pageNumber", false, "PAGE_NUMBER");
        public final static Property PageNum = new Property(4, String.class, "pageNum", false, "PAGE_NUM");
        public final static Property CoverImg = new Property(5, String.class, "coverImg", false, "COVER_IMG");
        public final static Property ImagePath = new Property(6, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property Item_id = new Property(7, String.class, "item_id", false, "ITEM_ID");
        public final static Property Score = new Property(8, String.class, "score", false, "SCORE");
        public final static Property User_read_auth = new Property(9, String.class, "user_read_auth", false, "USER_READ_AUTH");
        public final static Property ArticleList = new Property(10, String.class, "articleList", false, "ARTICLE_LIST");
    }
}

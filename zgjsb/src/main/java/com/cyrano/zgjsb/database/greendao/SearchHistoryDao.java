/*
 * Maps SearchHistory objects to rows of SEARCH_HISTORY, an auto-keyed table holding a keyword and
 * a creation time, both stored as text. bindValues fills statements from an entity, readEntity
 * builds or refills an entity from a cursor row, and updateKeyAfterInsert copies the assigned row
 * id back. All of them rely on the column order _id, KEYWORD, CREATE_TIME set by Properties and
 * createTable.
 */
package com.cyrano.zgjsb.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.zgjsb.bean.person.other.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        /**
         * CreateTime is a String column, so any ordering or comparison on it in SQL is by text,
         * not by number or time.
         */
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
    }

    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false, calling this on a database that already has the table raises an SQL
     * error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"KEYWORD\" TEXT ," +
                "\"CREATE_TIME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Clearing before binding keeps a null keyword or createTime from inheriting the value
        // bound for the previously written entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, which SQLite treats as NULL and answers with a fresh
        // AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Mirror of the method above for SQLiteStatement; both must bind the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // Uses the no-argument constructor and delegates to the refill overload, so the read
        // mapping lives in one place.
        SearchHistory entity = new SearchHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // Each column is null-checked because all three may be NULL; offset lets the same code
        // read rows where these columns do not start at index 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Stores the new row id on the object, so hasKey turns true and later updates target this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistory entity) {
        // Needs a non-null entity; getKey tolerates null but this throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

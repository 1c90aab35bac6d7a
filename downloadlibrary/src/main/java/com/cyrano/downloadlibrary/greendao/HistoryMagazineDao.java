/*
 * Moves HistoryMagazine entities in and out of the HISTORY_MAGAZINE table for greenDAO.
 * createTable lays out ten columns, and bindValues fills statement parameters 1 to 10 from an
 * entity's getters. readEntity reads the same columns back from cursor offsets 0 to 9 into a new
 * or existing entity. Eight columns are text and may be NULL; PAGE_SIZE and CHECKED are NOT NULL
 * integers fed from primitive fields. For example, PDF_URL is the seventh column, bound at
 * parameter 7, read at offset + 6 and declared with ordinal 6.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.HistoryMagazine;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HistoryMagazineDao extends AbstractDao<HistoryMagazine, String> {

    /**
     * Read by name by greenDAO's configuration code, together with the Properties class.
     */
    public static final String TABLENAME = "HISTORY_MAGAZINE";

    public HistoryMagazineDao(DaoConfig config) {
        super(config);
    }

    public HistoryMagazineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID is the primary key. PARENT_ID is plain text with no foreign-key constraint, so
        // the database checks no link to another table.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_MAGAZINE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"PARENT_ID\" TEXT," +
                "\"NAME\" TEXT," +
                "\"VOLUME\" TEXT," +
                "\"IMAGE\" TEXT," +
                "\"INTRODUCE\" TEXT," +
                "\"PDF_URL\" TEXT," +
                "\"PAGE_SIZE\" INTEGER NOT NULL ," +
                "\"VIEW_TIME\" TEXT," +
                "\"CHECKED\" INTEGER NOT NULL);");
    }

    /**
     * Drops only this table. With ifExists false, the call throws if the table is missing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_MAGAZINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryMagazine entity) {
        // Clears all slots to NULL before binding, so null fields do not carry over values from
        // the previous entity bound to the same statement.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        // parentId, like the other nullable text fields, is bound only when present and is
        // otherwise stored as NULL.
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(4, volume);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }

        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(6, introduce);
        }

        // pdfUrl goes to slot 7 and is stored as given.
        String pdfUrl = entity.getPdfUrl();
        if (pdfUrl != null) {
            stmt.bindString(7, pdfUrl);
        }
        // pageSize is an int and always bound, so a page size of 0 is stored as 0, satisfying the
        // NOT NULL column.
        stmt.bindLong(8, entity.getPageSize());

        // viewTime is stored as text in whatever format the caller supplies.
        String viewTime = entity.getViewTime();
        if (viewTime != null) {
            stmt.bindString(9, viewTime);
        }
        // checked becomes 1 or 0 in the INTEGER column.
        stmt.bindLong(10, entity.getChecked() ? 1L : 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot, for the raw Android statement path.
     * Both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryMagazine entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(4, volume);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }

        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(6, introduce);
        }

        String pdfUrl = entity.getPdfUrl();
        if (pdfUrl != null) {
            stmt.bindString(7, pdfUrl);
        }
        stmt.bindLong(8, entity.getPageSize());

        String viewTime = entity.getViewTime();
        if (viewTime != null) {
            stmt.bindString(9, viewTime);
        }
        stmt.bindLong(10, entity.getChecked() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // ID is the first column of this entity in the cursor row; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public HistoryMagazine readEntity(Cursor cursor, int offset) {
        // Builds the entity from columns offset + 0 to offset + 9. The text reads are
        // null-guarded, while pageSize and checked are read directly because their columns cannot
        // be NULL.
        HistoryMagazine entity = new HistoryMagazine( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // volume
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // introduce
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pdfUrl
                cursor.getInt(offset + 7), // pageSize
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // viewTime
                cursor.getShort(offset + 9) != 0 // checked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryMagazine entity, int offset) {
        // Refills every field of an existing instance, id included, using the same offsets as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVolume(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIntroduce(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPdfUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPageSize(cursor.getInt(offset + 7));
        entity.setViewTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // A stored 0 maps to false and any other value to true.
        entity.setChecked(cursor.getShort(offset + 9) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(HistoryMagazine entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(HistoryMagazine entity) {
        // Returns null for a null entity instead of reading from it.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryMagazine entity) {
        // True once a non-null id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each ordinal is the cursor offset readEntity uses for that column; PageSize is 7 and is read
     * with getInt at offset + 7.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Volume = new Property(3, String.class, "volume", false, "VOLUME");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
        public final static Property Introduce = new Property(5, String.class, "introduce", false, "INTRODUCE");
        public final static Property PdfUrl = new Property(6, String.class, "pdfUrl", false, "PDF_URL");
        public final static Property PageSize = new Property(7, int.class, "pageSize", false, "PAGE_SIZE");
        public final static Property ViewTime = new Property(8, String.class, "viewTime", false, "VIEW_TIME");
        public final static Property Checked = new Property(9, boolean.class, "checked", false, "CHECKED");
    }
}

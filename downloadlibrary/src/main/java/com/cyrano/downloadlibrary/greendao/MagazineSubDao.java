/*
 * Maps MagazineSub objects to rows of the MAGAZINE_SUB SQLite table for greenDAO, keyed by the
 * string id. createTable and dropTable manage the schema, the two bindValues overloads write an
 * entity into a prepared insert or update statement, and readKey and the two readEntity methods
 * rebuild data from a cursor. All of them share one column order: a Properties ordinal, a bind
 * index minus one and a cursor offset step name the same column, so adding or moving a field means
 * changing every method together.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.MagazineSub;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is String, matching the TEXT primary key column ID, so SQLite's rowid is never used
 * as the entity key.
 */
public class MagazineSubDao extends AbstractDao<MagazineSub, String> {

    public static final String TABLENAME = "MAGAZINE_SUB";

    public MagazineSubDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor but also hands the owning DaoSession to AbstractDao.
     */
    public MagazineSubDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "MAGAZINE_SUB"
        // (...), so running it on an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must match the Properties ordinals; PAGE_SIZE and DOWNLOADED are NOT NULL
        // because they come from a primitive int and boolean that are always bound, while
        // CREATE_TIME allows NULL because it comes from a boxed Long.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_SUB\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"PARENT_ID\" TEXT," +
                "\"NAME\" TEXT," +
                "\"VOLUME\" TEXT," +
                "\"PAGE_SIZE\" INTEGER NOT NULL ," +
                "\"IMAGE\" TEXT," +
                "\"PATH\" TEXT," +
                "\"PDF_URL\" TEXT," +
                "\"PDF_PATH\" TEXT," +
                "\"DOWNLOADED\" INTEGER NOT NULL ," +
                "\"CREATE_TIME\" INTEGER," +
                "\"LAST_UPDATE_DATE\" TEXT," +
                "\"USER_READ_AUTH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_SUB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineSub entity) {
        // Clearing first resets every parameter to NULL; because null fields below are skipped
        // rather than bound, this is what stores NULL for them and keeps a previous entity's
        // values out of a reused statement.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id stays unbound and so becomes NULL, which the PRIMARY KEY NOT NULL column
        // rejects on insert.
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
        // pageSize is a primitive, so it is always bound and never NULL.
        stmt.bindLong(5, entity.getPageSize());

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }

        String pdfUrl = entity.getPdfUrl();
        if (pdfUrl != null) {
            stmt.bindString(8, pdfUrl);
        }

        String pdfPath = entity.getPdfPath();
        if (pdfPath != null) {
            stmt.bindString(9, pdfPath);
        }
        // The boolean is stored as an integer, true as 1 and false as 0, which readEntity turns
        // back with getShort(...) != 0.
        stmt.bindLong(10, entity.getDownloaded() ? 1L : 0L);

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(11, createTime);
        }

        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(12, last_update_date);
        }

        String user_read_auth = entity.getUser_read_auth();
        if (user_read_auth != null) {
            stmt.bindString(13, user_read_auth);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineSub entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement type; a
        // column change has to be made in both.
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
        stmt.bindLong(5, entity.getPageSize());

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }

        String pdfUrl = entity.getPdfUrl();
        if (pdfUrl != null) {
            stmt.bindString(8, pdfUrl);
        }

        String pdfPath = entity.getPdfPath();
        if (pdfPath != null) {
            stmt.bindString(9, pdfPath);
        }
        stmt.bindLong(10, entity.getDownloaded() ? 1L : 0L);

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(11, createTime);
        }

        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(12, last_update_date);
        }

        String user_read_auth = entity.getUser_read_auth();
        if (user_read_auth != null) {
            stmt.bindString(13, user_read_auth);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the ID column at offset + 0; offset is where this table's columns begin in
        // the cursor, so the same code reads rows whose columns start later, as in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MagazineSub readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; nullable columns are checked with isNull first, so a NULL
        // CREATE_TIME becomes null instead of the 0 that getLong would return, while PAGE_SIZE and
        // DOWNLOADED are read directly because they are NOT NULL.
        MagazineSub entity = new MagazineSub( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // volume
                cursor.getInt(offset + 4), // pageSize
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // path
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pdfUrl
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pdfPath
                cursor.getShort(offset + 9) != 0, // downloaded
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // createTime
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // last_update_date
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // user_read_auth
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MagazineSub entity, int offset) {
        // Overwrites every field of an existing instance, in the same column order as the
        // constructor call above, so a refreshed entity matches a newly read one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVolume(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPageSize(cursor.getInt(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPdfUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPdfPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any nonzero value reads as true: a stored 1 gives downloaded = true and 0 gives false.
        entity.setDownloaded(cursor.getShort(offset + 9) != 0);
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setLast_update_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUser_read_auth(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final String updateKeyAfterInsert(MagazineSub entity, long rowId) {
        // The SQLite rowId is ignored because the key is the string id already set on the entity,
        // so nothing is written back.
        return entity.getId();
    }

    @Override
    public String getKey(MagazineSub entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagazineSub entity) {
        // Unlike getKey, this expects a non-null entity; it counts as keyed once its id is
        // non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that MagazineSub instances may be changed in place, as the
        // setter-based readEntity does.
        return true;
    }

    /**
     * Each Property holds the column ordinal, Java type, field name, primary-key flag and column
     * name; query builders use these constants to name columns, and each ordinal must equal the
     * cursor offset used above.
     */
    public static class Properties {
        /**
         * Only Id carries the primary-key flag set to true.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        // 所属杂志
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");

        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        // 期数
        public final static Property Volume = new Property(3, String.class, "volume", false, "VOLUME");

        public final static Property PageSize = new Property(4, int.class, "pageSize", false, "PAGE_SIZE");

        public final static Property Image = new Property(5, String.class, "image", false, "IMAGE");
        // 保存路径
        public final static Property Path = new Property(6, String.class, "path", false, "PATH");
        // pdf 链接
        public final static Property PdfUrl = new Property(7, String.class, "pdfUrl", false, "PDF_URL");

        public final static Property PdfPath = new Property(8, String.class, "pdfPath", false, "PDF_PATH");
        // 是否下载完毕
        public final static Property Downloaded = new Property(9, boolean.class, "downloaded", false, "DOWNLOADED");

        public final static Property CreateTime = new Property(10, Long.class, "createTime", false, "CREATE_TIME");
        //最近更新时间
        public final static Property Last_update_date = new Property(11, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        //读者权限
        public final static Property User_read_auth = new Property(12, String.class, "user_read_auth", false, "USER_READ_AUTH");
    }
}

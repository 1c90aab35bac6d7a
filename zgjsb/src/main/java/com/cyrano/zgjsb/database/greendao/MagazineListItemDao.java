/*
 * Maps MagazineListItem objects to the thirteen-column MAGAZINE_LIST_ITEM table for greenDAO's
 * AbstractDao. bindValues turns an entity into statement parameters in column order. readEntity
 * turns cursor columns back into an entity, either by building a new object through its full
 * constructor or by filling an existing one through setters. readKey reads only the leading _id
 * column. Properties ordinals, table columns, bind indexes and cursor indexes follow one shared
 * order: adding, removing or moving a field means changing every one of them together.
 */
package com.cyrano.zgjsb.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.zgjsb.bean.read.info.MagazineListItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the nullable _id column, so an entity with no id is treated as not yet
 * inserted.
 */
public class MagazineListItemDao extends AbstractDao<MagazineListItem, Long> {

    public static final String TABLENAME = "MAGAZINE_LIST_ITEM";

    /**
     * Ordinals run from 0 (Id) to 12 (BookselfStatus); bind index is ordinal + 1 and the cursor
     * index is offset + ordinal.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MagazineId = new Property(1, String.class, "magazineId", false, "MAGAZINE_ID");
        public final static Property MagazineName = new Property(2, String.class, "magazineName", false, "MAGAZINE_NAME");
        public final static Property LastestId = new Property(3, String.class, "lastestId", false, "LASTEST_ID");
        public final static Property LastestVolume = new Property(4, String.class, "lastestVolume", false, "LASTEST_VOLUME");
        public final static Property LastestUpdateTime = new Property(5, String.class, "lastestUpdateTime", false, "LASTEST_UPDATE_TIME");
        public final static Property LastestImage = new Property(6, String.class, "lastestImage", false, "LASTEST_IMAGE");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        /**
         * The int-typed fields IsSubcribe, DownloadStatus and BookselfStatus map to NOT NULL
         * integer columns, since a primitive int cannot hold null.
         */
        public final static Property IsSubcribe = new Property(8, int.class, "isSubcribe", false, "IS_SUBCRIBE");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(10, String.class, "content", false, "CONTENT");
        public final static Property DownloadStatus = new Property(11, int.class, "downloadStatus", false, "DOWNLOAD_STATUS");
        public final static Property BookselfStatus = new Property(12, int.class, "bookselfStatus", false, "BOOKSELF_STATUS");
    }

    public MagazineListItemDao(DaoConfig config) {
        super(config);
    }

    public MagazineListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives plain CREATE TABLE, which fails if the table already exists;
        // passing true adds IF NOT EXISTS.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAGAZINE_LIST_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MAGAZINE_ID\" TEXT ," +
                "\"MAGAZINE_NAME\" TEXT ," +
                "\"LASTEST_ID\" TEXT ," +
                "\"LASTEST_VOLUME\" TEXT ," +
                "\"LASTEST_UPDATE_TIME\" TEXT ," +
                "\"LASTEST_IMAGE\" TEXT ," +
                "\"DESCRIPTION\" TEXT ," +
                "\"IS_SUBCRIBE\" INTEGER NOT NULL ," +
                "\"TITLE\" TEXT ," +
                "\"CONTENT\" TEXT ," +
                "\"DOWNLOAD_STATUS\" INTEGER NOT NULL ," +
                "\"BOOKSELF_STATUS\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGAZINE_LIST_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagazineListItem entity) {
        // Clearing is needed because each null string below is skipped; without it a reused
        // statement would keep the previous row's value in that slot.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so AUTOINCREMENT picks the new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String magazineId = entity.getMagazineId();
        if (magazineId != null) {
            stmt.bindString(2, magazineId);
        }

        String magazineName = entity.getMagazineName();
        if (magazineName != null) {
            stmt.bindString(3, magazineName);
        }

        // The lastest fields are bound exactly as read from the entity; a null one is stored as
        // SQL NULL, not as an empty string.
        String lastestId = entity.getLastestId();
        if (lastestId != null) {
            stmt.bindString(4, lastestId);
        }

        String lastestVolume = entity.getLastestVolume();
        if (lastestVolume != null) {
            stmt.bindString(5, lastestVolume);
        }

        String lastestUpdateTime = entity.getLastestUpdateTime();
        if (lastestUpdateTime != null) {
            stmt.bindString(6, lastestUpdateTime);
        }

        String lastestImage = entity.getLastestImage();
        if (lastestImage != null) {
            stmt.bindString(7, lastestImage);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
        // The int is widened to long for bindLong, so every int value fits; no null check is
        // needed for a primitive.
        stmt.bindLong(9, entity.getIsSubcribe());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
        // Parameters 12 and 13 are the last two columns; for an entity with downloadStatus 2 and
        // bookselfStatus 0 they bind 2 and 0.
        stmt.bindLong(12, entity.getDownloadStatus());
        stmt.bindLong(13, entity.getBookselfStatus());
    }

    /**
     * Identical logic for the platform SQLiteStatement; the two overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MagazineListItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String magazineId = entity.getMagazineId();
        if (magazineId != null) {
            stmt.bindString(2, magazineId);
        }

        String magazineName = entity.getMagazineName();
        if (magazineName != null) {
            stmt.bindString(3, magazineName);
        }

        String lastestId = entity.getLastestId();
        if (lastestId != null) {
            stmt.bindString(4, lastestId);
        }

        String lastestVolume = entity.getLastestVolume();
        if (lastestVolume != null) {
            stmt.bindString(5, lastestVolume);
        }

        String lastestUpdateTime = entity.getLastestUpdateTime();
        if (lastestUpdateTime != null) {
            stmt.bindString(6, lastestUpdateTime);
        }

        String lastestImage = entity.getLastestImage();
        if (lastestImage != null) {
            stmt.bindString(7, lastestImage);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
        stmt.bindLong(9, entity.getIsSubcribe());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
        stmt.bindLong(12, entity.getDownloadStatus());
        stmt.bindLong(13, entity.getBookselfStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, for instance in a row that has no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MagazineListItem readEntity(Cursor cursor, int offset) {
        // Argument order must match the entity constructor's parameters and the column order,
        // since the compiler cannot catch two String arguments swapped; the three int columns are
        // read with getInt and no null check because the table declares them NOT NULL.
        MagazineListItem entity = new MagazineListItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // magazineId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // magazineName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastestId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastestVolume
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastestUpdateTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastestImage
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // description
                cursor.getInt(offset + 8), // isSubcribe
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // title
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // content
                cursor.getInt(offset + 11), // downloadStatus
                cursor.getInt(offset + 12) // bookselfStatus
        );
        // Every text column that is NULL in the row comes back as a null field, not an empty
        // string.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MagazineListItem entity, int offset) {
        // This overload overwrites every field of an existing object, so no value from its earlier
        // state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMagazineId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMagazineName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastestId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastestVolume(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastestUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastestImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check here, matching the NOT NULL declaration of IS_SUBCRIBE.
        entity.setIsSubcribe(cursor.getInt(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDownloadStatus(cursor.getInt(offset + 11));
        entity.setBookselfStatus(cursor.getInt(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(MagazineListItem entity, long rowId) {
        // Copies the database-assigned row id into the entity; a row inserted with rowId 7 leaves
        // getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MagazineListItem entity) {
        // Null-safe: a null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagazineListItem entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write values such as the new key back into the entity.
        return true;
    }
}

/*
 * Keeps AudioListItem objects in the AUDIO_LIST_ITEM table for greenDAO's AbstractDao, which fills
 * insert and update statements through bindValues and builds objects from cursors through
 * readEntity. Every data column, including the counts and lengths, is nullable TEXT. Each field is
 * bound only when non-null and read back as null when the column is NULL. Column positions run
 * from _id at 0 to DESCRIPTION at 10 and must match the Properties ordinals, the bind indices one
 * higher, and the cursor offsets. The key generated on insert returns to the entity through
 * updateKeyAfterInsert.
 */
package com.cyrano.zgjsb.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.zgjsb.bean.read.info.AudioListItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AudioListItemDao extends AbstractDao<AudioListItem, Long> {

    /**
     * Same name as the literal in createTable and dropTable; keep them in step.
     */
    public static final String TABLENAME = "AUDIO_LIST_ITEM";

    /**
     * Ordinals here give the column position; e.g. Broadcaster has ordinal 6, so it binds at index
     * 7 and is read at cursor column offset + 6.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ItemId = new Property(1, String.class, "itemId", false, "ITEM_ID");
        public final static Property ItemName = new Property(2, String.class, "itemName", false, "ITEM_NAME");
        /**
         * Counts are stored as TEXT, so SQL sorting compares strings: "100" comes before "20" in
         * ascending order.
         */
        public final static Property ClickCount = new Property(3, String.class, "clickCount", false, "CLICK_COUNT");
        public final static Property ShareCount = new Property(4, String.class, "shareCount", false, "SHARE_COUNT");
        public final static Property FavoriteCount = new Property(5, String.class, "favoriteCount", false, "FAVORITE_COUNT");
        public final static Property Broadcaster = new Property(6, String.class, "broadcaster", false, "BROADCASTER");
        /**
         * FILE_LENGTH and CHAPTER_NUM are text too; the string given is stored exactly, with no
         * numeric check on insert.
         */
        public final static Property FileLength = new Property(7, String.class, "fileLength", false, "FILE_LENGTH");
        public final static Property ChapterNum = new Property(8, String.class, "chapterNum", false, "CHAPTER_NUM");
        public final static Property CoverImage = new Property(9, String.class, "coverImage", false, "COVER_IMAGE");
        public final static Property Description = new Property(10, String.class, "description", false, "DESCRIPTION");
    }

    /**
     * Builds a DAO bound only to a DaoConfig, with no session attached.
     */
    public AudioListItemDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-bound form; the DaoConfig carries the table metadata that DaoMaster registered for
     * this class.
     */
    public AudioListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false the statement fails if the table exists, so the false value suits
        // only a fresh database, as in OpenHelper.onCreate.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_LIST_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ITEM_ID\" TEXT ," +
                "\"ITEM_NAME\" TEXT ," +
                "\"CLICK_COUNT\" TEXT ," +
                "\"SHARE_COUNT\" TEXT ," +
                "\"FAVORITE_COUNT\" TEXT ," +
                "\"BROADCASTER\" TEXT ," +
                "\"FILE_LENGTH\" TEXT ," +
                "\"CHAPTER_NUM\" TEXT ," +
                "\"COVER_IMAGE\" TEXT ," +
                "\"DESCRIPTION\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true skips a missing table instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_LIST_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioListItem entity) {
        // Resets all eleven parameters to NULL, so a field skipped below for being null cannot
        // carry over the value from the previous entity bound to this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL in parameter 1, and SQLite then assigns the next AUTOINCREMENT key
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(2, itemId);
        }

        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(3, itemName);
        }

        // Each block follows the same pattern: a null string is left unbound and so stored as
        // NULL, never as an empty string.
        String clickCount = entity.getClickCount();
        if (clickCount != null) {
            stmt.bindString(4, clickCount);
        }

        String shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindString(5, shareCount);
        }

        String favoriteCount = entity.getFavoriteCount();
        if (favoriteCount != null) {
            stmt.bindString(6, favoriteCount);
        }

        String broadcaster = entity.getBroadcaster();
        if (broadcaster != null) {
            stmt.bindString(7, broadcaster);
        }

        String fileLength = entity.getFileLength();
        if (fileLength != null) {
            stmt.bindString(8, fileLength);
        }

        String chapterNum = entity.getChapterNum();
        if (chapterNum != null) {
            stmt.bindString(9, chapterNum);
        }

        String coverImage = entity.getCoverImage();
        if (coverImage != null) {
            stmt.bindString(10, coverImage);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioListItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(2, itemId);
        }

        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(3, itemName);
        }

        String clickCount = entity.getClickCount();
        if (clickCount != null) {
            stmt.bindString(4, clickCount);
        }

        String shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindString(5, shareCount);
        }

        String favoriteCount = entity.getFavoriteCount();
        if (favoriteCount != null) {
            stmt.bindString(6, favoriteCount);
        }

        String broadcaster = entity.getBroadcaster();
        if (broadcaster != null) {
            stmt.bindString(7, broadcaster);
        }

        String fileLength = entity.getFileLength();
        if (fileLength != null) {
            stmt.bindString(8, fileLength);
        }

        String chapterNum = entity.getChapterNum();
        if (chapterNum != null) {
            stmt.bindString(9, chapterNum);
        }

        String coverImage = entity.getCoverImage();
        if (coverImage != null) {
            stmt.bindString(10, coverImage);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first, so a NULL key gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AudioListItem readEntity(Cursor cursor, int offset) {
        // Eleven values in constructor order. If the AudioListItem constructor's parameters are
        // reordered, this must change too: since most are Strings, a mismatch still compiles and
        // puts fields in the wrong place.
        AudioListItem entity = new AudioListItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // itemName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // clickCount
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shareCount
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // favoriteCount
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // broadcaster
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fileLength
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chapterNum
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // coverImage
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // description
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AudioListItem entity, int offset) {
        // Fills an existing instance in place, e.g. when greenDAO refreshes an object, with the
        // same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClickCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShareCount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFavoriteCount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBroadcaster(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFileLength(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChapterNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCoverImage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(AudioListItem entity, long rowId) {
        // Stores the generated key on the object so a later update or delete targets the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AudioListItem entity) {
        // Accepts null: a null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AudioListItem entity) {
        // Dereferences entity without a check, so callers pass non-null items; false means the id
        // is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO set keys on entities it inserts.
        return true;
    }
}

/*
 * Maps AudioChapter objects to the SQLite table AUDIO_CHAPTER through greenDAO's AbstractDao,
 * keyed by the chapter's String id. createTable and dropTable manage the schema, the two
 * bindValues overloads write an entity's fields into an insert or update statement, and readKey
 * and the readEntity methods rebuild keys and objects from cursor rows. Column order ties it all
 * together: statement index i+1, cursor offset+i and Properties ordinal i all name the same
 * column, so adding or moving a field means changing every one of them in step.
 */
package com.cyrano.downloadlibrary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrano.downloadlibrary.bean.AudioChapter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AudioChapterDao extends AbstractDao<AudioChapter, String> {

    /**
     * The SQL strings below spell the table name out again, so a rename must change them as well
     * as this constant.
     */
    public static final String TABLENAME = "AUDIO_CHAPTER";

    public AudioChapterDao(DaoConfig config) {
        super(config);
    }

    public AudioChapterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing on an existing table; with false, SQLite raises an error if the table is already
        // there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order must match the bind indexes and cursor offsets below; USER_READ_AUTH
        // is NOT NULL, which fits the primitive int that is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_CHAPTER\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"PARENT_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"TIME_LENGTH\" TEXT," +
                "\"AUDIO\" TEXT," +
                "\"URL\" TEXT," +
                "\"PLAY_COUNT\" TEXT," +
                "\"USER_READ_AUTH\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement is DROP TABLE IF EXISTS, which does nothing when the
        // table is missing; with false, SQLite fails on an absent table. All stored chapter rows
        // are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_CHAPTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioChapter entity) {
        // The statement is reused, so bindings from the previous entity are cleared first; a null
        // field is then skipped and reaches its column as SQL NULL instead of a stale value.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id leaves parameter 1 as NULL, which the NOT NULL primary key rejects, so every
        // chapter needs an id before it is saved.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String timeLength = entity.getTimeLength();
        if (timeLength != null) {
            stmt.bindString(4, timeLength);
        }

        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(5, audio);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String playCount = entity.getPlayCount();
        if (playCount != null) {
            stmt.bindString(7, playCount);
        }
        // This is always bound because an int cannot be null; index 8 is the eighth column in
        // createTable.
        stmt.bindLong(8, entity.getUser_read_auth());
    }

    /**
     * Performs the same binding for Android's SQLiteStatement as the overload above does for
     * greenDAO's DatabaseStatement, so the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioChapter entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String timeLength = entity.getTimeLength();
        if (timeLength != null) {
            stmt.bindString(4, timeLength);
        }

        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(5, audio);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String playCount = entity.getPlayCount();
        if (playCount != null) {
            stmt.bindString(7, playCount);
        }
        stmt.bindLong(8, entity.getUser_read_auth());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, shifted by offset; for example, with offset 3 the id comes
        // from column 3 and readEntity would take user_read_auth from column 10.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AudioChapter readEntity(Cursor cursor, int offset) {
        // Values are passed in the constructor's parameter order, which equals the column order,
        // and each text column is tested with isNull so that SQL NULL becomes a Java null.
        AudioChapter entity = new AudioChapter( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // timeLength
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // audio
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // playCount
                cursor.getInt(offset + 7) // user_read_auth
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AudioChapter entity, int offset) {
        // Fills an existing object in place instead of allocating one, using the same offsets as
        // the constructor form above, so the two readEntity methods must stay in sync.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeLength(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAudio(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlayCount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // There is no isNull test here because the column is declared NOT NULL and the field is a
        // primitive int.
        entity.setUser_read_auth(cursor.getInt(offset + 7));
    }

    @Override
    protected final String updateKeyAfterInsert(AudioChapter entity, long rowId) {
        // The key is the entity's own text id, so the SQLite rowId passed in is not used.
        return entity.getId();
    }

    @Override
    public String getKey(AudioChapter entity) {
        // Returns null for a null entity instead of calling getId on it.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AudioChapter entity) {
        // Unlike getKey, this calls getId directly, so the entity passed in must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that AudioChapter objects may be changed after loading,
        // as the in-place readEntity overload does.
        return true;
    }

    /**
     * Column metadata for greenDAO queries: each ordinal equals the cursor offset and the bind
     * index minus one, the third argument is the Java field name and the last the column name.
     * Only Id is flagged as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property TimeLength = new Property(3, String.class, "timeLength", false, "TIME_LENGTH");
        public final static Property Audio = new Property(4, String.class, "audio", false, "AUDIO");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property PlayCount = new Property(6, String.class, "playCount", false, "PLAY_COUNT");
        /**
         * Typed as int.class to match both the primitive field and the NOT NULL INTEGER column.
         */
        public final static Property User_read_auth = new Property(7, int.class, "user_read_auth", false, "USER_READ_AUTH");
    }
}

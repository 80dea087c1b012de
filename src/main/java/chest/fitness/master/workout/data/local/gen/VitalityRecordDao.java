/*
 * Persists VitalityRecord entries in the VITALITY_RECORD table. The static createTable and
 * dropTable methods build and remove the table. Objects go in through bindValues and come back
 * through readEntity, with the Date stored as epoch milliseconds in an INTEGER column. "_id" is
 * AUTOINCREMENT, so an entity inserted with a null id gets its key from SQLite, which
 * updateKeyAfterInsert then writes back.
 */
package chest.fitness.master.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import chest.fitness.master.workout.data.model.VitalityRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VITALITY_RECORD" (the user database).
 */
public class VitalityRecordDao extends AbstractDao<VitalityRecord, Long> {

    public static final String TABLENAME = "VITALITY_RECORD";

    /**
     * Properties of entity VitalityRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Growth = new Property(4, int.class, "growth", false, "GROWTH");
    }

    public VitalityRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Only DATE and TITLE may be NULL; TIME and GROWTH are NOT NULL to match their primitive
        // fields. AUTOINCREMENT also keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE \"VITALITY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"TITLE\" TEXT," + // 3: title
                "\"GROWTH\" INTEGER NOT NULL );"); // 4: growth
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        // IF EXISTS lets this run without error when the table is absent.
        db.execSQL("DROP TABLE IF EXISTS \"VITALITY_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VitalityRecord entity) {
        // Needed because date and title are skipped when null; a reused statement would otherwise
        // keep the previous record's values there.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // Dates are stored as milliseconds since the epoch: a Date 1.5 seconds after the epoch
            // is bound as 1500.
            stmt.bindLong(2, date.getTime());
        }
        // time is a separate long stored exactly as given, independent of date.
        stmt.bindLong(3, entity.getTime());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getGrowth());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VitalityRecord entity) {
        // Same bindings for the Android SQLiteStatement; keep both overloads in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getTime());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getGrowth());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VitalityRecord readEntity(Cursor cursor, int offset) {
        // Reads columns at offset plus their ordinal. A NULL DATE gives a null Date; otherwise
        // 1500 becomes new Date(1500), the instant that was written.
        VitalityRecord entity = new VitalityRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.getInt(offset + 4) // growth
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VitalityRecord entity, int offset) {
        // Overwrites an existing instance's fields with the same conversions as the
        // constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGrowth(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(VitalityRecord entity, long rowId) {
        // Stores the AUTOINCREMENT id SQLite assigned, so the entity now refers to its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VitalityRecord entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VitalityRecord entity) {
        // Requires a non-null entity; false means the record has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao write keys and reloaded values back into existing instances.
        return true;
    }

}

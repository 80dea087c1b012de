/*
 * Maps DayWeight objects to rows of the DAY_WEIGHT table, which has four columns, for greenDAO's
 * AbstractDao. bindValues writes the fields to 1-based statement parameters in the order of the
 * Properties ordinals. readEntity reads them back from a cursor at a given offset. The id assigned
 * on insert is copied back into the entity. The date is kept as a nullable epoch-millisecond
 * value, while dateTime is a separate long that is never null.
 */
package chest.fitness.master.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import chest.fitness.master.workout.data.model.DayWeight;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAY_WEIGHT" (the user database).
 */
public class DayWeightDao extends AbstractDao<DayWeight, Long> {

    public static final String TABLENAME = "DAY_WEIGHT";

    /**
     * Properties of entity DayWeight.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match the createTable column order and the cursor offsets in readEntity; each
         * bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property DateTime = new Property(2, long.class, "dateTime", false, "DATE_TIME");
        public final static Property Weight = new Property(3, float.class, "weight", false, "WEIGHT");
    }

    public DayWeightDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Weight is a REAL column. DATE is the only nullable column besides the key, because it is
        // the only field bindValues may leave unbound.
        db.execSQL("CREATE TABLE \"DAY_WEIGHT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 2: dateTime
                "\"WEIGHT\" REAL NOT NULL );"); // 3: weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"DAY_WEIGHT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayWeight entity) {
        // Clearing first keeps a null date from inheriting a value bound on an earlier use of this
        // statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving a null id unbound lets AUTOINCREMENT assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getDateTime());
        // The float weight is widened to double for the REAL column, and readEntity narrows it
        // back with getFloat. A value such as 72.5f makes the round trip unchanged.
        stmt.bindDouble(4, entity.getWeight());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayWeight entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getDateTime());
        stmt.bindDouble(4, entity.getWeight());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The null check keeps a NULL id as null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DayWeight readEntity(Cursor cursor, int offset) {
        // Builds a new DayWeight from the four columns starting at offset. A NULL date becomes a
        // null Date, not a Date of epoch zero.
        DayWeight entity = new DayWeight( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getLong(offset + 2), // dateTime
            cursor.getFloat(offset + 3) // weight
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DayWeight entity, int offset) {
        // Overwrites every field of the given instance from the row instead of allocating a new
        // object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setDateTime(cursor.getLong(offset + 2));
        entity.setWeight(cursor.getFloat(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DayWeight entity, long rowId) {
        // Stores the SQLite row id in the entity once the insert has succeeded.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DayWeight entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayWeight entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps DayRecord objects to rows of the DAY_RECORD table and back, with greenDAO's AbstractDao
 * running the statements and cursors. On a write, bindValues fills the 1-based statement
 * parameters in the order of the Properties ordinals and the createTable columns. On a read,
 * readEntity takes those same columns starting at a cursor offset. After an insert,
 * updateKeyAfterInsert puts the new row id into the entity, and getKey and hasKey give that id to
 * the base class. The hour list is the one field that passes through a converter; it is stored as
 * TEXT.
 */
package chest.fitness.master.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import chest.fitness.master.workout.data.model.DayRecord;
import chest.fitness.master.workout.data.model.WorkoutTime;
import chest.fitness.master.workout.data.model.WorkoutTimeListConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "DAY_RECORD" (the user database).
 */
public class DayRecordDao extends AbstractDao<DayRecord, Long> {

    public static final String TABLENAME = "DAY_RECORD";

    /**
     * Properties of entity DayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is also the column's position in createTable and its cursor position
         * relative to the read offset, and ordinal plus one is its bind parameter index. For
         * example, Calories has ordinal 6, binds at parameter 7 and is read from offset + 6.
         * Reordering one of these places without the others moves values into the wrong columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property HourList = new Property(2, String.class, "hourList", false, "HOUR_LIST");
        public final static Property IsFinish = new Property(3, boolean.class, "isFinish", false, "IS_FINISH");
        public final static Property IsVitality = new Property(4, boolean.class, "isVitality", false, "IS_VITALITY");
        public final static Property FinishTimes = new Property(5, int.class, "finishTimes", false, "FINISH_TIMES");
        public final static Property Calories = new Property(6, int.class, "calories", false, "CALORIES");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
    }

    /**
     * Turns the List of WorkoutTime into the single TEXT value kept in HOUR_LIST, and turns that
     * text back into a list when a row is read. Writes and reads use this same instance.
     */
    private final WorkoutTimeListConverter hourListConverter = new WorkoutTimeListConverter();

    public DayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Columns are listed in ordinal order. Java primitives map to NOT NULL columns because
        // bindValues always binds them. Object fields map to nullable columns because bindValues
        // skips them when they are null.
        db.execSQL("CREATE TABLE \"DAY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"HOUR_LIST\" TEXT," + // 2: hourList
                "\"IS_FINISH\" INTEGER NOT NULL ," + // 3: isFinish
                "\"IS_VITALITY\" INTEGER NOT NULL ," + // 4: isVitality
                "\"FINISH_TIMES\" INTEGER NOT NULL ," + // 5: finishTimes
                "\"CALORIES\" INTEGER NOT NULL ," + // 6: calories
                "\"TIME\" INTEGER NOT NULL );"); // 7: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"DAY_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayRecord entity) {
        // Clears values left from an earlier use of the same statement, so a field skipped below
        // as null is written as NULL instead of the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, which writes NULL into the INTEGER PRIMARY KEY AUTOINCREMENT
        // column so that SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // The date is stored as epoch milliseconds. A Date whose getTime() is 1000 is written
            // as 1000 and read back as new Date(1000).
            stmt.bindLong(2, date.getTime());
        }

        List<WorkoutTime> hourList = entity.getHourList();
        if (hourList != null) {
            // The text comes from the converter. A null list leaves the column NULL, and
            // readEntity turns NULL back into a null list without calling the converter.
            stmt.bindString(3, hourListConverter.convertToDatabaseValue(hourList));
        }
        // Booleans are stored as 1 or 0, and the readers turn any nonzero value back into true.
        stmt.bindLong(4, entity.getIsFinish() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsVitality() ? 1L: 0L);
        stmt.bindLong(6, entity.getFinishTimes());
        stmt.bindLong(7, entity.getCalories());
        stmt.bindLong(8, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }

        List<WorkoutTime> hourList = entity.getHourList();
        if (hourList != null) {
            stmt.bindString(3, hourListConverter.convertToDatabaseValue(hourList));
        }
        stmt.bindLong(4, entity.getIsFinish() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsVitality() ? 1L: 0L);
        stmt.bindLong(6, entity.getFinishTimes());
        stmt.bindLong(7, entity.getCalories());
        stmt.bindLong(8, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the id column is NULL instead of the 0 that getLong would give, so a
        // row without a key stays distinct from a row with key 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DayRecord readEntity(Cursor cursor, int offset) {
        // Builds a new DayRecord from one row. Offset is where this table's columns start in the
        // cursor: with offset 3, id is read from column 3 and time from column 10.
        DayRecord entity = new DayRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : hourListConverter.convertToEntityProperty(cursor.getString(offset + 2)), // hourList
            cursor.getShort(offset + 3) != 0, // isFinish
            cursor.getShort(offset + 4) != 0, // isVitality
            cursor.getInt(offset + 5), // finishTimes
            cursor.getInt(offset + 6), // calories
            cursor.getLong(offset + 7) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DayRecord entity, int offset) {
        // Refreshes an existing instance in place from the row, reading the same columns as the
        // constructor form. The instance is kept, so other holders of the reference see the new
        // values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setHourList(cursor.isNull(offset + 2) ? null : hourListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setIsFinish(cursor.getShort(offset + 3) != 0);
        entity.setIsVitality(cursor.getShort(offset + 4) != 0);
        entity.setFinishTimes(cursor.getInt(offset + 5));
        entity.setCalories(cursor.getInt(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(DayRecord entity, long rowId) {
        // Writes the row id that SQLite returned into the entity, so a record inserted with a null
        // id afterwards carries its assigned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DayRecord entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

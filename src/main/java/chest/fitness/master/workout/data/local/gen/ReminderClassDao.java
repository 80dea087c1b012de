/*
 * Maps ReminderClass objects to rows of the REMINDER_CLASS table for greenDAO's AbstractDao. Apart
 * from the key, every column holds a primitive and is NOT NULL: a checked flag stored as 1 or 0, a
 * course id, an hour and a minute. bindValues writes these fields at parameters 1 to 5 in ordinal
 * order. readEntity reads them back from a cursor offset. The row id from an insert is copied back
 * into the entity.
 */
package chest.fitness.master.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import chest.fitness.master.workout.data.model.ReminderClass;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REMINDER_CLASS" (the user database).
 */
public class ReminderClassDao extends AbstractDao<ReminderClass, Long> {

    public static final String TABLENAME = "REMINDER_CLASS";

    /**
     * Properties of entity ReminderClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the column order in createTable and the cursor offsets; the bind
         * index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsChecked = new Property(1, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property CourseId = new Property(2, int.class, "courseId", false, "COURSE_ID");
        public final static Property Hour = new Property(3, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(4, int.class, "minute", false, "MINUTE");
    }

    public ReminderClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Only the key column can be NULL; the other four columns are always bound.
        db.execSQL("CREATE TABLE \"REMINDER_CLASS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 1: isChecked
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 2: courseId
                "\"HOUR\" INTEGER NOT NULL ," + // 3: hour
                "\"MINUTE\" INTEGER NOT NULL );"); // 4: minute
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"REMINDER_CLASS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReminderClass entity) {
        // Clearing first means an unbound null id is written as NULL and not as a key left from an
        // earlier execution.
        stmt.clearBindings();

        Long id = entity.getId();
        // An id that is still null lets SQLite assign one through AUTOINCREMENT.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The checked flag becomes 1 for true and 0 for false, and it is read back as true for any
        // nonzero value.
        stmt.bindLong(2, entity.getIsChecked() ? 1L: 0L);
        // courseId, hour and minute are stored as given; the code applies no range check, so a
        // value such as minute 75 is stored unchanged.
        stmt.bindLong(3, entity.getCourseId());
        stmt.bindLong(4, entity.getHour());
        stmt.bindLong(5, entity.getMinute());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReminderClass entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(3, entity.getCourseId());
        stmt.bindLong(4, entity.getHour());
        stmt.bindLong(5, entity.getMinute());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReminderClass readEntity(Cursor cursor, int offset) {
        // Builds a ReminderClass from the five columns starting at offset.
        ReminderClass entity = new ReminderClass( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // isChecked
            cursor.getInt(offset + 2), // courseId
            cursor.getInt(offset + 3), // hour
            cursor.getInt(offset + 4) // minute
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReminderClass entity, int offset) {
        // Refreshes the fields of an existing instance from the row, keeping the same object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsChecked(cursor.getShort(offset + 1) != 0);
        entity.setCourseId(cursor.getInt(offset + 2));
        entity.setHour(cursor.getInt(offset + 3));
        entity.setMinute(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReminderClass entity, long rowId) {
        // Puts the new row id into the entity after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReminderClass entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReminderClass entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

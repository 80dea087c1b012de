/*
 * Maps Reminder objects to rows of the REMINDER table for greenDAO's AbstractDao. Each row holds
 * an hour, a minute, a weekday and a checked flag, all NOT NULL, plus an auto-assigned key.
 * bindValues writes the fields at 1-based parameters in ordinal order. The readEntity methods read
 * them back from a cursor offset, either into a new Reminder or into an existing one. After an
 * insert the assigned id is stored in the entity.
 */
package chest.fitness.master.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import chest.fitness.master.workout.data.model.Reminder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REMINDER" (the user database).
 */
public class ReminderDao extends AbstractDao<Reminder, Long> {

    public static final String TABLENAME = "REMINDER";

    /**
     * Properties of entity Reminder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals fix the column order, with the checked flag last at ordinal 4, bind index 5 and
         * cursor offset + 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hour = new Property(1, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(2, int.class, "minute", false, "MINUTE");
        public final static Property Weekday = new Property(3, int.class, "weekday", false, "WEEKDAY");
        public final static Property IsChecked = new Property(4, boolean.class, "isChecked", false, "IS_CHECKED");
    }

    public ReminderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Column order here must match the ordinals; the boolean is kept as an INTEGER.
        db.execSQL("CREATE TABLE \"REMINDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOUR\" INTEGER NOT NULL ," + // 1: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 2: minute
                "\"WEEKDAY\" INTEGER NOT NULL ," + // 3: weekday
                "\"IS_CHECKED\" INTEGER NOT NULL );"); // 4: isChecked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"REMINDER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Reminder entity) {
        // Resets every parameter so that a skipped null id cannot reuse a key bound earlier on
        // this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound and AUTOINCREMENT supplies one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
        // Weekday is stored as whatever int the entity holds; the code does not restrict its
        // range.
        stmt.bindLong(4, entity.getWeekday());
        // True is written as 1 and false as 0.
        stmt.bindLong(5, entity.getIsChecked() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Reminder entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
        stmt.bindLong(4, entity.getWeekday());
        stmt.bindLong(5, entity.getIsChecked() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the offset and keeps NULL as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Reminder readEntity(Cursor cursor, int offset) {
        // Constructs a Reminder from the five columns at offset. The flag is true for any nonzero
        // stored value, so a stored 1 reads back as true.
        Reminder entity = new Reminder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // hour
            cursor.getInt(offset + 2), // minute
            cursor.getInt(offset + 3), // weekday
            cursor.getShort(offset + 4) != 0 // isChecked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Reminder entity, int offset) {
        // Sets each field of the given Reminder from the row instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHour(cursor.getInt(offset + 1));
        entity.setMinute(cursor.getInt(offset + 2));
        entity.setWeekday(cursor.getInt(offset + 3));
        entity.setIsChecked(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Reminder entity, long rowId) {
        // Records the row id from the insert in the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Reminder entity) {
        // Null in, null out.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Reminder entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

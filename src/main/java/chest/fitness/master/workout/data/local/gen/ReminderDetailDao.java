/*
 * Maps ReminderDetail objects to rows of the REMINDER_DETAIL table for greenDAO's AbstractDao. A
 * row holds an hour, a minute, a weekday, a checked flag and a course id, all NOT NULL, plus an
 * optional remindId. bindValues binds the fields at their ordinal plus one, skipping the id and
 * remindId when they are null. readEntity reads them back from a cursor offset into a new or an
 * existing instance. The id that SQLite assigns on insert is written back into the entity.
 */
package chest.fitness.master.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import chest.fitness.master.workout.data.model.ReminderDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REMINDER_DETAIL" (the user database).
 */
public class ReminderDetailDao extends AbstractDao<ReminderDetail, Long> {

    public static final String TABLENAME = "REMINDER_DETAIL";

    /**
     * Properties of entity ReminderDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal matches both the column order in createTable and the cursor position in
         * readEntity. RemindId is last, at ordinal 6 and bind index 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hour = new Property(1, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(2, int.class, "minute", false, "MINUTE");
        public final static Property Weekday = new Property(3, int.class, "weekday", false, "WEEKDAY");
        public final static Property IsChecked = new Property(4, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property CourseId = new Property(5, int.class, "courseId", false, "COURSE_ID");
        /**
         * RemindId is a nullable Long, not a primitive, so its column may hold NULL.
         */
        public final static Property RemindId = new Property(6, Long.class, "remindId", false, "REMIND_ID");
    }

    public ReminderDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // REMIND_ID has no NOT NULL and no foreign key clause, so the table accepts any value or
        // NULL there without checking it against another table.
        db.execSQL("CREATE TABLE \"REMINDER_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOUR\" INTEGER NOT NULL ," + // 1: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 2: minute
                "\"WEEKDAY\" INTEGER NOT NULL ," + // 3: weekday
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 4: isChecked
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 5: courseId
                "\"REMIND_ID\" INTEGER);"); // 6: remindId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"REMINDER_DETAIL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReminderDetail entity) {
        // Reset first, because both the id and remindId may be skipped below and must then be NULL
        // rather than the previous row's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unset id is left unbound so that AUTOINCREMENT assigns it.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
        stmt.bindLong(4, entity.getWeekday());
        // The checked flag is stored as 1 or 0.
        stmt.bindLong(5, entity.getIsChecked() ? 1L: 0L);
        // The course id is bound unconditionally, so the NOT NULL column always gets a value, 0
        // included.
        stmt.bindLong(6, entity.getCourseId());

        Long remindId = entity.getRemindId();
        // A null remindId leaves parameter 7 unbound and the column NULL; readEntity turns that
        // back into null, not 0.
        if (remindId != null) {
            stmt.bindLong(7, remindId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReminderDetail entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
        stmt.bindLong(4, entity.getWeekday());
        stmt.bindLong(5, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(6, entity.getCourseId());

        Long remindId = entity.getRemindId();
        if (remindId != null) {
            stmt.bindLong(7, remindId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Keeps a NULL key as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReminderDetail readEntity(Cursor cursor, int offset) {
        // Builds a ReminderDetail from seven columns starting at offset. Both Long fields are
        // checked with isNull, so for example a NULL at offset + 6 gives a null remindId.
        ReminderDetail entity = new ReminderDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // hour
            cursor.getInt(offset + 2), // minute
            cursor.getInt(offset + 3), // weekday
            cursor.getShort(offset + 4) != 0, // isChecked
            cursor.getInt(offset + 5), // courseId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // remindId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReminderDetail entity, int offset) {
        // Refreshes an existing ReminderDetail in place from the same seven columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHour(cursor.getInt(offset + 1));
        entity.setMinute(cursor.getInt(offset + 2));
        entity.setWeekday(cursor.getInt(offset + 3));
        entity.setIsChecked(cursor.getShort(offset + 4) != 0);
        entity.setCourseId(cursor.getInt(offset + 5));
        entity.setRemindId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReminderDetail entity, long rowId) {
        // Stores the inserted row's id on the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReminderDetail entity) {
        // Returns null for a null entity or one not yet saved.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReminderDetail entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

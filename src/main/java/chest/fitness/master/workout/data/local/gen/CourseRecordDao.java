/*
 * Maps CourseRecord objects to rows of the COURSE_RECORD table for greenDAO's AbstractDao, keyed
 * by a Long id. Properties gives each field its column index and name; createTable and dropTable
 * manage the schema, the two bindValues overloads write an entity into a statement, and the
 * readEntity methods rebuild one from a cursor. The column order (id, date, dateTime, courseId,
 * courseType, name, time, calories, isFinish) must match in all of them.
 */
package chest.fitness.master.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import chest.fitness.master.workout.data.model.CourseRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COURSE_RECORD" (the user database).
 */
public class CourseRecordDao extends AbstractDao<CourseRecord, Long> {

    public static final String TABLENAME = "COURSE_RECORD";

    /**
     * Properties of entity CourseRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each property is its column index; the id column is named _id and is the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A java.util.Date is stored as its epoch milliseconds in a nullable INTEGER column.
         */
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property DateTime = new Property(2, long.class, "dateTime", false, "DATE_TIME");
        public final static Property CourseId = new Property(3, long.class, "courseId", false, "COURSE_ID");
        public final static Property CourseType = new Property(4, long.class, "courseType", false, "COURSE_TYPE");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property Calories = new Property(7, int.class, "calories", false, "CALORIES");
        /** Named as its callers query it: the finished flag (isFinish). */
        public final static Property IsFinished = new Property(8, boolean.class, "isFinish", false, "IS_FINISH");
    }

    public CourseRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Among the data columns only DATE and NAME accept NULL; a NULL _id on insert gets a new
        // row id from SQLite.
        db.execSQL("CREATE TABLE \"COURSE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 2: dateTime
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 3: courseId
                "\"COURSE_TYPE\" INTEGER NOT NULL ," + // 4: courseType
                "\"NAME\" TEXT," + // 5: name
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"CALORIES\" INTEGER NOT NULL ," + // 7: calories
                "\"IS_FINISH\" INTEGER NOT NULL );"); // 8: isFinish
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        // IF EXISTS makes dropping a missing table a no-op.
        db.execSQL("DROP TABLE IF EXISTS \"COURSE_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseRecord entity) {
        // Statements are reused, so bindings are cleared first; otherwise a null id, date or name
        // would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Bind indexes are one-based, column ordinal plus one; a null id stays unbound, i.e. NULL,
        // so the insert gets a fresh row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getDateTime());
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getCourseType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getCalories());
        // The boolean is stored as 1 or 0 and read back with != 0 in readEntity.
        stmt.bindLong(9, entity.getIsFinish() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseRecord entity) {
        // Same bindings as the DatabaseStatement overload above, for a raw SQLiteStatement; both
        // must change together.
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
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getCourseType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getCalories());
        stmt.bindLong(9, entity.getIsFinish() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so each column is read at
        // offset plus its ordinal.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CourseRecord readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before reading; NOT NULL ones are read
        // directly.
        CourseRecord entity = new CourseRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getLong(offset + 2), // dateTime
            cursor.getLong(offset + 3), // courseId
            cursor.getLong(offset + 4), // courseType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.getLong(offset + 6), // time
            cursor.getInt(offset + 7), // calories
            cursor.getShort(offset + 8) != 0 // isFinish
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CourseRecord entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setDateTime(cursor.getLong(offset + 2));
        entity.setCourseId(cursor.getLong(offset + 3));
        entity.setCourseType(cursor.getLong(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setCalories(cursor.getInt(offset + 7));
        entity.setIsFinish(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CourseRecord entity, long rowId) {
        // Copies the SQLite row id into the entity after insert; with INTEGER PRIMARY KEY the row
        // id is the _id value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CourseRecord entity) {
        // Returns null for a null entity, whereas hasKey expects a non-null one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Persists WeekPlan entries in the WEEK_PLAN table, whose static createTable and dropTable methods
 * build and remove it. The table has ten columns: a nullable id, nullable DEVICE_ID text, six NOT
 * NULL integers for times and day counts, and two NOT NULL integers holding booleans as 0 or 1.
 * bindValues writes fields in Properties order, and readEntity reads them back at offset plus
 * ordinal. After an insert, updateKeyAfterInsert stores the AUTOINCREMENT row id in the entity.
 */
package chest.fitness.master.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import chest.fitness.master.workout.data.model.WeekPlan;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WEEK_PLAN" (the user database).
 */
public class WeekPlanDao extends AbstractDao<WeekPlan, Long> {

    public static final String TABLENAME = "WEEK_PLAN";

    /**
     * Properties of entity WeekPlan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match both the CREATE TABLE column order and the cursor offsets used in
         * readEntity; any new column must keep all three aligned.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /** Named as its callers query it: the device key the plan is saved under (deviceId). */
        public final static Property Key = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property StartTime = new Property(2, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(3, long.class, "endTime", false, "END_TIME");
        public final static Property StartDay = new Property(4, int.class, "startDay", false, "START_DAY");
        public final static Property Days = new Property(5, int.class, "days", false, "DAYS");
        public final static Property CreateTimes = new Property(6, long.class, "createTimes", false, "CREATE_TIMES");
        public final static Property FinishTimes = new Property(7, long.class, "finishTimes", false, "FINISH_TIMES");
        public final static Property Vitality = new Property(8, boolean.class, "vitality", false, "VITALITY");
        public final static Property Notify = new Property(9, boolean.class, "notify", false, "NOTIFY");
    }

    public WeekPlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // SQLite has no boolean type, so VITALITY and NOTIFY are INTEGER columns. Only "_id" and
        // DEVICE_ID accept NULL; every other column is NOT NULL to match a primitive field.
        db.execSQL("CREATE TABLE \"WEEK_PLAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"START_TIME\" INTEGER NOT NULL ," + // 2: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 3: endTime
                "\"START_DAY\" INTEGER NOT NULL ," + // 4: startDay
                "\"DAYS\" INTEGER NOT NULL ," + // 5: days
                "\"CREATE_TIMES\" INTEGER NOT NULL ," + // 6: createTimes
                "\"FINISH_TIMES\" INTEGER NOT NULL ," + // 7: finishTimes
                "\"VITALITY\" INTEGER NOT NULL ," + // 8: vitality
                "\"NOTIFY\" INTEGER NOT NULL );"); // 9: notify
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        // IF EXISTS keeps this from failing when the table is absent.
        db.execSQL("DROP TABLE IF EXISTS \"WEEK_PLAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeekPlan entity) {
        // Clearing stops a reused statement from keeping a previous plan's id or deviceId when
        // this entity's value is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceId = entity.getDeviceId();
        // A null deviceId leaves parameter 2 unbound, storing NULL, which the DEVICE_ID column
        // allows.
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());
        // startDay and days are int fields bound through bindLong; widening an int to long loses
        // nothing.
        stmt.bindLong(5, entity.getStartDay());
        stmt.bindLong(6, entity.getDays());
        stmt.bindLong(7, entity.getCreateTimes());
        stmt.bindLong(8, entity.getFinishTimes());
        // Booleans are written as 1 for true and 0 for false, which the NOT NULL columns require.
        stmt.bindLong(9, entity.isVitality() ? 1L: 0L);
        stmt.bindLong(10, entity.isNotify() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeekPlan entity) {
        // Same bindings for the Android SQLiteStatement; keep both overloads in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());
        stmt.bindLong(5, entity.getStartDay());
        stmt.bindLong(6, entity.getDays());
        stmt.bindLong(7, entity.getCreateTimes());
        stmt.bindLong(8, entity.getFinishTimes());
        stmt.bindLong(9, entity.isVitality() ? 1L: 0L);
        stmt.bindLong(10, entity.isNotify() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WeekPlan readEntity(Cursor cursor, int offset) {
        // getShort(...) != 0 treats any nonzero value as true: a stored 1 reads as true and 0 as
        // false.
        WeekPlan entity = new WeekPlan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.getLong(offset + 2), // startTime
            cursor.getLong(offset + 3), // endTime
            cursor.getInt(offset + 4), // startDay
            cursor.getInt(offset + 5), // days
            cursor.getLong(offset + 6), // createTimes
            cursor.getLong(offset + 7), // finishTimes
            cursor.getShort(offset + 8) != 0, // vitality
            cursor.getShort(offset + 9) != 0 // notify
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WeekPlan entity, int offset) {
        // Refreshes an existing instance with the same offsets and conversions as the
        // constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartTime(cursor.getLong(offset + 2));
        entity.setEndTime(cursor.getLong(offset + 3));
        entity.setStartDay(cursor.getInt(offset + 4));
        entity.setDays(cursor.getInt(offset + 5));
        entity.setCreateTimes(cursor.getLong(offset + 6));
        entity.setFinishTimes(cursor.getLong(offset + 7));
        entity.setVitality(cursor.getShort(offset + 8) != 0);
        entity.setNotify(cursor.getShort(offset + 9) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(WeekPlan entity, long rowId) {
        // Stores the AUTOINCREMENT id SQLite assigned, linking the entity to its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WeekPlan entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeekPlan entity) {
        // Requires a non-null entity; false means the plan has not been inserted or given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao write keys and reloaded values back into existing instances.
        return true;
    }

}

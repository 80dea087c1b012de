/*
 * Maps FitnessUser objects to the 14 columns of the FITNESS_USER table, with greenDAO's
 * AbstractDao running the SQL. bindValues binds each field at its ordinal plus one. The two
 * readEntity forms either build a new FitnessUser or refresh an existing one, using the same
 * columns at a cursor offset. Seven of the fields are Java objects: the id and six strings
 * (deviceId, name, height, weight, icon and description). Each of them may be null and is then
 * left unbound, which stores NULL. Every int field is always bound and lands in a NOT NULL column.
 * The id that SQLite assigns on insert is copied into the entity.
 */
package chest.fitness.master.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import chest.fitness.master.workout.data.model.FitnessUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FITNESS_USER" (the user database).
 */
public class FitnessUserDao extends AbstractDao<FitnessUser, Long> {

    public static final String TABLENAME = "FITNESS_USER";

    /**
     * Properties of entity FitnessUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal order here is the contract shared by createTable, both bindValues methods
         * and both readEntity methods. For example, Icon has ordinal 11, binds at parameter 12 and
         * is read from offset + 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Age = new Property(3, int.class, "age", false, "AGE");
        public final static Property Gender = new Property(4, int.class, "gender", false, "GENDER");
        /**
         * Height and weight are strings, so the table holds them as TEXT and no numeric check is
         * applied. Their units are separate int fields.
         */
        public final static Property Height = new Property(5, String.class, "height", false, "HEIGHT");
        public final static Property HeightUnit = new Property(6, int.class, "heightUnit", false, "HEIGHT_UNIT");
        public final static Property Weight = new Property(7, String.class, "weight", false, "WEIGHT");
        public final static Property WeightUnit = new Property(8, int.class, "weightUnit", false, "WEIGHT_UNIT");
        public final static Property Level = new Property(9, int.class, "level", false, "LEVEL");
        public final static Property Growth = new Property(10, int.class, "growth", false, "GROWTH");
        public final static Property Icon = new Property(11, String.class, "icon", false, "ICON");
        public final static Property Description = new Property(12, String.class, "description", false, "DESCRIPTION");
        public final static Property Hour = new Property(13, int.class, "hour", false, "HOUR");
    }

    public FitnessUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Columns follow the ordinal order. Only the int fields are NOT NULL, matching the values
        // that bindValues binds unconditionally.
        db.execSQL("CREATE TABLE \"FITNESS_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"NAME\" TEXT," + // 2: name
                "\"AGE\" INTEGER NOT NULL ," + // 3: age
                "\"GENDER\" INTEGER NOT NULL ," + // 4: gender
                "\"HEIGHT\" TEXT," + // 5: height
                "\"HEIGHT_UNIT\" INTEGER NOT NULL ," + // 6: heightUnit
                "\"WEIGHT\" TEXT," + // 7: weight
                "\"WEIGHT_UNIT\" INTEGER NOT NULL ," + // 8: weightUnit
                "\"LEVEL\" INTEGER NOT NULL ," + // 9: level
                "\"GROWTH\" INTEGER NOT NULL ," + // 10: growth
                "\"ICON\" TEXT," + // 11: icon
                "\"DESCRIPTION\" TEXT," + // 12: description
                "\"HOUR\" INTEGER NOT NULL );"); // 13: hour
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"FITNESS_USER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FitnessUser entity) {
        // Reset first, because a null string below is skipped rather than bound, and without the
        // reset it would keep the value bound on the statement's previous use.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves the key parameter unbound so that AUTOINCREMENT picks the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Age and gender are ints and are bound even when they are 0, so the NOT NULL columns
        // always get a value.
        stmt.bindLong(4, entity.getAge());
        stmt.bindLong(5, entity.getGender());

        String height = entity.getHeight();
        if (height != null) {
            // A null height stores NULL, and readEntity maps that back to null rather than an
            // empty string.
            stmt.bindString(6, height);
        }
        stmt.bindLong(7, entity.getHeightUnit());

        String weight = entity.getWeight();
        if (weight != null) {
            // Weight goes in as the same text string it holds in the entity, with no numeric
            // conversion.
            stmt.bindString(8, weight);
        }
        stmt.bindLong(9, entity.getWeightUnit());
        stmt.bindLong(10, entity.getLevel());
        // Level and growth are plain ints written as longs; readEntity reads them back with
        // getInt.
        stmt.bindLong(11, entity.getGrowth());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(12, icon);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(13, description);
        }
        // Hour is the last of the 14 parameters; it is at ordinal 13 and is read from offset + 13.
        stmt.bindLong(14, entity.getHour());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FitnessUser entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getAge());
        stmt.bindLong(5, entity.getGender());

        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(6, height);
        }
        stmt.bindLong(7, entity.getHeightUnit());

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(8, weight);
        }
        stmt.bindLong(9, entity.getWeightUnit());
        stmt.bindLong(10, entity.getLevel());
        stmt.bindLong(11, entity.getGrowth());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(12, icon);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(13, description);
        }
        stmt.bindLong(14, entity.getHour());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset and keeps NULL as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FitnessUser readEntity(Cursor cursor, int offset) {
        // Creates a FitnessUser from the columns at offset through offset + 13. Each string column
        // is checked with isNull, so NULL becomes null, while the int columns are read directly.
        FitnessUser entity = new FitnessUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // age
            cursor.getInt(offset + 4), // gender
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // height
            cursor.getInt(offset + 6), // heightUnit
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // weight
            cursor.getInt(offset + 8), // weightUnit
            cursor.getInt(offset + 9), // level
            cursor.getInt(offset + 10), // growth
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // icon
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // description
            cursor.getInt(offset + 13) // hour
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FitnessUser entity, int offset) {
        // Updates the given instance field by field from the same columns, so callers holding this
        // object see the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAge(cursor.getInt(offset + 3));
        entity.setGender(cursor.getInt(offset + 4));
        entity.setHeight(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeightUnit(cursor.getInt(offset + 6));
        entity.setWeight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWeightUnit(cursor.getInt(offset + 8));
        entity.setLevel(cursor.getInt(offset + 9));
        entity.setGrowth(cursor.getInt(offset + 10));
        entity.setIcon(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDescription(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHour(cursor.getInt(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(FitnessUser entity, long rowId) {
        // Copies the row id from the insert into the entity, so a later update or delete of this
        // object targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FitnessUser entity) {
        // Gives null for a null entity or one not yet saved.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FitnessUser entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

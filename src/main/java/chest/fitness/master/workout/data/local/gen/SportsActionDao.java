/*
 * Maps SportsAction objects to and from rows of the SPORTS_ACTION table through greenDAO's
 * AbstractDao, keyed by a nullable Long id in the "_id" column. Writes go through the two
 * bindValues overloads, which fill statement parameters 1 to 10 in the same column order as the
 * Properties ordinals. Reads go through readKey and the two readEntity overloads, which take this
 * entity's columns starting at a given cursor offset. After an insert, updateKeyAfterInsert copies
 * the new row id into the entity, so getKey and hasKey see it from then on.
 */
package chest.fitness.master.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import chest.fitness.master.workout.data.model.SportsAction;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORTS_ACTION" (the bundled course database).
 */
public class SportsActionDao extends AbstractDao<SportsAction, Long> {

    public static final String TABLENAME = "SPORTS_ACTION";

    /**
     * Properties of entity SportsAction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's first argument is its column ordinal. readEntity adds that ordinal to the
         * cursor offset, and bindValues binds at the ordinal plus one: Name is ordinal 2, read at
         * offset + 2 and bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActionId = new Property(1, int.class, "actionId", false, "ACTION_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Unit = new Property(3, String.class, "unit", false, "UNIT");
        public final static Property ImagePath = new Property(4, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property VideoPath = new Property(5, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property Coach = new Property(6, String.class, "coach", false, "COACH");
        public final static Property Speed = new Property(7, int.class, "speed", false, "SPEED");
        public final static Property Duration = new Property(8, int.class, "duration", false, "DURATION");
        public final static Property DescriptionName = new Property(9, String.class, "descriptionName", false, "DESCRIPTION_NAME");
    }

    public SportsActionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportsAction entity) {
        // Cleared first because a statement can be reused across entities. Null fields are skipped
        // rather than bound, so without clearing they would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the write supplies NULL for "_id".
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive int fields are bound without a null check because they cannot be null; an
        // entity that never set actionId writes 0.
        stmt.bindLong(2, entity.getActionId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(5, imagePath);
        }

        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(6, videoPath);
        }

        String coach = entity.getCoach();
        if (coach != null) {
            stmt.bindString(7, coach);
        }
        stmt.bindLong(8, entity.getSpeed());
        stmt.bindLong(9, entity.getDuration());

        String descriptionName = entity.getDescriptionName();
        if (descriptionName != null) {
            stmt.bindString(10, descriptionName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportsAction entity) {
        // Same bindings as the DatabaseStatement overload, for the Android SQLiteStatement. Both
        // overloads must change together if a column is added or reordered.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getActionId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(5, imagePath);
        }

        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(6, videoPath);
        }

        String coach = entity.getCoach();
        if (coach != null) {
            stmt.bindString(7, coach);
        }
        stmt.bindLong(8, entity.getSpeed());
        stmt.bindLong(9, entity.getDuration());

        String descriptionName = entity.getDescriptionName();
        if (descriptionName != null) {
            stmt.bindString(10, descriptionName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. A NULL key column yields
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportsAction readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the arguments in constructor order. Nullable columns go through
        // isNull, while actionId, speed and duration are read with getInt directly because their
        // fields are primitive.
        SportsAction entity = new SportsAction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // actionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unit
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imagePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // videoPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // coach
            cursor.getInt(offset + 7), // speed
            cursor.getInt(offset + 8), // duration
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // descriptionName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportsAction entity, int offset) {
        // Overwrites every field of an existing instance from the row instead of creating a new
        // one. It must read the same offsets as the constructor-based overload above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActionId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImagePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCoach(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpeed(cursor.getInt(offset + 7));
        entity.setDuration(cursor.getInt(offset + 8));
        entity.setDescriptionName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(SportsAction entity, long rowId) {
        // rowId is the id SQLite reports for the inserted row. Storing it makes the entity keyed,
        // so later updates or deletes by key reach that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportsAction entity) {
        // Null-safe: a null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportsAction entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null one. An
        // entity that has neither been inserted nor given an id returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True marks the entity as mutable, so AbstractDao may write generated keys and reloaded
        // values into existing instances.
        return true;
    }

}

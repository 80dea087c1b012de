/*
 * Maps SportsCourse objects to and from rows of the SPORTS_COURSE table through greenDAO's
 * AbstractDao, keyed by the "_id" column. Scalar fields map one to one. The exercise list is the
 * only converted field and passes through exerciseConverter on both paths: bindValues turns it
 * into text for parameter 8, and readEntity turns the text at offset + 7 back into a list. After
 * an insert, updateKeyAfterInsert writes the new row id into the entity.
 */
package chest.fitness.master.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.data.model.SportsItem;
import chest.fitness.master.workout.data.model.SportsItemListConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "SPORTS_COURSE" (the bundled course database).
 */
public class SportsCourseDao extends AbstractDao<SportsCourse, Long> {

    public static final String TABLENAME = "SPORTS_COURSE";

    /**
     * Properties of entity SportsCourse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals fix the cursor offsets read below. courseTime is a long read with getLong;
         * the other numeric columns are ints.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseId = new Property(1, int.class, "courseId", false, "COURSE_ID");
        /** Named as its callers query it: the level (courseType). */
        public final static Property CourseNumber = new Property(2, int.class, "courseType", false, "COURSE_TYPE");
        public final static Property CourseTime = new Property(3, long.class, "courseTime", false, "COURSE_TIME");
        public final static Property Calories = new Property(4, int.class, "calories", false, "CALORIES");
        public final static Property Difficulty = new Property(5, int.class, "difficulty", false, "DIFFICULTY");
        public final static Property ImagePath = new Property(6, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property Exercise = new Property(7, String.class, "exercise", false, "EXERCISE");
    }

    /**
     * One converter instance serves every write and read of the exercise column, so text stored by
     * convertToDatabaseValue must stay parseable by convertToEntityProperty.
     */
    private final SportsItemListConverter exerciseConverter = new SportsItemListConverter();

    public SportsCourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportsCourse entity) {
        // Clearing matters because imagePath and exercise are bound only when non-null. Otherwise
        // a reused statement would carry the previous course's values into those columns.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCourseId());
        // courseType goes to index 3, the COURSE_TYPE column that the CourseNumber property refers
        // to.
        stmt.bindLong(3, entity.getCourseType());
        stmt.bindLong(4, entity.getCourseTime());
        stmt.bindLong(5, entity.getCalories());
        stmt.bindLong(6, entity.getDifficulty());

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(7, imagePath);
        }

        List<SportsItem> exercise = entity.getExercise();
        // A null list leaves parameter 8 unbound and stores NULL, while an empty list still goes
        // through the converter and is stored as its text.
        if (exercise != null) {
            stmt.bindString(8, exerciseConverter.convertToDatabaseValue(exercise));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportsCourse entity) {
        // Same bindings for the Android SQLiteStatement; keep in step with the overload above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCourseId());
        stmt.bindLong(3, entity.getCourseType());
        stmt.bindLong(4, entity.getCourseTime());
        stmt.bindLong(5, entity.getCalories());
        stmt.bindLong(6, entity.getDifficulty());

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(7, imagePath);
        }

        List<SportsItem> exercise = entity.getExercise();
        if (exercise != null) {
            stmt.bindString(8, exerciseConverter.convertToDatabaseValue(exercise));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the row's key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportsCourse readEntity(Cursor cursor, int offset) {
        // Arguments follow constructor order. A NULL exercise column skips the converter entirely,
        // so a course read from such a row has a null exercise list, not an empty one.
        SportsCourse entity = new SportsCourse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // courseId
            cursor.getInt(offset + 2), // courseType
            cursor.getLong(offset + 3), // courseTime
            cursor.getInt(offset + 4), // calories
            cursor.getInt(offset + 5), // difficulty
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imagePath
            cursor.isNull(offset + 7) ? null : exerciseConverter.convertToEntityProperty(cursor.getString(offset + 7)) // exercise
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportsCourse entity, int offset) {
        // Refreshes an existing instance in place, replacing its exercise list with a freshly
        // converted one or with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.getInt(offset + 1));
        entity.setCourseType(cursor.getInt(offset + 2));
        entity.setCourseTime(cursor.getLong(offset + 3));
        entity.setCalories(cursor.getInt(offset + 4));
        entity.setDifficulty(cursor.getInt(offset + 5));
        entity.setImagePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExercise(cursor.isNull(offset + 7) ? null : exerciseConverter.convertToEntityProperty(cursor.getString(offset + 7)));
    }

    @Override
    protected final Long updateKeyAfterInsert(SportsCourse entity, long rowId) {
        // The inserted row's id becomes the entity's key, so later updates and deletes by key find
        // it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportsCourse entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportsCourse entity) {
        // Requires a non-null entity; false means no id has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao write keys and reloaded values back into existing instances.
        return true;
    }

}

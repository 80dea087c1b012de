package chest.fitness.master.workout.data.local.gen;

import android.content.Context;

import org.a.a.b.d_2;

/**
 * Master of DAO: knows all DAOs.
 */
public final class DaoMaster extends org.a.a.b_2 {

    /**
     * Registers every DAO class with the base master; the session constructor looks each config up
     * by class, so a DAO left out here makes that lookup come back null.
     */
    public DaoMaster(org.a.a.a.a_2 db) {
        super(db);
        a(DayWeightDao.class);
        a(VitalityRecordDao.class);
        a(DayRecordDao.class);
        a(SportsCourseDao.class);
        a(SportsActionDao.class);
        a(CourseRecordDao.class);
        a(ReminderDao.class);
        a(ReminderClassDao.class);
        a(WeekPlanDao.class);
        a(ReminderDetailDao.class);
        a(FitnessUserDao.class);
    }

    /**
     * Each call builds a new session over the same database and config map, with identity scope
     * type Session.
     */
    public final DaoSession a() {
        return new DaoSession(a, d_2.Session, c);
    }

    /**
     * Subclasses supply the upgrade step; this class only creates the tables.
     */
    public abstract static class OpenHelper extends org.a.a.a.b_2 {

        public OpenHelper(Context context, String name) {
            super(context, name);
        }

        // The SportsCourse and SportsAction tables are not created here.
        @Override
        public void a(org.a.a.a.a_2 db) {
            // Only nine tables are created here; the SportsCourse and SportsAction DAOs are still
            // registered and get sessions.
            DayWeightDao.createTable(db);
            VitalityRecordDao.createTable(db);
            DayRecordDao.createTable(db);
            CourseRecordDao.createTable(db);
            ReminderDao.createTable(db);
            ReminderClassDao.createTable(db);
            WeekPlanDao.createTable(db);
            ReminderDetailDao.createTable(db);
            FitnessUserDao.createTable(db);
        }
    }

    /** Drops the tables on upgrade and creates them again. */
    public static final class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * Every registered table here is dropped, so any stored data is lost on a version change.
         */
        @Override
        public final void a(org.a.a.a.a_2 db, int oldVersion, int newVersion) {

            // The message is built but never logged or used.
            StringBuilder builder = new StringBuilder().append("Upgrading schema from version ");
            builder.append(oldVersion);
            builder.append(" to ");
            builder.append(newVersion);
            builder.append(" by dropping all tables");
            DayWeightDao.dropTable(db);
            VitalityRecordDao.dropTable(db);
            DayRecordDao.dropTable(db);
            CourseRecordDao.dropTable(db);
            ReminderDao.dropTable(db);
            ReminderClassDao.dropTable(db);
            WeekPlanDao.dropTable(db);
            ReminderDetailDao.dropTable(db);
            FitnessUserDao.dropTable(db);
            // Recreates the same nine tables that were just dropped, so the list here and the list
            // in create must be kept the same.
            a(db);
        }
    }
}

/*
 * Sets up the greenDAO database layer for the app's entities. The constructor registers one DAO
 * class per entity at schema version 3. newSession hands the resulting per-DAO configurations to a
 * DaoSession, which callers use for all reads and writes. OpenHelper creates the tables when the
 * database file is first built, and DevOpenHelper answers any version change by dropping those
 * tables and building them again, so stored rows do not survive an upgrade.
 */
package chest.fitness.master.workout.data.local.gen;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO: knows all DAOs.
 */
public final class DaoMaster extends AbstractDaoMaster {
    /**
     * Both the master and the open helper receive this value, so raising it makes Android call
     * onUpgrade on an existing database whose stored version is lower, which with DevOpenHelper
     * empties every table listed there.
     */
    public static final int SCHEMA_VERSION = 3;

    /**
     * Each registerDaoClass call adds an entry to daoConfigMap keyed by the DAO class. DaoSession
     * looks up all eleven of these keys, so a DAO left out here makes its lookup return null and
     * session construction throw.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DayWeightDao.class);
        registerDaoClass(VitalityRecordDao.class);
        registerDaoClass(DayRecordDao.class);
        registerDaoClass(SportsCourseDao.class);
        registerDaoClass(SportsActionDao.class);
        registerDaoClass(CourseRecordDao.class);
        registerDaoClass(ReminderDao.class);
        registerDaoClass(ReminderClassDao.class);
        registerDaoClass(WeekPlanDao.class);
        registerDaoClass(ReminderDetailDao.class);
        registerDaoClass(FitnessUserDao.class);
    }

    /**
     * Uses the session identity scope, so within one session loading the same key twice returns
     * the same cached entity object.
     */
    public final DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Same as the no-argument form, but the caller picks the scope, for example
     * IdentityScopeType.None to load fresh objects each time with no entity cache.
     */
    public final DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * DatabaseOpenHelper calls onCreate only when the named database does not exist yet; concrete
     * subclasses must still supply onUpgrade.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        // The SportsCourse and SportsAction tables are not created here.
        @Override
        public void onCreate(Database db) {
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

        @Override
        public final void onUpgrade(Database db, int oldVersion, int newVersion) {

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
            // After the nine drops, onCreate rebuilds the same nine tables, empty, at the new
            // version.
            onCreate(db);
        }
    }
}

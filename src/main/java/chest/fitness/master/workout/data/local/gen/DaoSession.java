/*
 * Builds one unit of work over the shared database. For each of the eleven DAO types it copies the
 * configuration prepared by DaoMaster, gives the copy an identity scope of the requested type,
 * constructs the DAO on that copy, and registers the DAO under its entity class. Callers can use
 * the public DAO fields directly or the base class's generic entity methods, which find the right
 * DAO through that registration. Because configurations are cloned, each session keeps its own
 * entity cache, and objects loaded in one session are not shared with another.
 */
package chest.fitness.master.workout.data.local.gen;

import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.data.model.DayRecord;
import chest.fitness.master.workout.data.model.DayWeight;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.data.model.Reminder;
import chest.fitness.master.workout.data.model.ReminderClass;
import chest.fitness.master.workout.data.model.ReminderDetail;
import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.data.model.SportsCourse;
import chest.fitness.master.workout.data.model.VitalityRecord;
import chest.fitness.master.workout.data.model.WeekPlan;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public final class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configurations; each holds the table metadata and, after
     * initIdentityScope, this session's own entity cache.
     */
    private final DaoConfig dayWeightDaoConfig;
    private final DaoConfig vitalityRecordDaoConfig;
    private final DaoConfig dayRecordDaoConfig;
    private final DaoConfig sportsCourseDaoConfig;
    private final DaoConfig sportsActionDaoConfig;
    private final DaoConfig courseRecordDaoConfig;
    private final DaoConfig reminderDaoConfig;
    private final DaoConfig reminderClassDaoConfig;
    private final DaoConfig weekPlanDaoConfig;
    private final DaoConfig reminderDetailDaoConfig;
    private final DaoConfig fitnessUserDaoConfig;

    /**
     * Assigned once in the constructor and final afterwards; each DAO works on the matching config
     * field above and on this session's database.
     */
    public final DayWeightDao dayWeightDao;
    public final VitalityRecordDao vitalityRecordDao;
    public final DayRecordDao dayRecordDao;
    public final SportsCourseDao sportsCourseDao;
    public final SportsActionDao sportsActionDao;
    public final CourseRecordDao courseRecordDao;
    public final ReminderDao reminderDao;
    public final ReminderClassDao reminderClassDao;
    public final WeekPlanDao weekPlanDao;
    public final ReminderDetailDao reminderDetailDao;
    public final FitnessUserDao fitnessUserDao;

    /**
     * daoConfigMap must hold an entry for every DAO class looked up below, because a missing key
     * returns null and the following clone call throws a NullPointerException. The map is only
     * read here.
     */
    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the master's config untouched, so two sessions
        // built from the same map get separate caches instead of one shared cache.
        dayWeightDaoConfig = daoConfigMap.get(DayWeightDao.class).clone();
        dayWeightDaoConfig.initIdentityScope(type);

        vitalityRecordDaoConfig = daoConfigMap.get(VitalityRecordDao.class).clone();
        vitalityRecordDaoConfig.initIdentityScope(type);

        dayRecordDaoConfig = daoConfigMap.get(DayRecordDao.class).clone();
        dayRecordDaoConfig.initIdentityScope(type);

        sportsCourseDaoConfig = daoConfigMap.get(SportsCourseDao.class).clone();
        sportsCourseDaoConfig.initIdentityScope(type);

        sportsActionDaoConfig = daoConfigMap.get(SportsActionDao.class).clone();
        sportsActionDaoConfig.initIdentityScope(type);

        courseRecordDaoConfig = daoConfigMap.get(CourseRecordDao.class).clone();
        courseRecordDaoConfig.initIdentityScope(type);

        reminderDaoConfig = daoConfigMap.get(ReminderDao.class).clone();
        reminderDaoConfig.initIdentityScope(type);

        reminderClassDaoConfig = daoConfigMap.get(ReminderClassDao.class).clone();
        reminderClassDaoConfig.initIdentityScope(type);

        weekPlanDaoConfig = daoConfigMap.get(WeekPlanDao.class).clone();
        weekPlanDaoConfig.initIdentityScope(type);

        reminderDetailDaoConfig = daoConfigMap.get(ReminderDetailDao.class).clone();
        reminderDetailDaoConfig.initIdentityScope(type);

        fitnessUserDaoConfig = daoConfigMap.get(FitnessUserDao.class).clone();
        fitnessUserDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope, since each DAO
        // takes its cache from the config it is given.
        dayWeightDao = new DayWeightDao(dayWeightDaoConfig, this);
        vitalityRecordDao = new VitalityRecordDao(vitalityRecordDaoConfig, this);
        dayRecordDao = new DayRecordDao(dayRecordDaoConfig, this);
        sportsCourseDao = new SportsCourseDao(sportsCourseDaoConfig, this);
        sportsActionDao = new SportsActionDao(sportsActionDaoConfig, this);
        courseRecordDao = new CourseRecordDao(courseRecordDaoConfig, this);
        reminderDao = new ReminderDao(reminderDaoConfig, this);
        reminderClassDao = new ReminderClassDao(reminderClassDaoConfig, this);
        weekPlanDao = new WeekPlanDao(weekPlanDaoConfig, this);
        reminderDetailDao = new ReminderDetailDao(reminderDetailDaoConfig, this);
        fitnessUserDao = new FitnessUserDao(fitnessUserDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic insert, update, delete and
        // load calls, which receive only an entity or a class, can reach the matching table.
        registerDao(DayWeight.class, dayWeightDao);
        registerDao(VitalityRecord.class, vitalityRecordDao);
        registerDao(DayRecord.class, dayRecordDao);
        registerDao(SportsCourse.class, sportsCourseDao);
        registerDao(SportsAction.class, sportsActionDao);
        registerDao(CourseRecord.class, courseRecordDao);
        registerDao(Reminder.class, reminderDao);
        registerDao(ReminderClass.class, reminderClassDao);
        registerDao(WeekPlan.class, weekPlanDao);
        registerDao(ReminderDetail.class, reminderDetailDao);
        registerDao(FitnessUser.class, fitnessUserDao);
    }
}

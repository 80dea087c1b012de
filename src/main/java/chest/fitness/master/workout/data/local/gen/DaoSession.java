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

import org.a.a.b.d_2;
import org.a.a.c_2;

/**
 * Holds one DAO per entity, each with its own copy of the master's config so that state in one
 * session is not shared with another.
 */
public final class DaoSession extends c_2 {

    private final org.a.a.c.a_2 dayWeightDaoConfig;
    private final org.a.a.c.a_2 vitalityRecordDaoConfig;
    private final org.a.a.c.a_2 dayRecordDaoConfig;
    private final org.a.a.c.a_2 sportsCourseDaoConfig;
    private final org.a.a.c.a_2 sportsActionDaoConfig;
    private final org.a.a.c.a_2 courseRecordDaoConfig;
    private final org.a.a.c.a_2 reminderDaoConfig;
    private final org.a.a.c.a_2 reminderClassDaoConfig;
    private final org.a.a.c.a_2 weekPlanDaoConfig;
    private final org.a.a.c.a_2 reminderDetailDaoConfig;
    private final org.a.a.c.a_2 fitnessUserDaoConfig;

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
     * Every DAO class used below must be a key in the config map, or get() returns null and the
     * constructor throws.
     */
    public DaoSession(org.a.a.a.a_2 db, d_2 type,
            Map<Class<? extends org.a.a.a_2<?, ?>>, org.a.a.c.a_2> daoConfigMap) {
        super(db);

        // The config is copied before the scope type is set on it, so the master's config is left
        // unchanged.
        dayWeightDaoConfig = daoConfigMap.get(DayWeightDao.class).a();
        dayWeightDaoConfig.a(type);

        vitalityRecordDaoConfig = daoConfigMap.get(VitalityRecordDao.class).a();
        vitalityRecordDaoConfig.a(type);

        dayRecordDaoConfig = daoConfigMap.get(DayRecordDao.class).a();
        dayRecordDaoConfig.a(type);

        sportsCourseDaoConfig = daoConfigMap.get(SportsCourseDao.class).a();
        sportsCourseDaoConfig.a(type);

        sportsActionDaoConfig = daoConfigMap.get(SportsActionDao.class).a();
        sportsActionDaoConfig.a(type);

        courseRecordDaoConfig = daoConfigMap.get(CourseRecordDao.class).a();
        courseRecordDaoConfig.a(type);

        reminderDaoConfig = daoConfigMap.get(ReminderDao.class).a();
        reminderDaoConfig.a(type);

        reminderClassDaoConfig = daoConfigMap.get(ReminderClassDao.class).a();
        reminderClassDaoConfig.a(type);

        weekPlanDaoConfig = daoConfigMap.get(WeekPlanDao.class).a();
        weekPlanDaoConfig.a(type);

        reminderDetailDaoConfig = daoConfigMap.get(ReminderDetailDao.class).a();
        reminderDetailDaoConfig.a(type);

        fitnessUserDaoConfig = daoConfigMap.get(FitnessUserDao.class).a();
        fitnessUserDaoConfig.a(type);

        // DAOs are built only once all configs are ready; each one keeps this session as its
        // owner.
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

        // Maps each entity class to its DAO so that the base session can route generic calls by
        // the object's class.
        a(DayWeight.class, dayWeightDao);
        a(VitalityRecord.class, vitalityRecordDao);
        a(DayRecord.class, dayRecordDao);
        a(SportsCourse.class, sportsCourseDao);
        a(SportsAction.class, sportsActionDao);
        a(CourseRecord.class, courseRecordDao);
        a(Reminder.class, reminderDao);
        a(ReminderClass.class, reminderClassDao);
        a(WeekPlan.class, weekPlanDao);
        a(ReminderDetail.class, reminderDetailDao);
        a(FitnessUser.class, fitnessUserDao);
    }
}

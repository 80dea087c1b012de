/*
 * Finds a week plan by its text key and writes changes back to an existing row.
 */
package chest.fitness.master.workout.data.repository;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.local.gen.WeekPlanDao;
import chest.fitness.master.workout.data.model.WeekPlan;

import org.greenrobot.greendao.query.QueryBuilder;

public final class WeekPlanRepo {
    public static WeekPlanDao getDao() {
        return ChestApplication.getInstance().getDao().weekPlanDao;
    }

    /**
     * unique() gives null for an unknown key.
     */
    public static WeekPlan findPlanByKey(String key) {
        return QueryBuilder.internalCreate(getDao())//
                .where(WeekPlanDao.Properties.Key.eq(key))//
                .build().unique();
    }

    /**
     * Only updates and never inserts, so the plan must already be stored. A null plan is ignored.
     */
    public static void saveIfPresent(WeekPlan weekPlan) {
        if (weekPlan != null) {
            getDao().update(weekPlan);
        }
    }
}

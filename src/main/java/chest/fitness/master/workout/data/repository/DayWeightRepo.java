/*
 * Stores and lists day weight entries through DayWeightDao. The list is ordered oldest date first.
 */
package chest.fitness.master.workout.data.repository;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.local.gen.DayWeightDao;
import chest.fitness.master.workout.data.model.DayWeight;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public final class DayWeightRepo {
    public static DayWeightDao getDao() {
        return ChestApplication.getInstance().getDao().dayWeightDao;
    }

    public static void insert(DayWeight dayWeight) {
        getDao().insert(dayWeight);
    }

    public static List<DayWeight> loadAll() {
        return QueryBuilder.internalCreate(getDao())//
                .orderAsc(DayWeightDao.Properties.Date)//
                .build().list();
    }

    /**
     * Updates when a row with this id exists and inserts otherwise. The id is read before the
     * lookup, so the entry must already have one.
     */
    public static void upsert(DayWeight dayWeight) {
        long id = dayWeight.getId();
        DayWeight db = QueryBuilder.internalCreate(getDao())//
                .where(DayWeightDao.Properties.Id.eq(id))//
                .build().unique();

        if (db != null) {
            getDao().update(dayWeight);
        } else {
            insert(dayWeight);
        }
    }
}

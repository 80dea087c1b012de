/*
 * Reads and inserts reminder detail rows through ReminderDetailDao, filtered by weekday or by the
 * owning reminder id.
 */
package chest.fitness.master.workout.data.repository;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.local.gen.ReminderDetailDao;
import chest.fitness.master.workout.data.model.ReminderDetail;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public final class ReminderDetailRepo {
    public static ReminderDetailDao getDao() {
        return ChestApplication.getInstance().getDao().reminderDetailDao;
    }

    /**
     * The stored WEEKDAY is one less than the argument, so passing 1 matches rows saved with 0 and
     * passing 7 matches 6.
     */
    public static List<ReminderDetail> loadByWeekday(int weekDay) {
        return QueryBuilder.internalCreate(getDao())//
                .where(ReminderDetailDao.Properties.Weekday.eq(weekDay - 1))//
                .build().list();
    }

    /**
     * Rows whose REMIND_ID is null never match, since SQL equality with null is never true.
     */
    public static List<ReminderDetail> loadByReminderId(long reminderId) {
        return QueryBuilder.internalCreate(getDao())//
                .where(ReminderDetailDao.Properties.RemindId.eq(reminderId))//
                .build().list();
    }

    public static void insert(ReminderDetail reminderDetail) {
        getDao().insert(reminderDetail);
    }

    public static List<ReminderDetail> loadAll() {
        return QueryBuilder.internalCreate(getDao()).build().list();
    }

}

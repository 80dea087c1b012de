/*
 * Loads day records whose date lies between two bounds, both included since greenDAO's between
 * becomes SQL BETWEEN. The list comes back with no set order.
 */
package chest.fitness.master.workout.data.repository;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.local.gen.DayRecordDao;
import chest.fitness.master.workout.data.model.DayRecord;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Date;
import java.util.List;

public final class DayRecordRepo {
    public static DayRecordDao getDao() {
        return ChestApplication.getInstance().getDao().dayRecordDao;
    }

    public static List<DayRecord> loadRange(Date from, Date to){
        return QueryBuilder.internalCreate(getDao())//
                .where(DayRecordDao.Properties.Date.between(from, to))//
                .build().list();
    }
}

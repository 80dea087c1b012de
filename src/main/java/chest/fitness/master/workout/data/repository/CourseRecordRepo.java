/*
 * Queries and writes workout course records through the CourseRecordDao reached from the
 * application's getDao() holder. Reads return only records flagged as finished. They give either
 * all of them by ascending date, or those whose date falls within today or within yesterday.
 */
package chest.fitness.master.workout.data.repository;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.data.local.gen.CourseRecordDao;
import chest.fitness.master.workout.data.model.CourseRecord;
import chest.fitness.master.workout.util.CommonUtils;
import chest.fitness.master.workout.util.DateUtils;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CourseRecordRepo {
    public static CourseRecordDao getDao() {
        return ChestApplication.getInstance().getDao().courseRecordDao;
    }

    public static void insert(CourseRecord courseRecord) {
        getDao().insert(courseRecord);
    }

    public static List<CourseRecord> loadAll() {
        return QueryBuilder.internalCreate(getDao())//
                .where(CourseRecordDao.Properties.IsFinished.eq(true))//
                .orderAsc(CourseRecordDao.Properties.Date)//
                .build().list();
    }

    /**
     * Looks the id up first, then updates when a row exists and inserts otherwise. The id is read
     * before the lookup, so the record must already carry one.
     */
    public static void upsert(CourseRecord courseRecord) {
        long id = courseRecord.getId();
        CourseRecord db = QueryBuilder.internalCreate(getDao())//
                .where(CourseRecordDao.Properties.Id.eq(id))//
                .build().unique();

        if (db != null) {
            getDao().update(courseRecord);
        } else {
            insert(courseRecord);
        }
    }

    /**
     * Builds yesterday's window by moving today's start and end back by DAY_IN_MILLIS, so the same
     * clock times one day earlier bound the query. Returns true when at least one finished record
     * lies in that range.
     */
    public static boolean hasYesterdayRecords() {
        QueryBuilder<CourseRecord> queryBuilder = QueryBuilder.internalCreate(getDao());
        Property dateProperty = CourseRecordDao.Properties.Date;
        // 今天的起止时间各减去一天
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(DateUtils.getTodayStart().getTime() - android.text.format.DateUtils.DAY_IN_MILLIS);
        Date fromDate = from.getTime();
        Calendar to = Calendar.getInstance();
        to.setTimeInMillis(DateUtils.getTodayEnd().getTime() - android.text.format.DateUtils.DAY_IN_MILLIS);
        List<CourseRecord> records = queryBuilder//
                .where(dateProperty.between(fromDate, to.getTime()), CourseRecordDao.Properties.IsFinished.eq(true))//
                .build().list();
        return !CommonUtils.isEmpty(records);
    }

    /**
     * Both bounds are included, since greenDAO's between becomes SQL BETWEEN. Unfinished records
     * are left out.
     */
    public static List<CourseRecord> loadTodayRecords() {
        return QueryBuilder.internalCreate(getDao())//
                .where(CourseRecordDao.Properties.Date.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()), CourseRecordDao.Properties.IsFinished.eq(true))//
                .build().list();
    }


}
